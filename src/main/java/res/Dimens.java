package res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class Dimens {
    public static int tabSpacing = R.dimen.faq_category_spacing;
    public static int sectionSpacing = R.dimen.faq_section_spacing;
}
