package com.tornetec.android.ui.center;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.fragment.ZixunFragment;

/**
 * The articles (高考资讯): hosts a ZixunFragment and loads its first page.
 */
public class ZixunActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mToolbarLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarLeft = (ImageView) findViewById(R.id.toolbar_left);
        initData();
        bindListener();
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("高考资讯");
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        // The fragment is declared in the layout, so its list view exists once the layout is set.
        ((ZixunFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_zixun)).getInfo(0);
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zixun;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }
}
