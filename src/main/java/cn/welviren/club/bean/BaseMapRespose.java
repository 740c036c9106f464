/*
 * Adds one generic payload of type T, stored as map, to BaseRespose.
 */
package cn.welviren.club.bean;

public class BaseMapRespose<T> extends BaseRespose {

    private T map;

    public T getMap() {
        return map;
    }

    public void setMap(T map) {
        this.map = map;
    }


}
