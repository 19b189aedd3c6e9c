package com.tornetec.android.ui;

/**
 * Base of the screens that play videos (question, topic and study list players); each of them
 * runs its own player, so this adds nothing to BaseActivity.
 */
public abstract class VideoActivity extends BaseActivity {
}
