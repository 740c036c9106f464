/*
 * Shows all members of a group team in a centered list screen that is started through obtain with
 * a team id and name. init reads those extras, attaches MemberShipListPresenter and sizes the root
 * layout to a share of the screen. It then binds ClubGroupMemberAdapter to the shared datas list
 * and requests the member list. The presenter answers through onListLoaded, which fills datas and
 * the bottom text, or through onLoadFailed, which only shows a toast.
 */
package cn.welviren.club.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.club_detail.ClubGroupMemberAdapter
import cn.welviren.club.bean.TeamListBean
import cn.welviren.club.bean.club_detail.GroupMemberBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.club.member.IMemberShipList
import cn.welviren.club.ui.club.member.MemberShipListPresenter
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils

import com.lzy.okgo.model.Response

/*
 *    desc   : 私教俱乐部 -->
 *             会籍 会员卡 --->
 *             集团 所有成员列表展示
 */
class GzPw4GroupMember : BaseActivityKotWrapper(), IMemberShipList
{
    private val TAG = GzPw4GroupMember::class.java.simpleName

    companion object
    {
        // Packs the team id and name under the keys that init reads back, and starts the screen
        // from the caller's context.
        fun obtain(context: Context, teamId: String, teamName: String)
        {
            context.startActivity(
                    Intent(context, GzPw4GroupMember::class.java)
                            .putExtra("teamId", teamId)
                            .putExtra("teamName", teamName)
            )
        }
    }

    // Null until init creates and attaches it; getGroupMemberList relies on that order.
    private var presenter: MemberShipListPresenter? = null
    // Shared by reference with the adapter, so rows added here are what refreshUI displays.
    private var datas = ArrayList<GroupMemberBean>()
    private var groupMemberAdapter: ClubGroupMemberAdapter? = null
    private var teamId = ""
    private var teamName = ""

    private fun getGroupMemberList()
    {
        presenter!!.getMembershipGroupList(teamId)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun init()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, true)

        presenter = MemberShipListPresenter().apply { attach(this@GzPw4GroupMember) }
        teamId = intent.getStringExtra("teamId")
        teamName = intent.getStringExtra("teamName")

        findViewById<ImageView>(R.id.group_iv_close).setOnClickListener { finish() }

        findViewById<TextView>(R.id.group_tv_title).text = teamName

        //adjust views
        val flayParams = FrameLayout.LayoutParams(
                (SysUtils.getScreenWidth(this) * 0.92f).toInt(),
                (SysUtils.getScreenHeight(this) * 0.74f).toInt()
        )
        // The root is 92% of screen width and 74% of screen height. On a 1080x1920 screen that is
        // 993x1420 pixels, centered both ways.
        flayParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        findViewById<RelativeLayout>(R.id.layout_group_root).layoutParams = flayParams

        findViewById<RecyclerView>(R.id.group_rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.group_rv_list).setHasFixedSize(true)
        groupMemberAdapter = ClubGroupMemberAdapter(this, datas)
        findViewById<RecyclerView>(R.id.group_rv_list).adapter = groupMemberAdapter

        //data
        getGroupMemberList()
    }

    override fun onListLoaded(res: Response<String>?)
    {
        // Gson parses the raw body into TeamListBean. A non-zero errorCode shows the server
        // message and leaves the list unchanged.
        val list = com.google.gson.Gson().fromJson(res!!.body(), TeamListBean::class.java)
        if (list.errorCode != 0)
        {
            GzToastTool.instance(this).show(list.message)
            return
        }
        // Items are appended, not replaced; datas starts empty and init loads only once. When the
        // server returns no members, a single GroupMemberBean(-1, "") entry is added so the
        // adapter still has one row.
        datas.addAll(list.list)
        if (datas.isEmpty()) datas.add(GroupMemberBean(-1, ""))
        groupMemberAdapter!!.refreshUI(datas)

        findViewById<TextView>(R.id.group_tv_lack_num).text = list.getBottomValue()
    }

    override fun onLoadFailed()
    {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onPause()
    {
        // Zero animation resources ask for no transition animation as the screen leaves, for
        // example after the close icon calls finish.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun layoutResId() = R.layout.activity_gz_pw4_member_group

}
