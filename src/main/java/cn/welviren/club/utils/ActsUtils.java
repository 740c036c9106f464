/*
 * Holds a lazily created singleton that records open activities in a CopyOnWriteArrayList and
 * finishes chosen groups of them after flows such as checkout, band pairing or sharing. init must
 * run before instance(), which otherwise returns null. Every iterator over the list reads a
 * snapshot, so the loops below can remove entries while they walk without failing. Activities
 * register through attachAct2List, and each exit method both finishes matching live activities and
 * drops them from the list.
 */
package cn.welviren.club.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.welviren.club.ui.buy.OrderPayCompleteActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.my.band.bind.BandTypeDescActivity;
import cn.welviren.club.ui.my.band.bind.BandTypeSelectActivity;
import cn.welviren.club.ui.overlord.give.InviteUserExerciseActivity;
import cn.welviren.club.ui.settings.GzSettingsActivity;
import cn.welviren.club.ui.share.GzSharePicWithPreviewActivity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActsUtils {

    private static final String TAG = "ActsUtils";

    /**
     * Set only by init. Until then instance() returns null.
     */
    private static ActsUtils actsUtils;
    private CopyOnWriteArrayList<Activity> activities = new CopyOnWriteArrayList<>();

    public static void init() {
        if (actsUtils == null) {
            synchronized (ActsUtils.class) {
                if (actsUtils == null) {
                    actsUtils = new ActsUtils();
                }
            }
        }
    }

    public static ActsUtils instance() {
        return actsUtils;
    }

    /**
     * An activity is added only when no live entry of its exact class is listed, so each class has
     * at most one live entry. An entry that is finishing or destroyed does not block a new one.
     */
    public void attachAct2List(Activity act) {
        boolean actExist = isActivityExist(act.getClass());
        GzLog.d(TAG, "attachAct2List: 在加入list时判断此activity是否在list中\n" + actExist + "   class=" + act);
        if (!actExist) {
            activities.add(act);
        }
    }

    /**
     * Returns the live list itself, not a copy, so changes a caller makes alter the registry.
     */
    public CopyOnWriteArrayList<Activity> list() {
        return activities;
    }

    /**
     * Matches entries with equals and removes them inside the loop. This works because the loop
     * reads a snapshot. If anything throws, the catch block tries the removal once more, guarded
     * by a class-level liveness check.
     */
    public void removeAct4List(Activity act) {
        try {
            for (Activity item : activities) {
                GzLog.d(TAG, "removeAct4List: 移除\n" +
                        "hash=" + item.hashCode() +
                        "\n是否相同 -> " + item.equals(act) +
                        "\nclass=" + item
                );
                if (item.equals(act)) {
                    activities.remove(act);
                }
            }
        } catch (Exception e) {
            GzLog.e(TAG, "移除 activities list 异常 -> " + e.getMessage());
            if (isActivityExist(act.getClass())) {
                activities.remove(act);
            }
        }
    }

    /**
     * Only live OrderCheckoutActivity and OrderPayCompleteActivity entries are removed and
     * finished. Entries of those classes that are already finishing stay in the list.
     */
    public void afterCompletedCheckoutTitleBack() {
        for (Activity activity : activities) {
            GzLog.d(TAG, "exitActAfterPay: 在支付后结束activity\n" + activity);
            if (activity != null) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (activity instanceof OrderCheckoutActivity) {
                        activities.remove(activity);
                        activity.finish();
                    }
                    if (activity instanceof OrderPayCompleteActivity) {
                        activities.remove(activity);
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Does the same for live BandTypeDescActivity and BandTypeSelectActivity entries.
     */
    public void exitActAfterConnectBand() {
        for (Activity activity : activities) {
            GzLog.d(TAG, "exitActAfterPay: 在连接成功手环后 结束activity\n" + activity);
            if (activity != null) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (activity instanceof BandTypeDescActivity) {
                        activities.remove(activity);
                        activity.finish();
                    }
                    if (activity instanceof BandTypeSelectActivity) {
                        activities.remove(activity);
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Does the same for live GzSharePicWithPreviewActivity and InviteUserExerciseActivity entries.
     */
    public void exitActAfterInviteUserExercise() {
        for (Activity activity : activities) {
            if (activity != null) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (activity instanceof GzSharePicWithPreviewActivity) {
                        activities.remove(activity);
                        activity.finish();
                    }
                    if (activity instanceof InviteUserExerciseActivity) {
                        activities.remove(activity);
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Finishes every live activity, then clears the whole list, including entries that were
     * already finishing.
     */
    public void exitActList() {
        if (!activities.isEmpty()) {
            for (Activity activity : activities) {
                if (activity != null) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }
            }
        }
        activities.clear();
    }

    /**
     * Does the same as exitActList, except that GzSettingsActivity is not finished. It is still
     * cleared from the list.
     */
    public void exitSettingActList() {
        if (!activities.isEmpty()) {
            for (Activity activity : activities) {
                if (activity != null) {
                    if (!activity.isFinishing() && !activity.isDestroyed() && !(activity instanceof GzSettingsActivity)) {
                        activity.finish();
                    }
                }
            }
        }
        activities.clear();
    }

    /**
     * The walk runs from the oldest entry and removes each one, including the MainActivity it
     * stops on, without finishing any. For the list [Main, Checkout, Pay], only Main is removed
     * and the loop stops; Checkout and Pay stay in the list.
     */
    public void exitWhenOrderCheckoutCompletedBackHome(Context context) {
        boolean mainInStack = false;
        // drop activities from the stack until a live MainActivity is found
        Iterator<Activity> act = activities.iterator();
        while (act.hasNext()) {
            Activity act4Exit = act.next();
            activities.remove(act4Exit);
            if (act4Exit != null) {
                if (!act4Exit.isFinishing() && !act4Exit.isDestroyed()) {
                    if (act4Exit instanceof MainActivity) {
                        mainInStack = true;
                        break;
                    }
                }
            }
        }
        // CLEAR_TOP makes Android finish the activities above an existing MainActivity in the
        // task.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With SINGLE_TOP added, the surviving MainActivity gets the intent through onNewIntent
        // instead of being recreated. Without a live MainActivity found, a plain CLEAR_TOP start
        // is used.
        if (mainInStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Adds the fragment to the container and commits, which schedules the transaction rather than
     * running it at once. Repeated calls stack more fragments in the same container, because add
     * is used rather than replace.
     */
    public void fragment2Activity(FragmentManager fm, Fragment fg, int containerId) {
        if (fg == null) {
            throw new NullPointerException("Fragment is null!");
        }
        FragmentTransaction tf = fm.beginTransaction();
        tf.add(containerId, fg);
        tf.commit();
    }

    /**
     * The class test uses equals on Class, so a subclass instance does not count. The last listed
     * instance of the class decides the result: true only if that instance is neither finishing
     * nor destroyed.
     */
    public boolean isActivityExist(Class<? extends Activity> activity) {
        Activity isExist = null;
        for (Activity act : activities) {
            GzLog.d(TAG, "遍历任务栈 -> " + act.getClass().toString() + "\n任务栈hash -> " + activities.hashCode() + "  " + actsUtils.hashCode());
            if (activity.equals(act.getClass())) {
                isExist = act;
            }
        }
        boolean exist = false;
        if (isExist != null && !isExist.isFinishing() && !isExist.isDestroyed()) {
            for (Activity ac : activities) {
                if (isExist.equals(ac)) {
                    exist = true;
                }
            }
        }
        return exist;
    }

}
