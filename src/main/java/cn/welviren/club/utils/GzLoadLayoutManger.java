/*
 * Places a GzLoadingFragment, built for a given loading state, into the view
 * R.id.layout_root_view_netstate of a fragment's child fragment manager or an activity's support
 * fragment manager, then forwards state, tip text and reload listener to it. The static attach
 * methods keep the latest manager and compare its fragment manager with the host's: a match
 * rebinds that same object, otherwise a new manager is built. Each bind removes the fragment
 * placed earlier if the manager still lists it, adds a fresh one and commits allowing state loss.
 * The public setters and remove do nothing until both a manager and a fragment are set.
 */
package cn.welviren.club.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import cn.welviren.club.R;
import cn.welviren.club.callback.IGzReloadingListener;
import cn.welviren.club.fragment.GzLoadingFragment;

/**
 * 无网络全局管理类
 */

public class GzLoadLayoutManger {

    private static final String TAG = "GzLoadLayoutManger";
    /**
     * The fragment this manager added last; replaced on every bind and the target of setState,
     * setTip, setReloadingListener and remove.
     */
    private GzLoadingFragment fragment;
    /**
     * The host's fragment manager; the static attach methods compare it by identity to choose
     * between rebinding and building a new manager.
     */
    private FragmentManager fragmentManager;
    /**
     * The instance of the most recent host. A later attach from the same host rebinds it; another
     * host gets an instance of its own, so each screen's kept manager controls its own loading
     * fragment.
     */
    private static GzLoadLayoutManger layoutManger;

    //fragment 级别绑定
    public static GzLoadLayoutManger attach(Fragment mFragment, int Loading_State) {

        // The first call from a host builds its instance, and its constructor already binds the
        // host. Later calls from the same host only rebind, so one call never binds twice.
        if (layoutManger == null || layoutManger.fragmentManager != mFragment.getChildFragmentManager()) {
            layoutManger = new GzLoadLayoutManger(mFragment, Loading_State);
        } else
            layoutManger.attach(mFragment.getChildFragmentManager(), R.id.layout_root_view_netstate, Loading_State);
        return layoutManger;
    }

    //Activity 级别绑定
    public static GzLoadLayoutManger attach(AppCompatActivity appCompatActivity, int Loading_State) {

        // Same rule as the fragment overload, compared against the activity's support fragment
        // manager.
        if (layoutManger == null || layoutManger.fragmentManager != appCompatActivity.getSupportFragmentManager()) {
            layoutManger = new GzLoadLayoutManger(appCompatActivity, Loading_State);
        } else
            layoutManger.attach(appCompatActivity.getSupportFragmentManager(), R.id.layout_root_view_netstate, Loading_State);
        return layoutManger;
    }

    private void attach(FragmentManager fm, int viewId, int Loading_State) {
        this.fragmentManager = fm;
        // isHave must run before fragment is replaced, because it searches the manager for the old
        // fragment; run afterward it would look for the new one, which is not added yet.
        boolean had = isHave();
        GzLoadingFragment old = fragment;
        fragment = GzLoadingFragment.instance(Loading_State);
        // Covers a null manager or a null result from GzLoadingFragment.instance; then no
        // transaction is started.
        if (!notNull()) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The previous fragment is removed only when the manager still lists it, so a first bind,
        // or one after remove(), just adds.
        if (had)
            transaction.remove(old);
        transaction.add(viewId, fragment);
        // commitAllowingStateLoss lets the transaction go through even after the host has saved
        // its state, where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public GzLoadLayoutManger(Fragment mFragment, int Loading_State) {
        attach(mFragment.getChildFragmentManager(), R.id.layout_root_view_netstate, Loading_State);
    }

    public GzLoadLayoutManger(AppCompatActivity activity, int Loading_State) {
        attach(activity.getSupportFragmentManager(), R.id.layout_root_view_netstate, Loading_State);
    }


    /**
     * Reports whether the current fragment is among the manager's fragments, matched by identity;
     * false when either field is null or the list is empty.
     */
    private boolean isHave() {
        if (!notNull()) return false;
        List<Fragment> fList = fragmentManager.getFragments();
        if (fList == null || fList.isEmpty()) {
            return false;
        }

        for (Fragment f : fList) {
            if (f == fragment) {
                return true;
            }
        }
        return false;
    }

    private boolean notNull() {
        return fragmentManager != null && fragment != null;
    }

    //============================对外暴露方法===================

    public void remove() {
        // The reference is kept after removal, so a later setState or setTip still reaches the
        // detached fragment, and the next bind simply adds a new one.
        if (!notNull()) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    public void setReloadingListener(IGzReloadingListener listener) {
        if (!notNull()) return;
        fragment.setGzReloadingListener(listener);
    }

    // 设置状态
    public void setState(int state) {
        if (!notNull()) return;
        fragment.setStatus(state);
    }

    //设置提示内容
    public void setTip(String tip) {
        if (!notNull()) return;
        fragment.setFmTip(tip);
    }
    
}
