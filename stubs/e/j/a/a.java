package e.j.a;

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
 * b(url) = get, m(url) = post, i() = getInstance, l(app) = init, n(client) = setOkHttpClient,
 * o(count) = setRetryCount, a(tag) = cancelTag.
 */
public class a {

    private static final a INSTANCE = new a();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<e.j.a.k.c.d_2.Pending> pending = new ArrayList<>();
    private Application context;
    private OkHttpClient client;
    private int retryCount = 3;

    private a() {
    }

    public static a i() {
        return INSTANCE;
    }

    public a l(Application app) {
        this.context = app;
        return this;
    }

    public a n(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
        return this;
    }

    public a o(int count) {
        if (count < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = count;
        return this;
    }

    public static e.j.a.k.a b(String url) {
        return new e.j.a.k.a(url);
    }

    public static e.j.a.k.b m(String url) {
        return new e.j.a.k.b(url);
    }

    /** cancelTag: cancels every waiting or running request that carries this tag */
    public void a(Object tag) {
        if (tag == null) return;
        synchronized (pending) {
            for (e.j.a.k.c.d_2.Pending p : new ArrayList<>(pending)) {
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

    public List<e.j.a.k.c.d_2.Pending> pending() {
        return pending;
    }
}
