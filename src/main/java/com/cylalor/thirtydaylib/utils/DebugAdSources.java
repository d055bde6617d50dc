package com.cylalor.thirtydaylib.utils;

/**
 * The ad sources of each placement that the debug ad screen lets a tester pick: for card, banner,
 * full-screen and reward ads a list of labels, the ticked flags and the codes written into the
 * placement's config string ("a-" AdMob, "f-" Facebook, "i-" InMobi, "vk" VK).
 */
public class DebugAdSources {
    public static String[] cardAdLabels = {"AdMob", "Facebook", "InMobi", "VK"};
    public static boolean[] cardAdChecked = new boolean[4];
    public static String[] cardAdCodes = {"a-n", "f-n", "i-n", "vk"};
    public static String cardAdConfig = "";

    public static String[] bannerAdLabels = {"AdMob native", "Facebook native", "VK", "AdMob banner", "Facebook banner"};
    public static boolean[] bannerAdChecked = new boolean[5];
    public static String[] bannerAdCodes = {"a-n", "f-n", "vk", "a-b", "f-b"};
    public static String bannerAdConfig = "";

    public static String[] fullAdLabels = {"AdMob", "Facebook", "VK"};
    public static boolean[] fullAdChecked = new boolean[3];
    public static String[] fullAdCodes = {"a-i", "f-i", "vk"};
    public static String fullAdConfig = "";

    public static String[] rewardAdLabels = {"AdMob", "Facebook", "InMobi", "VK"};
    public static boolean[] rewardAdChecked = new boolean[4];
    public static String[] rewardAdCodes = {"a-r", "f-r", "i-r", "vk"};
    public static String rewardAdConfig = "";
}
