package cn.welviren.club;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Assume;
import server.ClubApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host for the README's start command: opens the app from its launcher as a user does (the
 * application from the manifest, then the launcher activity), agrees to the privacy dialog, and
 * for each screen or dialog it passes prints the visible text and saves a PNG into target/screens/.
 * Runs only with -Dapp.run=true.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppRun {
    private final File dir = new File("target/screens");
    private final Set<String> seen = new HashSet<>();
    private int n;

    @Test
    public void run() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("app.run"));
        ClubApiServer.startDefault(0).useAsProxy(); // the club API stand-in (stubs/server)
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity act = start(launch);
        int onPage = 0; // ticks on a page past the launcher: the run ends once it has settled
        for (int tick = 0; tick < 240 && onPage < 12; tick++) {
            if (!act.getComponentName().equals(launch.getComponent())) onPage++;
            shot(act.getClass().getSimpleName(), act.getWindow().getDecorView());
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                shot(act.getClass().getSimpleName() + "-dialog", d.getWindow().getDecorView());
                View agree = d.findViewById(R.id.layout_dialog_privacy_agreement_update_btn_agree);
                if (agree != null) agree.performClick(); // the user agrees
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent top = shadowOf(app).getNextStartedActivity(); // Robolectric hands back the latest (on top) first
            if (top != null) { act = start(top); onPage = 0; }
            while (shadowOf(app).getNextStartedActivity() != null) ; // the ones below it
        }
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Prints and saves a screen once for each new text it shows. */
    private void shot(String name, View root) throws Exception {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        if (root.getWidth() == 0 || !seen.add(name + text)) return;
        System.out.println("== screen " + (++n) + ": " + name + "\n" + text);
        Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", n, name)))) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("  ").append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
