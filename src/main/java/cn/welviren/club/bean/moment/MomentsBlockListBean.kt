/*
 * Response bean for a moment block list: user picture, nick name, sex and id, plus optional Block
 * status entries.
 */
package cn.welviren.club.bean.moment

/******************************************************************************
 * 本类主要作用：动态黑名单列表 接口返回bean 用户屏蔽动态 接口返回bean
 * <p/>
 * 
 */
data class MomentsBlockListBean(
    var picurl: String? = "",
    var nickName: String? = "",
    var sex: String? = "",
    var bl_Id: String? = "",
    var blackList: ArrayList<Block>? = null,
    var flag_empty: Int = 0
) {
    /**
     * Declared inner, so each Block keeps a reference to its enclosing bean and can only be
     * created through one.
     */
    inner class Block (
        var statusType: String? = "",
        var statusName: String? = ""
    )

}
