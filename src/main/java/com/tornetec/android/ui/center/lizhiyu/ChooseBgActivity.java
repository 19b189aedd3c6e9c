/*
 * Shows a grid of background images loaded from the server and lets the user pick one for sharing.
 * onCreate sets the layout and binds the views, then initData reads the incoming id, sets up the
 * toolbar and starts the fetch. initData also creates one list that both the activity and the
 * adapter hold. The fetch callback appends parsed items to that list and then refreshes the grid.
 * Tapping a cell's share area or check icon starts ShareActivity with the chosen image plus the id
 * and content this activity received, then closes this screen.
 */
package com.tornetec.android.ui.center.lizhiyu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.model.ItemChooseBg;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseBgActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.grid_view)
    GridView mGridView;
    Adapter mAdapter;
    /**
     * This is the same list instance the adapter wraps, so items appended here show up once
     * notifyDataSetChanged is called.
     */
    List<ItemChooseBg> mItemChooseBgs;
    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Read from the starting intent, with a default of 0, and passed on to ShareActivity
     * unchanged.
     */
    private int lizhiyuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bg);
        // Binding must come after setContentView and before initData, because initData
        // dereferences the bound views.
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
        lizhiyuid = getIntent().getIntExtra("lizhiyuid",0);
        mToolbarTitle.setText("励志语分享");
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        setTitle("");
        setSupportActionBar(mToolbar);
        // The list and adapter are created before the request is sent, so the response callback
        // always has a list to fill.
        mItemChooseBgs = new ArrayList<>();
        mAdapter = new Adapter(mItemChooseBgs);
        mGridView.setAdapter(mAdapter);
        getEncouragementImg();
    }

    //获取励志语的所有模板
    private void getEncouragementImg(){
        String url = "http://app.studyapp.example/app/v1.0/encouragement/img";
        getDataFromServer(Request.Method.GET, url, JSONObject.class, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Each element of "results" is turned back into a JSON string with
                        // optString and parsed by Gson into an ItemChooseBg. Items are appended in
                        // server order.
                        JSONArray jsonArray = response.optJSONArray("results");
                        for(int i =0;i<jsonArray.length();i++){
                            Gson gson = new Gson();
                            ItemChooseBg itemChooseBg =  gson.fromJson(jsonArray.optString(i),ItemChooseBg.class);
                            mItemChooseBgs.add(itemChooseBg);
                        }
                        // A single refresh runs after all items are added, not one per item.
                        mAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request is only logged, so the grid stays empty and no message
                        // is shown.
                        Logger.d("getEncouragementImg.onErrorResponse"+error);
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_bg;
    }


    @Override
    public void onClick(View v) {
        // Only the toolbar back icon is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Cells are filled by reading data by position directly. getItem and getItemId are not used
     * for lookup and return null and 0.
     */
    class Adapter extends BaseAdapter{
        List<ItemChooseBg> data;

        public Adapter(List<ItemChooseBg> data) {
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
            ViewHolder holder = null;
            // A new cell is inflated only when no recycled view is offered. Its ViewHolder is kept
            // in the view's tag so a reused view skips the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_bg, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // With an empty or null list the cell is returned without an image or listeners.
            if (data == null || data.size() == 0) return convertView;
            ImageLoader.getInstance().displayImage(data.get(position).getImgUrl(),holder.ivBg);

            // The listener is set again on every call, so a recycled cell always captures the
            // current position rather than the one it first showed.
            holder.rlShareBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChooseBgActivity.this,ShareActivity.class);
                    intent.putExtra("lizhiyuid",lizhiyuid);
                    intent.putExtra("imgid",data.get(position).getId());
                    intent.putExtra("imgUrl",data.get(position).getImgUrl());
                    // The content extra is copied from the intent that opened this screen, without
                    // change.
                    intent.putExtra("content",getIntent().getStringExtra("content"));
                    startActivity(intent);
                    // Finishing here means pressing back in ShareActivity does not come back to
                    // this picker.
                    finish();
                }
            });

            // The check icon starts the same ShareActivity with the same extras as the share area.
            holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChooseBgActivity.this,ShareActivity.class);
                    intent.putExtra("lizhiyuid",lizhiyuid);
                    intent.putExtra("imgid",data.get(position).getId());
                    intent.putExtra("imgUrl",data.get(position).getImgUrl());
                    intent.putExtra("content", getIntent().getStringExtra("content"));
                    startActivity(intent);
                    finish();
                }
            });


            return convertView;
        }

        /**
         * Binding happens once per inflated cell, in the constructor.
         */
        class ViewHolder {

            @Bind(R.id.iv_bg)
            ImageView ivBg;
            @Bind(R.id.iv_check)
            ImageView ivCheck;
            @Bind(R.id.rl_share_bg)
            RelativeLayout rlShareBg;

            ViewHolder(View v){
                ButterKnife.bind(this,v);
            }
        }
    }
}
