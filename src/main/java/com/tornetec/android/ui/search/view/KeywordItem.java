/*
 * A TextView styled as a keyword tag. Each of the three constructors runs the matching TextView
 * constructor and then initViews, which sets a 9sp text size, a blue-frame background and a
 * light-blue text color.
 */
package com.tornetec.android.ui.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tornetec.android.R;

public class KeywordItem extends TextView{

    public KeywordItem(Context context) {
        super(context);
        initViews(context, null);
    }

    public KeywordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, null);
    }

    public KeywordItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, null);
    }

    /**
     * This runs after the superclass has applied any XML attributes, so these three settings
     * replace any size, background or color given in a layout.
     */
    public void initViews(Context context, View root) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_keyword, null);
        setTextSize(9f);
		setBackgroundResource(R.drawable.bg_frame_blue2);
		setTextColor(getResources().getColor(R.color.lightblue));
    }


}
