/*
 * Turns a list of special entries into list-view rows, one row for each element of the list given
 * at construction. getView inflates the row layout only when no recycled view is offered. It
 * stores the looked-up child views in a holder on the view's tag and fills in title, teacher,
 * watch count, price, duration and remark. It also picks one of three background drawables by
 * position, so the colours repeat every three rows. Tapping a row opens the special detail screen
 * for that entry's id.
 */
package com.tornetec.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornetec.android.R;
import com.tornetec.android.model.ItemGoodSpecial;
import com.tornetec.android.ui.special.SpecialDetailActivity;

import java.util.List;

public class GoodSpecialAdapter extends BaseAdapter {
    /**
     * This is the caller's list, held by reference. getCount and getView read it on every call, so
     * its size must match what the list view was last told through notifyDataSetChanged.
     */
    List<ItemGoodSpecial> data = null;
    private LayoutInflater mInflater;
    private Context mContext;

    public GoodSpecialAdapter(Context pContext, List<ItemGoodSpecial> data) {
        mContext = pContext;
        this.data = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Gives null for every position. Rows read their entry straight from data by index.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Only delegates to BaseAdapter. Call it once the shared list has changed.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("MyListViewBase", "getView " + position + " " + convertView);
        if (convertView == null) {
            // Because the parent is null, the layout root's own layout_ attributes are not
            // applied.
            convertView = mInflater.inflate(R.layout.item_good_special, null);
            GoodSpecialViewHolder viewHolder = new GoodSpecialViewHolder(convertView);
            Log.i("GoodSpecialAdapter",data.get(position).getGood_special_title());
            viewHolder.good_special_item_title.setText(data.get(position).getGood_special_title());
            viewHolder.good_special_item_teacher_name.setText(data.get(position).getGood_special_teacher_name());
            // Concatenation turns the value into a String, so setText does not take a bare int as
            // a resource id.
            viewHolder.good_special_item_watch_num.setText(data.get(position).getGood_special_watch_num() + "");
            viewHolder.good_special_item_price.setText(data.get(position).getGood_special_price()+"");
            // Appends the unit to the duration, so 45 is shown as 45min.
            viewHolder.good_special_item_duringtime.setText(data.get(position).getGood_special_duringtime()+"min");
            viewHolder.good_special_item_remark.setText(data.get(position).getGood_special_remark());
            // position % 3 cycles 0, 1, 2. For example, position 4 gives 1 (orange) and position 6
            // gives 0 (blue). Exactly one of the three branches below matches.
            int flag = (position)%3;
            if(flag == 0){
                viewHolder.good_special_item_background.setBackgroundResource(R.drawable.right_blue_item);
            }
            if(flag == 1){
                viewHolder.good_special_item_background.setBackgroundResource(R.drawable.right_orange_item);
            }
            if(flag == 2){
                viewHolder.good_special_item_background.setBackgroundResource(R.drawable.right_violet_item);
            }
            // The holder goes on the tag so that the recycled branch can reach the same child
            // views without searching again.
            convertView.setTag(viewHolder);
        } else {
            Log.i("GoodSpecialAdapter",data.get(position).getGood_special_title());
            // A recycled row keeps the text and background of the row it last showed. All six
            // fields and the background are therefore set again, or colours would stop following
            // position.
            GoodSpecialViewHolder viewHolder = (GoodSpecialViewHolder) convertView.getTag();
            viewHolder.good_special_item_title.setText(data.get(position).getGood_special_title());
            viewHolder.good_special_item_teacher_name.setText(data.get(position).getGood_special_teacher_name());
            viewHolder.good_special_item_watch_num.setText(data.get(position).getGood_special_watch_num() + "");
            viewHolder.good_special_item_price.setText(data.get(position).getGood_special_price()+"");
            viewHolder.good_special_item_duringtime.setText(data.get(position).getGood_special_duringtime()+"min");
            viewHolder.good_special_item_remark.setText(data.get(position).getGood_special_remark());
            int flag = (position)%3;
            if(flag == 0){
                viewHolder.good_special_item_background.setBackgroundResource(R.drawable.right_blue_item);
            }
            if(flag == 1){
                viewHolder.good_special_item_background.setBackgroundResource(R.drawable.right_orange_item);
            }
            if(flag == 2){
                viewHolder.good_special_item_background.setBackgroundResource(R.drawable.right_violet_item);
            }
        }

        // Each call replaces the row's previous listener, so the tap uses the position of this
        // call and not the one the recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entry's id is passed to the detail screen.
                SpecialDetailActivity.startActivity(mContext, data.get(position).getId());
            }
        });

        return convertView;
    }

    /**
     * Keeps the row's six text views and its background container, found once at inflation. Here
     * it serves only as the tag object.
     */
    class GoodSpecialViewHolder extends RecyclerView.ViewHolder {
        TextView good_special_item_title;
        TextView good_special_item_teacher_name;
        TextView good_special_item_watch_num;
        TextView good_special_item_price;
        TextView good_special_item_duringtime;
        TextView good_special_item_remark;
        LinearLayout good_special_item_background;
        public GoodSpecialViewHolder(View view)  {
            super(view);
            good_special_item_title = (TextView) view.findViewById(R.id.item_good_special_title);
            good_special_item_teacher_name = (TextView) view.findViewById(R.id.item_good_special_teacher);
            good_special_item_watch_num = (TextView) view.findViewById(R.id.item_good_special_watchnum);
            // The price field is bound to the view whose id names the needed integration.
            good_special_item_price = (TextView) view.findViewById(R.id.item_good_special_needintegration);
            good_special_item_duringtime = (TextView) view.findViewById(R.id.item_good_special_duringtime);
            good_special_item_remark = (TextView) view.findViewById(R.id.item_good_special_remark);
            good_special_item_background = (LinearLayout) view.findViewById(R.id.ll_special_background);
        }
    }
}
