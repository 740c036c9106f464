/*
 * Shows the message-box list of followers and lets the user follow back or unfollow from each row.
 * Data flows from MsgDetailPresenter into onLoaded, which rebuilds the shared datas list that the
 * adapter in initList binds, with page tracking which page comes next. Single rows are refreshed
 * through notifyItemChanged with a payload, either from updateUserInfo or from the broadcast
 * receiver br, which is registered in init and unregistered in destroy. Leaving through back also
 * sends presenter.update before the activity finishes.
 */
package cn.welviren.club.ui.msg

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.MsgDetailFollowerListBean
import cn.welviren.club.bean.moment.MomentUserBasicInfoBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.moments.index.MomentUserHome190509
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpanCenterVertical
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.utils.conf.GzMomentEventBanConf
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.GzBadgeView
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

/**
 * 消息盒子--粉丝页
 */
class MsgDetailFollowerActivity : MsgDetailBaseActivity(), IMsgDetailView, XRecyclerView.LoadingListener {

    companion object {
        /**
         * Only builds the Intent; the caller still has to start it.
         */
        fun obtain(context: Context) = Intent(context, MsgDetailFollowerActivity::class.java)
    }

    /**
     * Attached to this view in init, so no presenter call may be made before init runs.
     */
    val presenter = MsgDetailPresenter()

    /**
     * Starts at 0; onRefresh resets it to 1 and each onLoadMore adds one before requesting.
     */
    private var page = 0
    /**
     * Backing list shared with the adapter; when nothing has loaded it holds one placeholder with
     * flagEmpty = -1.
     */
    private val datas = ArrayList<MsgDetailFollowerListBean>()

    private var norDialog: GzNorDialog? = null

    private var tmpBitmap: Bitmap? = null

    override fun layoutResId() = R.layout.activity_msg_detail_review_and_at

    override fun init() {
        super.init()

        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        findViewById<ImageView>(R.id.layout_title_btn_back)
            .setOnClickListener { onKeyDown(KeyEvent.KEYCODE_BACK, null) }
        presenter.attach(this)
        norDialog = GzNorDialog.attach(this)

        findViewById<TextView>(R.id.layout_title_tv_title).text = resString(R.string.msg_box_module_follower_detail_title)

        //这里必须先创建一个, 不然列表绑定数据时使用tmpBitmap为空
        tmpBitmap = Bitmap.createBitmap(
            ViewUtils.dp2px(this.resources, 52f),
            ViewUtils.dp2px(this.resources, 52f),
            Bitmap.Config.ARGB_8888
        )

        initList()

        //注册广播
        registerReceiver(br, IntentFilter("sunpig.action_msg_detail_follow"))
    }

    override fun destroy() {
        super.destroy()
        unregisterReceiver(br)
    }

