package renrenex.heightincreaseexercise.tallerexercise.views.weightsetdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

/** An alert dialog whose body is the layout of {@link #getLayoutId()}; subclasses add buttons and bind the body. */
public abstract class BaseSetDialog extends AlertDialog {

    protected BaseSetDialog(Context context) {
        super(context);
    }

    abstract int getLayoutId();

    abstract void setupButtons();

    abstract void setupContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setView(LayoutInflater.from(getContext()).inflate(getLayoutId(), null));
        setupButtons();
        super.onCreate(savedInstanceState);
        setupContent();
    }
}
