package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class DrawableRes {

    public static int icLoginSuccess = R.drawable.icLoginSuccess;

    public static int icGeneralSettings = R.drawable.icGeneralSettings;

    public static int icShare = R.drawable.icShare;

    public static int icRate = R.drawable.icRate;

    public static int icInvite = R.drawable.icInvite;

    public static int icFeedback = R.drawable.icFeedback;

    public static int icLanguage = R.drawable.icLanguage;

    public static int icAccountSignedIn = R.drawable.icAccountSignedIn;

    public static int notificationIcon = R.drawable.notificationIcon;

    public static int toastIconDefault = R.drawable.toastIconDefault;

    public static int toastIconInfo = R.drawable.toastIconInfo;

    public static int toastIconError = R.drawable.toastIconError;
}
