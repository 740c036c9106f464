package cn.welviren.club.ui.buy.check

/**
 * Description: 消费金变化
 */
interface IOrderLuckinCashStateChangeCallback {
    //true->use , false->unused
    fun onLCStateChange(useLC: Boolean)
}
