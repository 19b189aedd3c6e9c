/*
 * Drives the wallet screens of the "me" tab with clicks and checks the texts they show against the
 * user data read through user() after a sign-in. Small helpers build the path most tests share:
 * sign in and switch tab, open the wallet and wait for its products, pick a product from a
 * drop-down, then choose a pay channel and press pay. Each step takes the activity the previous
 * one opened, so the helpers must run in that order. Tests that check a purchase read points and
 * money first and compare them after signing in again.
 */
package com.tornetec.android;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tornetec.android.ui.center.QianbaoActivity;
import com.tornetec.android.ui.center.qianbao.BuyHistoryActivity;
import com.tornetec.android.ui.center.qianbao.MyCashActivity;
import com.tornetec.android.ui.center.qianbao.PayActivity;
import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Vip;

import static com.tornetec.android.StudyTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet of the "me" tab: products, coupons, redeem codes, payment and the buy history. */
public class WalletTest extends AppTest {

    /** Signs in and opens the "me" tab. */
    private static MainActivity me(String phone) {
        // The phone number chooses the account; every test uses the same password.
        MainActivity main = signIn(phone, "123456");
        main.findViewById(R.id.rb_center).performClick();
        // Gives the tab switch time to settle before the caller reads the tab's views.
        idleFor(100);
        return main;
    }

    /** Opens the wallet and waits for its products. */
    private static QianbaoActivity wallet(MainActivity main) {
        main.findViewById(R.id.ll_qianbao).performClick();
        QianbaoActivity wallet = next(main, QianbaoActivity.class);
        // The points spinner shows this text until the products arrive, so once it changes, later
        // clicks and picks act on loaded rows.
        waitFor(() -> !"充值积分".equals(text(wallet, R.id.spinner_point)));
        return wallet;
    }

