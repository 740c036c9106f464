package cn.welviren.club.bean.data;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.welviren.club.GzConfig;
import cn.welviren.club.StubServer;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.utils.GzSpUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

/**
 * Job 37, body data: the items of the measurement the body screen reads from the stand-in travel to
 * the share screen in a Parcel (as UserBodyMeasureDetailDataBean writes its list); each keeps its
 * type, values and ranges on the way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BMBeanTest {

    @Before
    public void setUp() {
        GzSpUtil.instance().init(RuntimeEnvironment.getApplication());
        GzConfig.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void measurementItemsSurviveTheTripToTheShareScreen() throws Exception {
        StubServer.startForApp();
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(GzConfig.instance().DOMAIN + GzConfig.instance().DATA_BM_DETAIL_190313)
                .post(new FormBody.Builder().add("testId", "").build()).build()).execute().body().string();
        BaseDataRespose<JsonObject> ret = new Gson().fromJson(body, new TypeToken<BaseDataRespose<JsonObject>>() {
        }.getType());
        JsonObject data = ret.getData();
        List<BMBean> items = new Gson().fromJson(data.get("list"), new TypeToken<ArrayList<BMBean>>() {
        }.getType());

        Parcel parcel = Parcel.obtain();
        parcel.writeList(items);
        parcel.setDataPosition(0);
        ArrayList<BMBean> shared = new ArrayList<>();
        parcel.readList(shared, BMBean.class.getClassLoader());
        parcel.recycle();

        assertEquals(6, shared.size());
        BMBean composition = shared.get(3);
        assertEquals("3", composition.getType());
        assertEquals("40.1", composition.getWater());
        assertEquals("10.0-16.0", composition.getFfms());
        assertEquals("-3.5", shared.get(4).getFwc());
        assertEquals("1500-1700", shared.get(5).getValues());
    }
}
