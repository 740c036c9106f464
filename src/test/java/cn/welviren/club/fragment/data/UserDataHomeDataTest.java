package cn.welviren.club.fragment.data;

import android.app.Application;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.welviren.club.GzConfig;
import cn.welviren.club.StubServer;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.bean.data.UserDataHomeBean;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;

/**
 * Job 40, the Data tab: what the stand-in answers on the tab's path (DATA_USER_DATA_HOME) is read
 * by the tab's bean, inner records included (today's sport, the totals, the last body test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataHomeDataTest {

    @Before
    public void setUp() {
        GzSpUtil.instance().init(RuntimeEnvironment.getApplication());
        GzConfig.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dataTabReadsTotalsTodayAndLastBodyTest() throws Exception {
        ClubApiServer server = StubServer.startForApp();
        String url = GzConfig.instance().DOMAIN + GzConfig.instance().DATA_USER_DATA_HOME;
        String body = new OkHttpClient().newCall(new Request.Builder().url(url)
                .post(new FormBody.Builder().add("userId", "u1").build()).build()).execute().body().string();

        UserDataHomeBean bean = new Gson().fromJson(body, UserDataHomeBean.class);

        assertEquals(0, bean.status);
        assertEquals(42, bean.getCumulativeData().getCumulativeDays());
        assertEquals(15800, bean.getCumulativeData().getCalorieAll());
        assertEquals("356", bean.getCumulativeDataDay().getCalorieDay());
        assertEquals("68.5", bean.getTestData().getWeight());
        assertEquals("u1", server.last(GzConfig.instance().DATA_USER_DATA_HOME).param("userId"));
    }
}
