/*
 * Declares no methods; it serves only as a common presenter type.
 */
package cn.welviren.club.callback;

public interface BasePresenter {
}
