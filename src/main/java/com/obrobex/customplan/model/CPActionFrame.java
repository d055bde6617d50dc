/*
 * An immutable pair of a frame's URL and its rate, fixed at construction and Serializable.
 */
package com.obrobex.customplan.model;

import java.io.Serializable;

public class CPActionFrame implements Serializable {


    private final String mUrl;
    private final int mRate;

    public CPActionFrame(String url, int rate) {
        mUrl = url;
        mRate = rate;
    }

    public int getRate() {
        return mRate;
    }

    public String getUrl() {
        return mUrl;
    }
}
