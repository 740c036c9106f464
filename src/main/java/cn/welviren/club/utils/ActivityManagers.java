/*
 * Keeps a static, ordered list of weakly held activities, so the app can find the most recently
 * added one or finish every screen except MainActivity. Entries are WeakReference objects, and
 * WeakReference compares by identity. A caller must pass removeActivity the same reference
 * instance it gave addActivity.
 */
package cn.welviren.club.utils;

import android.app.Activity;

import cn.welviren.club.ui.home.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityManagers {

    private static ArrayList<WeakReference<Activity>> actList = new ArrayList<>();

    private ActivityManagers() {

    }

    public static void addActivity(WeakReference<Activity> activity) {
        if (actList != null) {
            if (!actList.contains(activity))
                actList.add(activity);
        }
    }

    public static boolean removeActivity(WeakReference<Activity> activity) {
        if (actList != null) {
            if (actList.contains(activity))
                return actList.remove(activity);
            else
                return false;
        }
        return false;
    }

    /**
     * Returns the last added reference, or null when the list is empty. The activity it points to
     * may already have been collected.
     */
    public static WeakReference<Activity> getTop() {
        WeakReference<Activity> act = null;
        if (actList != null && actList.size() > 0) {
            act = actList.get(actList.size() - 1);
        }
        return act;
    }

    public static void exitWhenOrderCheckoutCompletedBackHome() {
        if (actList != null && actList.size() > 0) {
            // Entries cleared by garbage collection and MainActivity are skipped. Finished
            // activities are not removed from the list.
            for (WeakReference<Activity> wa : actList) {
                Activity ct = wa.get();
                if (ct == null || ct instanceof MainActivity)
                    continue;
                ct.finish();
            }
        }
    }

}
