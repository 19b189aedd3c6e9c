/*
 * Shows the detail page of one question: its title, image, knowledge point, score, an answer panel
 * that can be toggled, formula images, a note, and a picker for several videos. Formula images
 * appear at once for a user with an active VIP entry for the question's subject. Other users must
 * confirm a points charge, which goes to the server as an operation request. A chooser dialog
 * lists every question in the sequence held statically by ProblemDetailActivity, grouped by
 * knowledge point or as a flat grid. Tapping a cell jumps through ViewPagerSetListener. Call order
 * matters: onCreate reads the arguments, onCreateView binds views and listeners, and then
 * getParams supplies the data that the click handlers read through the shared response field.
 */
package com.tornetec.android.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.SpinnerAdapter;
import com.tornetec.android.event.AddNoteEvent;
import com.tornetec.android.event.WhichQuestionEvent;
import com.tornetec.android.listener.ViewPagerSetListener;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.ProblemDetail;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.subjectvip.SubjectVIP;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.problemdetail.NoteActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.utils.CommentUtils;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.widget.CustomLinearLayout;
import com.tornetec.android.widget.RoundedImageView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TrueQuestionFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_choose)
    TextView mTvChoose;
    @Bind(R.id.iv_content)
    RoundedImageView mIvContent;
    @Bind(R.id.tv_knowledge)
    TextView mTvKnowledge;
    @Bind(R.id.tv_more_1)
    TextView mTvMore1;
    @Bind(R.id.tv_more_2)
    TextView mTvMore2;
    @Bind(R.id.tv_more_3)
    TextView mTvMore3;
    @Bind(R.id.tv_answer)
    TextView mTvAnswer;
    @Bind(R.id.tv_formula)
    TextView mTvFormula;
    @Bind(R.id.tv_note)
    TextView mTvNote;
    @Bind(R.id.tv_note_show)
    TextView mTvNoteShow;
    @Bind(R.id.ll_note)
    LinearLayout mLlNote;
    @Bind(R.id.ll_gongshi)
    LinearLayout mLlGongshi;
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.ll_formulas)
    LinearLayout mLlFormulas;
    @Bind(R.id.tv_more_content)
    TextView mTvMoreContent;
    @Bind(R.id.iv_answer)
    RoundedImageView mIvAnswer;
    @Bind(R.id.ll_answer)
    LinearLayout mLlAnswer;
    @Bind(R.id.tv_up_down)
    TextView mTvUpDown;

    Adapter mAdapter;
    /**
     * Both dialogs are rebuilt on every tap of the choose label, so they always show the current
     * index. Their row handlers dismiss them through these fields.
     */
    Dialog mDialog;
    Dialog mKaogangDialog;
    /**
     * Stays null until getParams runs. The video picker listener reads it, so tapping mTvUpDown
     * before data arrives would fail.
     */
    ProblemDetail response;
    private TextView tv_show_text;

    /**
     * is_answer tracks whether the answer panel is open. is_formulas becomes true once the formula
     * panel is shown, and it never resets.
     */
    boolean is_answer;
    boolean is_formulas;
    boolean isShowChoose;
    boolean isKaogang = false;

    /**
     * The listener must be set before any chooser cell is tapped, because the cell handlers call
     * it without a null check.
     */
    public void setViewPagerSetListener(ViewPagerSetListener viewPagerSetListener) {
        mViewPagerSetListener = viewPagerSetListener;
    }

    ViewPagerSetListener mViewPagerSetListener;

    public static TrueQuestionFragment newInstance() {
        TrueQuestionFragment fragment = new TrueQuestionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isShowChoose controls whether the "选题 (n/total)" chooser label appears.
     */
    public static TrueQuestionFragment newInstance(boolean isShowChoose) {
        TrueQuestionFragment fragment = new TrueQuestionFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_show_choose", isShowChoose);
        fragment.setArguments(args);
        return fragment;
    }
    
    public static TrueQuestionFragment newInstance(boolean isShowChoose, boolean isKaogang) {
        TrueQuestionFragment fragment = new TrueQuestionFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_show_choose", isShowChoose);
        args.putBoolean("is_kao_gang", isKaogang);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean returns false for an absent key, so newInstance() leaves both flags false and
        // the one-argument version leaves isKaogang false.
        isShowChoose = getArguments().getBoolean("is_show_choose");
        isKaogang = getArguments().getBoolean("is_kao_gang");
    }

    /**
     * Fills the bound views from one question. It must run after onCreateView and before
     * onDestroyView, because it writes directly to the bound fields. The response is kept for the
     * click listeners set up here and in bindListener.
     */
    public void getParams(final ProblemDetail response) {
        this.response = response;
        // The video picker label is shown only when there are two or more videos. The code never
        // hides it here, so its layout default applies otherwise.
        if (response.getVideos().length > 1) {
            mTvUpDown.setVisibility(View.VISIBLE);
        }
        if (isShowChoose){
            // The index is zero-based, so index 2 of 10 questions shows "选题(3/10)".
            String s = "选题" + "(" + (ProblemDetailActivity.getIndex() + 1) + "/" + ProblemDetailActivity.getAll() + ")";
            mTvChoose.setText(s);
            mTvChoose.setVisibility(View.VISIBLE);
        }

        mTvTitle.setText(response.getTitle());
        ImageLoader.getInstance().displayImage(response.getQuestion_img(),mIvContent);
        mTvKnowledge.setText(response.getKnowledge());
        mTvMore1.setText(response.getScores() + "分");
        // Difficulty and best are shown only when they are non-empty. Otherwise their views keep
        // their layout visibility.
        if (!StringUtils.isEmpty(response.getDifficulty())){
            mTvMore2.setText(response.getDifficulty());
            mTvMore2.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(response.getBest())){
            mTvMore3.setText(response.getBest());
            mTvMore3.setVisibility(View.VISIBLE);
        }

        // initFormula loads the images now, but they stay inside mLlFormulas, which becomes
        // visible only through the formula button below.
        initFormula(response.getFormulas());

        mTvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap opens the answer panel and the next closes it. Answer text and
                // answer image are each shown only if present, so either one can appear alone.
                if (!is_answer) {
                    is_answer = true;
                    mLlAnswer.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(response.getAnswer())) {
                        mTvMoreContent.setText(response.getAnswer());
                        mTvMoreContent.setVisibility(View.VISIBLE);
                    } else {
                        mTvMoreContent.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(response.getAnswer_img())) {
                        ImageLoader.getInstance().displayImage(response.getAnswer_img(),mIvAnswer );
                        mIvAnswer.setVisibility(View.VISIBLE);
                    } else {
                        mIvAnswer.setVisibility(View.GONE);
                    }
                } else {
                    is_answer = false;
                    mLlAnswer.setVisibility(View.GONE);
                }
            }
        });

        mTvFormula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isVip = false;
                // The user counts as VIP if any entry has a name equal to the question's subject
                // and more than zero days left. The loop does not stop at the first match, but the
                // result is the same.
                List<SubjectVIP> list = ATTApplication.getInstance().getUserInfo().getSubjectVIPs();
                for (SubjectVIP i : list) {
                    if (i.getName().equals(response.getSubject()) && i.getDay() > 0) {
                        isVip = true;
                    }
                }
                // Once the formulas are shown, further taps do nothing. A non-VIP user is asked to
                // confirm a points charge. The panel opens only after the server accepts, in
                // setOperation.
                if (!is_formulas) {
                    if (!isVip) {
                        NormalDialogStyleOne("查看公示需要扣除" + response.getFormulas_point() + "积分，确定要查看吗？");
                    } else {
                        mLlFormulas.setVisibility(View.VISIBLE);
                        is_formulas = true;
                    }
                }
            }
        });

        mTvNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note editor gets the question id and the current note. The edited note comes
                // back through AddNoteEvent in onEvent, not through an activity result.
                startActivity(new Intent(mContext, NoteActivity.class).putExtra("question_id", response.getQuestion_id()).putExtra("note", response.getNote()));
            }
        });
        // An empty note is shown as "无".
        mTvNoteShow.setText(StringUtils.isEmpty(response.getNote()) ? "无" : response.getNote());
    }

    /**
     * Shows a confirm dialog with a bounce-in and zoom-out animation. The first button only closes
     * it. The second sends the formula charge operation and closes it without waiting for the
     * reply.
     */
    private void NormalDialogStyleOne(String content) {
        BaseAnimatorSet mBasIn;
        BaseAnimatorSet mBasOut;
        mBasIn = new BounceTopEnter();
        mBasOut = new ZoomOutBottomExit();
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(content)
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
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
                        // The arguments are question id, op type 10, value 1 and object 0.
                        // setOperation passes them to CommentUtils.getParams in a different order
                        // (id, obj, type, value), so keep the two orders in step.
                        setOperation(response.getQuestion_id(), 10, 1, 0);
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Posts the operation together with the user's guid and id. A reply whose status is "ok"
     * reveals the formulas and sets is_formulas. Any other status shows the server message as a
     * toast. A network error is only logged, so the panel stays hidden and the user can tap again.
     */
    private void setOperation(int op_id, int op_type, int op_value, int op_obj) {
        String url = "http://app.example/app/v1.0/operation/";
        JSONObject params = CommentUtils.getParams(op_id, op_obj, op_type, op_value, ATTApplication.getInstance().getUserInfo().getUserguid(), ATTApplication.getInstance().getUserInfo().getId());
        getDataFromServer(url, params, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                Logger.d("setOperation.onResponse" + response);
                if (response.getStatus().equals("ok")) {
                    mLlFormulas.setVisibility(View.VISIBLE);
                    is_formulas = true;
                } else {
                    showToast(response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("setOperation.onErrorResponse" + error);
            }
        });
    }

    private void initFormula(String[] data) {
        // The container is cleared first, so calling getParams again replaces the images instead
        // of adding duplicates.
        mLlGongshi.removeAllViews();
        for (String url : data) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_img, null);
            RoundedImageView imageView = (RoundedImageView) linearLayout.findViewById(R.id.iv_img);
            ImageLoader.getInstance().displayImage(url, imageView);
            mLlGongshi.addView(linearLayout);
        }
    }

    @Override
    public void bindListener() {
        // The dialog type depends on the is_kao_gang argument: a flat grid when it is true,
        // otherwise rows grouped by knowledge point.
        mTvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKaogang){
                    inKaogangDialog();
                    mKaogangDialog.show();
                } else {
                    inDialog();
                    mDialog.show();
                }
            }
        });
        mTvUpDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anchor and the label are both mTvUpDown. The label supplies the popup width,
                // the header text and the vertical offset.
                showTypeListPopupWindow(mTvUpDown, response.getVideos(), mTvUpDown);
            }
        });
    }

    private PopupWindow popupWindow_typelist;
    ListView lv_typelist = null;
    /**
     * Opens a dropdown with one entry per video, labelled "第1问", "第2问" and so on, and dims the
     * activity while it is open. Choosing entry i posts a WhichQuestionEvent carrying list[i] and
     * renames the label to match. Tapping the header text only closes the popup.
     */
    private void showTypeListPopupWindow(View parent, final String[] list, TextView cb) {
        View view = ((LayoutInflater) mContext.getSystemService("layout_inflater")).inflate(R.layout.spinner_which_question, null);
        lv_typelist = (ListView) view.findViewById(R.id.lv_teachet_subject);
        tv_show_text = (TextView) view.findViewById(R.id.tv_show_text);
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            strings.add("第" + (i + 1) + "问");
        }
        SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
        lv_typelist.setAdapter(stringAdapter);
        // The width matches the label, and the height wraps the list.
        popupWindow_typelist = new PopupWindow(view, cb.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_show_text.setText(cb.getText());
        tv_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindows(1);
                popupWindow_typelist.dismiss();
            }
        });
        // The window is dimmed to 70% opacity here. Every way of closing the popup, including the
        // dismiss listener, restores full opacity.
        showWindows(0.7f);
        popupWindow_typelist.setFocusable(true);
        popupWindow_typelist.setOutsideTouchable(false);
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showWindows(1);
            }
        });
        // A non-null background is set, together with focusable, so touches outside the popup and
        // the back key can close it.
        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());
        // A negative offset equal to the label height places the popup over the label instead of
        // below it.
        popupWindow_typelist.showAsDropDown(parent, 0, -cb.getHeight());
        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().post(new WhichQuestionEvent(list[position]));
                mTvUpDown.setText("第" + (position+1) + "问");
                showWindows(1);
                popupWindow_typelist.dismiss();

            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just the popup. Here 1 means fully
     * opaque.
     */
    private void showWindows(float i) {
        WindowManager.LayoutParams params1 = getActivity().getWindow().getAttributes();
        params1.alpha = i;
        getActivity().getWindow().setAttributes(params1);
    }


    // Groups consecutive results that share the same knowledge point
    private List<List<QuestionSequence.Results>> getInDialogList(QuestionSequence qs) {
        // Only neighbouring results are merged. Know ids [3,3,5,3] give three groups: [3,3], [5]
        // and [3]. An empty result list gives no groups.
        List<QuestionSequence.Results> o = qs.getResults();
        List<QuestionSequence.Results> n = new ArrayList<>();
        int knowId = 0;
        List<List<QuestionSequence.Results>> result = new ArrayList<>();
        for (int i = 0; i < o.size(); i++) {
            if (i == 0) {
                n.add(o.get(i));
                knowId = o.get(i).getKnow_id();
            } else {
                if (o.get(i).getKnow_id() == knowId) {
                    n.add(o.get(i));
                } else {
                    // The group is copied before n is cleared, because n is reused for the next
                    // run. Adding n itself would leave every group pointing at the same list.
                    List<QuestionSequence.Results> in = new ArrayList<>();
                    in.addAll(n);
                    result.add(in);
                    n.clear();
                    n.add(o.get(i));
                    knowId = o.get(i).getKnow_id();
                }
            }
        }
        // The loop closes a group only when the id changes, so the last run is added here.
        if (!n.isEmpty()) {
            List<QuestionSequence.Results> in = new ArrayList<>();
            in.addAll(n);
            result.add(in);
        }
        return result;
    }


    /**
     * Builds the grouped chooser from the sequence held by ProblemDetailActivity. The header shows
     * the 1-based current position and the total.
     */
    private void inDialog() {
        List<List<QuestionSequence.Results>> list = getInDialogList(ProblemDetailActivity.getResponse());
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_choose_question);
        TextView per = (TextView) mDialog.findViewById(R.id.tv_per);
        per.setText("" + (ProblemDetailActivity.getIndex() + 1));
        TextView cent = (TextView) mDialog.findViewById(R.id.tv_cent);
        cent.setText("" + ProblemDetailActivity.getAll());
        ListView lvItem = (ListView) mDialog.findViewById(R.id.lv_knowledge);
        DialogAdapter adapter = new DialogAdapter(list);
        lvItem.setAdapter(adapter);
    }

    /**
     * Builds the flat chooser, with one checkbox cell per result numbered 1 to n. A cell is
     * checked when know is 1, and tapping it jumps to that zero-based index.
     */
    private void inKaogangDialog() {
        List<QuestionSequence.Results> list = ProblemDetailActivity.getResponse().getResults();
        mKaogangDialog = new Dialog(mContext);
        mKaogangDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mKaogangDialog.setContentView(R.layout.dialog_choose_question_kaogang);
        TextView per = (TextView) mKaogangDialog.findViewById(R.id.tv_per);
        per.setText("" + (ProblemDetailActivity.getIndex() + 1));
        TextView cent = (TextView) mKaogangDialog.findViewById(R.id.tv_cent);
        cent.setText("" + ProblemDetailActivity.getAll());
        CustomLinearLayout lvItem = (CustomLinearLayout) mKaogangDialog.findViewById(R.id.lv_knowledge);
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_choose_question_dialog_in, lvItem, false);
            CheckBox cb = (CheckBox) layout.findViewById(R.id.cb_item);
            // The checkbox is not clickable, so taps go to the row container below, which handles
            // navigation. Users cannot toggle the mark themselves.
            cb.setClickable(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            cb.setLayoutParams(layoutParams);
            if (list.get(i).getKnow() == 1) {
                cb.setChecked(true);
            }
            cb.setText("" + (i + 1));
            LinearLayout item = (LinearLayout) layout.findViewById(R.id.ll_item_choose_question_dialog);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.d("--------------------------------------------------");
                    mViewPagerSetListener.setToThisItem(index);
                    mKaogangDialog.dismiss();
                }
            });
            lvItem.addView(layout);
        }
    }

    @Override
    public void initData() {
        // The list view is made unfocusable when the view is set up.
        mListView.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_true_question;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("start GoodQuestionFragment");
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before initData and bindListener, because both use the bound fields.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, because it updates a view. The view must still be bound when the
     * event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddNoteEvent event) {
        mTvNoteShow.setText(event.getNote());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every bound field, after which getParams and onEvent must not run until the
        // view is created again.
        ButterKnife.unbind(this);
    }

    /**
     * Shows one image per URL, reusing rows through a holder stored in each row's tag. getItem and
     * getItemId return placeholders, so callers must not rely on them.
     */
    class Adapter extends BaseAdapter {
        String[] data;

        public Adapter(String[] data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.length;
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
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_img, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The data is checked before the image is loaded. A null array would already fail in
            // getCount.
            if (data != null && data.length != 0) {
                ImageLoader.getInstance().displayImage(data[position], holder.mIvImg);
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_img)
            RoundedImageView mIvImg;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Renders one row per knowledge-point group from getInDialogList. Each row holds one checkbox
     * cell per question, numbered across the whole sequence.
     */
    class DialogAdapter extends BaseAdapter {
        List<List<QuestionSequence.Results>> data;

        public DialogAdapter(List<List<QuestionSequence.Results>> data) {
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
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_question_dialog, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data != null && data.size() != 0) {
                // The row title comes from the group's first result. This is safe because
                // getInDialogList never produces an empty group.
                holder.mTvKnowledge.setText(data.get(position).get(0).getKnow_name());
                // Recycled rows still hold the previous group's cells, so they are removed before
                // rebuilding.
                holder.mLlToAdd.removeAllViews();

                List<QuestionSequence.Results> list = data.get(position);
                for (int i = 0; i < list.size(); i++) {
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_choose_question_dialog_in, holder.mLlToAdd, false);
                    CheckBox cb = (CheckBox) layout.findViewById(R.id.cb_item);
                    cb.setClickable(false);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    cb.setLayoutParams(layoutParams);
                    if (list.get(i).getKnow() == 1) {
                        cb.setChecked(true);
                    }
                    // num counts the questions in all earlier groups. For group sizes [2,3], the
                    // first cell of row 1 gets num 2, so currentItem is 3 and the jump target is
                    // index 2.
                    int num = 0;
                    for (int j = 0; j < position; j++) {
                        num += data.get(j).size();
                    }

                    final int currentItem = num + i + 1;

                    cb.setText("" + currentItem);

                    LinearLayout item = (LinearLayout) layout.findViewById(R.id.ll_item_choose_question_dialog);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.d("--------------------------------------------------");
                            mViewPagerSetListener.setToThisItem(currentItem - 1);
                            mDialog.dismiss();
                        }
                    });
                    holder.mLlToAdd.addView(layout);
                }
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_knowledge)
            TextView mTvKnowledge;
            @Bind(R.id.ll_to_add)
            CustomLinearLayout mLlToAdd;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
