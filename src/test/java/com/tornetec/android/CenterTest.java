/*
 * Drives the "me" tab of the main screen and the screens it opens, signing in through the real
 * login screen and checking what the app shows against the server that AppTest starts in this JVM.
 * Most tests sign in a freshly registered student so that none sees another's points, sign-ins or
 * records. Setup goes straight to the server over HTTP through call(), as a second client would,
 * before the screen under test opens. The view helpers then wait on the main looper until the
 * server's answers have been drawn into lists, pages and popups.
 */
package com.tornetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.ui.center.BaogaoActivity;
import com.tornetec.android.ui.center.CommentActivity;
import com.tornetec.android.ui.center.ErweimaActivity;
import com.tornetec.android.ui.center.FlyDreamActivity;
import com.tornetec.android.ui.center.HaoyouActivity;
import com.tornetec.android.ui.center.LizhiyuActivity;
import com.tornetec.android.ui.center.QiandaoActivity;
import com.tornetec.android.ui.center.lizhiyu.ChooseBgActivity;
import com.tornetec.android.ui.center.lizhiyu.ShareActivity;
import com.tornetec.android.ui.center.TabActivity;
import com.tornetec.android.ui.center.XunzhangActivity;
import com.tornetec.android.ui.center.ZujiActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.ui.main.MainActivity;

