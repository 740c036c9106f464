package cn.welviren.club.bean;

import java.util.List;

/**
 * The list comes under the key data.
 */
public class BaseDataListRespose<E> extends BaseRespose {

    private List<E> data;

    public List<E> getDataList() {
        return data;
    }
}
