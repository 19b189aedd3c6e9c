/*
 * Immutable message carrying one XuebabangList instance to its receiver; the object is passed by
 * reference.
 */
package com.tornetec.android.event;

import com.tornetec.android.model.ranklist.XuebabangList;

public class XuebaBangEvent {
    private XuebabangList xuebabangList;

    public XuebaBangEvent(XuebabangList xuebabangList) {
        this.xuebabangList = xuebabangList;
    }

    public XuebabangList getXuebabangList() {
        return xuebabangList;
    }
}
