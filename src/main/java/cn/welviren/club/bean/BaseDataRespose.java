package cn.welviren.club.bean;

public class BaseDataRespose<T> extends BaseRespose {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
