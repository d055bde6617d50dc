/*
 * Assembles the candidate ad list for each screen placement and hands it to AdListFilter for the
 * final choice and order. Each public getter fixes a placement name and its unit identifiers, some
 * by country code, then calls one of four private builders. A builder appends items from several
 * providers into a new list in a fixed order, all sharing one AdRequestOptions. It then resolves a
 * config key from the placement name, adds key-driven items, and passes list and key to
 * filterAdsByConfig (rest-test and banner), filterAdsByConfigBasic (full screen) or
 * filterAdsByConfigExtended (native).
 */
package app.ads2;

import crosspromo.CrossPromoFactory;
import crosspromo.CrossPromoLoader;

import adcore.AdItem;

import adunits.BannerAdUnit;
import adunits.FullScreenAdUnit;
import adunits.IncreaseHeightRestAdUnit;
import adunits.IncreaseHeightFullScreenAdUnit;
import adunits.IncreaseHeightBannerAdUnit;
import adunits.AdHeightMax;
import adunits.AdHeightMin;
import adunits.AdPlacementName;
import adunits.NativeBannerAdUnit;
import adunits.RestTestAdUnit;
import adunits.SplashAdUnit;
import adunits.NativeAdUnit;

import android.content.Context;
import android.text.TextUtils;

import com.obrobex.admob.j_2;

import app.account.model.AccountRef;
import app.account.model.AccountToken;
import app.account.model.AccountHandle;
import app.account.model.RestTestAdSource;
import app.account.model.FullScreenAdSource;
import app.account.model.BannerAdSource;
import app.account.model.NativeAdSource;

import adnetworks.KeyedAdLoader;
import adnetworks.KeyedAdFactory;
import adnetworks.AppIdAdLoader;
import adnetworks.AppLog;

import java.util.ArrayList;

import adproviders.AdTipLoader;
import adproviders.AdRecipeLoader;

import app.filter.AdNativeLoader;

import adconfig.AdKeyResolver;
import adkeys.AdKeyFormatter;
import adrequest.AdRequestOptions;
import app.region.CountryCodeProvider;
import adstate.AdRemovalChecker;

public class AdLists {
    /**
     * Returns the same constant on every call without reading the context; each builder passes
     * this value into its f_2 calls.
     */
    public static String getPublisherId(Context context) {
        return "YOUR_PUBLISHER_ID";
    }

    /**
     * Builds the banner list for the rest-test placement. websiteName receives the caller's
     * searchQuery: when it is empty the raw config key is used and the ad-removal check may empty
     * the list first; otherwise the key is combined with it by AdKeyFormatter and the removal
     * check is skipped.
     */
    private static ArrayList<AdItem> buildRestTestAds(Context context, String websiteName, AdPlacementName adPlacement,
            BannerAdUnit hAdUnit, BannerAdUnit mAdUnit, BannerAdUnit rAdUnit,
            IncreaseHeightRestAdUnit increaseHeightAdUnit, RestTestAdUnit restTestAdUnit,
            AccountRef restTestFilter, RestTestAdSource restTestSource) {
        // One options object is shared by every add call below, so a setting on it would reach all
        // of them; this builder sets nothing on it.
        AdRequestOptions options = new AdRequestOptions();
        ArrayList<AdItem> list = new ArrayList<>();
        // The h and m units go in first, then the other direct providers, and the r unit only
        // after them; this order is the source order the filter's collectors read from.
        j_2.a(list, hAdUnit, "h", options);
        j_2.a(list, mAdUnit, "m", options);
        CrossPromoFactory.addBanner(list, increaseHeightAdUnit, "r", options);
        KeyedAdFactory.addBanner(list, restTestFilter);
        AppLog.addBanner(list, restTestSource, options);
        j_2.a(list, rAdUnit, "r", options);
        AdRecipeLoader.addBanner(list, restTestAdUnit);
        // The key depends only on the placement name, here B_Rest_Test, and serves both the
        // key-driven providers below and the filter config.
        String restTestKey = AdKeyResolver.getBannerConfig(context, adPlacement.getName());
        AdTipLoader.addBannerByKey(context, list, restTestKey);
        com.obrobex.admob.f_2.c(context, list, restTestKey, options, getPublisherId(context));
        CrossPromoLoader.addBannerByKey(context, list, restTestKey, options);
        KeyedAdLoader.addBannerByKey(context, list, restTestKey, "YOUR_APP_KEY");
        AppIdAdLoader.addBannerByKey(context, list, restTestKey, "YOUR_APP_ID", options);
        // Example: searchQuery "" with AdRemovalChecker.shouldClearAds true clears the list, so
        // the filter works from an empty source; searchQuery "abc" keeps every item and filters
        // with AdKeyFormatter.format("abc", key).
        if (TextUtils.isEmpty(websiteName)) {
            if (AdRemovalChecker.shouldClearAds(context)) {
                list.clear();
            }
            return AdListFilter.filterAdsByConfig(restTestKey, list);
        }
        return AdListFilter.filterAdsByConfig(AdKeyFormatter.format(websiteName, restTestKey), list);
    }

