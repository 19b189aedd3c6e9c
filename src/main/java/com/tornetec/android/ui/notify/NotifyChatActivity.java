/*
 * Shows the user's notifications in a list under a toolbar with a back button. onCreate binds the
 * views, initData sets up the toolbar and posts a request with the user's id and guid, and
 * bindListener makes the back icon finish the activity. When the server answers with status "ok",
 * the returned items replace the stored list and a new Adapter is set on the ListView. Any other
 * response, or an error, leaves the list as it was.
 */
package com.tornetec.android.ui.notify;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.notify.ItemNotify;
import com.tornetec.android.model.notify.NotifyList;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyChatActivity extends BaseActivity implements View.OnClickListener {

    private List<ItemNotify> itemNotifies;
    private Adapter adapter;
    @Bind(R.id.toolbar_left)
    ImageView toolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_notify_chat)
    ListView lvNotifyChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initData and bindListener, because both use the bound
        // toolbar views.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("通知");
        toolbarTitle.setVisibility(View.VISIBLE);
        getNewsNotifyList();
    }

    /**
     * 获取通知列表
     */
    private void getNewsNotifyList() {
        JSONObject data = new JSONObject();
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        try {
            // A JSONException is only printed, so the request is still sent with whatever fields
            // were put before it.
            data.put("user_id", userInfo.getId());
            data.put("userguid", userInfo.getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object built above is sent as the request data, and the response is parsed into
        // NotifyList.
        getDataFromServer("http://app.example/app/v1.0/news/", data, NotifyList.class, new Response.Listener<NotifyList>() {
            @Override
            public void onResponse(NotifyList response) {
                // Calling equals on the literal keeps a null status from throwing; any status
                // other than "ok" is ignored.
                if ("ok".equals(response.getStatus())) {
                    itemNotifies = response.getItemNotifies();
                    onGetNotifyList();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * 获取通知列表，适配数据
     */
    private void onGetNotifyList() {
        // A new adapter is created for each successful response rather than updating the old one,
        // so the list shows the latest item set.
        adapter = new Adapter(itemNotifies);
        lvNotifyChat.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_chat;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }


    /**
     * Row views are recycled through convertView, with the ViewHolder stored as the view's tag so
     * the two TextViews are looked up only when a row is first inflated.
     */
    class Adapter extends BaseAdapter {
        private List<ItemNotify> data;

        public Adapter(List<ItemNotify> itemNotifies) {
            this.data = itemNotifies;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflating with the parent but attachToRoot false gives the row the list's layout
                // params without adding it to the list.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // position indexes data directly and is always below getCount(), which returns
            // data.size().
            if (data != null && data.size() != 0) {
                holder.tvNotifyContent.setText(data.get(position).getContent());
                holder.tvNotifyDate.setText(data.get(position).getDate());
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_notify_date)
            TextView tvNotifyDate;
            @Bind(R.id.tv_notify_content)
            TextView tvNotifyContent;

            /**
             * Binds the two fields from the row view passed in, not from the activity.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
