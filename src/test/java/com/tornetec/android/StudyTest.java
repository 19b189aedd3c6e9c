/*
 * Drives the study screens (topics, study lists, papers and the outline) as signed-in seed users
 * against the test server, finding and tapping shown texts much as a user would. The lookup
 * helpers walk every window's root view, taking the last-added window first, so a dialog or popup
 * wins over the screen beneath it. shows and tap poll through waitFor, idling 50 ms each round so
 * pending main-thread work lands before the check. Tests check point balances through user(),
 * started screens through next and messages through toast. One test swaps the server's topic list
 * and puts it back in finally.
 */
package com.tornetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.tornetec.android.ui.detaillist.DetailListActivity;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.detaillist.DetailListStartActivity;
import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.ui.mingshijiangke.MingshijiangkeActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.special.SpecialActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailStartActivity;
import com.tornetec.android.ui.testpaper.TestPaperActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.Vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StudyTest extends AppTest {

    /** The shown TextView (not an input field) whose text is text (null if none), searched from root. */
    static TextView find(View root, String text) {
        // EditText is a TextView subclass, so it is excluded to keep typed input from matching.
        // isShown needs the view and all its ancestors visible, so texts in hidden tabs are
        // skipped. The search is depth-first, and the first match in child order wins.
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown TextView with text in the newest window (screen, dialog or popup) that has one. */
    static TextView find(String text) {
        // WindowManagerGlobal lists the root view of each added window. Walking it from the end
        // checks the newest dialog or popup before the activity window.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with id in the newest window (screen, dialog or popup) that has one. */
    static View view(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            // The first window holding the id wins. When no window holds it, an AssertionError
            // names the id instead of returning null, so callers can use the result directly.
            if (windows.get(i).findViewById(id) != null) {
                return windows.get(i).findViewById(id);
            }
        }
        throw new AssertionError("no view " + id);
    }

    /**
     * Unlike the overload below, this one searches all windows, for texts that may appear in a
     * popup or dialog rather than on one activity.
     */
    static void shows(String text) {
        waitFor(() -> {
            idleFor(50);
            return find(text) != null;
        });
    }

    /** Waits until text shows on the screen a itself. */
    static void shows(Activity a, String text) {
        waitFor(() -> {
            idleFor(50);
            return find(a.getWindow().getDecorView(), text) != null;
        });
    }

    /** Waits until text shows where it takes taps, then taps it: the nearest view that takes clicks, or its list row. */
    static void tap(String text) {
        // A one-element array lets the lambda hand the found view out of the polling loop, since a
        // lambda cannot assign a local.
        View[] hit = new View[1];
        waitFor(() -> {
            idleFor(50);
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            // The hit[0] == null test stops the walk at the newest window with a tappable match,
            // so an older window cannot overwrite it.
            for (int i = windows.size() - 1; i >= 0 && hit[0] == null; i--) {
                hit[0] = tappable(windows.get(i), text);
            }
            return hit[0] != null;
        });
        View v = hit[0];
        // When the view has no listener of its own, tappable chose it only because its parent is
        // an AdapterView, so the cast holds. The list's item-click path then runs with the row's
        // position and an id of 0.
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        }
    }

    /** Under root, the view that takes a tap on a shown text: its nearest clickable ancestor or list row. */
    private static View tappable(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            // The walk climbs from the matching text through its parents and stops when a parent
            // is not a View, at the window root. If no ancestor qualifies it returns nothing, so
            // an untappable text counts as not found and tap keeps waiting.
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                // List rows usually have no click listener of their own; having an AdapterView
                // parent marks the view as a row to be item-clicked.
                if (v.hasOnClickListeners() || v.getParent() instanceof AdapterView) {
                    return v;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Presses the positive button of the most recent AlertDialog that Robolectric tracked. Call it
     * right after the click that brings up the confirmation, or it may hit an older dialog.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void topicUnlocksForPointsAndPlays() {
        MainActivity main = signIn();
        int points = user().getPoint();
        main.findViewById(R.id.ll_zhuanti).performClick();
        SpecialActivity list = next(main, SpecialActivity.class);
        tap("函数专题");
        tap("函数的单调性与最值");
        SpecialDetailActivity detail = next(list, SpecialDetailActivity.class);
        shows(detail, "简介：从定义出发掌握单调性");
        shows(detail, "第1讲 函数的单调性与最值");
        detail.findViewById(R.id.rb_pinglun_num).performClick();
        shows(detail, "单调性终于弄明白了");
        shows(detail, "评论(1)");
        detail.findViewById(R.id.ll_kaishi).performClick();
        confirm();
        // The detail screen finishes once the unlock has gone through, so waiting for that comes
        // before reading the balance.
        waitFor(() -> detail.isFinishing());
        // The unlock costs 20 points: a balance of P before must read P - 20 after.
        assertEquals(points - 20, user().getPoint());
        SpecialDetailStartActivity player = next(detail, SpecialDetailStartActivity.class);
        shows(player, "第2讲 函数的单调性与最值");
        // Tapping a question row in the player switches the video, which must then be in the
        // playing state.
        tap("函数性质的综合 (多选) A.奇函数 B.偶函数 C.增函数 D.周期函数");
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, ((GSYVideoPlayer) player.findViewById(R.id.video_view)).getCurrentState());
    }

    @Test
    public void topicPlayerShowsABareTopicAndLeavesAMissingOne() {
        // setList hands back the list it replaces, and that list is kept for the restore in
        // finally. Emptying it first lets the copy below be taken without that copy sitting in the
        // served list.
        JsonArray topics = server.setList("topics", new JsonArray());
        // The deep copy keeps the second seed topic's other fields, which the test opens as id 2,
        // while its videos and questions are emptied and its collection count is set to 7.
        JsonObject bare = topics.get(1).getAsJsonObject().deepCopy();
        bare.add("videos", new JsonArray());
        bare.add("questions", new JsonArray());
        bare.addProperty("collection", 7);
        JsonArray only = new JsonArray();
        only.add(bare);
        server.setList("topics", only);
        try {
            MainActivity main = signIn();
            SpecialDetailStartActivity player = start(new Intent(main, SpecialDetailStartActivity.class).putExtra("id", 2));
            shows(player, "三角函数的图像");
            assertEquals("7", ((TextView) player.findViewById(R.id.tv_shouchang)).getText().toString());
            // Id 1 is no longer served, so the player must close itself and toast the failure
            // message.
            SpecialDetailStartActivity missing = start(new Intent(main, SpecialDetailStartActivity.class).putExtra("id", 1));
            waitFor(missing::isFinishing);
            assertEquals("获取专题信息失败", toast());
        } finally {
            server.setList("topics", topics);
        }
    }

    @Test
    public void leavingThePlayerAsItsVideoEndsIsQuiet() {
        MainActivity main = signIn();
        ActivityController<SpecialDetailStartActivity> screen = Robolectric.buildActivity(SpecialDetailStartActivity.class,
                new Intent(main, SpecialDetailStartActivity.class).putExtra("id", 1)).setup();
        shows(screen.get(), "第1讲 函数的单调性与最值");
        ((GSYVideoPlayer) screen.get().findViewById(R.id.video_view)).onAutoCompletion();
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        // Waits 1.5 s of wall-clock time after the completion, back press and destroy, so any work
        // the completion left pending gets to run against the destroyed screen. The test passes if
        // none of it throws.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void topicOpensAtOnceForAVipOfItsSubject() {
        Vip.grant(server, 3, 2, 30);
        MainActivity main = signIn("13800000003", "123456");
        int points = user().getPoint();
        // After Vip.grant, starting topic 3 opens the player with no confirmation step, and the
        // balance below must be unchanged.
        SpecialDetailActivity detail = start(new Intent(main, SpecialDetailActivity.class).putExtra("id", 3));
        shows(detail, "牛顿第二定律的应用");
        detail.findViewById(R.id.ll_kaishi).performClick();
        shows(next(detail, SpecialDetailStartActivity.class), "第1讲 牛顿第二定律的应用");
        assertEquals(points, user().getPoint());
    }

    @Test
    public void topicWantsPointsTheUserLacks() {
        MainActivity main = signIn("13800000004", "123456");
        SpecialDetailActivity detail = start(new Intent(main, SpecialDetailActivity.class).putExtra("id", 3));
        shows(detail, "牛顿第二定律的应用");
        detail.findViewById(R.id.ll_kaishi).performClick();
        confirm();
        // User 13800000004 lacks the points, so confirming only toasts the shortfall and no player
        // is started.
        waitFor(() -> "您的积分不足".equals(toast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void studyListUnlocksForPointsAndPlays() {
        MainActivity main = signIn();
        int points = user().getPoint();
        main.findViewById(R.id.ll_qingdan).performClick();
        DetailListActivity list = next(main, DetailListActivity.class);
        tap("高考冲刺");
        tap("高考数学冲刺清单");
        DetailListDetailActivity detail = next(list, DetailListDetailActivity.class);
        shows(detail, "简介：十道必做题");
        shows(detail, "第2讲 高考数学冲刺清单");
        detail.findViewById(R.id.rb_pinglun_num).performClick();
        shows(detail, "冲刺必备");
        detail.findViewById(R.id.ll_kaishi).performClick();
        confirm();
        waitFor(() -> detail.isFinishing());
        // This study list costs 30 points, checked the same way as the topic above.
        assertEquals(points - 30, user().getPoint());
        DetailListStartActivity player = next(detail, DetailListStartActivity.class);
        shows(player, "第1讲 高考数学冲刺清单");
        shows(player, "三角函数的周期 A.π B.2π C.π/2 D.4π");
    }

    @Test
    public void homeListsOpenTheirStudyListsAndTopics() {
        MainActivity main = signIn();
        // The home page tabs list study lists and topics; tapping an entry starts its detail
        // screen from MainActivity itself.
        main.findViewById(R.id.rb_study_list).performClick();
        tap("力学基础清单");
        shows(next(main, DetailListDetailActivity.class), "简介：力学入门");
        main.findViewById(R.id.rb_good_special).performClick();
        tap("三角函数的图像");
        shows(next(main, SpecialDetailActivity.class), "简介：五点作图与变换");
    }

    @Test
    public void papersFilterByYearAndOpenTheirQuestions() {
        MainActivity main = signIn();
        main.findViewById(R.id.ll_shijuan).performClick();
        TestPaperActivity papers = next(main, TestPaperActivity.class);
        shows(papers, "2017年北京卷 理科数学");
        papers.findViewById(R.id.tv_year).performClick();
        // 2016 is tapped in whatever window the year control opened, hence tap's all-window
        // search.
        tap("2016");
        // The 2017 paper disappearing shows the filtered list has loaded, before its 2016 paper is
        // tapped.
        waitFor(() -> find("2017年北京卷 理科数学") == null);
        tap("2016年全国卷 理科数学");
        ProblemDetailActivity questions = next(papers, ProblemDetailActivity.class);
        shows(questions, "选题(1/2)");
        shows(questions, "二次函数在区间上的最值 A.1 B.2 C.3 D.4");
    }

    @Test
    public void outlineShowsProgressAndOpensAPointsQuestions() {
        MainActivity main = signIn();
        main.findViewById(R.id.iv_mingshizhuanti).performClick();
        MingshijiangkeActivity outline = next(main, MingshijiangkeActivity.class);
        shows(outline, "函数");
        outline.findViewById(R.id.tv_kaogang_progress).performClick();
        // The progress view may open in its own window, so these checks search all windows. The
        // tap on 函数 narrows it from 1/5 to 1/1, and 三角函数 then opens its questions.
        shows("1/5");
        tap("函数");
        shows("1/1");
        tap("三角函数");
        ProblemDetailActivity questions = next(outline, ProblemDetailActivity.class);
        shows(questions, "三角函数的周期 A.π B.2π C.π/2 D.4π");
        shows(questions, "选题(1/1)");
    }
}
