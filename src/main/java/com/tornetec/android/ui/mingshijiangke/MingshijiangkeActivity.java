/*
 * Shows, for one subject and grade, a list of topics whose rows expand to their items, with an
 * optional per-user progress mode. In onCreate the subject list is requested from the server and a
 * handler message fixes the grade to the third entry. searchKaoGangList sends the syllabus query
 * only once neither subjectid nor grade is -1. The subject and grade popups and the progress
 * toggle change that shared state and query again, and each reply replaces the RecyclerView's
 * adapter with a new Adapter whose rows each build an AdapterIn; tapping an item opens
 * ProblemDetailActivity. onStart and onStop also report a view action through the Google app
 * indexing client built in onCreate.
 */
package com.tornetec.android.ui.mingshijiangke;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.tornetec.android.adapter.SpinnerAdapter;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.mingshijiangti.ItemKaoGang;
import com.tornetec.android.model.mingshijiangti.ItemKaoGangList;
import com.tornetec.android.model.mingshijiangti.ItemKaoGangTopic;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.utils.Utility;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick handles the four views registered in
 * bindListener, telling them apart by view id.
 */
public class MingshijiangkeActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.activity_mingshijiangke)
    LinearLayout activityMingshijiangke;
    @Bind(R.id.rv_topic_list)
    RecyclerView rvTopicList;
    @Bind(R.id.tv_kaogang_progress)
    TextView tvKaogangProgress;
    @Bind(R.id.tv_subject)
    TextView tvSubject;
    @Bind(R.id.tv_grade)
    TextView tvGrade;
    /**
     * Filled in reply order by getSubject; its indexes match the subject popup's rows and
     * pos_subject, so index 0 is the subject shown first.
     */
    List<Subject> subjectList = new ArrayList<>();

    /**
     * -1 means not yet known; searchKaoGangList returns without a request while subjectid or grade
     * is still -1.
     */
    private int subjectid = -1;//查询知识点的必要参数
    private int grade = -1;//查询知识点的必要参数
    /**
     * Selects the per-user endpoint in searchKaoGangList and decides whether Adapter shows each
     * topic's progress row; flipped by tapping tvKaogangProgress.
     */
    private boolean isShow = false;//是否显示进度
    private ArrayAdapter<String> subjectArrayAdapter;
    boolean isSearch = false;

    /**
     * Any message runs initGrade, whatever its what value. It is posted from initData, so
     * initGrade runs on the main thread after onCreate has returned, not inside it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            initGrade();
        }
    };


    @Override
    public void bindListener() {
        // All four views share this activity as listener; onClick switches on the view id.
        toolbarLeft.setOnClickListener( this );
        tvKaogangProgress.setOnClickListener( this );
        tvSubject.setOnClickListener( this );
        tvGrade.setOnClickListener( this );
    }

    @Override
    public void initData() {
        // A vertical list; it gets an adapter only when a syllabus reply arrives in
        // onGetKaoGangInfo.
        LinearLayoutManager layoutManager = new LinearLayoutManager( this );
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        rvTopicList.setLayoutManager( layoutManager );
        toolbarTitle.setText( "考纲" );
        toolbarTitle.setVisibility( View.VISIBLE );
        toolbarLeft.setImageResource( R.drawable.back );
        toolbarLeft.setVisibility( View.VISIBLE );
        // The subject request and the grade setup both end by calling searchKaoGangList. Whichever
        // finishes second finds both ids set and sends the query; the first returns early.
        getSubject();
        handler.sendEmptyMessage( 1 );
    }

    /**
     * 初始化年级
     */
    private void initGrade() {
        // Starts on the third grade: 3 is the id sent as grade_id, and pos_grade = 3 - 1 = 2 is
        // that grade's row in the grade popup, so picking that row again sends no new query.
        tvGrade.setText( "高三" );
        grade = 3;
        pos_grade = grade - 1;
        searchKaoGangList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mingshijiangke;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // ButterKnife.bind must come before initData and bindListener, because both use the bound
        // views. The indexing client is built here so that onStart can connect it.
        super.onCreate( savedInstanceState );
        ButterKnife.bind( this );
        initData();
        bindListener();
        client = new GoogleApiClient.Builder( this ).addApi( AppIndex.API ).build();
    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()) {
            //科目的popupwindow
            case R.id.tv_subject:
                showTypeListPopupWindow( tvSubject );
                break;
            //年级的popupwindows
            case R.id.tv_grade:
                showGradePopupWindow( tvGrade );
                break;
            //考纲进度是点击事件
            case R.id.tv_kaogang_progress:
                // Flips the progress mode and swaps the button's background and text colour to
                // match. It then queries again, because the mode decides both the endpoint used
                // and whether Adapter shows progress rows.
                if(isShow){
                    isShow = false;
                    tvKaogangProgress.setBackgroundResource( R.drawable.bg_frame_blue );
                    tvKaogangProgress.setTextColor( getResources().getColor( R.color.blue ) );
                }else {
                    isShow= true;
                    tvKaogangProgress.setBackgroundResource( R.drawable.bg_frame_blue_full );
                    tvKaogangProgress.setTextColor( getResources().getColor( R.color.white ) );
                }
                searchKaoGangList();
                break;
            case R.id.toolbar_left:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * 获取科目类别
     */

    private void getSubject() {
        // The dialog opened here is closed by hideProgress in both the success and the error
        // callback.
        showDialog( "正在获取科目类别" );
        getDataFromServer( 0, "http://app.tornetec.com/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse( JSONObject response ) {
                hideProgress();
                Log.i( mContext.getClass().getSimpleName(), response.toString() );
                // Each entry of the subject array is parsed into a Subject with Gson and appended
                // to subjectList; only the first one's name is put in tvSubject.
                JSONArray array = response.optJSONArray( "subject" );
                Gson gson = new Gson();
                subjectArrayAdapter = new ArrayAdapter<String>( mContext, R.layout.item_kaogang_spinner );
                for (int i = 0; i < array.length(); i++) {
                    Subject subject = gson.fromJson( array.optJSONObject( i ).toString(), Subject.class );
                    if (i == 0) {
                        tvSubject.setText( subject.getSubject_name() );
                    }
                    subjectList.add( subject );
                }
                // The first subject becomes the selection, matching pos_subject's start value of
                // 0; the following call sends the query only if initGrade has already set grade.
                subjectid =  subjectList.get( 0 ).getSubject_id();
                searchKaoGangList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse( VolleyError error ) {
                hideProgress();
                showToast( "获取科目类别失败" );
            }
        } );
    }

    /**
     * 此方法负责分两种情况进行查询考纲信息
     */
    private void searchKaoGangList() {
        // Both ids start at -1, so calls made before the subject reply or the grade setup are
        // dropped here.
        if (subjectid == -1 || grade == -1) {
            return;
        }
        // Request body shared by both branches, e.g. subject_id 5 and grade_id 3 when the fifth-id
        // subject and the third grade are selected.
        JSONObject data = new JSONObject();
        try {
            data.put( "subject_id", subjectid );
            data.put( "grade_id", grade );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showDialog( "正在查询考纲信息" );
        // Progress mode adds user_id and userguid from ATTApplication's user info and posts to the
        // per-user endpoint. Both branches parse an ItemKaoGangList and hand its topics to
        // onGetKaoGangInfo.
        if (isShow) {
            UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
            try {
                data.put( "user_id", userInfo.getId() );
                data.put( "userguid", userInfo.getUserguid() );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getDataFromServer( "http://app.tornetec.com/app/v1.0/subject/questionuser", data, ItemKaoGangList.class, new Response.Listener<ItemKaoGangList>() {
                @Override
                public void onResponse( ItemKaoGangList response ) {
                    hideProgress();
                    List<ItemKaoGangTopic> itemKaoGangTopics = response.getItemKaoGangTopics();
                    onGetKaoGangInfo( itemKaoGangTopics );
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse( VolleyError error ) {
                    hideProgress();
                    showToast( "查询考纲信息失败" );
                }
            } );
        } else {
            // Without progress, the same two-field body goes to the plain endpoint, and the reply
            // is handled exactly as in the progress branch.
            getDataFromServer( "http://app.tornetec.com/app/v1.0/subject/question", data, ItemKaoGangList.class, new Response.Listener<ItemKaoGangList>() {
                @Override
                public void onResponse( ItemKaoGangList response ) {
                    hideProgress();
                    List<ItemKaoGangTopic> itemKaoGangTopics = response.getItemKaoGangTopics();
                    onGetKaoGangInfo( itemKaoGangTopics );
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse( VolleyError error ) {
                    hideProgress();
                    showToast( "查询考纲信息失败" );
                }
            } );
        }
    }

    private void onGetKaoGangInfo( List<ItemKaoGangTopic> itemKaoGangTopics ) {
        // The field and the new adapter's data point to the same list. Adapter reads titles and
        // totals through this field and progress through its own data, so the two are assigned
        // together here.
        this.itemKaoGangTopics = itemKaoGangTopics;
        adapter = new Adapter( itemKaoGangTopics );
        rvTopicList.setAdapter( adapter );
    }


    private GoogleApiClient client;

    /**
     * Describes this screen as a completed view action. onStart starts the action and onStop ends
     * it, each with a freshly built copy of the same description.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName( "Mingshijiangke Page" )
                .setUrl( Uri.parse( "http://[ENTER-YOUR-URL-HERE]" ) )
                .build();
        return new Action.Builder( Action.TYPE_VIEW )
                .setObject( object )
                .setActionStatus( Action.STATUS_TYPE_COMPLETED )
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the action starts; onStop reverses this, ending the
        // action before disconnecting.
        client.connect();
        AppIndex.AppIndexApi.start( client, getIndexApiAction() );
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end( client, getIndexApiAction() );
        client.disconnect();
    }


    private PopupWindow popupWindow_subject;
    ListView lv_subject = null;
    /**
     * Row index of the chosen subject. It starts at 0 to match the first subject shown by
     * getSubject, and a row tap queries again only when its index differs from this one.
     */
    private int pos_subject = 0;
    private TextView tv_subject_show_text;


    private void showTypeListPopupWindow( View parent ) {
        // The popup and its list are built only on the first open. The subject names are copied
        // from subjectList at that moment, and the popup width is tvSubject's width at that time.
        if (popupWindow_subject == null) {
            View view = ((LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate( R.layout.spinner_long, null );
            lv_subject = (ListView) view.findViewById( R.id.lv_teachet_subject );
            List<String> strings = new ArrayList<String>();
            for (Subject subject : subjectList) {
                strings.add( subject.getSubject_name() );
            }
            tv_subject_show_text = (TextView) view.findViewById( R.id.tv_show_text );
            SpinnerAdapter stringAdapter = new SpinnerAdapter( mContext, strings );
            lv_subject.setAdapter( stringAdapter );
            popupWindow_subject = new PopupWindow( view, tvSubject.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT );
        }
        // The header row repeats the current subject; tapping it closes the popup without changing
        // anything.
        tv_subject_show_text.setText(tvSubject.getText());
        tv_subject_show_text.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                showWindows();
                popupWindow_subject.dismiss();
            }
        } );
        // The activity window is dimmed to 0.7 opacity while the popup is open; the dismiss
        // listener and showWindows both set it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes( lp );
        //当点击popupwindow外的其他区域时，自动关闭窗口
        popupWindow_subject.setFocusable( true );
        popupWindow_subject.setOutsideTouchable( true );
        //popupWindow的关闭事件
        popupWindow_subject.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes( lp );

            }
        } );

        // 要为popupWindow设置一个背景才有效
        popupWindow_subject.setBackgroundDrawable( new BitmapDrawable() );
        WindowManager manager = (WindowManager) mContext.getSystemService( Context.WINDOW_SERVICE );
        // A y offset of minus tvSubject's height lifts the popup from below the anchor onto the
        // anchor itself, so the header row covers the subject text.
        popupWindow_subject.showAsDropDown( parent, 0, -tvSubject.getHeight() );
        //科目的点击事件
        lv_subject.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
                // Restores opacity and closes. Picking the subject already chosen stops there; a
                // different row updates the label, subjectid and pos_subject, then queries again.
                if (popupWindow_subject != null) {
                    showWindows();
                }
                popupWindow_subject.dismiss();
                if (pos_subject != position) {
                    tvSubject.setText( subjectList.get(  position ).getSubject_name());
                    subjectid = subjectList.get( position ).getSubject_id();
                    pos_subject = position;
                    searchKaoGangList();
                }
            }
        } );
    }

    /**
     * Undoes the 0.7 dimming applied when either popup opens.
     */
    private void showWindows() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes( lp );
    }

    private PopupWindow popupWindow_grade;//显示年级
    ListView lv_grade = null;
    /**
     * Row index of the chosen grade, kept equal to grade - 1; initGrade sets it to 2.
     */
    private int pos_grade = 0;
    /**
     * Rows of the grade popup, added once when it is first built; row i stands for grade id i + 1.
     */
    List<String> grade_strings = new ArrayList<>();
    private TextView tv_grade_show_text;

    /**
     * 显示年级的popupwidnow
     */

    private void showGradePopupWindow( View parent ) {
        // Built once, like the subject popup, from the same layout and list id, with its width
        // taken from tvGrade.
        if (popupWindow_grade == null) {
            View view = ((LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate( R.layout.spinner_long, null );
            lv_grade = (ListView) view.findViewById( R.id.lv_teachet_subject );
            grade_strings.add( "高一" );
            grade_strings.add( "高二" );
            grade_strings.add( "高三" );
            SpinnerAdapter stringAdapter = new SpinnerAdapter( mContext, grade_strings );
            lv_grade.setAdapter( stringAdapter );
            tv_grade_show_text = (TextView) view.findViewById( R.id.tv_show_text );
            popupWindow_grade = new PopupWindow( view, tvGrade.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT );
        }
        tv_grade_show_text.setText(tvGrade.getText());
        tv_grade_show_text.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                showWindows();
                popupWindow_grade.dismiss();
            }
        } );
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes( lp );
        //当点击popupwindow外的其他区域时，自动关闭窗口
        popupWindow_grade.setFocusable( true );
        popupWindow_grade.setOutsideTouchable( true );
        //popupWindow的关闭事件
        popupWindow_grade.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes( lp );

            }
        } );

        // 要为popupWindow设置一个背景才有效
        popupWindow_grade.setBackgroundDrawable( new BitmapDrawable() );
        WindowManager manager = (WindowManager) getSystemService( Context.WINDOW_SERVICE );
        popupWindow_grade.showAsDropDown( parent, 0, -tvGrade.getHeight() );
        //年级的点击事件
        lv_grade.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
                if (popupWindow_grade != null) {
                    showWindows();
                    popupWindow_grade.dismiss();
                }
                // Row 0 gives grade 1 and row 2 gives grade 3, and re-picking the current row does
                // nothing. The query does not read pos_grade, so updating it after the call has
                // the same effect as before.
                if (pos_grade != position) {
                    tvGrade.setText( grade_strings.get( position ) );
                    grade = position+1;
                    searchKaoGangList();
                    pos_grade = position;
                }
            }
        } );
    }


    private Adapter adapter;
    private AdapterIn adapterin;
    private List<ItemKaoGangTopic> itemKaoGangTopics;

    /**
     * RecyclerView adapter over the topics of one reply. Each row shows a topic's title and total
     * and an expandable list of its items, plus a progress bar in progress mode.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<ItemKaoGangTopic> data;


        public Adapter( List<ItemKaoGangTopic> data ) {
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
            View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_white_special_typelist, parent, false );
            ViewHolder vh = new ViewHolder( view );
            return vh;
        }

        @Override
        public void onBindViewHolder( final ViewHolder holder, int position ) {
            // getItemCount is 0 for an empty list, so in that case no row is bound at all.
            if (data == null || data.size() == 0) {
                return;
            }
            holder.tvTopicTitle.setText( itemKaoGangTopics.get( position ).getTitle() );
            holder.tvTopicTotal.setText( "(" + itemKaoGangTopics.get( position ).getTotal() + ")" );
            Log.i( "adapter", "" + itemKaoGangTopics.get( position ).getItemKaoGangs().size() );
            // Each bind builds a new AdapterIn over this topic's items. The topic's
            // question_sort_id is passed as the knowledge value that every item tap sends on. The
            // adapterin field keeps only the most recent one.
            adapterin = new AdapterIn( itemKaoGangTopics.get( position ).getItemKaoGangs(), itemKaoGangTopics.get( position ).getQuestion_sort_id() );
            holder.lvShow.setDividerHeight( 0 );
            holder.lvShow.setAdapter( adapterin );
            Utility.setListViewHeightBasedOnChildren( holder.lvShow );
            // Tapping anywhere on the row flips the checkbox, and the checkbox listener below
            // shows or hides the item list, so both the row and the checkbox expand and collapse
            // it.
            holder.llItem.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if ( holder.cbDrop.isChecked() ) {
                        holder.cbDrop.setChecked( false );
                    } else {
                        holder.cbDrop.setChecked( true );
                    }
                }
            } );
            holder.cbDrop.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                    if (isChecked) {
                        holder.lvShow.setVisibility( View.VISIBLE );

                    } else {
                        holder.lvShow.setVisibility( View.GONE );
                    }
                }
            } );


            // Progress is shown as process over total; for example, process 3 and total 10 give
            // the text 3/10 and a bar with max 10 set to 3.
            if (isShow) {

                holder.llprogress.setVisibility( View.VISIBLE );
                holder.tvProgress.setText( data.get( position ).getProcess() + "/" + data.get( position ).getTotal() );
                holder.pbProgress.setMax( data.get( position ).getTotal() );
                holder.pbProgress.setProgress( data.get( position ).getProcess() );
            } else {
                holder.llprogress.setVisibility( View.GONE );
            }

        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_topic_title)
            TextView tvTopicTitle;
            @Bind(R.id.tv_topic_total)
            TextView tvTopicTotal;
            @Bind(R.id.cb_drop)
            CheckBox cbDrop;
            @Bind(R.id.lv_show)
            ListView lvShow;
            LinearLayout llprogress;
            TextView tvProgress;
            ProgressBar pbProgress;
            ImageView ivProgress;
            LinearLayout llItem;

            public ViewHolder( View view ) {
                super( view );
                tvTopicTitle = (TextView) view.findViewById( R.id.tv_topic_title );
                tvTopicTotal = (TextView) view.findViewById( R.id.tv_topic_total );
                cbDrop = (CheckBox) view.findViewById( R.id.cb_drop );
                lvShow = (ListView) view.findViewById( R.id.lv_show );
                llprogress = (LinearLayout) view.findViewById( R.id.ll_progress );
                tvProgress = (TextView) view.findViewById( R.id.tv_progress );
                pbProgress = (ProgressBar) view.findViewById( R.id.pb_progress );
                ivProgress = (ImageView) view.findViewById( R.id.iv_progress );
                llItem = (LinearLayout) view.findViewById( R.id.ll_item );

            }


        }
    }

    /**
     * ListView adapter for one topic's items; knowledge holds the parent topic's question_sort_id.
     */
    class AdapterIn extends BaseAdapter {
        List<ItemKaoGang> data;
        private int knowledge;

        public AdapterIn( List<ItemKaoGang> data, int knowledge ) {
            this.knowledge = knowledge;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem( int position ) {
            return null;
        }

        @Override
        public long getItemId( int position ) {
            return 0;
        }

        @Override
        public View getView( final int position, View convertView, ViewGroup parent ) {
            ViewHolder holder;
            // Rows are reused: a newly inflated view gets a ViewHolder stored as its tag, and a
            // recycled view returns the holder it already carries.
            if (convertView == null) {
                convertView = LayoutInflater.from( mContext ).inflate( R.layout.item_kaogang, parent, false );
                holder = new ViewHolder( convertView );
                convertView.setTag( holder );
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (data == null || data.size() == 0) {
                return convertView;
            }
            Log.i( "AdapterIn", "create a item" );
            // Difficulty 1 and 2 each get their own label, and 3 and 4 share a third label; any
            // other value leaves the label as it was.
            switch (data.get( position ).getDifficulty()) {
                case 1:
                    holder.tvItemDifficulty.setText( "易" );
                    break;

                case 2:
                    holder.tvItemDifficulty.setText( "中" );
                    break;
                case 3:
                case 4:
                    holder.tvItemDifficulty.setText( "难" );
                    break;
                default:
                    break;
            }
            holder.tvItemTitle.setText( data.get( position ).getTitle() );
            // Shown as process/total, e.g. 2/8 for 2 of 8.
            holder.tvItemTotal.setText( data.get( position ).getProcess() + "/" + data.get( position ).getTotal() );
            holder.itemLlKaogang.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // Opens the problem screen for this item. knowledge is the topic's sort id,
                    // knowledge2 the item's own sort id and difficulty the item's level; sort_id
                    // and isKaogang are both fixed at 1.
                    QuestionSequence.Params params = new QuestionSequence.Params();
                    params.setKnowledge( knowledge );
                    params.setKnowledge2( data.get( position ).getQuestion_sort_id() );
                    params.setDifficulty( data.get( position ).getDifficulty() );
                    params.setSort_id( 1 );
                    params.setIsKaogang( 1 );
                    ProblemDetailActivity.startActivity( mContext, params );
                }
            } );

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_item_difficulty)
            TextView tvItemDifficulty;
            @Bind(R.id.tv_item_title)
            TextView tvItemTitle;
            @Bind(R.id.tv_item_total)
            TextView tvItemTotal;
            @Bind(R.id.item_ll_kaogang)
            LinearLayout itemLlKaogang;

            /**
             * ButterKnife fills the four annotated fields from the row view, so a missing id fails
             * when the row is created rather than later in getView.
             */
            ViewHolder( View view ) {
                ButterKnife.bind( this, view );
            }
        }
    }
}
