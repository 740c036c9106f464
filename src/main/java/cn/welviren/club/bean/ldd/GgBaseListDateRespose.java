/*
 * Generic BaseRespose subclass; getDate and setDate read and write one List of E, which stays null
 * until set.
 */
package cn.welviren.club.bean.ldd;

import cn.welviren.club.bean.BaseRespose;

import java.util.List;

public class GgBaseListDateRespose<E> extends BaseRespose {

    private List<E> data;

    public List<E> getDate() {
        return data;
    }

    public void setDate(List<E> data) {
        this.data = data;
    }


}
