package com.cylalor.thirtydaylib.utils;

/**
 * The ad sources of each placement that the debug ad screen lets a tester pick: for card, banner,
 * full-screen and reward ads a list of labels, the ticked flags and the codes written into the
 * placement's config string ("a-" AdMob, "f-" Facebook, "i-" InMobi, "vk" VK).
 */
public class f {
    public static String[] a_4 = {"AdMob", "Facebook", "InMobi", "VK"};
    public static boolean[] j = new boolean[4];
    public static String[] b = {"a-n", "f-n", "i-n", "vk"};
    public static String i = "";

    public static String[] c = {"AdMob native", "Facebook native", "VK", "AdMob banner", "Facebook banner"};
    public static boolean[] l = new boolean[5];
    public static String[] d = {"a-n", "f-n", "vk", "a-b", "f-b"};
    public static String k = "";

    public static String[] e_3 = {"AdMob", "Facebook", "VK"};
    public static boolean[] n = new boolean[3];
    public static String[] f = {"a-i", "f-i", "vk"};
    public static String m = "";

    public static String[] g = {"AdMob", "Facebook", "InMobi", "VK"};
    public static boolean[] p = new boolean[4];
    public static String[] h = {"a-r", "f-r", "i-r", "vk"};
    public static String o = "";
}
