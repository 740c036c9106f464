/*
 * Single callback, onPayResult, delivering an AlipayPayResult object.
 */
package cn.welviren.club.callback;

import cn.welviren.club.bean.AlipayPayResult;

public interface Pay4AlipayCallback {
    void onPayResult(AlipayPayResult result);
}
