/*
 * Shows ten medal slots for the user held by ATTApplication, filled from one server request
 * started while the screen is created. onCreate inflates the layout, binds the views, then runs
 * initData, which sets up the toolbar and calls getMedalList. getMedalList sends the user's id and
 * userguid and, when the status is ok, passes each result object to onGetMedal. onGetMedal picks
 * the slot by the item's id and writes its name, level, description and numbers into text views
 * and a progress bar. The toolbar's left arrow is the only click handled, and it closes the
 * screen.
 */
package com.tornetec.android.ui.center;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener. onClick tells clicks apart by view id, and only the left toolbar
 * image is registered.
 */
public class XunzhangActivity extends BaseActivity implements View.OnClickListener {

    /**
     * mToolbarLeft serves as the back button and mToolbarTitle carries the heading, since initData
     * blanks the action bar's own title.
     */
    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    /**
     * Slot 1 of ten matching groups: name, level, description, progress and total as text, plus a
     * bar whose max and position follow the total and progress numbers. The suffix n ties every
     * view in a group to medal id n in onGetMedal.
     */
    @Bind(R.id.tv_medal_name_1)
    TextView tvMedalName1;
    @Bind(R.id.tv_medal_level_1)
    TextView tvMedalLevel1;
    @Bind(R.id.tv_medal_content_1)
    TextView tvMedalContent1;
    @Bind(R.id.tv_medal_progress_1)
    TextView tvMedalProgress1;
    @Bind(R.id.tv_medal_total_1)
    TextView tvMedalTotal1;
    @Bind(R.id.progress_bar_medal_1)
    ProgressBar progressBarMedal1;
    @Bind(R.id.tv_medal_name_2)
    TextView tvMedalName2;
    @Bind(R.id.tv_medal_level_2)
    TextView tvMedalLevel2;
    @Bind(R.id.tv_medal_content_2)
    TextView tvMedalContent2;
    @Bind(R.id.tv_medal_progress_2)
    TextView tvMedalProgress2;
    @Bind(R.id.tv_medal_total_2)
    TextView tvMedalTotal2;
    @Bind(R.id.progress_bar_medal_2)
    ProgressBar progressBarMedal2;
    @Bind(R.id.tv_medal_name_3)
    TextView tvMedalName3;
    @Bind(R.id.tv_medal_level_3)
    TextView tvMedalLevel3;
    @Bind(R.id.tv_medal_content_3)
    TextView tvMedalContent3;
    @Bind(R.id.tv_medal_progress_3)
    TextView tvMedalProgress3;
    @Bind(R.id.tv_medal_total_3)
    TextView tvMedalTotal3;
    @Bind(R.id.progress_bar_medal_3)
    ProgressBar progressBarMedal3;
    @Bind(R.id.tv_medal_name_4)
    TextView tvMedalName4;
    @Bind(R.id.tv_medal_level_4)
    TextView tvMedalLevel4;
    @Bind(R.id.tv_medal_content_4)
    TextView tvMedalContent4;
    @Bind(R.id.tv_medal_progress_4)
    TextView tvMedalProgress4;
    @Bind(R.id.tv_medal_total_4)
    TextView tvMedalTotal4;
    @Bind(R.id.progress_bar_medal_4)
    ProgressBar progressBarMedal4;
    @Bind(R.id.tv_medal_name_5)
    TextView tvMedalName5;
    @Bind(R.id.tv_medal_level_5)
    TextView tvMedalLevel5;
    @Bind(R.id.tv_medal_content_5)
    TextView tvMedalContent5;
    @Bind(R.id.tv_medal_progress_5)
    TextView tvMedalProgress5;
    @Bind(R.id.tv_medal_total_5)
    TextView tvMedalTotal5;
    @Bind(R.id.progress_bar_medal_5)
    ProgressBar progressBarMedal5;
    @Bind(R.id.tv_medal_name_6)
    TextView tvMedalName6;
    @Bind(R.id.tv_medal_level_6)
    TextView tvMedalLevel6;
    @Bind(R.id.tv_medal_content_6)
    TextView tvMedalContent6;
    @Bind(R.id.tv_medal_progress_6)
    TextView tvMedalProgress6;
    @Bind(R.id.tv_medal_total_6)
    TextView tvMedalTotal6;
    @Bind(R.id.progress_bar_medal_6)
    ProgressBar progressBarMedal6;
    @Bind(R.id.tv_medal_name_7)
    TextView tvMedalName7;
    @Bind(R.id.tv_medal_level_7)
    TextView tvMedalLevel7;
    @Bind(R.id.tv_medal_content_7)
    TextView tvMedalContent7;
    @Bind(R.id.tv_medal_progress_7)
    TextView tvMedalProgress7;
    @Bind(R.id.tv_medal_total_7)
    TextView tvMedalTotal7;
    @Bind(R.id.progress_bar_medal_7)
    ProgressBar progressBarMedal7;
    @Bind(R.id.tv_medal_name_8)
    TextView tvMedalName8;
    @Bind(R.id.tv_medal_level_8)
    TextView tvMedalLevel8;
    @Bind(R.id.tv_medal_content_8)
    TextView tvMedalContent8;
    @Bind(R.id.tv_medal_progress_8)
    TextView tvMedalProgress8;
    @Bind(R.id.tv_medal_total_8)
    TextView tvMedalTotal8;
    @Bind(R.id.progress_bar_medal_8)
    ProgressBar progressBarMedal8;
    @Bind(R.id.tv_medal_name_9)
    TextView tvMedalName9;
    @Bind(R.id.tv_medal_level_9)
    TextView tvMedalLevel9;
    @Bind(R.id.tv_medal_content_9)
    TextView tvMedalContent9;
    @Bind(R.id.tv_medal_progress_9)
    TextView tvMedalProgress9;
    @Bind(R.id.tv_medal_total_9)
    TextView tvMedalTotal9;
    @Bind(R.id.progress_bar_medal_9)
    ProgressBar progressBarMedal9;
    @Bind(R.id.tv_medal_name_10)
    TextView tvMedalName10;
    @Bind(R.id.tv_medal_level_10)
    TextView tvMedalLevel10;
    @Bind(R.id.tv_medal_content_10)
    TextView tvMedalContent10;
    @Bind(R.id.tv_medal_progress_10)
    TextView tvMedalProgress10;
    @Bind(R.id.tv_medal_total_10)
    TextView tvMedalTotal10;
    @Bind(R.id.progress_bar_medal_10)
    ProgressBar progressBarMedal10;
    @Bind(R.id.activity_xunzhang)
    LinearLayout activityXunzhang;

