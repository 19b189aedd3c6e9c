/*
 * Shows one message for the signed-in user, fetched from the server when the screen opens.
 * onCreate binds the views and then calls initData, which sets up the toolbar back arrow and title
 * and starts the GET request. It then calls bindListener, which makes the back arrow close the
 * screen. The reply's type decides whether the result appears as text in the message view or is
 * loaded as an image into the image view, and the other of the two is hidden.
 */
package com.tornetec.android.ui.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.index.ShowMessage;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShowMessageActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.tv_img)
    ImageView mTvImg;

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarTitle.setVisibility(View.VISIBLE);

        showMessageDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after the base class is created and before initData and
        // bindListener, because both use the bound fields and would otherwise meet null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow has this listener, and any other id falls through the switch with no
        // effect.
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    /**
     * A progress dialog opens before the request, and whichever callback runs, success or error,
     * closes it first.
     */
    private void showMessageDialog() {
        showDialog("正在获取活动信息");
        // The request path ends with the current user's id, taken from the user info stored in the
        // application.
        getDataFromServer(
                Request.Method.GET,   //请求方式
                "http://app.learnhub.example/app/v1.0/show_message/" + ATTApplication.getInstance().getUserInfo().getId(),            //请求路径
                ShowMessage.class,       //response类的字节码
                new Response.Listener<ShowMessage>() {  //请求成功的监听
                    @Override
                    public void onResponse(ShowMessage response) {
                        hideProgress();
                        // A reply whose status is not exactly "ok" leaves the screen unchanged,
                        // with the progress already hidden. For example, type 0 with result "hi"
                        // puts "hi" in the text view and hides the image. Any other type treats
                        // the result as an image address for ImageLoader and hides the text.
                        if("ok".equals(response.getStatus())){
                            if(response.getType() == 0){
                                mToolbarTitle.setText(response.getTitle());
                                mTvMessage.setText(response.getResult());
                                mTvMessage.setVisibility(View.VISIBLE);
                                mTvImg.setVisibility(View.GONE);
                            }else{
                                mToolbarTitle.setText(response.getTitle());
                                ImageLoader.getInstance().displayImage(response.getResult(),mTvImg);
                                mTvMessage.setVisibility(View.GONE);
                                mTvImg.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, new Response.ErrorListener() { //请求失败的监听
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the progress is hidden and a short toast reports that the message
                // could not be fetched.
                hideProgress();
                showToast("获取活动信息失败");
            }
        });
    }

}
