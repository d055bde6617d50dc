package event;

/** What the 5-star rate dialog reports to its caller. */
public interface RateEventListener {
    void onLog(String category, String action, String label);

    void onDialogCanceled(int type);

    void onDialogDismissed(int type);

    void onRateConfirmed();

    void onLowRating();

    void onError(Exception e);
}
