/*
 * Shows and posts comments for one object identified by id and type. Comments load from the server
 * in pages of ten through getComment. Each response appends to mList and inflates one row per
 * result into mLlCommentList, and the more-comments label pages onward from the id of the last
 * entry in mList. The give-comment label opens a bottom popup with an input and five stars;
 * sending posts through giveComment and puts the new row at the top. Each row's CheckBox sends a
 * praise toggle through setOperation, and totalComment is pushed to the activity when it
 * implements OnGetCommentsCountListener.
 */
package com.tornetec.android.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.listener.OnGetCommentsCountListener;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.CommentUtils;
import com.tornetec.android.utils.StringUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好问题
 * Use the {@link GoodProblemCommentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GoodProblemCommentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys under which newInstance stores its arguments and onCreate reads them back.
     */
    private static final String ID = "ID";
    private static final String TYPE = "TYPE";
    private static final String IS_GET_INFO = "IS_GET_INFO";

    /**
     * Object whose comments are shown: it is sent as id in queries and as obj_id when posting.
     * setId can replace it after onCreate has read the argument.
     */
    private int id;
    /**
     * Anchor for the comment popup. Only newInstance sets it, and it is not stored in the
     * arguments Bundle.
     */
    private View locationView;
    /**
     * Comment category. The two-argument getComment sends 1 when this is 0.
     */
    private int type;
    /**
     * The ViewBinder class assigns these fields directly, so they must stay non-private, and they
     * are valid only between ButterKnife.bind and unbind.
     */
    @Bind(R.id.ll_comment_list)
    LinearLayout mLlCommentList;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    @Bind(R.id.tv_more_comment)
    TextView mTvMoreComment;
    @Bind(R.id.tv_pingfen)
    TextView mTvPingfen;
    @Bind(R.id.iv_star_1)
    ImageView mIvStar1;
    @Bind(R.id.iv_star_2)
    ImageView mIvStar2;
    @Bind(R.id.iv_star_3)
    ImageView mIvStar3;
    @Bind(R.id.iv_star_4)
    ImageView mIvStar4;
    @Bind(R.id.iv_star_5)
    ImageView mIvStar5;
    @Bind(R.id.tv_give_comment)
    TextView mTvGiveComment;
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.ll_comment)
    LinearLayout mLlComment;
    /**
     * Content view of the current popup; inPopupWindow replaces it each time the popup opens.
     */
    private View mContentView;

    private EditText mEtInputComment;
    private PopupWindow mPopupWindow;
    /**
     * Holds the hosting activity when it implements the listener, otherwise null, and every count
     * update checks for null first.
     */
    private OnGetCommentsCountListener onGetCommentsCountListener;
    /**
     * Total reported by the server. Each successful post adds one, and clearCommentList resets it
     * to zero.
     */
    private int totalComment;
    /**
     * When false, initData skips the first page load, so the list stays empty until the
     * more-comments label is tapped or getComment is called from outside.
     */
    private boolean isGetInfo = true;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores id and type in the arguments but leaves IS_GET_INFO unset, so onCreate reads its
     * default of true.
     */
    public static GoodProblemCommentFragment newInstance(int id, int type, View view) {
        GoodProblemCommentFragment fragment = new GoodProblemCommentFragment();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        fragment.locationView = view;
        return fragment;
    }

    //isGetInfo：是否加载信息
    public static GoodProblemCommentFragment newInstance(int id, int type, boolean isGetInfo, View view) {
        GoodProblemCommentFragment fragment = new GoodProblemCommentFragment();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        args.putInt(TYPE, type);
        args.putBoolean(IS_GET_INFO, isGetInfo);
        fragment.setArguments(args);
        fragment.locationView = view;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, which both factories ensure.
        id = getArguments().getInt(ID);
        type = getArguments().getInt(TYPE);
        isGetInfo = getArguments().getBoolean(IS_GET_INFO, true);
        // The listener comes only from the activity; when the activity does not implement it,
        // count updates are skipped.
        if (getActivity() instanceof OnGetCommentsCountListener) {
            onGetCommentsCountListener = (OnGetCommentsCountListener) getActivity();
        }
    }

    @Override
    public void bindListener() {
        // Only the two labels are wired here. The popup's star views are wired in inPopupWindow to
        // this same onClick.
        mTvGiveComment.setOnClickListener(this);
        mTvMoreComment.setOnClickListener(this);
    }

    /**
     * Builds the query from id, type, comment_id, pageSize and user_id. It skips id when it is 0
     * and pageSize when it is 0, and sends type 1 when type is 0. For id 12, type 0, comment_id 0
     * and pageSize 10 it gives ?id=12&type=1&comment_id=0&pageSize=10&user_id= followed by the
     * current user's id. A comment_id of 0 asks for the first page; the more-comments click passes
     * the id of the last comment shown.
     */
    public void getComment(int comment_id, int pageSize) {
        StringBuffer url = new StringBuffer();
        url.append("http://api.example/app/v1.0/comments/");
        url.append(id != 0 ? "?id=" + id : "");
        url.append(type != 0 ? "&type=" + type : "&type=1");
        url.append("&comment_id=" + comment_id);
        url.append(pageSize != 0 ? "&pageSize=" + pageSize : "");
        // The application must already hold a UserInfo, because its id is read directly.
        url.append("&user_id=" + ATTApplication.getInstance().getUserInfo().getId());
        Logger.d("getComment.url:" + url);
        getDataFromServer(Request.Method.GET, url.toString(), null, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                Logger.d("getComment.onResponse");
                // Updates the score label, stores and reports the total, then appends the results
                // both to mList, which drives paging, and to the row container. The views must
                // still be bound when the response arrives.
                mTvPingfen.setText(response.getStars());
                totalComment = response.getTotal();
                if (onGetCommentsCountListener != null)
                    onGetCommentsCountListener.onGetCommentsCount(response.getTotal());
                mList.addAll(response.getResults());
                initComment(response.getResults());
                // Hides the spinner and restores the label text that the more-comments click had
                // changed.
                mProgress.setVisibility(View.GONE);
                mTvMoreComment.setText("加载更多");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure nothing is appended, so the next tap sends the same comment_id again.
                Logger.d("getComment.onErrorResponse:" + error);
                mProgress.setVisibility(View.GONE);
                mTvMoreComment.setText("加载更多");
            }
        });
    }

    /**
     * 获取评论
     *
     * @param comment_id
     * @param pageSize
     * @param type
     */
    public void getComment(int comment_id, int pageSize, int type) {
        StringBuffer url = new StringBuffer();
        url.append("http://api.example/app/v1.0/comments/");
        url.append(id != 0 ? "?id=" + id : "");
        url.append("&type=" + type);
        url.append("&comment_id=" + comment_id);
        url.append(pageSize != 0 ? "&pageSize=" + pageSize : "");
        url.append("&user_id=" + ATTApplication.getInstance().getUserInfo().getId());
        Logger.d("getComment.url:" + url);
        getDataFromServer(Request.Method.GET, url.toString(), null, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                Logger.d("getComment.onResponse");
                mTvPingfen.setText(response.getStars());
                totalComment = response.getTotal();
                if (onGetCommentsCountListener != null)
                    onGetCommentsCountListener.onGetCommentsCount(response.getTotal());
                mList.addAll(response.getResults());
                initComment(response.getResults());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getComment.onErrorResponse:" + error);
                mProgress.setVisibility(View.GONE);
                mTvMoreComment.setText("加载更多");
            }
        });
    }

    /**
     * Inflates one row per result without a parent and appends it in response order below earlier
     * pages. An empty list adds nothing.
     */
    private void initComment(List<CommentList.Results> data) {
        for (final CommentList.Results results : data) {
            LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_good_problem_comment, null);
            SimpleDraweeView ivHead = (SimpleDraweeView) ll.findViewById(R.id.iv_head);
            TextView tvName = (TextView) ll.findViewById(R.id.tv_name);
            TextView tvComment = (TextView) ll.findViewById(R.id.tv_comment);
            final CheckBox ivZan = (CheckBox) ll.findViewById(R.id.iv_zan);
            final TextView tvZan = (TextView) ll.findViewById(R.id.tv_zan);
            // getUser_head must not be null, because Uri.parse is applied to it directly.
            ivHead.setImageURI(Uri.parse(results.getUser_head()));
            tvName.setText(results.getUser_name());
            tvComment.setText(results.getContent());
            tvZan.setText(String.valueOf(results.getPraise()));
            // Shows whether the current user has already praised this comment; any value other
            // than 1 shows the box unchecked.
            if (results.getIs_praise() == 1) {
                ivZan.setChecked(true);
            } else {
                ivZan.setChecked(false);
            }

            // A CheckBox flips its state before this listener runs, so isChecked is the state the
            // user just chose. Checked sends op_value 1 and unchecked sends 0, and setOperation
            // flips the box back if the server refuses.
            ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ivZan.isChecked()) {
                        setOperation(results.getId(), 1, 1, 5, tvZan, ivZan);
                    } else {
                        setOperation(results.getId(), 1, 0, 5, tvZan, ivZan);
                    }
                }
            });
            mLlCommentList.addView(ll);
        }

    }

    /**
     * Rating chosen in the popup, sent as a string. It stays "0" until a star is tapped.
     */
    String star = "0";

    /**
     * Posts the comment as JSON. On success it closes the popup and builds a row from the local
     * user's avatar and name plus the content that was sent. From the response it uses only the
     * id, for later praise toggles.
     */
    private void giveComment(final String content, String star, int obj_id, int type, int user_id, String userguid) {
        String url = "http://api.example/app/v1.0/comments/";
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            params.put("star", star);
            params.put("obj_id", obj_id);
            params.put("type", type);
            params.put("user_id", user_id);
            params.put("userguid", userguid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, params, CommentList.Results.class, new Response.Listener<CommentList.Results>() {
            @Override
            public void onResponse(CommentList.Results response) {
                Logger.d("giveComment.onResponse");
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                final UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_good_problem_comment, null);
                SimpleDraweeView ivHead = (SimpleDraweeView) ll.findViewById(R.id.iv_head);
                TextView tvName = (TextView) ll.findViewById(R.id.tv_name);
                TextView tvComment = (TextView) ll.findViewById(R.id.tv_comment);
                final CheckBox ivZan = (CheckBox) ll.findViewById(R.id.iv_zan);
                final TextView tvZan = (TextView) ll.findViewById(R.id.tv_zan);
                ivHead.setImageURI(Uri.parse(userInfo.getAvatarUrl()));
                tvName.setText(userInfo.getName());
                tvComment.setText(content);
                // A new comment starts with zero praises and an unchecked box.
                tvZan.setText("0");

                ivZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ivZan.isChecked()) {
                            setOperation(response.getId(), 1, 1, 5, tvZan, ivZan);
                        } else {
                            setOperation(response.getId(), 1, 0, 5, tvZan, ivZan);
                        }
                    }
                });
                // Index 0 puts the new comment above every loaded row. It is not added to mList,
                // so paging still follows the last comment fetched.
                mLlCommentList.addView(ll, 0);
                // The count is raised locally instead of fetched again; a total of 8 reports 9.
                totalComment++;
                if (onGetCommentsCountListener != null)
                    onGetCommentsCountListener.onGetCommentsCount(totalComment);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the popup stays open with its text intact, so the user can send
                // again.
                Logger.d("giveComment.onErrorResponse:" + error);
            }
        });
    }

    @Override
    public void initData() {
        mListView.setFocusable(false);
        // mList must exist before any response arrives or clearCommentList runs, so it is created
        // before the first request.
        mList = new ArrayList<>();
        if (isGetInfo)
            getComment(0, 10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.out.println("start GoodQuestionFragment");
        // Inflate the layout for this fragment
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come first, because initData and bindListener both use bound fields.
        ButterKnife.bind(this, view);
        // Reads type again from the arguments; this is the same value onCreate stored.
        type = getArguments().getInt(TYPE);
        initData();
        bindListener();
        return view;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields stay null until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Serves the two labels and the five popup stars. The fragment layout has the same star
        // ids, but only the popup stars get this listener, so the star cases always change the
        // popup's views.
        switch (v.getId()) {
            // Each star case fills the stars up to the tapped one, empties the rest and stores the
            // count. Tapping the third star fills stars 1 to 3, empties 4 and 5 and sets star to
            // "3".
            case R.id.iv_star_1:
                commentIvStar1.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar2.setBackgroundResource(R.drawable.star_empty_normal);
                commentIvStar3.setBackgroundResource(R.drawable.star_empty_normal);
                commentIvStar4.setBackgroundResource(R.drawable.star_empty_normal);
                commentIvStar5.setBackgroundResource(R.drawable.star_empty_normal);
                star = "1";
                break;
            case R.id.iv_star_2:
                commentIvStar1.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar2.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar3.setBackgroundResource(R.drawable.star_empty_normal);
                commentIvStar4.setBackgroundResource(R.drawable.star_empty_normal);
                commentIvStar5.setBackgroundResource(R.drawable.star_empty_normal);
                star = "2";
                break;
            case R.id.iv_star_3:
                commentIvStar1.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar2.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar3.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar4.setBackgroundResource(R.drawable.star_empty_normal);
                commentIvStar5.setBackgroundResource(R.drawable.star_empty_normal);
                star = "3";
                break;
            case R.id.iv_star_4:
                commentIvStar1.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar2.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar3.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar4.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar5.setBackgroundResource(R.drawable.star_empty_normal);
                star = "4";
                break;
            case R.id.iv_star_5:
                commentIvStar1.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar2.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar3.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar4.setBackgroundResource(R.drawable.star_full_normal);
                commentIvStar5.setBackgroundResource(R.drawable.star_full_normal);
                star = "5";
                break;
            case R.id.tv_give_comment:
                showPopupWindow();
                break;
            case R.id.tv_more_comment:
                // Shows the spinner until a handler in getComment hides it.
                mProgress.setVisibility(View.VISIBLE);
                mTvMoreComment.setText("正在加载");
                // With nothing loaded it asks for the first page. Otherwise it passes the id of
                // the last comment in mList: after rows with ids 40, 35 and 31 it requests
                // comment_id 31 with a page size of ten.
                if (mList == null || mList.size() == 0) {
                    getComment(0, 10);
                } else {
                    getComment(mList.get(mList.size() - 1).getId(), 10);
                }
                break;
            default:
                break;
        }
    }

    private ImageView commentIvStar1;
    private ImageView commentIvStar2;
    private ImageView commentIvStar3;
    private ImageView commentIvStar4;
    private ImageView commentIvStar5;

    /**
     * Builds a new popup each time, so the star fields and the input always point into the current
     * content view. The PopupWindow is created focusable so that the EditText can take typing.
     */
    private void inPopupWindow() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_comment, null);
        mEtInputComment = (EditText) mContentView.findViewById(R.id.et_comment);
        ImageView back = (ImageView) mContentView.findViewById(R.id.iv_show_take);
        commentIvStar1 = (ImageView) mContentView.findViewById(R.id.iv_star_1);
        commentIvStar1.setOnClickListener(this);
        commentIvStar2 = (ImageView) mContentView.findViewById(R.id.iv_star_2);
        commentIvStar2.setOnClickListener(this);
        commentIvStar3 = (ImageView) mContentView.findViewById(R.id.iv_star_3);
        commentIvStar3.setOnClickListener(this);
        commentIvStar4 = (ImageView) mContentView.findViewById(R.id.iv_star_4);
        commentIvStar4.setOnClickListener(this);
        commentIvStar5 = (ImageView) mContentView.findViewById(R.id.iv_star_5);
        commentIvStar5.setOnClickListener(this);

        mContentView.findViewById(R.id.tv_send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtInputComment.getText().toString();
                // Empty input shows a toast instead of posting; StringUtils.isEmpty decides what
                // counts as empty.
                if (!StringUtils.isEmpty(content)) {
                    giveComment(content, star, id, type, ATTApplication.getInstance().getUserInfo().getId(),
                            ATTApplication.getInstance().getUserInfo().getUserguid());
                } else {
                    showToast("请您评论");
                }
            }
        });
        // The back image dismisses the popup and drops it, and the next opening builds a new one.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * inPopupWindow must run first, because it creates mPopupWindow and mEtInputComment. The popup
     * is shown at the bottom of locationView's window, so newInstance must have set locationView.
     */
    private void showPopupWindow() {
        inPopupWindow();
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(locationView, Gravity.BOTTOM, 0, 0);
        // Focusing the input and toggling the soft keyboard opens the keyboard together with the
        // popup.
        mEtInputComment.requestFocus();
        InputMethodManager inputmanager = (InputMethodManager) mEtInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Sends a praise change for op_id through CommentUtils.getParams with the given type, value
     * and object codes plus the current user. On an "ok" status the shown count moves by one: with
     * op_value 1, "4" becomes "5", and with 0 it becomes "3". Any other status, or a network
     * error, flips the CheckBox back and undoes the flip the click made.
     */
    private void setOperation(int op_id, int op_type, final int op_value, int op_obj, final TextView tvzan, final CheckBox ivzan) {
        String url = "http://api.example/app/v1.0/operation/";
        JSONObject params = CommentUtils.getParams(op_id, op_obj, op_type, op_value, ATTApplication.getInstance().getUserInfo().getUserguid(), ATTApplication.getInstance().getUserInfo().getId());
        getDataFromServer(url, params, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                Logger.d("setOperation.onResponse" + response);
                if ("ok".equals(response.getStatus())) {
                    if (op_value == 1)
                        tvzan.setText("" + (Integer.parseInt(tvzan.getText().toString()) + 1));
                    else
                        tvzan.setText("" + (Integer.parseInt(tvzan.getText().toString()) - 1));
                } else {
                    ivzan.setChecked(ivzan.isChecked() ? false : true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ivzan.setChecked(!ivzan.isChecked());
                Logger.d("setOperation.onErrorResponse" + error);
            }
        });
    }

    Adapter mAdapter;
    /**
     * Holds every comment received, in arrival order; its last element is the paging cursor.
     */
    List<CommentList.Results> mList;

    /**
     * 清除数据
     */
    public void clearCommentList() {
        // Needs initData to have run, since mList is created there. It resets the count, the
        // paging cursor and the rows, so the next load starts from the first page.
        totalComment = 0;
        mList.clear();
        mLlCommentList.removeAllViews();
    }

    /**
     * List adapter that binds each result to a recycled row through ViewHolder. getItem returns
     * null and getItemId returns 0 for every position.
     */
    class Adapter extends BaseAdapter {

        List<CommentList.Results> data;

        public Adapter(List<CommentList.Results> data) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row and tags it with a new holder only when there is no row to reuse; a
            // recycled convertView reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_good_problem_comment, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data != null && data.size() != 0) {
                holder.mIvHead.setImageURI(Uri.parse(data.get(position).getUser_head()));
                holder.mTvName.setText(data.get(position).getUser_name());
                holder.mTvComment.setText(data.get(position).getContent());
                holder.mTvZan.setText(String.valueOf(data.get(position).getPraise()));
                final ViewHolder holder1 = holder;
                holder.mIvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder1.mIvZan.setChecked(false);
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_head)
            SimpleDraweeView mIvHead;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_comment)
            TextView mTvComment;
            @Bind(R.id.iv_zan)
            CheckBox mIvZan;
            @Bind(R.id.tv_zan)
            TextView mTvZan;

            /**
             * ButterKnife.bind fills the fields through the ViewHolder's ViewBinder, so every id
             * must be present in the row view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
