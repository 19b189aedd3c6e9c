/*
 * Drives the exam feature through its screens: sign in, open the subject picker, start either a
 * whole-subject exam or a unit evaluation of one knowledge point, answer every question with one
 * fixed letter, then check the graded result screen. examMain carries a test from the home tab to
 * the loaded picker, and answerAll carries it from the first question to the result activity. Both
 * tests then read the score text, the star drawables and, for the subject exam, the per-question
 * marks. The subject test also posts straight to the server afterwards to check which questions
 * were recorded as answered wrongly.
 */
package com.tornetec.android;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornetec.android.ui.exam.ExamActivity;
import com.tornetec.android.ui.exam.ExamMainActivity;
import com.tornetec.android.ui.exam.ExamResultActivity;
import com.tornetec.android.ui.exam.UnitEvaluationActivity;
import com.tornetec.android.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppTest {

    /** From the home tab's 测评 to the subject picker, with the subjects loaded. */
    private static ExamMainActivity examMain() {
        MainActivity main = signIn();
        main.findViewById(R.id.ll_ceshi).performClick();
        ExamMainActivity pick = next(main, ExamMainActivity.class);
        ViewGroup subjects = (ViewGroup) pick.findViewById(R.id.sg_subject);
        // Callers click child 0 right after this returns, so the three subjects must be in the
        // group before the picker is handed back.
        waitFor(() -> subjects.getChildCount() == 3);
        return pick;
    }

    /** Answers each question shown with the letter given (single: its radio, multiple: its box) and submits. */
    private static ExamResultActivity answerAll(ExamActivity exam, String letter) {
        TextView point = (TextView) exam.findViewById(R.id.tv_question_point);
        TextView next = (TextView) exam.findViewById(R.id.bt_next);
        // The loop has no end condition; it leaves only through the return below, once the button
        // read "提交答案" before its click.
        for (int i = 1; ; i++) {
            // The counter reads like "3/5"; waiting for the "i/" prefix ties each pass to the next
            // question actually being shown, so a click is never made on the previous one.
            final String shown = i + "/";
            waitFor(() -> point.getText().toString().startsWith(shown));
            ImageView img = (ImageView) exam.findViewById(R.id.iv_question_img);
            // Fails unless the question image has been loaded as a bitmap; a drawable of another
            // type fails the cast.
            assertNotNull(((BitmapDrawable) img.getDrawable()).getBitmap());
            boolean single = "单选题".equals(((TextView) exam.findViewById(R.id.tv_question_type)).getText().toString());
            String pre = single ? "answer_" : "cb_duoxuan_";
            // The view id name is built from the question type and the letter, e.g. a
            // single-choice question with "a" gives "answer_a" and a multiple-choice one gives
            // "cb_duoxuan_a"; a letter with no matching view makes this line fail.
            exam.findViewById(exam.getResources().getIdentifier(pre + letter, "id", exam.getPackageName())).performClick();
            // The label is read before the click, because the click moves on and may change the
            // label of the button.
            boolean last = "提交答案".equals(next.getText().toString());
            next.performClick();
            if (last) {
                return next(exam, ExamResultActivity.class);
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sends body to /app/v1.0/path under the server address; enabling output makes
     * HttpURLConnection send it as a POST.
     */
    private static JSONObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/app/v1.0/" + path).openConnection();
        c.setDoOutput(true);
        // The request body is written and its stream closed before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // response as one token; an empty response throws instead of parsing.
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }

    @Test
    public void subjectExamIsGradedAndWrongAnswersGoToTheWrongBook() throws Exception {
        ExamMainActivity pick = examMain();
        ((ViewGroup) pick.findViewById(R.id.sg_subject)).getChildAt(0).performClick();
        pick.findViewById(R.id.start_exam).performClick();
        // 数学 has five choice questions; "A" is right only for question 2.
        ExamResultActivity result = answerAll(next(pick, ExamActivity.class), "a");
        // The remark is filled after the result loads, so the test waits before checking its exact
        // start.
        waitFor(() -> text(result, R.id.tv_remark).startsWith("答对"));
        assertTrue(text(result, R.id.tv_remark).startsWith("答对1/5题"));
        // With one right answer out of five, only the first star is drawn full and the second is
        // not.
        assertEquals(R.drawable.star_full, shadowOf(((ImageView) result.findViewById(R.id.iv_star_1)).getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(((ImageView) result.findViewById(R.id.iv_star_2)).getDrawable()).getCreatedFromResId() != R.drawable.star_full);
        ListView list = (ListView) result.findViewById(R.id.lv_exam_result);
        waitFor(() -> list.getChildCount() == 5);
        int right = 0;
        // Counts rows whose mark was created from the correct-answer icon; it must agree with the
        // 1/5 shown in the remark.
        for (int i = 0; i < 5; i++) {
            ImageView mark = (ImageView) list.getChildAt(i).findViewById(R.id.iv_is_currect);
            right += shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_answer_currect ? 1 : 0;
        }
        assertEquals(1, right);

        // The body uses unquoted keys and single quotes, so the server's JSON parsing has to
        // accept that lenient form.
        String wrong = post("my_wrong/time", "{user_id:" + user().getId() + ",userguid:'" + user().getUserguid()
                + "',subject_id:1,time:'0'}").toString();
        // The four ids are the questions answered wrongly (five minus the one right); the trailing
        // comma keeps "id":1 from matching an id such as 13.
        for (int id : new int[]{1, 3, 21, 22}) {
            assertTrue(wrong, wrong.contains("\"id\":" + id + ","));
        }
    }

    @Test
    public void unitEvaluationOfAKnowledgePointIsGraded() {
        ExamMainActivity pick = examMain();
        ((ViewGroup) pick.findViewById(R.id.sg_subject)).getChildAt(0).performClick();
        pick.findViewById(R.id.start_unit_exam).performClick();
        UnitEvaluationActivity unit = next(pick, UnitEvaluationActivity.class);
        ListView points = (ListView) unit.findViewById(R.id.lv_knowledge);
        // Three knowledge points must be listed before row 1 is read.
        waitFor(() -> points.getChildCount() == 3);
        View row = points.getChildAt(1);
        assertEquals("二次函数", ((TextView) row.findViewById(R.id.tv_knowledge)).getText().toString());
        // Clicking the row's inner layout selects the knowledge point, which the start button then
        // uses.
        row.findViewById(R.id.ll_knowledge).performClick();
        unit.findViewById(R.id.bt_start_unit_exam).performClick();
        // 二次函数 has questions 1 and 21, both answered "B".
        ExamResultActivity result = answerAll(next(unit, ExamActivity.class), "b");
        waitFor(() -> text(result, R.id.tv_remark).startsWith("答对"));
        assertTrue(text(result, R.id.tv_remark).startsWith("答对2/2题"));
        // Full marks on both questions light the fifth star.
        assertEquals(R.drawable.star_full, shadowOf(((ImageView) result.findViewById(R.id.iv_star_5)).getDrawable()).getCreatedFromResId());
    }
}
