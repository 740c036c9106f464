/*
 * Single callback, onClickOk, that hands over an input string.
 */
package cn.welviren.club.callback;

public interface GzDialogInputClickListener {

    void onClickOk(String input);

}
