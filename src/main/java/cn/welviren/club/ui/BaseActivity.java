/*
 * Provides activities with helpers that look up a color or string resource by id. A failed lookup
 * is logged, and the helper then returns 0 for a color or an empty string for a string rather than
 * throwing.
 */
package cn.welviren.club.ui;

import androidx.appcompat.app.AppCompatActivity;

import cn.welviren.club.utils.GzLog;

public abstract class BaseActivity extends AppCompatActivity
{
    private static final String TAG = "BaseActivity";

    public int resColor(int color)
    {
        try
        {
            return getResources().getColor(color);
        } catch (Exception e)
        {
            GzLog.e(TAG, "resString: 取资源异常\n" + e.getMessage());
        }
        return 0;
    }

    public String resString(int res)
    {
        try
        {
            return getResources().getString(res);
        } catch (Exception e)
        {
            GzLog.e(TAG, "resString: 取资源异常\n" + e.getMessage());
        }
        return "";
    }
}
