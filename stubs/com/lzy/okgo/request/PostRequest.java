/*
 * Unlike OkGo's PostRequest, which extends BodyRequest and also takes upString, upBytes, upFile
 * and other bodies, this one sends only JSON, a form or a multipart body.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in for OkGo's PostRequest (com.lzy.okgo.request.PostRequest, not served). The body is,
 * as in OkGo: the JSON of upJson if set (params are then not sent), else a multipart body
 * (files, or isMultipart(true)), else a form. Upload progress goes to the callback.
 */
public class PostRequest<T> extends com.lzy.okgo.request.base.Request<T, PostRequest<T>> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private boolean isMultipart;
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public com.lzy.okgo.model.HttpMethod getMethod() {
        return com.lzy.okgo.model.HttpMethod.POST;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.isMultipart = multipart;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.putFiles(key, Arrays.asList(file), true);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        params.putFiles(key, files, false);
        return this;
    }

    RequestBody body() {
        if (json != null) return RequestBody.create(json, JSON);
        if (params.fileParamsMap.isEmpty() && !isMultipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v);
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v);
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mt = MediaType.parse(type == null ? "application/octet-stream" : type);
                multi.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, mt));
            }
        }
        return multi.build();
    }

    @Override
    protected Request generateRequest(final com.lzy.okgo.callback.AbsCallback<T> callback) {
        final RequestBody body = body();
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long done;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        done += byteCount;
                        final com.lzy.okgo.model.Progress progress = new com.lzy.okgo.model.Progress(done, total);
                        // Posts a Progress for every write with no throttling, whereas OkGo's
                        // ProgressRequestBody limits updates to a refresh interval and its
                        // Progress also carries speed and other fields.
                        com.lzy.okgo.OkGo.getInstance().handler().post(() -> callback.uploadProgress(progress));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
        return builder(url).post(counted).build();
    }
}
