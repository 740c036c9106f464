package e.j.a.k;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for OkGo's GetRequest (com.lzy.okgo.request.GetRequest, not served): params go in
 * the url's query.
 */
public class a<T> extends e.j.a.k.c.d_2<T, a<T>> {

    public a(String url) {
        super(url);
    }

    @Override
    public e.j.a.j.b getMethod() {
        return e.j.a.j.b.GET;
    }

    @Override
    protected Request generateRequest(e.j.a.d.a<T> callback) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) u.addQueryParameter(e.getKey(), v);
        }
        return builder(u.build().toString()).get().build();
    }
}
