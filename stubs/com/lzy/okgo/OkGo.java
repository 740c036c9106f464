/*
 * Holds the state shared by the stub's requests in a single instance: a main-thread Handler, the
 * list of pending requests, the application, an OkHttp client built on first use with 60-second
 * timeouts, and a retry count that starts at three.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo (com.lzy.okgo.OkGo, not served), a small replacement over OkHttp.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<com.lzy.okgo.request.base.Request.Pending> pending = new ArrayList<>();
    private Application context;
    private OkHttpClient client;
    private int retryCount = 3;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
        return this;
    }

    public OkGo setRetryCount(int count) {
        if (count < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = count;
        return this;
    }

    public static com.lzy.okgo.request.GetRequest get(String url) {
        return new com.lzy.okgo.request.GetRequest(url);
    }

    public static com.lzy.okgo.request.PostRequest post(String url) {
        return new com.lzy.okgo.request.PostRequest(url);
    }

    /** cancelTag: cancels every waiting or running request that carries this tag */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        synchronized (pending) {
            for (com.lzy.okgo.request.base.Request.Pending p : new ArrayList<>(pending)) {
                if (tag.equals(p.tag)) p.cancel();
            }
        }
        OkHttpClient c = client();
        for (Call call : c.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : c.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public Application context() {
        return context;
    }

    public OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public int retryCount() {
        return retryCount;
    }

    public Handler handler() {
        return handler;
    }

    public List<com.lzy.okgo.request.base.Request.Pending> pending() {
        return pending;
    }
}
