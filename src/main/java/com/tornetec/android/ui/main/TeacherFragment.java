/*
 * Shows the signed-in teacher's profile and opens related screens. onCreateView inflates the
 * layout and binds the views, fills them from the application's user info in initData and attaches
 * click listeners in bindListener; onDestroyView unbinds them again. For the header background, a
 * worker thread fetches the avatar as a bitmap and hands off to a handler. The handler shows the
 * bitmap or, if the fetch gave nothing, builds a blurred default avatar on another thread and
 * tries again. The bitmap and info fields are shared between these threads and the UI code.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.center.SettingActivity;
import com.tornetec.android.ui.teachercenter.PinglunActivity;
import com.tornetec.android.ui.teachercenter.QianbaoActivity;
import com.tornetec.android.ui.teachercenter.QingdanActivity;
import com.tornetec.android.ui.teachercenter.ShijuanActivity;
import com.tornetec.android.ui.teachercenter.ZhuantiActivity;
import com.tornetec.android.utils.FastBlurUtil;
import com.tornetec.android.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class TeacherFragment extends BaseFragment implements View.OnClickListener {

    public static TeacherFragment newInstance() {
        TeacherFragment fragment = new TeacherFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initData and bindListener, because both use the bound fields.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why the handler checks mIvBackground
        // before using it.
        ButterKnife.unbind(this);
    }

    @Bind(R.id.iv_background)
    ImageView mIvBackground;
    @Bind(R.id.iv_set)
    ImageView mIvSet;
    @Bind(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_titi_number)
    TextView mTvTitiNumber;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.tv_1)
    TextView mTv1;
    @Bind(R.id.tv_kecheng)
    TextView mTvKecheng;
    @Bind(R.id.ll_kecheng)
    LinearLayout mLlKecheng;
    @Bind(R.id.tv_2)
    TextView mTv2;
    @Bind(R.id.tv_zan)
    TextView mTvZan;
    @Bind(R.id.ll_zan)
    LinearLayout mLlZan;
    @Bind(R.id.tv_3)
    TextView mTv3;
    @Bind(R.id.tv_fensi)
    TextView mTvFensi;
    @Bind(R.id.ll_fensi)
    LinearLayout mLlFensi;
    @Bind(R.id.tv_4)
    TextView mTv4;
    @Bind(R.id.tv_shouru)
    TextView mTvShouru;
    @Bind(R.id.ll_shouru)
    LinearLayout mLlShouru;
    @Bind(R.id.ll_qianbao)
    LinearLayout mLlQianbao;
    @Bind(R.id.ll_shijuan)
    LinearLayout mLlShijuan;
    @Bind(R.id.ll_zhuanti)
    LinearLayout mLlZhuanti;
    @Bind(R.id.ll_qingdan)
    LinearLayout mLlQingdan;
    @Bind(R.id.ll_pinglun)
    LinearLayout mLlPinglun;

    @Override
    public void bindListener() {
        mIvSet.setOnClickListener(this);
        mLlPinglun.setOnClickListener(this);
        mLlQingdan.setOnClickListener(this);
        mLlZhuanti.setOnClickListener(this);
        mLlShijuan.setOnClickListener(this);
        mLlQianbao.setOnClickListener(this);
    }

    /**
     * Written by the worker threads and read by the handler and initData. It stays null until the
     * fetch or the default-avatar fallback produces an image.
     */
    Bitmap bitmap;
    UserInfo info;

    @Override
    public void initData() {
        info = ATTApplication.getInstance().getUserInfo();
        // With no stored user info, nothing is filled in and no background fetch starts.
        if (info != null) {
            // The fetch thread is started at most once per fragment instance, since a Java thread
            // cannot be started twice. When the view is rebuilt later and a bitmap already exists,
            // message 1 makes the handler apply it again without another fetch. If the bitmap is
            // still null at that point, nothing is sent here, and the message from the earlier
            // thread updates the view.
            if (!isThreadstart) {
                mThread.start();
                isThreadstart = true;
            } else if (bitmap != null) {
                mHandler.sendEmptyMessage(1);
            }
            mIvHead.setImageURI(Uri.parse(info.getAvatarUrl()));
            mIvHead.setImageURI(Uri.parse(info.getAvatarUrl()));
            // An empty name falls back to the user id, so a user with no name and id 42 shows
            // "42".
            mTvName.setText(StringUtils.isEmpty(info.getName()) ? String.valueOf(info.getId()) : info.getName());
            mTvLevel.setText(String.valueOf(info.getLevel()));
            mTvTitiNumber.setText(info.getCode());
            mTvKecheng.setText(info.getTeach_subject());
            // The numbers are turned into strings first, because TextView.setText with an int
            // would treat the value as a string resource id.
            mTvZan.setText(info.getPraise()+"");
            mTvFensi.setText(info.getFans()+"");
            mTvShouru.setText(info.getMoney()+"");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher;
    }

    /**
     * Guards mThread against a second start.
     */
    private boolean isThreadstart = false;

    /**
     * Created together with the fragment, so it handles messages on that thread's looper. It
     * ignores the message code, so the plain message from the fetch thread and the fallback's
     * message 1 are handled the same way.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (mIvBackground != null) {
                mIvBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // A null bitmap means the avatar fetch returned none. The fallback decodes the bundled
            // default avatar, blurs it and posts back, and that second pass finds a bitmap and
            // shows it.
            if (bitmap == null) {
                // fall back to a blurred default avatar
                new Thread() {
                    @Override
                    public void run() {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.avatar_default);
                        bitmap = FastBlurUtil.doBlur(bitmap, 8, false);
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            } else if (mIvBackground != null) {
                mIvBackground.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * Reads info, so it depends on initData assigning info before it calls start.
     */
    Thread mThread = new Thread() {
        @Override
        public void run() {
            bitmap = FastBlurUtil.GetUrlBitmap(info.getAvatarUrl(), 1);
            Message msg = new Message();
            mHandler.sendMessage(msg);
        }
    };
    /**
     * Each listened row or icon opens its own screen, and ids without a case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zhuanti:
                startActivity(new Intent(mContext, ZhuantiActivity.class));
                break;
            case R.id.ll_qingdan:
                startActivity(new Intent(mContext, QingdanActivity.class));
                break;
            case R.id.iv_set:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_qianbao:
                startActivity(new Intent(mContext, QianbaoActivity.class));
                break;
            case R.id.ll_pinglun:
                startActivity(new Intent(mContext, PinglunActivity.class));
                break;
            case R.id.ll_shijuan:
                startActivity(new Intent(mContext, ShijuanActivity.class));
                break;
        }
    }

}
