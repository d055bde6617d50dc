package com.obrobex.customplan.model;

import java.io.Serializable;

import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * action
 **/
public class CPAction implements Serializable {

    /**
     * The JSON key "actionId" maps to the field id. The other keys match their field names.
     */
    @JsonKey("actionId")
    @Exposed
    private int id;

    @JsonKey("name")
    @Exposed
    private String name;

    @JsonKey("time")
    @Exposed
    private int time;

    @JsonKey("replace")
    @Exposed
    private boolean replace;

    @JsonKey("unit")
    @Exposed
    private String unit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        // The output starts with "Action", not the class name.
        return "Action{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", replace=" + replace +
                ", unit=" + unit +
                '}';
    }

}
