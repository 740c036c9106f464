package cn.welviren.club.bean;

/**
 * Answer of the Saas servers with one record under data; errorCode and message say how it went.
 */
public class BaseDataGgRespose<T> extends BaseRespose {

    private T data;

    public T getData() {
        return data;
    }
}
