package com.tornetec.android.ui.search.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tornetec.android.widget.FlowGroup;

/** Lays out the keyword chips left to right, wrapping into lines, 10dp apart. */
public class KeywordGroup extends FlowGroup {

    public KeywordGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
