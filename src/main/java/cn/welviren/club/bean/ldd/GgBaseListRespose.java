/*
 * Generic list answer: the club response head plus a typed list of items.
 */
package cn.welviren.club.bean.ldd;

import java.util.List;

public class GgBaseListRespose<E> extends GgBaseRespose {

    private List<E> list;

    public List<E> getList() {
        return list;
    }
}
