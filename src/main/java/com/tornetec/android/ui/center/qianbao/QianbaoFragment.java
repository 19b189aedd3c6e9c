/*
 * Shows a wallet screen with the user's points, balance and remaining VIP days, and lets the user
 * pick one recharge package to pass to PayActivity. initData fills the header from
 * ATTApplication's user info, then getPayList posts the user id and guid and sorts the response by
 * pay_type into seven lists. Four pickers read those lists: the point and money drop-down popups,
 * the mRbVip/mRbAll radio buttons, and a subject popup. The last two fill mRgChooseDay with one
 * button per package, and each button's view id is that package's pay_id. Choosing a package
 * writes mPay, payId, payType and the price in mTvPay, while switching pickers clears mTvPay and
 * the day buttons.
 */
package com.tornetec.android.ui.center.qianbao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.SpinnerAdapter;
import com.tornetec.android.model.PayList;
import com.tornetec.android.model.subjectvip.SubjectVIP;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.AppUtils;
import com.tornetec.android.utils.DateUtils;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.widget.CustomRadioGroup;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QianbaoFragment extends BaseFragment {
    @Bind(R.id.tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_vip)
    TextView mTvVip;
    @Bind(R.id.rg_choose_day)
    CustomRadioGroup mRgChooseDay;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.tv_do_pay)
    TextView mTvDoPay;
    @Bind(R.id.rb_vip)
    RadioButton mRbVip;
    @Bind(R.id.rb_all)
    RadioButton mRbAll;
    @Bind(R.id.rg_choose)
    RadioGroup mRgChoose;
    @Bind(R.id.spinner_money)
    TextView mSpinnerMoney;
    @Bind(R.id.spinner_point)
    TextView mSpinnerPoint;
    @Bind(R.id.tv_subject)
    TextView mTvSubject;
    /**
     * The popup, its list and its header text are shared by both popup methods, and each opening
     * replaces them. Their click and dismiss listeners act on whichever popup the field holds at
     * that moment.
     */
    private PopupWindow popupWindow_typelist;
    private TextView tv_show_text;
    ListView lv_typelist = null;
    /**
     * payType and payId copy the pay_type and pay_id of the last chosen package, next to mPay.
     * Both stay 0 until a choice is made.
     */
    int payType = 0;
    int payId = 0;
    RadioButton mRb4;
    /**
     * Buckets of the pay list by pay_type: 0 all, 1 point, 2 vip, 3 money, 4 mas, 5 phy, 6 che.
     * They are created empty in initData and refilled on each response.
     */
    List<PayList.Results.Pay> all;
    List<PayList.Results.Pay> point;
    List<PayList.Results.Pay> vip;
    List<PayList.Results.Pay> money;
    List<PayList.Results.Pay> mas;
    List<PayList.Results.Pay> phy;
    List<PayList.Results.Pay> che;
    /**
     * The package handed to PayActivity. It is null until a choice is made and is not cleared when
     * a picker resets mTvPay, so the pay button relies on the empty-price check instead.
     */
    PayList.Results.Pay mPay;
    ArrayAdapter<String> mArrayAdapter;

    public static QianbaoFragment newInstance() {
        QianbaoFragment fragment = new QianbaoFragment();
        return fragment;
    }


    /**
     * onCreateView below inflates fragment_qianbao directly rather than reading this value.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initData and bindListener, because both dereference the @Bind
        // fields straight away.
        View view = inflater.inflate(R.layout.fragment_qianbao, container, false);
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void bindListener() {
        mTvDoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price text acts as the order-complete flag. It is set only when a package is
                // chosen and cleared whenever the picker changes, so an empty text means mPay may
                // be null or left over from an earlier choice.
                if (!StringUtils.isEmpty(mTvPay.getText().toString())){
                    PayActivity.startPayActivity(mContext, mPay);
                }else {
                    showToast("请先完善订单信息");
                }

            }
        });
    }

    @Override
    public void initData() {
        // The lists are created before getPayList registers listeners. Those listeners iterate
        // empty lists, rather than null ones, if they fire before the response arrives.
        all = new ArrayList<>();
        point = new ArrayList<>();
        vip = new ArrayList<>();
        money = new ArrayList<>();
        mas = new ArrayList<>();
        phy = new ArrayList<>();
        che = new ArrayList<>();
        mTvIntegral.setText(String.valueOf(ATTApplication.getInstance().getUserInfo().getPoint()));
        mTvMoney.setText("￥" + ATTApplication.getInstance().getUserInfo().getMoney());
        List<SubjectVIP> list = ATTApplication.getInstance().getUserInfo().getSubjectVIPs();
        // A null or empty VIP list shows zero days without any date parsing.
        if (list == null || list.size() == 0) {
            mTvVip.setText("0天");
        }else {
            // Keeps the latest deadline across all subject VIP records. time starts at 0, so any
            // date after the epoch replaces it. Blank or unparseable deadlines are skipped, and if
            // none parse, time stays 0 and the else branch shows 0 days.
            long time = 0;
            for (SubjectVIP i : list){
                if (!StringUtils.isEmpty(i.getDeadline())){
                    try {
                         long thattime = DateUtils.stringToDate(i.getDeadline(), "yyyy-MM-dd").getTime();
                        if (thattime > time){
                            time = thattime;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Rounds the remaining time up to whole days, treating the difference as milliseconds.
            // For example, 36 hours left gives days = 1.5; the fraction is above zero, so 2 is
            // shown. Exactly 48 hours gives 2.0 and stays 2. A deadline at or before
            // DateUtils.getTime() shows 0.
            if (time > DateUtils.getTime()) {
                double days = (time - DateUtils.getTime()) / 1000.0 / 3600 / 24;
                int i = days - (int) days > 0 ? (int) days + 1 : (int) days;
                mTvVip.setText(i + "天");
            }else {
                mTvVip.setText("0天");
            }
        }
        getPayList();
    }

    /**
     * Requests the package list and registers the two radio-group listeners. The group listeners
     * are set immediately, but the spinner and subject click listeners are set only inside
     * onResponse, so this code gives those labels no click handling until a response arrives.
     */
    private void getPayList() {
        String url = "http://api.learnapp.example/app/v1.0/pay_list/";
        JSONObject params = new JSONObject();
        try {
            // A JSONException from put is only logged, and the request is still sent with whatever
            // params were filled.
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, params, PayList.class, new Response.Listener<PayList>() {
            @Override
            public void onResponse(PayList response) {
                Logger.d("getPayList.onResponse:" + response);
                // Clearing before refilling keeps a repeated response from duplicating packages in
                // the buckets.
                all.clear();
                point.clear();
                vip.clear();
                money.clear();
                mas.clear();
                phy.clear();
                che.clear();

                for (PayList.Results.Pay i : response.getResults().getPay()) {
                    // pay_type values outside 0 to 6 match no case (there is no default) and are
                    // dropped.
                    switch (i.getPay_type()) {
                        case 0:
                            all.add(i);
                            break;
                        case 1:
                            point.add(i);
                            break;
                        case 2:
                            vip.add(i);
                            break;
                        case 3:
                            money.add(i);
                            break;
                        case 4:
                            mas.add(i);
                            break;
                        case 5:
                            phy.add(i);
                            break;
                        case 6:
                            che.add(i);
                            break;
                    }

                }
                //默认选择充值后的第一个金额
                mSpinnerPoint.setText(point.get(0).getContent());
                // Like the point label set just above, this takes entry 0, so the response needs
                // at least one type-1 and one type-3 package, or get(0) throws
                // IndexOutOfBoundsException. These default labels are display only; mPay stays
                // unset until a popup pick.
                mSpinnerMoney.setText(money.get(0).getContent());
                //可冲值VIP则将VIP按钮显示
                if (vip != null && vip.size() != 0) {
                    mRbVip.setVisibility(View.VISIBLE);
                }
                //可冲值VIP+金币则将VIP+金币按钮显示
                if (all != null && all.size() != 0) {
                    mRbAll.setVisibility(View.VISIBLE);
                }
                //冲值积分下拉列表点击事件
                mSpinnerPoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 2 tells showTypeListPopupWindow to highlight the point spinner; the
                        // money spinner below passes type 1.
                        showTypeListPopupWindow(mSpinnerPoint, point, mSpinnerPoint, 2);
                    }
                });
                //冲值金额下拉列表点击事件
                mSpinnerMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTypeListPopupWindow(mSpinnerMoney, money, mSpinnerMoney, 1);
                    }
                });


                //冲值习题按科目点击事件
                mTvSubject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The three labels are added in the order showSubPopupWindow's switch
                        // expects (position 0 loads mas, 1 phy, 2 che). The same texts are matched
                        // later by the mRgChooseDay listener.
                        List<String> list = new ArrayList<String>();
                        list.add("数学");
                        list.add("物理");
                        list.add("化学");
                        showSubPopupWindow(mTvSubject, list, mTvSubject);
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged. The buckets keep their previous contents (empty on first
                // load) and no picker listeners are added.
                Logger.d("getPayList.onErrorResponse:" + error);
            }
        });
        //冲值会员、金币监听
        mRgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mRbAll.isChecked()) {
                    //取消点中下拉框
                    mSpinnerMoney.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                    mSpinnerMoney.setTextColor(AppUtils.getColor(R.color.black));
                    mSpinnerPoint.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                    mSpinnerPoint.setTextColor(AppUtils.getColor(R.color.black));
                    //取消点中冲值科目
                    mTvSubject.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                    mTvSubject.setTextColor(AppUtils.getColor(R.color.black));

                    // Clearing the price forces a fresh day choice before paying. The day group is
                    // then rebuilt with one button per package, using the integer pay_id as the
                    // view id so the mRgChooseDay listener can map the checked id back. A pay_id
                    // that is not an integer makes parseInt throw NumberFormatException.
                    mTvPay.setText("");
                    mRgChooseDay.removeAllViews();
                    for (PayList.Results.Pay i : all) {
                        addRb(mRgChooseDay, i.getContent(), Integer.parseInt(i.getPay_id()));
                    }
                } else if (mRbVip.isChecked()) {
                    //取消点中下拉框
                    mSpinnerMoney.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                    mSpinnerMoney.setTextColor(AppUtils.getColor(R.color.black));
                    mSpinnerPoint.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                    mSpinnerPoint.setTextColor(AppUtils.getColor(R.color.black));
                    //取消点中冲值科目
                    mTvSubject.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                    mTvSubject.setTextColor(AppUtils.getColor(R.color.black));

                    mTvPay.setText("");
                    mRgChooseDay.removeAllViews();
                    for (PayList.Results.Pay i : vip) {
                        addRb(mRgChooseDay, i.getContent(), Integer.parseInt(i.getPay_id()));
                    }
                }

            }
        });
        //冲值时长+费用监听
        mRgChooseDay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //如果点中VIP或金币依次加上其他就不用了
                if (mRbAll.isChecked()) {
                    for (PayList.Results.Pay i : all) {
                        // The Integer from valueOf is unboxed for ==, so this is a numeric match
                        // of pay_id against the checked button id. There is no break, so if two
                        // packages share an id the last match wins; a checkedId of -1 matches
                        // nothing and leaves mPay as it was.
                        if (Integer.valueOf(i.getPay_id()) == checkedId) {
                            payId = Integer.parseInt(i.getPay_id());
                            payType = i.getPay_type();
                            mPay = i;
                            // The price is shown with a yuan suffix; a price of 30 becomes "30元".
                            String pay = i.getPrice() + "元";
                            mTvPay.setText(pay);
                        }
                    }
                } else if (mRbVip.isChecked()) {
                    for (PayList.Results.Pay i : vip) {
                        if (Integer.valueOf(i.getPay_id()) == checkedId) {
                            payId = Integer.parseInt(i.getPay_id());
                            payType = i.getPay_type();
                            mPay = i;
                            String pay = i.getPrice() + "元";
                            mTvPay.setText(pay);
                        }
                    }
                /*按科目冲值价格*/
                } else if (mTvSubject.getText().toString().equals("数学")) {
                    // Packages in mas, phy and che are matched the same way as above; only the
                    // bucket differs, chosen by the subject label.
                    for (PayList.Results.Pay i : mas) {
                        if (Integer.valueOf(i.getPay_id()) == checkedId) {
                            payId = Integer.parseInt(i.getPay_id());
                            payType = i.getPay_type();
                            mPay = i;
                            String pay = i.getPrice() + "元";
                            mTvPay.setText(pay);
                        }
                    }
                } else if (mTvSubject.getText().toString().equals("物理")) {
                    for (PayList.Results.Pay i : phy) {
                        if (Integer.valueOf(i.getPay_id()) == checkedId) {
                            payId = Integer.parseInt(i.getPay_id());
                            payType = i.getPay_type();
                            mPay = i;
                            String pay = i.getPrice() + "元";
                            mTvPay.setText(pay);
                        }
                    }
                } else if (mTvSubject.getText().toString().equals("化学")) {
                    for (PayList.Results.Pay i : che) {
                        if (Integer.valueOf(i.getPay_id()) == checkedId) {
                            payId = Integer.parseInt(i.getPay_id());
                            payType = i.getPay_type();
                            mPay = i;
                            String pay = i.getPrice() + "元";
                            mTvPay.setText(pay);
                        }
                    }
                }

            }
        });

    }

    /**
     * Builds one package button for the day group. The radio circle is removed, so the background
     * drawable alone marks selection. Padding is in pixels and the text size of 12 is in scaled
     * pixels. The id must be unique within the group, which holds only while pay_ids differ.
     */
    private void addRb(CustomRadioGroup radioGroup, String content, int id) {
        RadioButton tempButton = new RadioButton(mContext);
        tempButton.setBackgroundResource(R.drawable.bg_check_box_1_selected);
        tempButton.setButtonDrawable(null);
        tempButton.setPadding(40, 0, 40, 0);
        tempButton.setText(content);
        tempButton.setTextSize(12);
        tempButton.setId(id);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        tempButton.setLayoutParams(layoutParams);
        // If the colour selector XML cannot be parsed, the exception is logged and the button
        // keeps its default text colour.
        XmlResourceParser xrp = getResources().getXml(R.xml.color_sliding_selector_zixun);
        try {
            ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
            tempButton.setTextColor(csl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Spacing is reapplied with the same 8 and 8 for every button, which gives the same result
        // as setting it once.
        setSpacing(radioGroup, 8, 8);
        radioGroup.addView(tempButton);
    }

    /*设定行列间距*/
    private void setSpacing(CustomRadioGroup cg, int widthdp, int heightdp) {
        cg.setHorizontalSpacing(widthdp);
        cg.setVerticalSpacing(heightdp);
    }
    /**
     * Opens a drop-down of each package's content over cb and dims the activity to alpha 0.7 until
     * it is dismissed; a pick makes that package the current order. type chooses the highlight: 1
     * marks the money spinner, 2 the point spinner. Any other value skips the highlight but still
     * records the pick.
     */
    private  void showTypeListPopupWindow(View parent, final List<PayList.Results.Pay> list, final TextView cb, final int type) {
        //设置PopupWindow的View
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.spinner_special_subject, null);
        lv_typelist = (ListView) view.findViewById(R.id.lv_teachet_subject);
        tv_show_text = (TextView) view.findViewById(R.id.tv_show_text);

        //设置要显示的内容
        List<String> strings = new ArrayList<>();
        for (PayList.Results.Pay i : list) {
            strings.add(i.getContent());
        }
        SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
        lv_typelist.setAdapter(stringAdapter);
        //初始化PopupWindow
        popupWindow_typelist = new PopupWindow(view, cb.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_show_text.setText(cb.getText());

        tv_show_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showWindows(1f);
                popupWindow_typelist.dismiss();

            }
        });
        //点击空白位置则消失
        showWindows(0.7f);
        popupWindow_typelist.setFocusable(true);
        popupWindow_typelist.setOutsideTouchable(false);
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                showWindows(1f);
            }
        });


        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());

        //显示PopupWindow
        popupWindow_typelist.showAsDropDown(parent, 0, -cb.getHeight());
        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                   switch (type){
                                                       //冲值金币则取消
                                                       case 1:
                                                           mSpinnerMoney.setBackgroundResource(R.drawable.bg_check_box_1_checked);
                                                           mSpinnerMoney.setTextColor(AppUtils.getColor(R.color.blue));
                                                           mSpinnerPoint.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                                                           mSpinnerPoint.setTextColor(AppUtils.getColor(R.color.black));
                                                           mTvSubject.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                                                           mTvSubject.setTextColor(AppUtils.getColor(R.color.black));
                                                           // Clearing mRgChoose fires its listener with nothing
                                                           // checked, which changes nothing there. The day
                                                           // buttons are then removed, so no VIP or subject
                                                           // package stays selectable alongside this spinner
                                                           // choice.
                                                           mRgChoose.clearCheck();
                                                           mRgChooseDay.removeAllViews();
                                                           break;
                                                       //冲值积分则取消
                                                       case 2:
                                                           mSpinnerMoney.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                                                           mSpinnerMoney.setTextColor(AppUtils.getColor(R.color.black));

                                                           mSpinnerPoint.setBackgroundResource(R.drawable.bg_check_box_1_checked);
                                                           mSpinnerPoint.setTextColor(AppUtils.getColor(R.color.blue));
                                                           mTvSubject.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                                                           mTvSubject.setTextColor(AppUtils.getColor(R.color.black));
                                                           mRgChoose.clearCheck();
                                                           mRgChooseDay.removeAllViews();
                                                           break;

                                                   }
                                                   // These writes run after the switch for every type,
                                                   // so mPay, payId, payType and the price text all
                                                   // come from the same picked entry.
                                                   mPay = list.get(position);
                                                   cb.setText(list.get(position).getContent());
                                                   payId = Integer.parseInt(list.get(position).getPay_id());
                                                   payType = list.get(position).getPay_type();
                                                   String pay = list.get(position).getPrice() + "元";
                                                   mTvPay.setText(pay);
                                                   showWindows(1f);
                                                   popupWindow_typelist.dismiss();
                                               }
                                           }
        );

    }
    /**
     * Uses the same popup mechanics as showTypeListPopupWindow, but lists plain labels. A pick
     * loads that subject's packages into mRgChooseDay instead of choosing a package, so the price
     * stays empty until a day button is checked.
     */
    private void showSubPopupWindow(View parent, List<String> list, final TextView cb) {
        //设置PopupWindow的View
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.spinner_special_subject, null);
        lv_typelist = (ListView) view.findViewById(R.id.lv_teachet_subject);
        tv_show_text = (TextView) view.findViewById(R.id.tv_show_text);

        //设置要显示的内容
        SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, list);
        lv_typelist.setAdapter(stringAdapter);
        //初始化PopupWindow
        popupWindow_typelist = new PopupWindow(view, cb.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_show_text.setText(cb.getText());

        tv_show_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showWindows(1f);
                popupWindow_typelist.dismiss();

            }
        });
        //点击空白位置则消失
        showWindows(0.7f);
        popupWindow_typelist.setFocusable(true);
        popupWindow_typelist.setOutsideTouchable(false);
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                showWindows(1f);
            }
        });


        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());

        //显示PopupWindow
        popupWindow_typelist.showAsDropDown(parent, 0, -cb.getHeight());
        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the label order built in the mTvSubject click listener: 0 loads
                // mas, 1 phy, 2 che. Any other position only closes the popup.
                switch (position) {
                    case 0:
                        mSpinnerMoney.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                        mSpinnerMoney.setTextColor(AppUtils.getColor(R.color.black));
                        mSpinnerPoint.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                        mSpinnerPoint.setTextColor(AppUtils.getColor(R.color.black));
                        mTvSubject.setBackgroundResource(R.drawable.bg_check_box_1_checked);
                        mTvSubject.setTextColor(AppUtils.getColor(R.color.blue));
                        // mRgChoose is cleared so that, once a day button is checked, the
                        // mRgChooseDay listener falls through to the subject-text branches. The
                        // label set after the buttons are added is the text those branches compare
                        // against.
                        mRgChoose.clearCheck();
                        mTvPay.setText("");
                        mRgChooseDay.removeAllViews();
                        for (PayList.Results.Pay i : mas) {
                            addRb(mRgChooseDay, i.getContent(), Integer.parseInt(i.getPay_id()));
                        }
                        mTvSubject.setText("数学");
                        break;
                    case 1:
                        mSpinnerMoney.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                        mSpinnerMoney.setTextColor(AppUtils.getColor(R.color.black));
                        mSpinnerPoint.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                        mSpinnerPoint.setTextColor(AppUtils.getColor(R.color.black));
                        mTvSubject.setBackgroundResource(R.drawable.bg_check_box_1_checked);
                        mTvSubject.setTextColor(AppUtils.getColor(R.color.blue));
                        mRgChoose.clearCheck();
                        mTvPay.setText("");
                        mRgChooseDay.removeAllViews();
                        for (PayList.Results.Pay i : phy) {
                            addRb(mRgChooseDay, i.getContent(), Integer.parseInt(i.getPay_id()));
                        }
                        mTvSubject.setText("物理");
                        break;
                    case 2:
                        mSpinnerMoney.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                        mSpinnerMoney.setTextColor(AppUtils.getColor(R.color.black));
                        mSpinnerPoint.setBackgroundResource(R.drawable.bg_check_box_1_normal);
                        mSpinnerPoint.setTextColor(AppUtils.getColor(R.color.black));
                        mTvSubject.setBackgroundResource(R.drawable.bg_check_box_1_checked);
                        mTvSubject.setTextColor(AppUtils.getColor(R.color.blue));
                        mRgChoose.clearCheck();
                        mTvPay.setText("");
                        mRgChooseDay.removeAllViews();
                        for (PayList.Results.Pay i : che) {
                            addRb(mRgChooseDay, i.getContent(), Integer.parseInt(i.getPay_id()));
                        }
                        mTvSubject.setText("化学");
                        break;
                }


                showWindows(1f);
                popupWindow_typelist.dismiss();
            }
        });

    }
    /**
     * Sets the alpha of the hosting activity's whole window, used as a dim behind the popups.
     * getActivity must return non-null, so this works only while the fragment is attached.
     */
    private void showWindows(float alpha) {
        WindowManager.LayoutParams params1 = this.getActivity().getWindow().getAttributes();
        params1.alpha = alpha;
        this.getActivity().getWindow().setAttributes(params1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so the fragment does not hold them after its
        // view is destroyed.
        ButterKnife.unbind(this);
    }
}
