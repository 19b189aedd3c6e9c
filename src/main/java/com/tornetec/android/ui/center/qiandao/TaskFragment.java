/*
 * Lists the user's tasks and opens dialogs from ChoujiangDialog when the data arrives or when a
 * row is tapped. newInstance writes two flags into the arguments and onCreate reads them back.
 * onCreateView binds the list, attaches an adapter over an empty list and requests the tasks. The
 * reply refills that same list object in place and takes a count from the type 2 task for the
 * dialogs opened under isBuy and isBanner. Type 1 rows show their points, and type 2 rows open a
 * dialog while their lottery count is above zero.
 */
package com.tornetec.android.ui.center.qiandao;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.listener.LotteryListener;
import com.tornetec.android.model.center.Task;
import com.tornetec.android.model.center.TaskList;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.dialog.ChoujiangDialog;
import com.tornetec.android.utils.Utility;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskFragment extends BaseFragment {
    @Bind(R.id.lv_task_list)
    ListView lvTaskList;
    /**
     * This list is shared by reference with the adapter. Refill it in place rather than
     * reassigning it, or the adapter keeps showing the old list.
     */
    private List<Task> tasks;
    boolean isBanner;
    boolean isBuy;
    private Adapter adapter;

    /**
     * Holds the most recently built dialog builder. When both flags are set, the second builder
     * replaces the first.
     */
    ChoujiangDialog.Builder builder;

    public TaskFragment() {
    }

    /**
     * The fragment must be made here, because onCreate reads the flags from the arguments.
     * getArguments returns null for an instance built with the bare constructor, so onCreate would
     * throw.
     */
    public static TaskFragment newInstance(boolean isBanner, boolean isBuy) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_banner", isBanner);
        args.putBoolean("is_buy", isBuy);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBanner = getArguments().getBoolean("is_banner");
        isBuy = getArguments().getBoolean("is_buy");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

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

    }

    @Override
    public void initData() {
        // This runs on every onCreateView, so a recreated view gets a fresh list and adapter
        // before the request is made.
        tasks = new ArrayList<Task>();
        adapter = new Adapter(tasks);
        lvTaskList.setAdapter(adapter);
        getTaskList();

    }


    /**
     * 获取任务列表
     */
    private void getTaskList() {
        JSONObject data = new JSONObject();
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        try {
            data.put("user_id", userInfo.getId());
            data.put("userguid", userInfo.getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog is hidden in both the success and the error callback, so neither
        // path leaves it showing.
        showDialog("正在获取任务列表");
        getDataFromServer("http://app.example/app/v1.0/tasks/", data, TaskList.class, new Response.Listener<TaskList>() {
            @Override
            public void onResponse(TaskList response) {
                hideProgress();
                tasks.clear();
                tasks.addAll(response.getTasks());
                adapter.notifyDataSetChanged();
                // Called after notifyDataSetChanged so it works on the refreshed rows.
                Utility.setListViewHeightBasedOnChildren(lvTaskList);
                // Takes the lottery count of the last type 2 task. For example, types 1, 2 with
                // count 3 and 2 with count 1 give 1, and with no type 2 task the count stays 0.
                int times = 0;
                for (Task task : response.getTasks()) {
                    if (task.getType() == 2) {//抽奖机会
                        times = task.getLottery();
                    }
                }
                // Both flags can be true, and then two dialogs are shown one after the other, with
                // 2 and then 1 as the argument before the count. The cast requires the host
                // context to be a BaseActivity.
                if (isBuy) {
                    builder = new ChoujiangDialog.Builder((BaseActivity) mContext, new LotteryListener() {
                        @Override
                        public void onLotterySuccess() {

                        }

                        @Override
                        public void onLotteryFailed() {

                        }
                    }, 2, times);
                    builder.create().show();
                }
                if (isBanner) {
                    builder = new ChoujiangDialog.Builder((BaseActivity) mContext, new LotteryListener() {
                        @Override
                        public void onLotterySuccess() {

                        }

                        @Override
                        public void onLotteryFailed() {

                        }
                    }, 1, times);
                    builder.create().show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    class Adapter extends BaseAdapter {

        private List<Task> data;

        public Adapter(List<Task> data) {
            this.data = data;
        }


        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * A recycled row is reused when one is given, and its ViewHolder is kept in the view's tag
         * so views are looked up once per inflated row.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            Log.v("MyListViewBase", "getView " + position + " " + convertView);
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.mTvTaskName.setText(data.get(position).getName());
            // Each branch sets the visibility of both views because a recycled row may come from
            // the other type. A row of any other type keeps the visibility and number text of the
            // row it was recycled from.
            if (data.get(position).getType() == 1) {//任务类型（1积分任务，2抽奖）
                viewHolder.mTvTaskNum.setVisibility(View.VISIBLE);
                viewHolder.mRlChoujiang.setVisibility(View.GONE);
                String taskNum = "+" + data.get(position).getPoint();
                viewHolder.mTvTaskNum.setText(taskNum);
            }
            if (data.get(position).getType() == 2) {//任务类型（1积分任务，2抽奖）
                viewHolder.mTvTaskNum.setVisibility(View.GONE);
                viewHolder.mRlChoujiang.setVisibility(View.VISIBLE);
                viewHolder.mRlChoujiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is read at tap time, so the count checked is the one stored in
                        // the list then, including decrements from earlier successes.
                        if (data.get(position).getLottery() > 0) {
                            ChoujiangDialog.Builder builder = new ChoujiangDialog.Builder((BaseActivity) mContext, new LotteryListener() {
                                @Override
                                public void onLotterySuccess() {
                                    // Only the list entry is lowered, e.g. 3 becomes 2. No refresh
                                    // is requested, and the next tap reads the new value.
                                    data.get(position).setLottery(data.get(position).getLottery() - 1);
                                }

                                @Override
                                public void onLotteryFailed() {

                                }
                            }, 0, data.get(position).getLottery());
                            builder.create().show();
                        } else {
                            showToast("对不起你暂时没有抽奖机会");
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_task_name)
            TextView mTvTaskName;
            @Bind(R.id.tv_task_num)
            TextView mTvTaskNum;
            @Bind(R.id.rl_choujiang)
            RelativeLayout mRlChoujiang;


            /**
             * Binding happens in the constructor, so a holder is ready as soon as it is built,
             * with its generated ViewBinder assigning the three fields.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }


        }
    }


}
