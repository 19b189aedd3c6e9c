/*
 * Builds a plain AlertDialog from a title, a message and two labelled buttons collected on a
 * Builder. Nothing touches a dialog until create(), which copies each stored value onto a fresh
 * one. The setters return the Builder so calls can be chained.
 */
package com.tornetec.android.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A confirm dialog: title, message, a negative and a positive button. */
public class SpecialDialog extends AlertDialog {

    public SpecialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Text and listener are stored as a pair. A null listener gives a button that only
         * dismisses the dialog.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public SpecialDialog create() {
            // Each call makes a new dialog, so one Builder can produce several dialogs with the
            // same settings.
            SpecialDialog dialog = new SpecialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // A button whose text was never set keeps null here, and AlertDialog hides a button
            // with empty text, so that slot does not appear.
            dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            return dialog;
        }
    }
}
