/*
 * Shows a short text in a dialog and closes it after a set time. The constructor builds one dialog
 * that is reused. Each showToastDialog call sets the text, shows the dialog and starts a new timer
 * thread that sleeps and then posts a message. The handler closes the dialog only when the message
 * comes from the newest timer, so a call made before the previous one expires gets its full
 * display time.
 */
package com.tornetec.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.tornetec.android.R;

public class ToastDialogUtils implements Runnable {
    private Context mContext;
    private TextView textView;
    private Dialog alert;
    private int mShowTime;
    private Thread mTimer;

    public ToastDialogUtils(Context context) {
        mContext = context;
        BuildDialog();
    }

    private void BuildDialog() {
        textView = new TextView(mContext);
        textView.setTextColor(AppUtils.getColor(R.color.white));
        alert = new Dialog(mContext, R.style.dialog);
        // Touching outside does not close the dialog, so normally only the timer does.
        alert.setCanceledOnTouchOutside(false);
        alert.setContentView(textView);
    }

    public void showToastDialog(String text, int milliSecond) {
        textView.setText(text);
        mShowTime = milliSecond;
        alert.show();
        mTimer = new Thread(this);
        mTimer.start();
    }

    public void setTvPadding(int padding) {
        textView.setPadding(padding, padding, padding, padding);
    }

    /**
     * Created with no looper argument, so it runs on the thread that builds this object, which
     * must have a looper; the dialog is then closed on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // Example: a call at 0 ms for 2000 ms starts timer A, and a call at 1000 ms
                    // starts timer B. A's message at 2000 ms does not match mTimer, which is now
                    // B, so the dialog stays open until B's message arrives at 3000 ms.
                    if (msg.obj == mTimer && alert.isShowing()) {
                        alert.dismiss();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void run() {
        // wait for the display time once, then ask the handler to dismiss the dialog
        try {
            Thread.sleep(mShowTime);
            sendMessage(0);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void sendMessage(int msg) {

        Message message = new Message();
        message.what = msg;
        // Tags the message with the sending timer thread so the handler can compare it with
        // mTimer.
        message.obj = Thread.currentThread();
        mHandler.sendMessage(message);
    }
}
