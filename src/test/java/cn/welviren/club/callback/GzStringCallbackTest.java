/*
 * Checks that GzStringCallback turns an HTTP 200 reply whose JSON body carries status 40108 into
 * an error when ActivityManagers holds no activity. An anonymous subclass counts onError calls and
 * marks whether onSuccess finds data available after the base handling. The test then calls
 * onSuccess directly with a hand-built OkHttp response, so no request is sent.
 */
package cn.welviren.club.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import cn.welviren.club.utils.ActivityManagers;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GzStringCallbackTest {

    /** an expired sign-in (40108) with no screen to ask again is an error, not data */
    @Test
    public void expiredSignInWithNoScreenIsAnError() {
        // no screen open: drop what earlier tests in this JVM left registered (never destroyed there)
        while (ActivityManagers.getTop() != null) ActivityManagers.removeActivity(ActivityManagers.getTop());
        // One-element arrays let the anonymous subclass update these counters, since locals
        // captured by an inner class must be effectively final.
        final int[] errors = new int[1];
        final boolean[] handled = new boolean[1];
        GzStringCallback callback = new GzStringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> error) {
                super.onError(error);
                errors[0]++;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                super.onSuccess(response);
                // Read after super.onSuccess, so it reflects the verdict the base class reached on
                // the body.
                if (isDataAvailable()) handled[0] = true;
            }
        };
        Response raw = new Response.Builder()
                .request(new Request.Builder().url("http://api.club.example/user/info").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build();

        callback.onSuccess(com.lzy.okgo.model.Response.success("{\"status\":40108,\"msg\":\"请重新登录\"}", null, raw));

        assertEquals(1, errors[0]);
        assertFalse(callback.isDataAvailable());
        assertFalse(handled[0]);
    }
}
