/*
 * Shows a list of related topics for one item, fetched from the backend once the view is created.
 * newInstance stores the id and topic flag in the arguments and onCreate reads them back into
 * fields. onCreateView then binds the views and calls initData, which creates the backing list and
 * sends the request. Each response refills that list and installs a fresh Adapter whose rows open
 * SpecialDetailActivity when tapped, and getParams lets a caller switch the id and fetch again.
 */
package com.tornetec.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.question.QuestionItem;
import com.tornetec.android.model.question.QuestionItemList;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.utils.Utility;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodProblemSpecialFragment extends BaseFragment {

    /**
     * These argument keys are shared by newInstance and onCreate; both sides must use the same
     * constant, or Bundle.getInt silently returns 0 for the missing key.
     */
    private static final String ID = "ID";
    private static final String IS_TOPIC = "IS_TOPIC";

    @Bind(R.id.list_view)
    ListView mListView;

    private int id;
    private int is_topic;

    /**
     * Created in initData and reused by every response, which clears and refills it instead of
     * swapping the reference.
     */
    List<QuestionItem> mQuestionItems;

    Adapter mAdapter;

    public static GoodProblemSpecialFragment newInstance(int id, int isTopic) {
        GoodProblemSpecialFragment f = new GoodProblemSpecialFragment();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        args.putInt(IS_TOPIC, isTopic);
        f.setArguments(args);
        return f;
    }

    /**
     * Replaces only the id and re-runs the request with the existing is_topic; the response
     * listener writes into mQuestionItems, so initData must already have run.
     */
    public void getParams(int id) {
        this.id = id;
        getRelatedTopic();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These values are read in onCreate, which runs before onCreateView, so the request sent
        // from initData sees both of them.
        id = getArguments().getInt(ID);
        is_topic = getArguments().getInt(IS_TOPIC);
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void initData() {
        mListView.setFocusable(false);
        mQuestionItems = new ArrayList<>();
        getRelatedTopic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_good_problem_special;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        System.out.println("start GoodQuestionFragment");
        View v = inflater.inflate(getLayoutId(), container, false);

        // Binding must come before initData, because initData uses mListView and would otherwise
        // find it null.
        ButterKnife.bind(this, v);

        initData();
        bindListener();
        return v;
    }

    /**
     * Builds a JSON body of id, is_topic and the current user's id, then hands it to
     * getDataFromServer with typed success and error callbacks. A JSONException from put is only
     * printed, so the request still goes out with whatever fields were added before the failure.
     */
    private void getRelatedTopic() {
        String url = "http://app.backend.example/app/v1.0/related_topic/";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("is_topic", is_topic);
            jsonObject.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, jsonObject, QuestionItemList.class, new Response.Listener<QuestionItemList>() {
            @Override
            public void onResponse(QuestionItemList questionItemList) {
                Logger.d("getRelatedTopic.onResponse" + questionItemList);
                // After onDestroyView, ButterKnife.unbind has set mListView to null, so a response
                // that arrives late is dropped instead of touching a view that no longer exists.
                if (mListView == null) {
                    return;
                }
                mQuestionItems.clear();
                // getResults() is copied into the existing list, and a new Adapter over that same
                // list then replaces any earlier one.
                mQuestionItems.addAll(questionItemList.getResults());
                mAdapter = new Adapter(mQuestionItems);
                mListView.setAdapter(mAdapter);
                Utility.setListViewHeightBasedOnChildren(mListView);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getRelatedTopic.onErrorResponse" + error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    class Adapter extends BaseAdapter {
        List<QuestionItem> data;

        public Adapter(List<QuestionItem> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_special, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (data == null || data.size() == 0) {
                return convertView;
            }

            Log.i("AdapterIn", "create a item");

            // The click listener is replaced on every call, so a recycled row opens the detail
            // screen for the position it now shows, not the one it was first built for.
            holder.llActivityZhuanti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialDetailActivity.startActivity(mContext,data.get(position).getId());
                }
            });

            holder.tvTopicTitle.setText(data.get(position).getTitle());

            holder.tvTopicAuthor.setText(data.get(position).getAuthor());
            // The empty-string prefix makes the argument a String whatever getPoint returns, so
            // the CharSequence overload of setText is used; the same holds for purchase and time.
            holder.tvTopicPoint.setText("" + data.get(position).getPoint());
            holder.tvTopicPurchase.setText("" + data.get(position).getPurchase());

            holder.tvTopicStatus.setText(data.get(position).getStatus());
            holder.tvTopicTime.setText("" + data.get(position).getTime());
            holder.ivItemPic.setImageResource(R.drawable.zhuanti_icon);
            // Cycle the side colour through three colours by row
            switch (position % 3) {
                case 0:
                    holder.llRight.setBackgroundResource(R.color.lightblue);
                    break;
                case 1:
                    holder.llRight.setBackgroundResource(R.color.orange);
                    break;
                case 2:
                    holder.llRight.setBackgroundResource(R.color.violet);
                    break;
                default:
                    break;
            }

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_topic_title)
            TextView tvTopicTitle;
            @Bind(R.id.tv_topic_author)
            TextView tvTopicAuthor;
            @Bind(R.id.tv_topic_time)
            TextView tvTopicTime;
            @Bind(R.id.tv_topic_status)
            TextView tvTopicStatus;
            @Bind(R.id.iv_item_pic)
            ImageView ivItemPic;
            @Bind(R.id.tv_topic_point)
            TextView tvTopicPoint;
            @Bind(R.id.tv_topic_purchase)
            TextView tvTopicPurchase;
            @Bind(R.id.ll_right)
            LinearLayout llRight;
            @Bind(R.id.ll_activity_zhuanti)
            LinearLayout llActivityZhuanti;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }
}
