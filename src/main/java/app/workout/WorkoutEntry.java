/*
 * Holds one workout reminder: time of day, an enabled flag, seven per-day repeat flags, an id, a
 * last-change timestamp and an archived flag. It converts to and from a JSONObject, with readJson
 * filling the same fields that toJson writes.
 */
package app.workout;

import app.resource2.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutEntry {

    /**
     * Both start at -1, but readJson sets them to 0 when a value is absent, since optInt defaults
     * to 0.
     */
    public int hour = -1;
    public int minute = -1;
    public boolean checked;
    /**
     * One flag per day index 0 to 6; readJson copies a stored array into it from index 0, so a
     * shorter array leaves later days as they were.
     */
    public boolean[] days = new boolean[7];
    public long timestamp;
    public boolean archived;
    public long id;

    public WorkoutEntry() {
    }

    /**
     * A null object leaves every field unchanged. An element that is not a boolean raises
     * JSONException, which is printed and stops reading the remaining days.
     */
    public void readJson(JSONObject jso) {
        if (jso != null) {
            try {
                hour = jso.optInt(StringDecoder.decode("", ""));
                minute = jso.optInt(StringDecoder.decode("", ""));
                checked = jso.optBoolean(StringDecoder.decode("", ""));
                id = jso.optLong(StringDecoder.decode("", ""));
                timestamp = jso.optLong(StringDecoder.decode("", ""));
                archived = jso.optBoolean(StringDecoder.decode("", ""));
                JSONArray arr = jso.optJSONArray(StringDecoder.decode("", ""));
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        days[i] = arr.getBoolean(i);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes days as a JSON array in index order. A failed put is printed and the partly filled
     * object is still returned.
     */
    public JSONObject toJson() {
        JSONObject jso = new JSONObject();

        try {
            jso.put(StringDecoder.decode("", ""), hour);
            jso.put(StringDecoder.decode("", ""), minute);
            jso.put(StringDecoder.decode("", ""), checked);

            jso.put(StringDecoder.decode("", ""), id);

            jso.put(StringDecoder.decode("", ""), timestamp);
            jso.put(StringDecoder.decode("", ""), archived);

            JSONArray arr = new JSONArray();
            for (boolean day : days) {
                arr.put(day);
            }
            jso.put(StringDecoder.decode("", ""), arr);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jso;
    }

    /**
     * Same as the no-arg constructor followed by readJson, so a null object gives the default
     * field values.
     */
    public WorkoutEntry(JSONObject jso) {
        readJson(jso);
    }


}
