/*
 * Lets the user edit a single text value and hand it back to the caller. initData fills the edit
 * field from the content extra and keeps the requesttype extra. Pressing the right toolbar text
 * returns the trimmed text and that same requesttype with result code 101. The left icon closes
 * the screen without setting a result.
 */
package com.tornetec.android.ui.center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;

public class UpdateInfoActivity extends BaseActivity implements View.OnClickListener {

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

    @Bind(R.id.tv_update_info)
    EditText tvUpdateInfo;
    /**
     * This value is copied from the launching intent and echoed back unchanged, so the caller can
     * tell which value was edited. It is 0 when the extra is missing.
     */
    private int requesttype;
    /**
     * These are values a caller can pass as requesttype; this class only carries the number
     * through.
     */
    public static final int NICKNAME = 1;
    public static final int SEX = 2;
    public static final int SCHOOL = 3;
    public static final int GRADE = 4;
    public static final int BIRTHDAY = 5;
    public static final int CITY = 6;
    public static final int PHONE = 7;

    @Override
    public void bindListener() {
        toolbarRightText.setOnClickListener(this);
        toolbarLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        toolbarRightText.setText("确定");
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarLeft.setImageResource(R.drawable.ic_back);
        toolbarLeft.setVisibility(View.VISIBLE);
        Intent intent = getIntent();

        // The field starts with the caller's current value, so an unchanged confirm returns the
        // same text, trimmed.
        tvUpdateInfo.setText(intent.getStringExtra("content"));
        requesttype = intent.getIntExtra("requesttype", 0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updateinfo;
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
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right_text:
                Intent intent = new Intent();
                // Text is trimmed before it is returned, so "  abc " comes back as "abc".
                intent.putExtra("content", tvUpdateInfo.getText().toString().trim());
                intent.putExtra("requesttype", requesttype);
                // The caller reads code 101 in onActivityResult. Leaving through the left icon
                // sets no result, so the caller receives RESULT_CANCELED.
                setResult(101, intent);
                finish();

                break;

            default:
                break;
        }
    }
}
