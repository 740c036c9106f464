/*
 * Checks the fallback of OneKeyOxSdkAdapter when one-key sign-in is refused. The adapter is
 * fetched for a plain activity and asked to log in from it. Robolectric records the started
 * intent, which must target LoginActivity with login flag 1.
 */
package cn.welviren.club.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.welviren.club.ui.login.signin.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With the carriers' one-key sign-in refusing, "go to sign-in" opens the code and password
 * sign-in, which returns to the caller afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneKeyOxSdkAdapterTest {

    @Test
    public void refusedOneKeyGoesToCodeAndPasswordSignIn() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(from).loginAccount(from);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from a stored 0.
        assertEquals(1, next.getIntExtra("sunpig_login_flag", -1));
    }
}
