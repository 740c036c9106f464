/*
 * Holds one shared ban setting for moment actions and decides, per action, whether the user may go
 * ahead. attach fills three fields from the server's option string and start and end times, and
 * reset restores the all-zero defaults. Each public is...Enable call reads one digit of the option
 * string and picks a personal or club message from the mode digit. It then passes both to
 * isAnyActionEnable, which blocks the action only when the options are well-formed, the current
 * time is inside the ban window and the digit is nonzero. instance stays null until init has run.
 */
package cn.welviren.club.utils.conf

import android.content.Context
import android.text.TextUtils

import cn.welviren.club.R
import cn.welviren.club.utils.GzLog
import cn.welviren.club.widget.GzNorDialog

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Description: ...动态相关操作(发布,评论,点赞,私信,关注)的禁言配置
 */

class GzMomentEventBanConf {

    companion object {

        var instance: GzMomentEventBanConf? = null

        /**
         * Creates the shared instance only when none exists, so later calls keep the existing one
         * and its state.
         */
        fun init() {
            if (instance == null) {
                instance = GzMomentEventBanConf()
            }
        }
    }

    //禁言选项
    private var BAN_OPTIONS = "000000"

    //禁言时间范围起
    private var BAN_DATE_START: Long = 0

    //禁言时间范围止
    private var BAN_DATE_END: Long = 0

    /**
     * Returns the first option digit, or 0 when the option string is shorter than six characters;
     * 1 means a personal ban and any other value a club ban.
     */
    private fun banMode(): Int {
        if (!checkOptions()) {
            return 0
        }
        return (BAN_OPTIONS[0] + "").toInt()
    }

    /**
     * A start of 0 means unset or unparsable, so no ban applies. Personal mode needs both ends and
     * excludes one millisecond at each end: with start 1000 and end 5000, only times 1001 to 4999
     * count. Club mode ignores the end and bans everything after the start.
     */
    private fun checkDate(): Boolean {
        if (BAN_DATE_START == 0L) {
            return false
        }

        val nowTime = System.currentTimeMillis()
        if (banMode() == 1) {
            if (BAN_DATE_END == 0L) {
                return false
            }
            return BAN_DATE_START + 1 <= nowTime && BAN_DATE_END - 1 >= nowTime
        } else {
            return nowTime > BAN_DATE_START
        }
    }

    private fun checkOptions(): Boolean {
        return !TextUtils.isEmpty(BAN_OPTIONS) && BAN_OPTIONS.length >= 6
    }

    private fun isAnyActionEnable(context: Context, option: Int, message: String): Boolean {
        if (!checkOptions()) {
            return true
        }
        if (!checkDate()) {
            return true
        }
        // A digit of 0 leaves the action open, and any other digit blocks it while the window is
        // active.
        if (option == 0) {
            return true
        } else {
            // Shows the ban message in a dialog before the action is refused.
            GzNorDialog.attach(context)
                .msg(message)
                .btnCancel("", null)
                .btnOk(context.resources.getString(R.string.msg_box_dialog_understand), null)
                .play()
            return false
        }
    }

    /**
     * 设置禁言参数
     *
     * @param options 禁言选项,从左至右依次是 禁言模式,发布,评论,点赞,私信,关注,非0为开启禁言,禁言模式 1个人禁言 其他为俱乐部禁言
     * @param banStart 禁言开始时间 yyyy-MM-dd HH:mm:ss 格式,解析失败视为未设置
     * @param banEnd 禁言结束时间,仅在个人禁言时有效,同开始时间格式
     */
    fun attach(options: String, banStart: String, banEnd: String) {
        GzLog.e("GzMomentEventBanConf", "用户封禁状态  option: $options  start: $banStart  end: $banEnd")
        // An empty options string keeps the options set before, but both dates below are always
        // replaced.
        if (!TextUtils.isEmpty(options)) {
            BAN_OPTIONS = options
        }

        // Times are read as Asia/Shanghai wall-clock values, whatever the device time zone is.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")

        // Any parse failure, including an empty string, stores 0, which checkDate treats as no
        // ban.
        BAN_DATE_START = try {
            sdf.parse(banStart).time
        } catch (e: Exception) {
            0L
        }

        BAN_DATE_END = try {
            sdf.parse(banEnd).time
        } catch (e: Exception) {
            0L
        }
    }


    //重置信息
    fun reset() {
        BAN_OPTIONS = "000000"
        BAN_DATE_END = 0
        BAN_DATE_START = 0
    }


    //是否可以点赞
    fun isLikeEnable(context: Context): Boolean {
        if (!checkOptions()) {
            return true
        }
        // Index 3 is the like flag; with options 100100 and an active personal window, likes are
        // blocked.
        val option = (BAN_OPTIONS[3] + "").toInt()
        val msg: String

        if (banMode() == 1) {
            msg = context.resources.getString(R.string.sunpig_tip_ban_person_cannot_events)
        } else {
            msg = context.resources.getString(R.string.sunpig_tip_ban_club_cannot_event)
        }
        return isAnyActionEnable(context, option, msg)
    }

    //是否可以发布评论
    fun isReviewEnable(context: Context): Boolean {
        if (!checkOptions()) {
            return true
        }
        // Index 2 is the comment flag.
        val option = (BAN_OPTIONS[2] + "").toInt()
        val msg: String

        if (banMode() == 1) {
            msg = context.resources.getString(R.string.sunpig_tip_ban_person_cannot_events)
        } else {
            msg = context.resources.getString(R.string.sunpig_tip_ban_club_cannot_event)
        }
        return isAnyActionEnable(context, option, msg)
    }

    //是否可以关注
    fun isFollowEnable(context: Context): Boolean {
        if (!checkOptions()) {
            return true
        }
        // Index 5 is the follow flag.
        val option = (BAN_OPTIONS[5] + "").toInt()
        val msg: String

        if (banMode() == 1) {
            msg = context.resources.getString(R.string.sunpig_tip_ban_person_cannot_events)
        } else {
            msg = context.resources.getString(R.string.sunpig_tip_ban_club_cannot_event)
        }
        return isAnyActionEnable(context, option, msg)
    }

    //是否可以私信
    fun isPrivateChatEnable(context: Context): Boolean {
        if (!checkOptions()) {
            return true
        }
        // Index 4 is the private message flag.
        val option = (BAN_OPTIONS[4] + "").toInt()
        val msg: String

        if (banMode() == 1) {
            msg = context.resources.getString(R.string.sunpig_tip_ban_person_cannot_events)
        } else {
            msg = context.resources.getString(R.string.sunpig_tip_ban_club_cannot_event)
        }
        return isAnyActionEnable(context, option, msg)
    }

    //是否可以发布动态
    fun isPublishEnable(context: Context): Boolean {
        if (!checkOptions()) {
            return true
        }
        // Index 1 is the publish flag, and publishing uses its own pair of messages rather than
        // the shared one used by the other four actions.
        val option = (BAN_OPTIONS[1] + "").toInt()
        val msg: String

        if (banMode() == 1) {
            msg = context.resources.getString(R.string.sunpig_tip_ban_person_cannot_publish)
        } else {
            msg = context.resources.getString(R.string.sunpig_tip_ban_club_cannot_publish)
        }
        return isAnyActionEnable(context, option, msg)
    }

}
