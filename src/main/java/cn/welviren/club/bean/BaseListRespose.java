package cn.welviren.club.bean;

import java.util.List;

public class BaseListRespose<E> extends BaseRespose {

    private List<E> list;

    public List<E> getList() {
        return list;
    }

    public void setList(List<E> list) {
        this.list = list;
    }
}
