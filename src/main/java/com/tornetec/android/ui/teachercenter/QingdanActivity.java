/*
 * Shows a screen with a toolbar and a list of items fetched from a server. onCreate sets the
 * layout, binds views and then calls initData, which creates the backing list, attaches the
 * adapter and sends the request. The response handler parses each result with Gson, appends it to
 * that same list and tells the adapter to refresh. The title and request address come from
 * overridable methods, so subclasses can reuse the screen for other lists.
 */
package com.tornetec.android.ui.teachercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.tornetec.android.model.ItemZhuanti;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QingdanActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.activity_qingdan)
    LinearLayout mActivityQingdan;
    Adapter mAdapter;
    List<ItemZhuanti> mItemZhuantis;

    /**
     * Views must be bound before initData, because initData writes to the toolbar and list fields
     * right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qingdan);
        ButterKnife.bind(this);
        initData();
        bindListener();


    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mToolbarTitle.setText(getListTitle());
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        // The support toolbar shows its own title view, so the activity title is cleared before
        // the toolbar becomes the action bar to avoid showing a second title.
        setTitle("");
        setSupportActionBar(mToolbar);
        // The adapter keeps a reference to this list rather than a copy. The response handler's
        // appends therefore show up after notifyDataSetChanged, without a new adapter.
        mItemZhuantis = new ArrayList<>();
        mAdapter = new Adapter(mItemZhuantis);
        mListView.setAdapter(mAdapter);
        // Runs last, so the list and adapter already exist when the response arrives.
        getMyStudyList();
    }

    /** The list's title; ZhuantiActivity and ShijuanActivity list the teacher's topics and papers. */
    protected String getListTitle() {
        return "我的学习清单";
    }

    /**
     * Address the request posts to. It can be overridden together with getListTitle.
     */
    protected String getListUrl() {
        return "http://app.example/app/v1.0/teacher/study";
    }

    /**
     * Sends the current user's guid and id to the list address. If building the body throws, the
     * error is only printed and the request still goes out with whatever fields were added.
     */
    private void getMyStudyList() {
        JSONObject data = new JSONObject();
        try {
            data.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            data.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(getListUrl(), data, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // If the response has no "results" array, the list and adapter stay unchanged.
                JSONArray array = response.optJSONArray("results");
                if (array == null) {
                    return;
                }
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    ItemZhuanti itemZhuanti = gson.fromJson(array.optJSONObject(i).toString(), ItemZhuanti.class);
                    // Items are appended in server order. For example, a three-element array adds
                    // rows 0, 1 and 2 after any rows already present.
                    mItemZhuantis.add(itemZhuanti);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            // A failed request changes nothing, so the list stays as it was, which is empty on
            // first load.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Returns the same layout that onCreate sets directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_qingdan;
    }

    /**
     * The back arrow is the only view given this listener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Renders each ItemZhuanti as one row, reading straight from the shared list by position.
     */
    class Adapter extends BaseAdapter {
        List<ItemZhuanti> data;

        public Adapter(List<ItemZhuanti> data) {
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

        /**
         * Recycles rows: a new row is inflated and gets a holder stored in its tag, while a reused
         * row gets its holder back from that tag, so views are looked up once per row view.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                // Inflated against the parent for its layout params but not attached, since the
                // ListView adds the row itself.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhuanti, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data != null && data.size() != 0) {
                holder.mTvContent.setText(data.get(position).getTitle());
                holder.mTvPlay.setText(String.valueOf(data.get(position).getViewnum()));
                // The comment count is turned into text by string concatenation; the other counts
                // use String.valueOf.
                holder.mTvHaoping.setText(data.get(position).getCommentnum() + "");
                holder.mTvZan.setText(String.valueOf(data.get(position).getPraisenum()));
                holder.mTvDate.setText(data.get(position).getTime());
            }
            return convertView;
        }

        /**
         * Caches one row's text views; the constructor binds them from the inflated row.
         */
        class ViewHolder {
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_haoping)
            TextView mTvHaoping;
            @Bind(R.id.tv_play)
            TextView mTvPlay;
            @Bind(R.id.tv_zan)
            TextView mTvZan;
            @Bind(R.id.tv_date)
            TextView mTvDate;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
