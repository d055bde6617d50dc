/*
 * A plain record with public fields that can be built from numbers, from text or from JSON, and
 * written back to JSON under the same four keys.
 */
package com.cylalor.thirtydaylib.vo;

import org.json.JSONException;
import org.json.JSONObject;

/** The best progress (percent) reached on one day of one plan level, and when. */
public class ExerciseProgressVo {
    public long level;
    public long day;
    public int progress;
    public long modifyTime;

    public ExerciseProgressVo(long level, long day, int progress, long modifyTime) {
        this.level = level;
        this.day = day;
        this.progress = progress;
        this.modifyTime = modifyTime;
    }

    public ExerciseProgressVo(String level, String day, int progress, long modifyTime) {
        this(parse(level), parse(day), progress, modifyTime);
    }

    /**
     * Missing keys read as 0 through optLong and optInt, so an object without "day" gives day 0.
     */
    public ExerciseProgressVo(JSONObject json) {
        this(json.optLong("level"), json.optLong("day"), json.optInt("progress"), json.optLong("modifyTime"));
    }

    /**
     * Trims the text and then parses a decimal whole number. Text that does not parse, such as
     * "abc", gives 0.
     */
    private static long parse(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The keys match those the JSON constructor reads, so a round trip keeps all four fields.
     */
    public JSONObject getJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("level", level);
            json.put("day", day);
            json.put("progress", progress);
            json.put("modifyTime", modifyTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
