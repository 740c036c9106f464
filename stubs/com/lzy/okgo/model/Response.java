/*
 * Carries a request's body or exception with the raw OkHttp call and answer; unlike OkGo's
 * Response, it keeps no from-cache flag, so success and error take none.
 */
package com.lzy.okgo.model;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Stand-in for OkGo's Response (com.lzy.okgo.model.Response, not served): what a request
 * brought back. code() is -1 with no answer.
 */
public class Response<T> {

    private T body;
    private Throwable exception;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.body = body;
        r.rawCall = rawCall;
        r.rawResponse = rawResponse;
        return r;
    }

    public static <T> Response<T> error(Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        Response<T> r = new Response<>();
        r.rawCall = rawCall;
        r.rawResponse = rawResponse;
        r.exception = exception;
        return r;
    }

    public T body() {
        return body;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public Throwable getException() {
        return exception;
    }

    public Headers headers() {
        return rawResponse == null ? null : rawResponse.headers();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public Call getRawCall() {
        return rawCall;
    }
}
