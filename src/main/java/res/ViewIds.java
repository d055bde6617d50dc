package res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class ViewIds {
    public static int faqRoot = R.id.faq_root;
    public static int toolbar = R.id.toolbar;
    public static int tier100Button = R.id.btn_tier_100;
    public static int tier200Button = R.id.btn_tier_200;
    public static int tier300Button = R.id.btn_tier_300;
    public static int tier400Button = R.id.btn_tier_400;
    public static int tier500Button = R.id.btn_tier_500;
    public static int tier600Button = R.id.btn_tier_600;
    public static int tier700Button = R.id.btn_tier_700;
    public static int tier800Button = R.id.btn_tier_800;
    public static int tier900Button = R.id.btn_tier_900;
}
