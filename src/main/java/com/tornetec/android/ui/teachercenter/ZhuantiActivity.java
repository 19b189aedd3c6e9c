package com.tornetec.android.ui.teachercenter;

import com.tornetec.android.net.ServerUrl;

/**
 * The teacher's own topics, listed as QingdanActivity lists the study lists.
 */
public class ZhuantiActivity extends QingdanActivity {

    @Override
    protected String getListTitle() {
        return "我的专题";
    }

    @Override
    protected String getListUrl() {
        return ServerUrl.URL_MY_SPECIAL_LIST;
    }
}
