/*
 * A TextView whose three constructors each call initViews with the context. initViews inflates
 * item_subject with a null parent and keeps no reference to the result.
 */
package com.tornetec.android.ui.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tornetec.android.R;

public class SubjectItem extends TextView {
    public SubjectItem(Context context) {
        super(context);
        initViews(context, null);
    }

    public SubjectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, null);
    }

    public SubjectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, null);
    }

    public void initViews(Context context, View view){
        LayoutInflater.from(context).inflate(R.layout.item_subject,null);
    }
}
