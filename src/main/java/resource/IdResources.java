package resource;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Ids by the names app.locale.DayIconHelper reads; each field holds the generated R value. */
public final class IdResources {
    public static int dayMenuItem = R.id.day_menu_item;
    public static int dayIconLayer = R.id.day_icon_layer;
    public static int dayNumberLayer = R.id.day_number_layer;
}
