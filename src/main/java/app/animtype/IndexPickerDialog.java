/*
 * Builds a dialog once, in the constructor, holding a non-cycling string wheel and a label, and
 * lets callers display it later with show(). The wheel's selection callback writes selectedIndex
 * and switches the label between a first-item string and an other-item string. The OK button reads
 * that same field and passes it to the listener. Cancel only dismisses, so the listener is reached
 * only through OK.
 */
package app.animtype;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.qqtheme.framework.widget.WheelView;

import utils.DensityUtils;

import renrenex.heightincreaseexercise.tallerexercise.views.BaseDialog;

import integrity.ActivityGuard;

import resources.ColorRes;
import resources.LayoutRes;
import app.resource2.ResourceIds;
import app.resource2.StringRes;
import app.resource2.StringDecoder;

public class IndexPickerDialog {
    private AlertDialog dialog;
    private OnIndexPickedListener listener;
    private String[] items = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    /**
     * This field is shared by the wheel callback and the OK button; it starts at the constructor's
     * value, so pressing OK without scrolling reports the initial index.
     */
    private int selectedIndex;

    public IndexPickerDialog(Activity activity, String[] items, int selectedIndex, OnIndexPickedListener onIndexPickedListener) {
        ActivityGuard.verify(activity);
        verification.ActivityGuard.verify(activity);
        this.listener = onIndexPickedListener;
        this.items = items;
        this.selectedIndex = selectedIndex;
        AlertDialog.Builder builder = new BaseDialog.Builder(activity);
        View inflate = LayoutInflater.from(activity).inflate(LayoutRes.dialogIndexPicker, null);
        WheelView wheelView = (WheelView) inflate.findViewById(ResourceIds.wheelView);
        final TextView textView = (TextView) inflate.findViewById(ResourceIds.tvLabel);
        // The label is set from the initial index before any scroll, using the same rule as the
        // wheel callback: 0 picks labelFirstItem and any other index picks labelOtherItem.
        textView.setText(selectedIndex == 0 ? StringRes.labelFirstItem : StringRes.labelOtherItem);
        // The wheel starts at the given index, matching the value already stored in selectedIndex.
        wheelView.setItems(items, selectedIndex);
        wheelView.setTextColor(activity.getResources().getColor(ColorRes.wheelText));
        wheelView.setTextSize(24.0f);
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
                // Each scroll overwrites the shared index, so OK reports the last position the
                // wheel settled on.
                IndexPickerDialog.this.selectedIndex = index;
                TextView textView2 = textView;
                if (textView2 != null) {
                    textView2.setText(IndexPickerDialog.this.selectedIndex == 0 ? StringRes.labelFirstItem : StringRes.labelOtherItem);
                }
            }
        });
        builder.setView(inflate);
        builder.setPositiveButton(StringRes.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The listener is read at click time; when it is null, OK just closes the dialog.
                OnIndexPickedListener onIndexPickedListener2 = listener;
                if (onIndexPickedListener2 != null) {
                    onIndexPickedListener2.onItemPicked(IndexPickerDialog.this.selectedIndex);
                }
            }
        });
        builder.setNegativeButton(StringRes.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        // The dialog is only created here; nothing is visible until show() is called.
        this.dialog = builder.create();
    }

    public void show(Context context) {
        try {
            // Returning when the dialog is already showing keeps a repeated call from showing it
            // again.
            if (this.dialog == null || this.dialog.isShowing()) {
                return;
            }
            this.dialog.show();
            // getButton(-1) is DialogInterface.BUTTON_POSITIVE, whose view exists only once the
            // dialog is shown, so this line must follow show().
            this.dialog.getButton(-1).setTextColor(context.getResources().getColor(ColorRes.accent));
        } catch (Exception e) {
            // Any exception from showing or styling is printed and swallowed, so it never reaches
            // the caller.
            e.printStackTrace();
        }
    }

    public interface OnIndexPickedListener {
        void onItemPicked(int index);
    }
}
