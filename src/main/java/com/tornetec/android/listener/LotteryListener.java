/*
 * Callback with one method for a lottery that succeeded and one for a failure.
 */
package com.tornetec.android.listener;

public interface LotteryListener {
    void onLotterySuccess();

    void onLotteryFailed();
}
