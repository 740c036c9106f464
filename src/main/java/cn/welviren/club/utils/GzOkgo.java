/*
 * Builds and sends one OkGo HTTP request per instance: callers chain tag, client, multipart, tips,
 * params, file params and json, then call a get or post variant that joins a configured domain
 * with a relative path. execute adds user and store ids and device headers unless the URL contains
 * OneKeyOxSdkAdapter.INDEX_HOST, then prints the request. In debug mode it wraps the caller's
 * callback so that a GzLogcatListBean for the response is pushed to the front of GzConfig's
 * logsList. Params and files sit in insertion-ordered maps that the chosen send method reads.
 */
package cn.welviren.club.utils;

import android.os.Build;
import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.GzLogcatListBean;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

public class GzOkgo {

    private static final String TAG = "GzOkgo";

    private String tag;
    /**
     * Read only by basePost; GET requests ignore it.
     */
    private boolean isMultipart = false;

    /**
     * Form files by key, filled only through the params overloads taking a File array or list,
     * which skip null or empty input; sent only on POST.
     */
    private Map<String, List<File>> fileMaps;
    /**
     * Text form fields in insertion order; empty values are never stored, so a key given "" or
     * null is left out of the request.
     */
    private Map<String, String> maps;
    private OkHttpClient client;
    /**
     * Raw JSON body; when set, basePost sends it with upJson and execute prints it instead of the
     * form params.
     */
    private String jsonContent;
    /**
     * Label passed to the request printouts and log beans; starts empty.
     */
    private String tip;

    GzOkgo() {
        maps = new LinkedHashMap<>();
        fileMaps = new LinkedHashMap<>();
        tip = "";
    }

    public static GzOkgo instance() {
        return new GzOkgo();
    }

    /**
     * get, getcard and getg differ only in which GzConfig domain they prefix; post, postcard and
     * postg mirror them for POST.
     */
    public void get(String url, com.lzy.okgo.callback.StringCallback callback) {
        baseGet(GzConfig.instance().DOMAIN, url, callback);
    }

    public void getcard(String url, com.lzy.okgo.callback.StringCallback callback) {
        baseGet(GzConfig.instance().DOMAIN_TONDIAN_CARD, url, callback);
    }

    public void getg(String url, com.lzy.okgo.callback.StringCallback callback) {
        baseGet(GzConfig.instance().DOMAING, url, callback);
    }

    public void post(String url, com.lzy.okgo.callback.StringCallback callback) {
        basePost(GzConfig.instance().DOMAIN, url, callback);
    }

    public void postcard(String url, com.lzy.okgo.callback.StringCallback callback) {
        basePost(GzConfig.instance().DOMAIN_TONDIAN_CARD, url, callback);
    }

    public void postg(String url, com.lzy.okgo.callback.StringCallback callback) {
        basePost(GzConfig.instance().DOMAING, url, callback);
    }

    public void baseGet(String domian, String url, com.lzy.okgo.callback.StringCallback callback) {
        // An empty url throws NullPointerException and any url containing "http", even inside a
        // path, throws IllegalArgumentException; the rest is appended to the domain by plain
        // concatenation, with no separator added.
        if (TextUtils.isEmpty(url))
            throw new NullPointerException("url 为空");
        if (url.contains("http"))
            throw new IllegalArgumentException("url 不必加域名");
        Request request = com.lzy.okgo.OkGo.get(domian + url);
        if (this.client != null) {
            request.client(this.client);
        }
        if (!TextUtils.isEmpty(this.tag)) {
            request.tag(this.tag);
        }
        // The form fields are passed with replace set to true, so a key already on the request
        // takes the new value.
        request.params(maps, true);

        execute(request, callback);
    }

