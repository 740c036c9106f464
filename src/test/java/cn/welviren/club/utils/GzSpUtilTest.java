/*
 * Covers how GzSpUtil stores the signed-in user's state. Each test starts from cleared storage on
 * the test Application. Fixtures are JSON parsed by Gson into UserLoginBean or MainUserInfoBean
 * and passed to a storing method, then the getters are read back. The two paths map fields
 * differently: after sign-in the state comes from userStateType and the home state from
 * userStatus. The main user info takes the state from userStatus and the home state from statusId.
 */
package cn.welviren.club.utils;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.bean.UserLoginBean;

import static org.junit.Assert.assertEquals;

/**
 * The signed-in user's state, which the splash, the main tabs and the log-in gates read as an int
 * (-1: not signed in, 1: member, 2: registered user).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GzSpUtilTest {

    private final Gson gson = new Gson();
    private GzSpUtil sp;

    @Before
    public void setUp() {
        sp = GzSpUtil.instance();
        sp.init(RuntimeEnvironment.getApplication());
        // sp is a shared instance, so clearing makes each test start without values left by
        // earlier ones.
        sp.clear();
    }

    @Test
    public void userStateIsMinusOneUntilSignIn() {
        assertEquals(-1, sp.userState());
    }

    @Test
    public void signInStoresTheStarTypeAsStateAndTheStatusAsHomeState() {
        // userStatus is a string here and userStateType a number; the state read back is 1 and the
        // home state "2".
        UserLoginBean login = gson.fromJson("{\"status\":0,\"userId\":\"u1\",\"userStatus\":\"2\","
                + "\"userStateType\":1,\"storeId\":\"s9\",\"storeName\":\"中关村店\"}", UserLoginBean.class);
        sp.localDataAfterSignin(login);

        assertEquals(1, sp.userState());
        assertEquals("2", sp.userHomeState());
        assertEquals("u1", sp.userId());
        assertEquals("s9", sp.storeId());
    }

    @Test
    public void mainUserInfoStoresTheIntStatusNotTheStatusId() {
        // Here userStatus is the number 2 and statusId the string "7"; the state becomes 2 and the
        // home state "7".
        MainUserInfoBean info = gson.fromJson("{\"status\":0,\"userStatus\":2,\"statusId\":\"7\","
                + "\"storeId\":\"s2\",\"nickName\":\"阿飞\"}", MainUserInfoBean.class);
        sp.localMainUserInfo(info);

        assertEquals(2, sp.userState());
        assertEquals("7", sp.userHomeState());
        assertEquals("阿飞", sp.nickName());
    }

    @Test
    public void resetSignsTheUserOut() {
        // Only the state type and store are set, which is enough to show that reset undoes them.
        sp.localDataAfterSignin(gson.fromJson("{\"userStateType\":1,\"storeId\":\"s9\"}", UserLoginBean.class));
        sp.reset();

        assertEquals(-1, sp.userState());
        assertEquals("", sp.storeId());
        // After reset, isMainActivity reads the string "-1" while the store id reads empty.
        assertEquals("-1", sp.isMainActivity());
    }
}
