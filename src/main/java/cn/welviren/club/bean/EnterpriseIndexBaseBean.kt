package cn.welviren.club.bean

/**
 * E is only passed on to BaseListRespose; no field here uses it.
 */
data class EnterpriseIndexBaseBean<E> (
        var joinDate: String?,  //加入时间
        var leading: String?,
        var phone: String?,   //手机号码
        var membershipState: Int?, // 1,  尚未加入/恢复会员（都当成未加入/恢复会员 ） 0,  正常会员  -1, 流失会员
        var company: String?  //公司名称
) : BaseListRespose<E>()
