/*
 * Immutable message carrying one MyCashCanUse.Results value, fixed when the message is built.
 */
package com.tornetec.android.event;

import com.tornetec.android.model.MyCashCanUse;

public class SetCanUseCashEvent {
    private MyCashCanUse.Results result;

    public SetCanUseCashEvent(MyCashCanUse.Results result) {
        this.result = result;
    }

    public MyCashCanUse.Results getResult() {
        return result;
    }
}
