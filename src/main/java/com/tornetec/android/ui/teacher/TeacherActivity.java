/*
 * Shows a teacher's profile screen. It reads a teacher id from the launching intent, puts three
 * list fragments into three stacked containers with only one visible at a time, and fetches the
 * teacher's subscribe details from the server. A radio group switches between the containers by
 * toggling their visibility, so all three fragments stay attached. When the response arrives, the
 * header views are filled in, and each of the three item lists is converted to its own model type
 * and posted on the default EventBus with the value 2, which is the value every fragment gets
 * through setCursor.
 */
package com.tornetec.android.ui.teacher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.event.QuestionEvent;
import com.tornetec.android.event.SpecialEvent;
import com.tornetec.android.event.StudyListEvent;
import com.tornetec.android.model.ItemGoodProblem;
import com.tornetec.android.model.ItemGoodSpecial;
import com.tornetec.android.model.ItemGoodStudyList;
import com.tornetec.android.model.index.Latest;
import com.tornetec.android.model.question.QuestionItem;
import com.tornetec.android.model.teacher.SubscribeDetail;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.fragment.GoodQuestionFragment;
import com.tornetec.android.ui.fragment.GoodSepcialFragment;
import com.tornetec.android.ui.fragment.StudyListFragment;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private because TeacherActivity$$ViewBinder writes them directly.
     * They stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.rb_zhen)
    RadioButton rbZhen;
    @Bind(R.id.rb_zhuan)
    RadioButton rbZhuan;
    @Bind(R.id.rb_qing)
    RadioButton rbQing;
    @Bind(R.id.ll_1)
    LinearLayout ll1;
    @Bind(R.id.ll_2)
    LinearLayout ll2;
    @Bind(R.id.ll_3)
    LinearLayout ll3;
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
    @Bind(R.id.activity_teacher)
    LinearLayout activityTeacher;
    @Bind(R.id.rg_teacher)
    RadioGroup rgTeacher;
    @Bind(R.id.tv_class_num)
    TextView tvClassNum;
    @Bind(R.id.tv_fans_num)
    TextView tvFansNum;

    @Bind(R.id.sdv_teacher_avatar)
    SimpleDraweeView sdvTeacherAvatar;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.imageView6)
    ImageView imageView6;
    /**
     * Comes from the intent's "id" extra. It is 0 when the extra is absent, and that 0 is still
     * appended to the request URL.
     */
    private int teacherid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        teacherid = intent.getIntExtra("id", 0);
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("老师");
        toolbarTitle.setVisibility(View.VISIBLE);
        // The cursor value 2 given to each fragment matches the first argument of the events
        // posted by the three onGet methods below.
        List<Fragment> fragmentList = new ArrayList<>();
        GoodQuestionFragment goodQuestionFragment = new GoodQuestionFragment();
        goodQuestionFragment.setCursor(2);
        GoodSepcialFragment goodSepcialFragment = new GoodSepcialFragment();
        goodSepcialFragment.setCursor(2);
        StudyListFragment studyListFragment = new StudyListFragment();
        studyListFragment.setCursor(2);
        fragmentList.add(goodQuestionFragment);
        fragmentList.add(goodSepcialFragment);
        fragmentList.add(studyListFragment);
        // These lines alone set what shows first, matching the first radio tab, because the check
        // listener reacts only to later changes.
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each fragment goes into its own container in a separate transaction, and replace removes
        // any fragment already held by that container before adding the new one.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ll_1, fragmentList.get(0));
        fragmentTransaction.commit();
        FragmentTransaction fragmentTransaction2 = fragmentManager.beginTransaction();
        fragmentTransaction2.replace(R.id.ll_2, fragmentList.get(1));
        fragmentTransaction2.commit();
        FragmentTransaction fragmentTransaction3 = fragmentManager.beginTransaction();
        fragmentTransaction3.replace(R.id.ll_3, fragmentList.get(2));
        fragmentTransaction3.commit();
        rgTeacher.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A tab switch changes only visibility; fragments are never re-created or
                // detached. An id other than the three radio buttons matches no case and leaves
                // the current visibility as it is.
                switch (checkedId){
                    case R.id.rb_zhen:
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.GONE);
                        ll3.setVisibility(View.GONE);
                        break;
                    case R.id.rb_zhuan:
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.GONE);
                        break;
                    case R.id.rb_qing:
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.GONE);
                        ll3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The teacher id is the last path segment: id 15 gives a URL ending in
        // /get_subscribe_detail/15.
        String url = "http://app.example/app/v1.0/get_subscribe_detail/"+teacherid;
        showDialog("正在获取订阅信息");
        // The response is parsed into SubscribeDetail. Both listeners call hideProgress first, so
        // the dialog from showDialog is dismissed on success and on failure alike.
        getDataFromServer(Request.Method.GET, url, SubscribeDetail.class, new Response.Listener<SubscribeDetail>() {
            @Override
            public void onResponse(SubscribeDetail subscribeDetail) {
                hideProgress();
                Latest latest = subscribeDetail.getLatest();
                // Concatenating "" turns each value into a String for setText. If a getter returns
                // an int, passing it bare would pick the setText(int) overload, which reads the
                // number as a string resource id.
                tvClassNum.setText(latest.getClass_num()+"");
                tvFansNum.setText(latest.getFans_num()+"");
                tvTeacherName.setText(latest.getTeacher());
                sdvTeacherAvatar.setImageURI(Uri.parse(latest.getHead()));
                onGetGoodQuestion(latest.getQuestionList());
                onGetGoodSpecial(latest.getSpecialList());
                onGetGoodStudyList(latest.getStudyLists());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgress();
                showToast("网络错误");
            }
        });
    }

    /**
     * Copies id, title, author, view, point, time and status into ItemGoodStudyList objects and
     * posts them in a StudyListEvent tagged 2. An empty list still posts an event with an empty
     * list, while a null list throws in the for-each before anything is posted.
     */
    public void onGetGoodStudyList(List<QuestionItem> goodstudylists) {
        List<ItemGoodStudyList> itemGoodStudyLists = new ArrayList<>();
        for (QuestionItem question : goodstudylists) {
            Log.i("HomePageFragment", question.getTitle());
            itemGoodStudyLists.add(new ItemGoodStudyList(question.getId(), question.getTitle(), question.getAuthor(), question.getView(), question.getPoint(),question.getTime(),question.getStatus()));
        }
        EventBus.getDefault().post(new StudyListEvent(2,itemGoodStudyLists));
    }

    /**
     * Does the same conversion as onGetGoodStudyList with the same seven fields, but builds
     * ItemGoodSpecial objects and posts them as a SpecialEvent tagged 2.
     */
    public void onGetGoodSpecial(List<QuestionItem> goodspecials) {
        List<ItemGoodSpecial> itemGoodSpecials = new ArrayList<>();
        for (QuestionItem question : goodspecials) {
            Log.i("HomePageFragment", question.getTitle());
            itemGoodSpecials.add(new ItemGoodSpecial(question.getId(), question.getTitle(), question.getAuthor(), question.getView(), question.getPoint(),question.getTime(),question.getStatus()));
        }
        EventBus.getDefault().post(new SpecialEvent(2,itemGoodSpecials));
    }

    /**
     * Unlike the other two converters, this one copies the image URL and drops time and status. It
     * builds ItemGoodProblem from id, image URL, title, author, view and point, then posts a
     * QuestionEvent tagged 2.
     */
    public void onGetGoodQuestion(List<QuestionItem> goodquestions) {
        List<ItemGoodProblem> itemGoodProblems = new ArrayList<>();
        for (QuestionItem question : goodquestions) {
            Log.i("HomePageFragment", question.getTitle());
            itemGoodProblems.add(new ItemGoodProblem(question.getId(), question.getImgUrl(), question.getTitle(), question.getAuthor(), question.getView(), question.getPoint()));
        }
        EventBus.getDefault().post(new QuestionEvent(2,itemGoodProblems));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, which sets icons, text and listeners on them;
        // calling initData first would hit null fields.
        ButterKnife.bind(this);
        initData();
        bindListener();

    }

    @Override
    public void onClick(View v) {
        // Only toolbarLeft is registered with this listener, so its case closes the screen and any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }
}
