/*
 * Runs the sign-in SDK against Robolectric shadows. The first test fakes a ready SIM on connected
 * mobile data and stores supplier settings. It then calls init, loadSupplierData and requestLogin
 * in that order and reads the JSON result stored under the task id. The second test starts
 * InitThread on its own thread, without any SIM or network set up, and waits on a latch for its
 * notifier answer.
 */
package org.ox.auth.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ox.action.InitThread;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;
import org.ox.sdk.store.DataStore;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The carriers' one-key sign-in refuses here: a China Mobile SIM on mobile data still ends the
 * one-key login with an error code and no token, so the app has to go on to code or password
 * sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneKeyLoginTest {

    @Test
    public void carrierRefusalEndsOneKeyLoginWithErrorAndNoToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow telephony and connectivity managers report a ready SIM with the operator code
        // below and an active, connected mobile network.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator("46000");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Supplier settings go in as JSON text under supplierData before loadSupplierData is
        // called.
        DataStore.getInstance().put("supplierData", "{\"cmcc\":{\"supplier_status\":\"0\","
                + "\"supplier_app_id\":\"300011\",\"supplier_app_key\":\"key\",\"supplier_tag\":\"cmcc\"}}");

        OneKeyLogin login = OneKeyLogin.getInstance();
        login.init(app);
        login.loadSupplierData();
        // The result is read right after this call returns, with no wait, so the test needs it
        // already stored under task-1.
        login.requestLogin("task-1", "get_onekey_login_token", 3000);

        // This DataStore, from org.ox.core.store, is a different class from the org.ox.sdk.store
        // one that took the supplier data.
        JSONObject result = (JSONObject) org.ox.core.store.DataStore.getInstance().get("task-1");
        assertNotNull(result);
        // China Mobile's "200028" (service not reached) goes through ErrorCodeMap to the SDK's own code
        assertEquals("10110", result.getString("code"));
        assertEquals("the carrier's sign-in service can't be reached", result.getString("msg"));
        assertFalse(result.has("access_token"));
        assertFalse(result.has("dev_token"));
    }

    @Test
    public void sdkInitWithNoSimAnswersNoOperatorInsteadOfWaitingForever() throws Exception {
        // The reference and the latch hand the answer from the init thread to the test thread.
        // Because countDown follows set, the stored value is visible once await returns true.
        final AtomicReference<OxRequestResult> answer = new AtomicReference<>();
        final CountDownLatch answered = new CountDownLatch(1);
        Thread init = new Thread(new InitThread(new OxRequestParam("init_sdk",
                "{\"app_id\":\"300011\",\"app_secret\":\"secret\"}"), new OxNotifier() {
            @Override
            public void onActionResult(OxRequestResult result) {
                answer.set(result);
                answered.countDown();
            }
        }));
        // As a daemon, the thread cannot keep the JVM alive if init hangs.
        init.setDaemon(true);
        init.start();

        // await gives false after 30 seconds with no answer, so a hang fails with this message
        // instead of blocking the run.
        assertTrue("the SDK init never answered", answered.await(30, TimeUnit.SECONDS));
        assertEquals("45003", new JSONObject(answer.get().getStrData()).getString("code"));
    }
}
