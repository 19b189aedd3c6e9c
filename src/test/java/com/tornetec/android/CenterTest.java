package com.tornetec.android;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tornetec.android.ui.main.MainActivity;

import org.junit.Test;
import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;

public class CenterTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Signs in as the seed student and opens the "me" tab, waiting for user_info/. */
    private static MainActivity center() {
        MainActivity main = signIn();
        main.findViewById(R.id.rb_center).performClick();
        waitFor(() -> main.findViewById(R.id.tv_titi_number) != null
                && text(main, R.id.tv_titi_number).equals("100001"));
        return main;
    }

    @Test
    public void centerShowsTheProfileAndRefreshesOnReturn() {
        MainActivity main = center();
        assertEquals("小明", text(main, R.id.tv_name));
        assertEquals("320", text(main, R.id.tv_well_level));
        assertEquals("4", text(main, R.id.tv_level));
        assertEquals("清华大学", text(main, R.id.tv_college));
        assertEquals(5, ((android.view.ViewGroup) main.findViewById(R.id.ll_xunzhang)).getChildCount());
        server.setVip(1, 0, 30);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> text(main, R.id.tv_vip).equals("30天"));
    }
}
