/*
 * Lets a view receive its presenter, whose type T each implementer chooses.
 */
package cn.welviren.club.callback;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
