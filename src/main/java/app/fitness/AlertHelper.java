/*
 * Maps an integer level to analytics events or message strings. Each sending method returns at
 * once on a null context, then a switch on the level picks which Analytics2.logEvent calls to
 * make; a level with no case does nothing. Event names and parameters are built by
 * StringDecoder.decode on every call. sendOnce shares the static sentLevels map across calls, so
 * each level is logged once for as long as the map keeps its entry. getMessageText and
 * buildMessage only return text and log nothing.
 */
package app.fitness;

import android.content.Context;

import app.analytics.Analytics2;
import app.resource2.StringDecoder;

import java.util.HashMap;

public class AlertHelper {
    /**
     * Records which levels sendOnce has already handled, mapping a level to true once it is
     * marked. It is public and static, so any caller can read or clear it, and the state lasts as
     * long as the class is loaded.
     */
    public static HashMap<Integer, Boolean> sentLevels = new HashMap<>();

    /** Send warning based on level (only 4, 5, 6) */
    public static void sendWarning(Context context, int level) {
        if (context == null) return;
        // Only 4, 5 and 6 have cases, so any other level, 3 included, logs nothing. Each case
        // passes an empty string as the third argument.
        switch (level) {
            case 4: Analytics2.logEvent(context, StringDecoder.decode("", ""),""); break;
            case 5: Analytics2.logEvent(context, StringDecoder.decode("", ""),""); break;
            case 6: Analytics2.logEvent(context, StringDecoder.decode("", ""),""); break;
        }
    }

    /** Send alerts for all appropriate levels */
    public static void sendAlerts(Context context, int level) {
        if (context == null) return;
        // Levels 0 and 1 log two events each, and 2, 4, 5 and 6 log one each. Level 3, or any
        // other unlisted level, logs none; for example, level 1 makes two logEvent calls in a row.
        switch (level) {
            case 0: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 1: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 2: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 4: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 5: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 6: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
        }
    }

    /** Send once per level */
    public static void sendOnce(Context context, int level) {
        if (context == null) return;
        // The null check must come first, because unboxing a missing entry as a boolean would
        // throw NullPointerException. A level that was marked before returns here without logging.
        if (sentLevels.get(level) != null && sentLevels.get(level)) return;

        // The level is marked before the switch, so a level with no case, such as 3, is still
        // recorded and later calls for it return early. Marking comes after the context check, so
        // a call with a null context does not use up the level.
        sentLevels.put(level, true);
        switch (level) {
            case 0: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 1: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 2: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 4: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 5: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
            case 6: Analytics2.logEvent(context, StringDecoder.decode("", ""),StringDecoder.decode("", "")); break;
        }
    }

    /** Send with value */
    public static void sendWithValue(Context context, int level, int value) {
        if (context == null) return;
        // Only levels 0 and 1 log. The int is appended to the decoded text by string
        // concatenation, so a value of 7 adds the character 7 to its end.
        switch (level) {
            case 0: Analytics2.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + value); break;
            case 1: Analytics2.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + value); break;
        }
    }

    /** Send with count */
    public static void sendWithCount(Context context, int level, int count) {
        if (context == null) return;
        // Works like sendWithValue: only levels 0 and 1 log, with count appended as decimal text.
        switch (level) {
            case 0: Analytics2.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + count); break;
            case 1: Analytics2.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + count); break;
        }
    }

    /** Get message text for level */
    public static String getMessageText(int level) {
        // Needs no context and logs nothing. Only levels 1 and 2 have text, and every other level
        // gets an empty string.
        switch (level) {
            case 2: return StringDecoder.decode("", "");
            case 1: return StringDecoder.decode("", "");
            default: return "";
        }
    }

    /** Build message with context and value */
    public static String buildMessage(Context context, int level, int count) {
        // Levels 0 and 1 append count + 1, so a count of 0 shows 1 and a count of 4 shows 5. Level
        // 2 ignores count, and other levels return an empty string.
        switch (level) {
            case 0: return StringDecoder.decode("", "") + (count + 1);
            case 1: return StringDecoder.decode("", "") + (count + 1);
            case 2: return StringDecoder.decode("", "");
            default: return "";
        }
    }
}
