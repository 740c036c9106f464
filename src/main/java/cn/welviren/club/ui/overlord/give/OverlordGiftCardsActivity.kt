/*
 * Screen for the overlord-card gift service; it supplies only its layout, and init is empty, so
 * this class never creates or calls the presenter.
 */
package cn.welviren.club.ui.overlord.give

import cn.welviren.club.R
import cn.welviren.club.ui.BaseActivityKotWrapper

/**
 * <pre>
 *     desc   : 霸王卡 - 赠卡服务
 * </pre>
 */
class OverlordGiftCardsActivity : BaseActivityKotWrapper() {

    private val TAG = this.javaClass.simpleName

    override fun layoutResId(): Int {
        return R.layout.activity_overlord_gift_cards
    }

    override fun init() {

    }

}
