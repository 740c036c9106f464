package e.j.a.d;

/**
 * Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback.AbsCallback, not served): the callback
 * base. Every method but onSuccess and convertResponse does nothing by default. All of them are
 * called on the main thread, in OkGo's order: onStart, then onSuccess or onError, then onFinish.
 */
public abstract class a<T> {

    public void onStart(e.j.a.k.c.d_2<T, ? extends e.j.a.k.c.d_2> request) {
    }

    public abstract void onSuccess(e.j.a.j.e_2<T> response);

    public void onCacheSuccess(e.j.a.j.e_2<T> response) {
    }

    public void onError(e.j.a.j.e_2<T> response) {
        Throwable t = response == null ? null : response.d();
        if (t != null) t.printStackTrace();
    }

    public void onFinish() {
    }

    public void uploadProgress(e.j.a.j.d_2 progress) {
    }

    public void downloadProgress(e.j.a.j.d_2 progress) {
    }

    /** turns the raw answer into T; runs on the network thread */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
