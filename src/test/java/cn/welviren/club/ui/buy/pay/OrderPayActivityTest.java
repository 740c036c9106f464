/*
 * Drives the order pay screen under Robolectric against the test API server and checks which
 * requests it sends and which screen it opens next. Two tests reach the screen through
 * payTheUnpaidOrder, which walks from the main screen through the order list, and they differ only
 * in the static PayTask.resultStatus. The @After method resets that static value so it cannot
 * carry into the next test. The other two tests open the screen straight for a coach lesson
 * through open(). One checks that the order button sends nothing before the purchase notes are
 * agreed to. The other installs a signed WeChat package, pays with it and delivers the result as a
 * broadcast.
 */
package cn.welviren.club.ui.buy.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import cn.welviren.club.R;
import cn.welviren.club.ui.buy.OrderPayCompleteActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.my.order.MyOrderActivity;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.screenRule;
import static cn.welviren.club.AppTestSupport.signIn;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.tap;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 20: an unpaid order from the Me tab's order list is paid with Alipay; the Alipay stand-in
 * answers unpaid, so the screen says the payment was cancelled and the order stays unpaid (no
 * pay-complete page). A test alone sets the stand-in to paid to reach the pay-complete page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {
    /**
     * Filled by the rule's callback; the tests use it both to read the requests made, through last
     * and requests, and to script answers, through answer.
     */
    private ClubApiServer server;
    @Rule
    public final TestRule rule = screenRule(s -> server = s);

    @After
    public void unpaid() {
        // resultStatus is static, so a value set by one test would outlive it. Putting this value
        // back after every test lets alipayUnpaidKeepsTheOrderUnpaid rely on it without setting
        // it.
        PayTask.resultStatus = "6001";
    }

    @Test
    public void alipayUnpaidKeepsTheOrderUnpaid() {
        OrderPayActivity act = payTheUnpaidOrder();
        // The message is searched for in the latest showing dialog, not among the activity's own
        // views; see textShown.
        waitFor(() -> textShown("您已取消支付"));
        // Nothing was started from the pay screen, so the pay-complete page did not open.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void paidOpensThePayCompletePage() {
        PayTask.resultStatus = "9000";
        OrderPayActivity act = payTheUnpaidOrder();
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderPayCompleteActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Me tab -> my orders -> the unpaid order's pay button -> the pay screen -> order, paid with Alipay. */
    private OrderPayActivity payTheUnpaidOrder() {
        signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_self).performClick();
        RecyclerView features = main.findViewById(R.id.layout_fm_user_self_2nd_features_list);
        // The features list fills in later. Child 1 is the order-list entry, so the list needs at
        // least two children before the click.
        waitFor(() -> features != null && features.getChildCount() > 1);
        features.getChildAt(1).performClick(); // 我的订单
        Intent orders = shadowOf(main).getNextStartedActivity();
        // The click only queued an intent, so the list screen is built from it by hand. visible()
        // attaches its window, which shown() needs before isShown can be true.
        Activity list = Robolectric.buildActivity(MyOrderActivity.class, orders).setup().visible().get();
        // shown() skips views with this id that are not on screen, where findViewById would return
        // the first match in the tree whether shown or not.
        waitFor(() -> shown(list.getWindow().getDecorView(), R.id.item_fm_order_btn_one) != null);
        shown(list.getWindow().getDecorView(), R.id.item_fm_order_btn_one).performClick(); // 付款, on the unpaid order
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The voucher id in the detail request ties the pay screen to the order whose button was
        // tapped.
        assertEquals("v2", server.last("/ldd/order/detail").param("voucherId"));
        OrderPayActivity act = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View order = act.findViewById(R.id.layout_fm_ld_tuanke_bottom_btn_order);
        waitFor(order::isEnabled);
        order.performClick();
        waitFor(() -> server.last("/buy/payInfo") != null);
        // payType 1 is sent without any pay-way tap, while the WeChat test taps its radio button
        // and gets 0.
        assertEquals("1", server.last("/buy/payInfo").param("payType")); // Alipay, the default
        return act;
    }

    /**
     * Depth-first search that returns the first view with the id whose isShown is true. A hidden
     * match does not end the search, so its children are still searched. Returns null when no
     * shown match exists.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Error path, on the screen opened directly for a coach lesson: no order goes out before the purchase notes are agreed to. */
    @Test
    public void noOrderWithoutAgreeingToThePurchaseNotes() {
        OrderPayActivity act = open();
        // The purchase-notes tip is not tapped here, unlike in the WeChat test.
        act.findViewById(R.id.layout_fm_ld_tuanke_bottom_btn_order).performClick();
        // Checked at once rather than waited for, because waitFor cannot prove that a request is
        // absent.
        assertNull(server.last("/buy/payInfo"));
    }

    private OrderPayActivity open() {
        // Pay type 2 with a coach id opens the screen for a coach lesson. open() returns only
        // after the header shows the product name and the placeOrderNew request has carried the
        // coach id, so callers get a screen whose data has loaded.
        Intent intent = new Intent()
                .putExtra("sunpig_order_pay_type", 2)
                .putExtra("sunpig_order_pay_coachid", "CO001");
        OrderPayActivity act = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        TextView name = act.findViewById(R.id.layout_op_header_tv_product_name);
        waitFor(() -> "李教练".contentEquals(name.getText()));
        assertEquals("CO001", server.last("/coach/placeOrderNew").param("coachId"));
        return act;
    }

    private static boolean textShown(String text) {
        // ShadowDialog gives only the most recently created dialog, and it counts only while it is
        // showing. An earlier dialog that holds the text does not make this true.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && contains(d.getWindow().getDecorView(), text);
    }

    private static boolean contains(View v, String text) {
        // instanceof also matches TextView subclasses such as buttons. The check is a substring
        // match on the text converted to a String.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Job 20: paid with WeChat (installed), its success result opens the pay-complete page for the order the server made, not for the product's name. */
    @Test
    public void wechatPaidCompletesTheOrderMade() throws ReflectiveOperationException {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The fake package is given the same signature value that the SDK class holds, read by
        // reflection because the field is not public.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The scripted answer carries the voucher id that the last assertion expects on the
        // pay-complete intent.
        server.answer("/buy/payInfo", "{\"status\":0,\"msg\":\"\",\"voucherId\":\"V20240001\",\"pay_url_info\":{\"appid\":\"wx1\",\"partnerid\":\"P1\","
                + "\"prepayid\":\"PP1\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}}");
        OrderPayActivity act = open();
        tap(act.findViewById(R.id.aop_pay_tv_pay_tip)); // agrees to the purchase notes
        tap(act.findViewById(R.id.layout_order_pay_way_rb_wechat));
        tap(act.findViewById(R.id.layout_fm_ld_tuanke_bottom_btn_order));
        waitFor(() -> server.last("/buy/payInfo") != null);
        assertEquals("0", server.last("/buy/payInfo").param("payType"));
        // Lets the screen handle the payInfo answer before the pay result is broadcast.
        settle(act, 300);
        act.sendBroadcast(new Intent("sunpig.action_wechat_pay_result").putExtra("sunpig_pay_wechat_result", 0));
        // Runs the queued main-thread work, including the receiver, so the screen's startActivity
        // has happened before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Started intents are taken in order until the pay-complete one. Intents without a
        // component or for other screens are dropped. If none is left, next is null and the extra
        // lookup throws, failing the test.
        do {
            next = shadowOf(act).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !OrderPayCompleteActivity.class.getName().equals(next.getComponent().getClassName())));
        assertEquals("V20240001", next.getStringExtra("sunpig_pay_order_id"));
    }
}
