package com.tornetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornetec.android.ui.detaillist.DetailListActivity;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.detaillist.DetailListStartActivity;
import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.ui.special.SpecialActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailStartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudyTest extends AppTest {

    /** The shown TextView whose text is text (null if none), searched from root. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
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

    /** Waits until text shows on a, then taps it (the nearest view that takes clicks). */
    static void tap(Activity a, String text) {
        waitFor(() -> {
            idleFor(50);
            return find(a.getWindow().getDecorView(), text) != null;
        });
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static void shows(Activity a, String text) {
        waitFor(() -> {
            idleFor(50);
            return find(a.getWindow().getDecorView(), text) != null;
        });
    }

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void topicUnlocksForPointsAndPlays() {
        MainActivity main = signIn();
        int points = user().getPoint();
        main.findViewById(R.id.ll_zhuanti).performClick();
        SpecialActivity list = next(main, SpecialActivity.class);
        tap(list, "函数专题");
        tap(list, "函数的单调性与最值");
        SpecialDetailActivity detail = next(list, SpecialDetailActivity.class);
        shows(detail, "简介：从定义出发掌握单调性");
        detail.findViewById(R.id.ll_kaishi).performClick();
        confirm();
        waitFor(() -> detail.isFinishing());
        assertEquals(points - 20, user().getPoint());
        SpecialDetailStartActivity player = next(detail, SpecialDetailStartActivity.class);
        shows(player, "第2讲 函数的单调性与最值");
        shows(player, "函数性质的综合 (多选) A.奇函数 B.偶函数 C.增函数 D.周期函数");
    }

    @Test
    public void topicOpensAtOnceForAVipOfItsSubject() {
        server.setVip(3, 2, 30);
        MainActivity main = signIn("13800000003", "123456");
        SpecialDetailActivity detail = start(new Intent(main, SpecialDetailActivity.class).putExtra("id", 3));
        shows(detail, "牛顿第二定律的应用");
        detail.findViewById(R.id.ll_kaishi).performClick();
        next(detail, SpecialDetailStartActivity.class);
        assertEquals(200, user().getPoint());
    }

    @Test
    public void topicWantsPointsTheUserLacks() {
        MainActivity main = signIn("13800000004", "123456");
        SpecialDetailActivity detail = start(new Intent(main, SpecialDetailActivity.class).putExtra("id", 3));
        shows(detail, "牛顿第二定律的应用");
        detail.findViewById(R.id.ll_kaishi).performClick();
        confirm();
        waitFor(() -> "您的积分不足".equals(toast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void studyListUnlocksForPointsAndPlays() {
        MainActivity main = signIn();
        int points = user().getPoint();
        main.findViewById(R.id.ll_qingdan).performClick();
        DetailListActivity list = next(main, DetailListActivity.class);
        tap(list, "高考冲刺");
        tap(list, "高考数学冲刺清单");
        DetailListDetailActivity detail = next(list, DetailListDetailActivity.class);
        shows(detail, "简介：十道必做题");
        shows(detail, "第2讲 高考数学冲刺清单");
        detail.findViewById(R.id.ll_kaishi).performClick();
        confirm();
        waitFor(() -> detail.isFinishing());
        assertEquals(points - 30, user().getPoint());
        DetailListStartActivity player = next(detail, DetailListStartActivity.class);
        shows(player, "第1讲 高考数学冲刺清单");
        shows(player, "三角函数的周期 A.π B.2π C.π/2 D.4π");
    }

    @Test
    public void homeListsOpenTheirStudyListsAndTopics() {
        MainActivity main = signIn();
        main.findViewById(R.id.rb_study_list).performClick();
        tap(main, "力学基础清单");
        assertEquals(2, next(main, DetailListDetailActivity.class).getIntent().getIntExtra("id", 0));
        main.findViewById(R.id.rb_good_special).performClick();
        tap(main, "三角函数的图像");
        assertEquals(2, next(main, SpecialDetailActivity.class).getIntent().getIntExtra("id", 0));
    }
}
