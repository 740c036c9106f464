/*
 * Unlike OkGo's Request, it has no cache policy, converter or adapter, and no per-request
 * retryCount; cancelling by tag goes through Pending entries instead of OkHttp's dispatcher
 * queues.
 */
package com.lzy.okgo.request.base;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo's Request (com.lzy.okgo.request.base.Request, not served): url, tag, params
 * and headers of one request, and execute(callback), which sends it through OkHttp and calls the
 * callback back on the main thread as OkGo does: onStart, then onSuccess (any answer but 404 and
 * 5xx) or onError (404, 5xx, no answer, or a body that can't be read), then onFinish. A request
 * cancelled by its tag calls nothing more.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected OkHttpClient client;
    protected final com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
    protected final com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();

    protected Request(String url) {
        this.url = url;
    }

    public abstract com.lzy.okgo.model.HttpMethod getMethod();

    /** the OkHttp request to send; callback is there for upload progress */
    protected abstract okhttp3.Request generateRequest(com.lzy.okgo.callback.AbsCallback<T> callback) throws IOException;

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

    public com.lzy.okgo.model.HttpParams getParams() {
        return params;
    }

    public com.lzy.okgo.model.HttpHeaders getHeaders() {
        return headers;
    }

    protected okhttp3.Request.Builder builder(String fullUrl) {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(fullUrl).tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) b.header(e.getKey(), e.getValue());
        return b;
    }

    public void execute(final com.lzy.okgo.callback.AbsCallback<T> callback) {
        final com.lzy.okgo.OkGo okgo = com.lzy.okgo.OkGo.getInstance();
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

    private void send(final Call call, final com.lzy.okgo.callback.AbsCallback<T> callback, final Pending pending, final int tries) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException ex) {
                if (c.isCanceled() || pending.cancelled) {
                    pending.done();
                    return;
                }
                // The retry limit comes only from OkGo here, whereas OkGo takes it from the
                // request, whose retryCount can be set per call.
                if (ex instanceof SocketTimeoutException && tries < com.lzy.okgo.OkGo.getInstance().retryCount()) {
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
                    // OkGo reports these codes with an HttpException (NET_ERROR); here it is a
                    // plain IOException, so a caller that checks for HttpException won't match.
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
                final com.lzy.okgo.model.Response<T> success = com.lzy.okgo.model.Response.success(body, c, response);
                com.lzy.okgo.OkGo.getInstance().handler().post(() -> {
                    pending.done();
                    if (pending.cancelled) return;
                    callback.onSuccess(success);
                    callback.onFinish();
                });
            }
        });
    }

    private void deliverError(com.lzy.okgo.callback.AbsCallback<T> callback, Pending pending, Call call, okhttp3.Response response, Throwable t) {
        final com.lzy.okgo.model.Response<T> error = com.lzy.okgo.model.Response.error(call, response, t);
        com.lzy.okgo.OkGo.getInstance().handler().post(() -> {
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
            List<Pending> list = com.lzy.okgo.OkGo.getInstance().pending();
            synchronized (list) {
                list.remove(this);
            }
        }
    }
}
