/*
 * Builder makes a lottery dialog that offers a draw button when times is above 0 and only a close
 * button otherwise. A draw posts user_id, userguid and type to the lottery URL and parses the
 * answer as a JSONObject. The message field is toasted either way. A status of "ok" calls
 * onLotterySuccess; any other status, or a network or parse error, calls onLotteryFailed.
 */
package com.tornetec.android.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.listener.LotteryListener;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.net.ServerUrl;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lottery: shows the remaining draws and, while there are any, draws once on the server. The
 * server's message is shown as a toast and the listener hears whether the draw went through.
 */
public class ChoujiangDialog extends AlertDialog {

    public ChoujiangDialog(BaseActivity activity) {
        super(activity);
    }

    public static class Builder {
        private BaseActivity activity;
        private LotteryListener listener;
        // Where the draw was offered: 0 task list, 1 banner, 2 after a purchase.
        private int type;
        /**
         * The remaining draws; it only chooses and words the dialog, and nothing here lowers it
         * after a draw.
         */
        private int times;

        public Builder(BaseActivity activity, LotteryListener listener, int type, int times) {
            this.activity = activity;
            this.listener = listener;
            this.type = type;
            this.times = times;
        }

        public ChoujiangDialog create() {
            ChoujiangDialog dialog = new ChoujiangDialog(activity);
            dialog.setTitle("抽奖");
            // Example: times 3 shows "您还有3次抽奖机会" with draw and cancel buttons; times 0 or below
            // shows only a close button.
            if (times > 0) {
                dialog.setMessage("您还有" + times + "次抽奖机会");
                dialog.setButton(BUTTON_POSITIVE, "抽奖", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        draw();
                    }
                });
                // The cast picks the listener overload of setButton; null makes the button only
                // close the dialog.
                dialog.setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
            } else {
                dialog.setMessage("对不起你暂时没有抽奖机会");
                dialog.setButton(BUTTON_NEGATIVE, "关闭", (OnClickListener) null);
            }
            return dialog;
        }

        private void draw() {
            // Read when the button is tapped, so a signed-out user sends id 0.
            UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
            JSONObject data = new JSONObject();
            try {
                data.put("user_id", userInfo.getId());
                data.put("userguid", userInfo.getUserguid());
                data.put("type", type);
            } catch (JSONException e) {
                // With these fixed keys put does not fail in practice; if it did, the request
                // would still go out with the fields added so far.
                e.printStackTrace();
            }
            activity.getDataFromServer(ServerUrl.URL_LOTTERY, data, JSONObject.class, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // optString returns an empty string when message is missing, so the toast is
                    // then blank.
                    activity.showToast(response.optString("message"));
                    // A missing status reads as an empty string and counts as failure.
                    if ("ok".equals(response.optString("status"))) {
                        listener.onLotterySuccess();
                    } else {
                        listener.onLotteryFailed();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // ServerRequest's ParseError also arrives here, so a malformed answer is
                    // reported as a network problem.
                    activity.showToast("网络异常");
                    listener.onLotteryFailed();
                }
            });
        }
    }
}
