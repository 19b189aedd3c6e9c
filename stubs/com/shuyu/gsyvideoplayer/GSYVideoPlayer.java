// Stand-in for GSYVideoPlayer's player base (not served): no decoder; it keeps url, title and the play
// state and reports them to the callback. onAutoCompletion() is where a decoder would report the end.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

import java.io.File;

public class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PAUSE = 5;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    private static GSYVideoPlayer current;

    protected String mUrl;
    protected String mTitle;
    protected StandardVideoAllCallBack mCallBack;
    private int mCurrentState = CURRENT_STATE_NORMAL;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.setState(CURRENT_STATE_NORMAL);
            current = null;
        }
    }

    public void setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mTitle = title;
        setState(CURRENT_STATE_NORMAL);
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    // Starts, pauses or resumes, like a tap on the start button.
    public void playStart() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mCallBack != null) {
                mCallBack.onClickStartError(mUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        } else {
            // Nothing is prepared: the state turns to playing and onPrepared fires at once, while
            // the library calls it only after the media has been prepared.
            current = this;
            setState(CURRENT_STATE_PLAYING);
            if (mCallBack != null) {
                mCallBack.onPrepared(mUrl, mTitle, this);
            }
        }
    }

    public void onAutoCompletion() {
        setState(CURRENT_STATE_AUTO_COMPLETE);
        if (mCallBack != null) {
            mCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    protected void setState(int state) {
        mCurrentState = state;
    }
}
