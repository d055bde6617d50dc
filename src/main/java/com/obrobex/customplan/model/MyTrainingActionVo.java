/*
 * Serializable record of one action in a user's training. clone is a shallow Object.clone, so
 * every copy shares the same CPActionFrames object.
 */
package com.obrobex.customplan.model;

import java.io.Serializable;

/**
 * my training action vo
 */
public class MyTrainingActionVo implements Serializable, Cloneable {

    public int actionId = 0;
    public String name = "";
    public int time = 0;
    public String unit = "";
    public int displayorder = 0;
    public CPActionFrames CPActionFrames;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
