package com.tornetec.android.ui.teachercenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.ItemZhuanti;
import com.tornetec.android.net.ServerUrl;
import com.tornetec.android.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The teacher's own topics (or, in ShijuanActivity, papers) with their view, comment and praise
 * counts, fetched once.
 */
public class ZhuantiActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mToolbarLeft;
    private ListView mListView;
    private Adapter mAdapter;
    private List<ItemZhuanti> mItemZhuantis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarLeft = (ImageView) findViewById(R.id.toolbar_left);
        mListView = (ListView) findViewById(R.id.list_view);
        initData();
        bindListener();
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getListTitle());
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mItemZhuantis = new ArrayList<>();
        mAdapter = new Adapter();
        mListView.setAdapter(mAdapter);
        getMyList();
    }

    protected String getListTitle() {
        return "我的专题";
    }

    protected String getListUrl() {
        return ServerUrl.URL_MY_SPECIAL_LIST;
    }

    private void getMyList() {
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
                JSONArray array = response.optJSONArray("results");
                if (array == null) {
                    return;
                }
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    mItemZhuantis.add(gson.fromJson(array.optJSONObject(i).toString(), ItemZhuanti.class));
                }
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanti;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItemZhuantis.size();
        }

        @Override
        public Object getItem(int position) {
            return mItemZhuantis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhuanti, parent, false);
            }
            ItemZhuanti item = mItemZhuantis.get(position);
            // Counts go through String.valueOf: an int given to setText is a resource id.
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_play)).setText(String.valueOf(item.getViewnum()));
            ((TextView) convertView.findViewById(R.id.tv_haoping)).setText(String.valueOf(item.getCommentnum()));
            ((TextView) convertView.findViewById(R.id.tv_zan)).setText(String.valueOf(item.getPraisenum()));
            ((TextView) convertView.findViewById(R.id.tv_date)).setText(item.getTime());
            return convertView;
        }
    }
}
