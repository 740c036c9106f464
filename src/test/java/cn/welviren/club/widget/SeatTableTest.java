/*
 * Lays out a SeatTable with one row of three seats and one selection allowed, and logs every
 * listener call as "id:state@row,col". Taps call onTap at the centre of the rectangle seatRect
 * gives for row 0, the column and the seat size, so no touch events are needed.
 */
package cn.welviren.club.widget;

import android.app.Application;
import android.graphics.RectF;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.welviren.club.bean.SeatListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Seat states 0 taken, 1 free, 2 chosen; a tap reports the state after it, and with one seat
 * allowed a new pick releases the old one first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeatTableTest {

    private SeatTable table;
    private final List<String> calls = new ArrayList<>();

    private static SeatListBean.DataBean seat(String id, int state) {
        SeatListBean.DataBean s = new SeatListBean.DataBean();
        s.setIdInfo(id);
        s.setSeat_name(id);
        s.setIsSelect(state);
        return s;
    }

    @Before
    public void setUp() {
        SeatListBean row = new SeatListBean();
        row.setData(Arrays.asList(seat("A1", 1), seat("A2", 0), seat("A3", 1)));
        table = new SeatTable(RuntimeEnvironment.getApplication());
        table.setMaxSelected(1);
        table.setData(new ArrayList<>(Arrays.asList(row)));
        // pos holds the seat's row and column; the log entry joins them after '@'.
        table.setISeatCheckedListener((s, state, pos) -> calls.add(s.getIdInfo() + ":" + state + "@" + pos[0] + "," + pos[1]));
        // Width is fixed at 1080 while height is left unspecified, so the table picks its own
        // height, which layout then uses.
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        table.layout(0, 0, 1080, table.getMeasuredHeight());
    }

    private void tap(int c) {
        RectF r = table.seatRect(0, c, table.seatSize());
        table.onTap(r.centerX(), r.centerY());
    }

    @Test
    public void tapsFollowTheSeatRules() {
        tap(0);
        tap(1);
        tap(2);
        tap(2);
        // Trace: A1 free goes to 2. A2 is taken and stays 0. Picking A3 first releases A1 to 1,
        // then makes A3 2. A second tap on A3 frees it to 1.
        assertEquals(Arrays.asList("A1:2@0,0", "A2:0@0,1", "A1:1@0,0", "A3:2@0,2", "A3:1@0,2"), calls);
    }
}
