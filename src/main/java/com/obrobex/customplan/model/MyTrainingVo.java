/*
 * Describes one saved custom training and builds it from a JSONObject, using the key constants
 * below.
 */
package com.obrobex.customplan.model;

import java.io.Serializable;

import org.json.JSONObject;

public class MyTrainingVo implements Serializable {
    public String name = "";
    public int exerciseNum = 0;
    public long creatTime = 0;//创建时间
    public long updateTime = 0;
    public String trainingActionSpFileName = "";//运动list再sp中存储的名字

    public static String NAME_KEY = "name";
    public static String EXERCISE_NUM_KEY = "exerciseNum";
    public static String SP_FILE_NAME_KEY = "trainingActionSpFileName";
    public static String CREATE_TIME_KEY = "creatTime";
    public static String UPDATE_TIME_KEY = "updateTime";

    /**
     * Copies only the keys the JSON has, so absent keys keep their defaults. For example,
     * {"name":"Legs","exerciseNum":5} gives name Legs, 5 exercises, creatTime 0 and an empty file
     * name, which MyTrainingFragment will not open. json must be non-null.
     */
    public static MyTrainingVo fromJson(JSONObject json){
        MyTrainingVo vo = new MyTrainingVo();
        if(json.has(NAME_KEY)){
            vo.name = json.optString(NAME_KEY);
        }
        if(json.has(SP_FILE_NAME_KEY)){
            vo.trainingActionSpFileName = json.optString(SP_FILE_NAME_KEY);
        }
        if(json.has(CREATE_TIME_KEY)){
            vo.creatTime = json.optLong(CREATE_TIME_KEY);
        }
        if(json.has(UPDATE_TIME_KEY)){
            vo.updateTime = json.optLong(UPDATE_TIME_KEY);
        }
        if(json.has(EXERCISE_NUM_KEY)){
            vo.exerciseNum = json.optInt(EXERCISE_NUM_KEY);
        }
        return vo;
    }
}
