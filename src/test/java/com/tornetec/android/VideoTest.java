/*
 * Checks how lesson videos play. Before each test the boot screen is launched and waited on until
 * it has stored the advert's address in preferences. The question, topic and study-list players
 * then start on advert.mp4, switch to the lesson video once it completes, and after the lesson
 * completes show one of three encouragements, which the server must also list for the user. A
 * VIP's question starts on its lesson video. The last test steps between questions and into and
 * out of full screen.
 */
package com.tornetec.android;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.detaillist.DetailListStartActivity;
import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailStartActivity;
import com.tornetec.android.utils.PreferenceUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import standin.server.Vip;

import static com.tornetec.android.QuestionTest.Q1;
import static com.tornetec.android.QuestionTest.open;
import static com.tornetec.android.StudyTest.confirm;
import static com.tornetec.android.StudyTest.find;
import static com.tornetec.android.StudyTest.shows;
import static com.tornetec.android.StudyTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class VideoTest extends AppTest {

    static final String[] ENCOURAGEMENTS = {"今天的努力是明天的底气。", "不积跬步，无以至千里。", "每一道错题都是进步的台阶。"};

    /** The app starts as a user starts it: the boot screen keeps the advert's address. */
    @Before
    public void boot() {
        Activity boot = launch();
        // The empty default means the address is not stored yet; polling continues until the boot
        // screen writes a non-empty value.
        waitFor(() -> !PreferenceUtils.getPrefString(boot, "KEY_ADVERT_VIDEO", "").isEmpty());
    }

    static StandardGSYVideoPlayer player(Activity a) {
        return a.findViewById(R.id.video_view);
    }

    /** The file name of what the player is set up with. */
    static String playing(StandardGSYVideoPlayer p) {
        // mUrl is read by reflection and only the part after the last '/' is kept: a URL ending in
        // /media/q1.mp4 gives q1.mp4.
        String url = ReflectionHelpers.getField(p, "mUrl");
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** The user taps start, the advert runs to its end, then the lesson video starts and runs to its end. */
    static void watch(StandardGSYVideoPlayer p, String video) {
        assertEquals("advert.mp4", playing(p));
        p.playStart();
        // onAutoCompletion is called directly to end the advert. The wait that follows needs the
        // player to have switched its URL to the lesson and to be playing, before the second call
        // ends the lesson.
        p.onAutoCompletion();
        waitFor(() -> video.equals(playing(p)) && p.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        p.onAutoCompletion();
    }

    /** Waits for an encouragement to show and returns it; asserts the server kept it among the user's own. */
    static String encouraged() throws Exception {
        String[] shown = new String[1];
        waitFor(() -> {
            idleFor(50);
            for (String e : ENCOURAGEMENTS) {
                // Each round checks all three texts across all windows and keeps the last one
                // found; once set, shown[0] is never cleared.
                shown[0] = find(e) != null ? e : shown[0];
            }
            return shown[0] != null;
        });
        waitFor(() -> {
            // The server is polled until its list of the user's encouragements contains the one
            // shown, since saving it may lag behind the screen.
            HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/app/v1.0/encouragement/userencour").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(new JSONObject().put("user_id", user().getId()).put("userguid", user().getUserguid())
                    .toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(shown[0]);
            }
        });
        return shown[0];
    }

    @Test
    public void questionPlaysTheAdvertFirstThenEncourages() throws Exception {
        ProblemDetailActivity q = open("13800000003", Q1);
        watch(player(q), "q1.mp4");
        encouraged();
    }

    @Test
    public void vipWatchesWithoutTheAdvert() {
        Vip.grant(server, 3, 2, 30);
        ProblemDetailActivity q = open("13800000003", "斜面上物体的加速度 A.gsinθ B.gcosθ C.g D.0");
        // With VIP granted, the player is set up with the lesson's q4.mp4 from the start, with no
        // advert.
        assertEquals("q4.mp4", playing(player(q)));
    }

    @Test
    public void topicPlayerPlaysTheAdvertFirstThenEncourages() throws Exception {
        MainActivity main = signIn("13800000003", "123456");
        main.findViewById(R.id.rb_good_special).performClick();
        tap("三角函数的图像");
        SpecialDetailActivity detail = next(main, SpecialDetailActivity.class);
        shows(detail, "简介：五点作图与变换");
        detail.findViewById(R.id.ll_kaishi).performClick();
        confirm();
        waitFor(() -> detail.isFinishing());
        SpecialDetailStartActivity topic = next(detail, SpecialDetailStartActivity.class);
        shows(topic, "第1讲 三角函数的图像");
        watch(player(topic), "t2_1.mp4");
        encouraged();
    }

    @Test
    public void studyPlayerPlaysTheAdvertFirstThenEncourages() throws Exception {
        MainActivity main = signIn("13800000003", "123456");
        main.findViewById(R.id.rb_study_list).performClick();
        tap("化学反应基础清单");
        DetailListDetailActivity detail = next(main, DetailListDetailActivity.class);
        shows(detail, "简介：氧化还原入门");
        detail.findViewById(R.id.ll_kaishi).performClick();
        confirm();
        waitFor(() -> detail.isFinishing());
        DetailListStartActivity study = next(detail, DetailListStartActivity.class);
        shows(study, "第1讲 化学反应基础清单");
        watch(player(study), "q5.mp4");
        encouraged();
    }

    @Test
    public void questionPlayerGoesToNextAndPreviousAndFullScreen() {
        ProblemDetailActivity q = open("13800000003", Q1);
        q.findViewById(R.id.ll_comment).performClick();
        shows(q, "讲解很清楚，一看就懂");
        tap("\u23ED");
        shows(q, "y=x²-2x+3 的最小值 A.1 B.2 C.3 D.4");
        // The comment loaded for Q1 must be gone once the following question is shown.
        assertNull(find(q.getWindow().getDecorView(), "讲解很清楚，一看就懂"));
        tap("\u23EE");
        waitFor(() -> Q1.equals(((TextView) q.findViewById(R.id.tv_title)).getText().toString()));
        tap("\u26F6");
        // Full screen asks for landscape and adds a view tagged gsy_fullscreen_player under the
        // content frame. Back then leaves full screen only: the tag is gone, portrait is requested
        // again and the activity keeps running.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, q.getRequestedOrientation());
        View content = q.findViewById(android.R.id.content);
        assertNotNull(content.findViewWithTag("gsy_fullscreen_player"));
        q.onBackPressed();
        assertNull(content.findViewWithTag("gsy_fullscreen_player"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, q.getRequestedOrientation());
        assertFalse(q.isFinishing());
    }
}
