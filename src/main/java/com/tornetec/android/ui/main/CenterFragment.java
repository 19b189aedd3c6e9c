/*
 * Fills the personal-center screen from the user info held by ATTApplication and routes taps on
 * its entries to other activities. onCreateView binds the views, then initData writes the profile
 * values, the VIP days and a row of up to five medal icons, and then bindListener makes this
 * fragment the click handler. Each onResume fetches fresh user info from the server, stores it
 * back in ATTApplication and repeats initData while the views are still bound. The header
 * background is loaded once by mThread off the handler's thread and handed back through mHandler,
 * with the shared bitmap field carrying the image between them.
 */
package com.tornetec.android.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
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
import com.tornetec.android.model.medal.Medal;
import com.tornetec.android.model.subjectvip.SubjectVIP;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.center.BaogaoActivity;
import com.tornetec.android.ui.center.CommentActivity;
import com.tornetec.android.ui.center.ErweimaActivity;
import com.tornetec.android.ui.center.FlyDreamActivity;
import com.tornetec.android.ui.center.HaoyouActivity;
import com.tornetec.android.ui.center.LizhiyuActivity;
import com.tornetec.android.ui.center.QianbaoActivity;
import com.tornetec.android.ui.center.QiandaoActivity;
import com.tornetec.android.ui.center.SettingActivity;
import com.tornetec.android.ui.center.TabActivity;
import com.tornetec.android.ui.center.XunzhangActivity;
import com.tornetec.android.ui.center.ZixunActivity;
import com.tornetec.android.ui.center.ZujiActivity;
import com.tornetec.android.ui.dialog.VIPDialog;
import com.tornetec.android.utils.FastBlurUtil;
import com.tornetec.android.utils.StringUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息的fragment 用来显示个人的信息的
 */
