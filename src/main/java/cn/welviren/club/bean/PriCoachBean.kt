/*
 * Holds one private coach's profile and turns it into display text: a review-count label, a sex
 * icon chosen through isMale, and a specialty line joined from tagList.
 */
package cn.welviren.club.bean

import cn.welviren.club.R

//私教
class PriCoachBean(
    var flag_empty: Int = 0,//是否空加载项
    var name: String? = "",
    var id: String? = "",
    var description: String? = "",
    var avatar: String? = "",
    var gender: String? = "",
    var honor: String? = "",
    var workNo: String? = "",
    var evaluationScore: Float? = 0f,
    var evaluationCount: Int? = 0,//评论数
    var mobile: String? = "",
    var tagList: ArrayList<CoachTagBean>
) {

    fun getEvalutionCount(): String = "${evaluationCount}条评论"

    /**
     * It must exclude "female", which also contains "male": "male" gives true, "female" gives
     * false and an empty string gives false.
     */
    fun isMale(): Boolean =
        gender!!.run {
            length > 0 && contains("male") && !contains("female")
        }

    fun getSexIcon(): Int =
        if (this.isMale()) {
            R.mipmap.icon_sex_male
        } else {
            R.mipmap.icon_sex_famale
        }


    fun getStrong(): String {
        var str = "特长： "
        if (tagList.isNotEmpty()) {
            // Each tag name is followed by two spaces, so tags A and B give "特长： A  B  ", with the
            // trailing gap kept.
            tagList.forEach {
                str += "${it.tagName}  "
            }
        }else{
            str = "特长： --"
        }
        return str
    }

}
