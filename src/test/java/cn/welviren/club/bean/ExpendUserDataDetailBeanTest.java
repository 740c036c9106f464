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

import java.lang.reflect.Type;

import cn.welviren.club.GzConfig;
import cn.welviren.club.StubServer;
import cn.welviren.club.utils.GzSpUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

/**
 * Job 39, sport history and class data: the bars of the history and detail charts are this bean,
 * read from the stand-in's answer on the screens' paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpendUserDataDetailBeanTest {

    @Before
    public void setUp() {
        GzSpUtil.instance().init(RuntimeEnvironment.getApplication());
        GzConfig.init(RuntimeEnvironment.getApplication());
    }

    private final Type listType = new TypeToken<BaseListRespose<ExpendUserDataDetailBean>>() {
    }.getType();

    private BaseListRespose<ExpendUserDataDetailBean> answer(String path) throws Exception {
        StubServer.startForApp();
        String body = new OkHttpClient().newCall(new Request.Builder().url(GzConfig.instance().DOMAIN + path)
                .post(new FormBody.Builder().add("page", "1").build()).build()).execute().body().string();
        return new Gson().fromJson(body, listType);
    }

    @Test
    public void historyAndAerobicBarsCarryTheirTotalsAndRecords() throws Exception {
        BaseListRespose<ExpendUserDataDetailBean> history = answer(GzConfig.instance().DATA_HISTORY_181228);
        assertEquals(2, history.getList().size());
        assertEquals("356", history.getList().get(0).allCalorie);
        assertEquals(30, history.getList().get(0).aerobicData.min);

        ExpendUserDataDetailBean aerobic = answer(GzConfig.instance().DATA_DETAIL_OYX_181228).getList().get(0);
        assertEquals("5.2", aerobic.totalDistance);
        assertEquals("10.4", aerobic.getResultList().get(0).getAverageSpeed());

        ExpendUserDataDetailBean group = answer(GzConfig.instance().DATA_DETAIL_TUANKE_181228).getList().get(0);
        assertEquals(1, group.curriCount);
        assertEquals("燃脂单车", group.list.get(0).productName);
    }
}
