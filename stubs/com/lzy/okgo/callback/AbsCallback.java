package com.lzy.okgo.callback;

/**
 * Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback.AbsCallback, not served): the callback
 * base. Every method but onSuccess and convertResponse does nothing by default. All of them are
 * called on the main thread, in OkGo's order: onStart, then onSuccess or onError, then onFinish.
 */
public abstract class AbsCallback<T> {

    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
    }

    public abstract void onSuccess(com.lzy.okgo.model.Response<T> response);

    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
    }

    public void onError(com.lzy.okgo.model.Response<T> response) {
        Throwable t = response == null ? null : response.getException();
        if (t != null) t.printStackTrace();
    }

    public void onFinish() {
    }

    public void uploadProgress(com.lzy.okgo.model.Progress progress) {
    }

    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
    }

    /** turns the raw answer into T; runs on the network thread */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
