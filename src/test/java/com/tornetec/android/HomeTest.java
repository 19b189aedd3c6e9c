/*
 * Checks the home tab and the screens reached from it: banners and the three good lists, the
 * empty-list state, alerts shown once, search, paged articles and notifications. row renders a
 * list row straight from its adapter, count tolerates a list with no adapter yet, banner builds
 * one pager page and clicks it, and pullUp sends a synthetic upward drag. Tests that swap a server
 * list keep the old one and restore it in a finally block, so later tests see the usual data even
 * after a failure.
 */
package com.tornetec.android;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tornetec.android.ui.center.ZixunActivity;
import com.tornetec.android.ui.center.zixun.ZixunInfoActivity;
import com.tornetec.android.ui.center.QiandaoActivity;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.ui.main.ShowMessageActivity;
import com.tornetec.android.ui.notify.NotifyChatActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.search.SearchActivity;
import com.tornetec.android.ui.search.view.KeywordGroup;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.ui.web.HTMLActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /** The text of view id in row of a list. */
    static String row(ListView list, int row, int id) {
        // Renders through getView with no view to reuse, so the row is built fresh and can be read
        // even if it was never laid out on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    static int count(View list) {
        // Gives 0 while no adapter is set, so waitFor conditions can poll before the data arrives
        // without a null pointer error.
        return ((ListView) list).getAdapter() == null ? 0 : ((ListView) list).getAdapter().getCount();
    }

    /** Clicks banner i and returns the screen it starts. */
    private static Intent banner(MainActivity main, ViewPager pager, int i) {
        // instantiateItem builds the page view for position i even if the pager has not shown it.
        PagerAdapter adapter = pager.getAdapter();
        ((View) adapter.instantiateItem(pager, i)).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // only the screen started by its own click.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannersAndTheGoodLists() {
        MainActivity main = signIn();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_show_pic);
        ListView questions = (ListView) main.findViewById(R.id.lv_good_questions);
        ListView topics = (ListView) main.findViewById(R.id.lv_good_special);
        ListView studies = (ListView) main.findViewById(R.id.lv_study_list);
        // All four must be loaded before any row is read, since they arrive separately.
        waitFor(() -> pager.getAdapter() != null && count(questions) > 0 && count(topics) > 0 && count(studies) > 0);
        assertEquals("函数性质的综合 (多选) A.奇函数 B.偶函数 C.增函数 D.周期函数", row(questions, 0, R.id.good_questions_item_title));
        assertEquals("函数的单调性与最值", row(topics, 0, R.id.item_good_special_title));
        assertEquals("高考数学冲刺清单", row(studies, 0, R.id.good_study_list_title));

        ProblemDetailActivity question = start(banner(main, pager, 0));
        TextView title = (TextView) question.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().startsWith("二次函数在区间上的最值"));
        HTMLActivity page = start(banner(main, pager, 1));
        assertEquals("高考数学复习方法", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // The article banner loads a file from the server address into the web view.
        assertEquals(server.address() + "/files/article_1.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The last three banners are checked only by the intent they start; their screens are not
        // opened.
        assertEquals(QiandaoActivity.class.getName(), banner(main, pager, 2).getComponent().getClassName());
        Intent topic = banner(main, pager, 3);
        assertEquals(SpecialDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(1, topic.getIntExtra("id", 0));
        Intent study = banner(main, pager, 4);
        assertEquals(DetailListDetailActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(1, study.getIntExtra("id", 0));
    }

    @Test
    public void anEmptyGoodListShowsNoContent() {
        // setList hands back the list it replaces, which the finally block puts back.
        JsonArray topics = server.setList("topics", new JsonArray());
        try {
            MainActivity main = signIn();
            View none = main.findViewById(R.id.ll_good_special).findViewById(R.id.ll_content);
            // With no topics, the good-topic section shows its empty-content view.
            waitFor(() -> none.getVisibility() == View.VISIBLE);
            // The list itself is collapsed to height 0 when empty.
            assertEquals(0, main.findViewById(R.id.lv_good_special).getLayoutParams().height);
            // Switching to the topic tab keeps the section visible even though its list is empty.
            main.findViewById(R.id.rb_good_special).performClick();
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_good_special).getVisibility());
        } finally {
            server.setList("topics", topics);
        }
    }

    @Test
    public void anAlertIsShownOnceAsTextOrImage() {
        server.addAlert(1, 0, "停课通知", "明天停课一天");
        MainActivity main = signIn();
        // peek leaves the intent queued, so next can still take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ShowMessageActivity text = next(main, ShowMessageActivity.class);
        waitFor(() -> text.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE
                && "明天停课一天".equals(((TextView) text.findViewById(R.id.tv_message)).getText().toString()));
        assertEquals("停课通知", ((TextView) text.findViewById(R.id.toolbar_title)).getText().toString());

        // The second alert gives an image file name where the first gave message text, and the
        // screen shows the image and hides the text view.
        server.addAlert(1, 1, "暑期活动", "alert1.png");
        MainActivity again = signIn();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        ShowMessageActivity image = next(again, ShowMessageActivity.class);
        waitFor(() -> image.findViewById(R.id.tv_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, image.findViewById(R.id.tv_message).getVisibility());

        // No alert is added before this sign-in, so nothing should open: each alert is shown only
        // once.
        MainActivity third = signIn();
        ViewPager pager = (ViewPager) third.findViewById(R.id.vp_show_pic);
        waitFor(() -> pager.getAdapter() != null);
        // Idling after the banners load gives the app time to start an alert screen if it were
        // going to.
        idleFor(500);
        assertNull(shadowOf(third).peekNextStartedActivity());
    }

    @Test
    public void searchShowsHotListsAndMatchesTextOrKeyword() {
        MainActivity main = signIn();
        main.findViewById(R.id.toolbar_left).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        KeywordGroup words = (KeywordGroup) search.findViewById(R.id.search_keyword);
        ListView questions = (ListView) search.findViewById(R.id.lv_question);
        ListView topics = (ListView) search.findViewById(R.id.lv_topic);
        TextView button = (TextView) search.findViewById(R.id.tv_exit);
        // Three hot keywords and three hot questions show before anything is typed.
        waitFor(() -> words.getChildCount() == 3 && count(questions) == 3);
        assertEquals("二次函数在区间上的最值 A.1 B.2 C.3 D.4", row(questions, 0, R.id.good_questions_item_title));

        ((EditText) search.findViewById(R.id.et_search)).setText("三角");
        button.performClick();
        // The button label changes to "返回" once results are shown, which marks the end of the
        // search.
        waitFor(() -> "返回".equals(button.getText().toString()));
        // Two questions match the text.
        assertEquals(2, count(questions));
        assertEquals("三角函数的周期 A.π B.2π C.π/2 D.4π", row(questions, 0, R.id.good_questions_item_title));
        assertEquals("三角函数的图像", row(topics, 0, R.id.tv_topic_title));
        // The list section named by tv_qingdan is hidden once a search has run.
        assertEquals(View.GONE, search.findViewById(R.id.tv_qingdan).getVisibility());

        // There is no break, so every keyword chip with that text is clicked.
        for (int i = 0; i < words.getChildCount(); i++) {
            if ("牛顿".equals(((TextView) words.getChildAt(i)).getText().toString())) {
                words.getChildAt(i).performClick();
            }
        }
        waitFor(() -> "返回".equals(button.getText().toString()));
        assertEquals("斜面上物体的加速度 A.gsinθ B.gcosθ C.g D.0", row(questions, 0, R.id.good_questions_item_title));
        assertEquals("牛顿第二定律的应用", row(topics, 0, R.id.tv_topic_title));

        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        button.performClick();
        // Waits long enough for a search to finish if one had started, so the unchanged results
        // prove none ran.
        idleFor(1000);
        assertEquals("确定", button.getText().toString());
        assertEquals("斜面上物体的加速度 A.gsinθ B.gcosθ C.g D.0", row(questions, 0, R.id.good_questions_item_title));
    }

    /** Drags list up from its bottom, as a user pulls for the next page. */
    private static void pullUp(View list) {
        // All events share t as their down time; the drag starts 5 px above the bottom edge at the
        // horizontal middle.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 5;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 30 px each, 10 ms apart, so the finger ends 600 px higher at 300 ms when
        // it lifts.
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    @Test
    public void articlesArePagedNewestFirstAndOpen() {
        // Builds six articles with ids 1 to 6 whose title, body and date all grow with i, so the
        // newest is number 6.
        JsonArray six = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            six.add(new JsonParser().parse("{id:" + i + ",type:1,title:'资讯" + i + "',img:'a1.png',content:'<p>正文" + i
                    + "</p>',date:'2017-05-0" + i + "'}"));
        }
        JsonArray articles = server.setList("articles", six);
        try {
            MainActivity main = signIn();
            main.findViewById(R.id.rb_center).performClick();
            waitFor(() -> main.findViewById(R.id.ll_zixun) != null);
            main.findViewById(R.id.ll_zixun).performClick();
            ZixunActivity zixun = next(main, ZixunActivity.class);
            PullToRefreshListView pull = (PullToRefreshListView) zixun.findViewById(R.id.list_view);
            ListView list = pull.getRefreshableView();
            // The pull-to-refresh list wraps its adapter to add header and footer views; the
            // wrapped adapter counts data rows only.
            ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
            // The first page holds five articles, newest first, so row 0 is 资讯6.
            waitFor(() -> rows.getCount() == 5);
            assertEquals("资讯6", ((TextView) rows.getView(0, null, list).findViewById(R.id.tv_zixun_title)).getText().toString());
            // Moves the list to its last rows so the drag starts at the end of the list, where
            // pulling up asks for the next page.
            list.setSelection(list.getCount() - 2);
            idleFor(100);
            pullUp(pull);
            // The second page adds only the sixth and oldest article, at index 5.
            waitFor(() -> rows.getCount() == 6);
            assertEquals("资讯1", ((TextView) rows.getView(5, null, list).findViewById(R.id.tv_zixun_title)).getText().toString());

            rows.getView(0, null, list).findViewById(R.id.ll_zixun).performClick();
            ZixunInfoActivity info = next(zixun, ZixunInfoActivity.class);
            TextView title = (TextView) info.findViewById(R.id.tv_zixun_title);
            waitFor(() -> "资讯6".equals(title.getText().toString()));
            assertEquals("2017-05-06", ((TextView) info.findViewById(R.id.tv_zixun_time)).getText().toString());
            // The article body is handed to the web view as data with a base URL, not loaded from
            // an address.
            assertEquals("<p>正文6</p>", shadowOf((WebView) info.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        } finally {
            server.setList("articles", articles);
        }
    }

    @Test
    public void notificationsListTheNewsAndClearTheDot() {
        server.addNews(1, "你有一条新通知");
        MainActivity main = signIn();
        View dot = main.findViewById(R.id.view_isnew);
        // The new-notification dot shows once the news is fetched.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.toolbar_right_img).performClick();
        NotifyChatActivity notify = next(main, NotifyChatActivity.class);
        ListView list = (ListView) notify.findViewById(R.id.lv_notify_chat);
        waitFor(() -> count(list) > 0);
        assertEquals("你有一条新通知", row(list, 0, R.id.tv_notify_content));

        // A fresh sign-in after the notifications were viewed must leave the dot hidden.
        MainActivity again = signIn();
        ViewPager pager = (ViewPager) again.findViewById(R.id.vp_show_pic);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(View.GONE, again.findViewById(R.id.view_isnew).getVisibility());
    }
}

