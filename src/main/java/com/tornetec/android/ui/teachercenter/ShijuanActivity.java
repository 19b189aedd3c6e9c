package com.tornetec.android.ui.teachercenter;

import com.tornetec.android.net.ServerUrl;

/**
 * The teacher's own test papers, listed as ZhuantiActivity lists the topics.
 */
public class ShijuanActivity extends ZhuantiActivity {

    @Override
    protected String getListTitle() {
        return "我的试卷";
    }

    @Override
    protected String getListUrl() {
        return ServerUrl.URL_MY_TEST_PAPER;
    }
}
