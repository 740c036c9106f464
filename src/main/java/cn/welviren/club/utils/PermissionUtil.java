/*
 * Static helpers for Android runtime permissions: checking whether a set of permissions is
 * granted, starting a permission request from a fragment or an activity, and checking whether the
 * app may draw overlay windows. Each check returns true without asking the system below API 23, or
 * below 19 for overlays. The request methods only start the system request. The outcome arrives
 * later through the platform's permission-result callback, carrying the request code given here,
 * and the fragment variant routes the request through its host activity.
 */
package cn.welviren.club.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PermissionUtil
{
    private static final String TAG = "PermissionUtil";

    /**
     * App启动必要的权限：相机、手机状态、读写存储卡
     */
    public static final String[] APP_INIT_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    //检测悬浮窗权限
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean canDrawOverlays(Context context)
    {
        // From API 23 the platform method Settings.canDrawOverlays is looked up and invoked by
        // reflection; any exception leaves the result at true, so a failed check is reported as
        // allowed.
        if (Build.VERSION.SDK_INT >= 23)
        {
            // 23以上，动态判断；反射失败时视为允许
            boolean isFloatWindowOpAllowed = true;
            try
            {
                Method method = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                isFloatWindowOpAllowed = (Boolean) method.invoke(null, context);
                Log.e(TAG, "isFloatWindowOpAllowed allowed: " + isFloatWindowOpAllowed);
            } catch (final Exception e)
            {
                String err = String.format("getDeclaredMethod:canDrawOverlays! Error:%s, etype:%s", e.getMessage(), e.getClass().getCanonicalName());
                Log.e(TAG, err);
            }
            return isFloatWindowOpAllowed;
        }
        else if (Build.VERSION.SDK_INT < 19)
        {
            //低于19版本，返回true
            return true;
        }
        else
        {
            // On API 19 to 22 the check calls AppOpsManager.checkOp(int, int, String), also found
            // by reflection, with op code 24, the app's uid and its package name.
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            Method method = null;
            try
            {
                method = Class.forName("android.app.AppOpsManager").getMethod("checkOp", arrayOfClass);
            } catch (NoSuchMethodException e)
            {
                String err = String.format("NoSuchMethodException method:checkOp! Error:%s", e.getMessage());
                Log.e(TAG, err);
            } catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            // 无法检测时视为允许
            boolean allowed = true;
            // method stays null when the lookup failed; then checkOp is never called and the
            // default true is returned.
            if (method != null)
            {
                Object[] arrayOfObject1 = new Object[3];
                arrayOfObject1[0] = Integer.valueOf(24);
                arrayOfObject1[1] = Integer.valueOf(context.getApplicationInfo().uid);
                arrayOfObject1[2] = context.getPackageName();
                try
                {
                    int m = ((Integer) method.invoke(object, arrayOfObject1)).intValue();
                    // Only MODE_ALLOWED counts as granted; any other mode returned by checkOp
                    // gives false.
                    allowed = m == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e)
                {
                    String err = String.format("call checkOp failed: %s etype:%s", e.getMessage(), e.getClass().getCanonicalName());
                    Log.e(TAG, err);
                }
            }
            Log.e(TAG, "isFloatWindowOpAllowed allowed: \n" + allowed);
            return allowed;
        }
    }

    /**
     * Checks if all of the permissions are granted.
     *
     * @param permissions The permissions to check (举例：Manifest.permission.WRITE_EXTERNAL_STORAGE)
     * @return <code>true</code> if all permissions are granted.
     */
    public static boolean checkPermissions(final Context context, final String[] permissions)
    {
        // Below API 23 every permission is reported granted, and a null or empty array also counts
        // as all granted; otherwise the first permission not granted makes the result false.
        if (Build.VERSION.SDK_INT < 23)
            return true;
        if (permissions == null || permissions.length == 0)
        {
            return true;
        }

        //检测所有权限是否已经授权
        for (String permission : permissions)
        {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }


    /**
     * Builds a message such as "(A B)" from the string resource named "rc_" plus each permission,
     * passing 0 as a format argument. The HashSet drops duplicate titles and does not keep input
     * order; an empty list gives "()".
     */
    private static String getNotGrantedPermissionMsg(Context context, List<String> notGrantedPers)
    {
        String errorMsg = "";
        Set<String> permissionsMsg = new HashSet<>();
        for (String notGrantedPer : notGrantedPers)
        {
            String title = context.getString(
                    context.getResources().getIdentifier("rc_" + notGrantedPer
                            , "string", context.getPackageName()), 0);
            permissionsMsg.add(title);
        }

        errorMsg += "(";
        for (String msg : permissionsMsg)
        {
            errorMsg += msg + " ";
        }
        // trim removes the space left after the last title so the closing parenthesis follows it
        // directly.
        errorMsg = errorMsg.trim();
        errorMsg += ")";
        return errorMsg;
    }

    /**
     * Uses request code 0, while the activity overload defaults to 3000.
     */
    public static boolean requestPermissions(Fragment context, String[] permissions)
    {
        return requestPermissions(context, permissions, 0);
    }

    /**
     * Shows a dialog that back and outside touches cannot cancel; one listener receives both
     * buttons, told apart by its which argument.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void showPermissionAlert(Context activity, String title, DialogInterface.OnClickListener clickListener)
    {

        AlertDialog alertDialog = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
                .setMessage(title)
                .setPositiveButton("\u786e\u8ba4", clickListener)
                .setNegativeButton("\u53d6\u6d88", clickListener)
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    /**
     * Returns true when nothing needs requesting (below API 23, null or empty array, or all
     * already granted); otherwise requests only the missing permissions and returns false. The
     * fragment must be attached, since getActivity() is used without a null check.
     */
    @TargetApi(23)
    public static boolean requestPermissions(Fragment context, String[] permissions, final int requestCode)
    {
        if (Build.VERSION.SDK_INT < 23)
        {
            return true;
        }
        boolean isPermissionGranted = true;
        if (permissions == null || permissions.length == 0)
        {
            return true;
        }
        Activity activity = context.getActivity();
        List<String> notGrantedPers = new ArrayList<>();
        int[] results = new int[permissions.length];
        boolean showRationale = false;
        for (int j = 0; j < permissions.length; j++)
        {
            results[j] = activity.checkCallingOrSelfPermission(permissions[j]);
            if (results[j] != PackageManager.PERMISSION_GRANTED)
            {
                notGrantedPers.add(permissions[j]);
                if (!showRationale && !activity.shouldShowRequestPermissionRationale(permissions[j]))
                {
                    showRationale = true;
                }
            }
        }
        if (notGrantedPers.size() > 0)
        {
            // The request goes through the activity, so the result comes back to the activity's
            // onRequestPermissionsResult with this requestCode.
            activity.requestPermissions(notGrantedPers.toArray(new String[notGrantedPers.size()]), requestCode);
            isPermissionGranted = false;
        }
        return isPermissionGranted;
    }

    public static boolean requestPermissions(Activity activity, String[] permissions)
    {
        return requestPermissions(activity, permissions, 3000);
    }

    /**
     * Requests every given permission without first checking which are granted, and returns true
     * on each path that does not throw; a null array fails at the length check and an empty one
     * throws IllegalArgumentException.
     */
    @TargetApi(23)
    public static boolean requestPermissions(Activity activity, String[] permissions, final int requestCode) {
        if (Build.VERSION.SDK_INT < 23)
        {
            return true;
        }
        if (permissions.length <= 0)
            throw new IllegalArgumentException(
                    String.format(
                            Locale.getDefault(),
                            "permissions.length[%d] must be > 0",
                            permissions.length
                    )
            );
        activity.requestPermissions(permissions, requestCode);
        return true;
    }
}
