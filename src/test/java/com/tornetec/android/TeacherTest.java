/*
 * Tests the teacher features from two sides: a student's teacher tab (following, unfollowing, a
 * teacher's page) and a teacher's own centre (profile, wallet, comments, study lists, papers and
 * topics). List rows are built by calling the adapter's getView directly, so they need not be laid
 * out on screen. Pull-to-refresh lists are unwrapped to their inner ListView, and header wrappers
 * to their data adapter. Some expectations are read from the server's own JSON, asked with the
 * fields the signed-in user sends. The static main is set by teacherTab and teacherCentre, and
 * tests look for screens started from it.
 */
package com.tornetec.android;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.ui.main.TeacherFragment;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.ui.teacher.TeacherActivity;
import com.tornetec.android.ui.teachercenter.PinglunActivity;
import com.tornetec.android.ui.teachercenter.QianbaoActivity;
import com.tornetec.android.ui.teachercenter.QingdanActivity;
import com.tornetec.android.ui.teachercenter.ShijuanActivity;
import com.tornetec.android.ui.teachercenter.ZhuantiActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeacherTest extends AppTest {

    private static View root(Activity a) {
        // android.R.id.content is the frame that holds the activity's own layout, below any window
        // decoration.
        return a.findViewById(android.R.id.content);
    }

    /** The view of the fragment in MainActivity's tab container. */
    private static View tab(MainActivity main, int container) {
        // Idling the main looper commits the fragment transaction that the tab click queued.
        // Without it, findFragmentById can still return null here and getView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(container).getView();
    }

    private static ListView list(View root, int listId) {
        View v = root.findViewById(listId);
        // PullToRefreshListView wraps the real ListView, which getRefreshableView returns. Any
        // other view is cast straight to ListView and throws if it is not one.
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    /** The list's own adapter (without pull-to-refresh headers). */
    private static ListAdapter adapter(View a, int listId) {
        ListAdapter adapter = list(a, listId).getAdapter();
        // Once a ListView has header views, getAdapter returns a HeaderViewListAdapter whose
        // positions count those headers. Unwrapping keeps position 0 on the first data row.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Row pos of the list as the ListView gets it from its adapter. */
    private static View row(View a, int listId, int pos) {
        // With a null convertView, each call builds a fresh row from the adapter's current data. A
        // row view from an earlier call does not follow later changes, which is why tests call row
        // again after each click.
        return adapter(a, listId).getView(pos, null, list(a, listId));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Position of the row whose view id reads text. */
    private static int find(View a, int listId, int id, String text) {
        // This is a linear scan that rebuilds each row to read its text. The first matching
        // position is returned, and an AssertionError naming the text is thrown when none matches.
        for (int i = 0; i < adapter(a, listId).getCount(); i++) {
            if (text.equals(text(row(a, listId, i), id))) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Set on each sign-in by teacherTab or teacherCentre, then read by the tests to get the
     * screens started from the main activity.
     */
    private static MainActivity main;

    /** The teacher tab of the seed student 1 once its list has come. */
    private static View teacherTab() {
        main = signIn();
        main.findViewById(R.id.rb_teacher).performClick();
        View tab = tab(main, R.id.main_ll_2);
        // The seed data gives this student three teachers, and the tab is returned only once the
        // adapter holds all three.
        waitFor(() -> adapter(tab, R.id.list_view).getCount() == 3);
        return tab;
    }

    /** The stand-in server's answer to path for the signed-in user, as the app would ask it. */
    private static JSONObject ask(String path) throws Exception {
        // Calling getOutputStream on an HttpURLConnection left on GET switches the request to
        // POST. The body carries the signed-in user's id and userguid with subject_id 0.
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/app/v1.0/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("user_id", user().getId()).put("userguid", user().getUserguid())
                    .put("subject_id", 0).toString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token. An empty body
            // makes next throw.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The teachers in a list (recommend, subscribe, fans) of my_subscribe. */
    private static String names(String list) throws Exception {
        // Names are joined with a trailing space each, and callers test them with contains, so a
        // name is matched as a substring.
        JSONArray a = ask("my_subscribe/").getJSONObject("results").getJSONArray(list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < a.length(); i++) {
            names.append(a.getJSONObject(i).getString("teacher")).append(' ');
        }
        return names.toString();
    }

    @Test
    public void followingAndUnfollowingMovesATeacher() throws Exception {
        View tab = teacherTab();
        int li = find(tab, R.id.list_view, R.id.tv_teacher, "李老师");
        assertEquals("订阅", text(row(tab, R.id.list_view, li), R.id.tv_focus));
        int fans = Integer.parseInt(text(row(tab, R.id.list_view, li), R.id.tv_fans));
        // The listener attached by the adapter acts on the shared data, so rebuilding the row
        // afterwards shows the new state.
        row(tab, R.id.list_view, li).findViewById(R.id.tv_focus).performClick();
        waitFor(() -> "已成功订阅".equals(toast()));
        assertEquals("取消订阅", text(row(tab, R.id.list_view, li), R.id.tv_focus));
        // The int sum comes first and is then turned into a string: 12 fans read before must read
        // "13".
        assertEquals(fans + 1 + "", text(row(tab, R.id.list_view, li), R.id.tv_fans));
        assertTrue(names("subscribe").contains("李老师"));

        row(tab, R.id.list_view, li).findViewById(R.id.tv_focus).performClick();
        waitFor(() -> "已取消订阅".equals(toast()));
        assertEquals("订阅", text(row(tab, R.id.list_view, li), R.id.tv_focus));
        assertTrue(!names("subscribe").contains("李老师"));
    }

    private static String opened(Activity from) {
        // Robolectric removes each intent it returns, so successive calls give successive started
        // screens. With nothing started, getComponent throws.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void teacherPageShowsCountsAndOpensLatest() {
        View tab = teacherTab();
        // This row is built once and kept, so its fan count is the one from before the page
        // opened, compared below with the page's count.
        View wang = row(tab, R.id.list_view, find(tab, R.id.list_view, R.id.tv_teacher, "王老师"));
        wang.findViewById(R.id.iv_head).performClick();
        TeacherActivity page = next(main, TeacherActivity.class);
        waitFor(() -> "王老师".equals(text(root(page), R.id.tv_teacher_name)));
        assertEquals("3", text(root(page), R.id.tv_class_num));
        assertEquals(text(wang, R.id.tv_fans), text(root(page), R.id.tv_fans_num));

        // The row is clicked through its own listener rather than ListView item click, since the
        // built row was never attached to the list.
        row(root(page), R.id.lv_good_questions, 0).performClick();
        assertEquals(ProblemDetailActivity.class.getName(), opened(page));
        page.findViewById(R.id.rb_zhuan).performClick();
        assertEquals("函数的单调性与最值", text(row(root(page), R.id.lv_good_special, 0), R.id.item_good_special_title));
        row(root(page), R.id.lv_good_special, 0).performClick();
        assertEquals(SpecialDetailActivity.class.getName(), opened(page));
        page.findViewById(R.id.rb_qing).performClick();
        assertEquals("高考数学冲刺清单", text(row(root(page), R.id.lv_study_list, 0), R.id.good_study_list_title));
        row(root(page), R.id.lv_study_list, 0).performClick();
        assertEquals(DetailListDetailActivity.class.getName(), opened(page));
    }

    /** The "me" tab of the seed teacher 2. */
    private static View teacherCentre() {
        // Seed teacher 2 signs in, and the centre tab holds TeacherFragment for this account.
        main = signIn("13800000002", "123456");
        main.findViewById(R.id.rb_center).performClick();
        return tab(main, R.id.main_ll_4);
    }

    @Test
    public void teacherCentreShowsProfileAndWallet() {
        View me = teacherCentre();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_ll_4) instanceof TeacherFragment);
        assertEquals("王老师", text(me, R.id.tv_name));
        assertEquals("数学", text(me, R.id.tv_kecheng));
        me.findViewById(R.id.ll_qianbao).performClick();
        QianbaoActivity wallet = next(main, QianbaoActivity.class);
        assertEquals("我的钱包", text(root(wallet), R.id.toolbar_title));
    }

    @Test
    public void teacherSeesCommentsOnHisContent() throws Exception {
        teacherCentre().findViewById(R.id.ll_pinglun).performClick();
        PinglunActivity comments = next(main, PinglunActivity.class);
        waitFor(() -> adapter(root(comments), R.id.list_view).getCount() > 0);
        JSONObject newest;
        // A plain GET. The first result is taken as the newest comment and must match the screen's
        // first row.
        try (InputStream in = new URL(server.address() + "/app/v1.0/comments/?id=2&type=5&comment_id=0&pageSize=10").openStream()) {
            newest = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("results").getJSONObject(0);
        }
        View first = row(root(comments), R.id.list_view, 0);
        assertEquals(newest.getString("content"), text(first, R.id.tv_content));
        assertEquals(newest.getString("user_name"), text(first, R.id.tv_user_name));
    }

    @Test
    public void teacherSeesHisStudyListsPapersAndTopics() throws Exception {
        View me = teacherCentre();
        me.findViewById(R.id.ll_qingdan).performClick();
        QingdanActivity studies = next(main, QingdanActivity.class);
        waitFor(() -> adapter(root(studies), R.id.list_view).getCount() == 1);
        View study = row(root(studies), R.id.list_view, 0);
        // The four values are joined into one string so a single assertion reports every count
        // together.
        JSONObject kept = ask("teacher/study").getJSONArray("results").getJSONObject(0);
        assertEquals("高考数学冲刺清单 " + kept.getInt("viewnum") + " " + kept.getInt("commentnum") + " " + kept.getInt("praisenum"),
                text(study, R.id.tv_content) + " " + text(study, R.id.tv_play) + " " + text(study, R.id.tv_haoping)
                + " " + text(study, R.id.tv_zan));

        me.findViewById(R.id.ll_shijuan).performClick();
        ShijuanActivity papers = next(main, ShijuanActivity.class);
        // The seed teacher has two papers and two topics, and each list is waited on until it
        // holds all of them.
        waitFor(() -> adapter(root(papers), R.id.list_view).getCount() == 2);
        assertEquals("2017年北京卷 理科数学", text(row(root(papers), R.id.list_view, 0), R.id.tv_content));

        me.findViewById(R.id.ll_zhuanti).performClick();
        ZhuantiActivity topics = next(main, ZhuantiActivity.class);
        waitFor(() -> adapter(root(topics), R.id.list_view).getCount() == 2);
        assertEquals("函数的单调性与最值", text(row(root(topics), R.id.list_view, 0), R.id.tv_content));
    }
}
