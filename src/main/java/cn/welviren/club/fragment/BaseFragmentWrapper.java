/*
 * Keeps the attached host as an Activity, derives a network request tag from the simple class
 * name, and registers for network-state callbacks on attach. On destroy it cancels every GzOkgo
 * request under that tag and unregisters. Subclasses can override onNetState, which does nothing
 * here, and can use the resource helpers.
 */
package cn.welviren.club.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.welviren.club.async.NetStateBroadcast;
import cn.welviren.club.callback.INetstateListener;
import cn.welviren.club.utils.GzOkgo;

public class BaseFragmentWrapper extends Fragment implements INetstateListener {

    public Activity context;
    private String requestTag;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.context = (Activity) context;

        // Two fragments of the same class get the same tag, so destroying one cancels the requests
        // of both.
        requestTag = getClass().getSimpleName();
        NetStateBroadcast.setNetStateListener(this);
    }

    /**
     * 取消当前的TAG ， 也就是取消当前类所有的网络请求
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GzOkgo.instance().cancelWithTag(requestTag);
        NetStateBroadcast.removeNetStateListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onNetState(boolean netstate) {
    }

    public int resColor(int res) {
        // Returns 0 before onAttach, while context is still null.
        return context == null ? 0 : context.getResources().getColor(res);
    }

    public String resString(int res) {
        return context.getResources().getString(res);
    }


}