import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import standin.server.Vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CenterTest extends AppTest {

    /**
     * Counter for the numbers of registered phones, seeded from the clock so that runs sharing a
     * server are unlikely to repeat a number; register() takes one value and increments it.
     */
    private static int phones = (int) (System.nanoTime() % 90000000);

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        // Throws ClassCastException if id is not a TextView, and NullPointerException if v has no
        // view with that id.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The "me" tab's views in the main screen. */
    static View me(MainActivity main) {
        return main.findViewById(R.id.main_ll_4);
    }

    /** Sends a call to the stand-in server as another client would (to set up what the test needs). */
    static JSONObject call(String path, Object... keyValues) {
        // keyValues is read as alternating key and value, e.g. ("type", 1, "obj_id", 2) becomes
        // {"type":1,"obj_id":2}; an odd count fails on keyValues[i + 1] and is rethrown below as
        // an AssertionError.
        try {
            JSONObject body = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) {
                body.put((String) keyValues[i], keyValues[i + 1]);
            }
            // Blocks the test thread until the server answers, so whatever this sets up is in
            // place before the next line runs.
            HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/app/v1.0/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // Codes of 400 and above are read from the error stream, so error answers are still
            // parsed and returned instead of throwing.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                // The \A delimiter makes the first token the whole body; an empty body makes
                // next() throw, which surfaces as an AssertionError.
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new student (no points, sign-ins or records of its own) and returns the phone. */
    static String register(String... more) {
        // The counter is formatted to eight digits, so a value of 1234 gives the phone
        // "13900001234".
        String phone = "139" + String.format("%08d", phones++);
        // The verify code must be requested first: lastCode(phone) only has a code for this phone
        // after this call.
        call("send_phone_verify/" + phone);
        List<Object> body = new ArrayList<>(Arrays.asList("phone", phone, "password", "123456", "verify",
                server.lastCode(phone), "role", "0"));
        // Extra key-value pairs go after the fixed ones, as earnPoints() does with recommend_code.
        body.addAll(Arrays.asList(more));
        call("reg/", body.toArray());
        return phone;
    }

    static MainActivity signInNew() {
        return signIn(register(), "123456");
    }

    /** Another new student, logged in by another client: its user info. */
    static JSONObject otherUser() {
        // The returned object is the login answer, read elsewhere for id, userguid and phone.
        return call("login/", "phone", register(), "password", "123456");
    }

    /** Opens the "me" tab of main and waits for user_info/. */
    static MainActivity center(MainActivity main) {
        main.findViewById(R.id.rb_center).performClick();
        // The number shown on the tab is 100000 plus the user id, e.g. id 42 shows "100042";
        // waiting for it shows the user_info/ answer for this user has been drawn.
        String code = String.valueOf(100000 + user().getId());
        // The view is tested for null first, since findViewById returns null while the tab does
        // not yet hold it.
        waitFor(() -> me(main).findViewById(R.id.tv_titi_number) != null && text(me(main), R.id.tv_titi_number).equals(code));
        return main;
    }

    /** Clicks id on the "me" tab and follows the screen it opens. */
    static <T extends Activity> T open(MainActivity main, int id, Class<T> cls) {
        me(main).findViewById(id).performClick();
        // Asserts that the click started cls, and fails otherwise.
        return next(main, cls);
    }

    /** operation/ for the signed-in user (op_value 1). */
    static JSONObject operate(int opType, int opObj, int opId) {
        // Every field goes as a string, and op_value is always "1".
        return call("operation/", "user_id", "" + user().getId(), "userguid", user().getUserguid(),
                "op_type", "" + opType, "op_obj", "" + opObj, "op_id", "" + opId, "op_value", "1");
    }

    /** The root view of the index-th page of a tabbed screen. */
    static View page(FragmentActivity a, int index) {
        // Relies on the pager's children being in page order.
        return ((ViewPager) a.findViewById(R.id.view_pager)).getChildAt(index);
    }

    /** The inner list of rows of a day's section in a list grouped by day, once it is shown. */
    static ListView section(View page, int index, String date, int rows) {
        ListView days = (ListView) page.findViewById(R.id.list_view);
        // Waits for enough day rows to exist before reading child index.
        waitFor(() -> days.getChildCount() > index);
        View day = days.getChildAt(index);
        assertEquals(date, ((TextView) day.findViewById(R.id.tv_zuji_time)).getText().toString());
        ListView list = (ListView) day.findViewById(R.id.list_view);
        // Waits for the exact row count, so a section still loading or holding extra rows times
        // out rather than passing.
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /** The index-th question row of the first group of a wrong / note / download page, once it has rows rows. */
    static View row(View page, int rows, int index) {
        ListView groups = (ListView) page.findViewById(R.id.lv);
        // Both the first group and its item container must exist and hold rows rows before a row
        // is returned.
        waitFor(() -> groups.getChildCount() > 0
                && ((ViewGroup) groups.getChildAt(0).findViewById(R.id.ll_item)).getChildCount() == rows);
        return ((ViewGroup) groups.getChildAt(0).findViewById(R.id.ll_item)).getChildAt(index);
    }

    static String groupTitle(View page) {
        // Title of the first group only; the sort tests use it to see which group comes first.
        return ((TextView) ((ListView) page.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.tv_type)).getText().toString();
    }

    /** Follows the question screen from opened, asserting the sequence it practises and the question it shows. */
    static void practises(Activity from, int sortId, String title) {
        // Reads the static parameters the click set for the question screen, before next() builds
        // that screen.
        QuestionSequence.Params params = ReflectionHelpers.getStaticField(ProblemDetailActivity.class, "mParams");
        assertEquals(sortId, params.getSort_id());
        ProblemDetailActivity detail = next(from, ProblemDetailActivity.class);
        // startsWith, because the title view may carry text after the question stem.
        waitFor(() -> text(detail, R.id.tv_title).startsWith(title));
    }

    /** The row of list whose text view id shows text. */
    static View rowWith(ListView list, int id, String text) {
        // Only rows currently laid out as children are searched; returns null if none matches, so
        // callers chaining on the result fail with NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && text.equals(((TextView) v).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Rows of a pull-to-refresh list, less its loading header and footer. */
    static int rows(ListView list) {
        // E.g. a count of 12 with one header and one footer gives 10.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The user's pull from the end of a pull-to-refresh list (asks for the next page). */
    static void pullUp(PullToRefreshListView list) {
        // Calls the list's listener directly instead of simulating the drag gesture.
        PullToRefreshBase.OnRefreshListener2<ListView> listener = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        listener.onPullUpToRefresh(list);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Shares on WeChat from the share window shown last, as the user picks it. */
    static void shareOnWechat() {
        ViewGroup platforms = (ViewGroup) ((ViewGroup) popup().getContentView()).getChildAt(0);
        // Asserts the first platform in the window is WeChat before clicking it.
        assertEquals("微信", ((TextView) platforms.getChildAt(0)).getText());
        platforms.getChildAt(0).performClick();
        // The success toast is checked right after the click, with no wait.
        assertEquals("分享成功", toast());
    }

    /** Clicks the button labelled text of the dialog shown last. */
    static void clickDialogButton(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case; the
        // first match is clicked, and none found throws IndexOutOfBoundsException.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Gives the signed-in user points as the server does: 100 for each new student who names its code on sign-up. */
    static void earnPoints(int referrals) {
        for (int i = 0; i < referrals; i++) {
            // Each registration names the signed-in user's code, so e.g. referrals 10 gives 1000
            // points.
            register("recommend_code", user().getCode());
        }
    }

    @Test
    public void centerShowsTheProfileAndRefreshesOnReturn() {
        MainActivity main = center(signIn());
        // The expected values come from the server's own answer, not from constants.
        JSONObject info = call("user_info/", "user_id", user().getId(), "userguid", user().getUserguid());
        assertEquals(info.optString("name"), text(me(main), R.id.tv_name));
        assertEquals(info.optString("person_score"), text(me(main), R.id.tv_well_level));
        assertEquals(info.optString("level"), text(me(main), R.id.tv_level));
        assertEquals(info.optString("college"), text(me(main), R.id.tv_college));
        // The money view shows the yen sign and the double as Java prints it, e.g. 0.0 gives
        // "￥0.0".
        assertEquals("￥" + info.optDouble("money"), text(me(main), R.id.tv_money));
        ViewGroup medals = (ViewGroup) me(main).findViewById(R.id.ll_xunzhang);
        assertEquals(5, medals.getChildCount());
        assertEquals(info.optJSONArray("medals").optJSONObject(0).optString("level"),
                ((TextView) medals.getChildAt(0).findViewById(R.id.tv_xunzhang_level)).getText());
        waitFor(() -> ((ImageView) me(main).findViewById(R.id.iv_background)).getDrawable() != null);

        // Adds 100 points behind the app's back; only the pause/resume below makes the tab fetch
        // them again.
        earnPoints(1);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Expects the old point value plus the 100 from the one referral.
        waitFor(() -> text(me(main), R.id.tv_integral).equals(String.valueOf(info.optInt("point") + 100)));
    }

    @Test
    public void signsInOnceADayOnTheCalendarAndDrawsTheChancesTasksGave() {
        MainActivity main = center(signInNew());
        QiandaoActivity sign = open(main, R.id.ll_qiandao, QiandaoActivity.class);
        sign.findViewById(R.id.ll_qiandao).performClick();
        // A new student has not signed in today, so the first click must succeed.
        waitFor(() -> "签到成功，获得5积分".equals(toast()));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The calendar view's list of marked days must come to include today's day of month.
        waitFor(() -> ((List<?>) ReflectionHelpers.getField(sign.findViewById(R.id.monthDateView),
                "daysHasThingList")).contains(today));
        sign.findViewById(R.id.ll_qiandao).performClick();
        // A second click the same day is refused.
        waitFor(() -> "今天已经签到过了".equals(toast()));

        ListView tasks = (ListView) sign.findViewById(R.id.lv_task_list);
        waitFor(() -> tasks.getChildCount() == 3);
        // The third task row holds the lottery button; with no chances the refusal toast shows at
        // once.
        tasks.getChildAt(2).findViewById(R.id.rl_choujiang).performClick();
        assertEquals("对不起你暂时没有抽奖机会", toast());

        // The test expects this share to give one lottery chance; the screen is reopened so it
        // loads the new task state.
        call("share_url/", "user_id", "" + user().getId(), "userguid", user().getUserguid(), "type_id", "1", "id", "1");
        QiandaoActivity again = open(main, R.id.ll_qiandao, QiandaoActivity.class);
        ListView tasks2 = (ListView) again.findViewById(R.id.lv_task_list);
        waitFor(() -> tasks2.getChildCount() == 3);
        tasks2.getChildAt(2).findViewById(R.id.rl_choujiang).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Either outcome of the draw is accepted, since the test cannot fix the result.
        waitFor(() -> toast().contains("积分") || toast().contains("很遗憾"));
        tasks2.getChildAt(2).findViewById(R.id.rl_choujiang).performClick();
        // The single chance is used up, so drawing again is refused.
        assertEquals("对不起你暂时没有抽奖机会", toast());
    }

    @Test
    public void footprintsListFavouritesAndViewsByDayAndOpenThem() {
        MainActivity main = center(signInNew());
        // The test expects the two op_type 2 calls on the first page and the op_type 8 call on the
        // second, all under today's date.
        operate(2, 0, 1);
        operate(2, 1, 1);
        operate(8, 0, 2);
        ZujiActivity zuji = open(main, R.id.ll_zuji, ZujiActivity.class);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ListView favourites = section(page(zuji, 0), 0, today, 2);
        assertEquals("函数的单调性与最值", ((TextView) favourites.getChildAt(0).findViewById(R.id.tv_name)).getText());
        favourites.getChildAt(0).performClick();
        // The first favourite opens the special detail screen for id 1; 0 is the fallback when the
        // extra is missing.
        assertEquals(1, (int) next(zuji, SpecialDetailActivity.class).getIntent().getIntExtra("id", 0));
        favourites.getChildAt(1).performClick();
        // The second favourite opens a question sequence, asserted through its sort id and title.
        practises(zuji, 3, "二次函数在区间上的最值");

        ListView views = section(page(zuji, 1), 0, today, 1);
        views.getChildAt(0).performClick();
        practises(zuji, 7, "三角函数的周期");
    }

    @Test
    public void wrongBookNotesAndDownloadsByTimeAndKnowledgePractisedAndDeleted() throws Exception {
        MainActivity main = center(signInNew());
        // Vip rights are granted before the exam and note calls, which the wrong, note and
        // download pages are expected to list.
        Vip.grant(server, user().getId(), 0, 30);
        call("exam/", "user_id", user().getId(), "subject_id", 1,
                "paper", new JSONArray("[{question_id:1,input:'A'},{question_id:2,input:'B'}]"));
        call("quetion_note/", "user_id", user().getId(), "userguid", user().getUserguid(), "question_id", 3, "content", "逐项判断");
        operate(4, 0, 1);
        TabActivity tab = open(main, R.id.ll_fenlei, TabActivity.class);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        View wrong = page(tab, 1);
        // Clicking the row's image opens practice; the group title shows the default grouping is
        // by date.
        row(wrong, 2, 0).findViewById(R.id.iv_img).performClick();
        assertEquals(today, groupTitle(wrong));
        practises(tab, 4, "三角函数的周期");
        wrong.findViewById(R.id.tv_paixu).performClick();
        ListView sorts = (ListView) popup().getContentView().findViewById(R.id.lv_paixu);
        // Picks the second sort choice, after which groups are titled by knowledge point instead
        // of date.
        sorts.performItemClick(null, 1, 0);
        waitFor(() -> groupTitle(wrong).equals("二次函数"));
        row(wrong, 1, 0).findViewById(R.id.iv_delete).performClick();
        // Deleting the only row of the first group removes that group, so the next group becomes
        // first.
        waitFor(() -> groupTitle(wrong).equals("三角函数"));

        View note = page(tab, 2);
        assertEquals("逐项判断", ((TextView) row(note, 1, 0).findViewById(R.id.tv_note)).getText());
        row(note, 1, 0).findViewById(R.id.iv_img).performClick();
        practises(tab, 6, "函数性质的综合");

        View download = page(tab, 0);
        row(download, 1, 0).performClick();
        assertEquals("您还未下载此视频", toast());
        row(download, 1, 0).findViewById(R.id.iv_delete).performClick();
        // An empty list has no group views, hence a child count of 0.
        waitFor(() -> ((ListView) download.findViewById(R.id.lv)).getChildCount() == 0);
    }

    @Test
    public void myCommentsOpenTheirItemAndMessagesToMeAreAnsweredInThreads() {
        MainActivity main = center(signInNew());
        JSONObject other = otherUser();
        // The other student leaves a message on this user's page, which should appear on the
        // second comments page.
        call("friends_comments/info", "user_id", other.optInt("id"), "userguid", other.optString("userguid"),
                "type", 0, "obj_id", user().getId(), "content", "周末一起复习吧");
        // This user's own comment, which should appear on the first page.
        call("comments/", "user_id", user().getId(), "userguid", user().getUserguid(), "type", 1, "obj_id", 2, "content", "周期公式要记牢");
        CommentActivity comments = open(main, R.id.ll_pinglun, CommentActivity.class);

        View messages = page(comments, 1);
        waitFor(() -> messages.findViewById(R.id.tv_comment) != null);
        assertEquals("周末一起复习吧", ((TextView) messages.findViewById(R.id.tv_comment)).getText());
        assertEquals(other.optString("phone"), ((TextView) messages.findViewById(R.id.tv_name)).getText());
        messages.findViewById(R.id.tv_feed_back).performClick();
        EditText input = (EditText) popup().getContentView().findViewById(R.id.et_comment);
        input.setText("好的，不见不散");
        // Sending is triggered by the editor's send action, as the keyboard key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The "more" area only becomes visible once the reply is stored and the message reloaded.
        waitFor(() -> messages.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        messages.findViewById(R.id.ll_more).performClick();
        waitFor(() -> ((ListView) messages.findViewById(R.id.lv_show)).getChildCount() == 1);
        // A reply is shown prefixed with the phone of the person it answers.
        assertEquals("回复" + other.optString("phone") + ":好的，不见不散",
                ((TextView) ((ListView) messages.findViewById(R.id.lv_show)).getChildAt(0).findViewById(R.id.tv_comment)).getText());

        View mine = page(comments, 0);
        waitFor(() -> mine.findViewById(R.id.tv_content) != null);
        assertEquals("周期公式要记牢", ((TextView) mine.findViewById(R.id.tv_content)).getText());
        // The second text view holds the commented question, stem and choices.
        assertEquals("三角函数的周期 A.π B.2π C.π/2 D.4π", ((TextView) mine.findViewById(R.id.tv_time)).getText());
        ((View) mine.findViewById(R.id.tv_content).getParent()).performClick();
        practises(comments, 7, "三角函数的周期");
    }

    @Test
    public void friendsArePagedAndGetMyMessages() {
        MainActivity main = center(signInNew());
        JSONObject first = null;
        // Eleven friends, one more than the first page holds, so the pull-up below must fetch a
        // second page.
        for (int i = 0; i < 11; i++) {
            JSONObject other = otherUser();
            // Keeps the first friend made, whose row and mailbox are checked below.
            first = first == null ? other : first;
            operate(9, 2, other.optInt("id"));
        }
        HaoyouActivity friends = open(main, R.id.ll_haoyou, HaoyouActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) friends.findViewById(R.id.list_view);
        waitFor(() -> rows(list.getRefreshableView()) == 10);
        pullUp(list);
        waitFor(() -> rows(list.getRefreshableView()) == 11);

        View row = rowWith(list.getRefreshableView(), R.id.tv_name, first.optString("phone"));
        // A new student shows level "1".
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_level)).getText());
        row.findViewById(R.id.tv_leave_message).performClick();
        EditText input = (EditText) popup().getContentView().findViewById(R.id.et_comment);
        input.setText("明天一起做题");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JSONObject from = first;
        // Succeeds only once the friend's own message list, read as that friend, contains the
        // text.
        waitFor(() -> call("friends_comments/list", "user_id", from.optInt("id"), "userguid", from.optString("userguid"))
                .toString().contains("明天一起做题"));
    }

    @Test
    public void monthlyReportForAChosenMonthIsSharedAndMedalsShowProgress() throws Exception {
        MainActivity main = center(signInNew());
        // One friend, which the social medal below counts as progress 1 of 10.
        operate(9, 2, otherUser().optInt("id"));
        call("exam/", "user_id", user().getId(), "subject_id", 1,
                "paper", new JSONArray("[{question_id:1,input:'B'},{question_id:2,input:'B'}]"));
        BaogaoActivity report = open(main, R.id.ll_baogao, BaogaoActivity.class);
        // Answering both questions counts as one test with two questions this month.
        waitFor(() -> text(report, R.id.tv_test).equals("1"));
        assertEquals("2", text(report, R.id.tv_number));
        report.findViewById(R.id.tv_month).performClick();
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        ((ListView) popup().getContentView().findViewById(R.id.lv_teachet_subject)).performItemClick(null, month % 12, 0);
        // No tests were taken in the chosen month, so the count falls to 0.
        waitFor(() -> text(report, R.id.tv_test).equals("0"));
        assertEquals((month % 12 + 1) + "月", text(report, R.id.tv_month));
        // Kept so the wait below can tell the share window from the month list.
        PopupWindow months = popup();
        report.findViewById(R.id.toolbar_right_img).performClick();
        waitFor(() -> popup() != months);
        shareOnWechat();

        XunzhangActivity medals = open(main, R.id.ll_xunzhang, XunzhangActivity.class);
        waitFor(() -> text(medals, R.id.tv_medal_name_9).equals("社交达人"));
        assertEquals("1", text(medals, R.id.tv_medal_progress_9));
        assertEquals("10", text(medals, R.id.tv_medal_total_9));
        assertEquals("1", text(medals, R.id.tv_medal_progress_4));
        // Progress bar and text must agree.
        assertEquals(1, ((ProgressBar) medals.findViewById(R.id.progress_bar_medal_4)).getProgress());
    }

    @Test
    public void savedEncouragementsAreDeletedAndSharedOnAChosenBackground() {
        MainActivity main = center(signInNew());
        for (int id = 1; id <= 3; id++) {
            // Saves three encouragements through the server before the list opens.
            operate(2, 4, id);
        }
        LizhiyuActivity mine = open(main, R.id.ll_lizhiyu, LizhiyuActivity.class);
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.list_view)).getRefreshableView();
        waitFor(() -> rows(list) == 3);
        // The toolbar text switches the list into edit mode, where each row shows a delete icon.
        mine.findViewById(R.id.toolbar_right_text).performClick();
        waitFor(() -> rowWith(list, R.id.tv_content, "不积跬步，无以至千里。").findViewById(R.id.iv_delete).isShown());
        // Selecting a row in edit mode marks it for the delete button.
        rowWith(list, R.id.tv_content, "不积跬步，无以至千里。").performClick();
        mine.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        // Two rows remain, and the server's own list must no longer hold the deleted one.
        assertEquals(2, rows(list));
        assertTrue(!call("encouragement/userencour", "user_id", user().getId(), "userguid", user().getUserguid())
                .toString().contains("不积跬步"));

        rowWith(list, R.id.tv_content, "今天的努力是明天的底气。").findViewById(R.id.iv_share).performClick();
        ChooseBgActivity backgrounds = next(mine, ChooseBgActivity.class);
        GridView grid = (GridView) backgrounds.findViewById(R.id.grid_view);
        // Waits for three background choices; the second is picked.
        waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).findViewById(R.id.rl_share_bg).performClick();
        ShareActivity share = next(backgrounds, ShareActivity.class);
        assertEquals("今天的努力是明天的底气。", text(share, R.id.tv_content));
        share.findViewById(R.id.tv_share).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        shareOnWechat();
        // The share screen finishes itself once sharing succeeds.
        assertTrue(share.isFinishing());
    }

    @Test
    public void lightingADreamCollegeCostsPointsAndIsRefusedWithout() {
        MainActivity main = center(signInNew());
        FlyDreamActivity dream = open(main, R.id.rl_school, FlyDreamActivity.class);
        View wheel = ((ViewGroup) dream.findViewById(R.id.rl_loop_view)).getChildAt(0);
        // A press and release at the same point on the wheel's first child selects the college it
        // shows.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        dream.findViewById(R.id.ll_fly_dream).performClick();
        clickDialogButton("确定");
        // A new student has no points, so lighting is refused.
        waitFor(() -> "您的积分不足，点亮大学需要1000积分".equals(toast()));

        // Ten referrals give the 1000 points the refusal names.
        earnPoints(10);
        dream.findViewById(R.id.ll_fly_dream).performClick();
        clickDialogButton("确定");
        waitFor(() -> "点亮成功".equals(toast()));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> text(me(main), R.id.tv_college).equals("北京大学"));
        // All 1000 points are spent, so the tab shows 0 once it refreshes.
        waitFor(() -> text(me(main), R.id.tv_integral).equals("0"));
    }

    @Test
    public void myQrCodeIsShownAndShared() throws Exception {
        MainActivity main = center(signInNew());
        ErweimaActivity code = open(main, R.id.iv_erweima, ErweimaActivity.class);
        String number = String.valueOf(100000 + user().getId());
        assertEquals(number, text(code, R.id.tv_titi_number));
        SimpleDraweeView image = (SimpleDraweeView) code.findViewById(R.id.iv_erweima);
        // The drawee's wrapper is read through reflection to reach the bitmap actually shown.
        ForwardingDrawable shown = ReflectionHelpers.getField(image.getHierarchy(), "mActualImageWrapper");
        waitFor(() -> shown.getCurrent() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown.getCurrent()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The bitmap is decoded back with ZXing and must hold the same number the screen prints.
        assertEquals(number, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
        code.findViewById(R.id.toolbar_right_img).performClick();
        // Sharing is checked only once the share window is up.
        waitFor(() -> popup() != null && popup().isShowing());
        shareOnWechat();
    }
}
