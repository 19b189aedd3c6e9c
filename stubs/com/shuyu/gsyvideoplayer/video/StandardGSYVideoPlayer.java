// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served; the app's copy had pre/next):
// a frame with a thumb, a title, back, previous, next and fullscreen buttons; nothing is decoded.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.PreAndNext;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private static final String FULLSCREEN_TAG = "gsy_fullscreen_player";

    private FrameLayout thumbContainer;
    private TextView titleView;
    private TextView backButton;
    private TextView fullscreenButton;
    private PreAndNext preAndNext;
    private StandardGSYVideoPlayer origin;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        backButton = button(context, "\u2190");
        titleView = button(context, "");
        top.addView(backButton);
        top.addView(titleView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bottom = new LinearLayout(context);
        TextView pre = button(context, "\u23EE");
        TextView next = button(context, "\u23ED");
        fullscreenButton = button(context, "\u26F6");
        bottom.addView(pre);
        bottom.addView(next);
        bottom.addView(fullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        pre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preAndNext != null) {
                    preAndNext.playPre();
                }
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preAndNext != null) {
                    preAndNext.playNext();
                }
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // The thumb shows while nothing plays.
    @Override
    protected void setState(int state) {
        super.setState(state);
        thumbContainer.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
    }

    public void setPreAndNextListener(PreAndNext preAndNext) {
        this.preAndNext = preAndNext;
    }

    // No touch gestures, lock button, rotation or animation in the stand-in: these settings are accepted.
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
    }

    // Covers the activity's content with a player showing this one's title; its back and fullscreen
    // buttons leave fullscreen. The play state stays with this player.
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored, so the bars stay as they are, while the
        // library hides them when going fullscreen.
        backFromWindowFull(context);
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(context);
        full.setTag(FULLSCREEN_TAG);
        full.origin = this;
        full.preAndNext = preAndNext;
        full.titleView.setText(mTitle);
        full.thumbContainer.setVisibility(thumbContainer.getVisibility());
        OnClickListener leave = new OnClickListener() {
            @Override
            public void onClick(View v) {
                backFromWindowFull(v.getContext());
            }
        };
        full.backButton.setOnClickListener(leave);
        full.fullscreenButton.setOnClickListener(leave);
        content(context).addView(full, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return full;
    }

    // Leaves fullscreen if shown, reporting onQuitFullscreen; true when it was shown.
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = content(context);
        View view = content.findViewWithTag(FULLSCREEN_TAG);
        if (view == null) {
            return false;
        }
        content.removeView(view);
        StandardGSYVideoPlayer origin = ((StandardGSYVideoPlayer) view).origin;
        if (origin.mCallBack != null) {
            origin.mCallBack.onQuitFullscreen(origin.mUrl, origin.mTitle, origin);
        }
        return true;
    }

    public void clearFullscreenLayout() {
        backFromWindowFull(getContext());
    }

    private static ViewGroup content(Context context) {
        return (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
    }
}
