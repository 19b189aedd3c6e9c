/*
 * Robolectric tests that drive the account screens against the test server inherited from AppTest:
 * boot, login, registration, password reset and change, phone binding, third-party login, profile
 * editing and a replaced session. Most steps click views and then wait for a toast, a finishing
 * activity or a preference value, because the app talks to the server asynchronously. SMS codes
 * are read back from the server, and fresh phone numbers come from a static counter combined with
 * the clock. Results of activities started for a result are fed back by hand through the shadows.
 */
package com.tornetec.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tornetec.android.ui.center.ErweimaActivity;
import com.tornetec.android.ui.center.SettingActivity;
import com.tornetec.android.ui.center.UpdateInfoActivity;
import com.tornetec.android.ui.login.ChangePasswordActivity;
import com.tornetec.android.ui.login.ChangePhoneActivity;
import com.tornetec.android.ui.login.LoginActivity;
import com.tornetec.android.ui.login.ResetPasswordActivity;
import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.ui.main.WelcomeActivity;
import com.tornetec.android.ui.regist.RegistActivity;
import com.tornetec.android.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Counts numbers handed out by phone() during this run.
     */
    private static int phones;

    @Test
    public void bootLeadsThroughWelcomeAndLoginToTheTabsOfMain() {
        Activity boot = launch();
        // The advert video preference must be filled in, and must point at the test server.
        waitFor(() -> pref("KEY_ADVERT_VIDEO") != null);
        assertTrue(pref("KEY_ADVERT_VIDEO").startsWith(server.address()));
        idleFor(3000);
        WelcomeActivity welcome = next(boot, WelcomeActivity.class);
        click(welcome, R.id.tv_go_login);
        next(welcome, LoginActivity.class);
        signIn();
        // A second launch, now signed in, should lead to MainActivity instead of the welcome
        // screen.
        Activity again = launch();
        idleFor(3000);
        MainActivity main = next(again, MainActivity.class);
        // Waits until the app's registrationId matches the value the server reports for regid 1.
        waitFor(() -> ATTApplication.registrationId.equals(server.regid(1)));
        // Tabs and panels pair by index. The home page comes last, so the loop ends back on it.
        int[] tabs = {R.id.rb_teacher, R.id.rb_ranklist, R.id.rb_center, R.id.rb_home_page};
        int[] panels = {R.id.main_ll_2, R.id.main_ll_3, R.id.main_ll_4, R.id.main_ll_1};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            idleFor(100);
            assertEquals(View.VISIBLE, main.findViewById(panels[i]).getVisibility());
        }
        waitFor(() -> "小明".equals(text(main, R.id.tv_name)));
    }

    @Test
    public void passwordLoginKeepsTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without a password the check fails before any request, so the toast is expected at once,
        // without waiting.
        type(login, R.id.et_username, "13800000001");
        click(login, R.id.bt_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.et_password, "654321");
        click(login, R.id.bt_login);
        // A wrong password needs a server round trip, hence the wait.
        waitFor(() -> "用户名或密码不正确".equals(toast()));
        signIn();
        assertEquals("登录成功", toast());
        assertEquals("13800000001", user().getPhone());
    }

    @Test
    public void registrationTakesTheIssuedCode() {
        String phone = phone();
        RegistActivity regist = openRegist();
        type(regist, R.id.et_regist_phone, phone);
        // The returned code is ignored here, so the first submit with "x" proves a wrong code is
        // rejected.
        code(regist, R.id.bt_identify, phone);
        type(regist, R.id.et_regist_password, "abc123");
        type(regist, R.id.et_regist_password2, "abc123");
        type(regist, R.id.et_regist_identify, "x");
        click(regist, R.id.regist_bt);
        waitFor(() -> "手机验证码不正确".equals(toast()));
        type(regist, R.id.et_regist_identify, server.lastCode(phone));
        click(regist, R.id.regist_bt);
        waitFor(regist::isFinishing);
        assertEquals("注册成功", toast());

        // Registering the same phone again, without asking for a code, must give the
        // duplicate-phone message.
        RegistActivity again = openRegist();
        type(again, R.id.et_regist_phone, phone);
        type(again, R.id.et_regist_password, "abc123");
        type(again, R.id.et_regist_password2, "abc123");
        click(again, R.id.regist_bt);
        waitFor(() -> "手机号码已经有人使用".equals(toast()));
        signIn(phone, "abc123");
        assertEquals(phone, user().getPhone());
    }

    @Test
    public void teacherRegistersWithTheTeacherPanel() {
        String phone = phone();
        RegistActivity regist = openRegist();
        type(regist, R.id.et_regist_phone, phone);
        type(regist, R.id.et_regist_identify, code(regist, R.id.bt_identify, phone));
        ((Spinner) regist.findViewById(R.id.spinner_role)).setSelection(1);
        idleFor(100);
        waitFor(() -> ((Spinner) regist.findViewById(R.id.spinner_subject)).getSelectedItem() != null);
        idleFor(100);
        type(regist, R.id.et_regist_password, "abc123");
        type(regist, R.id.et_regist_password2, "abc123");
        type(regist, R.id.et_regist_school_name, "一中");
        click(regist, R.id.regist_bt1);
        waitFor(regist::isFinishing);
        signIn(phone, "abc123");
        // The subject picked in the form must match the one the server stored.
        assertEquals(((Spinner) regist.findViewById(R.id.spinner_subject)).getSelectedItem(), user().getTeach_subject());
    }

    @Test
    public void forgottenAndChangedPasswordsSignIn() {
        // The user is created directly at the server, so the app starts with nothing stored for
        // it.
        String phone = newUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_forget_password);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.et_reset_phone, phone);
        type(reset, R.id.et_reset_identify, code(reset, R.id.bt_reset_identify, phone));
        type(reset, R.id.et_reset_password, "reset1");
        type(reset, R.id.et_reset_password2, "reset1");
        click(reset, R.id.bt_reset_password);
        waitFor(reset::isFinishing);
        assertEquals("修改成功", toast());

        SettingActivity setting = openSetting(signIn(phone, "reset1"));
        click(setting, R.id.rl_change_password);
        ChangePasswordActivity change = next(setting, ChangePasswordActivity.class);
        // The wrong old password is tried first, then the right one on the same form.
        type(change, R.id.et_old_password, "wrong");
        type(change, R.id.et_reset_password, "changed1");
        type(change, R.id.et_reset_password2, "changed1");
        click(change, R.id.bt_reset_password);
        waitFor(() -> "原密码不正确".equals(toast()));
        type(change, R.id.et_old_password, "reset1");
        click(change, R.id.bt_reset_password);
        waitFor(change::isFinishing);
        signIn(phone, "changed1");
        assertEquals(phone, user().getPhone());
    }

    @Test
    public void aUserWithoutPhoneIsAskedToBindOneAndCanChangeIt() {
        MainActivity main = wechatLogin();
        // A WeChat user has no phone, so a dialog offering to bind one is expected, and its button
        // is found by text.
        click(ShadowDialog.getLatestDialog(), "立即绑定");
        ChangePhoneActivity change = next(main, ChangePhoneActivity.class);
        String phone = phone();
        bindPhone(change, phone);
        waitFor(change::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(phone, user().getPhone());

        // Logging in with WeChat again must reach the same user, now showing the bound phone.
        SettingActivity setting = openSetting(wechatLogin());
        assertEquals(phone, text(setting, R.id.tv_phone));
        click(setting, R.id.rl_change_phone);
        // Changing the phone is started for a result. The target is launched by hand, and its
        // result is later handed back with receiveResult.
        ShadowActivity.IntentForResult started = forResult(setting);
        ChangePhoneActivity again = start(started.intent);
        String other = phone();
        bindPhone(again, other);
        waitFor(again::isFinishing);
        shadowOf(setting).receiveResult(started.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals(other, text(setting, R.id.tv_phone));
        assertEquals(other, user().getPhone());
    }

    @Test
    public void thirdPartyLoginCreatesTheUserOnce() {
        wechatLogin();
        int id = user().getId();
        assertEquals("Wechat user", user().getName());
        // A second WeChat login must reuse the user, while a QQ login must create a different one.
        wechatLogin();
        assertEquals(id, user().getId());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_login_qq);
        waitFor(login::isFinishing);
        assertNotEquals(id, user().getId());
    }

    @Test
    public void profileIsEditedSavedAndLeft() throws IOException {
        // External storage is reported as mounted so the avatar flow can write its files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String phone = newUser();
        MainActivity main = signIn(phone, "123456");
        SettingActivity setting = openSetting(main);
        click(setting, R.id.rl_nick_name);
        ShadowActivity.IntentForResult started = forResult(setting);
        UpdateInfoActivity edit = start(started.intent);
        type(edit, R.id.tv_update_info, "新名字");
        click(edit, R.id.toolbar_right_text);
        shadowOf(setting).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("新名字", text(setting, R.id.tv_nick_name));

        click(setting, R.id.rl_head);
        click(ShadowDialog.getLatestDialog(), R.id.tv_album);
        started = forResult(setting);
        // Simulates the gallery returning a content URI, after which the screen is expected to
        // start a crop for a result.
        shadowOf(setting).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        started = forResult(setting);
        assertEquals("com.android.camera.action.CROP", started.intent.getAction());
        // The crop output path is read from preferences, and the PNG bytes are written there as if
        // the crop had produced them.
        File png = new File(PreferenceUtils.getPrefString(setting, "KEY_HEAD_IMAGE_OUT_PATH", null));
        try (OutputStream out = new FileOutputStream(png)) {
            out.write(PNG);
        }
        // A successful crop with no data is expected to trigger the upload, whose download URL
        // ends up in preferences.
        shadowOf(setting).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> pref("KEY_HEAD_IMAGE_DOWN_LOAD_URL") != null);
        // read decodes as ISO-8859-1, one char per byte, so string length equals the number of
        // bytes downloaded.
        assertEquals(PNG.length, read(pref("KEY_HEAD_IMAGE_DOWN_LOAD_URL")).length());

        click(setting, R.id.toolbar_right_text);
        waitFor(setting::isFinishing);
        assertEquals("新名字", user().getName());
        assertEquals(pref("KEY_HEAD_IMAGE_DOWN_LOAD_URL"), user().getAvatarUrl());

        SettingActivity again = openSetting(main);
        // Logging out must return to login and clear the stored user, which has id 0 afterwards.
        click(again, R.id.tv_login_out);
        next(again, LoginActivity.class);
        assertEquals(0, user().getId());
        // Signing in again must bring the edited name and avatar back from the server.
        signIn(phone, "123456");
        assertEquals("新名字", user().getName());
        assertEquals(pref("KEY_HEAD_IMAGE_DOWN_LOAD_URL"), user().getAvatarUrl());
    }

    @Test
    public void aReplacedSessionLeadsBackToLogin() throws IOException {
        MainActivity main = signIn("13800000003", "123456");
        // A login made directly at the server for the same account. The app's own session is then
        // expected to stop working.
        call("login/", "{\"phone\":\"13800000003\",\"password\":\"123456\"}");
        click(main, R.id.rb_center);
        idleFor(100);
        click(main, R.id.iv_erweima);
        ErweimaActivity code = next(main, ErweimaActivity.class);
        // Opening the code screen with the replaced session is expected to close it and return to
        // login, with the user cleared.
        waitFor(code::isFinishing);
        next(code, LoginActivity.class);
        assertEquals(0, user().getId());
    }

    /**
     * Flag 0 is Base64.DEFAULT.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    private static MainActivity wechatLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_login_wechat);
        waitFor(login::isFinishing);
        return next(login, MainActivity.class);
    }

    private static void bindPhone(ChangePhoneActivity change, String phone) {
        type(change, R.id.et_change_phone, phone);
        type(change, R.id.et_identify, code(change, R.id.bt_identify, phone));
        click(change, R.id.bt_change_phone);
    }

    /** Clicks the button that asks for an SMS code and returns the code the server sent. */
    private static String code(Activity a, int button, String phone) {
        // The previous code is remembered so the wait ends only when a new code has been issued
        // for this phone.
        String old = server.lastCode(phone);
        click(a, button);
        waitFor(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(old));
        return server.lastCode(phone);
    }

    /** The activity from started last for a result (asserting it was started for one). */
    private static ShadowActivity.IntentForResult forResult(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // A plain start is recorded with a negative request code, so this check proves a result
        // was requested.
        assertTrue("not started for a result", started != null && started.requestCode >= 0);
        return started;
    }

    private static RegistActivity openRegist() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_regist);
        return next(login, RegistActivity.class);
    }

    private static SettingActivity openSetting(MainActivity main) {
        click(main, R.id.rb_center);
        idleFor(100);
        click(main, R.id.iv_set);
        return next(main, SettingActivity.class);
    }

    /** A phone number no user has. */
    private static String phone() {
        // "139" followed by the clock in ms mod 10000 and the counter, each padded to 4 digits.
        // For example, a clock ending in 427 and counter 3 give 13904270003.
        return String.format("139%04d%04d", (int) (System.currentTimeMillis() % 10000), ++phones);
    }

    /** Signs up a user (password 123456) directly at the server, as another device would. */
    private static String newUser() {
        String phone = phone();
        try {
            // A code is requested first so that lastCode has one to send with the signup.
            call("send_phone_verify/" + phone, null);
            call("reg/", "{\"phone\":\"" + phone + "\",\"password\":\"123456\",\"verify\":\"" + server.lastCode(phone) + "\"}");
        } catch (IOException e) {
            // Wrapped so callers need no throws clause, and a failure fails the test.
            throw new AssertionError(e);
        }
        return phone;
    }

    private static String call(String path, String json) throws IOException {
        // With a body, setDoOutput makes HttpURLConnection send a POST; otherwise it sends a GET.
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/app/v1.0/" + path).openConnection();
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        return read(c.getInputStream());
    }

    private static String read(String url) throws IOException {
        return read(new URL(url).openStream());
    }

    private static String read(InputStream in) {
        try (Scanner s = new Scanner(in, "ISO-8859-1")) {
            // The "\A" delimiter makes the whole stream one token. An empty stream makes next()
            // throw.
            return s.useDelimiter("\\A").next();
        }
    }

    private static String pref(String key) {
        // Returns null when the key has never been stored.
        return PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), key, null);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    private static void click(Dialog d, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the string, ignoring case. Clicks the first match, and
        // throws if there is none.
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
