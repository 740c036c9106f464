/*
 * Sends a real HTTP post through GzOkgo's builder to a stub server and checks both ends. The test
 * config swaps in a plain Application, so setUp initialises the stored preferences and GzConfig
 * itself. tearDown clears the JVM-wide http.proxyHost and http.proxyPort properties so proxy
 * settings do not carry into other tests. The callback parses the reply into a one-element array,
 * and the test pumps the main looper until that slot fills or 10 s pass. It then compares the
 * parsed status and message, and the method, host and params the server recorded.
 */
package cn.welviren.club.utils;

import static cn.welviren.club.AppTestSupport.serverRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.callback.GzStringCallback;

import com.google.gson.Gson;

import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.ClubApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GzOkgoTest {

    private ClubApiServer server;
    @Rule
    public final TestRule rule = serverRule(s -> server = s);

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GzSpUtil.instance().init(app);
        GzConfig.init(app);
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** the forgot-password post reaches the club's host with its params and its answer comes back parsed */
    @Test
    public void postWithParamsComesBackParsed() throws Exception {
        // A one-element array lets the anonymous callback hand a result to the test thread; it
        // stays null until a reply is parsed.
        final BaseRespose[] got = new BaseRespose[1];
        GzOkgo.instance()
                .params("phone", "13800000000")
                .params("code", "1234")
                .params("password", "abc123")
                .tips("[忘记密码] 提交")
                .post(GzConfig.instance().SIGN_FORGET_PWD, new GzStringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The base class handles the reply first; the body is parsed only when
                        // isDataAvailable reports usable data.
                        super.onSuccess(response);
                        if (isDataAvailable()) got[0] = new Gson().fromJson(response.body(), BaseRespose.class);
                    }
                });
        // Callbacks posted to the paused main looper run only when the test idles it, so each
        // round idles, then sleeps 20 ms until the 10 s deadline.
        long end = System.currentTimeMillis() + 10000;
        while (got[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertNotNull("no parsed answer", got[0]);
        assertEquals(0, got[0].status);
        assertEquals("密码已重置", got[0].msg);
        ClubApiServer.Request sent = server.last("/login/forgetPassword");
        assertEquals("POST", sent.method);
        // Confirms the post went to the host GzConfig holds for the club.
        assertEquals("api.club.example", sent.host);
        assertEquals("13800000000", sent.param("phone"));
        assertEquals("1234", sent.param("code"));
        assertEquals("abc123", sent.param("password"));
    }
}