public class CenterFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.iv_erweima)
    ImageView mIvErweima;
    @Bind(R.id.iv_set)
    ImageView mIvSet;
    @Bind(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @Bind(R.id.tv_well_level)
    TextView mTvWellLevel;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.tv_titi_number)
    TextView mTvTitiNumber;
    @Bind(R.id.tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_vip)
    TextView mTvVip;
    @Bind(R.id.ll_vip)
    LinearLayout mLlVip;
    @Bind(R.id.ll_xunzhang)
    LinearLayout mLlXunzhang;
    @Bind(R.id.rl_school)
    RelativeLayout mRlSchool;
    @Bind(R.id.ll_qianbao)
    LinearLayout mLlQianbao;
    @Bind(R.id.ll_zuji)
    LinearLayout mLlZuji;
    @Bind(R.id.ll_qiandao)
    LinearLayout mLlQiandao;
    @Bind(R.id.ll_fenlei)
    LinearLayout mLlFenlei;
    @Bind(R.id.ll_pinglun)
    LinearLayout mLlPinglun;
    @Bind(R.id.ll_lizhiyu)
    LinearLayout mLlLizhiyu;
    @Bind(R.id.ll_haoyou)
    LinearLayout mLlHaoyou;
    @Bind(R.id.ll_baogao)
    LinearLayout mLlBaogao;
    @Bind(R.id.ll_zixun)
    LinearLayout mLlZixun;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.iv_background)
    ImageView mIvBackground;
    @Bind(R.id.iv_college)
    ImageView mIvCollege;
    @Bind(R.id.tv_college)
    TextView mTvCollege;
    @Bind(R.id.iv_wenhao3)
    ImageView ivWenhao3;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.ll_integral)
    LinearLayout llIntegral;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.tv_3)
    TextView tv3;


    /**
     * Header background image shared by the worker threads and mHandler. It is null until a worker
     * stores a result, and it survives view recreation, so later initData calls can reuse it
     * without downloading again.
     */
    Bitmap bitmap;
    /**
     * User info captured by initData. mThread reads its avatar URL and containsMedal scans its
     * medals, so both depend on initData having assigned it first.
     */
    UserInfo info;

    /**
     * Takes no arguments; everything shown comes later from ATTApplication.
     */
    public static CenterFragment newInstance() {
        CenterFragment fragment = new CenterFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to container by the fragment
        // machinery, not here.
        View view = inflater.inflate(R.layout.fragment_center, container, false);
        // Binding must happen before initData and bindListener, since both dereference the bound
        // fields and would hit null without it.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field. The null checks in mHandler and in the user-info
        // response rely on this to detect that the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. Most ids open their own activity, while ll_vip
        // shows either a dialog or a message.
        switch (v.getId()) {
            case R.id.iv_erweima:
                startActivity(new Intent(mContext, ErweimaActivity.class));
                break;
            case R.id.rl_school:
                startActivity(new Intent(mContext, FlyDreamActivity.class));
                break;
            case R.id.iv_set:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_vip:
                // The VIP list is read from ATTApplication at click time, so it reflects the
                // latest stored user info rather than the value present when initData last ran.
                List<SubjectVIP> subjectVIPs = ATTApplication.getInstance().getUserInfo().getSubjectVIPs();
                // A null list and an empty list both take the toast branch, so the dialog never
                // opens with no entries.
                if (subjectVIPs != null && subjectVIPs.size() != 0) {
                    VIPDialog.Builder builder = new VIPDialog.Builder(mContext);
                    builder.setSubjectVIPs(ATTApplication.getInstance().getUserInfo().getSubjectVIPs());
                    builder.create().show();
                } else {
                    showToast("您还没有办理vip");
                }
                break;
            case R.id.ll_xunzhang:
                startActivity(new Intent(mContext, XunzhangActivity.class));
                break;
            case R.id.ll_qianbao:
                startActivity(new Intent(mContext, QianbaoActivity.class));
                break;
            case R.id.ll_zuji:
                startActivity(new Intent(mContext, ZujiActivity.class));
                break;
            case R.id.ll_qiandao:
                //签到
                startActivity(new Intent(mContext, QiandaoActivity.class));
                break;
            case R.id.ll_fenlei:
                startActivity(new Intent(mContext, TabActivity.class));
                break;
            case R.id.ll_pinglun:
                startActivity(new Intent(mContext, CommentActivity.class));
                break;
            case R.id.ll_lizhiyu:
                startActivity(new Intent(mContext, LizhiyuActivity.class));
                break;
            case R.id.ll_haoyou:
                startActivity(new Intent(mContext, HaoyouActivity.class));
                break;
            case R.id.ll_baogao:
                startActivity(new Intent(mContext, BaogaoActivity.class));
                break;
            case R.id.ll_zixun:
                startActivity(new Intent(mContext, ZixunActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindListener() {
        // One listener serves every entry, and onClick tells them apart by view id. A new entry
        // therefore needs both a line here and a matching case there.
        mLlVip.setOnClickListener(this);
        mLlXunzhang.setOnClickListener(this);
        mRlSchool.setOnClickListener(this);
        mLlQianbao.setOnClickListener(this);
        mLlZuji.setOnClickListener(this);
        mLlQiandao.setOnClickListener(this);
        mLlFenlei.setOnClickListener(this);
        mLlPinglun.setOnClickListener(this);
        mLlLizhiyu.setOnClickListener(this);
        mLlHaoyou.setOnClickListener(this);
        mLlBaogao.setOnClickListener(this);
        mLlZixun.setOnClickListener(this);
        mIvErweima.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        ivWenhao3.setOnClickListener(this);
        tv3.setOnClickListener(this);
    }
    /**
     * Runs on the Looper of the thread that constructs the fragment, because the no-argument
     * Handler constructor binds to that Looper. The message contents are never read, so any
     * message sent here simply means "show the background now".
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message can arrive after onDestroyView has nulled mIvBackground; it is dropped
            // here instead of touching a view that no longer exists.
            if (mIvBackground == null) return;
            mIvBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (bitmap == null){
                // 头像加载失败时用默认头像模糊后作背景
                new Thread(){
                    @Override
                    public void run() {
                        // Decoding and blurring run on this worker thread rather than on the
                        // handler's thread, and the result overwrites the null bitmap.
                        bitmap = BitmapFactory.decodeResource(CenterFragment.this.mContext.getResources(),
                                R.drawable.avatar_default);
                        bitmap = FastBlurUtil.doBlur(bitmap, 8, false);
                        // Posting back makes handleMessage run again on the handler's thread.
                        // There bitmap is now non-null, so the else branch sets the image from the
                        // thread that owns the views, not from this worker.
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();

            }else {
                // On later initData calls this same branch reapplies the stored image to a newly
                // created mIvBackground.
                mIvBackground.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * Single worker that downloads the avatar into bitmap and then posts an empty message. A
     * Thread can be started only once, which is why initData guards start() with isThreadstart.
     */
    Thread mThread = new Thread() {
        @Override
        public void run() {
            // info is read when the thread runs, so initData must assign info before calling
            // start(). A null result leads mHandler to the default-image fallback.
            bitmap = FastBlurUtil.GetUrlBitmap(info.getAvatarUrl(), 1);
            Message msg = new Message();
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Set once mThread has started and never reset, so the download runs at most once per fragment
     * instance.
     */
    private boolean isThreadstart = false;

    /**
     * Copies the current user info into the bound views. It can run several times per view, once
     * from onCreateView and again after each server refresh, and it only clears the medal row when
     * ATTApplication holds no user info.
     */
    @Override
    public void initData() {
        info = ATTApplication.getInstance().getUserInfo();
        // Clearing first means repeated calls rebuild the medal row instead of appending a second
        // set of icons. Because it comes before the null check, a missing user info leaves the row
        // empty.
        mLlXunzhang.removeAllViews();
        if (info != null) {
            // The first call starts the download; later calls must not start the thread again.
            if(!isThreadstart) {
                mThread.start();
                isThreadstart = true;
            } else if (bitmap != null || !mThread.isAlive()) {
                mHandler.sendEmptyMessage(1);
            }
            // mIvHead is a Fresco SimpleDraweeView, which fetches and shows the image from the
            // parsed URI by itself.
            mIvHead.setImageURI(Uri.parse(info.getAvatarUrl()));
            // Falls back to the numeric id when StringUtils.isEmpty reports the name empty. For
            // example, id 1024 with an empty name shows 1024.
            mTvName.setText(StringUtils.isEmpty(info.getName()) ? String.valueOf(info.getId()) : info.getName());
            mTvWellLevel.setText(String.valueOf(info.getPerson_score()));
            mTvLevel.setText(String.valueOf(info.getLevel()));
            mTvTitiNumber.setText(info.getCode());
            mTvIntegral.setText(String.valueOf(info.getPoint()));
            // The money value is shown after a currency sign, converted with String.valueOf.
            mTvMoney.setText("￥" + String.valueOf(info.getMoney()));
            // Shows the largest day count among all subject VIPs, not their sum. For example, days
            // 3, 30 and 7 give 30. Because time starts at 0, a list whose counts are all zero or
            // negative also shows 0.
            List<SubjectVIP> list = ATTApplication.getInstance().getUserInfo().getSubjectVIPs();
            if (list != null && list.size() != 0) {
                int time = 0;
                for (SubjectVIP i : list) {
                    int thattime = i.getDay();
                    if (thattime > time)
                        time = thattime;
                }
                mTvVip.setText(time + "天");
            } else {
                mTvVip.setText("0天");
            }
            // An empty college name is replaced by a fixed placeholder text.
            mTvCollege.setText(StringUtils.isEmpty(info.getCollege()) ? "未点亮" : info.getCollege());
            //学校状态为1时显示点亮图标
            if (info.getCollege_ok() == 1) {
                mIvCollege.setBackgroundResource(R.drawable.ic_dianliangmengxiang);
            }
            // With five or more medals, only the first five in list order are shown. With fewer,
            // all of them are shown and grey icons fill the row up to five.
            if(info.getMedals().size() >= 5){
                for (int i = 0; i < 5; i++) {
                    // Ids 1 to 10 each inflate their own item layout showing the medal's level.
                    // Any other id matches no case and adds nothing, so the row can end up with
                    // fewer than five icons.
                    switch (info.getMedals().get(i).getId()){
                        case 1:
                            RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_1,null);
                            // tv_xunzhang_level is looked up inside the inflated item, not in the
                            // fragment view, so each icon gets its own level text.
                            TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                            level.setText(""+info.getMedals().get(i).getLevel());
                            level.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout);
                            break;
                        case 2:
                            RelativeLayout linearLayout_2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_2,null);
                            TextView level_2 = (TextView) linearLayout_2.findViewById(R.id.tv_xunzhang_level);
                            level_2.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_2);
                            break;
                        case 3:
                            RelativeLayout linearLayout_3 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_3,null);
                            TextView level_3 = (TextView) linearLayout_3.findViewById(R.id.tv_xunzhang_level);
                            level_3.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_3);
                            break;
                        case 4:
                            RelativeLayout linearLayout_4 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_4,null);
                            TextView level_4 = (TextView) linearLayout_4.findViewById(R.id.tv_xunzhang_level);
                            level_4.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_4);
                            break;
                        case 5:
                            RelativeLayout linearLayout_5 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_5,null);
                            TextView level_5 = (TextView) linearLayout_5.findViewById(R.id.tv_xunzhang_level);
                            level_5.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_5);
                            break;
                        case 6:
                            RelativeLayout linearLayout_6 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_6,null);
                            TextView level_6 = (TextView) linearLayout_6.findViewById(R.id.tv_xunzhang_level);
                            level_6.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_6);
                            break;
                        case 7:
                            RelativeLayout linearLayout_7 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_7,null);
                            TextView level_7 = (TextView) linearLayout_7.findViewById(R.id.tv_xunzhang_level);
                            level_7.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_7);
                            break;
                        case 8:
                            RelativeLayout linearLayout_8 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_8,null);
                            TextView level_8 = (TextView) linearLayout_8.findViewById(R.id.tv_xunzhang_level);
                            level_8.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_8);
                            break;
                        case 9:
                            RelativeLayout linearLayout_9 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_9,null);
                            TextView level_9 = (TextView) linearLayout_9.findViewById(R.id.tv_xunzhang_level);
                            level_9.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_9);
                            break;
                        case 10:
                            RelativeLayout linearLayout_10 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_10,null);
                            TextView level_10 = (TextView) linearLayout_10.findViewById(R.id.tv_xunzhang_level);
                            level_10.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_10);
                            break;

                    }
                }
            }else {
                // Applies the same id-to-layout mapping as the branch above, this time to every
                // medal in the list.
                for (int i = 0; i < info.getMedals().size(); i++) {
                    switch (info.getMedals().get(i).getId()){
                        case 1:
                            RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_1,null);
                            TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                            level.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout);
                            break;
                        case 2:
                            RelativeLayout linearLayout_2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_2,null);
                            TextView level_2 = (TextView) linearLayout_2.findViewById(R.id.tv_xunzhang_level);
                            level_2.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_2);
                            break;
                        case 3:
                            RelativeLayout linearLayout_3 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_3,null);
                            TextView level_3 = (TextView) linearLayout_3.findViewById(R.id.tv_xunzhang_level);
                            level_3.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_3);
                            break;
                        case 4:
                            RelativeLayout linearLayout_4 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_4,null);
                            TextView level_4 = (TextView) linearLayout_4.findViewById(R.id.tv_xunzhang_level);
                            level_4.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_4);
                            break;
                        case 5:
                            RelativeLayout linearLayout_5 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_5,null);
                            TextView level_5 = (TextView) linearLayout_5.findViewById(R.id.tv_xunzhang_level);
                            level_5.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_5);
                            break;
                        case 6:
                            RelativeLayout linearLayout_6 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_6,null);
                            TextView level_6 = (TextView) linearLayout_6.findViewById(R.id.tv_xunzhang_level);
                            level_6.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_6);
                            break;
                        case 7:
                            RelativeLayout linearLayout_7 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_7,null);
                            TextView level_7 = (TextView) linearLayout_7.findViewById(R.id.tv_xunzhang_level);
                            level_7.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_7);
                            break;
                        case 8:
                            RelativeLayout linearLayout_8 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_8,null);
                            TextView level_8 = (TextView) linearLayout_8.findViewById(R.id.tv_xunzhang_level);
                            level_8.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_8);
                            break;
                        case 9:
                            RelativeLayout linearLayout_9 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_9,null);
                            TextView level_9 = (TextView) linearLayout_9.findViewById(R.id.tv_xunzhang_level);
                            level_9.setText(""+info.getMedals().get(i).getLevel());
                            level_9.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_9);
                            break;
                        case 10:
                            RelativeLayout linearLayout_10 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_10,null);
                            TextView level_10 = (TextView) linearLayout_10.findViewById(R.id.tv_xunzhang_level);
                            level_10.setText(""+info.getMedals().get(i).getLevel());
                            mLlXunzhang.addView(linearLayout_10);
                            break;

                    }
                }
                // 不足5个时用未获得的勋章(灰色)补齐
                int lastMedalId = 0;
                // Runs once for each empty slot up to five. For example, owned ids 2 and 4 (size
                // 2) give three passes. Pass one adds grey 1 and sets lastMedalId to 1. Pass two
                // skips 2 as owned and adds grey 3. Pass three skips 4 and adds grey 5, so the row
                // reads 2, 4, 1, 3, 5.
                for (int i = info.getMedals().size(); i < 5; i++) {
                    // Requiring an id above lastMedalId makes each pass pick the smallest unowned
                    // id after the previous grey one. A grey icon therefore never repeats and
                    // never duplicates an owned medal. If no id up to 10 qualifies, the pass adds
                    // nothing.
                    if (1 > lastMedalId && !containsMedal(1)) {
                        RelativeLayout linearLayout_1 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_1,null);
                        TextView tv1 = (TextView) linearLayout_1.findViewById(R.id.tv_xunzhang_level);
                        // Placeholders leave the level text as inflated and switch the icon
                        // background and the text color to their grey variants.
                        ImageView iv1 = (ImageView) linearLayout_1.findViewById(R.id.iv_xunzhang);
                        iv1.setBackgroundResource(R.drawable.bg_xunzhang_grey_1);
                        tv1.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_1);
                        lastMedalId = 1;
                    } else if (2 > lastMedalId&& !containsMedal(2)) {
                        RelativeLayout linearLayout_2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_2,null);
                        TextView tv2 = (TextView) linearLayout_2.findViewById(R.id.tv_xunzhang_level);
                        ImageView iv2 = (ImageView) linearLayout_2.findViewById(R.id.iv_xunzhang);
                        iv2.setBackgroundResource(R.drawable.bg_xunzhang_grey_2);
                        tv2.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_2);
                        lastMedalId = 2;
                    } else if (3 > lastMedalId&& !containsMedal(3)) {
                        RelativeLayout linearLayout_3 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_3,null);
                        TextView tv3 = (TextView) linearLayout_3.findViewById(R.id.tv_xunzhang_level);
                        ImageView iv3 = (ImageView) linearLayout_3.findViewById(R.id.iv_xunzhang);
                        iv3.setBackgroundResource(R.drawable.bg_xunzhang_grey_3);
                        tv3.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_3);
                        lastMedalId = 3;
                    } else if (4 > lastMedalId&& !containsMedal(4)) {
                        RelativeLayout linearLayout_4 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_4,null);
                        TextView tv4 = (TextView) linearLayout_4.findViewById(R.id.tv_xunzhang_level);
                        ImageView iv4 = (ImageView) linearLayout_4.findViewById(R.id.iv_xunzhang);
                        iv4.setBackgroundResource(R.drawable.bg_xunzhang_grey_4);
                        tv4.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_4);
                        lastMedalId = 4;
                    } else if (5 > lastMedalId&& !containsMedal(5)) {
                        RelativeLayout linearLayout_5 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_5,null);
                        TextView tv5 = (TextView) linearLayout_5.findViewById(R.id.tv_xunzhang_level);
                        ImageView iv5 = (ImageView) linearLayout_5.findViewById(R.id.iv_xunzhang);
                        iv5.setBackgroundResource(R.drawable.bg_xunzhang_grey_5);
                        tv5.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_5);
                        lastMedalId = 5;
                    } else if (6 > lastMedalId&& !containsMedal(6)) {
                        RelativeLayout linearLayout_6 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_6,null);
                        TextView tv6 = (TextView) linearLayout_6.findViewById(R.id.tv_xunzhang_level);
                        ImageView iv6 = (ImageView) linearLayout_6.findViewById(R.id.iv_xunzhang);
                        iv6.setBackgroundResource(R.drawable.bg_xunzhang_grey_6);
                        tv6.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_6);
                        lastMedalId = 6;
                    } else if (7 > lastMedalId&& !containsMedal(7)) {
                        RelativeLayout linearLayout_7 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_7,null);
                        TextView tv7 = (TextView) linearLayout_7.findViewById(R.id.tv_xunzhang_level);
                        ImageView iv7 = (ImageView) linearLayout_7.findViewById(R.id.iv_xunzhang);
                        iv7.setBackgroundResource(R.drawable.bg_xunzhang_grey_7);
                        tv7.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_7);
                        lastMedalId = 7;
                    } else if (8 > lastMedalId && !containsMedal(8)) {
                        RelativeLayout linearLayout_8 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_8,null);
                        TextView tv8 = (TextView) linearLayout_8.findViewById(R.id.tv_xunzhang_level);
                        ImageView iv8 = (ImageView) linearLayout_8.findViewById(R.id.iv_xunzhang);
                        iv8.setBackgroundResource(R.drawable.bg_xunzhang_grey_8);
                        tv8.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_8);
                        lastMedalId = 8;
                    } else if (9 > lastMedalId && !containsMedal(9)) {
                        RelativeLayout linearLayout_9 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_9,null);
                        TextView tv9 = (TextView) linearLayout_9.findViewById(R.id.tv_xunzhang_level);
                        ImageView iv9 = (ImageView) linearLayout_9.findViewById(R.id.iv_xunzhang);
                        iv9.setBackgroundResource(R.drawable.bg_xunzhang_grey_9);
                        tv9.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_9);
                        lastMedalId = 9;
                    } else if (10 > lastMedalId && !containsMedal(10)) {
                        RelativeLayout linearLayout_10 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_10,null);
                        TextView tv10 = (TextView) linearLayout_10.findViewById(R.id.tv_xunzhang_level);
                        ImageView iv10 = (ImageView) linearLayout_10.findViewById(R.id.iv_xunzhang);
                        iv10.setBackgroundResource(R.drawable.bg_xunzhang_grey_10);
                        tv10.setTextColor(getResources().getColor(R.color.darkgrey));
                        mLlXunzhang.addView(linearLayout_10);
                        lastMedalId = 10;
                    }
                }
            }

        }
    }
    /**
     * Returns true at the first medal whose id matches, and false when none matches, including for
     * an empty list.
     */
    private boolean containsMedal(int id) {
        for (Medal medal : info.getMedals()) {
            if (medal.getId() == id) return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from the server on every resume, so the screen is updated each time it returns
        // to the foreground.
        initUserInfo();
    }

    private void initUserInfo() {
        String url = "https://app.example/app/v1.0/user_info/";
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        // The request body carries the user id and guid from the user info currently stored in
        // ATTApplication.
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userInfo.getId() );
            data.put("userguid", userInfo.getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getDataFromServer comes from BaseFragment. It is given UserInfo.class and delivers a
        // UserInfo object to onResponse.
        getDataFromServer(url, data, UserInfo.class, new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                // The response must be stored before initData runs, because initData reads the
                // user info from ATTApplication rather than from this response object.
                ATTApplication.getInstance().setUserInfo(response);
                // The response can arrive after onDestroyView has nulled the bound fields. A null
                // mLlXunzhang means there is no view to fill, so initData is skipped.
                if (mLlXunzhang != null) initData();
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the screen keeps showing the values from the last successful
            // load.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }



}
