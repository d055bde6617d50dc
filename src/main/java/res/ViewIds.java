package res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class ViewIds {
    public static int faqRoot = R.id.faq_root;
    public static int toolbar = R.id.toolbar;
}
