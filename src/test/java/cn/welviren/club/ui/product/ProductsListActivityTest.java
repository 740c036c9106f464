/*
 * Drives the product list screen against a stub API server and checks both the request it sends
 * and the cards it shows. The activity is built from an intent holding a store id, a store name
 * and product type 0. The test waits for a card's name and price, reads the last recorded list
 * request, then taps that card and looks for its price in the screen it starts.
 */
package cn.welviren.club.ui.product;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.findContaining;
import static cn.welviren.club.AppTestSupport.rowOf;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.start;
import static cn.welviren.club.AppTestSupport.tap;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 18: a store's products open on the membership tab with the cards the server lists; a card opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ProductsListActivityTest {
    /**
     * Assigned through the rule's callback, so the test reads requests from the same server the
     * screen talks to.
     */
    private ClubApiServer server;
    @Rule
    public final TestRule rule = serverRule(s -> server = s);

    @Test
    public void membershipTabListsTheStoresCards() {
        Intent intent = new Intent()
                .putExtra("sunpig_club_storeid", "S001")
                .putExtra("sunpig_club_name", "示例健身 国贸店")
                .putExtra("sunpig_product_type", 0);
        ProductsListActivity act = Robolectric.buildActivity(ProductsListActivity.class, intent).setup().get();
        View root = act.getWindow().getDecorView();
        // The request log is read only after both name and price have rendered, since the list
        // fills only once the server has answered.
        waitFor(() -> find(root, "年卡") != null && find(root, "¥1999") != null);
        ClubApiServer.Request req = server.last("/buyList/getPageList");
        // The intent's product type 0 goes out as type "1", so the screen's numbering and the
        // server's differ.
        assertEquals("1", req.param("type")); // membership cards
        assertEquals("S001", req.param("storeId"));
        assertTrue(find(root, "月卡") != null);
        tap(rowOf(find(root, "年卡"))); // the card's detail shows the server's card
        assertNotNull(findContaining(start(act), "1999元"));
    }
}
