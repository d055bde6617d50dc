/*
 * Builds a dialog once, in the constructor, holding a non-cycling string wheel, and on OK reports
 * the chosen position rather than the string. The wheel callback and the OK button share
 * selectedIndex, and Cancel only dismisses. It has no label and uses a smaller wheel text than the
 * index picker. A BannerLoader load with an empty callback is also started during construction.
 * show() displays the prebuilt dialog and colours its OK button.
 */
package app.animtype;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.qqtheme.framework.widget.WheelView;

import utils.DensityUtils;

import renrenex.heightincreaseexercise.tallerexercise.views.BaseDialog;

import loader.BannerLoader;
import loader.LoadCallbacks;

import resources.ColorRes;
import resources.LayoutRes;
import app.resource2.ResourceIds;
import app.resource2.StringRes;
import app.resource2.StringDecoder;

import safety.ActivityGuard;

public class StringPickerDialog {
    private AlertDialog dialog;
    private OnStringPickedListener listener;
    /**
     * This starts as the constructor's value, so OK without scrolling reports the initial
     * position.
     */
    private int selectedIndex;
    private String[] items = null;
    private String tag = StringDecoder.decode("", "");

    public StringPickerDialog(Activity activity, String[] items, int selectedIndex, String tag, OnStringPickedListener onStringPickedListener) {
        ActivityGuard.verify(activity);
        validation.ActivityGuard.verify(activity);
        this.listener = onStringPickedListener;
        this.items = items;
        this.tag = tag;
        this.selectedIndex = selectedIndex;
        AlertDialog.Builder builder = new BaseDialog.Builder(activity);
        View inflate = LayoutInflater.from(activity).inflate(LayoutRes.dialogStringPicker, null);
        WheelView wheelView = (WheelView) inflate.findViewById(ResourceIds.wheelView);
        // The wheel opens at selectedIndex, so the wheel and the field agree before any scroll.
        wheelView.setItems(items, selectedIndex);
        wheelView.setTextColor(activity.getResources().getColor(ColorRes.wheelText));
        wheelView.setTextSize(20.0f);
        wheelView.setCycleDisable(true);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setRatio(0.1f);
        dividerConfig.setColor(activity.getResources().getColor(ColorRes.accent));
        dividerConfig.setAlpha(100);
        dividerConfig.setThick(DensityUtils.dp(activity, 1.0f));
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Each scroll overwrites the index that the OK button later reads.
                StringPickerDialog.this.selectedIndex = index;
            }
        });
        new BannerLoader(activity).load(new LoadCallbacks.Callback() {
        });
        builder.setView(inflate);
        builder.setPositiveButton(StringRes.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                OnStringPickedListener onStringPickedListener2 = listener;
                if (onStringPickedListener2 != null) {
                    // The listener receives only the index into items, so mapping it back to a
                    // string is left to the listener.
                    onStringPickedListener2.onValuePicked(StringPickerDialog.this.selectedIndex);
                }
            }
        });
        builder.setNegativeButton(StringRes.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        // The dialog is created here but not displayed until show() is called.
        this.dialog = builder.create();
    }

    public void show(Context context) {
        try {
            // An already visible dialog is left alone rather than shown a second time.
            if (this.dialog == null || this.dialog.isShowing()) {
                return;
            }
            this.dialog.show();
            // The positive button exists only after show(), so it is styled here, after the dialog
            // is on screen.
            this.dialog.getButton(-1).setTextColor(context.getResources().getColor(ColorRes.accent));
        } catch (Exception e) {
            // Failures while showing or styling are printed and not rethrown.
            e.printStackTrace();
        }
    }

    public interface OnStringPickedListener {
        void onValuePicked(int index);
    }
}