    /**
     * Exit-app native ads with the default height bounds, min -1.0f and max 0.0f.
     */
    public static ArrayList<AdItem> getExitAppAds(Context context, int adPosition, String searchQuery) {
        return getExitAppAdsSized(context, adPosition, searchQuery, -1.0f, 0.0f);
    }

    /**
     * Exit-app native ads with caller-chosen height bounds; each bound is wrapped in its own type
     * before reaching buildNativeAds, which stores both on the shared options.
     */
    public static ArrayList<AdItem> getExitAppAdsSized(Context context, int adPosition, String searchQuery,
            float minHeight, float maxHeight) {
        return buildNativeAds(context, adPosition, searchQuery, new AdPlacementName("R_N_ExitApp"),
                new AdHeightMin(minHeight), new AdHeightMax(maxHeight),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_EXIT_APP_H"),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_EXIT_APP_M"),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_EXIT_APP_R"),
                new IncreaseHeightBannerAdUnit(context, "YOUR_AD_MANAGER_UNIT_EXIT_APP"),
                new NativeAdUnit(context, "YOUR_PLACEMENT_ID_EXIT_APP"),
                new AccountHandle("YOUR_APP_KEY", "YOUR_UNIT_ID_EXIT_APP"),
                new NativeAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_EXIT_APP"));
    }

    /**
     * Builds the full-screen list like buildRestTestAds, except that every h, m, r and
     * increase-height call also gets the placement and the result goes through
     * filterAdsByConfigBasic. hAdUnit, mAdUnit and splashAdUnit may be null, since the country
     * branches of getNewUserAds and getSplashAds pass null for some of them.
     */
    private static ArrayList<AdItem> buildFullScreenAds(Context context, String websiteName, AdPlacementName adPlacement,
            FullScreenAdUnit hAdUnit, FullScreenAdUnit mAdUnit, FullScreenAdUnit rAdUnit,
            IncreaseHeightFullScreenAdUnit increaseHeightAdUnit, SplashAdUnit splashAdUnit,
            AccountToken fullScreenFilter, FullScreenAdSource fullScreenAdSource) {
        AdRequestOptions options = new AdRequestOptions();
        ArrayList<AdItem> list = new ArrayList<>();
        j_2.b(list, hAdUnit, "h", adPlacement, options);
        j_2.b(list, mAdUnit, "m", adPlacement, options);
        CrossPromoFactory.addInterstitial(list, increaseHeightAdUnit, "r", adPlacement, options);
        KeyedAdFactory.addInterstitial(list, fullScreenFilter);
        AppLog.addInterstitial(list, fullScreenAdSource, options);
        j_2.b(list, rAdUnit, "r", adPlacement, options);
        AdRecipeLoader.addInterstitial(list, splashAdUnit);
        // Uses the interstitial config for the placement name, unlike the banner config used by
        // buildRestTestAds and buildBannerAds.
        String fullKey = AdKeyResolver.getInterstitialConfig(context, adPlacement.getName());
        AdTipLoader.addInterstitialByKey(context, list, fullKey);
        com.obrobex.admob.f_2.d(context, list, fullKey, adPlacement, options, getPublisherId(context));
        CrossPromoLoader.addInterstitialByKey(context, list, fullKey, adPlacement, options);
        KeyedAdLoader.addInterstitialByKey(context, list, fullKey, "YOUR_APP_KEY");
        AppIdAdLoader.addInterstitialByKey(context, list, fullKey, "YOUR_APP_ID", options);
        // Same empty-searchQuery rule as buildRestTestAds: when it is empty the removal check runs
        // and the raw key is used; otherwise the key is formatted and no removal check runs.
        if (TextUtils.isEmpty(websiteName)) {
            if (AdRemovalChecker.shouldClearAds(context)) {
                list.clear();
            }
            return AdListFilter.filterAdsByConfigBasic(fullKey, list);
        }
        return AdListFilter.filterAdsByConfigBasic(AdKeyFormatter.format(websiteName, fullKey), list);
    }

