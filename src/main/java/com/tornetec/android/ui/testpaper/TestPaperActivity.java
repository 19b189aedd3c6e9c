/*
 * Shows a list of test papers filtered by subject, area and year. onCreate binds the views, and
 * initData starts a chain of GET requests: getSubject, then getArea, then getYear, then
 * searchTestPaperList. Each step starts the next only on success; a failure shows a toast and ends
 * the chain. The chosen filters live in subjectid, areaid and year, with subjectList, areaList and
 * yearList behind the three popups. Picking a different row in a popup changes one filter and runs
 * the search again, which refills the ListView with a new Adapter.
 */
package com.tornetec.android.ui.testpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.adapter.SpinnerAdapter;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.model.testpaper.Area;
import com.tornetec.android.model.testpaper.TestPaper;
import com.tornetec.android.model.testpaper.TestPaperList;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.utils.Utility;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestPaperActivity extends BaseActivity implements View.OnClickListener {

    private ArrayAdapter<String> subjectArrayAdapter;
    /**
     * -1 means no subject has loaded yet; searchTestPaperList returns early while it holds this
     * value.
     */
    private int subjectid = -1;
    /**
     * Its order matches the subject popup rows, so a popup position indexes this list directly.
     */
    List<Subject> subjectList = new ArrayList<Subject>();

    private ArrayAdapter<String> areaArrayAdapter;
    /**
     * Stays null until the area list has loaded. "0" is the id of the entry that getArea adds at
     * the front.
     */
    private String areaid = null;
    private List<Area> areaList = new ArrayList<Area>();

    private ArrayAdapter<String> yearArrayAdapter;
    /**
     * Stays null until the years load. The placeholder label stored here is sent to the server as
     * "0".
     */
    private String year = null;
    private List<String> yearList = new ArrayList<String>();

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
    @Bind(R.id.lv_test_paper)
    ListView lvTestPaper;
    @Bind(R.id.tv_subject)
    TextView tvSubject;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_year)
    TextView tvYear;

    /**
     * All four views share this activity's onClick, which dispatches on the view id.
     */
    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
        tvSubject.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvYear.setOnClickListener(this);
    }

    /**
     * Touches bound views, so it must run after ButterKnife.bind. getSubject is the first link of
     * the request chain.
     */
    @Override
    public void initData() {
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("试卷");
        toolbarTitle.setVisibility(View.VISIBLE);
        getSubject();
    }

    /**
     * Loads the subjects and makes the first one the default. For example, a reply with subject A
     * (id 3) and subject B (id 5) sets subjectid to 3, shows A, and leaves subjectList as [A, B].
     */
    private void getSubject() {
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "http://api.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                JSONArray array = response.optJSONArray("subject");
                Gson gson = new Gson();
                subjectArrayAdapter = new ArrayAdapter<String>(
                        mContext, R.layout.item_kaogang_spinner);
                for (int i = 0; i < array.length(); i++) {
                    Subject subject = gson.fromJson(array.optJSONObject(i).toString(), Subject.class);
                    if (i == 0) {
                        subjectid = subject.getSubject_id();
                        tvSubject.setText(subject.getSubject_name());
                    }
                    subjectList.add(subject);
                    subjectArrayAdapter.add(subject.getSubject_name());
                }
                // Areas are requested only after subjects succeed, so the progress dialogs appear
                // one at a time.
                getArea();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                showToast("获取科目类别失败");
            }
        });
    }

    /**
     * Puts an entry with id "0" and the placeholder name in front of the server's areas. As a
     * result, popup row 0 is that entry and row n is server item n-1.
     */
    private void getArea() {
        showDialog("正在获取区域信息");
        getDataFromServer(Request.Method.GET, "http://api.example/app/v1.0/typelist/area", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                JSONArray array = response.optJSONArray("typelist");
                Gson gson = new Gson();
                areaArrayAdapter = new ArrayAdapter<String>(
                        mContext, R.layout.item_kaogang_spinner);
                Area area = new Area();
                area.setId("0");
                area.setName("全部");
                // With this default set, the first search covers the "0" area.
                areaid = "0";
                areaList.add(area);
                areaArrayAdapter.add("全部");
                tvArea.setText(area.getName());
                for (int i = 0; i < array.length(); i++) {
                    Area a = gson.fromJson(array.optJSONObject(i).toString(), Area.class);
                    areaList.add(a);
                    areaArrayAdapter.add(a.getName());
                }
                getYear();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                showToast("获取区域信息失败");
            }
        });
    }

    /**
     * Years arrive as plain strings under "results". The placeholder label goes first and becomes
     * the selected year.
     */
    private void getYear() {
        showDialog("正在获取年份信息");
        getDataFromServer(Request.Method.GET, "http://api.example/app/v1.0/typelist/year", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                JSONArray array = response.optJSONArray("results");
                yearArrayAdapter = new ArrayAdapter<String>(
                        mContext, R.layout.item_kaogang_spinner);
                year = "全部";
                yearList.add(year);
                yearArrayAdapter.add(year);
                tvYear.setText(year);
                for (int i = 0; i < array.length(); i++) {
                    String y = array.optString(i);
                    yearList.add(y);
                    yearArrayAdapter.add(y);
                }
                // All three filters are now set, so the search passes its guard.
                searchTestPaperList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                showToast("获取年份信息失败");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.test_paper_activity;
    }

    /**
     * The order matters: views are bound first, then initData and bindListener use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_subject:
                showSubjectPopupWindow(tvSubject);
                break;

            case R.id.toolbar_left:
                this.finish();
                break;
            case R.id.tv_year:
                showYearPopupWindow(tvYear);
                break;
            case R.id.tv_area:
                showAreaPopupWindow(tvArea);
                break;
        }
    }

    /**
     * Builds the search body from the three filters. For example, subjectid 3, areaid "0" and the
     * placeholder year give subject_id "3", area_id "0" and year "0". Returns without a request
     * until every filter has a value.
     */
    private void searchTestPaperList() {
        if (subjectid == -1 || areaid == null || year == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // Concatenating with an empty string sends the subject id as text, the same type as
            // the other two fields.
            data.put("subject_id", subjectid + "");
            data.put("area_id", areaid);
            data.put("year", "全部".equals(year) ? "0" : year);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showDialog("正在获取试卷信息");
        // The reply is parsed into TestPaperList. Only its paper list is used.
        getDataFromServer("http://api.example/app/v1.0/subject/paper", data, TestPaperList.class, new Response.Listener<TestPaperList>() {
            @Override
            public void onResponse(TestPaperList response) {
                hideProgress();
                testPapers = response.getTestPapers();
                // Each search builds a new Adapter over the new list rather than updating the old
                // one.
                adapter = new Adapter(testPapers);
                lvTestPaper.setAdapter(adapter);
                // Runs after setAdapter, so the height it sets comes from the new rows.
                Utility.setListViewHeightBasedOnChildren(lvTestPaper);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                showToast("获取试卷信息失败");
            }
        });
    }

    private List<TestPaper> testPapers = null;
    private Adapter adapter;

    /**
     * Renders the rows of the list it was built with. getCount reports that list's size.
     */
    class Adapter extends BaseAdapter {
        List<TestPaper> data;

        public Adapter(List<TestPaper> data) {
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

        /**
         * Inflates a row only when no recycled view is given and keeps its holder in the view's
         * tag. Later calls reuse the holder and skip the view lookups.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_test_paper, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data != null) {
                if (data.size() == 0) {
                    return convertView;
                }
                Log.i("AdapterIn", "create a item");
                holder.tvTestPaperItem.setText(data.get(position).getTitle());
                // An is_new of 0 hides the badge; any other value shows it. Both branches are
                // needed because a recycled row keeps the visibility of the paper it showed
                // before.
                if (data.get(position).getIs_new() == 0) {
                    holder.ivTestPaperIsnewItem.setVisibility(View.GONE);
                } else {
                    holder.ivTestPaperIsnewItem.setVisibility(View.VISIBLE);
                }
                // The listener is set again on every call so that it uses this call's position. A
                // tap copies the paper's area, category, year and type into the params, sets
                // sort_id to 2, and opens ProblemDetailActivity.
                holder.llTestPaper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuestionSequence.Params params = new QuestionSequence.Params();
                        params.setArea(data.get(position).getArea_id());
                        params.setCategory(data.get(position).getCategory());
                        params.setYear(data.get(position).getYear());
                        params.setType(new Integer(data.get(position).getType()));
                        params.setSort_id(2);
                        ProblemDetailActivity.startActivity(mContext, params);
                    }
                });
                holder.tvTestPaperDifficultyNumItem.setText(data.get(position).getDifficult_num());
            }
            return convertView;
        }

        /**
         * Its fields are filled by the generated holder binder when the constructor runs.
         */
        class ViewHolder {
            @Bind(R.id.tv_test_paper_item)
            TextView tvTestPaperItem;
            @Bind(R.id.iv_test_paper_isnew_item)
            ImageView ivTestPaperIsnewItem;
            @Bind(R.id.tv_test_paper_difficulty_num_item)
            TextView tvTestPaperDifficultyNumItem;
            @Bind(R.id.ll_test_paper)
            LinearLayout llTestPaper;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Built on first use and reused after that. pos_subject starts at 0, which matches the first
     * subject that getSubject selects.
     */
    private PopupWindow popupWindow_subject;
    private TextView tv_subject_show_text;
    ListView lv_subject = null;
    private int pos_subject = 0;

    /**
     * The first call builds the popup, copies the subject names and sizes the popup to tvSubject's
     * width at that moment. Every call then refreshes the header and listeners, dims the window
     * and shows the popup.
     */
    private void showSubjectPopupWindow(View view) {
        if (popupWindow_subject == null) {

            View customView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.spinner_long, null);// 引入窗口配置文件
            lv_subject = (ListView) customView.findViewById(R.id.lv_teachet_subject);
            List<String> strings = new ArrayList<String>();
            for (Subject c : subjectList) {
                strings.add(c.getSubject_name());
            }
            tv_subject_show_text = (TextView) customView.findViewById(R.id.tv_show_text);
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
            // 加载数据
            lv_subject.setAdapter(stringAdapter);
            // 创建PopupWindow对象，指定宽度和高度
            popupWindow_subject = new PopupWindow(customView, tvSubject.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The header repeats the current selection. Tapping it restores full opacity and closes
        // the popup without changing the filter.
        tv_subject_show_text.setText(tvSubject.getText());
        tv_subject_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindows();
                popupWindow_subject.dismiss();
            }
        });
        // Dims the activity to 0.7 while the popup is open. The dismiss listener puts it back to 1
        // however the popup closes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        popupWindow_subject.setFocusable(true);
        popupWindow_subject.setOutsideTouchable(true);
        popupWindow_subject.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        /**  重要：点击popupWindow消失必须加上此句代码   **/
        popupWindow_subject.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Activity.WINDOW_SERVICE);
        // The negative y offset of the view's height places the popup over the tapped text view
        // instead of below it.
        popupWindow_subject.showAsDropDown(view, 0, -tvSubject.getHeight());

        // Tapping the row that is already selected only closes the popup. For example, with
        // pos_subject 0, tapping row 1 shows subject 1, sets subjectid from subjectList.get(1),
        // stores 1 and runs the search again.
        lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != popupWindow_subject) {
                    showWindows();
                }
                popupWindow_subject.dismiss();
                if (pos_subject != position) {
                    tvSubject.setText(subjectList.get(position).getSubject_name());
                    subjectid = subjectList.get(position).getSubject_id();
                    pos_subject = position;
                    searchTestPaperList();
                }
            }
        });
    }


    private PopupWindow popupWindow_area;
    private TextView tv_area_show_text;
    ListView lv_area = null;
    private int pos_area = 0;

    /**
     * Works like the subject popup. Row positions index areaList, which includes the "0" entry at
     * position 0.
     */
    private void showAreaPopupWindow(View view) {
        if (popupWindow_area == null) {

            View customView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.spinner_long, null);// 引入窗口配置文件
            lv_area = (ListView) customView.findViewById(R.id.lv_teachet_subject);
            List<String> strings = new ArrayList<String>();
            for (Area c : areaList) {
                strings.add(c.getName());
            }
            tv_area_show_text = (TextView) customView.findViewById(R.id.tv_show_text);
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
            // 加载数据
            lv_area.setAdapter(stringAdapter);
            // 创建PopupWindow对象，指定宽度和高度
            popupWindow_area = new PopupWindow(customView, tvArea.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tv_area_show_text.setText(tvArea.getText());
        tv_area_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindows();
                popupWindow_area.dismiss();
            }
        });
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        popupWindow_area.setFocusable(true);
        popupWindow_area.setOutsideTouchable(true);
        popupWindow_area.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        /**  重要：点击popupWindow消失必须加上此句代码   **/
        popupWindow_area.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Activity.WINDOW_SERVICE);
        popupWindow_area.showAsDropDown(view, 0, -tvArea.getHeight());

        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != popupWindow_area) {
                    showWindows();
                }
                popupWindow_area.dismiss();
                if (pos_area != position) {
                    tvArea.setText(areaList.get(position).getName());
                    // Picking row 0 sets areaid back to "0".
                    areaid = areaList.get(position).getId();
                    pos_area = position;
                    searchTestPaperList();
                }
            }
        });
    }


    private PopupWindow popupWindow_year;
    private TextView tv_year_show_text;
    ListView lv_year = null;
    private int pos_year = 0;

    /**
     * Works like the subject popup, except that the adapter is given yearList itself instead of a
     * copy of the names.
     */
    private void showYearPopupWindow(View view) {
        if (popupWindow_year == null) {

            View customView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.spinner_long, null);// 引入窗口配置文件
            lv_year = (ListView) customView.findViewById(R.id.lv_teachet_subject);
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, yearList);
            // 加载数据
            lv_year.setAdapter(stringAdapter);
            tv_year_show_text = (TextView) customView.findViewById(R.id.tv_show_text);
            // 创建PopupWindow对象，指定宽度和高度
            popupWindow_year = new PopupWindow(customView, tvYear.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tv_year_show_text.setText(tvYear.getText());
        tv_year_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindows();
                popupWindow_year.dismiss();
            }
        });
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        popupWindow_year.setFocusable(true);
        popupWindow_year.setOutsideTouchable(true);
        popupWindow_year.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        /**  重要：点击popupWindow消失必须加上此句代码   **/
        popupWindow_year.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Activity.WINDOW_SERVICE);
        popupWindow_year.showAsDropDown(view, 0, -tvYear.getHeight());
        lv_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != popupWindow_year) {
                    showWindows();
                }
                popupWindow_year.dismiss();
                if (pos_year != position) {
                    tvYear.setText(yearList.get(position));
                    // Row 0 is the placeholder label, which searchTestPaperList sends as "0".
                    year = yearList.get(position);
                    pos_year = position;
                    searchTestPaperList();
                }
            }
        });
    }

    /**
     * Sets the activity window back to full opacity. The popups call it before dismiss, and their
     * dismiss listeners set the same value.
     */
    private void showWindows() {
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.alpha = 1.0f;
        getWindow().setAttributes(windowParams);
    }
}
