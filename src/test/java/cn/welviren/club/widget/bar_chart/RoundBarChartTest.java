/*
 * Builds a RoundBarChart inside a Robolectric activity at a fixed 700 by 400 size, then feeds it
 * two pages of PartModel bars. The current index is set before each setList call, and the main
 * looper is run after it. The test then checks the merged bar order and the index-and-label pairs
 * that the selection listener received.
 */
package cn.welviren.club.widget.bar_chart;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pages arrive newest first; the chart puts each page reversed at its left end, so the bar that
 * the caller keeps selected (index moved by the page size) stays the same bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoundBarChartTest {

    @Test
    public void secondPageGoesToTheLeftAndKeepsTheSelectedBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoundBarChart chart = new RoundBarChart(activity);
        activity.setContentView(chart);
        // Exact measure specs and a layout call give the chart its 700 by 400 size before any data
        // is set.
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 700, 400);
        List<String> selected = new ArrayList<>();
        chart.setOnBarSelectedListener((i, p) -> selected.add(i + ":" + p.getLabel()));

        List<PartModel> page1 = Arrays.asList(new PartModel(3, "d1", "0"), new PartModel(2, "d2", "1"));
        // The expected report 1:d1 shows that the index set here lands on d1, which is last once
        // page one is shown reversed as d2, d1.
        chart.setCurrentIndex(chart.getCurrentIndex() + page1.size() - 1);
        chart.setList(page1);
        shadowOf(Looper.getMainLooper()).idle();

        List<PartModel> page2 = Arrays.asList(new PartModel(1, "d3", "0"), new PartModel(5, "d4", "1"));
        // Adding the page size of 2 moves that index from 1 to 3. With d4 and d3 put in front,
        // index 3 is still d1, as the second report 3:d1 shows.
        chart.setCurrentIndex(chart.currentIndex() + page2.size());
        chart.setList(page2);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> order = new ArrayList<>();
        for (PartModel p : chart.getList()) order.add(p.getLabel());
        assertEquals(Arrays.asList("d4", "d3", "d2", "d1"), order);
        assertEquals(Arrays.asList("1:d1", "3:d1"), selected);
    }
}
