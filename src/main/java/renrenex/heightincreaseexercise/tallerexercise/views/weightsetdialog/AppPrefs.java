package renrenex.heightincreaseexercise.tallerexercise.views.weightsetdialog;

import org.joda.time.LocalDate;

/** Callbacks of the weight dialog's date picker. */
public final class AppPrefs {

    private AppPrefs() {
    }

    public interface OnSelectedDateChangeListener {
        void onSelectedDateChanged(LocalDate previous, LocalDate current);
    }
}
