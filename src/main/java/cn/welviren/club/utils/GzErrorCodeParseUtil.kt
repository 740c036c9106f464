/*
 * Turns numeric error codes from booking, cancelling and evaluation requests into fixed Chinese
 * messages for display. Each converter checks only its own group of constants and otherwise
 * returns the server message, or an empty string when that is null. Several groups share numbers,
 * such as 20102 and 40103, but give them different texts. So the caller must pick the converter by
 * the operation that failed, not by the code alone.
 */
package cn.welviren.club.utils

object GzErrorCodeParseUtil {

    const val ERROR_CODE_LESSON_20103 = 20103

    const val ERROR_CODE_COACH_20102 = 20102
    const val ERROR_CODE_COACH_20106 = 20106
    const val ERROR_CODE_COACH_20107 = 20107
    const val ERROR_CODE_COACH_30102 = 30102
    const val ERROR_CODE_COACH_30103 = 30103
    const val ERROR_CODE_COACH_30104 = 30104
    const val ERROR_CODE_COACH_40102 = 40102
    const val ERROR_CODE_COACH_50101 = 50101

    /**
     * These share values with several coach codes above, and the two groups are told apart only by
     * which converter is called.
     */
    const val ERROR_CODE_TK_20102 = 20102
    const val ERROR_CODE_TK_20104 = 20104
    const val ERROR_CODE_TK_30102 = 30102
    const val ERROR_CODE_TK_30104 = 30104
    const val ERROR_CODE_TK_40102 = 40102
    const val ERROR_CODE_TK_40103 = 40103
    const val ERROR_CODE_TK_40106 = 40106
    const val ERROR_CODE_TK_50101 = 50101

    const val ERROR_CODE_CANCEL_LESSON_20105 = 20105
    const val ERROR_CODE_CANCEL_LESSON_40103 = 40103



    /**
     * Used for TK reservations. Codes 20104 and 40103 map to the same text.
     */
    fun convertErrorCodeWhenTkReserved(code: Int, msg: String?): String {
        return when (code) {
            ERROR_CODE_TK_20102 -> "教练已离职"
            ERROR_CODE_TK_20104 -> "课程已失效"
            ERROR_CODE_TK_30102 -> "请预约课程有效期内的时间"
            ERROR_CODE_TK_30104 -> "您当前无预约权限,具体详情,请联系门店."
            ERROR_CODE_TK_40102 -> "您还没有购买该课程"
            ERROR_CODE_TK_40103 -> "课程已失效"
            ERROR_CODE_TK_40106 -> "课程已预约, 请查看其它课程"
            ERROR_CODE_TK_50101 -> "该教练或会员在此预约时间内已有课"
            else -> msg?: ""
        }
    }


    /**
     * Used for coach reservations. For example, 30102 yields a different text here than the TK
     * converter gives for the same code.
     */
    fun convertErrorCodeWhenCoachReserved(code: Int, msg: String?): String {
        return when (code) {
            ERROR_CODE_COACH_20102 -> "教练已离职"
            ERROR_CODE_COACH_20106 -> "您有已消费未评价的私教课，请提交上节课评价"
            ERROR_CODE_COACH_20107 -> "该课程信息发生变动，请稍后重试"
            ERROR_CODE_COACH_30102 -> "课程不在有效期范围内"
            ERROR_CODE_COACH_30103 -> "课程余量不足，请购买后预约"
            ERROR_CODE_COACH_30104 -> "您当前无预约权限,具体详情,请联系门店."
            ERROR_CODE_COACH_40102 -> "操作失败，请返回重试"
            ERROR_CODE_COACH_50101 -> "该教练或会员在此预约时间内已有课"
            else -> msg?: ""
        }
    }


    /**
     * Here 40103 maps to a missing booking record, while the TK converter maps the same number to
     * the expired-course text.
     */
    fun convertErrorCodeWhenCancelLesson(code: Int, msg: String?): String {
        return when (code) {
            ERROR_CODE_CANCEL_LESSON_20105 -> "在规定的时间内，不可取消预约"
            ERROR_CODE_CANCEL_LESSON_40103 -> "预约记录不存在"
            else -> msg ?: ""
        }
    }


    /**
     * Only 20103 is translated, and any other code returns msg, or an empty string when msg is
     * null.
     */
    fun convertErrorCodeWhenEvalution(code: Int, msg: String?): String {
        return when (code) {
            ERROR_CODE_LESSON_20103 -> "课程已评价，可到已评价列表中查看"
            else -> msg?: ""
        }
    }



}
