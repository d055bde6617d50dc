/*
 * Plain Serializable record of one listed action: its id, completion and replacement flags, time
 * and unit.
 */
package com.obrobex.customplan.model;

import java.io.Serializable;

/**
 * action,with complete,actionlistvo
 */
public class CPActionListVo implements Serializable {

    public int actionId;
    public boolean hasComplete;
    public boolean isReplace;
    private int restTime;
    public int time;
    public String unit;
}
