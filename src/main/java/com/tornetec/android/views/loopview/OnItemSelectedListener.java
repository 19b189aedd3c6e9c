package com.tornetec.android.views.loopview;

/**
 * Single abstract method, so a lambda can implement this listener.
 */
public interface OnItemSelectedListener {
    /**
     * 选中
     *
     * @param index 选中的索引
     */
    void onItemSelected(int index);
}
