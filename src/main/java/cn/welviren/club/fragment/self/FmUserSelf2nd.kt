/*
 * Shows the signed-in user's personal page: profile header, coin, coupon and lucky-redpacket
 * figures, pending-lesson counters, a badge preview grid and a five-entry feature grid whose taps
 * open other screens. initView wires the views, registers a broadcast receiver and attaches the
 * presenter. data() and onRefresh() ask the presenter for user info, lesson counts, badges and the
 * push-order count, and the results come back through the IFmUserSelfView callbacks, which parse
 * JSON with Gson and fill the views. The fields coin, badges, pushOrderCount and loadedFlag are
 * written by those callbacks and read by click handlers and adapters. Most taps first pass
 * checkUserState, and screens started with request code 102 can send back result codes that
 * trigger a refresh.
 */
package cn.welviren.club.fragment.self

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListWithDataResponse
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.UserSelfBean
import cn.welviren.club.bean.badge.BadgePreviewListBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.login.club.LoginClubListActivity
import cn.welviren.club.ui.moments.index.MomentUserHome190509
import cn.welviren.club.ui.msg.MsgBoxActivity
import cn.welviren.club.ui.my.badge.MineBadgeActivity
import cn.welviren.club.ui.my.coin.SunpigCoinActivity
import cn.welviren.club.ui.my.enterprise.EnterpriseAccountActivity
import cn.welviren.club.ui.my.enterprise.EnterpriseAccountSettingsActivity
import cn.welviren.club.ui.my.lesson.MyLessonSortListActivity
import cn.welviren.club.ui.my.order.MyOrderActivity
import cn.welviren.club.ui.my.order.push.MyPushOrderListActivity
import cn.welviren.club.ui.my.redpacket.MyRedpacketActivity
import cn.welviren.club.ui.my.redpacket.MySignRedpacketActivity
import cn.welviren.club.ui.overlord.give.InviteUserExerciseActivity
import cn.welviren.club.ui.overlord.overlord_list.MyOverlordCardActivity
import cn.welviren.club.ui.overlord.overlord_list.MyOverlordCardListActivity
import cn.welviren.club.ui.settings.GzSettingsActivity
import cn.welviren.club.ui.web.DuoduoMallHtmlActivity
import cn.welviren.club.ui.web.ShareWebActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzJAnalysisHelper
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzSpanTypeface
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.OneKeyOxSdkAdapter
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.refresh.GzPullToRefresh
import cn.welviren.club.widget.refresh.PullRefreshLayout
import com.lzy.okgo.model.Response
import im.unicolas.trollbadgeview.LabelView
import kotlinx.android.synthetic.main.layout_fm_user_self_2nd.*
import java.util.Locale

/**
 * 我的界面 - 改版
 */
class FmUserSelf2nd : BaseKtLazyFragment(), IFmUserSelfView, PullRefreshLayout.OnRefreshListener {
    /**
     * Builds a new fragment with an empty arguments Bundle attached.
     */
    companion object {
        @JvmStatic
        fun instance(): FmUserSelf2nd = FmUserSelf2nd().apply { arguments = Bundle() }
    }

    /**
     * Resolved from the runtime class, so a subclass logs under its own name; every GzLog call in
     * this fragment uses it.
     */
    val TAG = this.javaClass.simpleName

    /**
     * Created in initView and used only for the prompt shown when the enterprise state is 2.
     */
    var norDialog: GzNorDialog? = null

    /**
     * onRefresh sends requests only while this presenter has an mvpView, so attach in initView
     * must happen before any refresh.
     */
    val presenter = FmUserSelfPresenter()
    /**
     * Holds the scorecurrency string from the last successful user-info load and is passed to
     * SunpigCoinActivity; it stays "0" until then.
     */
    var coin = "0"
    /**
     * Read once from preferences in initView; onDataLoaded later sets the club icon's visibility
     * from isRegister without updating this field.
     */
    var isMultiClub = false
    /**
     * The badge adapter keeps a reference to this exact list, so onPreBadgesLoaded replaces its
     * contents in place instead of assigning a new list.
     */
    private val badges = arrayListOf<BadgePreviewListBean>()
    /**
     * Drives the red flag on feature position 3; onPushOrderCount updates it.
     */
    var pushOrderCount = 0
    /**
     * Becomes true after a user-info response with status 0, and false after a failure, a non-zero
     * status, or a non-zero errorCode in the count response.
     */
    var loadedFlag = false

