/*
 * A screen with a toolbar and a WebView. onCreate looks up the three views, then initData fills
 * the title and back icon from the intent and loads the page, and bindListener makes the back icon
 * close the screen.
 */
package com.tornetec.android.ui.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;

/**
 * Shows the web page of extra "url" with extra "title" in the toolbar.
 */
public class HTMLActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mToolbarLeft;
    private TextView mToolbarTitle;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarLeft = (ImageView) findViewById(R.id.toolbar_left);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mWebView = (WebView) findViewById(R.id.web_view);
        // initData uses all three views, so it has to run after the lookups.
        initData();
        bindListener();
    }

    @Override
    public void initData() {
        // If the title extra is missing, getStringExtra returns null and the title shows as empty
        // text.
        mToolbarTitle.setText(getIntent().getStringExtra("title"));
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        // Without this setting, scripts on the loaded pages do not run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView instead of a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon always finishes the screen; it does not step back through the
            // WebView's history.
            case R.id.toolbar_left:
                finish();
                break;
        }
    }
}
