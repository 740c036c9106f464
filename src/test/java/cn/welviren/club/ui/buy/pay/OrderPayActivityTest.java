package cn.welviren.club.ui.buy.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.welviren.club.R;
import cn.welviren.club.ui.buy.OrderPayCompleteActivity;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 20: a coach lesson is ordered and paid with Alipay; the Alipay stand-in answers unpaid, so the
 * screen says the payment was cancelled and the order stays unpaid (no pay-complete page). A test
 * alone sets the stand-in to paid to reach the pay-complete page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {
    private ClubApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
        // ButterKnife takes one click per main-looper turn (it posts the re-enable); a turn lost when
        // Robolectric resets the looper between tests must not swallow this test's clicks.
        java.lang.reflect.Field once = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        once.setAccessible(true);
        once.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        PayTask.resultStatus = "6001";
        server.stop();
    }

    @Test
    public void alipayUnpaidKeepsTheOrderUnpaid() {
        OrderPayActivity act = orderTwelveCoachLessons();
        waitFor(() -> textShown("您已取消支付"));
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void paidOpensThePayCompletePage() {
        PayTask.resultStatus = "9000";
        OrderPayActivity act = orderTwelveCoachLessons();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderPayCompleteActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noOrderWithoutAgreeingToThePurchaseNotes() {
        OrderPayActivity act = open();
        act.findViewById(R.id.layout_fm_ld_tuanke_bottom_btn_order).performClick();
        assertNull(server.last("/buy/payInfo"));
    }

    private OrderPayActivity orderTwelveCoachLessons() {
        OrderPayActivity act = open();
        act.findViewById(R.id.aop_pay_tv_pay_tip).performClick(); // agrees to the purchase notes
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        act.findViewById(R.id.layout_fm_ld_tuanke_bottom_btn_order).performClick();
        waitFor(() -> server.last("/buy/payInfo") != null);
        ClubApiServer.Request order = server.last("/buy/payInfo");
        assertEquals("1", order.param("payType")); // Alipay, the default
        assertEquals("CO001", order.param("coachId"));
        assertEquals("3600", order.param("payPrice")); // 300 x 12 lessons
        return act;
    }

    private OrderPayActivity open() {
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
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && contains(d.getWindow().getDecorView(), text);
    }

    private static boolean contains(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
