/*
 * Shows one study item. It fetches the item's details from the server using the id in the
 * launching intent, fills the title, counters and toggle states, builds intro rows and content
 * cards, and plays a video in the embedded GSY player. Every play goes through startPlay, which
 * records the URL actually loaded in downloadUrl, while aa keeps the chosen entry's own video.
 * When an advert URL is known and the user has no active VIP day for the item's subject, the
 * advert is loaded first. When a clip ends, mRunnable posts to mHandler, which then either shows a
 * random encouragement or switches from the advert to aa. Toggles, counters and downloads go
 * through setOperation, and a confirmed download runs on a worker thread that reports back through
 * mHandler.
 */
package com.tornetec.android.ui.detaillist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.listener.SampleListener;
import com.tornetec.android.model.AdvertVideo;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.DetaillistStart;
import com.tornetec.android.model.DownloadPercent;
import com.tornetec.android.model.EncouragementList;
import com.tornetec.android.model.subjectvip.SubjectVIP;
import com.tornetec.android.share.ShareModel;
import com.tornetec.android.share.SharePopupWindow;
import com.tornetec.android.ui.VideoActivity;
import com.tornetec.android.utils.AppUtils;
import com.tornetec.android.utils.CommentUtils;
import com.tornetec.android.utils.PreferenceUtils;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.utils.ToastDialogUtils;
import com.tornetec.android.utils.Utility;
import com.tornetec.android.utils.download.FileDownloader;
import com.tornetec.android.widget.RoundedImageView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.PreAndNext;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends VideoActivity, from which getDataFromServer, mContext, showToast and skipToLoginActivity
 * are inherited. PreAndNext is implemented with empty bodies, so the player's previous and next
 * callbacks do nothing here.
 */
public class DetailListStartActivity extends VideoActivity implements View.OnClickListener, PreAndNext {

    @Bind(R.id.ll_video_msg)
    LinearLayout mLlVideoMsg;
    @Bind(R.id.cb_dingyue)
    CheckBox mCbDingyue;
    @Bind(R.id.ll_dingyue)
    LinearLayout mLlDingyue;
    @Bind(R.id.cb_zhangwo)
    CheckBox mCbZhangwo;
    @Bind(R.id.ll_zhangwo)
    LinearLayout mLlZhangwo;
    @Bind(R.id.cb_zan)
    CheckBox mCbZan;
    @Bind(R.id.tv_zan)
    TextView mTvZan;
    @Bind(R.id.cb_shouchang)
    CheckBox mCbShouchang;
    @Bind(R.id.tv_shouchang)
    TextView mTvShouchang;
    @Bind(R.id.iv_fenxiang)
    ImageView mIvFenxiang;
    @Bind(R.id.tv_fenxiang)
    TextView mTvFenxiang;
    @Bind(R.id.iv_xiazai)
    ImageView mIvXiazai;
    @Bind(R.id.tv_xiazai)
    TextView mTvXiazai;
    @Bind(R.id.lv_gangling)
    ListView mLvGangling;
    @Bind(R.id.ll_gangling)
    LinearLayout mLlGangling;
    /**
     * A plain LinearLayout filled by hand: getItemInLiti appends one card and one spacer per
     * content entry, and no adapter is set on it.
     */
    @Bind(R.id.lv_liti)
    LinearLayout mLvLiti;
    @Bind(R.id.ll_liti)
    LinearLayout mLlLiti;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;
    /**
     * Video URL of the entry most recently chosen for play. It is kept even when the advert is
     * loaded instead, so that mHandler can start this real video once the advert ends.
     */
    String aa;
    /**
     * The download confirmation dialog, replaced on each showDownloadDialog call; both of its
     * buttons dismiss it through this field.
     */
    Dialog dialog;

    private boolean isPause;
    private boolean isPlay;

