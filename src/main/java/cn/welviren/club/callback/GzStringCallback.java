/*
 * Base OkGo string callback that decides whether a response is usable and records the verdict in
 * dataAvailable, which isDataAvailable exposes. onSuccess checks in order for a non-empty body,
 * HTTP 200, GzCharTool's JSON check and then a BaseRespose parse. Each failed check goes to
 * onError, which clears the flag and logs the code and body. A status or errorCode of 40108 makes
 * the top activity show its logout dialog if it is one of the two base activity types, and is
 * otherwise treated as an error. Progress callbacks only log, and only for totals of at least 1024
 * bytes.
 */
package cn.welviren.club.callback;

import android.text.TextUtils;

import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.ui.BaseActivityKotWrapper;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.ActivityManagers;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public abstract class GzStringCallback extends StringCallback {

    private static final String TAG = "GzStringCallback";

    /**
     * 数据是否可用
     * true 请求成功 && 数据无异常
     * false 请求失败 && 服务器返回数据异常
     */
    private boolean dataAvailable = true;

    /**
     * 获取数据是否可用
     */
    public boolean isDataAvailable() {
        return dataAvailable;
    }

    /**
     * 请求失败处理，标记数据不可用
     */
    @Override
    public void onError(Response<String> error) {
        super.onError(error);
        // Once cleared, the flag becomes true again only at the end of a later onSuccess that
        // passes every check.
        dataAvailable = false;
        GzLog.e(TAG, "onError: " +
                "服务器响应失败\n" +
                "error.code=" + error.code() +
                "\nbody=" + error.body());
    }

    /**
     * 下载监听
     */
    @Override
    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
        super.downloadProgress(progress);

        // Smaller transfers are not logged; a 512-byte total, for example, stays silent.
        if (progress.totalSize >= 1024) {
            GzLog.e(TAG, "downloadProgress: " +
                    "下载监听\n" +
                    "current=" + progress.currentSize + "  " +
                    "total=" + progress.totalSize);
        }

    }

    /**
     * 上传监听
     */
    @Override
    public void uploadProgress(com.lzy.okgo.model.Progress progress) {
        super.uploadProgress(progress);
        if (progress.totalSize >= 1024) {
            GzLog.e(TAG, "uploadProgress: " +
                    "上传监听\n" +
                    "current=" + progress.currentSize + "  " +
                    "total=" + progress.totalSize);
        }
    }

    @Override
    public void onSuccess(Response<String> success) {

        //返回值异常 | 请求失败
        if (success == null || TextUtils.isEmpty(success.body())) {
            onError(success);
            return;
        }
        // Any code other than exactly 200 counts as failure, including other 2xx codes such as
        // 204.
        if (success.code() != 200) {
            onError(success);
            return;
        }

        //返回数据异常
        boolean dataAva = GzCharTool.checkJsonAvailable(success.body());
        if (!dataAva) {
            onError(success);
            return;
        }

        //返回正常 业务处理
        GzLog.e(TAG, "onSuccess: " +
                "服务器响应成功\n" +
                success.body());

        /* 全局检测登录状态：40108 时提示重新登录 */
        BaseRespose baseRespose = new com.google.gson.Gson().fromJson(success.body(), BaseRespose.class);
        // Either field equal to 40108 starts the logout handling; any other value falls through
        // and the data is marked usable.
        if (baseRespose.getStatus() == 40108 || baseRespose.getErrorCode() == 40108) {
            // getTop is checked for null before get() is used; if the top activity is neither
            // wrapper type, the response goes to onError instead.
            if (ActivityManagers.getTop() != null && ActivityManagers.getTop().get() instanceof BaseActivityWrapper) {
                ((BaseActivityWrapper) ActivityManagers.getTop().get()).showLogoutDialog();
                // The flag is cleared directly, not through onError, so no error log is written in
                // the logout case.
                dataAvailable = false;
                return;
            } else if (ActivityManagers.getTop() != null && ActivityManagers.getTop().get() instanceof BaseActivityKotWrapper) {
                ((BaseActivityKotWrapper) ActivityManagers.getTop().get()).showLogoutDialogs();
                dataAvailable = false;
                return;
            } else {
                onError(success);
                return;
            }
        }

        // Reached only when every check passes; this resets a flag that an earlier failed response
        // left false.
        dataAvailable = true;
        return;
    }

}
