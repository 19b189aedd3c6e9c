package com.tornetec.android.ui.teachercenter;

import com.tornetec.android.net.ServerUrl;

/**
 * The teacher's own test papers, listed as QingdanActivity lists the study lists.
 */
public class ShijuanActivity extends QingdanActivity {

    @Override
    protected String getListTitle() {
        return "我的试卷";
    }

    @Override
    protected String getListUrl() {
        return ServerUrl.URL_MY_TEST_PAPER;
    }
}