    /**
     * Banner placement AD_B with the default minimum height of -1.0f; banner lists take no maximum
     * height.
     */
    public static ArrayList<AdItem> getBannerAds(Context context, int adPosition, String searchQuery) {
        return getBannerAdsSized(context, adPosition, searchQuery, -1.0f);
    }

    public static ArrayList<AdItem> getBannerAdsSized(Context context, int adPosition, String searchQuery,
            float minHeight) {
        return buildBannerAds(context, adPosition, searchQuery, new AdPlacementName("AD_B"),
                new AdHeightMin(minHeight),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_BANNER_H"),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_BANNER_M"),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_BANNER_R"),
                new IncreaseHeightBannerAdUnit(context, "YOUR_AD_MANAGER_UNIT_BANNER"),
                new NativeAdUnit(context, "YOUR_PLACEMENT_ID_BANNER"),
                new AccountHandle("YOUR_APP_KEY", "YOUR_UNIT_ID_BANNER"),
                new BannerAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_BANNER"));
    }

    /**
     * Builds the banner list for a list position and minimum height. Both are stored on the shared
     * options before any item is added, so every options-taking call sees them; no maximum height
     * is set here.
     */
    private static ArrayList<AdItem> buildBannerAds(Context context, int adPosition, String websiteName,
            AdPlacementName adPlacement, AdHeightMin minHeight,
            NativeBannerAdUnit hAdUnit, NativeBannerAdUnit mAdUnit, NativeBannerAdUnit rAdUnit,
            IncreaseHeightBannerAdUnit increaseHeightAdUnit, NativeAdUnit autoAdNativeRec,
            AccountHandle nativeRecFilter, BannerAdSource bannerAdSource) {
        AdRequestOptions options = new AdRequestOptions();
        options.setPosition(adPosition);
        options.setMinHeight(minHeight);
        ArrayList<AdItem> list = new ArrayList<>();
        j_2.d(list, hAdUnit, "h", options);
        j_2.d(list, mAdUnit, "m", options);
        CrossPromoFactory.addNativeBanner(list, increaseHeightAdUnit, "r", options);
        KeyedAdFactory.addNativeBanner(list, nativeRecFilter, options);
        AppLog.addNativeBanner(list, bannerAdSource, options);
        j_2.d(list, rAdUnit, "r", options);
        AdRecipeLoader.addNativeBanner(list, autoAdNativeRec, options);
        // Added before the key is resolved and given only the options, with neither a unit nor the
        // key.
        AdNativeLoader.addNativeBanner(list, options);
        String bannerKey = AdKeyResolver.getBannerConfig(context, adPlacement.getName());
        // Each key-driven provider is called twice, native-banner variant first and plain banner
        // second, so both kinds become candidates and the native-banner items sit earlier in the
        // source list.
        AdTipLoader.addNativeByKey(context, list, bannerKey, options);
        AdTipLoader.addBannerByKey(context, list, bannerKey);
        com.obrobex.admob.f_2.f(context, list, bannerKey, options, getPublisherId(context));
        com.obrobex.admob.f_2.c(context, list, bannerKey, options, getPublisherId(context));
        CrossPromoLoader.addNativeBannerByKey(context, list, bannerKey, options);
        CrossPromoLoader.addBannerByKey(context, list, bannerKey, options);
        KeyedAdLoader.addNativeBannerByKey(context, list, bannerKey, "YOUR_APP_KEY", options);
        KeyedAdLoader.addBannerByKey(context, list, bannerKey, "YOUR_APP_KEY");
        AppIdAdLoader.addNativeBannerByKey(context, list, bannerKey, "YOUR_APP_ID", options);
        AppIdAdLoader.addBannerByKey(context, list, bannerKey, "YOUR_APP_ID", options);
        // Goes through filterAdsByConfig, the same filter as buildRestTestAds, since both resolve
        // the banner config.
        if (TextUtils.isEmpty(websiteName)) {
            if (AdRemovalChecker.shouldClearAds(context)) {
                list.clear();
            }
            return AdListFilter.filterAdsByConfig(bannerKey, list);
        }
        return AdListFilter.filterAdsByConfig(AdKeyFormatter.format(websiteName, bannerKey), list);
    }

