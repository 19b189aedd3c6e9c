/*
 * Builds a bottom share panel by hand: a row of two equal-width platform buttons above a cancel
 * button. Callers set the ShareModel with initShareParams and, optionally, a listener; then they
 * build the content with showShareWindow and show it with showAtLocation. The model must be set
 * before a platform is tapped, because share() reads it with no null check.
 */
package com.tornetec.android.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Bottom window offering the share platforms. The caller fills it with showShareWindow() and then
 * places it with showAtLocation(); a tap on a platform shares the model there and closes it.
 */
public class SharePopupWindow {

    /**
     * Created once in the constructor and reused; each showShareWindow call replaces its content
     * view.
     */
    private final PopupWindow mWindow;
    private Context mContext;
    private PlatformActionListener mListener;
    private ShareModel mShareModel;

    public SharePopupWindow(Context context) {
        mWindow = new PopupWindow(context);
        mContext = context;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void initShareParams(ShareModel model) {
        mShareModel = model;
    }

    public void showShareWindow() {
        LinearLayout platforms = new LinearLayout(mContext);
        // Width 0 with weight 1 splits the row evenly between the two platforms.
        platforms.addView(button("微信", Wechat.NAME), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        platforms.addView(button("QQ", QQ.NAME), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(platforms);
        // A null platform name makes this button only close the window.
        root.addView(button("取消", null));
        mWindow.setContentView(root);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable and outside-touchable, together with the background set above, let a tap
        // outside the panel or the Back key dismiss it.
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mWindow.showAtLocation(parent, gravity, x, y);
    }

    /** A button that closes the window and shares to the named platform, if one is given. */
    private TextView button(String label, final String platformName) {
        TextView button = new TextView(mContext);
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels; for example, density 2.0 gives 32 px.
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is dismissed before sharing starts, so it is gone whatever the share
                // call does.
                mWindow.dismiss();
                if (platformName != null) {
                    share(platformName);
                }
            }
        });
        return button;
    }

    private void share(String platformName) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(mShareModel.getTitle());
        params.setText(mShareModel.getText());
        params.setImageUrl(mShareModel.getImageUrl());
        params.setUrl(mShareModel.getUrl());
        Platform platform = ShareSDK.getPlatform(platformName);
        // This is null when setPlatformActionListener was never called, in which case the share
        // runs with no callback.
        platform.setPlatformActionListener(mListener);
        platform.share(params);
    }
}
