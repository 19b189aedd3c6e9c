package com.tornetec.android.ui.exam.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tornetec.android.widget.FlowGroup;

/** Lays out the subject rows left to right, wrapping into lines, 10dp apart. */
public class SubjectGroup extends FlowGroup {

    public SubjectGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
