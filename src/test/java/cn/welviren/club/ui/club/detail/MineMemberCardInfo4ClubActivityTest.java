/*
 * Checks the path from the club tab's card tile to the member's card list, and from a count card
 * to its use history, both filled from the test server. The main screen is built, its club tab is
 * clicked, and the card tile's intent is used to build the card screen by hand. The history screen
 * is then built by hand from the intent that the count card's mark button starts. Each step waits
 * for server text to appear, then checks the request parameters that produced it: page 1 for the
 * cards and the card's buyId for the history.
 */
package cn.welviren.club.ui.club.detail;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.welviren.club.R;
import cn.welviren.club.ui.club.member.MembershipDetailListActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.rowOf;
import static cn.welviren.club.AppTestSupport.screenRule;
import static cn.welviren.club.AppTestSupport.signIn;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: the club tab's card tile opens my cards at the club, as the server holds them; a count card opens its use history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // both cards in view
public class MineMemberCardInfo4ClubActivityTest {
    private ClubApiServer server;
    @Rule
    public final TestRule rule = screenRule(s -> server = s);

    @Test
    public void listsMyCards() {
        signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_jianshen_club).performClick(); // the club tab
        RecyclerView products = main.findViewById(R.id.layout_fm_club_my_products);
        // Requiring all six tiles shown means the list has bound its data before tile 0 is
        // clicked.
        waitFor(() -> products != null && products.isShown() && products.getChildCount() == 6);
        products.getChildAt(0).performClick(); // "会籍卡/1天", the member's cards
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MineMemberCardInfo4ClubActivity.class.getName(), intent.getComponent().getClassName());
        MineMemberCardInfo4ClubActivity act = Robolectric.buildActivity(MineMemberCardInfo4ClubActivity.class, intent).setup().get();
        View root = act.getWindow().getDecorView();
        // Waits for both cards and the purchase time, so the list is bound from the server answer.
        waitFor(() -> find(root, "年卡") != null && find(root, "购买时间: 2024年01月01日") != null && find(root, "十次卡") != null);
        // The first page of the card list was asked for.
        assertEquals("1", server.last("/ldd/order/cardList").param("page"));

        // rowOf is given the count card's name view, and the mark button is looked up inside what
        // rowOf returns, so the button belongs to that card's row and not to another card's.
        View row = rowOf(find(root, "十次卡")); // a count card: its mark opens the card's use history
        row.findViewById(R.id.item_mine_bwk_mark).performClick();
        Intent history = shadowOf(act).getNextStartedActivity();
        assertEquals(MembershipDetailListActivity.class.getName(), history.getComponent().getClassName());
        View uses = Robolectric.buildActivity(MembershipDetailListActivity.class, history).setup().get().getWindow().getDecorView();
        // The use record's time text appears only after the history answer is bound.
        waitFor(() -> find(uses, "2024年02月03日 18:30:00") != null); // the visit, at the store
        // buyId MB002 ties the history request to the count card that was tapped.
        assertEquals("MB002", server.last("/ldd/cardExpend/list").param("buyId"));
    }
}
