package com.tornetec.android.adapter;

import android.content.Context;

import java.util.List;

/** A list of plain strings, shown in the same text rows as SpinnerAdapter. */
public class StringAdapter extends SpinnerAdapter {

    public StringAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
