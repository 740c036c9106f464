package cn.welviren.club.widget.calendar;

import android.app.Application;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * setDate reports the day (a bad date is ignored); turning the month picks its first day,
 * turning a week in week mode keeps the weekday.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NCalendarTest {

    @Test
    public void datesAndPagesReportTheSelectedDay() {
        NCalendar calendar = new NCalendar(RuntimeEnvironment.getApplication());
        List<LocalDate> got = new ArrayList<>();
        calendar.setOnCalendarChangedListener(got::add);

        calendar.setDate("2019-05-17");
        calendar.setDate("not a date");
        calendar.page(1);
        calendar.toWeek();
        calendar.page(-1);

        assertEquals(Arrays.asList(new LocalDate(2019, 5, 17), new LocalDate(2019, 6, 1),
                new LocalDate(2019, 5, 25)), got);
    }
}
