package cn.welviren.club.bean

/**
 * 功能：团队金额积分余额列表 domain
 */

class EnterpriseAccountListBean(
        var overdue: Int = 0, // 1 代表超期  0 代表未超期
        var endDate: String? = "", // 会员截止日期
        var startDate: String? = "", //  会员起始日期
        var buyDate: String? = "", //  购买日期
        var title: String? = "", //  名字
        var count: Int = 0, //    数额
        var type: Int = 0, //    1 金额积分    2 课程    3 会员
        var flag_empty: Int = 0 //是否是空数据
)
