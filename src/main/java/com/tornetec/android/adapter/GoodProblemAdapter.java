/*
 * Turns a list of problem entries into list-view rows, one row for each entry of the list given at
 * construction. getView inflates a row once, keeps its child views in a holder stored as the row's
 * tag, and then copies the entry's image, title, teacher name, watch count and price into it. It
 * does this for new and recycled rows alike. Tapping a row opens the problem detail screen for
 * that entry's id.
 */
package com.tornetec.android.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornetec.android.R;
import com.tornetec.android.model.ItemGoodProblem;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;

import java.util.List;

public class GoodProblemAdapter extends BaseAdapter {
    /**
     * This is the caller's list, held by reference and not copied, so the caller's later changes
     * appear after notifyDataSetChanged.
     */
    List<ItemGoodProblem> data = null;
    private LayoutInflater mInflater;
    private Context mContext;

    public GoodProblemAdapter(Context pContext, List<ItemGoodProblem> data) {
        mContext = pContext;
        this.data = data;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the five child views of one row so that findViewById runs only when the row is first
     * inflated. Here it serves only as the row's tag object.
     */
    class GoodProblemViewHolder extends RecyclerView.ViewHolder {
        ImageView good_problem_item_img;
        TextView good_problem_item_title;
        TextView good_problem_item_teacher_name;
        TextView good_problem_item_watch_num;
        TextView good_problem_item_price;
        public GoodProblemViewHolder(View view)  {
            super(view);
            good_problem_item_img = (ImageView) view.findViewById(R.id.good_questions_item_img);
            good_problem_item_title = (TextView) view.findViewById(R.id.good_questions_item_title);
            good_problem_item_teacher_name = (TextView) view.findViewById(R.id.good_questions_item_teacher_name);
            good_problem_item_watch_num = (TextView) view.findViewById(R.id.good_questions_item_watch_times);
            good_problem_item_price = (TextView) view.findViewById(R.id.good_questions_item_price);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Gives null for every position, so the click handler reads entries from data by index
     * instead.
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
     * Only delegates to BaseAdapter. Call it after the shared list changes so the list view asks
     * again for getCount and getView.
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
            convertView = mInflater.inflate(R.layout.item_good_problem, null);
            GoodProblemViewHolder viewHolder = new GoodProblemViewHolder(convertView);
            Log.i("GoodProblemAdapter",data.get(position).getGood_problem_title());
            viewHolder.good_problem_item_img.setImageURI(Uri.parse(data.get(position).getGood_problem_img()));
            viewHolder.good_problem_item_title.setText(data.get(position).getGood_problem_title());
            viewHolder.good_problem_item_teacher_name.setText(data.get(position).getGood_problem_teacher_name());
            // Concatenation turns the value into a String, so setText shows it as text rather than
            // taking an int as a string resource id.
            viewHolder.good_problem_item_watch_num.setText(data.get(position).getGood_problem_watch_num()+"");
            viewHolder.good_problem_item_price.setText(data.get(position).getGood_problem_price()+"");
            convertView.setTag(viewHolder);
        } else {
            Log.i("GoodProblemAdapter",data.get(position).getGood_problem_title());
            // A recycled row still shows its previous entry, so every field is written again for
            // the new position.
            GoodProblemViewHolder viewHolder = (GoodProblemViewHolder) convertView.getTag();
            viewHolder.good_problem_item_img.setImageURI(Uri.parse(data.get(position).getGood_problem_img()));
            viewHolder.good_problem_item_title.setText(data.get(position).getGood_problem_title());
            viewHolder.good_problem_item_teacher_name.setText(data.get(position).getGood_problem_teacher_name());
            viewHolder.good_problem_item_watch_num.setText(data.get(position).getGood_problem_watch_num()+"");
            viewHolder.good_problem_item_price.setText(data.get(position).getGood_problem_price()+"");
        }

        // Each call sets a fresh listener that replaces the old one, so a recycled row opens the
        // entry for the position captured here.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionSequence.Params params = new QuestionSequence.Params();
                // Every row sends sort id 7 together with the entry's own id.
                params.setSort_id(7);
                params.setId(data.get(position).getId());
                ProblemDetailActivity.startActivity(mContext, params);
            }
        });

        return convertView;
    }
}
