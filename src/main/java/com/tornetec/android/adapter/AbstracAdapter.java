package com.tornetec.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a List<T>; subclasses only write getView. The list is the caller's own, so
 * clear() and addDataList() change it in place.
 */
public abstract class AbstracAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public AbstracAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View inflate(int layout) {
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addDataList(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setDataList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
