package cn.welviren.club.ui.buy.check;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.welviren.club.R;
import server.ClubApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: checking out a shower card shows the server's product and price; a second card doubles the price. */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutActivityTest {
    private ClubApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void countChangesThePrice() {
        Application app = RuntimeEnvironment.getApplication();
        OrderCheckoutActivity act = Robolectric.buildActivity(OrderCheckoutActivity.class,
                OrderCheckoutActivity.Companion.obtain(app, OrderCheckoutProductType.SHOWER.getType(), "SH001", "S001", "C001", null))
                .setup().get();
        TextView price = act.findViewById(R.id.aoc_tv_price);
        waitFor(() -> "¥ 50.00".contentEquals(price.getText()));
        TextView info = act.findViewById(R.id.layout_order_checkout_product_sr_tv_info);
        assertTrue(info.getText().toString().startsWith("淋浴次卡"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/web/product/detail/shower/SH001")));

        ViewGroup count = act.findViewById(R.id.layout_order_pay_count);
        count.getChildAt(2).performClick(); // "+"
        waitFor(() -> "¥ 100.00".contentEquals(price.getText()));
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