    public void basePost(String domain, String url, com.lzy.okgo.callback.StringCallback callback) {
        if (TextUtils.isEmpty(url))
            throw new NullPointerException("url 为空");
        if (url.contains("http"))
            throw new IllegalArgumentException("url 不必加域名");
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(domain + url);
        if (isMultipart) {
            // Forces multipart encoding even when no files are attached.
            request.isMultipart(true);
        }
        if (this.client != null) {
            request.client(this.client);
        }
        if (!TextUtils.isEmpty(this.tag)) {
            request.tag(this.tag);
        }
        request.params(maps, true);

        // Set only when json() received non-empty text.
        if (!TextUtils.isEmpty(jsonContent)) {
            request.upJson(jsonContent);
        }

        if (fileMaps != null && !fileMaps.isEmpty()) {
            Set<String> keySet = fileMaps.keySet();
            for (String key : keySet) {
                List<File> list = fileMaps.get(key);
                // One file under a key goes through params, several through addFileParams.
                // Null or empty lists never reach here because the params overloads ignore them.
                if (list.size() == 1) {
                    //如果只有一个文件
                    request.params(key, list.get(0));
                } else {
                    //如果有多个文件
                    request.addFileParams(key, list);
                }
            }
        }

        execute(request, callback);
    }

    private void execute(Request request, final com.lzy.okgo.callback.StringCallback callback) {
        // A one-element array lets the anonymous callback store the bean built in onError or
        // onSuccess where onFinish reads it later; a plain local would have to be effectively
        // final.
        final GzLogcatListBean[] mBean = new GzLogcatListBean[1];

        // Requests to the OneKeyOxSdkAdapter.INDEX_HOST host skip the tracking params and device
        // headers.
        if (!request.getUrl().contains(OneKeyOxSdkAdapter.INDEX_HOST)) {
            request.params("analysis4UserId", GzSpUtil.instance().userId());
            request.params("memberStore", GzSpUtil.instance().storeId());
            // Any exception while gathering ROM info or config values is only logged and the
            // request still goes out; headers added before the failure stay, later ones are
            // missing.
            try {
                String romInfo[] = SysUtils.getRomInfo();
                request.headers("userProduct", Build.PRODUCT);
                // Joins the first two ROM info entries with an underscore.
                request.headers("userRomVer", romInfo[0] + "_" + romInfo[1]);
                request.headers("userSysVer", "Android_" + Build.VERSION.RELEASE);
                request.headers("userNetworkType", GzConfig.instance().NETWORK_TYPE);
                request.headers("appVersion", GzConfig.instance().APP_VERSION);
            } catch (Exception e) {
                GzLog.e(TAG, "execute: 设置请求头异常\n" + e.getMessage());
            }
        }

        // The printout happens in every mode, before the request is sent: the JSON body when one
        // is set, otherwise the URL with its params.
        if (!TextUtils.isEmpty(jsonContent)) {
            GzCharTool.printRequestJson(tip, request.getUrl(), jsonContent);
        } else {
            GzCharTool.printParams(tip, request.getUrl(), request.getParams());
        }

        //debug 模式下开始打印日志
        if (GzConfig.instance().DEBUG) {
            request.execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onCacheSuccess(Response<String> response) {
                    if (callback != null) {
                        callback.onCacheSuccess(response);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    if (callback != null) {
                        callback.onError(response);
                    }
                    try {
                        GzLogcatListBean bean = GzCharTool.printParams(tip, request.getUrl(), request.getParams(), false);
                        mBean[0] = bean;
                        if (bean != null) {
                            // Here the request headers are stored in their JSON form, while
                            // onSuccess stores them as "key:value" lines; a missing response
                            // header set is stored as an empty string.
                            bean.reqHeader = request.getHeaders().toJSONString();
                            bean.respHeader = (response.headers() == null) ? "" : response.headers().toString();
                            bean.respCode = response.code();
                            bean.respBody = response.body();
                        }
                    } catch (Exception e) {
                        GzLog.e(TAG, "onError: Throw \n" + e.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (callback != null) {
                        callback.onFinish();
                    }
                    //最后将此条日志记录放在队列中
                    GzConfig.instance().logsList.addFirst(mBean[0]);
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    if (callback != null) {
                        callback.onStart(request);
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                    try {
                        GzLogcatListBean bean;
                        // Only POST requests log their params; for any other method null is passed
                        // in their place.
                        if (request.getMethod() == com.lzy.okgo.model.HttpMethod.POST) {
                            bean = GzCharTool.printParams(tip, request.getUrl(), request.getParams(), false);
                        } else {
                            bean = GzCharTool.printParams(tip, request.getUrl(), null, false);
                        }
                        mBean[0] = bean;

                        if (bean != null) {
                            StringBuilder builder = new StringBuilder();
                            // Builds one "key:value" line per request header, each ending in a
                            // newline.
                            Set<String> keys = request.getHeaders().headersMap.keySet();
                            for (String k : keys) {
                                builder.append(k)
                                        .append(":")
                                        .append(request.getHeaders().get(k))
                                        .append("\n");
                            }
                            bean.reqHeader = builder.toString();
                            bean.respHeader = (response.headers() == null) ? "" : response.headers().toString();
                            bean.respCode = response.code();
                            bean.respBody = response.body();
                        }
                    } catch (Exception e) {
                        GzLog.e(TAG, "onSuccess: Throw \n" + e.getMessage());
                    }
                }

                @Override
                public void uploadProgress(com.lzy.okgo.model.Progress progress) {
                    if (callback != null) {
                        callback.uploadProgress(progress);
                    }
                }

                @Override
                public void downloadProgress(com.lzy.okgo.model.Progress progress) {
                    if (callback != null) {
                        callback.downloadProgress(progress);
                    }
                }
            });
        } else {
            request.execute(callback);
        }
    }


    /**
     * Applied to the request only when non-empty; the same value can later be passed to
     * cancelWithTag.
     */
    public GzOkgo tag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Replaces OkGo's default client for this request only.
     */
    public GzOkgo client(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public GzOkgo multipart(boolean multipart) {
        this.isMultipart = multipart;
        return this;
    }

    /**
     * 添加提示
     */
    public GzOkgo tips(String apiName) {
        this.tip = apiName;
        return this;
    }

    public GzOkgo params(String key, String value) {
        // Empty or null values are skipped, e.g. params("page", "") leaves any earlier value for
        // "page" unchanged.
        if (TextUtils.isEmpty(value)) {
            return this;
        }
        maps.put(key, value);
        return this;
    }

    public GzOkgo params(String key, int value) {
        // Stored as String.valueOf text, e.g. 3 becomes "3"; the double overload turns 3 into
        // "3.0".
        return this.params(key, String.valueOf(value));
    }

    public GzOkgo params(String key, double value) {
        return this.params(key, String.valueOf(value));
    }

    public GzOkgo params(String key, File... files) {
        if (files == null || files.length == 0) {
            return this;
        }
        // Arrays.asList wraps the varargs array as a fixed-size list; a later call with the same
        // key replaces the earlier files.
        List<File> list = Arrays.asList(files);
        fileMaps.put(key, list);

        return this;
    }

    public GzOkgo params(String key, List<File> files) {
        if (files == null || files.isEmpty()) {
            return this;
        }
        fileMaps.put(key, files);
        return this;
    }

    /**
     * 添加 json 参数
     */
    public GzOkgo json(String json) {
        // An empty string leaves any earlier json unchanged.
        if (TextUtils.isEmpty(json)) {
            return this;
        }
        this.jsonContent = json;
        return this;
    }

    public void cancelWithTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        GzLog.d(TAG, "cancelWithTag: 根据tag取消请求\n" + tag);
        // Goes through the OkGo singleton's cancelTag, so it uses only the tag argument and not
        // the tag set on this builder; null or empty tags do nothing.
        com.lzy.okgo.OkGo.getInstance().cancelTag(tag);
    }

}
