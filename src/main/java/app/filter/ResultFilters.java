/*
 * For an empty query only, addIfEmptyQuery and addIfEmptyQueryAlt run SearchEngine.search over src
 * with the primary or secondary search type and append a non-null hit to result. Any other query
 * leaves result unchanged, and a null query throws NullPointerException from equals.
 */
package app.filter;

import adcore.AdItem;
import app.search.SearchEngine;

import java.util.ArrayList;

public class ResultFilters {
    public static  void addIfEmptyQuery(String query, ArrayList<AdItem> src, ArrayList<AdItem> result) {

        AdItem adl1 = null;
        if(query.equals(""))
            adl1 = SearchEngine.search(AppConstants.SEARCH_TYPE_PRIMARY, "", src);

        if(adl1 !=null)
            result.add(adl1);
    }

    public static void addIfEmptyQueryAlt(String query, ArrayList<AdItem> src, ArrayList<AdItem> result) {

        AdItem adl1 = null;

        if(query.equals(""))
            adl1 = SearchEngine.search(AppConstants.SEARCH_TYPE_SECONDARY, "", src);

        if(adl1 !=null)
            result.add(adl1);
    }
}
