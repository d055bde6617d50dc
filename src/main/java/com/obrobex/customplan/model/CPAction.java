/*
 * Holds one exercise action for Gson. id is stored under the JSON key actionId and the other
 * fields under their own names. @Expose keeps all five fields when Gson is set to skip unannotated
 * fields. Because it is Serializable, it can also travel in a Bundle or Intent.
 */
package com.obrobex.customplan.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * action
 **/
public class CPAction implements Serializable {

    @SerializedName("actionId")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("time")
    @Expose
    private int time;

    @SerializedName("replace")
    @Expose
    private boolean replace;

    @SerializedName("unit")
    @Expose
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
        return "Action{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", replace=" + replace +
                ", unit=" + unit +
                '}';
    }

}