    private static String text(Activity a, int id) {
        // Goes through the decor view so that the same View overload also serves list rows built
        // from an adapter.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks row i of the drop-down list shown last. */
    private static void pick(int i) {
        // Looks only in the latest popup, so pick must directly follow the click that opened that
        // drop-down; the item click passes a null view and id 0, so the position is its only real
        // argument.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv_teachet_subject)).performItemClick(null, i, 0);
    }

    /** Chooses 1000 points (10 yuan) in the wallet and goes to pay. */
    private static PayActivity payForPoints(QianbaoActivity wallet) {
        wallet.findViewById(R.id.spinner_point).performClick();
        pick(0);
        wallet.findViewById(R.id.tv_do_pay).performClick();
        return next(wallet, PayActivity.class);
    }

    /**
     * channel is the id of a pay-method row such as ll_yuezhifu, ll_zhifubao or ll_weixin; it is
     * clicked before pay is pressed so that the method is chosen first.
     */
    private static void pay(PayActivity pay, int channel) {
        pay.findViewById(channel).performClick();
        pay.findViewById(R.id.tv_do_pay).performClick();
    }

    private static WXPayEntryActivity buyPointsFromBalance(MainActivity main) {
        PayActivity pay = payForPoints(wallet(main));
        pay(pay, R.id.ll_yuezhifu);
        // The result screen is taken only after the pay screen finishes, so it is the activity the
        // pay screen started last.
        waitFor(pay::isFinishing);
        return next(pay, WXPayEntryActivity.class);
    }

    private static void redeem(QianbaoActivity wallet, String code, String answer) {
        ((EditText) wallet.findViewById(R.id.et_invite_code)).setText(code);
        wallet.findViewById(R.id.tv_exchang).performClick();
        waitFor(() -> answer.equals(toast()));
    }

    private static int rows(Activity a, int id) {
        // Reads the count at once without waiting, so callers wrap it in waitFor wherever the list
        // loads later.
        return ((ListView) a.findViewById(id)).getAdapter().getCount();
    }

    @Test
    public void walletShowsAccountVipAndProducts() {
        // Gives user id 3 ten days of VIP for subject 2; the dialog and tv_vip below both expect
        // those 10 days.
        Vip.grant(server, 3, 2, 10);
        MainActivity main = me("13800000003");
        main.findViewById(R.id.ll_vip).performClick();
        // startsWith, because the message holds more after the first subject line.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("物理  剩余10天"));
        QianbaoActivity wallet = wallet(main);
        assertEquals(String.valueOf(user().getPoint()), text(wallet, R.id.tv_integral));
        assertEquals("￥" + user().getMoney(), text(wallet, R.id.tv_money));
        assertEquals("10天", text(wallet, R.id.tv_vip));
        // All subjects with the first duration costs 298.0 yuan; picking subject row 0 then leaves
        // two durations, the first costing 25.0 yuan.
        wallet.findViewById(R.id.rb_all).performClick();
        ViewGroup days = (ViewGroup) wallet.findViewById(R.id.rg_choose_day);
        days.getChildAt(0).performClick();
        assertEquals("298.0元", text(wallet, R.id.tv_pay));
        wallet.findViewById(R.id.tv_subject).performClick();
        pick(0);
        assertEquals(2, days.getChildCount());
        days.getChildAt(0).performClick();
        assertEquals("25.0元", text(wallet, R.id.tv_pay));
        // Choosing money row 1 sets the price to 100.0 yuan, replacing the VIP price.
        wallet.findViewById(R.id.spinner_money).performClick();
        pick(1);
        assertEquals("100.0元", text(wallet, R.id.tv_pay));
    }

    @Test
    public void couponsAreSplitAndACodeRedeemsOnce() {
        MainActivity main = me("13800000001");
        QianbaoActivity wallet = wallet(main);
        // The coupon tab is page 1 of the view pager.
        tap("卡券");
        assertEquals(1, ((ViewPager) wallet.findViewById(R.id.view_pager)).getCurrentItem());
        // Waiting for the single expired coupon shows the lists have loaded, so the usable count
        // taken next is the starting value.
        waitFor(() -> rows(wallet, R.id.lv_guoqi_youhuiquan) == 1);
        int usable = rows(wallet, R.id.lv_youhuiquan);
        assertEquals(1, rows(wallet, R.id.lv_shiyong_youhuiquan));
        // A code of only a space is refused with the prompt to enter a code.
        redeem(wallet, " ", "请输入兑换码");
        redeem(wallet, "XUEBA30", "兑换成功，获得30元优惠券");
        // A successful redeem closes the dialog shown last.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The same code works once; a second use and an unknown code each get their own toast.
        redeem(wallet, "XUEBA30", "兑换码已被使用");
        redeem(wallet, "NOSUCHCODE", "兑换码不存在");
        // A freshly opened wallet lists the redeemed 30 yuan coupon, one row more than before.
        QianbaoActivity again = wallet(main);
        waitFor(() -> rows(again, R.id.lv_youhuiquan) == usable + 1);
    }

    @Test
    public void aFittingCouponIsTakenOffThePrice() {
        QianbaoActivity wallet = wallet(me("13800000001"));
        wallet.findViewById(R.id.rb_all).performClick();
        ((ViewGroup) wallet.findViewById(R.id.rg_choose_day)).getChildAt(0).performClick();
        wallet.findViewById(R.id.tv_do_pay).performClick();
        PayActivity pay = next(wallet, PayActivity.class);
        pay.findViewById(R.id.ll_use_cash).performClick();
        MyCashActivity cash = next(pay, MyCashActivity.class);
        ListView list = (ListView) cash.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        // The first coupon is worth 20 yuan, so the 298 yuan all-subjects price drops to 278.0
        // once it is picked.
        assertEquals("￥20.0", text(row, R.id.tv_coupon_money));
        row.performClick();
        // Picking a coupon closes the coupon list at once.
        assertTrue(cash.isFinishing());
        assertEquals("278.0", text(pay, R.id.tv_pay_all));
    }

    @Test
    public void wechatAndAlipayLeaveTheOrderUnpaid() {
        MainActivity main = me("13800000001");
        int points = user().getPoint();
        PayActivity pay = payForPoints(wallet(main));
        pay(pay, R.id.ll_zhifubao);
        // The Alipay answer is unpaid, so a failure toast shows and the pay screen stays open.
        waitFor(() -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        pay(pay, R.id.ll_weixin);
        // WeChat opens a result screen; waiting for the start makes sure next has an activity to
        // return.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("支付失败", text(next(pay, WXPayEntryActivity.class), R.id.tv_result));
        signIn();
        // Points read after a fresh sign-in are unchanged, so neither channel credited the order.
        assertEquals(points, user().getPoint());
    }

    @Test
    public void payingFromTheBalanceGrantsTheProduct() {
        MainActivity main = me("13800000001");
        int points = user().getPoint();
        double money = user().getMoney();
        assertEquals("支付成功", text(buyPointsFromBalance(main), R.id.tv_result));
        signIn();
        // 1000 points cost 10 yuan of balance; the delta allows for rounding in the double money
        // value.
        assertEquals(points + 1000, user().getPoint());
        assertEquals(money - 10, user().getMoney(), 0.001);
    }

    @Test
    public void tooSmallABalanceIsRefused() {
        PayActivity pay = payForPoints(wallet(me("13800000003")));
        pay(pay, R.id.ll_yuezhifu);
        // The 03 account cannot pay 10 yuan from its balance: a toast refuses and the pay screen
        // stays open.
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void buyHistoryListsThePaidOrder() {
        MainActivity main = me("13800000001");
        // Pays for 1000 points first, so that row 0 of the history shows that order with its type
        // and price.
        buyPointsFromBalance(main);
        QianbaoActivity wallet = wallet(main);
        wallet.findViewById(R.id.toolbar_right_text).performClick();
        BuyHistoryActivity history = next(wallet, BuyHistoryActivity.class);
        ListView list = (ListView) history.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1000积分", text(row, R.id.tv_type));
        assertEquals("￥10.0", text(row, R.id.tv_money));
    }
}
