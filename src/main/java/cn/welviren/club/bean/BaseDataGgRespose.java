package cn.welviren.club.bean;

/**
 * Saas server answer (errorCode / message) with one record under data and the store's name.
 */
public class BaseDataGgRespose<T> extends BaseRespose {

    private T data;
    private String storeName;

    public T getData() {
        return data;
    }

    public String getStoreName() {
        return storeName;
    }
}