    override fun initView() {
        GzSpUtil.instance().localSignin("0")
        norDialog = GzNorDialog(context)
        // The message button starts with no number and label mode 1; whether its dot shows is
        // decided later by selfMsgShowFlag.
        layout_fm_user_self_2nd_btn_msg.apply {
            setLabelNum(null)
            setLabelMode(1)//没有数字模式
            setBitmap4Icon(R.mipmap.icon_home_title_msgs)
        }
        // Pull-down only: load-more is disabled, the pull is capped at 60dp, and releasing it
        // calls onRefresh on this fragment.
        layout_fm_user_self_2nd_refresh_layout.disableLoadMore()
        layout_fm_user_self_2nd_refresh_layout.setPullDownMaxDistance(ViewUtils.dp2px(context, 60f))
        layout_fm_user_self_2nd_refresh_layout.setOnRefreshListener(this)

        presenter.attach(this)


        // Hidden until onDataLoaded has a coin value to show.
        layout_fm_user_self_2nd_btn_credit_point.visibility = View.GONE
        layout_fm_user_self_2nd_features_list.apply {
            // Four columns, so with five feature entries the fifth wraps onto a second row.
            layoutManager = GridLayoutManager(this@FmUserSelf2nd.context, 4)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
        }
        // Registered on the host context here and unregistered in onDestroy; these two calls must
        // stay paired.
        context.registerReceiver(userSelfReceiver, IntentFilter("user_self_enterprise_disable"))
        //点击事件
        layout_fm_user_self_2nd_avatar.setOnClickListener {
            if (checkUserState()) {
                GzJAnalysisHelper.eventCount(context, "我的_区域_个人信息")
                startActivity(Intent(context, MomentUserHome190509::class.java)
                        .putExtra("moments_index_user_id", GzSpUtil.instance().userId()))
            }
        }
        layout_fm_user_self_2nd_btn_msg.setOnClickListener {
            if (checkUserState()) {
                GzJAnalysisHelper.eventCount(context, "我的_按钮_消息")
                startActivity(Intent(context, MsgBoxActivity::class.java)
                        .putExtra("sunpig_msg_type", 1))
            }
        }
        //切换俱乐部
        isMultiClub = (GzSpUtil.instance().isStoreNum())
        layout_fm_user_self_2nd_btn_club_icon.visibility = if (isMultiClub) View.VISIBLE else View.GONE
        layout_fm_user_self_2nd_btn_club_icon.setOnClickListener {
            if (checkUserState()) {
                GzJAnalysisHelper.eventCount(context, "我的_切換俱樂部")
                startActivity(Intent(context, LoginClubListActivity::class.java))
            }
        }

        // Not gated by checkUserState; it sends the current coin string with request code 102.
        layout_fm_user_self_2nd_btn_credit_point.setOnClickListener {
            startActivityForResult(
                    Intent(context, SunpigCoinActivity::class.java)
                            .putExtra("fm_user_coin", coin),
                    102)
        }
        layout_fm_user_self_2nd_btn_all_badge.setOnClickListener {
            if (checkUserState()) {
                startActivity(Intent(context, MineBadgeActivity::class.java))
            }
        }
        layout_fm_user_self_2nd_btn_coupon.setOnClickListener {
            if (checkUserState()) {
                startActivity(Intent(context, MyRedpacketActivity::class.java))
            }
        }
        layout_fm_user_self_2nd_btn_cash_redpacket.setOnClickListener {
            if (checkUserState()) {
                startActivity(Intent(context, MySignRedpacketActivity::class.java))
            }
        }
        // The four lesson buttons open the same list with different sort modes: all lessons and
        // unconfirmed both use 0, not-yet-in-class uses 1 and unreviewed uses 2; all use request
        // code 102.
        layout_fm_user_self_2nd_btn_all_lessons.setOnClickListener {
            if (checkUserState()) {
                startActivityForResult(
                        Intent(context, MyLessonSortListActivity::class.java)
                                .putExtra("sunpig_my_lesson_sort_mode", 0),
                        102)
            }
        }
        layout_fm_user_self_2nd_btn_unconfirm.setOnClickListener {
            if (checkUserState()) {
                startActivityForResult(
                        Intent(context, MyLessonSortListActivity::class.java)
                                .putExtra("sunpig_my_lesson_sort_mode", 0),
                        102)
            }
        }
        layout_fm_user_self_2nd_btn_uninclass.setOnClickListener {
            if (checkUserState()) {
                startActivityForResult(
                        Intent(context, MyLessonSortListActivity::class.java)
                                .putExtra("sunpig_my_lesson_sort_mode", 1),
                        102)
            }
        }
        layout_fm_user_self_2nd_btn_unreview.setOnClickListener {
            if (checkUserState()) {
                startActivityForResult(
                        Intent(context, MyLessonSortListActivity::class.java)
                                .putExtra("sunpig_my_lesson_sort_mode", 2),
                        102)
            }
        }
        //我的勋章缩略图
        layout_fm_user_self_2nd_pre_badge_list.apply {
            // Nested scrolling is off and the grid is not focusable, so it scrolls with its parent
            // and does not take focus on layout.
            setHasFixedSize(true)
            isFocusable = false
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@FmUserSelf2nd.context, 4)
            adapter = object : UnicoRecyAdapter<BadgePreviewListBean>(this@FmUserSelf2nd.context, badges, R.layout.item_user_self_2nd_badges) {
                override fun convert(holder: UnicoViewsHolder?, bean: BadgePreviewListBean?, position: Int) {
                    (holder?.getView(R.id.item_user_self_2nd_badge_title) as TextView?)?.text = bean?.medalname ?: ""
                    (holder?.getView(R.id.item_user_self_2nd_badge_iv) as ImageView?)?.let {
                        // A null bean or pic loads an empty string, which shows the badge
                        // placeholder through the error drawable.
                        Glide.with(context).load(bean?.medalpic ?: "").apply(
                                RequestOptions()
                                        .error(R.drawable.icon_badge_place_holder)
                                        .placeholder(R.drawable.icon_badge_place_holder)
                                        .fitCenter()
                        ).into(it)
                    }
                }

                // Every badge tap opens the full badge page, whichever badge was tapped.
                override fun itemClickObtain(view: View?, bean: BadgePreviewListBean?, position: Int) {
                    if (checkUserState()) {
                        startActivity(Intent(context, MineBadgeActivity::class.java))
                    }
                }
            }
        }
        //功能菜单
        val features = mutableListOf<Pair<Int, String>>().apply {
            // Order matters: itemClickObtain and the flag check in convert refer to these entries
            // by position 0–4, so reordering means updating both.
            add(Pair(R.mipmap.icon_user_self_2nd_integral_market, resString(R.string.self_my_integral_market)))
            add(Pair(R.mipmap.icon_user_self_2nd_orders, resString(R.string.self_my_order)))
            add(Pair(R.mipmap.icon_user_self_2nd_bwk, resString(R.string.self_bwk)))
            add(Pair(R.mipmap.icon_fm_user_module_push_order, resString(R.string.self_my_push_order)))
            add(Pair(R.mipmap.icon_user_self_2nd_settings, resString(R.string.self_settings)))
        }
        layout_fm_user_self_2nd_features_list.adapter = object : UnicoRecyAdapter<Pair<Int, String>>(context, features, R.layout.item_fm_user_self_features) {
            override fun convert(holder: UnicoViewsHolder?, item: Pair<Int, String>?, position: Int) {
                val tv = holder?.getView(R.id.item_fm_user_self_features_tv_cont) as TextView
                val root = holder!!.getView(R.id.item_fm_user_self_features_root) as FrameLayout
                val flag = holder.getView(R.id.item_fm_user_self_features_flag) as FrameLayout
                tv.text = item?.second
                var drawable = context.resources.getDrawable(item?.first!!)
                // setCompoundDrawables draws with the drawable's current bounds, unlike the
                // WithIntrinsicBounds variant, so bounds must be set first or the icon may not
                // appear.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv.setCompoundDrawables(null, drawable, null, null)

                // Only the push-order entry at position 3 can show the flag: a count of 2 makes it
                // visible, a count of 0 hides it.
                flag.visibility = if (position == 3 && pushOrderCount > 0) View.VISIBLE else View.GONE
            }

            override fun itemClickObtain(view: View?, item: Pair<Int, String>?, position: Int) {
                // Positions follow the order of the features list built above.
                when (position) {
                    0 -> {//多多商城
                        if (checkUserState()) {
                            startActivity(Intent(context, DuoduoMallHtmlActivity::class.java)
                                    .putExtra("adsTitle", "多多商城")
                                    .putExtra("adsUrl", GzConfig.getDuoDuoMall()))
                        }

                    }
                    1 -> {//我的订单
                        if (checkUserState()) {
                            GzJAnalysisHelper.eventCount(context, "我的_区域_我的订单")
                            startActivity(Intent(context, MyOrderActivity::class.java))
                        }
                    }
                    2 -> {//霸王卡
                        if (checkUserState()) {
                            GzJAnalysisHelper.eventCount(context, "我的_按钮_霸王卡")
                            //直接获取会籍卡是否为一张
                            //如果为一张：直接跳转我的会籍卡   如果只有多张：跳转会籍卡列表
                            presenter.getMyOverlordCardList()
                        }
                    }
                    3 -> {//我的推单
                        if (checkUserState()) {
                            startActivity(Intent(context, MyPushOrderListActivity::class.java))
                        }
                    }
                    // Settings is not gated by checkUserState; a result with code 102 can trigger
                    // a refresh in onActivityResult.
                    4 -> {//设置
                        GzJAnalysisHelper.eventCount(context, "我的_按钮_设置")
                        startActivityForResult(Intent(context, GzSettingsActivity::class.java),
                                102)
                    }
                }
            }
        }


