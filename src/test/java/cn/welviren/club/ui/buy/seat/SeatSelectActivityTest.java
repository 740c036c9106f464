/*
 * Opens the seat picker with a group class's extras and checks the seat request, the seat label
 * and what the reserve button does. open() passes the row and column, then waits for the label
 * that appears once the server's seat table is bound. The two tests differ only in passing a real
 * seat, 2 and 2, or -1 and -1. With a seat, the reserve button starts the pay screen with that
 * seat's id and pay type 1; without one, it starts nothing.
 */
package cn.welviren.club.ui.buy.seat;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.welviren.club.R;
import cn.welviren.club.ui.buy.pay.OrderPayActivity;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.screenRule;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 13: the seat table of a group class comes from the server; the seat picked reaches the pay
 * screen, and reserving without a seat goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatSelectActivityTest {
    private ClubApiServer server;
    @Rule
    public final TestRule rule = screenRule(s -> server = s);

    @Test
    public void pickedSeatGoesToThePayScreen() {
        // Row 2, column 2 must pick the seat whose id SEAT22 and whose label reach the screen.
        SeatSelectActivity act = open(2, 2);
        assertEquals("TK001", server.last("/curriculum/getSeatInfo").param("styleId"));
        assertEquals("单车房 2排2号", ((TextView) act.findViewById(R.id.ass_seat_tv_seat_pos)).getText().toString());

        act.findViewById(R.id.ass_seat_btn_reserve).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SEAT22", next.getStringExtra("sunpig_order_pay_tuanke_seat_id"));
        // Pay type 1 marks a group class, where the pay screen's coach-lesson tests use 2.
        assertEquals(1, next.getIntExtra("sunpig_order_pay_type", -1));
    }

    @Test
    public void noSeatNoReservation() {
        // With -1 for both, no seat is picked from the table.
        SeatSelectActivity act = open(-1, -1);
        act.findViewById(R.id.ass_seat_btn_reserve).performClick();
        // The reserve click must start no screen at all.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    private SeatSelectActivity open(int row, int column) {
        Intent intent = new Intent()
                .putExtra("sunpig_tk_styleid", "TK001")
                .putExtra("sunpig_tk_store_name", "国贸店")
                .putExtra("sunpig_tk_store_date", "06-01 19:00")
                .putExtra("sunpig_tk_seatrow", row)
                .putExtra("sunpig_tk_seat_column", column)
                .putExtra("sunpig_tk_price", "59");
        SeatSelectActivity act = Robolectric.buildActivity(SeatSelectActivity.class, intent).setup().get();
        TextView pos = act.findViewById(R.id.ass_seat_tv_seat_pos);
        // The label is matched by prefix because it fills in only after the seat answer arrives.
        // Even with -1 and -1 it still starts with the room name.
        waitFor(() -> pos.getText().toString().startsWith("单车房"));
        return act;
    }
}
