/*
 * Home screen fragment: it inflates its layout, binds views, and sets up a toolbar, shortcut
 * buttons, a banner pager and three child list fragments whose containers are shown one at a time
 * by a radio group. onCreateView runs initData, which adds the child fragments and then starts
 * four server requests: one for banners and flags, three for lists. Each list response is turned
 * into item models and posted on the default EventBus. Banners become clickable images in a
 * ViewPager whose adapter reports an endless count. A Handler advances the pager every five
 * seconds, and updateCircle marks which of five dot views matches the current page.
 */
package com.tornetec.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.event.QuestionEvent;
import com.tornetec.android.event.SpecialEvent;
import com.tornetec.android.event.StudyListEvent;
import com.tornetec.android.model.ItemGoodProblem;
import com.tornetec.android.model.ItemGoodSpecial;
import com.tornetec.android.model.ItemGoodStudyList;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.index.Banner;
import com.tornetec.android.model.index.HomePageModel;
import com.tornetec.android.model.index.IndexGoodQuestion;
import com.tornetec.android.model.index.ShowMessage;
import com.tornetec.android.model.question.QuestionItem;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.center.QiandaoActivity;
import com.tornetec.android.ui.detaillist.DetailListActivity;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.exam.ExamMainActivity;
import com.tornetec.android.ui.main.ShowMessageActivity;
import com.tornetec.android.ui.mingshijiangke.MingshijiangkeActivity;
import com.tornetec.android.ui.notify.NotifyChatActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.search.SearchActivity;
import com.tornetec.android.ui.special.SpecialActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.ui.testpaper.TestPaperActivity;
import com.tornetec.android.ui.web.HTMLActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so a single onClick switch on view id serves every view
 * registered in bindListener.
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener {
  @Bind(R.id.toolbar_left)
  ImageView toolbarLeft;
  @Bind(R.id.toolbar_right_text)
  TextView toolbarRightText;
  @Bind(R.id.toolbar_right_img)
  ImageView toolbarRightImg;
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.vp_show_pic)
  ViewPager vpShowPic;
  @Bind(R.id.imageView)
  ImageView imageView;
  @Bind(R.id.ll_zhuanti)
  LinearLayout llZhuanti;
  @Bind(R.id.ll_qingdan)
  LinearLayout llQingdan;
  @Bind(R.id.ll_shijuan)
  LinearLayout llShijuan;
  @Bind(R.id.ll_ceshi)
  LinearLayout llCeshi;
  @Bind(R.id.ll_1)
  LinearLayout ll1;
  @Bind(R.id.iv_mingshizhuanti)
  ImageView ivMingshizhuanti;
  @Bind(R.id.rb_good_problem)
  RadioButton rbGoodProblem;
  @Bind(R.id.rb_good_special)
  RadioButton rbGoodSpecial;
  @Bind(R.id.rb_study_list)
  RadioButton rbStudyList;
  @Bind(R.id.main_fragment_radio_group)
  RadioGroup mainFragmentRadioGroup;
  @Bind(R.id.ll_good_problem)
  LinearLayout llGoodProblem;
  @Bind(R.id.ll_good_special)
  LinearLayout llGoodSpecial;
  @Bind(R.id.ll_study_list)
  LinearLayout llStudyList;
  @Bind(R.id.view_circle1)
  View viewCircle1;
  @Bind(R.id.view_circle2)
  View viewCircle2;
  @Bind(R.id.view_circle3)
  View viewCircle3;
  @Bind(R.id.view_circle4)
  View viewCircle4;
  @Bind(R.id.view_circle5)
  View viewCircle5;
  @Bind(R.id.toolbar_title)
  ImageView toolbarTitle;
  @Bind(R.id.textView2)
  TextView textView2;
  @Bind(R.id.imageView2)
  ImageView imageView2;
  @Bind(R.id.view_isnew)
  View viewIsnew;
  /**
   * Created in initData and each added to its own container; all three exist at once, and only
   * their containers' visibility changes.
   */
  GoodQuestionFragment goodQuestionFragment;
  GoodSepcialFragment goodSepcialFragment;
  StudyListFragment studyListFragment;

  /**
   * The what code of the Handler message that advances the banner pager by one page.
   */
  private final static int UPDATE_VIEWPAGER = 1;
  /**
   * Null until banners arrive, which makes updateCircle return early; after that only its length
   * is read, as the banner count used to wrap pager positions.
   */
  private ImageView[] imageViews = null;
  /**
   * Runs from onCreateView after initData, so the bound fields are already set; bound views not
   * listed here, such as the radio buttons and toolbar title, get no click listener from this
   * fragment.
   */
  @Override
  public void bindListener() {
    toolbarLeft.setOnClickListener(this);
    toolbarRightImg.setOnClickListener(this);
    llZhuanti.setOnClickListener(this);
    llQingdan.setOnClickListener(this);
    ivMingshizhuanti.setOnClickListener(this);
    llShijuan.setOnClickListener(this);
    llCeshi.setOnClickListener(this);
  }

  /**
   * Set from getChildFragmentManager at the start of initData, so the three list fragments are
   * nested inside this fragment.
   */
  FragmentManager manager=null;
  @Override
  public void initData() {
    manager=getChildFragmentManager();
    toolbarLeft.setImageResource(R.drawable.search1);
    toolbarLeft.setVisibility(View.VISIBLE);
    toolbarRightImg.setBackgroundResource(R.drawable.notify);
    toolbarRightImg.setVisibility(View.VISIBLE);
    List<Fragment> fragmentList = new ArrayList<>();
    goodQuestionFragment = new GoodQuestionFragment();
    goodQuestionFragment.setCursor(1);
    goodSepcialFragment = new GoodSepcialFragment();
    goodSepcialFragment.setCursor(1);
    studyListFragment = new StudyListFragment();
    studyListFragment.setCursor(1);
    fragmentList.add(goodQuestionFragment);
    fragmentList.add(goodSepcialFragment);
    fragmentList.add(studyListFragment);
    // The good-problem container starts visible and the other two gone, the same state the
    // rb_good_problem case below produces.
    llGoodProblem.setVisibility(View.VISIBLE);
    llGoodSpecial.setVisibility(View.GONE);
    llStudyList.setVisibility(View.GONE);

    // Each child fragment goes into its own container through a separate transaction; because all
    // three are added up front, switching tabs only toggles visibility and never re-creates a
    // fragment.
    FragmentTransaction ft=manager.beginTransaction();//所有fragment的替换都要以事务开启
    ft.add(R.id.ll_good_problem,fragmentList.get(0));//添加fragment
    //一定要提交事务，否则无法更新视图
    ft.commit();//提交事务

    FragmentTransaction ft1=manager.beginTransaction();//所有fragment的替换都要以事务开启
    ft1.add(R.id.ll_good_special,fragmentList.get(1));//添加fragment
    //一定要提交事务，否则无法更新视图
    ft1.commit();//提交事务

    FragmentTransaction ft2=manager.beginTransaction();//所有fragment的替换都要以事务开启
    ft2.add(R.id.ll_study_list,fragmentList.get(2));//添加fragment
    //一定要提交事务，否则无法更新视图
    ft2.commit();//提交事务

    // A checked id outside the three cases leaves visibility unchanged.
    mainFragmentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
          case R.id.rb_good_problem:
            llGoodProblem.setVisibility(View.VISIBLE);
            llGoodSpecial.setVisibility(View.GONE);
            llStudyList.setVisibility(View.GONE);
            break;
          case R.id.rb_good_special:
            llGoodProblem.setVisibility(View.GONE);
            llGoodSpecial.setVisibility(View.VISIBLE);
            llStudyList.setVisibility(View.GONE);
            break;
          case R.id.rb_study_list:
            llGoodProblem.setVisibility(View.GONE);
            llGoodSpecial.setVisibility(View.GONE);
            llStudyList.setVisibility(View.VISIBLE);
            break;
        }
      }
    });


    initViewPager();
  }

  /**
   * Starts four independent requests whose responses can arrive in any order; only the first shows
   * and hides the progress dialog, so the dialog can close while list requests are still pending.
   */
  private void initViewPager(){
    showDialog("正在获取首页信息");
    JSONObject data=new JSONObject();
    try {
      // Both values come from the application's stored user; if a put throws JSONException, it is
      // printed and the request still goes out with whatever fields were added.
      data.put("user_id",ATTApplication.getInstance().getUserInfo().getId());
      data.put("userguid",ATTApplication.getInstance().getUserInfo().getUserguid());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    getDataFromServer("http://app.example/app/v1.0/index/info",
        data,
        HomePageModel.class,
        new Response.Listener<HomePageModel>() {
          @Override
          public void onResponse(HomePageModel response) {
            hideProgress();
            // The response can arrive after onDestroyView has nulled the bound fields; checking
            // vpShowPic stops this callback from touching unbound views.
            if (vpShowPic == null)
              return;
            Log.i("HomePageFragment","on get banner");
            // Only a value of 1 shows the viewIsnew marker; other values leave it in its current
            // state.
            if (response.getIs_news()==1){
              viewIsnew.setVisibility(View.VISIBLE);
            }
            onGetBanner(response.getBanners());
            // An is_alert of 1 opens ShowMessageActivity right after the banners are set up.
            if (response.getIs_alert()==1){
              startActivity(new Intent(mContext,ShowMessageActivity.class));
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            hideProgress();
            showToast("网络异常");
          }
        });

    // Lists 1, 2 and 3 feed onGetGoodQuestion, onGetGoodSpecial and onGetGoodStudyList in turn;
    // their error listeners are empty, so a failed list request posts no event and shows no
    // message.
    getDataFromServer(Request.Method.GET,
        "http://app.example/app/v1.0/index/list/1",
        IndexGoodQuestion.class,
        new Response.Listener<IndexGoodQuestion>() {
          @Override
          public void onResponse(IndexGoodQuestion response) {
            onGetGoodQuestion(response.getQuestionList());
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {

          }
        });
    getDataFromServer(Request.Method.GET,
        "http://app.example/app/v1.0/index/list/2",
        IndexGoodQuestion.class,
        new Response.Listener<IndexGoodQuestion>() {
          @Override
          public void onResponse(IndexGoodQuestion response) {
            onGetGoodSpecial(response.getQuestionList());
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {

          }
        });

    getDataFromServer(Request.Method.GET,
        "http://app.example/app/v1.0/index/list/3",
        IndexGoodQuestion.class,
        new Response.Listener<IndexGoodQuestion>() {
          @Override
          public void onResponse(IndexGoodQuestion response) {
            onGetGoodStudyList(response.getQuestionList());
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {

          }
        });
  }

  /**
   * Asks the server, by user id, for a message status and opens ShowMessageActivity only when the
   * status equals "ok"; errors are ignored.
   */
  private void showMessageDialog(){
    getDataFromServer(Request.Method.GET,
        "http://app.example/app/v1.0/show_message/"+ATTApplication.getInstance().getUserInfo().getId(),
        ShowMessage.class,
        new Response.Listener<ShowMessage>() {
          @Override
          public void onResponse(ShowMessage response) {
            if ("ok".equals(response.getStatus())) {
              startActivity(new Intent(mContext, ShowMessageActivity.class));
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {

          }
        });
  }

  /**
   * Copies id, title, author, view, point, time and stage from each item into an
   * ItemGoodStudyList, keeping server order, and posts the whole list in one StudyListEvent with 1
   * as its first argument; an empty input still posts an event carrying an empty list.
   */
  public void onGetGoodStudyList(List<QuestionItem> questionItems) {
    List<ItemGoodStudyList> itemGoodSpecials = new ArrayList<>();
    for(QuestionItem questionItem : questionItems){
      Log.i("HomePageFragment",questionItem.getTitle());
      itemGoodSpecials.add(new ItemGoodStudyList(questionItem.getId(),questionItem.getTitle(),questionItem.getAuthor(),questionItem.getView(),questionItem.getPoint(),questionItem.getTime(),questionItem.getStage()));
    }
    EventBus.getDefault().post(new StudyListEvent(1,itemGoodSpecials));
  }

  /**
   * Same conversion as onGetGoodStudyList but into ItemGoodSpecial objects posted in a
   * SpecialEvent.
   */
  public void onGetGoodSpecial(List<QuestionItem> questionItems) {
    List<ItemGoodSpecial> itemGoodSpecials = new ArrayList<>();
    for(QuestionItem questionItem : questionItems){
      Log.i("HomePageFragment",questionItem.getTitle());
      itemGoodSpecials.add(new ItemGoodSpecial(questionItem.getId(),questionItem.getTitle(),questionItem.getAuthor(),questionItem.getView(),questionItem.getPoint(),questionItem.getTime(),questionItem.getStage()));
    }
    EventBus.getDefault().post(new SpecialEvent(1,itemGoodSpecials));
  }

  /**
   * Unlike the other two converters, this one copies the image URL and leaves out time and stage,
   * posting the result in a QuestionEvent.
   */
  public void onGetGoodQuestion(List<QuestionItem> questions) {
    List<ItemGoodProblem> itemGoodProblems = new ArrayList<>();
    for (QuestionItem question : questions){
      Log.i("HomePageFragment",question.getTitle());
      itemGoodProblems.add(new ItemGoodProblem(question.getId(),question.getImgUrl(),question.getTitle(),question.getAuthor(),question.getView(),question.getPoint()));
    }
    EventBus.getDefault().post(new QuestionEvent(1,itemGoodProblems));
  }

  /**
   * Builds one SimpleDraweeView per banner, in banner order, with a click action chosen by banner
   * type, then gives them all to a new AdvAdapter and schedules the first automatic advance.
   */
  public void onGetBanner(final List<Banner> banners) {
    List<ImageView> advPics = new ArrayList<ImageView>();
    for (final Banner banner : banners){
      Log.i("HomePageFragment",banner.getImgUrl());
      SimpleDraweeView imageView = new SimpleDraweeView(mContext);
      String type = banner.getType();
      // A type of url opens HTMLActivity with value and title as extras; question, topic and study
      // treat value as an integer id; any other type, including null, falls to the last branch.
      if ("url".equals(type)){
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(mContext, HTMLActivity.class);
            intent.putExtra("url", banner.getValue());
            intent.putExtra("title", banner.getTitle());
            startActivity(intent);
          }
        });
      }else if ("question".equals(type)) {
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            QuestionSequence.Params params = new QuestionSequence.Params();
            params.setSort_id(7);
            // The value is parsed when the banner is tapped, not when it is built, so a
            // non-numeric value throws NumberFormatException only on tap; the same holds for the
            // topic and study branches.
            params.setId(Integer.parseInt(banner.getValue()));
            ProblemDetailActivity.startActivity(mContext, params);
          }
        });
      }else if ("topic".equals(type)) {
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            SpecialDetailActivity.startActivity(mContext, Integer.parseInt(banner.getValue()));
          }
        });
      }else if ("study".equals(type)) {
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            DetailListDetailActivity.startActivity(mContext, Integer.parseInt(banner.getValue()));
          }
        });
      } else {
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            QiandaoActivity.startActivity(mContext,true,false);
          }
        });
      }
      imageView.setImageURI(Uri.parse(banner.getImgUrl()));
      advPics.add(imageView);
    }
    // Only the length is used: it lets updateCircle wrap positions by the banner count, and with
    // no banners it is 0 so updateCircle does nothing.
    imageViews = new ImageView[advPics.size()];
    vpShowPic.setAdapter(new AdvAdapter(advPics));
    updateViewPager();
  }

  /**
   * Pages over a fixed list of image views and reuses them endlessly by wrapping the pager
   * position into the list.
   */
  private final class AdvAdapter extends PagerAdapter {
    private List<ImageView> views = null;

    public AdvAdapter(List<ImageView> views){
      this.views = views;
    }

    /**
     * Views are never removed here; instantiateItem instead detaches a reused view from its old
     * parent before adding it again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    // Effectively endless so the banner can keep scrolling forward
    public int getCount() {
      // With an empty list the count is 0, so instantiateItem, which takes the position modulo the
      // list size, is never called.
      return views.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
      // instantiateItem returns the page view itself as its key, so an identity check is enough to
      // match them.
      return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // With three views, position 7 gives 7 % 3 = 1, the second view; a negative remainder such
      // as -1 is corrected to -1 + 3 = 2.
      int index = (int) (position%views.size());
      if (index<0)
        index = views.size()+index;
      ImageView view = views.get(index);
      // One view object stands for many positions (0, 3, 6 with three views), so it must leave any
      // current parent first, because addView throws when the child already has a parent.
      ViewParent parentView = view.getParent();
      if (null != parentView){
        ViewGroup parent = (ViewGroup) parentView;
        parent.removeView(view);
      }
      container.addView(view);
      // Each page creation restarts the five-second timer and refreshes the dots, so a swipe that
      // brings a new page in pushes back the next automatic advance.
      updateViewPager();
      updateCircle();
      return view;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    /**
     * Returning null here and ignoring restoreState means the adapter keeps no paging state across
     * recreation.
     */
    @Override
    public Parcelable saveState() {
      return null;
    }

  }

  /**
   * Built with the no-argument constructor, so messages are handled on the looper of the thread
   * that constructs the fragment.
   */
  private Handler mHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case UPDATE_VIEWPAGER:
          // Moves one page forward; the count is effectively endless, so this never hits an end.
          // It does not reschedule itself: the next advance is queued by updateViewPager when the
          // pager instantiates the newly needed page.
          vpShowPic.setCurrentItem(vpShowPic.getCurrentItem()+1);
          updateCircle();
          break;
        default:
          break;
      }
    };
  };

  /**
   * removeMessages runs first so at most one advance is pending at a time; repeated calls within
   * 5000 ms keep moving it back.
   */
  private void updateViewPager(){
    Message message = new Message();
    message.what = UPDATE_VIEWPAGER;
    mHandler.removeMessages(UPDATE_VIEWPAGER);
    mHandler.sendMessageDelayed(message,5000);
  }

  /**
   * Wraps the current item by the banner count to choose the full dot. For example, with 3 banners
   * and current item 4, 4 % 3 = 1, so viewCircle2 is full and the other four are empty. Positions
   * 0 to 4 each light one of the five dot views.
   */
  private void updateCircle(){
    int count = imageViews == null ? 0 : imageViews.length;
    if (count == 0)
      return;
    int position = vpShowPic.getCurrentItem()%count;
    if (position<0)
      position=count+position;
    Log.i("HomePageFragment",""+position);
    if (position==0) {
      viewCircle1.setBackgroundResource(R.drawable.bg_circle_full);
    } else {
      viewCircle1.setBackgroundResource(R.drawable.bg_circle_empty);
    }
    if (position==1) {
      viewCircle2.setBackgroundResource(R.drawable.bg_circle_full);
    } else {
      viewCircle2.setBackgroundResource(R.drawable.bg_circle_empty);
    }
    if (position==2) {
      viewCircle3.setBackgroundResource(R.drawable.bg_circle_full);
    } else {
      viewCircle3.setBackgroundResource(R.drawable.bg_circle_empty);
    }
    if (position==3) {
      viewCircle4.setBackgroundResource(R.drawable.bg_circle_full);
    } else {
      viewCircle4.setBackgroundResource(R.drawable.bg_circle_empty);
    }
    if (position==4) {
      viewCircle5.setBackgroundResource(R.drawable.bg_circle_full);
    } else {
      viewCircle5.setBackgroundResource(R.drawable.bg_circle_empty);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.main_fragment;
  }

  /**
   * Order matters: ButterKnife.bind must fill the fields before initData and bindListener use
   * them.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    ButterKnife.bind(this, view);

    initData();
    bindListener();
    return view;
  }

  @Override
  public void onDestroyView() {
    // The pending advance is removed before unbinding so handleMessage does not run against a
    // nulled vpShowPic once the views are gone.
    super.onDestroyView();
    mHandler.removeMessages(UPDATE_VIEWPAGER);
    ButterKnife.unbind(this);
  }

  /**
   * Each case starts one activity with no extras; any other id does nothing.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_zhuanti:
        startActivity(new Intent(mContext, SpecialActivity.class));
        break;
      case R.id.ll_qingdan:
        startActivity(new Intent(mContext, DetailListActivity.class));
        break;
      case R.id.ll_shijuan:
        startActivity(new Intent(mContext, TestPaperActivity.class));
        break;
      case R.id.toolbar_left:
        Intent intent = new Intent(mContext, SearchActivity.class);
        startActivity(intent);
        break;
      case R.id.toolbar_right_img:
        Intent intent2 = new Intent(mContext, NotifyChatActivity.class);
        startActivity(intent2);
        break;
      case R.id.ll_ceshi:
        startActivity(new Intent(mContext, ExamMainActivity.class));
        break;
      case R.id.iv_mingshizhuanti:
        startActivity(new Intent(mContext,MingshijiangkeActivity.class));
        break;

    }
  }

  /**
   * Returns false from the BaseFragment hook; this fragment only posts events, from its onGet
   * methods, and declares no event handlers of its own.
   */
  @Override
  protected boolean registerEventBus() {
    return false;
  }

}
