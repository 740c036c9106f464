/*
 * Sends the params as query pairs; unlike OkGo, whose GetRequest extends NoBodyRequest, this one
 * extends the base Request directly.
 */
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for OkGo's GetRequest (com.lzy.okgo.request.GetRequest, not served): params go in
 * the url's query.
 */
public class GetRequest<T> extends com.lzy.okgo.request.base.Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public com.lzy.okgo.model.HttpMethod getMethod() {
        return com.lzy.okgo.model.HttpMethod.GET;
    }

    @Override
    protected Request generateRequest(com.lzy.okgo.callback.AbsCallback<T> callback) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) u.addQueryParameter(e.getKey(), v);
        }
        return builder(u.build().toString()).get().build();
    }
}
