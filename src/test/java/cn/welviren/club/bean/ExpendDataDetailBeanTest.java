package cn.welviren.club.bean;

import android.app.Application;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.welviren.club.GzConfig;
import cn.welviren.club.StubServer;
import cn.welviren.club.utils.GzSpUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

/**
 * Job 38, calorie data: a day of the month chart takes the stand-in's record for its date and keeps
 * its own place on the chart; its records carry the id the exercise detail is opened with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpendDataDetailBeanTest {

    @Before
    public void setUp() {
        GzSpUtil.instance().init(RuntimeEnvironment.getApplication());
        GzConfig.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dayTakesTheServersRecordAndKeepsItsPlace() throws Exception {
        StubServer.startForApp();
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(GzConfig.instance().DOMAIN + GzConfig.instance().DATA_EXPEND_OYX)
                .post(new FormBody.Builder().add("date", "2026-12").build()).build()).execute().body().string();
        BaseListRespose<ExpendDataDetailBean> ret = new Gson().fromJson(body,
                new TypeToken<BaseListRespose<ExpendDataDetailBean>>() {
                }.getType());

        ExpendDataDetailBean day = new ExpendDataDetailBean(16f, 0f, "2026-12-16");
        day.copySelf(ret.getList().get(0));

        assertEquals(16f, day.getX(), 0f);
        assertEquals("2026-12-16", day.showDate);
        assertEquals("5.2", day.getDistance());
        assertEquals("c-1", day.getResultList().get(0).getCardioId());
    }
}
