package cn.welviren.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: a club API stand-in of their own, a signed-in member, the app's click
 * guards opened, the main looper run with the screen laid out, view searches, and screens started as
 * the app asks for them.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** A rule (as @ClassRule or @Rule) that starts a stand-in server, the JVM's HTTP traffic pointed at it, hands it to {@code use}, and stops it after. */
    public static TestRule serverRule(Consumer<ClubApiServer> use) {
        return new ExternalResource() {
            private ClubApiServer server;

            @Override
            protected void before() throws Throwable {
                server = ClubApiServer.startDefault(0).useAsProxy();
                use.accept(server);
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    /** A {@link #serverRule} that also opens the click guards before each test and, after it, runs out what the screens still posted before the server stops. */
    public static TestRule screenRule(Consumer<ClubApiServer> use) {
        return RuleChain.outerRule(serverRule(use)).around(new ExternalResource() {
            @Override
            protected void before() {
                openClickGuards();
            }

            @Override
            protected void after() {
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
    }

    /** Forgets the server's requests and signs member U001 of store S001 in, the privacy agreement taken. */
    public static void signIn(ClubApiServer server) {
        server.clearRequests();
        GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", true);
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        GzSpUtil.instance().putString("sunpig_sp_user_id", "U001");
        GzSpUtil.instance().putString("sunpig_sp_user_store_id", "S001");
    }

    /** Opens the app's click guards as for a user's unhurried tap: ButterKnife's one click a looper turn (a turn lost in Robolectric's reset must not close it) and SysUtils' 800 ms. */
    public static void openClickGuards() {
        try {
            java.lang.reflect.Field once = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            once.setAccessible(true);
            once.setBoolean(null, true);
            java.lang.reflect.Field last = cn.welviren.club.utils.SysUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view, the click guards opened first. */
    public static void tap(View v) {
        openClickGuards();
        assertNotNull(v);
        v.performClick();
    }

    /** Waits out the app's double-tap guard (SysUtils.isFastDoubleClick drops a second tap within 800 ms). */
    public static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException ignored) {
        }
    }

    /** Lets the network answer (the calls in flight end) and the main looper run, in steps of 100 ms. */
    public static void settle(long ms) {
        settle((View) null, ms);
    }

    public static void settle(Activity act, long ms) {
        settle(act.getWindow().getDecorView(), ms);
    }

    /** Lets the network answer and the main looper run, the screen of {@code in} laid out as on a 720x1440 screen at each step. */
    public static void settle(View in, long ms) {
        View d = in == null ? null : in.getRootView();
        okhttp3.Dispatcher net = com.lzy.okgo.OkGo.getInstance().client().dispatcher();
        long waited = 0;
        for (long t = 0; t <= ms; t += 100) {
            try {
                Thread.sleep(20); // the network thread answers; on a busy machine, up to 5 s more while calls run
                for (; waited < 5000 && net.runningCallsCount() + net.queuedCallsCount() > 0; waited += 10) Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (d == null) continue;
            d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 720, 1440);
        }
    }

    /** Runs the main looper, its clock still, until done or 10 s (wall clock) have passed. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper 50 ms at a step, the clock moving, until done (150 steps at most), and fails if it is not. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The list row (the RecyclerView's child) that holds this view. */
    public static View rowOf(View v) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView))
            v = (View) v.getParent();
        return v;
    }

    /** Opens the main screen and taps a tab ({@code R.id.am_btm_btn_*}). */
    public static MainActivity tab(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main, 500);
        tap(main.findViewById(id));
        settle(main, 1500);
        return main;
    }

    /** Signs member U001 in, opens the main screen and taps the club tab, until both club answers are bound (the in-club count shows). */
    public static MainActivity clubTab(ClubApiServer server) {
        signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(cn.welviren.club.R.id.am_btm_btn_jianshen_club).performClick();
        TextView inClub = main.findViewById(cn.welviren.club.R.id.layout_fm_club_tv_person_count);
        waitFor(() -> inClub.length() > 0);
        return main;
    }

    /** Taps a view of a screen and starts the screen it asks for. */
    public static Activity open(Activity from, int id) {
        tap(from.findViewById(id));
        return start(from);
    }

    /** Starts the screen that a screen asked for last. */
    public static Activity start(Activity from) {
        settle(from, 100);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        try {
            // a link (the IM kit's rong:// ones) goes to the screen the manifest gives it
            String name = next.getComponent() != null ? next.getComponent().getClassName() : from.getPackageManager().resolveActivity(next, 0).activityInfo.name;
            Activity act = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            settle(act, 1500);
            return act;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view showing exactly this text. */
    public static TextView find(View v, String text) {
        return first(v, t -> t instanceof TextView && text.equals(((TextView) t).getText().toString()), TextView.class);
    }

    /** The first shown view whose text holds this text. */
    public static TextView findContaining(View v, String text) {
        return first(v, t -> t instanceof TextView && ((TextView) t).getText().toString().contains(text) && t.isShown(), TextView.class);
    }

    public static TextView findContaining(Activity act, String text) {
        return findContaining(act.getWindow().getDecorView(), text);
    }

    public static EditText findEdit(View v) {
        return first(v, t -> t instanceof EditText, EditText.class);
    }

    private static <T extends View> T first(View v, java.util.function.Predicate<View> match, Class<T> type) {
        if (match.test(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = first(g.getChildAt(i), match, type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
