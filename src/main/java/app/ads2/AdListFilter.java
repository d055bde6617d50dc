/*
 * Reorders and selects ad items using a config string that holds a JSON array of query strings.
 * For each query, in array order, the query, the source list and a shared output list go through a
 * fixed chain of collector calls. Once every query has run, the caller's list is refilled in place
 * from the output list and returned.
 */
package app.ads2;

import adcore.AdItem;

import com.obrobex.admob.c_2;

import java.util.ArrayList;

import org.json.JSONArray;

import adproviders.PlacementListParser;

import app.filter.ResultFilters;

import crosspromo.CrossPromoParser;

import adnetworks.UnitListParser;
import adnetworks.SlotListParser;

public class AdListFilter {
    public static ArrayList<AdItem> filterAdsByConfig(String test, ArrayList<AdItem> adsList) {
        // A null or empty config leaves the list untouched and returns the very instance that was
        // passed in.
        if (test == null || test.equals("")) return adsList;
        try {
            // A parse or collector exception jumps to the catch before the list is cleared, so a
            // failure at any query leaves the caller's list exactly as it came in.
            JSONArray newGroup = new JSONArray(test);
            ArrayList<AdItem> filteredAdsList = new ArrayList<>();
            for (int i = 0; i < newGroup.length(); i++) {
                String query = newGroup.getString(i);

                // Every collector is handed the original adsList, not yet cleared, plus the
                // growing output list, so the output order is query order first and then collector
                // order within one query.
                c_2.a(query, adsList, filteredAdsList);

                CrossPromoParser.collectBanner(query, adsList, filteredAdsList);

                PlacementListParser.collectBanner(query, adsList, filteredAdsList);

                UnitListParser.collectBanner(query, adsList, filteredAdsList);

                SlotListParser.collectBanner(query, adsList, filteredAdsList);

                ResultFilters.addIfEmptyQuery(query, adsList, filteredAdsList);
            }
            // Clearing only after the loop keeps the source available to every query; a config of
            // "[]" reaches here with an empty output list and so empties the caller's list.
            adsList.clear();
            adsList.addAll(filteredAdsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adsList;
    }

    public static ArrayList<AdItem> filterAdsByConfigBasic(String test, ArrayList<AdItem> adsList) {
        if (test == null || test.equals("")) return adsList;
        try {
            JSONArray newGroup = new JSONArray(test);
            ArrayList<AdItem> filteredAdsList = new ArrayList<>();
            for (int i = 0; i < newGroup.length(); i++) {
                String query = newGroup.getString(i);

                // Same flow as filterAdsByConfig, but with the interstitial collectors and no
                // empty-query step at the end.
                c_2.b(query, adsList, filteredAdsList);

                CrossPromoParser.collectInterstitial(query, adsList, filteredAdsList);

                PlacementListParser.collectInterstitial(query, adsList, filteredAdsList);

                UnitListParser.collectInterstitial(query, adsList, filteredAdsList);

                SlotListParser.collectInterstitial(query, adsList, filteredAdsList);
            }
            adsList.clear();
            adsList.addAll(filteredAdsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adsList;
    }

    public static ArrayList<AdItem> filterAdsByConfigExtended(String test, ArrayList<AdItem> adsList) {
        if (test == null || test.equals("")) return adsList;
        try {
            JSONArray newGroup = new JSONArray(test);
            ArrayList<AdItem> filteredAdsList = new ArrayList<>();
            for (int i = 0; i < newGroup.length(); i++) {
                String query = newGroup.getString(i);

                c_2.c(query, adsList, filteredAdsList);

                CrossPromoParser.collectNative(query, adsList, filteredAdsList);

                PlacementListParser.collectNative(query, adsList, filteredAdsList);

                UnitListParser.collectNative(query, adsList, filteredAdsList);

                SlotListParser.collectNative(query, adsList, filteredAdsList);

                // Only this method and filterAdsByConfig end each query with an empty-query step,
                // each with its own variant.
                ResultFilters.addIfEmptyQueryAlt(query, adsList, filteredAdsList);
            }
            adsList.clear();
            adsList.addAll(filteredAdsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adsList;
    }
}
