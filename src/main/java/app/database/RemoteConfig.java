/*
 * Parses the JSON string returned by the inherited loadAdKeyJson on each call and reads one
 * decoded key from it. When the string is empty, cannot be parsed, or lacks the key, each method
 * falls back to a default instead of throwing.
 */
package app.database;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.ads.AdKeyResolver;

import app.resource2.StringDecoder;

public class RemoteConfig extends AdKeyResolver {

    /**
     * Returns the nested object stored under a decoded key as JSON text. It returns "" when the
     * source is empty or the lookup fails.
     */
    private static String readConfigObject(Context context) {
        String ret = "";
        String remoteConfigValue = loadAdKeyJson(context);
        if (!"".equals(remoteConfigValue)) {
            try {
                JSONObject json = new JSONObject(remoteConfigValue);
                ret = json.getJSONObject(StringDecoder.decode("", "")).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * An empty result from readConfigObject makes the JSONObject constructor throw, and that
     * exception is caught here. Both that case and an empty stored value end in the decoded
     * fallback below.
     */
    public static String getConfigString(Context context) {
        String configString = "";
        try {
            String conf = readConfigObject(context);
            JSONObject obj = new JSONObject(conf);
            configString = obj.optString(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(configString)) {
            configString = StringDecoder.decode("", "");
        }
        return configString;
    }

    /**
     * Only a present key whose value reads as the integer 1 gives false. A missing key, a
     * non-numeric value or unparsable JSON all give true.
     */
    public static boolean isPromoAllowed(Context context) {
        String remoteConfigValue = loadAdKeyJson(context);

        if (!"".equals(remoteConfigValue)) {
            try {
                JSONObject json = new JSONObject(remoteConfigValue);
                if (json.has(StringDecoder.decode("", ""))) {
                    return json.getInt(StringDecoder.decode("", "")) != 1;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Gives true for the value 1 and also when the key is absent or reading fails. Only a present
     * numeric value other than 1 gives false.
     */
    public static boolean isFeatureActive(Context context) {
        String remoteConfigValue = loadAdKeyJson(context);
        if (!"".equals(remoteConfigValue)) {
            try {
                JSONObject json = new JSONObject(remoteConfigValue);
                if (json.has(StringDecoder.decode("", ""))) {
                    return json.getInt(StringDecoder.decode("", "")) == 1;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

}
