/*
 * Shows each string of the list as one single-text row in a drop-down or list, reusing rows the
 * view passes back.
 */
package com.tornetec.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** The choices of a drop-down popup list, one text row each. */
public class SpinnerAdapter extends AbstracAdapter<String> {

    public SpinnerAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; the cast below relies on
        // simple_list_item_1's root being a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
