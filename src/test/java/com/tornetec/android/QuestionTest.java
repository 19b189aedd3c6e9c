/*
 * Checks the question detail screen: revealing the answer and formulas, moving within a question
 * sequence, like, collect, mastered and subscribe states, sharing and downloading, comments with
 * paging, notes and related topics. Each test opens a question by its title from the home tab,
 * acts on it, and most then open the same question again after a new sign-in to check that the
 * server kept the change. page finds the question page that the pager has on screen, and like
 * finds the like box of one comment by its text.
 */
package com.tornetec.android;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.ui.problemdetail.NoteActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.tornetec.android.StudyTest.find;
import static com.tornetec.android.StudyTest.shows;
import static com.tornetec.android.StudyTest.tap;
import static com.tornetec.android.StudyTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class QuestionTest extends AppTest {

    /**
     * These titles are used both to tap a question in the home list and to check the detail
     * screen.
     */
    static final String Q1 = "二次函数在区间上的最值 A.1 B.2 C.3 D.4";
    static final String Q2 = "三角函数的周期 A.π B.2π C.π/2 D.4π";
    static final String Q3 = "函数性质的综合 (多选) A.奇函数 B.偶函数 C.增函数 D.周期函数";

    /** Signs in as phone and opens the question titled title from the home tab's good questions. */
    static ProblemDetailActivity open(String phone, String title) {
        // Every test here signs in with the same phone and password.
        MainActivity main = signIn(phone, "123456");
        tap(title);
        ProblemDetailActivity q = next(main, ProblemDetailActivity.class);
        shows(q, title);
        return q;
    }

    /** The view of the question page the pager shows. */
    static View page(ProblemDetailActivity q) {
        ViewGroup pager = q.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager lays pages side by side and scrolls among them, so the page shown is the
            // child whose left edge equals the scroll offset; during a scroll none may match and
            // this throws.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void questionShowsAnswerAndFormulasAndPagesThroughItsSequence() {
        ProblemDetailActivity q = open("13800000003", Q3);
        // Q3 is first of five in its sequence.
        shows(q, "选题(1/5)");
        shows(q, "函数");
        page(q).findViewById(R.id.tv_answer).performClick();
        shows(q, "AC");
        page(q).findViewById(R.id.tv_formula).performClick();
        // The formulas appear only after confirming the 5-point charge.
        shows("查看公示需要扣除5积分，确定要查看吗？");
        tap("确定");
        waitFor(() -> page(q).findViewById(R.id.ll_formulas).isShown());
        // Tapping the sequence label opens the picker; choosing 2 shows Q1, the second question.
        tap("选题(1/5)");
        tap("2");
        shows(q, "选题(2/5)");
        shows(q, Q1);
        shows(q, "二次函数");
    }

    @Test
    public void likeCollectMasteredAndSubscribeAreKept() {
        ProblemDetailActivity q = open("13800000003", Q2);
        shows(q, "未订阅");
        // The like count is read before liking so the reopened screen can be checked for one more.
        String likes = ((TextView) q.findViewById(R.id.tv_zan)).getText().toString();
        q.findViewById(R.id.cb_zan).performClick();
        q.findViewById(R.id.cb_shouchang).performClick();
        q.findViewById(R.id.cb_zhangwo).performClick();
        q.findViewById(R.id.cb_dingyue).performClick();
        // Each confirmation text may come in its own dialog, so every shown dialog is searched for
        // each one.
        for (String done : new String[]{"已点赞", "已收藏", "已掌握", "已订阅"}) {
            waitFor(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (find(d.getWindow().getDecorView(), done) != null) {
                        return true;
                    }
                }
                return false;
            });
        }

        ProblemDetailActivity again = open("13800000003", Q2);
        shows(again, "已订阅");
        shows(again, "已掌握");
        assertTrue(((CheckBox) again.findViewById(R.id.cb_zan)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_shouchang)).isChecked());
        // Fails if the like count is not a plain number.
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), ((TextView) again.findViewById(R.id.tv_zan)).getText().toString());
    }

    @Test
    public void shareAndDownloadSaveTheVideos() {
        ProblemDetailActivity q = open("13800000003", Q1);
        String shares = ((TextView) q.findViewById(R.id.tv_fenxiang)).getText().toString();
        q.findViewById(R.id.rl_fenxiang).performClick();
        tap("微信");
        assertEquals("分享成功", toast());
        q.findViewById(R.id.rl_xiazai).performClick();
        shows("下载需要消耗5积分,您确定要下载吗");
        tap("确定");
        waitFor(() -> "下载成功".equals(toast()));
        // File.length() is 0 for a missing file, so this also catches a download that was never
        // written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "tornetec/video/q1.mp4").length() > 0);

        ProblemDetailActivity again = open("13800000003", Q1);
        assertEquals(String.valueOf(Integer.parseInt(shares) + 1), ((TextView) again.findViewById(R.id.tv_fenxiang)).getText().toString());
        // This question starts with no downloads, so one download makes the count 1.
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_xiazai)).getText().toString());
    }

    /** The like box of the comment that reads text. */
    static CheckBox like(View root, String text) {
        View row = find(root, text);
        // Walks up from the comment text until an ancestor holds a like box, which is that
        // comment's row; fails if no ancestor has one.
        while (row.findViewById(R.id.iv_zan) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.iv_zan);
    }

    @Test
    public void commentsAreAddedLikedAndPaged() {
        ProblemDetailActivity q = open("13800000003", Q2);
        q.findViewById(R.id.ll_comment).performClick();
        // Posts eleven comments, each rated four stars, waiting for each to show before the next.
        for (int i = 1; i <= 11; i++) {
            tap("我要评论");
            ((EditText) view(R.id.et_comment)).setText("评论" + i);
            view(R.id.iv_star_4).performClick();
            tap("发送");
            shows("评论" + i);
        }
        View root = q.getWindow().getDecorView();
        like(root, "评论11").performClick();
        // The like count sits in the same parent as the like box.
        waitFor(() -> "1".equals(((TextView) ((View) like(root, "评论11").getParent()).findViewById(R.id.tv_zan)).getText().toString()));

        ProblemDetailActivity again = open("13800000003", Q2);
        again.findViewById(R.id.ll_comment).performClick();
        // After reopening, the first page holds the newest comments down to 评论7 and leaves out 评论6
        // and older.
        shows(again, "评论7");
        assertNull(find(again.getWindow().getDecorView(), "评论6"));
        assertTrue(like(again.getWindow().getDecorView(), "评论11").isChecked());
        tap("我要评论");
        ((EditText) view(R.id.et_comment)).setText("评论12");
        view(R.id.iv_star_4).performClick();
        tap("发送");
        // The total in brackets counts all twelve comments, not just the page shown.
        shows(again, "(12)");
        // Asking for more comments loads the oldest ones.
        again.findViewById(R.id.tv_more_comment).performClick();
        shows(again, "评论1");
    }

    @Test
    public void noteIsSavedAndShown() {
        ProblemDetailActivity q = open("13800000003", Q1);
        page(q).findViewById(R.id.tv_note).performClick();
        NoteActivity note = next(q, NoteActivity.class);
        ((EditText) note.findViewById(R.id.et_note)).setText("顶点在区间内取最小值");
        tap("保存");
        // Saving closes the note screen, after which the note shows on the question.
        waitFor(() -> note.isFinishing());
        shows("顶点在区间内取最小值");
        shows(open("13800000003", Q1), "顶点在区间内取最小值");
    }

    @Test
    public void relatedTopicsOpenTheirTopic() {
        ProblemDetailActivity q = open("13800000003", Q3);
        q.findViewById(R.id.ll_special_question).performClick();
        tap("函数的单调性与最值");
        SpecialDetailActivity topic = next(q, SpecialDetailActivity.class);
        assertEquals(1, topic.getIntent().getIntExtra("id", 0));
        // The topic opened from the related list is topic 1, and its introduction shows.
        shows(topic, "简介：从定义出发掌握单调性");

        // The question screen is still open behind the topic, so commenting on it continues there.
        q.findViewById(R.id.ll_comment).performClick();
        find(q.getWindow().getDecorView(), "我要评论").performClick();
        ((EditText) view(R.id.et_comment)).setText("看完专题再评论");
        view(R.id.iv_star_4).performClick();
        tap("发送");
        shows(q, "看完专题再评论");
        ProblemDetailActivity again = open("13800000003", Q3);
        again.findViewById(R.id.ll_comment).performClick();
        shows(again, "看完专题再评论");
    }
}
