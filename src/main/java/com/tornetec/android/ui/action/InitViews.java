/*
 * Hooks a screen implements to load data, attach listeners and name its layout.
 */
package com.tornetec.android.ui.action;

public interface InitViews {
    void initData();
    void bindListener();
    int getLayoutId();
}
