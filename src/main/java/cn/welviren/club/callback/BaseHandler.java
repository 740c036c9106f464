/*
 * Passes messages to a callback only while a weakly held owner object is still reachable. Once the
 * owner has been garbage collected, handleMessage drops each message without calling the callback.
 */
package cn.welviren.club.callback;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public class BaseHandler<T> extends Handler {

    private static final String TAG = "BaseHandler";
    BaseHandlerCallBack callBack;
    WeakReference<T> wr;

    public BaseHandler(T t, BaseHandlerCallBack callback) {
        super();
        wr = new WeakReference<T>(t);
        Log.e(TAG, "BaseHandler0: " + t);
        Log.e(TAG, "BaseHandler1: " + wr);
        this.callBack = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T t = wr.get();
        Log.e(TAG, "BaseHandler: " + t);
        if (t != null) callBack.callBack(msg);
    }

    public interface BaseHandlerCallBack {
        void callBack(Message msg);
    }
}
