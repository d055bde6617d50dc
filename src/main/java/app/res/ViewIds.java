package app.res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** View ids by the names the code reads; each field holds the generated R value. */
public final class ViewIds {

    public static int toastContainer = R.id.toastContainer;

    public static int toastIcon = R.id.toastIcon;

    public static int toastText = R.id.toastText;

    public static int toastBar = R.id.toastBar;

    public static int statusBarSpace = R.id.statusBarSpace;

    public static int toastMask = R.id.toastMask;
}
