/*
 * Checks the rank tab's three boards: top students with following and unfollowing, the exam-stars
 * board, and the subject boards of questions, topics and studies grouped by year. board fetches a
 * board's JSON straight from the server as the signed-in user, so assertions can compare the
 * screen with the server's data or check follow state after a click; isFriend reads the follow
 * flag of one user from the top-students board. rankTab signs in and opens the tab before each
 * test.
 */
package com.tornetec.android;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RankTest extends AppTest {

    private static MainActivity rankTab() {
        MainActivity main = signIn();
        main.findViewById(R.id.rb_ranklist).performClick();
        // The board's fragment view exists only after the tab is selected.
        waitFor(() -> main.findViewById(R.id.fragment_xuebabang) != null);
        return main;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The stand-in's answer to GET top_user/{board} for the signed-in user. */
    private static JSONObject board(String board) throws Exception {
        // Asks as the signed-in user, passing the same id and guid the app would send.
        URL url = new URL(server.address() + "/app/v1.0/top_user/" + board + "?user_id=" + user().getId()
                + "&userguid=" + user().getUserguid());
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes next() return the whole response at once.
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }

    private static int isFriend(int userId) throws Exception {
        // Scans the board for the user; throws if the user is not listed.
        JSONArray top = board("xueba").getJSONArray("xuebas");
        for (int i = 0; i < top.length(); i++) {
            if (top.getJSONObject(i).getInt("user_id") == userId) {
                return top.getJSONObject(i).getInt("isfriends");
            }
        }
        throw new AssertionError("user " + userId + " not on the board");
    }

    @Test
    public void topStudentsShowMyPlaceAndBefriendOne() throws Exception {
        View board = rankTab().findViewById(R.id.fragment_xuebabang);
        ListView list = (ListView) board.findViewById(R.id.list_view);
        // Waiting for more than one row means the list has loaded.
        waitFor(() -> list.getChildCount() > 1);
        assertEquals("小明", text(board, R.id.tv_name));
        assertEquals("2", text(board, R.id.tv_my_rank));
        assertEquals("小红", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("450", text(list.getChildAt(0), R.id.tv_person_score));
        // The first listed student is already followed, so the button offers to unfollow.
        assertEquals("取消关注", text(list.getChildAt(0), R.id.tv_focus));

        // Unfollows and then follows again, checking each time that the server's flag for user 3,
        // the first row, changed with it.
        list.getChildAt(0).findViewById(R.id.tv_focus).performClick();
        waitFor(() -> "已取消关注".equals(toast()));
        assertEquals(0, isFriend(3));
        // The label flips only after the reply, so the test waits for it before the second click.
        waitFor(() -> "关注".equals(text(list.getChildAt(0), R.id.tv_focus)));
        list.getChildAt(0).findViewById(R.id.tv_focus).performClick();
        waitFor(() -> "已成功关注".equals(toast()));
        assertEquals(1, isFriend(3));
    }

    @Test
    public void examStarsBoardShowsMyStarsAndTheTop() throws Exception {
        MainActivity main = rankTab();
        main.findViewById(R.id.tv_ranklist_cepingbang).performClick();
        waitFor(() -> main.findViewById(R.id.fragment_ceping) != null);
        View board = main.findViewById(R.id.fragment_ceping);
        ListView list = (ListView) board.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() > 1);
        // Read after the screen has loaded, so expected values follow whatever the server holds
        // now rather than fixed numbers.
        JSONObject kept = board("pingce");
        assertEquals(kept.getString("my_star"), text(board, R.id.tv_total_star));
        assertEquals(kept.getString("my_fivestar"), text(board, R.id.tv_five_star));
        assertEquals(kept.getString("rank"), text(board, R.id.tv_my_rank));
        View first = list.getChildAt(0);
        assertEquals(kept.getJSONArray("xuebas").getJSONObject(0).getString("name"), text(first, R.id.tv_name));
        assertEquals(kept.getJSONArray("xuebas").getJSONObject(0).getString("num1"), text(first, R.id.tv_stars));
    }

    @Test
    public void subjectBoardsOpenTheirQuestionTopicAndStudy() {
        MainActivity main = rankTab();
        main.findViewById(R.id.tv_ranklist_xuekebang).performClick();
        waitFor(() -> main.findViewById(R.id.ll_xuekebang1) != null);
        ListView years = (ListView) main.findViewById(R.id.ll_xuekebang1).findViewById(R.id.lv_xueke);
        // Two years are listed, newest first.
        waitFor(() -> years.getChildCount() == 2);
        assertEquals("2017年榜单", text(years.getChildAt(0), R.id.tv_year));
        assertEquals("2016年榜单", text(years.getChildAt(1), R.id.tv_year));
        // Each year row holds its own inner list under the same id as the outer one, so the lookup
        // starts from the row.
        ListView in2017 = (ListView) years.getChildAt(0).findViewById(R.id.lv_xueke);
        assertEquals("函数性质的综合 (多选) A.奇函数 B.偶函数 C.增函数 D.周期函数", text(in2017.getChildAt(0), R.id.tv_xueke_title));
        in2017.getChildAt(0).performClick();
        ProblemDetailActivity detail = next(main, ProblemDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_title).startsWith("函数性质的综合"));

        // Each sub-board sits in its own container, which keeps the repeated list id from matching
        // another board.
        main.findViewById(R.id.rb_xuekebang_zhuan).performClick();
        ListView topics = (ListView) main.findViewById(R.id.ll_xuekebang2).findViewById(R.id.lv_xueke);
        waitFor(() -> topics.getChildCount() == 2);
        assertEquals("函数的单调性与最值", text(topics.getChildAt(0), R.id.tv_xueke_title));
        topics.getChildAt(0).performClick();
        // Topic and study rows are checked only by the intent they start; their screens are not
        // opened.
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(1, topic.getIntExtra("id", 0));

        main.findViewById(R.id.rb_xuekebang_qing).performClick();
        ListView studies = (ListView) main.findViewById(R.id.ll_xuekebang3).findViewById(R.id.lv_xueke);
        waitFor(() -> studies.getChildCount() == 1);
        assertEquals("高考数学冲刺清单", text(studies.getChildAt(0), R.id.tv_xueke_title));
        studies.getChildAt(0).performClick();
        Intent study = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailListDetailActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(1, study.getIntExtra("id", 0));
    }
}