    /**
     * Item details from the last successful getStudyPlay. setView, onClick and the download thread
     * all read it, so those paths need the request to have succeeded first.
     */
    DetaillistStart response;
    @Bind(R.id.video_view)
    StandardGSYVideoPlayer mVideoView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.rl_video)
    RelativeLayout mRlVideo;
    @Bind(R.id.tv_author)
    TextView mTvAuthor;
    @Bind(R.id.tv_liulan)
    TextView mTvLiulan;
    @Bind(R.id.rl_shouchang)
    RelativeLayout mRlShouchang;
    @Bind(R.id.rl_fenxiang)
    RelativeLayout mRlFenxiang;
    @Bind(R.id.rl_xiazai)
    LinearLayout mRlXiazai;
    @Bind(R.id.rl_zan)
    LinearLayout mRlZan;
    /**
     * Recreated on every startPlay call with rotation disabled. onBackPressed and onDestroy use it
     * only when non-null, that is, after the first video has been set up.
     */
    private OrientationUtils orientationUtils;
    /**
     * Backing list for AdapterGangling. setView clears and refills this same instance, so it must
     * exist before the details response arrives.
     */
    List<DetaillistStart.Intro> mIntros;
    AdapterGangling mAdapterGangling;
    /**
     * Item id from the intent's id extra, 0 if absent. It is sent as the thread parameter of the
     * details request and as op_id for most operations.
     */
    private int thread;
    /**
     * True when the user's subject VIP list has an entry for this item's subject with day above
     * zero. When it is false and an advert URL is set, every chosen entry starts with the advert.
     */
    boolean isVip;
    /**
     * URL last passed to startPlay, which may be the advert. mHandler compares it with
     * AdvertVideoUrl to tell which clip just ended, and the download dialog's OK button requires
     * it to be non-empty.
     */
    private String downloadUrl;
    /**
     * Title last passed to startPlay, reused when the real video follows the advert.
     */
    private String downloadTitle;
    /**
     * Advert video URL, taken from preferences or filled later by getAdvertVideo. Until it is set,
     * plays go straight to the content video.
     */
    private String AdvertVideoUrl;
    /**
     * Id of the content entry last chosen for play, or the first entry by default. The download
     * thread fetches the videos of the entry with this id. Clicking an intro row does not change
     * it.
     */
    private int downloadId;
    /**
     * Views of the encouragement popup, rebuilt by inPopupWindow each time it is shown.
     */
    private View mContentView;
    private PopupWindow mPopupWindow;
    private TextView mContent;
    private RelativeLayout mBack;


    /**
     * Called from onCreate after initData. Click listeners send server operations, while the
     * checked-change listeners only keep the labels of mCbDingyue and mCbZhangwo in step with
     * their state.
     */
    @Override
    public void bindListener() {
        // A CheckBox toggles its checked state before onClick runs, so onClick reads the new state
        // and sends the matching value.
        mCbDingyue.setOnClickListener(this);
        mCbZhangwo.setOnClickListener(this);
        mCbZan.setOnClickListener(this);
        mCbShouchang.setOnClickListener(this);
        mRlFenxiang.setOnClickListener(this);
        mRlXiazai.setOnClickListener(this);

        // Fires both on user clicks and on setChecked calls, including the flip-back done by
        // setOperation on failure, so the label always follows the state.
        mCbDingyue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbDingyue.setText("已订阅");
                } else {
                    mCbDingyue.setText("未订阅");
                }
            }
        });

        mCbZhangwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbZhangwo.setText("已掌握");
                } else {
                    mCbZhangwo.setText("未掌握");
                }
            }
        });
    }

    /**
     * Runs before bindListener. The advert URL is used directly when stored in preferences;
     * otherwise it is fetched asynchronously, and that reply races with getStudyPlay, so it may
     * still be unset when the first video is set up.
     */
    @Override
    public void initData() {
        setTranslucentStatusColor();
        if (!(StringUtils.isEmpty(PreferenceUtils.getPrefString(mContext,"KEY_ADVERT_VIDEO",""))))
        {
            AdvertVideoUrl = PreferenceUtils.getPrefString(mContext,"KEY_ADVERT_VIDEO","");
        }else {
            getAdvertVideo();
        }
        thread = getIntent().getIntExtra("id", 0);
        // Must exist before getStudyPlay's reply reaches setView, which fills this list.
        mIntros = new ArrayList<>();
        getStudyPlay();
    }

    /**
     * 获取广告
     */
    private void getAdvertVideo() {
        String url = "http://app.videolearn.example/app/v1.0/advert_video/";
        getDataFromServer(Request.Method.GET, url, null, AdvertVideo.class,
                new Response.Listener<AdvertVideo>() {
                    @Override
                    public void onResponse(AdvertVideo response) {
                        Logger.d("getAdvertVideo.onResponse:" + response);
                        // Only the first entry of results is used. A non-ok status leaves
                        // AdvertVideoUrl unchanged, and the fetched value is not written back to
                        // preferences here.
                        if (response.getStatus().equals("ok")) {
                            AdvertVideoUrl = response.getResults()[0];
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d("getAdvertVideo.onErrorResponse:" + error);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_list_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Order matters: the layout must be set before ButterKnife.bind resolves the fields, and
        // initData's request callbacks and bindListener both use those fields.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    /**
     * Launches this screen for the given item id, which initData reads back from the id extra.
     */
    public static void startActivity(Context context, int detaillistid) {
        Intent intent = new Intent(context, DetailListStartActivity.class);
        intent.putExtra("id", detaillistid);
        context.startActivity(intent);
    }

    /**
     * 获取播放页面信息
     */
    private void getStudyPlay() {
        String url = "http://app.videolearn.example/app/v1.0/study/play";
        JSONObject params = new JSONObject();
        // The body carries the item id and the current user's id and guid. A JSONException is only
        // printed, and the request is still sent with whatever was put.
        try {
            params.put("thread", thread);
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On success the response is stored before setView reads it. On failure a toast is shown
        // and the screen closes, because nothing else on it can be filled without the details.
        getDataFromServer(url, params, DetaillistStart.class,
                new Response.Listener<DetaillistStart>() {
                    @Override
                    public void onResponse(DetaillistStart response) {
                        Logger.d("getStudyPlay.onResponse" + response);
                        DetailListStartActivity.this.response = response;
                        setView();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d("getStudyPlay.onErrorResponse" + error);
                        showToast("获取清单信息失败");
                        finish();
                    }
                });

    }

    /**
     * Fills the screen from response. Each flag is compared with 1: exactly 1 means checked, and
     * any other value means unchecked.
     */
    private void setView() {
        mTvTitle.setText(response.getTitle());
        // The time value is shown with a fixed unit suffix, so 12 is displayed as 12 followed by
        // that suffix.
        mTvTime.setText(response.getTime() + "分钟");
        mTvAuthor.setText(response.getAuthor());

        if (response.getIs_subscribe() == 1) {
            mCbDingyue.setText("已订阅");
            mCbDingyue.setChecked(true);
        } else {
            mCbDingyue.setText("未订阅");
            mCbDingyue.setChecked(false);
        }

        if (response.getIs_know() == 1) {
            mCbZhangwo.setText("已掌握");
            mCbZhangwo.setChecked(true);
        } else {
            mCbZhangwo.setText("未掌握");
            mCbZhangwo.setChecked(false);
        }

        mTvLiulan.setText(String.valueOf(response.getView()));

        mTvZan.setText(String.valueOf(response.getLike()));
        if (response.getIs_like() == 1) {
            mCbZan.setChecked(true);
        } else {
            mCbZan.setChecked(false);
        }

        mTvShouchang.setText(String.valueOf(response.getCollection()));
        if (response.getIs_collection() == 1) {
            mCbShouchang.setChecked(true);
        } else {
            mCbShouchang.setChecked(false);
        }

        mTvFenxiang.setText(String.valueOf(response.getShare()));

        mTvXiazai.setText(String.valueOf(response.getDownload()));

        // A new AdapterGangling is attached to the refilled mIntros before the list height is
        // adjusted. With no intro entries, the whole mLlGangling section is hidden instead of
        // showing an empty list.
        if (response.getIntro() != null && response.getIntro().size() != 0) {
            mIntros.clear();
            mIntros.addAll(response.getIntro());
            mAdapterGangling = new AdapterGangling(mIntros);
            mLvGangling.setAdapter(mAdapterGangling);
            Utility.setListViewHeightBasedOnChildren(mLvGangling);
        } else {
            mLlGangling.setVisibility(View.GONE);
        }


        // Content entries are inflated straight into mLvLiti, each followed by a spacer.
        // removeAllViews runs first so that a second call does not duplicate the cards.
        if (response.getContent() != null && response.getContent().size() != 0) {
            mLvLiti.removeAllViews();
            for (DetaillistStart.Content i : response.getContent()) {
                getItemInLiti(mLvLiti, i);
            }
        } else {
            mLlLiti.setVisibility(View.GONE);
        }

        // isVip is recomputed on each call. Any VIP entry whose id equals the item's subject_id
        // with day above zero sets it; for example, subject 7 with day 3 gives true, while day 0
        // leaves it false.
        isVip = false;
        List<SubjectVIP> list = ATTApplication.getInstance().getUserInfo().getSubjectVIPs();
        for (SubjectVIP i : list) {
            if (i.getId() == response.getSubject_id() && i.getDay() > 0) {
                isVip = true;
            }
        }

        // Without content entries nothing is set up to play, and downloadId keeps its previous
        // value.
        if (response.getContent() == null || response.getContent().size() == 0) {
            return;
        }
        // The first content entry is chosen by default. Its id becomes downloadId and its first
        // video is saved in aa, then either the advert or that video goes to startPlay.
        downloadId = response.getContent().get(0).getId();
        if (!StringUtils.isEmpty(AdvertVideoUrl) && !isVip) {
            aa = response.getContent().get(0).getVideos()[0];
            startPlay(AdvertVideoUrl, response.getContent().get(0).getTitle());
        } else {
            aa = response.getContent().get(0).getVideos()[0];
            startPlay(response.getContent().get(0).getVideos()[0], response.getContent().get(0).getTitle());
        }

    }

    /**
     * List adapter for intro rows. Each row shows a title and plays that row's single video when
     * clicked, with the advert first when it applies. getItem returns null and getItemId returns
     * 0, so rows are reached only through data by position.
     */
    class AdapterGangling extends BaseAdapter {

        List<DetaillistStart.Intro> data;

        public AdapterGangling(List<DetaillistStart.Intro> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the view tag: a newly inflated row stores a fresh
            // ViewHolder, and a reused row returns the holder it already has.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_list_start_gangling, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (data != null && data.size() != 0) {
                holder.mTvTitle.setText(data.get(position).getTitle());
                // A new listener is set on every bind, so a recycled row plays the entry at its
                // current position. Unlike the content cards, this listener leaves downloadId
                // unchanged.
                holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(AdvertVideoUrl) && !isVip) {
                            aa = data.get(position).getVideo();
                            startPlay(AdvertVideoUrl, data.get(position).getTitle());
                        } else {
                            aa = data.get(position).getVideo();
                            startPlay(data.get(position).getVideo(), data.get(position).getTitle());
                        }
                        mVideoView.playStart();
                    }
                });
            }

            return convertView;

        }

        class ViewHolder {
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.ll_item)
            LinearLayout mLlItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Builds one content card: it inflates the card layout against parent, fills the title, learn
     * text and image, and wires the click to play that entry. The card is appended to mLvLiti,
     * followed by a full-width spacer 16 pixels tall coloured biggrey.
     */
    private void getItemInLiti(LinearLayout parent, final DetaillistStart.Content params) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.item_detail_list_start_liti, parent, false);
        TextView laoshidianping = (TextView) layout.findViewById(R.id.tv_laoshidianping);
        laoshidianping.setVisibility(View.VISIBLE);
        TextView title = (TextView) layout.findViewById(R.id.tv_title);
        title.setText(params.getTitle());

        TextView learn = (TextView) layout.findViewById(R.id.tv_content);
        learn.setText(params.getLearn());

        ImageView iv = (ImageView) layout.findViewById(R.id.iv);
        // Unlike AdapterLiti, this passes the image URL to ImageLoader even when it is empty,
        // instead of hiding the view.
        ImageLoader.getInstance().displayImage(params.getImg(), iv);

        LinearLayout item = (LinearLayout) layout.findViewById(R.id.item_detail_list_start_liti);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a card sets downloadId, so a later download fetches this card's videos.
                // Its first video is saved in aa, whether or not the advert plays first.
                downloadId = params.getId();
                if (!StringUtils.isEmpty(AdvertVideoUrl) && !isVip) {
                    aa = params.getVideos()[0];
                    startPlay(AdvertVideoUrl,params.getTitle());
                } else {
                    aa = params.getVideos()[0];
                    startPlay(params.getVideos()[0],params.getTitle());
                }
                mVideoView.playStart();
            }
        });

        mLvLiti.addView(layout);

        View view = new View(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 16);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(AppUtils.getColor(R.color.biggrey));
        mLvLiti.addView(view);

    }

    /**
     * Adapter form of the content cards. Clicks behave as in getItemInLiti, but rows with an empty
     * image URL hide the image view instead of loading it.
     */
    class AdapterLiti extends BaseAdapter {

        List<DetaillistStart.Content> data;

        public AdapterLiti(List<DetaillistStart.Content> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_list_start_liti, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The listener is replaced on every bind so that a recycled row acts for the entry at
            // its current position.
            if (data != null && data.size() != 0) {
                holder.mItemDetailListStartLiti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadId = data.get(position).getId();
                        if (!StringUtils.isEmpty(AdvertVideoUrl) && !isVip) {
                            aa = data.get(position).getVideos()[0];
                            startPlay(AdvertVideoUrl, data.get(position).getTitle());
                        } else {
                            aa = data.get(position).getVideos()[0];
                            startPlay(data.get(position).getVideos()[0], data.get(position).getTitle());
                        }
                        mVideoView.playStart();
                    }
                });
                holder.mTvTitle.setText(data.get(position).getTitle());
                holder.mTvContent.setText(data.get(position).getLearn());
                if (!StringUtils.isEmpty(data.get(position).getImg())) {
                    ImageLoader.getInstance().displayImage(data.get(position).getImg(), holder.mIv);
                } else {
                    holder.mIv.setVisibility(View.GONE);
                }

            }
            return convertView;

        }

        class ViewHolder {
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.iv)
            RoundedImageView mIv;
            @Bind(R.id.item_detail_list_start_liti)
            LinearLayout mItemDetailListStartLiti;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Posts one operation to the server and updates the UI from the reply. op_value 1 means on and
     * 0 means off. When tv is given, it is a counter moved by one; when cb is given, it is flipped
     * back if the request fails or the reply status is not ok. msg is shown only on success.
     */
    private void setOperation(int op_id, int op_type, final int op_value, int op_obj, final String msg, final CheckBox cb, final TextView tv) {

        String url = "http://app.videolearn.example/app/v1.0/operation/";
        // CommentUtils.getParams takes op_obj before op_type, which differs from the parameter
        // order of this method.
        JSONObject params = CommentUtils.getParams(op_id, op_obj, op_type, op_value,
                ATTApplication.getInstance().getUserInfo().getUserguid(),
                ATTApplication.getInstance().getUserInfo().getId());

        getDataFromServer(url, params, CommentList.class,
                new Response.Listener<CommentList>() {
                    @Override
                    public void onResponse(CommentList response) {
                        Logger.d("setOperation.onResponse" + response);
                        if (response.getStatus().equals("ok")) {
                            if (!StringUtils.isEmpty(msg)) {
                                ToastDialogUtils utils = new ToastDialogUtils(mContext);
                                utils.setTvPadding(40);
                                utils.showToastDialog(msg, 2000);
                            }

                            if (tv != null) {
                                // The counter is parsed from its current text; for example, 41
                                // becomes 42 with op_value 1 and 40 with op_value 0.
                                if (op_value == 1) {
                                    tv.setText("" + (Integer.valueOf(tv.getText().toString()) + 1));
                                } else {
                                    tv.setText("" + (Integer.valueOf(tv.getText().toString()) - 1));
                                }
                            }
                            // This compares references, so only the call made with mTvXiazai from
                            // the download dialog starts download(), and only after the server has
                            // accepted the operation.
                            if(tv == mTvXiazai){
                                download();
                            }

                        } else {
                            // The box already shows the user's new choice, so flipping it restores
                            // the state the server still holds. The flip also fires the
                            // checked-change listener, which updates the label.
                            if (cb != null) {
                                if (cb.isChecked()) {
                                    cb.setChecked(false);
                                } else {
                                    cb.setChecked(true);
                                }
                            }

                            if (!StringUtils.isEmpty(response.getMessage())) {
                                ToastDialogUtils utils = new ToastDialogUtils(mContext);
                                utils.setTvPadding(40);
                                utils.showToastDialog(response.getMessage(), 2000);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    // On a network failure no message is shown; only the checkbox is restored.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d("setOperation.onErrorResponse" + error);
                        if (cb != null) {
                            if (cb.isChecked()) {
                                cb.setChecked(false);
                            } else {
                                cb.setChecked(true);
                            }

                        }
                    }
                });

    }

    /**
     * Shows a start toast right away and downloads, on a background thread, every video of the
     * entry whose id equals downloadId. It first stores a JSON list under a key derived from that
     * id, holding each file's path with percent 0. It then downloads the files one by one and
     * posts toasts to mHandler as message 2.
     */
    private void download() {

        ToastDialogUtils utils = new ToastDialogUtils(mContext);
        utils.setTvPadding(40);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Scans response for the content entry matching downloadId; if none matches, the
                // thread ends without storing or downloading anything.
                for (int j = 0; j < response.getContent().size(); j++) {
                    if (response.getContent().get(j).getId() == downloadId) {
                        Gson gson = new Gson();
                        JSONArray object = new JSONArray();
                        for (int i = 0; i < response.getContent().get(j).getVideos().length; i++) {
                            String name = getBac(response.getContent().get(j).getVideos()[i]);
                            Map<String, Object> map = new HashMap<String, Object>();
                            // Each file is stored under the last path segment of its URL, taken by
                            // getBac. For example, a URL ending in /a/b/lesson.mp4 is recorded as
                            // tornetec/video/lesson.mp4.
                            map.put("url", "tornetec/video/" + name);
                            map.put("percent", 0);
                            JSONObject obj = new JSONObject(map);
                            object.put(obj);
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("item", object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The key suffix ties the stored list to the entry id; for example, id 12
                        // gives KEY_VIDEO_DOWN_LOAD_URL-qingdan-12. FileDownloader receives the
                        // same suffix along with the file's index.
                        String keyAdd = "-qingdan-" + response.getContent().get(j).getId();
                        PreferenceUtils.setPrefString(
                                mContext, "KEY_VIDEO_DOWN_LOAD_URL" + keyAdd, jsonObject.toString());

                        for (int i = 0; i < response.getContent().get(j).getVideos().length; i++) {

                            String name = getBac(response.getContent().get(j).getVideos()[i]);

                            FileDownloader reberFileDownLoader = new FileDownloader(
                                    mContext, keyAdd, i);
                            // Case 0 posts a toast only after the last file. Case 1 posts a toast
                            // and marks file i at percent 100 in the stored list. Case 2 posts a
                            // toast. Any other result posts nothing, and the loop moves to the
                            // next file.
                            int result = reberFileDownLoader.downloadFile(
                                    "tornetec/video/", name,
                                    response.getContent().get(j).getVideos()[i]);

                            switch (result) {
                                case 0:
                                    // For example, with three videos only i == 2 reports, so one
                                    // toast covers the whole entry.
                                    if (i == response.getContent().get(j).getVideos().length - 1){
                                        Message message = new Message();
                                        message.what = 2;
                                        message.obj = "下载成功";
                                        mHandler.sendMessage(message);
                                    }

                                    break;
                                case 1:
                                    Message message1 = new Message();
                                    message1.what = 2;
                                    message1.obj = "文件已存在";
                                    mHandler.sendMessage(message1);
                                    // Rereads the stored list and rewrites it with entry i set to
                                    // 100, copying every other percent. For example, i = 1 of
                                    // three gives p0, 100, p2.
                                    DownloadPercent downloadPercent = gson.fromJson(
                                            PreferenceUtils.getPrefString(mContext,
                                                    "KEY_VIDEO_DOWN_LOAD_URL"
                                                            + keyAdd, ""), DownloadPercent.class);
                                    JSONObject obj = new JSONObject();
                                    JSONArray array = new JSONArray();
                                    for (int k = 0; k < downloadPercent.getItem().size(); k++) {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("url", downloadPercent.getItem().get(k).getUrl());
                                        if (i == k) {
                                            map.put("percent", 100);
                                        } else {
                                            map.put("percent", downloadPercent.getItem().get(k).getPercent());
                                        }
                                        JSONObject o = new JSONObject(map);
                                        array.put(o);
                                    }
                                    try {
                                        obj.put("item", array);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    PreferenceUtils.setPrefString(
                                            mContext, "KEY_VIDEO_DOWN_LOAD_URL" + keyAdd,
                                            obj.toString());
                                    break;
                                case 2:
                                    Message message2 = new Message();
                                    message2.what = 2;
                                    message2.obj = "下载出错";
                                    mHandler.sendMessage(message2);
                                    break;

                            }


                        }


                    }
                }

            }
        }).start();

        // Runs on the UI thread right after start(), so this toast shows before any result message
        // from the worker.
        utils.showToastDialog("开始下载", 2000);
    }

    /**
     * Each toggle sends op_value 1 when the box is now checked and 0 when it is not. op_type is 3,
     * 6, 1 and 2 for the four toggles, 5 for share and 4 for download. op_obj is 2 when op_id is
     * the author id and 3 when it is the item id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_dingyue:
                if (mCbDingyue.isChecked()) {
                    setOperation(Integer.valueOf(response.getAuthor_id()), 3, 1, 2, "已订阅", mCbDingyue, null);
                } else {
                    setOperation(Integer.valueOf(response.getAuthor_id()), 3, 0, 2, "取消订阅", mCbDingyue, null);
                }
                break;
            case R.id.cb_zhangwo:
                if (mCbZhangwo.isChecked()) {
                    setOperation(thread, 6, 1, 3, "已掌握", mCbZhangwo, null);
                } else {
                    setOperation(thread, 6, 0, 3, "取消掌握", mCbZhangwo, null);
                }
                break;
            case R.id.cb_zan:
                if (mCbZan.isChecked()) {
                    // Only mCbZan passes a counter; mCbShouchang passes null, so mTvShouchang
                    // keeps the value setView gave it.
                    setOperation(thread, 1, 1, 3, "已点赞", mCbZan, mTvZan);
                } else {
                    setOperation(thread, 1, 0, 3, "取消点赞", mCbZan, mTvZan);
                }
                break;
            case R.id.cb_shouchang:
                if (mCbShouchang.isChecked()) {
                    setOperation(thread, 2, 1, 3, "已收藏", mCbShouchang, null);
                } else {
                    setOperation(thread, 2, 0, 3, "取消收藏", mCbShouchang, null);
                }
                break;
            case R.id.rl_fenxiang:
                // The share operation is sent separately from, and before, the share URL request,
                // so it is counted whether or not a share is completed.
                setOperation(thread, 5, 1, 3, null, null, null);
                share(3);
                break;
            case R.id.rl_xiazai:
                // The message shows the download point cost from response. Nothing is sent until
                // the dialog's OK button is pressed.
                showDownloadDialog("下载需要消耗" + response.getDownload_point() + "积分,您确定要下载吗");
                break;
        }
    }
    private void showDownloadDialog(String msg){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download);
        TextView tv1 = (TextView) dialog.findViewById(R.id.tv_msg);
        tv1.setText(msg);
        TextView tv2 = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();;
            }
        });
        TextView tv3 = (TextView) dialog.findViewById(R.id.tv_ok);
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK sends the download operation only once a video has been set up through
                // startPlay. The ok reply then starts download() inside setOperation.
                if(!(StringUtils.isEmpty(downloadUrl))){
                    setOperation(thread, 4, 1, 3, null, null, mTvXiazai);
                }

                dialog.dismiss();;
            }
        });
        dialog.show();
    }

    /**
     * Returns the text after the last slash; for example, a/b/c.mp4 gives c.mp4, and a string with
     * no slash comes back whole.
     */
    private String getBac(String s) {

        String[] results = s.split("/");
        String result = results[results.length - 1];
        return result;

    }

    /**
     * Requests a share URL for this item. When the status is ok, it opens the share popup with the
     * returned title, remarks and results URL, anchored at the bottom centre of ll_main.
     */
    private void share(int type_id) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            data.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            data.put("type_id", type_id);
            data.put("id", thread);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("http://app.videolearn.example/app/v1.0/share_url/", data, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("RankListFragment", response.toString());
                if ("ok".equals(response.optString("status"))) {
                    SharePopupWindow share = new SharePopupWindow(DetailListStartActivity.this.mContext);
                    share.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            showToast("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            showToast("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });

                    ShareModel model = new ShareModel();
                    model.setImageUrl("http://www.videolearn.example/up/img/defaultAvatar3.png");
                    model.setText(response.optString("remarks"));
                    model.setTitle(response.optString("title"));
                    model.setUrl(response.optString("results"));
                    share.initShareParams(model);
                    share.showShareWindow();
                    share.showAtLocation(DetailListStartActivity.this.findViewById(R.id.ll_main),
                            Gravity.BOTTOM | Gravity.CENTER, 0, 0);

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A 401 reply sends the user to login; any other error is dropped without a
                // message.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    skipToLoginActivity();
                }
            }
        });
    }

    /**
     * Created with the activity and tied to the looper of that thread, so the download worker and
     * mRunnable post here to touch views. Message 1 marks the end of a clip, and message 2 carries
     * toast text in obj.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Once the activity is finishing, the end-of-clip message is ignored.
                    if (isFinishing()) {
                        break;
                    }
                    // If the clip that ended was not the advert, a random encouragement is shown.
                    // If it was the advert, the saved real video aa starts under the saved title.
                    if(!downloadUrl.equals(AdvertVideoUrl)){
                        getEncouragementList();
                    }else {
                        startPlay(aa, downloadTitle);
                        mVideoView.playStart();
                    }

                    break;
                case 2:
                    showToast((String) msg.obj);
                    break;
            }
        }
    };

    /**
     * Fetches encouragement entries, shows one chosen at random in a popup over the video area,
     * and reports it with op_type 2 and op_obj 4. Errors are only logged.
     */
    private void getEncouragementList(){
        String url = "http://app.videolearn.example/app/v1.0/encouragement/list";
        getDataFromServer(
                Request.Method.GET, url, EncouragementList.class,
                new Response.Listener<EncouragementList>() {
                    @Override
                    public void onResponse(EncouragementList response) {
                        Logger.d("getEncouragementUserencour.onErrorResponse" + response);
                        int max = response.getResults().size() - 1;
                        int min = 0;
                        Random random = new Random();
                        // nextInt(max - min + 1) + min yields an index from 0 to size minus one;
                        // for example, five results give nextInt(5), an index from 0 to 4.
                        int s = random.nextInt(max - min + 1) + min;
                        showPopupWindow(response.getResults().get(s).getContent());
                        setOperation(response.getResults().get(s).getId(), 2, 1, 4, null, null, null);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d("getEncouragementUserencour.onErrorResponse" + error);
                    }
                }
        );
    }
    /**
     * Runs on its own thread so the sleep does not block the UI. It waits 2500 ms in landscape and
     * 500 ms otherwise, then posts message 1.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Thread.sleep(2500);
                } else {
                    Thread.sleep(500);
                }
                mHandler.sendEmptyMessage(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Player callbacks, registered again on every startPlay call so each clip gets the same
     * handling.
     */
    SampleListener mSampleListener = new SampleListener() {

        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            // Each prepared clip, the advert included, sends operation type 8 for the item and
            // hides the info bar; startPlay shows the bar again for the next clip.
            setOperation(thread, 8, 1, 3, null, null, null);
            isPlay = true;
            mLlVideoMsg.setVisibility(View.GONE);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            // Leaves the fullscreen layout before the delayed end-of-clip handling starts in
            // mRunnable.
            mVideoView.clearFullscreenLayout();
            new Thread(mRunnable).start();
        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            super.onClickStartError(url, objects);
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            // Leaving fullscreen forces portrait, undoing the landscape orientation set by the
            // fullscreen button.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    };

    /**
     * Builds a new popup each time, sized to the video area's width and height. The content view
     * is inflated with no parent, and the popup is touchable but not focusable.
     */
    private void inPopupWindow(String msg) {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_lizhiyu, null);
        mContent = (TextView) mContentView.findViewById(R.id.tv_content);
        mContent.setText(msg);

        // The iv_back view is the only control inside the popup that dismisses it.
        mBack = (RelativeLayout) mContentView.findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Up to KITKAT_WATCH, the status bar height is added to the popup height. For example, a
        // 600-pixel video area with a 50-pixel bar gives 650 there, and 600 on newer levels.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            Logger.d("AppUtils.getStatusHeight:" + AppUtils.getStatusHeight(this));
            Logger.d("mRlVideo.getHeight():" + mRlVideo.getHeight());
            mPopupWindow = new PopupWindow(mContentView, mRlVideo.getWidth(), mRlVideo.getHeight() + AppUtils.getStatusHeight(this), false);
        } else {
            mPopupWindow = new PopupWindow(mContentView, mRlVideo.getWidth(), mRlVideo.getHeight(), false);
        }

        //点击其他地方消失
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }
    private void showPopupWindow(String msg) {
        inPopupWindow(msg);
        int[] location = new int[2];
        mLlMain.getLocationOnScreen(location);
        // Places the popup's top at ll_main's screen y minus the popup height. For example,
        // ll_main at y 300 with a popup 200 tall puts the popup at y 100.
        mPopupWindow.showAtLocation(mLlMain,Gravity.NO_GRAVITY, location[0],location[1] - mPopupWindow.getHeight());
    }

    /**
     * Every play goes through here. It records url and title for mHandler and the download dialog,
     * shows the info bar, and loads url into the player. It then sets a cover image, the back
     * button, disabled auto-rotation and a fullscreen button that forces landscape.
     */
    private void startPlay(String url,String title) {
        downloadUrl = url;
        downloadTitle = title;
        mTvTitle.setText(title);

        mLlVideoMsg.setVisibility(View.VISIBLE);
        mVideoView.setUp(url, true, null, title);


//增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_board);
        mVideoView.setThumbImageView(imageView);

//设置返回键
        resolveNormalVideoUI(title);

        //设置旋转
        orientationUtils = new OrientationUtils(this, mVideoView);
        orientationUtils.setEnable(false);

//设置全屏按键功能,进入全屏并切换为横屏
        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.startWindowFullscreen(DetailListStartActivity.this, true, true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        //是否可以滑动调整
        mVideoView.setIsTouchWiget(true);

        mVideoView.setRotateViewAuto(false);
        mVideoView.setLockLand(false);
        mVideoView.setShowFullAnimation(false);
        mVideoView.setNeedLockFull(true);


        // Re-registered on each call so that the prepare and end-of-clip handling applies to every
        // clip loaded.
        mVideoView.setStandardVideoAllCallBack(mSampleListener);

        //设置触摸显示
        mVideoView.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                }
            }
        });

        mVideoView.setPreAndNextListener(this);
    }


    /**
     * The player's back button closes the activity. The player's title view is filled but kept
     * hidden, while mTvTitle shows the title.
     */
    private void resolveNormalVideoUI(String title) {
        mVideoView.getBackButton().setVisibility(View.VISIBLE);
        mVideoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideoView.getTitleTextView().setVisibility(View.GONE);
        mVideoView.getTitleTextView().setText(title);
    }

    /**
     * Orientation is restored first. If the player was in window fullscreen, backFromWindowFull
     * leaves it and the back press stops there; otherwise the activity closes.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // 2: 正在播放
        if (mVideoView.getCurrentState() == 2) {
            mVideoView.playStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    /**
     * Unbinds the views, releases every GSY player and the preview player, and releases the
     * orientation listener if a video was ever set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Required by PreAndNext; previous and next have no behaviour on this screen.
     */
    @Override
    public void playNext() {

    }

    @Override
    public void playPre() {

    }
}
