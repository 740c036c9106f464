package cn.welviren.club.ui.login;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.welviren.club.R;
import cn.welviren.club.ui.login.fp.UserForgetPwdActivity;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 on the stand-in server: resetting a forgotten password, and the screen's own checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static ClubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clear() {
        server.clearRequests();
    }

    /** Job 5: phone, code and a new password reach the reset path. */
    @Test
    public void resetPostsPhoneCodeAndPassword() {
        UserForgetPwdActivity act = Robolectric.buildActivity(UserForgetPwdActivity.class).setup().get();
        ((EditText) act.findViewById(R.id.ac_login_et_phone)).setText("13800000000");
        ((EditText) act.findViewById(R.id.ac_login_et_verifycode)).setText("1234");
        ((EditText) act.findViewById(R.id.ac_login_et_pwd)).setText("abc12345");
        act.findViewById(R.id.aur_reg_btn_change_pwd).performClick();
        settle(act, 1000);
        ClubApiServer.Request sent = server.last("/login/forgetPassword");
        assertNotNull(sent);
        assertEquals("13800000000", sent.param("phone"));
        assertEquals("1234", sent.param("code"));
    }

    /** A password shorter than six characters or an empty code sends nothing. */
    @Test
    public void shortPasswordOrMissingCodeSendsNothing() {
        UserForgetPwdActivity act = Robolectric.buildActivity(UserForgetPwdActivity.class).setup().get();
        ((EditText) act.findViewById(R.id.ac_login_et_phone)).setText("13800000000");
        ((EditText) act.findViewById(R.id.ac_login_et_pwd)).setText("abc12345");
        act.findViewById(R.id.aur_reg_btn_change_pwd).performClick();
        ((EditText) act.findViewById(R.id.ac_login_et_verifycode)).setText("1234");
        ((EditText) act.findViewById(R.id.ac_login_et_pwd)).setText("abc");
        act.findViewById(R.id.aur_reg_btn_change_pwd).performClick();
        settle(act, 500);
        assertNull(server.last("/login/forgetPassword"));
    }

    private static void settle(Activity act, long ms) {
        for (long t = 0; t <= ms; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