    /**
     * Builds the native list; the position and both height bounds go on the shared options before
     * any item is added, the key comes from getNativeConfig, and the result goes through
     * filterAdsByConfigExtended.
     */
    private static ArrayList<AdItem> buildNativeAds(Context context, int adPosition, String websiteName,
            AdPlacementName adPlacement, AdHeightMin minHeight, AdHeightMax maxHeight,
            NativeBannerAdUnit hAdUnit, NativeBannerAdUnit mAdUnit, NativeBannerAdUnit rAdUnit,
            IncreaseHeightBannerAdUnit increaseHeightAdUnit, NativeAdUnit autoAdNativeRec,
            AccountHandle nativeRecFilter, NativeAdSource nativeAdSource) {
        AdRequestOptions options = new AdRequestOptions();
        options.setPosition(adPosition);
        options.setMaxHeight(maxHeight);
        options.setMinHeight(minHeight);
        ArrayList<AdItem> list = new ArrayList<>();
        j_2.c(list, hAdUnit, "h", options);
        j_2.c(list, mAdUnit, "m", options);
        CrossPromoFactory.addNative(list, increaseHeightAdUnit, "r", options);
        KeyedAdFactory.addNative(list, nativeRecFilter, options);
        AppLog.addNative(list, nativeAdSource, options);
        j_2.c(list, rAdUnit, "r", options);
        // AdNativeLoader runs before AdRecipeLoader here, the reverse of their order in
        // buildBannerAds, which changes the source order the filter reads.
        AdNativeLoader.addNative(list, options);
        AdRecipeLoader.addNative(list, autoAdNativeRec, options);
        String nativeKey = AdKeyResolver.getNativeConfig(context, adPlacement.getName());
        AdTipLoader.addNativeByKey(context, list, nativeKey, options);
        com.obrobex.admob.f_2.e(context, list, nativeKey, options, getPublisherId(context));
        CrossPromoLoader.addNativeByKey(context, list, nativeKey, options);
        KeyedAdLoader.addNativeByKey(context, list, nativeKey, "YOUR_APP_KEY", options);
        AppIdAdLoader.addNativeByKey(context, list, nativeKey, "YOUR_APP_ID", options);
        // Same empty-searchQuery rule as the other builders.
        if (TextUtils.isEmpty(websiteName)) {
            if (AdRemovalChecker.shouldClearAds(context)) {
                list.clear();
            }
            return AdListFilter.filterAdsByConfigExtended(nativeKey, list);
        }
        return AdListFilter.filterAdsByConfigExtended(AdKeyFormatter.format(websiteName, nativeKey), list);
    }