    fun initList() {
        findViewById<GzRefreshLayout>(R.id.amdraa_refresh_layout).apply {
            layoutManager = LinearLayoutManager(this@MsgDetailFollowerActivity)
            setHasFixedSize(true)
            setLoadingListener(this@MsgDetailFollowerActivity)
            adapter = object : UnicoRecyListEmptyAdapter<MsgDetailFollowerListBean>(this@MsgDetailFollowerActivity, datas, R.layout.item_msg_detail_follower) {
                override fun itemViewType(position: Int): Int {
                    // The row's view type is its flagEmpty value, so the -1 placeholder added in
                    // onLoaded is given a different view type from the loaded rows.
                    return list[position].flagEmpty
                }

                override fun emptyView(context: Context?): FrameLayout {
                    return ViewUtils.addListEmptyView(
                        context,
                        R.mipmap.icon_place_holder_failed,
                        resString(R.string.sunpig_tip_list_empty)
                    )
                }

                // Called with a non-empty payload for partial updates from updateUserInfo and br;
                // then only the code after the payload check runs, refreshing avatar, gender, name
                // and follow button but leaving date, badge and avatar click as they were.
                override fun convert(holder: UnicoViewsHolder?, bean: MsgDetailFollowerListBean?, i: Int, payloads: MutableList<Any>?) {
                    val ivAvatar = (holder?.getView(R.id.item_msg_detail_follower_avatar) as GzAvatarView?)
                    val bvStatus = (holder?.getView(R.id.item_msg_detail_follower_badge) as GzBadgeView?)
                    val ivGender = (holder?.getView(R.id.item_msg_detail_follower_gender) as ImageView?)
                    val tvNickname = (holder?.getView(R.id.item_msg_detail_follower_nickname) as TextView?)
                    val tvDate = (holder?.getView(R.id.item_msg_detail_follower_date) as TextView?)
                    val tvStatus = (holder?.getView(R.id.item_msg_detail_follower_btn_follow) as TextView?)

                    //不是payload数据, 刷新用户状态
                    if (payloads.isNullOrEmpty()) {
                        //tvDate
                        tvDate?.text = GzCharTool.formatNormalDateWithPattern("yyyy-MM-dd HH:mm", bean?.date)
                        //状态红点
                        bvStatus?.visibility = View.VISIBLE
                        bvStatus?.setIsOnlyDrawDot(true, ViewUtils.dp2px(this@MsgDetailFollowerActivity.resources, 6f).toFloat())
                        // The red dot is drawn only for unread items (isRead == 0); a null bean
                        // draws none.
                        bvStatus?.setFlagIsDrawBadge(bean != null && bean.isRead == 0)
                        bvStatus?.setBadgeMode(GzBadgeView.MODE_IMAGE)
                        if (tmpBitmap != null)
                            bvStatus?.setImage(tmpBitmap!!)
                        bvStatus?.invalidate()
                        //头像
                        ivAvatar?.setOnClickListener {
                            startActivity(Intent(context, MomentUserHome190509::class.java).apply {
                                putExtra("moments_index_user_id", bean?.memberId ?: "")
                            })
                        }
                    }
                    //赋值
                    ivAvatar?.setImage(bean?.memberPic)
                    ivGender?.setImageDrawable(GzCharTool.gender2Img(context, bean?.sex))
                    //关注内容描述
                    val followDesc = resString(R.string.msg_box_module_follower_detail_tip)
                    // The text is the remark or nickname, a space, then the description; the span
                    // below styles from where the description starts to the end.
                    tvNickname?.text = SpannableString("${
                    GzCharTool.parseRemarkOrNickname(bean?.memberNickName, bean?.remarkName)} $followDesc"
                    ).apply {
                        setSpan(
                            GzSpanCenterVertical(context, 14, resColor(R.color.color_grey_502)),
                            this.indexOf(followDesc),
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    //status
                    tvStatus?.setBackgroundResource(
                        when (bean?.type) {
                            "2" -> R.drawable.shape_corner12_stroke1_84c12d
                            else -> R.drawable.shape_corner12_solid_84c12d
                        }
                    )
                    // type "2" gives an outlined background, theme-coloured text and the mutual
                    // icon; "0" gives a solid background, white text and the follow icon; any
                    // other value gives solid and white with no icon.
                    tvStatus?.setTextColor(
                        when (bean?.type) {
                            "2" -> resColor(R.color.color_moment_user_index_theme)
                            else -> Color.WHITE
                        }
                    )
                    //status icon
                    val statusIcon = when (bean?.type) {
                        "0", -> ContextCompat.getDrawable(context, R.mipmap.icon_moment_user_home_follow)
                        "2", -> ContextCompat.getDrawable(context, R.mipmap.icon_moments_follow_state_mutal)
                        else -> null
                    }
                    // setCompoundDrawables uses the drawable's own bounds, so they are set here
                    // from its minimum size; without bounds the icon would not show.
                    statusIcon?.setBounds(0, 0, statusIcon!!.minimumWidth, statusIcon!!.minimumHeight)
                    tvStatus?.setCompoundDrawables(statusIcon, null, null, null)
                    //点击事件
                    tvStatus?.setOnClickListener {
                        // Every click first passes the presenter's member check; when it fails
                        // nothing happens.
                        if (!presenter.checkUserStateInMemberHistory()) return@setOnClickListener
                        if (bean?.type == "0") {
                            // Only an explicit false stops the follow; if the config instance is
                            // null the comparison is not false and the follow goes ahead.
                            if (GzMomentEventBanConf.instance
                                    ?.isFollowEnable(this@MsgDetailFollowerActivity) == false) return@setOnClickListener
                            // The current type is sent as is; this handler does not change
                            // bean.type, and among the code here only the receiver br does.
                            presenter.follow(bean.type?.toInt() ?: 0, bean.memberId)
                        } else {
                            // Any type other than "0" asks for confirmation first, and follow is
                            // called only from the dialog's OK button.
                            val title = "${resString(R.string.msg_box_module_follower_detail_btn_unfollow)} ${
                            GzCharTool.parseRemarkOrNickname(bean?.memberNickName, bean?.remarkName)} 吗?"
                            norDialog?.msg(title)?.btnCancel(resString(R.string.msg_box_dialog_cancel), null)
                                ?.btnOk(resString(R.string.msg_box_dialog_confirm), object : GzDialogClickListener {
                                    override fun onClick(dialog: Dialog?, v: View?) {
                                        dialog?.dismiss()
                                        presenter.follow(
                                            bean?.type?.toInt() ?: 0,
                                            bean?.memberId
                                        )
                                    }
                                })
                                ?.play()
                        }
                    }
                }

                // Tapping the row opens the same user home page as tapping the avatar.
                override fun itemClickObtain(v: View?, bean: MsgDetailFollowerListBean?, position: Int) {
                    context.startActivity(Intent(context, MomentUserHome190509::class.java).apply {
                        putExtra("moments_index_user_id", bean?.memberId ?: "")
                    })
                }
            }
        }
    }

