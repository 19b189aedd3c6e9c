package com.tornetec.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.login.LoginActivity;
import com.tornetec.android.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in this JVM on a free loopback port and the
 * app's server setting points at it; helpers launch screens and wait for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestATTApplication.class)
public abstract class AppTest {

    protected static StandInServer server;

    /** Each test class gets a fresh stand-in server, so that no class sees what another changed. */
    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Drops the requests still under way, so that no answer reaches the screens of the next test. */
    @After
    public void dropRequests() {
        RequestQueue queue = ReflectionHelpers.getField(ATTApplication.getInstance(), "requestQueue");
        queue.cancelAll(request -> true);
    }

    /** The activity the manifest names as MAIN/LAUNCHER, started as the launcher does. */
    protected static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    protected static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the activity that from started last, asserting that it is of class cls. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, intent != null);
        assertTrue("started " + intent.getComponent().getClassName(),
                intent.getComponent().getClassName().equals(cls.getName()));
        return cls.cast(start(intent));
    }

    /** Runs the main looper until condition holds (the server's answers arrive on it), 10 s at most. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper's clock run on, as for a timer the user waits out. */
    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Signs in on the login screen as a user does and returns the main screen it leads to. */
    protected static MainActivity signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> login.isFinishing());
        return next(login, MainActivity.class);
    }

    /** The seed student 13800000001. */
    protected static MainActivity signIn() {
        return signIn("13800000001", "123456");
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static UserInfo user() {
        return ATTApplication.getInstance().getUserInfo();
    }
}
