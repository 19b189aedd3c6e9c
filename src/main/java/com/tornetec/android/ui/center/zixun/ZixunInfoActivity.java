/*
 * Shows one news article: it reads an article id from the launching intent, requests that article
 * with a GET, and fills a title view, a time view and a web view from the JSON reply. onCreate
 * binds the views first, then initData sets up the toolbar and starts the request, then
 * bindListener wires the back button. Both later steps dereference bound fields, so binding must
 * come first. A network failure only shows a toast.
 */
package com.tornetec.android.ui.center.zixun;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ZixunInfoActivity extends BaseActivity implements View.OnClickListener {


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
    @Bind(R.id.tv_zixun_title)
    TextView tvZixunTitle;
    @Bind(R.id.tv_zixun_time)
    TextView tvZixunTime;
    @Bind(R.id.web_view)
    WebView webView;

    private int news_id;

    @Override
    public void bindListener() {
        this.toolbarLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        this.toolbarLeft.setImageResource(R.drawable.back);
        this.toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("高考资讯");
        getArticleInfo();

    }

    private void getArticleInfo() {
        // When the intent carries no news_id extra, the id defaults to 0 and the request is still
        // sent for that id.
        news_id = getIntent().getIntExtra("news_id", 0);
        getDataFromServer(Request.Method.GET, "http://app.example/app/v1.0/articles/"+news_id , JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The views are filled only when status equals ok; any other reply leaves them
                // unchanged with no message, unlike the error path below.
                if("ok".equals(response.optString("status"))) {

                    tvZixunTitle.setText(response.optJSONObject("result").optString("title"));
                    tvZixunTime.setText(response.optJSONObject("result").optString("time"));
                    String data = response.optJSONObject("result").optString("content");
                    // The content string is loaded as HTML in utf-8; with a null base URL,
                    // relative links and images in it have no host to resolve against.
                    webView.loadDataWithBaseURL(null,data,"text/html","utf-8",null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("网络错误，请稍后重试");
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zixun_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_left:
                finish();
                break;
        }
    }
}
