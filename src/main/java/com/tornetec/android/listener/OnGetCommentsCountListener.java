package com.tornetec.android.listener;

/**
 * Implemented by screens that show the comment total a comments fragment has loaded.
 */
public interface OnGetCommentsCountListener {
    void onGetCommentsCount(int count);
}
