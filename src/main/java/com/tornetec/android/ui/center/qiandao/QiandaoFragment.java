/*
 * Shows a month calendar that marks the days the current user has signed, with a button that sends
 * a sign request. onCreateView binds the views, writes the current month into the header and
 * fetches the sign list. Each entry's time in that list is cut down to a day number for the
 * calendar. A click sends the sign request and shows the server's message. On status ok it fetches
 * the list again so the calendar gains the new day.
 */
package com.tornetec.android.ui.center.qiandao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.SignList;
import com.tornetec.android.model.question.QuestionItemList;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.DateUtils;
import com.tornetec.android.utils.calender.MonthDateView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


public class QiandaoFragment extends BaseFragment {

    @Bind(R.id.monthDateView)
    MonthDateView mMonthDateView;
    @Bind(R.id.tv_month)
    TextView mTvMonth;
    @Bind(R.id.ll_qiandao)
    LinearLayout mLlQiandao;//签到按钮


    public QiandaoFragment() {
        // Required empty public constructor
    }


    public static QiandaoFragment newInstance() {
        QiandaoFragment fragment = new QiandaoFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated directly, and bind must run before initData and bindListener
        // because both use the bound fields.
        View view = inflater.inflate(R.layout.fragment_qiandao, container, false);
        ButterKnife.bind(this, view);
        initData();
        bindListener();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);//解绑viewbinding，防止leak
    }

    @Override
    public void bindListener() {
        mLlQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
    }

    @Override
    public void initData() {
        mTvMonth.setText(DateUtils.getCurrMonth() + "月");
        getSignList();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * 签到
     */
    private void sign() {
        // User id and guid go in the query string of a GET and are appended as they are, without
        // URL encoding.
        String URL_SIGN = "http://app.example/app/v1.0/sign/" + "?user_id=" + ATTApplication.getInstance().getUserInfo().getId() + "&userguid=" + ATTApplication.getInstance().getUserInfo().getUserguid();
        getDataFromServer(Request.Method.GET, URL_SIGN, QuestionItemList.class, new Response.Listener<QuestionItemList>() {
            @Override
            public void onResponse(QuestionItemList response) {
                Logger.d("sign.onResponse" + response);
                showToast(response.getMessage());
                // getStatus must not be null here. Any status other than ok leaves the calendar
                // unchanged, though the message is still shown.
                if (response.getStatus().equals("ok")) {
                    //请求签到列表，重新设置日历上签到time
                    getSignList();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("sign.onErrorResponse" + error);
            }
        });
    }

    /**
     * 获取签到列表
     */
    private void getSignList() {
        String url = "http://app.example/app/v1.0/sign/";
        JSONObject obj = new JSONObject();
        // If a put fails, the trace is printed and the request is still sent with whichever fields
        // were already set.
        try {
            obj.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            obj.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, obj, SignList.class, new Response.Listener<SignList>() {
            @Override
            public void onResponse(SignList response) {
                Logger.d("getSignList.onResponse" + response);
                // The reply can arrive after onDestroyView has unbound the views, which sets this
                // field to null, so returning here keeps a late reply away from a dead view.
                if (mMonthDateView == null) {
                    return;
                }
                mMonthDateView.setDaysHasThingList(getSignDayList(response));//设置已签到的日期
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getSignList.onErrorResponse" + error);
            }
        });
    }

    /**
     * 获取需要显示已签到的日期（取签到时间中的日）
     */
    private List<Integer> getSignDayList(SignList response) {
        List<SignList.Results> bodys = response.getResults();
        List<Integer> data = new ArrayList<Integer>();
        for (SignList.Results result : bodys) {
            // Characters 8 and 9 of the time are taken as the day of month. For example, a time in
            // yyyy-MM-dd form whose characters 8–9 are 07 gives 7 through Integer.valueOf. A time
            // shorter than 10 characters, or with non-digits there, throws, and month and year are
            // not checked.
            String temp = result.getTime().substring(8, 10);
            int aTemp = Integer.valueOf(temp);
            data.add(aTemp);
        }
        return data;
    }


}
