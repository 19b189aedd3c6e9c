/*
 * Checks how the app starts. On a first run the launcher screen is BootPageActivity, which after
 * its delay opens WelcomeActivity, whose go-login control opens LoginActivity. A second launch in
 * the same test goes straight to login. A second test backs out of the boot screen before its
 * delay.
 */
package com.tornetec.android;

import android.app.Activity;

import com.tornetec.android.ui.login.LoginActivity;
import com.tornetec.android.ui.main.BootPageActivity;
import com.tornetec.android.ui.main.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstRunShowsWelcomeThenLoginAndIsRemembered() {
        Activity boot = launch();
        assertTrue(boot instanceof BootPageActivity);
        idleFor(3000);
        WelcomeActivity welcome = next(boot, WelcomeActivity.class);
        welcome.findViewById(R.id.tv_go_login).performClick();
        next(welcome, LoginActivity.class);

        // The welcome screen is skipped here because the first run above left its state behind.
        Activity again = launch();
        idleFor(3000);
        next(again, LoginActivity.class);
    }

    @Test
    public void backOnTheBootScreenOpensNothing() {
        ActivityController<BootPageActivity> boot = Robolectric.buildActivity(BootPageActivity.class).setup();
        boot.get().onBackPressed();
        boot.pause().stop().destroy();
        // The boot delay has passed by now, so a null next screen shows the pending start was
        // dropped once the boot screen was backed out of and destroyed.
        idleFor(3000);
        assertNull(shadowOf(boot.get()).getNextStartedActivity());
    }
}
