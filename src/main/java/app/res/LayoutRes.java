package app.res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Layout ids by the names the code reads; each field holds the generated R value. */
public final class LayoutRes {

    public static int toastLayout = R.layout.toast_layout;
}
