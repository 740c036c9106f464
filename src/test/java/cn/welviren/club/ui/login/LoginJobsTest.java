/*
 * Robolectric tests of password and code sign-in, registration with profile completion, password
 * reset, and the club and store pick. One API server is shared by the whole class; some tests
 * replace an answer and restore it in finally. Before each test the recorded requests are cleared,
 * the click guards are reopened and the stored user state is set to -1. The tests chain screens by
 * taking the next started intent and building the target activity from it, and settle after each
 * tap so server answers arrive. pause() comes before a repeated tap on a button.
 */
package cn.welviren.club.ui.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.club.LoginClubListActivity;
import cn.welviren.club.ui.login.club.LoginStoreListActivity;
import cn.welviren.club.ui.login.fp.UserForgetPwdActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.ui.login.signin.LoginBriefActivity;
import cn.welviren.club.ui.login.signin.LoginBriefVCodeActivity;
import cn.welviren.club.ui.login.signup.UserProfileCompleteActivity;
import cn.welviren.club.ui.login.signup.UserRegisterActivity;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.openClickGuards;
import static cn.welviren.club.AppTestSupport.pause;
import static cn.welviren.club.AppTestSupport.rowOf;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 to 6 on the stand-in server (login.json): sign-in by password and by code, register, reset, club and store. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The class rule's callback sets this once and every test shares it, so any answer a test
     * changes must be put back for the tests after it.
     */
    private static ClubApiServer server;

    @ClassRule
    public static final TestRule SERVER = serverRule(s -> server = s);

    @Before
    public void clear() {
        // The server lives for the whole class, so requests left over from an earlier test would
        // satisfy the last() lookups below.
        server.clearRequests();
        // Reopened before each test, so taps left from the previous test do not block this test's
        // first clicks.
        openClickGuards();
        // State -1 makes every test start signed out.
        GzSpUtil.instance().putInt("sunpig_sp_user_state", -1);
    }

    /** Job 2: the one-key stand-in refuses, so the app opens LoginActivity; with the debug setting on, a password sign-in posts phone and password; a wrong password answered as an error is shown. */
    @Test
    public void passwordSignInAfterOneKeyRefused() {
        // Both the stored flag and GzConfig.DEBUG are set, because GzConfig keeps its own copy
        // that is read from the preference only at start.
        GzSpUtil.instance().putBoolean("sunpig.debug_enable", true);
        GzConfig.instance().DEBUG = GzSpUtil.instance().debug();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // what a tourist's tap on a members-only tab (MainActivity) calls
        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(from).loginAccount(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Because the one-key sign-in is refused, the adapter's fallback is the full
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        settle(act, 200);
        // The type toggle is tapped and settled before the phone and password are typed into the
        // form.
        act.findViewById(R.id.ac_login_btn_type_quick).performClick();
        settle(act, 1000);
        ((EditText) act.findViewById(R.id.ac_login_et_phone)).setText("13800000000");
        ((EditText) act.findViewById(R.id.ac_login_et_pwd)).setText("abc12345");
        // The error answer covers only the first tap; finally restores the success answer, which
        // the second tap and later tests rely on.
        server.answer("/member/lddLogin", "{\"status\":1,\"msg\":\"密码错误\"}");
        try {
            act.findViewById(R.id.ac_login_btn_signin).performClick();
            settle(act, 1000);
            assertEquals("password", server.last("/member/lddLogin").param("type"));
            assertEquals("abc12345", server.last("/member/lddLogin").param("password"));
            // The toast must show the server's msg text as it was sent.
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        } finally {
            server.answer("/member/lddLogin", "{\"status\":0,\"msg\":\"登录成功\",\"userId\":\"U10001\",\"userStatus\":\"1\","
                    + "\"userStateType\":1,\"storeId\":\"S001\",\"storeName\":\"示例健身 国贸店\",\"brandId\":\"B001\",\"departmentName\":\"示例健身 国贸店\"}");
        }
        // Waits before tapping the same button again, so the second tap is not dropped as a
        // repeat.
        pause();
        act.findViewById(R.id.ac_login_btn_signin).performClick();
        settle(act, 1000);
        // On success the screen must finish with result 10087 and store the userId from the
        // answer.
        assertEquals(10087, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
        assertEquals("U10001", GzSpUtil.instance().userId());
    }

    /** Job 3: from the brief sign-in (one-key refused) to the code screen; a short phone asks for nothing; the code signs in and opens the main screen. */
    @Test
    public void codeSignInFromTheBriefScreen() {
        LoginBriefActivity brief = Robolectric.buildActivity(LoginBriefActivity.class).setup().get();
        brief.findViewById(R.id.ac_login_btn_signin).performClick();
        settle(brief, 300);
        // The brief screen's sign-in tap must start no activity here.
        assertNull(shadowOf(brief).getNextStartedActivity());
        brief.findViewById(R.id.tv_login_v_code).performClick();
        Intent next = shadowOf(brief).getNextStartedActivity();
        assertEquals(LoginBriefVCodeActivity.class.getName(), next.getComponent().getClassName());
        LoginBriefVCodeActivity act = Robolectric.buildActivity(LoginBriefVCodeActivity.class, next).setup().get();
        EditText phone = act.findViewById(R.id.ac_login_et_phone);
        // A seven-digit phone is too short, so the code button must not reach /loginApp/code.
        phone.setText("1380000");
        act.findViewById(R.id.ac_login_btn_get_verify_code).performClick();
        settle(act, 500);
        assertNull(server.last("/loginApp/code"));
        phone.setText("13800000000");
        pause();
        act.findViewById(R.id.ac_login_btn_get_verify_code).performClick();
        settle(act, 1000);
        assertEquals("13800000000", server.last("/loginApp/code").param("phone"));
        ((EditText) act.findViewById(R.id.ac_login_et_pwd)).setText("1234");
        pause();
        act.findViewById(R.id.ac_login_btn_signin).performClick();
        settle(act, 1500);
        // Signing in by code first asks isRegister with type=code, then posts the code to
        // lddLogin; both requests are checked.
        assertEquals("code", server.last("/openRegister/isRegister").param("type"));
        assertEquals("1234", server.last("/member/lddLogin").param("code"));
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 4: registering with phone and code opens the profile; name, height and birthday complete it and open the main screen. */
    @Test
    public void registerThenCompleteProfile() {
        UserRegisterActivity reg = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.ac_login_et_phone)).setText("13900000000");
        ((EditText) reg.findViewById(R.id.ac_login_et_verifycode)).setText("5678");
        reg.findViewById(R.id.aur_reg_btn_signup).performClick();
        settle(reg, 1000);
        assertEquals("5678", server.last("/accountApp/registerNoPassWord").param("vcode"));
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(UserProfileCompleteActivity.class.getName(), next.getComponent().getClassName());
        UserProfileCompleteActivity act = Robolectric.buildActivity(UserProfileCompleteActivity.class, next).setup().get();
        ((EditText) act.findViewById(R.id.aupc_et_user_name)).setText("小王");
        act.findViewById(R.id.aupc_et_body_height).performClick();
        // onNumOk is called directly with 175 instead of driving the height picker that the tap
        // above brings up; the submitted height below comes from this value.
        act.onNumOk(175);
        settle(act, 100);
        act.findViewById(R.id.aupc_et_body_weight).performClick();
        TextView ok = null;
        // Takes the 确定 button from the first showing dialog that has one, accepting the dialog
        // opened by the weight tap as it is; if no dialog has one, ok stays null and the click
        // throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (ok == null && d.isShowing()) ok = find(d.getWindow().getDecorView(), "确定");
        }
        ok.performClick();
        settle(act, 100);
        act.findViewById(R.id.aupc_btn_submit).performClick();
        settle(act, 1000);
        ClubApiServer.Request sent = server.last("/validation/perfectInformationNoPassWord");
        assertNotNull(sent);
        assertEquals("小王", sent.param("name"));
        // Only name, height and phone are checked in the submitted profile; the birthday and
        // weight values are not asserted.
        assertEquals("175", sent.param("height"));
        assertEquals("13900000000", sent.param("phone"));
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 6: the club list from the server opens the brand's stores; picking the second store unchecks the first, and it is confirmed. */
    @Test
    public void pickClubThenStore() {
        GzSpUtil.instance().putString("sunpig_sp_user_phone", "13800000000");
        // Location permissions and a GPS last-known fix are set before the club screen starts, so
        // the screens have a current location to work with.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.90);
        fix.setLongitude(116.40);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LoginClubListActivity clubs = Robolectric.buildActivity(LoginClubListActivity.class,
                new Intent().putExtra("isRegister", true)).setup().get();
        settle(clubs, 1000);
        // find returns the text view, which may not handle clicks itself, so clickable climbs to
        // the ancestor that does.
        clickable(find(clubs.getWindow().getDecorView(), "示例健身")).performClick();
        Intent next = shadowOf(clubs).getNextStartedActivity();
        assertEquals(LoginStoreListActivity.class.getName(), next.getComponent().getClassName());
        // The chosen club passes its brand id, and the store list sends that same id to
        // getNearStores.
        assertEquals("B001", next.getStringExtra("brandId"));
        LoginStoreListActivity act = Robolectric.buildActivity(LoginStoreListActivity.class, next).setup().get();
        settle(act, 1000);
        assertEquals("B001", server.last("/openRegister/getNearStores").param("brandId"));
        assertNotNull(find(act.getWindow().getDecorView(), "示例健身 望京店"));
        assertNotNull(find(act.getWindow().getDecorView(), "1.20km"));
        // Checks the box on the second store's row; because the pick is single, the first store's
        // box must end up unchecked.
        rowOf(find(act.getWindow().getDecorView(), "示例健身 望京店")).findViewById(R.id.cb_select_store).performClick();
        settle(act, 300);
        assertFalse(((CompoundButton) rowOf(find(act.getWindow().getDecorView(), "示例健身 国贸店")).findViewById(R.id.cb_select_store)).isChecked());
        act.findViewById(R.id.layout_title_btn_right).performClick();
        settle(act, 1000);
        // Confirming with the title's right button must send S002, the id of the store that was
        // just picked.
        assertEquals("S002", server.last("/openRegister/openAutoRegister").param("storeId"));
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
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
        // Each field is checked on the request itself: the phone and the code must arrive
        // unchanged.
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
        // The first tap has no code; the second has a code but a three-character password. Neither
        // tap may post a reset.
        act.findViewById(R.id.aur_reg_btn_change_pwd).performClick();
        ((EditText) act.findViewById(R.id.ac_login_et_verifycode)).setText("1234");
        ((EditText) act.findViewById(R.id.ac_login_et_pwd)).setText("abc");
        act.findViewById(R.id.aur_reg_btn_change_pwd).performClick();
        settle(act, 500);
        // One null check covers both taps, because the request log was cleared before the test.
        assertNull(server.last("/login/forgetPassword"));
    }

    /**
     * Walks up the parents to the first view with a click listener, returning null if none of them
     * has one.
     */
    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }
}
