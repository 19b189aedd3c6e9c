/*
 * Builds an AlertDialog whose only content is a WheelView filled from the given strings. The
 * Builder stores the list and two listeners, and create() wires them into a new dialog each time
 * it is called. The positive button runs the submit listener, and the negative button only closes
 * the dialog.
 */
package com.tornetec.android.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tornetec.android.ui.view.WheelView;

import java.util.List;

/** Picks one of a list of strings on a wheel; the submit button hands over to the caller. */
public class DataPickerDialog extends AlertDialog {

    public DataPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private List<String> data;
        private DialogInterface.OnClickListener submitListener;
        private WheelView.OnWheelViewListener wheelViewListener;

        public Builder(Context context, List<String> data) {
            this.context = context;
            this.data = data;
        }

        public Builder setSubmitListener(DialogInterface.OnClickListener listener) {
            submitListener = listener;
            return this;
        }

        public Builder setOnWheelViewListener(WheelView.OnWheelViewListener listener) {
            wheelViewListener = listener;
            return this;
        }

        public DataPickerDialog create() {
            WheelView wheelView = new WheelView(context);
            // setItems adds a blank row at each end, so the index passed to the wheel listener is
            // 1 for the first string.
            wheelView.setItems(data);
            wheelView.setOnWheelViewListener(wheelViewListener);
            DataPickerDialog dialog = new DataPickerDialog(context);
            dialog.setView(wheelView);
            dialog.setButton(BUTTON_POSITIVE, "确定", submitListener);
            // The cast picks the DialogInterface.OnClickListener overload of setButton, because a
            // bare null would be ambiguous. A null listener leaves a button that only dismisses
            // the dialog.
            dialog.setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
            return dialog;
        }
    }
}
