package cn.welviren.club.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The booking error texts: one code reads differently for a group class and a coach booking, and
 * unknown codes fall back to the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GzErrorCodeParseUtilTest {

    @Test
    public void sameCodeDependsOnTheOperation() {
        assertEquals("请预约课程有效期内的时间",
                GzErrorCodeParseUtil.INSTANCE.convertErrorCodeWhenTkReserved(30102, "x"));
        assertEquals("课程不在有效期范围内",
                GzErrorCodeParseUtil.INSTANCE.convertErrorCodeWhenCoachReserved(30102, "x"));
    }

    @Test
    public void unknownCodeFallsBackToTheServerMessage() {
        assertEquals("满员", GzErrorCodeParseUtil.INSTANCE.convertErrorCodeWhenCancelLesson(99999, "满员"));
        assertEquals("", GzErrorCodeParseUtil.INSTANCE.convertErrorCodeWhenTkReserved(99999, null));
    }
}
