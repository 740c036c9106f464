package cn.welviren.club.bean.moment

/******************************************************************************
 * 本类主要作用：
 * 确认屏蔽提示弹出框的title list-bean
 * <p/>
 * 
 */
data class UserBlockDialogContList(
        var checkType: Int = 0,
        var blackType: String? = "0",
        var title: String? = ""
)