        //分享赚红包
        layout_fm_user_self_2nd_btn_share_redpacket.setOnClickListener {
            // Not gated by checkUserState; the share URL comes from shareWebOfOrder(0, "").
            startActivity(Intent(context, ShareWebActivity::class.java)
                    .putExtra("adsTitle", "分享赚红包")
                    .putExtra("adsUrl", GzConfig.shareWebOfOrder(0, "")))
        }

    }


    /**
     * On the enterprise-disabled broadcast, hides the enterprise icon, looked up in the fragment's
     * root view.
     */
    private var userSelfReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "user_self_enterprise_disable" -> {//企业商家审核被禁用
                    requireView().findViewById<ImageView>(
                            R.id.layout_fm_user_self_2nd_btn_enterprise
                    ).visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerReceiver call in initView.
        context.unregisterReceiver(userSelfReceiver)
    }

    /**
     * Only request code 102 is handled. Codes 1002, 1003, 1010 and 1071 each trigger a refresh,
     * and any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102) {
            // A club switch first broadcasts two reload actions so other screens can reload too,
            // then refreshes this page.
            if (resultCode == 1002) {//切换了俱乐部
                context.sendBroadcast(Intent("sunpig.action_club_main_reload"))
                context.sendBroadcast(Intent("sunpig.action_main_reload"))
                onRefresh()
            }

            if (resultCode == 1003) {
                onRefresh()
            }

            if (resultCode == 1010) {
                onRefresh()
            }

            if (resultCode == 1071) {
                onRefresh()
            }
        }
    }

    /**
     * No loading indicator is shown here; the pull-refresh layout covers that.
     */
    override fun onLoading() {
    }

    @SuppressLint("SetTextI18n")
    override fun onDataLoaded(json: String?) {
        GzLog.e(TAG, "onDataLoaded: 我的 页面请求[成功] $json")
        // Stops the refresh spinner before parsing, so it ends whatever the status is.
        layout_fm_user_self_2nd_refresh_layout?.refreshComplete()
        val bean = Gson().fromJson<UserSelfBean>(json, UserSelfBean::class.java)
        // Status 0 means success; any other status shows the server message instead.
        if (bean.status == 0) {
            loadedFlag = true
            layout_fm_user_self_2nd_avatar?.setImage(
                    bean.pic,
                    R.mipmap.icon_user_self_avatar_def,
                    false
            )
            layout_fm_user_self_2nd_tv_nickname?.text = GzCharTool.parseRemarkOrNickname(bean.name, "")
            coin = bean.scorecurrency
            layout_fm_user_self_2nd_btn_credit_point?.visibility = View.VISIBLE
            layout_fm_user_self_2nd_btn_credit_point?.text = "圈币 ${coin}"
            // The coupon count goes on the first, larger line and its label on the second; see
            // convertTxtStyle.
            layout_fm_user_self_2nd_btn_coupon?.text = convertTxtStyle(bean.couponsNum, "红包券(个)")
            // fundPrice is parsed to a double and formatted to two digits; a null fundPrice is
            // formatted as 0.0.
            val fundPrice = GzCharTool.formatDoubleValWith2Digits(bean.fundPrice?.toDouble() ?: 0.0, 2)
            layout_fm_user_self_2nd_btn_cash_redpacket?.text = convertTxtStyle(fundPrice, "幸运红包(元)")
            //企业商家标识
            layout_fm_user_self_2nd_btn_enterprise?.visibility =
                    if (bean.enterprise == 1 || bean.enterprise == 2) View.VISIBLE else View.INVISIBLE
            // Set again on every successful load, and the lambda captures this bean, so the
            // enterprise value used is always from the latest load. 1 opens the account page, 2
            // shows a dialog that leads to settings with state 4, and any other value does
            // nothing; the icon is INVISIBLE for other values, so it still takes up space.
            layout_fm_user_self_2nd_btn_enterprise?.setOnClickListener {
                if (!checkUserState()) return@setOnClickListener
                when (bean.enterprise) {
                    1 -> {
                        startActivity(Intent(context, EnterpriseAccountActivity::class.java))
                    }
                    2 -> {
                        norDialog?.msg(context.resources.getString(R.string.sunpig_tip_club_enterprise_state_4))
                                ?.btnCancel("取消", null)
                                ?.btnOk("去设置", object : GzDialogClickListener {
                                    override fun onClick(dialog: Dialog, view: View) {
                                        dialog.dismiss()
                                        context.startActivity(Intent(context, EnterpriseAccountSettingsActivity::class.java)
                                                .putExtra("enterprise_account_state", 4))
                                    }

                                })
                                ?.play()
                    }
                }
            }

            //保存一些本地数据用于其他功能
            GzSpUtil.instance().putString("sunpig_sp_user_header", bean.pic)
            // isRegister 0 is saved as the store-num flag that initView reads, and it also shows
            // the club-switch icon right away.
            GzSpUtil.instance().setIsStoreNum(bean.isRegister == 0)
            layout_fm_user_self_2nd_btn_club_icon.visibility = if (bean.isRegister == 0) View.VISIBLE else View.GONE
        } else {
            GzToastTool.instance(context).show(bean.msg)
            loadedFlag = false
        }
    }

    /**
     * Stops the spinner, logs and toasts, and clears loadedFlag; views keep their previous values.
     */
    override fun onDataLoadFailed(reason: String?) {
        layout_fm_user_self_2nd_refresh_layout?.refreshComplete()
        GzLog.e(TAG, "onDataLoadFailed: 我的页面请求[失败] $reason")
        GzToastTool.instance(context).show(R.string.loading_data_failed)
        loadedFlag = false
    }

    /**
     * This count response is judged by errorCode, not status; on an error it clears loadedFlag and
     * leaves the counters unchanged.
     */
    override fun onDataLoadedNum(json: String?) {
        GzLog.e(TAG, "onDataLoaded: 鬼工我的 页面请求课程数量[成功] $json")
        val bean = Gson().fromJson<UserSelfBean>(json, UserSelfBean::class.java)
        if (bean.errorCode != 0) {
            loadedFlag = false
            return
        }
        // Each counter is hidden below 1 and shown otherwise. The text comes from setTextStyle, so
        // 3 shows as "3节" and 12 as "9+".
        requireView().findViewById<TextView>(R.id.tv_fm_user_self_right_top_numdq)?.visibility = if (bean.getDQR() < 1) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_fm_user_self_right_top_numds)?.visibility = if (bean.getDSK() < 1) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_fm_user_self_right_top_numdp)?.visibility = if (bean.getDPJ() < 1) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_fm_user_self_right_top_numdq).text = setTextStyle(bean.getDQR())
        requireView().findViewById<TextView>(R.id.tv_fm_user_self_right_top_numds).text = setTextStyle(bean.getDSK())
        requireView().findViewById<TextView>(R.id.tv_fm_user_self_right_top_numdp).text = setTextStyle(bean.getDPJ())

    }


    /**
     * cardStatus 0 opens the give-card page with type "0" and an empty bag id, 1 opens the
     * single-card page, and any other value opens the card list.
     */
    override fun onListLoaded(responseData: Response<String>?) {
        GzLog.e(TAG, "loadedManager: 会籍卡列表管理\n" + responseData?.body())
        val respose = Gson().fromJson<BaseRespose>(responseData?.body(), BaseRespose::class.java)
        if (respose.cardStatus == 0) {
            context.startActivity(Intent(context, InviteUserExerciseActivity::class.java)
                    .putExtra("overlordDetail_type", "0")
                    .putExtra("overlordDetail_bagId", ""))
            GzLog.e(TAG, "list.size(): 跳转立即赠卡页面")
        } else if (respose.cardStatus == 1) {
            context.startActivity(Intent(context, MyOverlordCardActivity::class.java))
            GzLog.e(TAG, "list.size(): 霸王卡会籍管理列表\n 只有一张卡")
        } else {
            GzLog.e(TAG, "list.size(): 霸王卡会籍管理列表\n 有多张卡")
            context.startActivity(Intent(context, MyOverlordCardListActivity::class.java))
        }
    }

    /**
     * Acts only when cardStatus is 1; every other value is logged and ignored.
     */
    override fun onListLoadedOne(responseData: Response<String>?) {
        GzLog.e(TAG, "loadedManager: 会籍卡列表管理\n" + responseData?.body())
        val respose = Gson().fromJson<BaseRespose>(responseData?.body(), BaseRespose::class.java)
        if (respose.cardStatus == 1) {
            context.startActivity(Intent(context, MyOverlordCardActivity::class.java))
            GzLog.e(TAG, "list.size(): 霸王卡会籍管理列表\n 只有一张卡")
        }
    }

    /**
     * A TypeToken is needed because the generic type is erased at runtime; without it Gson could
     * not build the list elements as BadgePreviewListBean.
     */
    override fun onPreBadgesLoaded(responseData: Response<String>?) {
        val response = Gson().fromJson<BaseListWithDataResponse<BadgePreviewListBean>>(responseData?.body(),
                object : TypeToken<BaseListWithDataResponse<BadgePreviewListBean>>() {}.type)
        if (response.status == 0) {
            // A null or empty list clears the previous badges and shows the empty-badge view.
            if (response.list == null || response.list.isEmpty()) {
                // The adapter must still be notified after clearing, or old badges would stay on
                // screen.
                badges.clear()
                requireView().findViewById<RecyclerView>(R.id.layout_fm_user_self_2nd_pre_badge_list).adapter?.notifyDataSetChanged()
                layout_fm_user_self_2nd_pre_badge_no_data.visibility = View.VISIBLE
                return
            }
            // Replaced in place so the adapter's list reference stays valid.
            badges.apply {
                clear()
                addAll(response.list)
            }
            // The no-data view is not reset here; onRefresh hides it before each request.
            requireView().findViewById<RecyclerView>(R.id.layout_fm_user_self_2nd_pre_badge_list).adapter?.notifyDataSetChanged()
        } else {
            // On a non-zero status only the message is shown, and the current badges stay as they
            // were.
            GzToastTool.instance(context).show(response.msg)
        }
    }

    /**
     * Intentionally empty; no UI change is made here.
     */
    override fun onLoadFailed() {
    }

    /**
     * Notifying the whole features adapter re-runs convert, which re-checks the flag at position
     * 3.
     */
    override fun onPushOrderCount(number: Int) {
        GzLog.e(TAG, "待支付推单数量: $number")
        pushOrderCount = number
        layout_fm_user_self_2nd_features_list.adapter?.notifyDataSetChanged()
    }

    /**
     * Sends four independent requests together; each answer arrives through its own callback in
     * any order. Nothing is sent if the presenter has no attached view.
     */
    override fun onRefresh() {
        if (presenter.mvpView != null) {
            presenter.getUserInfo()
            presenter.getUserNum()
            presenter.preBadge()
            presenter.checkPushOrderCount()
            // Hidden before the badge request so that only an empty response from
            // onPreBadgesLoaded shows it again.
            layout_fm_user_self_2nd_pre_badge_no_data.visibility = View.GONE
        }
    }

    /**
     * Only logs; no requests are cancelled when the page is hidden.
     */
    override fun onInvisible() {
        GzLog.e(TAG, "[onInvisible]: 切换到 我的 页面已隐藏")
    }

    /**
     * Sets a white status bar with dark icons behind the header, then reloads all page data and
     * updates the message dot.
     */
    override fun data() {
        StatusBarUtil.setColorAndDarkFontInFragment(context, layout_fm_user_self_2nd_header_root, resources.getColor(R.color.color_white), true)
        //更新页面信息
        val util = GzSpUtil.instance()
        if (!loadedFlag) util.userState()
        GzLog.e(TAG, "[data]: 切换到 我的 页面可加载数据\n" +
                "userState=${util.userState()}")
        onRefresh()
        selfMsgShowFlag()
    }

    /**
     * Shows or hides the message button's dot from the msgMomentFlag preference.
     */
    fun selfMsgShowFlag() {
        layout_fm_user_self_2nd_btn_msg?.apply {
            setLabelViewVisiable(GzSpUtil.instance().msgMomentFlag())
        }
    }

    /**
     * Inflates without attaching to the container; the synthetic view accessors used in initView
     * look up views in this layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_user_self_2nd, container, false)
    }

    /**
     * A userState of -1 starts the one-key login flow and returns false, so the calling click
     * handler stops; any other value lets the action go ahead.
     */
    fun checkUserState(): Boolean {
        if (GzSpUtil.instance().userState() == -1) {
            OneKeyOxSdkAdapter
                    .getOneKeyOxSdkAdapter(context)
                    .loginAccount(context)
            return false
        }
        return true
    }

    /**
     * Builds two lines, val1 then val2, and styles only the first line with the number font at
     * 17sp in the dark theme colour. For "5" and "红包券(个)" the text is "5\n红包券(个)" and the span
     * covers just "5".
     */
    private fun convertTxtStyle(val1: String, val2: String)
            : SpannableString {
        val sp0: SpannableString
        val assisStr = String.format(Locale.CHINESE, "%s\n%s", val1, val2)
        sp0 = SpannableString(assisStr)

        val sp1 = GzSpanTypeface("",
                ResourcesCompat.getFont(context, R.font.fm_user_self_number_font),
                ViewUtils.sp2px(context, 17f), resColor(R.color.color_main_theme_dark))

        sp0.setSpan(sp1, 0, assisStr.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return sp0
    }

    /**
     * Below 9 the text is the count followed by "节", with only the digits at 12sp; 9 or more
     * always shows "9+", all at 12sp. For example 4 gives "4节" and 9 gives "9+". A count of 0
     * gives "0节", but the callers hide counters below 1.
     */
    private fun setTextStyle(acount: Int): SpannableString {
        val stylestr: SpannableString
        if (acount < 9) {
            val assisStr = String.format(Locale.CHINESE, "%s节", acount)
            stylestr = SpannableString(assisStr)
            val span0 = AbsoluteSizeSpan(ViewUtils.sp2px(resources, 12F))
            //设置样式
            stylestr.setSpan(span0, 0, assisStr.indexOf("节"),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return stylestr
        } else {
            val showstr = "9+"
            stylestr = SpannableString(showstr)
            val span0 = AbsoluteSizeSpan(ViewUtils.sp2px(resources, 12F))
            //设置样式
            stylestr.setSpan(span0, 0, showstr.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return stylestr
        }
    }

    /**
     * Refreshes only when the base fragment reports that it is prepared and visible; otherwise the
     * call does nothing.
     */
    fun reload() {
        if (isFmPreparedAndVisible()) onRefresh()
    }

}
