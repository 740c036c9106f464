/*
 * Adds a typed list to BaseRespose; it is stored in the field data but reached only through
 * getList and setList.
 */
package cn.welviren.club.bean;

import java.util.List;

public class BaseListWithDataResponse<E> extends BaseRespose {
    private List<E> data;

    public List<E> getList() {
        return data;
    }

    public void setList(List<E> data) {
        this.data = data;
    }
}