    override fun onRefresh() {
        page = 1
        // Always reloads the first page with an empty cursor; onResume calls this too, so every
        // return to the foreground starts again from page 1.
        presenter.detail(1, 3, 1, "")
    }

    override fun onResume() {
        super.onResume()
        // 同其它消息页: 每次回到前台从第一页重新加载
        onRefresh()
    }

    override fun onLoadMore() {
        ++page
        // The date of the last item in datas serves as the cursor; an empty datas sends an empty
        // string.
        presenter.detail(page, 3, 1,
            if (datas.isEmpty()) "" else datas[datas.size - 1].date
        )
    }

    override fun onLoaded(r: Response<String>?) {
        // The refresh or load-more indicator is ended before parsing, so it stops even when the
        // status check below returns early.
        actionRefreshCompleted(page, findViewById<GzRefreshLayout>(R.id.amdraa_refresh_layout))
        val respose = Gson().fromJson<BaseListRespose<MsgDetailFollowerListBean>>(
            r?.body(),
            object : TypeToken<BaseListRespose<MsgDetailFollowerListBean>>() {}.type
        )
        // A non-zero status shows the server message and leaves datas and the list unchanged.
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }
        // Page 1 replaces everything; later pages keep the rows and drop only the empty
        // placeholder, so it is never left in the middle of real rows.
        if (page == 1) datas.clear() else datas.removeAll { it.flagEmpty == -1 }
        datas.addAll(respose.list)
        if (datas.isEmpty()) {
            // Example: page 1 returns an empty list, datas is cleared and gets the single
            // placeholder, so the adapter shows the empty view and setNoMore is not called.
            datas.add(MsgDetailFollowerListBean(flagEmpty = -1))
        } else {
            // The size of the page just received decides whether more can be loaded, not the total
            // in datas.
            findViewById<GzRefreshLayout>(R.id.amdraa_refresh_layout).setNoMore(respose.list.size)
        }
        findViewById<GzRefreshLayout>(R.id.amdraa_refresh_layout).adapter?.notifyDataSetChanged()
    }

    override fun onLoadedDDMall(r: Response<String>?) {}

    override fun onDeleted(r: Response<String>?, position: Int) {}

    override fun onFailed() {
        // Nothing in datas changes on failure; page keeps whatever value the request was made
        // with.
        actionRefreshCompleted(page, findViewById<GzRefreshLayout>(R.id.amdraa_refresh_layout))
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default handling does not run; finish is
        // called directly after the unread update is sent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //未读数据更新
            presenter.update(3, 1)
            finish()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun updateUserInfo(info: MomentUserBasicInfoBean) {
        // Every row with a matching memberId is updated, and only non-null fields overwrite the
        // stored values.
        datas.forEachIndexed { i, dt ->
            if (dt.memberId == info.memberId) {
                if (info.avatar != null)
                    dt.memberPic = info.avatar
                if (info.nickName != null)
                    dt.memberNickName = info.nickName
                if (info.remarkName != null)
                    dt.remarkName = info.remarkName
                if (info.sex != null)
                    dt.sex = info.sex
                // Adapter positions run one ahead of indexes in datas, so i + 1 is notified; br
                // uses the same offset.
                findViewById<GzRefreshLayout>(R.id.amdraa_refresh_layout)
                    .adapter?.notifyItemChanged(
                        i + 1,
                        GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD
                    )
            }
        }
    }

    private val br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents with any other action are ignored, although the filter in init only admits
            // this one.
            if (intent == null || intent.action != "sunpig.action_msg_detail_follow")
                return
            //关注的状态
            val type = intent.getIntExtra("follower_relationship", 0)
            //用户id
            val userid = intent.getStringExtra("follower_member_id")
            var dataIndex = -1
            datas.forEachIndexed { i, bean ->
                if (userid == bean.memberId) {
                    bean.type = type.toString()
                    dataIndex = i
                }
            }
            // If no row belongs to the user, nothing is refreshed.
            if (dataIndex == -1) return
            findViewById<GzRefreshLayout>(R.id.amdraa_refresh_layout)
                .adapter?.notifyItemChanged(dataIndex + 1, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD)
        }
    }
}