    /**
     * New-user full-screen ads, with the placement chosen by country code. Matching is exact and
     * case-sensitive: "CA" gives I_NewUserPublic with no splash unit, "IN" gives I_NewUser_IN with
     * only the r unit among h, m and r and no splash unit, and any other code, such as "DE" or
     * "ca", falls through to I_NewUser with every unit.
     */
    public static ArrayList<AdItem> getNewUserAds(Context context, String searchQuery) {
        // The code must be non-null here, since a switch on a null String throws
        // NullPointerException.
        String countryCode = CountryCodeProvider.getCountryCode(context);
        // Some regions use their own placement sets
        switch (countryCode) {
            case "US":
            case "CA":
            case "JP":
            case "KR":
                return buildFullScreenAds(context, searchQuery, new AdPlacementName("I_NewUserPublic"),
                        new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_NEW_USER_PUBLIC_H"),
                        new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_NEW_USER_PUBLIC_M"),
                        new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_NEW_USER_PUBLIC_R"),
                        new IncreaseHeightFullScreenAdUnit(context, "YOUR_AD_MANAGER_UNIT_NEW_USER_PUBLIC"),
                        null, new AccountToken("YOUR_APP_KEY", "YOUR_UNIT_ID_NEW_USER_PUBLIC"),
                        new FullScreenAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_NEW_USER_PUBLIC"));
            case "IN":
                return buildFullScreenAds(context, searchQuery, new AdPlacementName("I_NewUser_IN"),
                        null,
                        null,
                        new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_NEW_USER_IN_R"),
                        new IncreaseHeightFullScreenAdUnit(context, "YOUR_AD_MANAGER_UNIT_NEW_USER_IN"),
                        null, new AccountToken("YOUR_APP_KEY", "YOUR_UNIT_ID_NEW_USER_IN"),
                        new FullScreenAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_NEW_USER_IN"));
        }
        // Reached only when no case above returned.
        return buildFullScreenAds(context, searchQuery, new AdPlacementName("I_NewUser"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_NEW_USER_H"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_NEW_USER_M"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_NEW_USER_R"),
                new IncreaseHeightFullScreenAdUnit(context, "YOUR_AD_MANAGER_UNIT_NEW_USER"),
                new SplashAdUnit(context, "YOUR_PLACEMENT_ID_NEW_USER"), new AccountToken("YOUR_APP_KEY", "YOUR_UNIT_ID_NEW_USER"),
                new FullScreenAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_NEW_USER"));
    }

    /**
     * Recipe full-screen ads with every unit set, filtered by the interstitial config of I_Recipe.
     */
    public static ArrayList<AdItem> getRecipeAds(Context context, String searchQuery) {
        return buildFullScreenAds(context, searchQuery, new AdPlacementName("I_Recipe"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_RECIPE_H"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_RECIPE_M"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_RECIPE_R"),
                new IncreaseHeightFullScreenAdUnit(context, "YOUR_AD_MANAGER_UNIT_RECIPE"),
                new SplashAdUnit(context, "YOUR_PLACEMENT_ID_RECIPE"), new AccountToken("YOUR_APP_KEY", "YOUR_UNIT_ID_RECIPE"),
                new FullScreenAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_RECIPE"));
    }

    /**
     * Recipe native ads with the same default bounds as getExitAppAds.
     */
    public static ArrayList<AdItem> getRecipeNativeAds(Context context, int adPosition, String searchQuery) {
        return getRecipeNativeAdsSized(context, adPosition, searchQuery, -1.0f, 0.0f);
    }

    /**
     * Placement R_N_Recipes with caller-chosen bounds.
     */
    public static ArrayList<AdItem> getRecipeNativeAdsSized(Context context, int adPosition, String searchQuery,
            float minHeight, float maxHeight) {
        return buildNativeAds(context, adPosition, searchQuery, new AdPlacementName("R_N_Recipes"),
                new AdHeightMin(minHeight), new AdHeightMax(maxHeight),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_RECIPE_NATIVE_H"),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_RECIPE_NATIVE_M"),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_RECIPE_NATIVE_R"),
                new IncreaseHeightBannerAdUnit(context, "YOUR_AD_MANAGER_UNIT_RECIPE_NATIVE"),
                new NativeAdUnit(context, "YOUR_PLACEMENT_ID_RECIPE_NATIVE"),
                new AccountHandle("YOUR_APP_KEY", "YOUR_UNIT_ID_RECIPE_NATIVE"),
                new NativeAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_RECIPE_NATIVE"));
    }

    /**
     * The only getter that uses buildRestTestAds; it takes no position or height.
     */
    public static ArrayList<AdItem> getRestTestAds(Context context, String searchQuery) {
        return buildRestTestAds(context, searchQuery, new AdPlacementName("B_Rest_Test"),
                new BannerAdUnit(context, "YOUR_ADMOB_UNIT_REST_TEST_H"),
                new BannerAdUnit(context, "YOUR_ADMOB_UNIT_REST_TEST_M"),
                new BannerAdUnit(context, "YOUR_ADMOB_UNIT_REST_TEST_R"),
                new IncreaseHeightRestAdUnit(context, "YOUR_AD_MANAGER_UNIT_REST_TEST"),
                new RestTestAdUnit(context, "YOUR_PLACEMENT_ID_REST_TEST"), new AccountRef("YOUR_APP_KEY", "YOUR_UNIT_ID_REST_TEST"),
                new RestTestAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_REST_TEST"));
    }

    /**
     * Generic interstitial placement AD_INTERSTITIAL with every unit set.
     */
    public static ArrayList<AdItem> getInterstitialAds(Context context, String searchQuery) {
        return buildFullScreenAds(context, searchQuery, new AdPlacementName("AD_INTERSTITIAL"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_INTERSTITIAL_H"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_INTERSTITIAL_M"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_INTERSTITIAL_R"),
                new IncreaseHeightFullScreenAdUnit(context, "YOUR_AD_MANAGER_UNIT_INTERSTITIAL"),
                new SplashAdUnit(context, "YOUR_PLACEMENT_ID_INTERSTITIAL"), new AccountToken("YOUR_APP_KEY", "YOUR_UNIT_ID_INTERSTITIAL"),
                new FullScreenAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_INTERSTITIAL"));
    }

    /**
     * Splash ads chosen by country code with the same cases as getNewUserAds: US, CA, JP and KR
     * get I_SplashPublic without a splash unit, IN gets I_Splash_IN with only the r unit and no
     * splash unit, and other codes get I_Splash with every unit.
     */
    public static ArrayList<AdItem> getSplashAds(Context context, String searchQuery) {
        // The same non-null requirement as in getNewUserAds applies to this code.
        String countryCode = CountryCodeProvider.getCountryCode(context);
        // Some regions use their own placement sets
        switch (countryCode) {
            case "US":
            case "CA":
            case "JP":
            case "KR":
                return buildFullScreenAds(context, searchQuery, new AdPlacementName("I_SplashPublic"),
                        new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_SPLASH_PUBLIC_H"),
                        new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_SPLASH_PUBLIC_M"),
                        new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_SPLASH_PUBLIC_R"),
                        new IncreaseHeightFullScreenAdUnit(context, "YOUR_AD_MANAGER_UNIT_SPLASH_PUBLIC"),
                        null, new AccountToken("YOUR_APP_KEY", "YOUR_UNIT_ID_SPLASH_PUBLIC"),
                        new FullScreenAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_SPLASH_PUBLIC"));
            case "IN":
                return buildFullScreenAds(context, searchQuery, new AdPlacementName("I_Splash_IN"),
                        null,
                        null,
                        new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_SPLASH_IN_R"),
                        new IncreaseHeightFullScreenAdUnit(context, "YOUR_AD_MANAGER_UNIT_SPLASH_IN"),
                        null, new AccountToken("YOUR_APP_KEY", "YOUR_UNIT_ID_SPLASH_IN"),
                        new FullScreenAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_SPLASH_IN"));
        }
        return buildFullScreenAds(context, searchQuery, new AdPlacementName("I_Splash"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_SPLASH_H"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_SPLASH_M"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_SPLASH_R"),
                new IncreaseHeightFullScreenAdUnit(context, "YOUR_AD_MANAGER_UNIT_SPLASH"),
                new SplashAdUnit(context, "YOUR_PLACEMENT_ID_SPLASH"), new AccountToken("YOUR_APP_KEY", "YOUR_UNIT_ID_SPLASH"),
                new FullScreenAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_SPLASH"));
    }

    /**
     * Tips native ads with the default bounds -1.0f and 0.0f.
     */
    public static ArrayList<AdItem> getTipsNativeAds(Context context, int adPosition, String searchQuery) {
        return getTipsNativeAdsSized(context, adPosition, searchQuery, -1.0f, 0.0f);
    }

    /**
     * Placement R_N_Tips with caller-chosen bounds passed through to buildNativeAds.
     */
    public static ArrayList<AdItem> getTipsNativeAdsSized(Context context, int adPosition, String searchQuery,
            float minHeight, float maxHeight) {
        return buildNativeAds(context, adPosition, searchQuery, new AdPlacementName("R_N_Tips"),
                new AdHeightMin(minHeight), new AdHeightMax(maxHeight),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_TIPS_NATIVE_H"),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_TIPS_NATIVE_M"),
                new NativeBannerAdUnit(context, "YOUR_ADMOB_UNIT_TIPS_NATIVE_R"),
                new IncreaseHeightBannerAdUnit(context, "YOUR_AD_MANAGER_UNIT_TIPS_NATIVE"),
                new NativeAdUnit(context, "YOUR_PLACEMENT_ID_TIPS_NATIVE"),
                new AccountHandle("YOUR_APP_KEY", "YOUR_UNIT_ID_TIPS_NATIVE"),
                new NativeAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_TIPS_NATIVE"));
    }

    /**
     * Tips full-screen ads for I_Tips with every unit set; as in the other getters, searchQuery
     * decides whether the removal check runs and how the key is formatted.
     */
    public static ArrayList<AdItem> getTipsAds(Context context, String searchQuery) {
        return buildFullScreenAds(context, searchQuery, new AdPlacementName("I_Tips"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_TIPS_H"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_TIPS_M"),
                new FullScreenAdUnit(context, "YOUR_ADMOB_UNIT_TIPS_R"),
                new IncreaseHeightFullScreenAdUnit(context, "YOUR_AD_MANAGER_UNIT_TIPS"),
                new SplashAdUnit(context, "YOUR_PLACEMENT_ID_TIPS"), new AccountToken("YOUR_APP_KEY", "YOUR_UNIT_ID_TIPS"),
                new FullScreenAdSource(context, "YOUR_APP_ID", "YOUR_SLOT_ID_TIPS"));
    }
}