    /**
     * The order matters. setContentView must run before ButterKnife.bind, or the required lookups
     * find no views and throw. bind must run before initData and bindListener, which touch
     * mToolbarTitle, mToolbarLeft and mToolbar and would otherwise hit null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunzhang);
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    /**
     * Runs after initData, so the medal request has already been sent by the time the back click
     * handler is attached.
     */
    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
    }

    /**
     * Sets up the toolbar before starting the load. setTitle("") comes before setSupportActionBar
     * so the toolbar takes up an empty activity title, and only the text in mToolbarTitle shows as
     * the heading.
     */
    @Override
    public void initData() {
        mToolbarTitle.setText("我的勋章");
        setTitle("");
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        setSupportActionBar(mToolbar);

        // The request starts here. The slots keep the layout's own contents until a response
        // arrives, and keep them if the request fails or no item carries their id.
        getMedalList();
    }

    /**
     * Builds a JSON body with the user's id and userguid and hands it to getDataFromServer
     * together with a success callback and an error callback.
     */
    private void getMedalList(){
        String url = "http://app.example/app/v1.0/my_medal_list/";
        JSONObject paramsJson = new JSONObject();
        // If a put throws, the exception is only printed, and the request still goes out with
        // whichever fields were added before it.
        try {
            paramsJson.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            paramsJson.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, paramsJson, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d("getMedalList.onResponse:" + response);
                // optString returns an empty string for a missing status, so a response without
                // one counts as a failure. It then toasts the message field, which is also empty
                // when absent.
                if(!"ok".equals(response.optString("status"))){
                    showToast(response.optString("message"));
                }else{
                    // A missing or non-array results leaves every slot as laid out. Items are
                    // applied in array order, so when two items share an id, the later one's
                    // values stay on screen.
                    JSONArray array = response.optJSONArray("results");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i ++){
                            onGetMedal(array.optJSONObject(i));
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged: nothing is shown to the user and the slots keep whatever
                // they already held.
                Logger.d("getMedalList.onErrorResponse:" + error);
            }
        });
    }

    // Fills the medal slot whose number matches the item's "id"; other ids are ignored.
    private void onGetMedal(JSONObject array){

        // optInt returns 0 for a missing or non-numeric id, which matches no case, so such items
        // change nothing. Ids 1 to 10 each map to the slot with the same number.
        int id = array.optInt("id");
        switch (id){
            case 1:
                tvMedalName1.setText(array.optString("name"));
                tvMedalLevel1.setText(array.optString("user_level"));
                // progress and total are shown as the item's raw strings. For example, total 20
                // and progress 7 read as 7 and 20 in the text views, while the bar uses the same
                // keys read as ints.
                tvMedalProgress1.setText(array.optString("progress"));
                tvMedalTotal1.setText(array.optString("total"));
                tvMedalContent1.setText(array.optString("desc"));
                // setMax comes before setProgress because ProgressBar clamps progress to the
                // current max. With progress 150 and total 200, setting progress first against an
                // earlier max of 100 would stick at 100; this order gives 150 of 200, three
                // quarters full. A missing total gives max 0 and an empty bar.
                progressBarMedal1.setMax(array.optInt("total"));
                progressBarMedal1.setProgress(array.optInt("progress"));
                break;
            case 2:
                tvMedalName2.setText(array.optString("name"));
                tvMedalLevel2.setText(array.optString("user_level"));
                tvMedalProgress2.setText(array.optString("progress"));
                tvMedalTotal2.setText(array.optString("total"));
                tvMedalContent2.setText(array.optString("desc"));
                progressBarMedal2.setMax(array.optInt("total"));
                progressBarMedal2.setProgress(array.optInt("progress"));
                break;
            case 3:
                tvMedalName3.setText(array.optString("name"));
                tvMedalLevel3.setText(array.optString("user_level"));
                tvMedalProgress3.setText(array.optString("progress"));
                tvMedalTotal3.setText(array.optString("total"));
                tvMedalContent3.setText(array.optString("desc"));
                progressBarMedal3.setMax(array.optInt("total"));
                progressBarMedal3.setProgress(array.optInt("progress"));
                break;
            case 4:
                tvMedalName4.setText(array.optString("name"));
                tvMedalLevel4.setText(array.optString("user_level"));
                tvMedalProgress4.setText(array.optString("progress"));
                tvMedalTotal4.setText(array.optString("total"));
                tvMedalContent4.setText(array.optString("desc"));
                progressBarMedal4.setMax(array.optInt("total"));
                progressBarMedal4.setProgress(array.optInt("progress"));
                break;
            case 5:
                tvMedalName5.setText(array.optString("name"));
                tvMedalLevel5.setText(array.optString("user_level"));
                tvMedalProgress5.setText(array.optString("progress"));
                tvMedalTotal5.setText(array.optString("total"));
                tvMedalContent5.setText(array.optString("desc"));
                progressBarMedal5.setMax(array.optInt("total"));
                progressBarMedal5.setProgress(array.optInt("progress"));
                break;
            case 6:
                tvMedalName6.setText(array.optString("name"));
                tvMedalLevel6.setText(array.optString("user_level"));
                tvMedalProgress6.setText(array.optString("progress"));
                tvMedalTotal6.setText(array.optString("total"));
                tvMedalContent6.setText(array.optString("desc"));
                progressBarMedal6.setMax(array.optInt("total"));
                progressBarMedal6.setProgress(array.optInt("progress"));
                break;
            case 7:
                tvMedalName7.setText(array.optString("name"));
                tvMedalLevel7.setText(array.optString("user_level"));
                tvMedalProgress7.setText(array.optString("progress"));
                tvMedalTotal7.setText(array.optString("total"));
                tvMedalContent7.setText(array.optString("desc"));
                progressBarMedal7.setMax(array.optInt("total"));
                progressBarMedal7.setProgress(array.optInt("progress"));
                break;
            case 8:
                tvMedalName8.setText(array.optString("name"));
                tvMedalLevel8.setText(array.optString("user_level"));
                tvMedalProgress8.setText(array.optString("progress"));
                tvMedalTotal8.setText(array.optString("total"));
                tvMedalContent8.setText(array.optString("desc"));
                progressBarMedal8.setMax(array.optInt("total"));
                progressBarMedal8.setProgress(array.optInt("progress"));
                break;
            case 9:
                tvMedalName9.setText(array.optString("name"));
                tvMedalLevel9.setText(array.optString("user_level"));
                tvMedalProgress9.setText(array.optString("progress"));
                tvMedalTotal9.setText(array.optString("total"));
                tvMedalContent9.setText(array.optString("desc"));
                progressBarMedal9.setMax(array.optInt("total"));
                progressBarMedal9.setProgress(array.optInt("progress"));
                break;
            case 10:
                tvMedalName10.setText(array.optString("name"));
                tvMedalLevel10.setText(array.optString("user_level"));
                tvMedalProgress10.setText(array.optString("progress"));
                tvMedalTotal10.setText(array.optString("total"));
                tvMedalContent10.setText(array.optString("desc"));
                progressBarMedal10.setMax(array.optInt("total"));
                progressBarMedal10.setProgress(array.optInt("progress"));
                break;
        }
    }

    /**
     * Returns the same layout that onCreate inflates directly, so the two must be kept in step if
     * the layout changes.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_xunzhang;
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
