package cn.welviren.club.ui.club.detail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.welviren.club.R;
import cn.welviren.club.ui.club.member.MembershipDetailListActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: the club tab's card tile opens my cards at the club, as the server holds them; a count card opens its use history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // both cards in view
public class MineMemberCardInfo4ClubActivityTest {
    private ClubApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
        // ButterKnife (the main screen's tabs) takes one click per main-looper turn, across tests too
        java.lang.reflect.Field once = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        once.setAccessible(true);
        once.setBoolean(null, true);
        java.lang.reflect.Field last = cn.welviren.club.utils.SysUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsMyCards() {
        GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", true);
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        GzSpUtil.instance().putString("sunpig_sp_user_id", "U001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_jianshen_club).performClick(); // the club tab
        RecyclerView products = main.findViewById(R.id.layout_fm_club_my_products);
        waitFor(() -> products != null && products.isShown() && products.getChildCount() == 6);
        products.getChildAt(0).performClick(); // "会籍卡/1天", the member's cards
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MineMemberCardInfo4ClubActivity.class.getName(), intent.getComponent().getClassName());
        MineMemberCardInfo4ClubActivity act = Robolectric.buildActivity(MineMemberCardInfo4ClubActivity.class, intent).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(() -> shows(root, "年卡") && shows(root, "购买时间: 2024年01月01日") && shows(root, "十次卡"));
        assertEquals("1", server.last("/ldd/order/cardList").param("page"));

        View row = find(root, "十次卡"); // a count card: its mark opens the card's use history
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.item_mine_bwk_mark).performClick();
        Intent history = shadowOf(act).getNextStartedActivity();
        assertEquals(MembershipDetailListActivity.class.getName(), history.getComponent().getClassName());
        View uses = Robolectric.buildActivity(MembershipDetailListActivity.class, history).setup().get().getWindow().getDecorView();
        waitFor(() -> shows(uses, "2024年02月03日 18:30:00")); // the visit, at the store
        assertEquals("MB002", server.last("/ldd/cardExpend/list").param("buyId"));
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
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
