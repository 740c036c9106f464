package cn.welviren.club.ui.product;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: a store's products open on the membership tab with the cards the server lists. */
@RunWith(RobolectricTestRunner.class)
public class ProductsListActivityTest {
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
    public void membershipTabListsTheStoresCards() {
        Intent intent = new Intent()
                .putExtra("sunpig_club_storeid", "S001")
                .putExtra("sunpig_club_name", "示例健身 国贸店")
                .putExtra("sunpig_product_type", 0);
        ProductsListActivity act = Robolectric.buildActivity(ProductsListActivity.class, intent).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(() -> shows(root, "年卡") && shows(root, "¥1999"));
        ClubApiServer.Request req = server.last("/buyList/getPageList");
        assertEquals("1", req.param("type")); // membership cards
        assertEquals("S001", req.param("storeId"));
        assertTrue(shows(root, "月卡"));
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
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
