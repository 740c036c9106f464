/*
 * Keeps the text and file params per key in insertion order; the file lists hold plain File
 * objects here, whereas OkGo stores FileWrapper entries.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for OkGo's HttpParams (com.lzy.okgo.model.HttpParams, not served): the text params
 * and the file params of one request, in insertion order.
 */
public class HttpParams {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean isReplace) {
        if (key == null || value == null) return;
        List<String> list = urlParamsMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            urlParamsMap.put(key, list);
        }
        if (isReplace) list.clear();
        list.add(value);
    }

    public void putFiles(String key, List<File> files, boolean isReplace) {
        if (key == null || files == null) return;
        List<File> list = fileParamsMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParamsMap.put(key, list);
        }
        if (isReplace) list.clear();
        list.addAll(files);
    }

    @Override
    public String toString() {
        return urlParamsMap + " " + fileParamsMap;
    }
}
