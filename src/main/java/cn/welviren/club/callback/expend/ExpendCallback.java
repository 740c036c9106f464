/*
 * Listener told when the consumption detail expands or collapses.
 */
package cn.welviren.club.callback.expend;

/**
 * 消耗详情展开 / 收起
 */
public interface ExpendCallback {

    void onOpen();

    void onClose();
}
