/*
 * Hands out numeric slot ID strings, either fixed or drawn uniformly from small built-in lists.
 * Each random getter builds its list twice per call, once for the size and once for the lookup,
 * and creates a new Random each time.
 */
package app.ads.ids;

import java.util.ArrayList;
import java.util.Random;

public class RandomAdSlotIds {

    public static String getRandomPrimaryId() {
        // The primary list has one entry, so nextInt(1) is always 0 and this always returns the
        // same ID.
        return primaryIdList().get(new Random().nextInt(primaryIdList().size()));
    }

    public static String getRandomSecondaryId() {
        // With eight entries, nextInt(8) yields 0 to 7, each equally likely.
        return secondaryIdList().get(new Random().nextInt(secondaryIdList().size()));
    }

    public static String getFixedSecondaryId() {
        return "708247";
    }

    public static String getRandomTertiaryId() {
        // Three entries, so each ID is returned about a third of the time.
        return tertiaryIdList().get(new Random().nextInt(tertiaryIdList().size()));
    }

    public static String getFixedTertiaryId() {
        return "45101";
    }

    private static ArrayList<String> primaryIdList() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("794557");
        return ids;
    }

    private static ArrayList<String> secondaryIdList() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("6896");
        ids.add("10138");
        ids.add("38837");
        ids.add("6481");
        ids.add("93233");
        ids.add("102652");
        ids.add("101600");
        ids.add("577498");
        return ids;
    }

    private static ArrayList<String> tertiaryIdList() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("6590");
        ids.add("30150");
        ids.add("54923");
        return ids;
    }
}
