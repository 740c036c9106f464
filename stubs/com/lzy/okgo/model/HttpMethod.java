package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's HttpMethod (com.lzy.okgo.model.HttpMethod, not served).
 */
public enum HttpMethod {
    GET, POST
}
