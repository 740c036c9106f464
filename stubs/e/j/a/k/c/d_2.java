package e.j.a.k.c;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for OkGo's Request (com.lzy.okgo.request.base.Request, not served): url, tag, params
 * and headers of one request, and execute(callback), which sends it through OkHttp and calls the
 * callback back on the main thread as OkGo does: onStart, then onSuccess (any answer but 404 and
 * 5xx) or onError (404, 5xx, no answer, or a body that can't be read), then onFinish. A request
 * cancelled by its tag calls nothing more.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class d_2<T, R extends d_2> {

    protected String url;
    protected Object tag;
    protected OkHttpClient client;
    protected final e.j.a.j.c params = new e.j.a.j.c();
    protected final e.j.a.j.a headers = new e.j.a.j.a();

    protected d_2(String url) {
        this.url = url;
    }

    public abstract e.j.a.j.b getMethod();

    /** the OkHttp request to send; callback is there for upload progress */
    protected abstract Request generateRequest(e.j.a.d.a<T> callback) throws IOException;

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue(), isReplace);
        }
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public e.j.a.j.c getParams() {
        return params;
    }

    public e.j.a.j.a getHeaders() {
        return headers;
    }

    protected Request.Builder builder(String fullUrl) {
        Request.Builder b = new Request.Builder().url(fullUrl).tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) b.header(e.getKey(), e.getValue());
        return b;
    }

    public void execute(final e.j.a.d.a<T> callback) {
        final e.j.a.a okgo = e.j.a.a.i();
        final Pending pending = new Pending(tag);
        synchronized (okgo.pending()) {
            okgo.pending().add(pending);
        }
        okgo.handler().post(() -> {
            if (pending.cancelled) {
                pending.done();
                return;
            }
            callback.onStart(this);
            Call call;
            try {
                OkHttpClient c = client != null ? client : okgo.client();
                call = c.newCall(generateRequest(callback));
            } catch (Throwable t) {
                deliverError(callback, pending, null, null, t);
                return;
            }
            if (pending.attach(call)) send(call, callback, pending, 0);
        });
    }

    private void send(final Call call, final e.j.a.d.a<T> callback, final Pending pending, final int tries) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException ex) {
                if (c.isCanceled() || pending.cancelled) {
                    pending.done();
                    return;
                }
                if (ex instanceof SocketTimeoutException && tries < e.j.a.a.i().retryCount()) {
                    Call again = c.clone();
                    if (pending.attach(again)) send(again, callback, pending, tries + 1);
                    return;
                }
                deliverError(callback, pending, c, null, ex);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(callback, pending, c, response, new IOException("network error: " + code));
                    return;
                }
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    deliverError(callback, pending, c, response, t);
                    return;
                }
                final e.j.a.j.e_2<T> success = e.j.a.j.e_2.success(body, c, response);
                e.j.a.a.i().handler().post(() -> {
                    pending.done();
                    if (pending.cancelled) return;
                    callback.onSuccess(success);
                    callback.onFinish();
                });
            }
        });
    }

    private void deliverError(e.j.a.d.a<T> callback, Pending pending, Call call, okhttp3.Response response, Throwable t) {
        final e.j.a.j.e_2<T> error = e.j.a.j.e_2.error(call, response, t);
        e.j.a.a.i().handler().post(() -> {
            pending.done();
            if (pending.cancelled) return;
            callback.onError(error);
            callback.onFinish();
        });
    }

    /** a request between execute and its last callback, so that its tag can cancel it */
    public static class Pending {
        public final Object tag;
        volatile boolean cancelled;
        private Call call;

        Pending(Object tag) {
            this.tag = tag;
        }

        synchronized boolean attach(Call c) {
            if (cancelled) {
                done();
                return false;
            }
            call = c;
            return true;
        }

        public synchronized void cancel() {
            cancelled = true;
            if (call != null) call.cancel();
        }

        void done() {
            List<Pending> list = e.j.a.a.i().pending();
            synchronized (list) {
                list.remove(this);
            }
        }
    }
}
