/*
 * Base activity that fixes the order of setup and teardown for its subclasses. onCreate applies
 * font sizing, inflates the subclass layout and registers the activity with ActivityManagers
 * through a weak reference. It then runs preInit, registers for network-state callbacks and runs
 * init. onDestroy removes both registrations, and onStop calls the destroy hook once the activity
 * is finishing. Permission results are reduced to a single all-granted flag and sent to one
 * optional listener.
 */
package cn.welviren.club.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import cn.welviren.club.async.NetStateBroadcast;
import cn.welviren.club.callback.INetstateListener;
import cn.welviren.club.utils.ActivityManagers;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzRefreshLayout;

import java.lang.ref.WeakReference;

/**
 * Activity 父类
 * 处理权限回调、登出弹框等基础功能
 */
public abstract class BaseActivityWrapper extends BaseActivity implements INetstateListener
{
    private static final String TAG = "BaseActivityWrapper";

    /**
     * Created in onCreate and handed to ActivityManagers. onDestroy removes this same instance, so
     * it must not be replaced in between.
     */
    protected WeakReference<Activity> weakReference;

    public interface OnPermissionListener
    {
        void onPermission(boolean allGranted);
    }

    //权限监听
    private OnPermissionListener permissionListener;

    /**
     * activity摧毁时 销毁viewgroup
     *
     * @param views 待销毁的 view
     */
    public void destroyViews4Activity(View... views)
    {
        // Views are torn down only when the activity is finishing. On a plain configuration change
        // the call does nothing, so the same views survive. Views that are not GzRefreshLayout are
        // skipped.
        try
        {
            if (null == views || views.length <= 0)
                return;
            if (isFinishing() && views.length > 0)
            {
                for (View view : views)
                {
                    if (view instanceof GzRefreshLayout)
                    {
                        ((GzRefreshLayout) view).removeListener();
                        ((GzRefreshLayout) view).destroy();
                    }
                }
            }
        } catch (Exception e)
        {
            GzLog.e(TAG, "destroyViews4Activity: 异常 \n" + e.getMessage());
        }
    }

    /**
     * 是否已销毁
     *
     * @return boolean
     */
    public boolean isDestory()
    {
        // True as soon as finish() has been requested, even before onDestroy has run.
        return isFinishing() || isDestroyed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //设置字体适配
        SysUtils.keepFontSize(this);
        // The layout is set before preInit and init run, so both can look up their views.
        setContentView(layoutResId());

        // The reference is kept in the field so that onDestroy can remove exactly the entry that
        // was added here.
        ActivityManagers.addActivity(weakReference = new WeakReference(this));

        // preInit runs before the network listener is registered and init runs after it.
        // Subclasses choose between them by which side of that registration their work must fall
        // on.
        preInit();
        NetStateBroadcast.setNetStateListener(this);
        init();
    }

    /**
     * 预初始化
     */
    public void preInit()
    {

    }

    /**
     * 设置layout
     *
     * @return 布局Id
     */
    public abstract int layoutResId();

    /**
     * 初始化
     */
    public abstract void init();

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Undoes both registrations made in onCreate.
        ActivityManagers.removeActivity(weakReference);
        NetStateBroadcast.removeNetStateListener(this);
    }

    @Override
    protected void onPause()
    {
        // Adds no behaviour beyond the superclass.
        super.onPause();
    }

    /**
     * 清理掉一些 扛活的
     */
    @Override
    public void destroy()
    {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array returns without notifying the listener. Android can deliver an
        // empty array, for example when the request is interrupted.
        if (grantResults.length <= 0)
            return;
        boolean granted = true;
        // 0 is PackageManager.PERMISSION_GRANTED, and any other value marks the whole request as
        // denied. For example, {0, -1} gives false and {0, 0} gives true. requestCode is not
        // checked, so every request reports to the same listener.
        for (int grantResult : grantResults)
        {
            if (grantResult != 0)
                granted = false;
        }

        // Only one listener is held, and a later setOnPermissionListener call replaces it.
        if (null != permissionListener)
            permissionListener.onPermission(granted);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Runs the destroy hook only when this stop is final, not when the activity is merely sent
        // to the background.
        if (isFinishing() || isDestroyed())
        {
            destroy();
        }
    }

    public void setOnPermissionListener(OnPermissionListener listener)
    {
        permissionListener = listener;
    }

    @Override
    public void onNetState(boolean isNetConnect)
    {
    }

    public void showLogoutDialog()
    {
        // The dialog is shown on whichever activity ActivityManagers reports as the top one, which
        // need not be this activity.
        SysUtils.isAllShowDialog((Context) ActivityManagers.getTop().get());
    }

    /**
     * 是否显示弹框
     *
     * @param sTag tag
     */
    public void showLogoutDialog(String sTag)
    {
        SysUtils.isAllShowDialog((Context) ActivityManagers.getTop().get(), sTag);
    }

}
