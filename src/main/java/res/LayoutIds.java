package res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class LayoutIds {
    public static int faqDialogActivity = R.layout.activity_faq_dialog;
}
