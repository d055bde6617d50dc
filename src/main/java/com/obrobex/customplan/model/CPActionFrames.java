/*
 * Wraps a list of CPActionFrame frames; getCount treats a null list as empty.
 */
package com.obrobex.customplan.model;

import java.io.Serializable;
import java.util.List;

public class CPActionFrames implements Serializable {

    public final List<CPActionFrame> mCPActionFrames;

    public CPActionFrames(List<CPActionFrame> cpActionFrames) {
        mCPActionFrames = cpActionFrames;
    }

    /**
     * Returns null for a null or empty list; otherwise an out-of-range pos throws from List.get.
     */
    public CPActionFrame getFrame(int pos) {
        if (mCPActionFrames!=null&&mCPActionFrames.size()>0){
            return mCPActionFrames.get(pos);
        }
        else {
            return null;
        }

    }

    public boolean hasMultipleFrames() {
        return getCount() > 1;
    }

    public int getCount() {
        return mCPActionFrames == null ? 0 : mCPActionFrames.size();
    }
}
