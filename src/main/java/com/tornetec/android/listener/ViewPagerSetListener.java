/*
 * Declares a single callback, setToThisItem, that hands an int position to whoever implements it.
 */
package com.tornetec.android.listener;

public interface ViewPagerSetListener {
    void setToThisItem(int position);
}
