/*
 * Builds an AlertDialog whose message has one line per SubjectVIP, giving its name, days left and
 * deadline, with a single OK button.
 */
package com.tornetec.android.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.tornetec.android.model.subjectvip.SubjectVIP;

import java.util.List;

/** Lists the user's VIP subjects with their remaining days and deadline. */
public class VIPDialog extends AlertDialog {

    public VIPDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private List<SubjectVIP> subjectVIPs;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Unlike the other builders, this setter returns nothing, so it cannot be chained. It has
         * to be called before create(), which loops over the list.
         */
        public void setSubjectVIPs(List<SubjectVIP> subjectVIPs) {
            this.subjectVIPs = subjectVIPs;
        }

        public VIPDialog create() {
            StringBuilder text = new StringBuilder();
            for (SubjectVIP vip : subjectVIPs) {
                // A separator goes before every line except the first, so there is no trailing
                // break, and an empty list gives an empty message.
                if (text.length() > 0) {
                    text.append('\n');
                }
                // For example, a subject with 30 days left reads as its name, then 剩余30天, then the
                // deadline followed by 到期.
                text.append(vip.getName()).append("  剩余").append(vip.getDay()).append("天  ")
                        .append(vip.getDeadline()).append("到期");
            }
            VIPDialog dialog = new VIPDialog(context);
            dialog.setTitle("我的VIP");
            dialog.setMessage(text);
            dialog.setButton(BUTTON_POSITIVE, "确定", (OnClickListener) null);
            return dialog;
        }
    }
}
