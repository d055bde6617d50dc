package resource;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Menu ids by the names app.locale.DayIconHelper reads; each field holds the generated R value. */
public final class MenuResources {
    public static int dayMenu = R.menu.day_menu;
}
