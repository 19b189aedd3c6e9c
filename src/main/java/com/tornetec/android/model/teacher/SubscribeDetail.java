/*
 * Extends BaseResponse and maps the JSON results object to a single Latest value rather than a
 * list.
 */
package com.tornetec.android.model.teacher;

import com.tornetec.android.model.BaseResponse;
import com.tornetec.android.model.index.Latest;
import com.google.gson.annotations.SerializedName;

public class SubscribeDetail extends BaseResponse {

    @SerializedName("results")
    private Latest latest;

    public Latest getLatest() {
        return latest;
    }

    public void setLatest(Latest latest) {
        this.latest = latest;
    }

}
