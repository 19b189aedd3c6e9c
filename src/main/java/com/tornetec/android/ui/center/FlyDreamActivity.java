/*
 * Lets the user pick a college on a scrolling wheel and, after confirming, sends that choice to
 * the server as a light-up request. On creation the layout is bound, the toolbar is set up and the
 * college names are read from a GBK-encoded asset. The names are split on spaces and loaded into a
 * LoopView centred in a container. The chosen name sits in the college field, which the wheel's
 * callback updates and which starts from the stored user info when that name is in the list.
 * Tapping the fly-dream area opens a confirm dialog, and its confirm button posts the choice; a
 * "200" reply updates the cached user info.
 */
package com.tornetec.android.ui.center;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.views.loopview.LoopView;
import com.tornetec.android.views.loopview.OnItemSelectedListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.orhanobut.logger.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FlyDreamActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rl_loop_view)
    RelativeLayout mRlLoopView;
    @Bind(R.id.ll_fly_dream)
    LinearLayout mLlFlyDream;

    /**
     * Currently chosen college name. It stays null until the wheel reports a selection or initData
     * finds the stored college in the list, and onClick refuses to open the dialog while it is
     * empty.
     */
    String college;
    List<String> collegeList;
    RelativeLayout.LayoutParams layoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fly_dream);
        // Binding has to come first, because initData and bindListener both use the bound view
        // fields.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
        mLlFlyDream.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mToolbarTitle.setText("点亮梦想");
        // 使Toolbar取代ActionBar
        setTitle("");
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        setSupportActionBar(mToolbar);

        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置当前控件布局的相对位置
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        //实例化对象
        final LoopView loopView = new LoopView(this);
        //设置回调
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index refers to the same collegeList that is passed to setItems below.
                college = collegeList.get(index);
            }
        });

        collegeList = getCollegeList();
        loopView.setItems(collegeList);
        // A college_ok of 0 only moves the wheel to the first entry and leaves college unset, so
        // it stays null until the wheel's callback fires.
        if (ATTApplication.getInstance().getUserInfo().getCollege_ok() == 0) {
            loopView.setInitPosition(0);
        } else {
            String clg = ATTApplication.getInstance().getUserInfo().getCollege();
            // There is no break, so if the stored name appears twice the last match sets the
            // position. If it is not found, college stays null and the wheel keeps its default
            // position.
            for (int i = 0; i < collegeList.size(); i++) {
                if (collegeList.get(i).equals(clg)) {
                    college = clg;
                    loopView.setInitPosition(i);
                }
            }
        }
        loopView.setTextSize(14);
        mRlLoopView.addView(loopView, layoutParams);
    }

    private void NormalDialogStyleOne(String content, final int is_light_up) {
        final BaseAnimatorSet mBasIn = new BounceTopEnter();
        final BaseAnimatorSet mBasOut = new ZoomOutBottomExit();
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(content)
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();

        // The first listener only closes the dialog. The second one sends the choice with
        // is_light_up and then closes it.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // college is read when the button is tapped, so it holds the wheel's
                        // selection at that moment rather than when the dialog opened.
                        setMyCollege(college, is_light_up);
                        dialog.dismiss();
                    }
                });
    }

    private List<String> getCollegeList() {
        String college = getFromAssets("college.txt");
        college = StringUtils.replace2Blank(college);
        // split(" ") keeps empty inner entries and drops trailing ones, so "A  B " gives A, an
        // empty entry and B.
        String[] colleges = college.split(" ");
        List<String> collegeList = new ArrayList<String>();
        for (String i : colleges) {
            collegeList.add(i);
        }
        return collegeList;
    }

    public String getFromAssets(String fileName) {
        String result = "";
        InputStream in = null;
        try {
            in = getResources().getAssets().open(fileName);
            // available() is taken as the whole asset length, and a single read fills the buffer.
            // Any exception is printed and result keeps its initial value.
            int lenght = in.available();
            byte[] buffer = new byte[lenght];
            in.read(buffer);
            result = new String(buffer, "GBK");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.d("getFromAssets:\n" + result);
        return result;
    }

    /**
     * Posts the user's id and guid, the college name and the flag as JSON to my_college, and
     * parses the reply into a CommentList.
     */
    private void setMyCollege(final String college_name, final int is_light_up) {
        String url = "https://app.service.example/app/v1.0/my_college/";
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("college_name", college_name);
            params.put("is_light_up", is_light_up);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer(url, params, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                Logger.d("setMyCollege.onResponse:" + response);
                // Only the status "200" updates the cached user info, so a later visit starts the
                // wheel at this college. Any other status shows the server's message, and network
                // errors are only logged.
                if (response.getStatus().equals("200")) {
                    ATTApplication.getInstance().getUserInfo().setCollege(college_name);
                    ATTApplication.getInstance().getUserInfo().setCollege_ok(is_light_up);
                    // A flag of 1 shows the light-up toast, and any other value shows the plain
                    // set toast. onClick always passes 1.
                    if(is_light_up==1)
                        showToast("点亮成功");
                    else
                        showToast("设置成功");
                } else {
                    showToast(response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.d("setMyCollege.onErrorResponse:" + volleyError);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fly_dream;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fly_dream:
                // A null or empty college shows the "未选择大学" toast and no dialog.
                if (!StringUtils.isEmpty(college))
                    NormalDialogStyleOne("是否点亮" + college + "?\n(点亮大学需要1000积分)", 1);
                else
                    showToast("未选择大学");
                break;
            case R.id.toolbar_left:
                // The back arrow closes this screen.
                finish();
                break;
            default:
                break;
        }
    }
}
