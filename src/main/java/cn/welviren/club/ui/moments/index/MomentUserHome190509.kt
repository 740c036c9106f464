/*
 * Shows the moments-module home page of the member whose id comes in the intent extra
 * "moments_index_user_id", covering header, counts, sport record, latest moments, recent courses
 * and a badge preview. init attaches the presenter, starts two requests (home data and badge
 * preview), disables the interactive buttons and builds placeholder views and three lists. The
 * presenter answers through onLoaded and onPreBadgeList, which refill the shared backing lists,
 * set labels and listeners, and re-enable the buttons. Whether the viewer is that member (isSelf)
 * decides labels, click targets and menus. Follow, remark and activity results reload the page,
 * with isRefreshForUpdateInfo marking reloads whose next successful load must broadcast the
 * refreshed basic info.
 */
package cn.welviren.club.ui.moments.index

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListWithDataResponse
import cn.welviren.club.bean.badge.BadgePreviewListBean
import cn.welviren.club.bean.moment.MomentUserBasicInfoBean
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.bean.moment.UserMomentHomeBean
import cn.welviren.club.callback.GzDialogInputClickListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.moments.block_list.MomentsBlockList
import cn.welviren.club.ui.moments.detail.MomentDetailKtActivity
import cn.welviren.club.ui.moments.like.MyMomentsFavoLikeActivity
import cn.welviren.club.ui.moments.publish.MomentPublishKtActivity
import cn.welviren.club.ui.moments.stars.MomentsStarsListActivity
import cn.welviren.club.ui.moments.user_moments.UserMomentsIndexActivity
import cn.welviren.club.ui.my.MyProfileActivity
import cn.welviren.club.ui.my.badge.MarathonBadgeWallActivity
import cn.welviren.club.utils.GzBlockUserDialog
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzChatHelper
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzMediaPreview
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzSpanTypeface
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.utils.conf.GzMomentEventBanConf
import cn.welviren.club.widget.GzDialogBottomSheet
import cn.welviren.club.widget.GzNorDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import com.lzy.okgo.model.Response

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import kotlinx.android.synthetic.main.activity_moment_user_home_190509.*

import java.util.Locale

/*
----------------------------
 * describe:
 * 动态模块用户主页
----------------------------
*/
class MomentUserHome190509 : BaseActivityKotWrapper(), IMomentUserHomeView {


    /**
     * Set to true before reloads caused by follow, remark or result codes 1002 and 3030. The next
     * successful onLoaded clears it and sends the update broadcast. A load with non-zero status
     * returns before that check, so the flag stays set until a later success.
     */
    var isRefreshForUpdateInfo = false
    /**
     * Copied from the response only when viewing another member, and passed unchanged to
     * presenter.momentFollow. On your own page it stays 0.
     */
    private var relationship: Int = 0   //用户主页顶部用户信息附加的用户关注关系；0：无关系；1：单向关注；2相互关注

    /**
     * Attached to this view in init before any request; results come back through the
     * IMomentUserHomeView callbacks below.
     */
    val presenter: MomentUserHomePresenter = MomentUserHomePresenter()
    /**
     * The three lists are handed by reference to their adapters in initSomeList. Callbacks must
     * clear and refill these same objects and then notify, because assigning a new list would not
     * reach the adapters.
     */
    private val dataRecentlyClz = ArrayList<UserMomentHomeBean.Course>()
    private val dataRecentlyMoments = ArrayList<UserMomentHomeBean.MsgInfo>()
    private val dataRecentlyBadge = ArrayList<BadgePreviewListBean>()

    /**
     * Read from the intent in init and can be null if the extra is absent. In that case isSelf is
     * false and requests and launched pages receive null or "".
     */
    var memberId: String? = ""
    /**
     * Empty until the first successful load, then holds the remark name if one exists, otherwise
     * the nickname. It is what the badge wall receives as the display name.
     */
    private var memberNickname: String? = ""

    /**
     * Configures the three RecyclerViews once, from init, after the presenter requests have
     * started. Each adapter reads one of the shared lists, so later data arrives only through
     * clear, addAll and notifyDataSetChanged in the callbacks.
     */
    private fun initSomeList() {

        //附近课程列表
        amuh_recently_clz_recycler_view.apply {
            // Nested scrolling and focus are switched off so the list does not take scrolling or
            // focus away from the containing page.
            isNestedScrollingEnabled = false
            isFocusable = false
            layoutManager = LinearLayoutManager(this@MomentUserHome190509)
            adapter = object : UnicoRecyAdapter<UserMomentHomeBean.Course>(
                    this@MomentUserHome190509,
                    dataRecentlyClz,
                    R.layout.item_moment_user_nearby_lesson_layout) {
                // Each bind resets text size and colour as well as text, so a recycled row never
                // keeps styling from elsewhere; null fields just show empty text.
                override fun convert(holder: UnicoViewsHolder?, course: UserMomentHomeBean.Course?, pos: Int) {

                    (holder?.getView(R.id.item_moment_user_nearby_lesson_tv_1) as TextView?)?.apply {
                        textSize = 14f
                        setTextColor(Color.parseColor("#515151"))
                        text = course?.name
                    }

                    (holder?.getView(R.id.item_moment_user_nearby_lesson_tv_2) as TextView?)?.apply {
                        textSize = 10f
                        setTextColor(Color.parseColor("#A5A5A5"))
                        text = course?.time
                    }

                }
            }
        }

        //最新三条动态列表
        amuh_moments_rv_list.apply {
            isNestedScrollingEnabled = false
            isFocusable = false
            // Three columns, matching the "latest three moments" section.
            layoutManager = GridLayoutManager(this@MomentUserHome190509, 3)
            adapter = object : UnicoRecyAdapter<UserMomentHomeBean.MsgInfo>(
                    this@MomentUserHome190509,
                    dataRecentlyMoments,
                    R.layout.item_user_home_moments_layout) {

                override fun convert(holder: UnicoViewsHolder?, info: UserMomentHomeBean.MsgInfo?, pos: Int) {
                    // Row size is forced on every bind: 110dp tall with 4dp left and right
                    // margins. The safe cast leaves the params untouched if the row is not using
                    // margin params.
                    val layoutParams = holder?.itemView?.layoutParams as? ViewGroup.MarginLayoutParams
                    layoutParams?.height = ViewUtils.dp2px(context, 110f)
                    layoutParams?.leftMargin = ViewUtils.dp2px(context, 4f)
                    layoutParams?.rightMargin = ViewUtils.dp2px(context, 4f)
                    holder?.itemView?.layoutParams = layoutParams

                    val img = holder?.getView(R.id.item_user_home_moments_iv_cover) as ImageView?
                    val tv = holder?.getView(R.id.item_user_home_moments_content_root) as FrameLayout?

                    val type = info?.type ?: 0
                    tv?.visibility = if (type == 0) View.GONE else View.VISIBLE
                    img?.visibility = if (type != 0) View.GONE else View.VISIBLE

                    // Only type 0 loads a picture (square placeholder while loading) and only type
                    // 1 writes centred 14sp content text.
                    when (type) {
                        0 -> {
                            GzImgLoader.instance().displayImgAsBitmap(
                                    context,
                                    info?.pic,
                                    img,
                                    R.mipmap.icon_place_holder_square)
                        }
                        1 -> {
                            (holder?.getView(R.id.item_user_home_moments_tv_content) as TextView?)?.apply {
                                gravity = Gravity.CENTER
                                textSize = 14f
                                text = info?.content ?: ""
                            }

                        }
                    }

                }

                override fun itemClickObtain(view: View?, info: UserMomentHomeBean.MsgInfo?, pos: Int) {
                    // Converts the row into a MomentsMainListBean, or an empty one when info is
                    // null. flagFromUserHome = 1 tells the detail page it was opened from this
                    // screen.
                    val bean = info?.obtain() ?: MomentsMainListBean()
                    bean.flagFromUserHome = 1
                    startActivity(MomentDetailKtActivity.obtain(context, bean))
                }

            }
        }

        //近期勋章
        amuh_moments_badge_wall_pre_list.apply {
            // Four fixed-size columns of badge icons with titles.
            this.setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@MomentUserHome190509, 4)
            adapter = object : UnicoRecyAdapter<BadgePreviewListBean>(
                    this@MomentUserHome190509,
                    dataRecentlyBadge,
                    R.layout.item_user_self_2nd_badges) {

                @SuppressLint("CheckResult")
                override fun convert(holder: UnicoViewsHolder?, bean: BadgePreviewListBean?, pos: Int) {

                    holder?.apply {
                        (this.getView(R.id.item_user_self_2nd_badge_title) as TextView?)
                                ?.text = bean?.medalname ?: ""
                    }

                    // A null medalpic is loaded as an empty string, so Glide gets a model rather
                    // than null.
                    val iv: ImageView? = holder?.getView(R.id.item_user_self_2nd_badge_iv) as ImageView?
                    Glide.with(context)
                            .load(bean?.medalpic ?: "")
                            .into(iv!!)

                }

                // Any badge tap opens the whole badge wall for this member; the tapped bean and
                // position are not used.
                override fun itemClickObtain(view: View?, bean: BadgePreviewListBean?, pos: Int) {
                    startActivity(
                            MarathonBadgeWallActivity.obtain(
                                    this@MomentUserHome190509,
                                    memberId ?: "",
                                    memberNickname ?: ""))
                }

            }
        }
    }

    /**
     * Builds the pre-data state: zero counts, labels and icons chosen by isSelf, and listeners
     * that read memberId only when clicked. The listeners on data-dependent buttons are set or
     * replaced in onLoaded. Most of these buttons stay disabled until a load succeeds.
     */
    private fun initUserIndexLayout() {
        val ismine = isSelf()
        //基础信息填充 - 在回调里进行

        //我的勋章/Ta的勋章
        amuh_moments_badge_wall_tv_category.text = if (memberId == GzSpUtil.instance().userId()) "我的勋章" else "Ta的勋章"

        //初始化头部信息
        amuh_header_info_tv_fans.text = styleHeaderValCount(s1 = "粉丝")
        amuh_header_info_tv_follower.text = styleHeaderValCount(s1 = "关注")
        if (ismine) {
            //本人显示资料编辑
            amuh_header_info_btn_edit_profile.text = resString(R.string.moments_user_index_title_btn_edit)
            amuh_header_info_btn_edit_profile.apply {
                // setCompoundDrawables draws nothing for a drawable without bounds, so each icon
                // gets its intrinsic size first; this pattern repeats wherever an icon is set.
                val icon = ContextCompat.getDrawable(this@MomentUserHome190509, R.mipmap.icon_moment_user_home_edit_profile)!!
                icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                setCompoundDrawables(icon, null, null, null)
            }

            amuh_header_info_btn_edit_profile.apply {
                // On your own page the edit button is set to WRAP_CONTENT width; for other members
                // it keeps the width from the layout.
                val lp = this.layoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = lp
            }
            amuh_header_info_btn_edit_profile.setBackgroundResource(R.drawable.shape_corner12_solid_d7b98d)
            // Uses the locally stored avatar so your own page shows it before the network reply;
            // onLoaded later sets the avatar from the response.
            amuh_header_info_avatar.setImage(GzSpUtil.instance().userHeader())
            //本人黑名单
            amuh_header_info_btn_blocklist.visibility = View.GONE

            //收藏和点赞
            amuh_header_info_tv_fav_like.text = styleHeaderValCount(s1 = "收藏与点赞")

            //右上角黑名单
            layout_title_btn_right.apply {
                // On your own page the title's right button is hidden, with its icon removed and
                // its text set.
                visibility = View.GONE
                setCompoundDrawables(null, null, null, null)
                text = "黑名单"
                textSize = 14f
                setTextColor(Color.WHITE)
            }
        } else {
            //关注状态由头部复合数据控制，参见 onLoaded()
            amuh_header_info_btn_edit_profile.text = resString(R.string.moments_user_index_title_btn_follow)
            amuh_header_info_btn_edit_profile.apply {
                val icon = ContextCompat.getDrawable(this@MomentUserHome190509, R.mipmap.icon_moment_user_home_follow)!!
                icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                setCompoundDrawables(icon, null, null, null)
            }
            amuh_header_info_btn_edit_profile.setBackgroundResource(R.drawable.shape_corner12_solid_84c12d)

            //非本人私信
            amuh_header_info_btn_blocklist.text = resString(R.string.moments_user_index_title_btn_msg)
            amuh_header_info_btn_blocklist.visibility = View.GONE

            //非本人动态数量
            amuh_header_info_tv_fav_like.text = styleHeaderValCount(s1 = "动态")

            //右上角更多
            layout_title_btn_right.apply {
                // For other members the right title button becomes an icon-only "more" button,
                // with the icon at the end and no text; its menu is built in onLoaded.
                visibility = View.VISIBLE

                val icon = ContextCompat.getDrawable(this@MomentUserHome190509, R.mipmap.icon_moments_list_more_white)!!
                icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                setCompoundDrawables(null, null, icon, null)

                text = ""
            }
        }
        //竞赛数据
        amuh_sport_record_tv_0.text = styleSportRecord("0", "总到店(次)")
        amuh_sport_record_tv_1.text = styleSportRecord("0", "总里程(km)")
        amuh_sport_record_tv_2.text = styleSportRecord("0", "总重量(kg)")

        //返回
        layout_title_btn_back.setOnClickListener { finish() }

        // Each entry first asks SysUtils.isFastDoubleClick and drops the tap when it reports true,
        // so repeated taps do not open a page twice.
        amuh_moments_btn_more.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(
                    Intent(this@MomentUserHome190509, UserMomentsIndexActivity::class.java)
                            .putExtra("moments_index_user_id", memberId))
        }

        //竞赛记录入口
        item_fm_self_title_root.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(
                    Intent(this@MomentUserHome190509, MomentUserHomeSportRecordActivity::class.java)
                            .putExtra("moment_sport_record_userid", memberId))
        }

        //粉丝
        amuh_header_info_btn_fans.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            // Fans and follows share one list page. The extra moments_stars_list_type is 1 for
            // fans and 0 for follows, always for memberId.
            startActivity(
                    Intent(this@MomentUserHome190509, MomentsStarsListActivity::class.java)
                            .putExtra("moments_stars_list_type", 1)
                            .putExtra("moments_stars_list_id", memberId))
        }

        //关注
        amuh_header_info_btn_follower.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(
                    Intent(this@MomentUserHome190509, MomentsStarsListActivity::class.java)
                            .putExtra("moments_stars_list_type", 0)
                            .putExtra("moments_stars_list_id", memberId))
        }

        //收藏与点赞
        amuh_header_info_btn_fav_like.setOnClickListener { v ->
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            // For yourself this header slot counts favourites plus likes and opens that page. For
            // others it counts their moments, so it opens their moments list instead.
            if (isSelf()) {
                startActivity(Intent(this@MomentUserHome190509, MyMomentsFavoLikeActivity::class.java))
            } else {
                startActivity(
                        Intent(this@MomentUserHome190509, UserMomentsIndexActivity::class.java)
                                .putExtra("moments_index_user_id", memberId))
            }
        }

        //勋章墙入口
        amuh_moments_btn_badge_wall.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(
                    MarathonBadgeWallActivity.obtain(this@MomentUserHome190509, memberId ?: "", memberNickname ?: ""))
        }

        // Changing the background and the publish shortcut are wired only on your own page; for
        // other members the cover has no click listener.
        if (isSelf()) {
            //更换背景
            amuh_header_bg_cover_root.setOnClickListener {
                if (SysUtils.isFastDoubleClick()) return@setOnClickListener
                GzDialogBottomSheet.attach(this)
                        .data("拍照", "从相册选择")
                        .listener(object : GzDialogBottomSheet.OnItemClickListener {
                            override fun onClickItem(pos: Int) {
                                when (pos) {
                                    // Camera and gallery both crop at 2:1 and return through
                                    // request code 3000, which onActivityResult handles in its
                                    // RESULT_OK branch.
                                    0 -> PictureSelector.create(this@MomentUserHome190509)
                                            .openCamera(PictureMimeType.ofImage())
                                            .enableCrop(true)
                                            .circleDimmedLayer(false)
                                            .withAspectRatio(2, 1)
                                            .showCropFrame(true)
                                            .showCropGrid(true)
                                            .imageEngine(GzImgLoader.instance())
                                            .forResult(3000)
                                    1 -> PictureSelector.create(this@MomentUserHome190509)
                                            .openGallery(PictureMimeType.ofImage())
                                            .isCamera(true)
                                            .minSelectNum(1)
                                            .maxSelectNum(1)
                                            .enableCrop(true)
                                            .circleDimmedLayer(false)
                                            .withAspectRatio(2, 1)
                                            .showCropFrame(true)
                                            .showCropGrid(true)
                                            .imageEngine(GzImgLoader.instance())
                                            .forResult(3000)
                                }
                            }
                        })
                        .play()
            }

            //立即发布
            amuh_moments_nondata_btn_publish_now.setOnClickListener {
                // The publish page also returns under request code 3000; onActivityResult reloads
                // the page only for result codes 1002 and 3030.
                startActivityForResult(MomentPublishKtActivity.obtain(this), 3000)
            }

        }
    }

    /**
     * Returns false when memberId is null; otherwise it is a string equality with the stored user
     * id.
     */
    internal fun isSelf(): Boolean {
        return memberId?.equals(GzSpUtil.instance().userId()) ?: false
    }

    /**
     * Builds "count\nlabel", split at the newline. For example, s0 "12" and s1 "粉丝" give "12\n粉丝"
     * with indexOf("\n") = 2. Characters 0..2 get the grey colour at 14sp, and 2..end, including
     * the newline, get #909090 at 12sp.
     */
    private fun styleHeaderValCount(s0: String = "0", s1: String): SpannableString {
        val span = SpannableString(s0 + "\n" + s1)

        span.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_711)), 0, span.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(this, 14f)), 0, span.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        span.setSpan(ForegroundColorSpan(Color.parseColor("#909090")), span.indexOf("\n"), span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(this, 12f)), span.indexOf("\n"), span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }

    /**
     * Same split at the newline as styleHeaderValCount. The value gets the custom font at 20sp
     * through GzSpanTypeface, and the description gets grey at 11sp. For "3.25\n总里程(km)" the
     * newline is at index 4.
     */
    private fun styleSportRecord(v: String, desc: String): SpannableString {
        return SpannableString(v + "\n" + desc).also {
            it.setSpan(
                    GzSpanTypeface(
                            "",
                            ResourcesCompat.getFont(this, R.font.font_daily_share_data),
                            ViewUtils.sp2px(this, 20f),
                            resColor(R.color.color_grey_711)),
                    0, it.indexOf("\n"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_711)), it.indexOf("\n"), it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(this, 11f)), it.indexOf("\n"), it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The title buttons, the avatar and the badge-wall entry are not in this set, so they stay
     * tappable while data is loading or after a failed load.
     */
    private fun toggleEnableButton(b: Boolean) {
        amuh_moments_nondata_btn_publish_now.isEnabled = b

        item_fm_self_title_root.isEnabled = b
        amuh_moments_btn_more.isEnabled = b

        amuh_header_info_btn_fans.isEnabled = b
        amuh_header_info_btn_follower.isEnabled = b
        amuh_header_info_btn_fav_like.isEnabled = b

        amuh_header_info_btn_edit_profile.isEnabled = b
        amuh_header_info_btn_blocklist.isEnabled = b

        amuh_header_bg_cover_root.isEnabled = b
    }

    override fun layoutResId(): Int = R.layout.activity_moment_user_home_190509

    /**
     * memberId must be read before the presenter calls and before initUserIndexLayout, which
     * evaluates isSelf immediately. The presenter is attached before the two requests so their
     * callbacks have a view.
     */
    override fun init() {
        StatusBarUtil.setTransparentForImageView(this, layout_title_root)
        GzSlidr.init(this)
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)

        memberId = intent.getStringExtra("moments_index_user_id")
        presenter.attach(this)
        presenter.momentUserHome(memberId)
        presenter.preBadge(memberId)

        // Buttons stay disabled until onLoaded receives status 0.
        toggleEnableButton(false)

        initUserIndexLayout()
        initSomeList()
    }

    @SuppressLint("SetTextI18n")
    @Suppress("UNCHECKED_CAST")
    override fun onLoaded(data: Response<String>?) {
        val bean: UserMomentHomeBean = Gson()
                .fromJson(data?.body(), UserMomentHomeBean::class.java)

        if (bean.status != 0) {
            GzToastTool.instance(this).show(bean.msg)
            return
        }

        toggleEnableButton(true)

        //1.1. 填充用户信息到用户缓存
        val uuid = memberId
        // The display name goes through GzCharTool.parseRemarkOrNickname with the nickname and
        // remark name; the same call is reused for follow, chat and block below.
        val udname = GzCharTool.parseRemarkOrNickname(bean.top.nickName, bean.top.remarkName)
        val udpic = Uri.parse(bean.top.pic)
        val userInfo = UserInfo(uuid, udname, udpic)
        // This provider returns the profile only for the userId of the member shown here. Each
        // successful load installs a new provider for the member shown here and pushes that
        // profile into the cache.
        RongIM.setUserInfoProvider(
                object : RongIM.UserInfoProvider {
                    override fun getUserInfo(userId: String?): UserInfo? {
                        return if (userId == uuid) userInfo else null
                    }
                },
                true)
        RongIM.getInstance().refreshUserInfoCache(userInfo)

        //1.2. join datetime
        if (TextUtils.isEmpty(bean.sportReport?.memberShip ?: ""))
            item_fm_self_tv_join_date.text = ""
        else
            item_fm_self_tv_join_date.text = (bean.sportReport?.memberShip ?: "") + "加入乐动派"

        //1.2. 更新动态页头基本信息
        if (this.isRefreshForUpdateInfo) {
            // Cleared before sending, so each flagged reload produces one broadcast carrying pic,
            // remark, nickname, sex and memberId.
            this.isRefreshForUpdateInfo = false
            sendBroadcast(
                    Intent("sunpig.action_moment_update_user_info")
                            .putExtra(
                                    "moment_update_user_info",
                                    MomentUserBasicInfoBean(
                                            bean.top?.pic,
                                            bean.top?.remarkName,
                                            bean.top?.nickName,
                                            bean.top?.sex,
                                            memberId)))
        }

        //2. 头部背景图片
        GzImgLoader.instance().displayImgAsBitmap(
                this@MomentUserHome190509,
                bean.top?.backGroundPic,
                amuh_header_bg_iv_cover,
                R.mipmap.header_bg_moment_user_home,
                object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        amuh_header_bg_filter.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        amuh_header_bg_filter.visibility = View.GONE
                        return false
                    }

                })

        amuh_header_info_gender.setImageDrawable(GzCharTool.gender2Img(this, bean.top.sex, true))

        //3. 中部头像
        amuh_header_info_avatar.setImage(bean.top?.pic)
        // Tapping the avatar previews the same picture URL, with the avatar view passed to
        // GzMediaPreview.
        amuh_header_info_avatar.setOnClickListener {
            GzMediaPreview.with(this@MomentUserHome190509)
                    .medias(bean.top?.pic)
                    .view(amuh_header_info_avatar)
                    .go()
        }

        //4. 底部用户信息
        //4.1. 关注/编辑
        amuh_header_info_btn_edit_profile.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener

            if (isSelf()) {
                // Your own page opens the profile editor under request code 3000. A 1002 or 3030
                // result from it reloads with the broadcast flag.
                startActivityForResult(Intent(this, MyProfileActivity::class.java), 3000)
            } else {
                // Following needs both presenter checks to pass. The current relationship goes
                // along with the request, and onFollowedOrNot then reloads the page.
                if (presenter.checkUserNotTourist() &&
                        presenter.checkUserNotRegisterAndHistory()) {
                    presenter.momentFollow(
                            relationship,
                            memberId,
                            GzCharTool.parseRemarkOrNickname(bean.top.nickName, bean.top.remarkName))
                }
            }

        }
        //4.2. 私信/黑名单
        amuh_header_info_btn_blocklist.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            if (presenter.checkUserNotTourist() && presenter.checkUserNotRegisterAndHistory()) {
                //open chat
                if (GzMomentEventBanConf.instance?.isPrivateChatEnable(this) != false) {
                    GzChatHelper.instance(this)
                            .openPrivateChat(
                                    bean.top?.pic ?: "",
                                    memberId,
                                    GzCharTool.parseRemarkOrNickname(bean.top.nickName, bean.top.remarkName))
                }
            }
        }

        //5. 头部右方按钮
        //用户
        layout_title_btn_right.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            // On your own page this opens the block list. For others it opens a bottom sheet whose
            // entries are built from the loaded data.
            if (isSelf()) {
                //open block list
                startActivity(Intent(this, MomentsBlockList::class.java))
            } else {

                val func = arrayListOf<String>()

                // The remark entry says "add" or "modify" depending on whether a remark name
                // exists. It is offered only when relationship is non-zero, while the block entry
                // is always last. With relationship 0 the menu is just the block entry.
                val remark = if (TextUtils.isEmpty(bean.top.remarkName)) "添加备注" else "修改备注"

                if (bean.top.relationship != 0) {
                    func.add(remark)
                }

                func.add("屏蔽")

                GzDialogBottomSheet.attach(this)
                        .data(func)
                        .listener(
                                object : GzDialogBottomSheet.OnItemClickListener {
                                    override fun onClickItem(pos: Int) {
                                        // Dispatches on the entry text, not its position, because
                                        // the remark entry may be missing and positions would
                                        // shift.
                                        when (func[pos]) {
                                            remark -> {
                                                // The input takes at most 10 characters, and the
                                                // empty check is off, so an empty remark can be
                                                // submitted.
                                                GzNorDialog.attach(this@MomentUserHome190509)
                                                        .title(remark)
                                                        .input("输入备注(1-10字符)", 10)
                                                        .isInputNeedCheckEmpty(false)
                                                        .btnCancel("取消", null)
                                                        .btnOkOfInput("确定",
                                                                object : GzDialogInputClickListener {
                                                                    override fun onClickOk(txt: String?) {
                                                                        // Sets the flag before the request, so the reload
                                                                        // triggered by onRemarked broadcasts the new remark.
                                                                        isRefreshForUpdateInfo = true
                                                                        presenter.remarkUser(memberId, txt)
                                                                    }
                                                                })
                                                        .play()
                                            }
                                            "屏蔽" -> {
                                                // The block dialog receives memberId, or "" if null,
                                                // and the display name.
                                                GzBlockUserDialog.attach(this@MomentUserHome190509)
                                                        .target(
                                                                memberId ?: "",
                                                                GzCharTool.parseRemarkOrNickname(bean.top.nickName, bean.top.remarkName))
                                                        .play()
                                            }
                                        }
                                    }
                                })
                        .play()
            }
        }

        //6. 顶部1 - 6 六个信息
        if (!isSelf()) {
            // Relationship 1 shows the "followed" label as an outlined button with no icon.
            // Relationship 2 shows the follow label with the mutual icon, also outlined. Any other
            // value, including 0, restores the solid button with the follow icon and white text.
            relationship = bean.top.relationship
            when (bean.top.relationship) {
                1 -> {
                    amuh_header_info_btn_edit_profile.text = "已关注"
                    amuh_header_info_btn_edit_profile.setCompoundDrawables(null, null, null, null)
                    amuh_header_info_btn_edit_profile.setBackgroundResource(R.drawable.shape_corner12_stroke1_84c12d)
                    amuh_header_info_btn_edit_profile.setTextColor(resColor(R.color.color_moment_user_index_theme))
                }
                2 -> {
                    amuh_header_info_btn_edit_profile.text = "关注"
                    amuh_header_info_btn_edit_profile.apply {
                        val img = ContextCompat.getDrawable(this@MomentUserHome190509, R.mipmap.icon_moments_follow_state_mutal)!!
                        img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
                        setCompoundDrawables(img, null, null, null)
                    }
                    amuh_header_info_btn_edit_profile.setBackgroundResource(R.drawable.shape_corner12_stroke1_84c12d)
                    amuh_header_info_btn_edit_profile.setTextColor(resColor(R.color.color_moment_user_index_theme))
                }
                else -> {
                    amuh_header_info_btn_edit_profile.text = "关注"
                    amuh_header_info_btn_edit_profile.apply {
                        val img = ContextCompat.getDrawable(this@MomentUserHome190509, R.mipmap.icon_moment_user_home_follow)!!
                        img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
                        setCompoundDrawables(img, null, null, null)
                    }
                    amuh_header_info_btn_edit_profile.setBackgroundResource(R.drawable.shape_corner12_solid_84c12d)
                    amuh_header_info_btn_edit_profile.setTextColor(Color.WHITE)
                }
            }
        }

        // With a remark, the name line shows the remark followed by " | 昵称:" and the nickname, in
        // 12sp dark green. Without one it shows just the nickname. memberNickname follows the same
        // choice.
        val spanNameRemark = SpannableStringBuilder()
        if (!TextUtils.isEmpty(bean.top.remarkName)) {
            memberNickname = bean.top.remarkName
            spanNameRemark.append(bean.top.remarkName)   //备注

            // 昵称
            SpannableString(" | 昵称:" + bean.top.nickName)
                    .apply {
                        this.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 12f)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.setSpan(ForegroundColorSpan(Color.parseColor("#4A5F2D")), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.also {
                        spanNameRemark.append(it)
                    }
        } else {
            memberNickname = bean.top.nickName
            spanNameRemark.append(bean.top.nickName)
        }

        //填充 - 健身爱好者
        if (spanNameRemark.isEmpty()) {
            spanNameRemark.append("健身爱好者")
        }

        //b.昵称/备注
        amuh_header_info_tv_nickname.text = SpannableString(spanNameRemark)

        //c.粉丝、关注、收藏与点赞
        amuh_header_info_tv_fans.text = styleHeaderValCount(bean.top.fanscount.toString(), "粉丝")
        amuh_header_info_tv_follower.text = styleHeaderValCount(bean.top.followcount.toString(), "关注")

        if (isSelf()) {
            // On your own page the slot sums favourites and likes, so 5 collections and 7 likes
            // show as "12"; for others it shows the moment count.
            amuh_header_info_tv_fav_like.text = styleHeaderValCount((bean.top.collectioncount + bean.top.likescount).toString(), "收藏与点赞")
        } else {
            amuh_header_info_tv_fav_like.text = styleHeaderValCount(bean.top.msginfoCount.toString(), "动态")
        }

        //动态数量
        if (bean.top.msginfoCount > 0) {
            amuh_moments_tv_count.text = String.format(Locale.getDefault(), "${bean.top.msginfoCount}条")
        }

        //最新三条动态
        val list = bean.msginfoList
        // Cleared before refilling so that reloads after follow or remark do not duplicate rows.
        dataRecentlyMoments.run {
            if (!isEmpty()) clear()
        }
        // With no moments, the list and "more" are hidden and the empty block is shown. Its
        // publish button and tip text depend on isSelf.
        if (list == null || list.isNullOrEmpty()) {
            amuh_moments_btn_more.visibility = View.GONE
            amuh_moments_rv_list.visibility = View.GONE
            amuh_moments_nondata_root.visibility = View.VISIBLE

            //如果此用户是自己，显示“立即发布”的按钮跳至发布动态页面
            if (isSelf()) {
                amuh_moments_nondata_btn_publish_now.visibility = View.VISIBLE
                amuh_moments_nondata_tv_tip.text = resString(R.string.moments_user_index_nondata_recently_moment)
            } else {
                //否则不显示
                amuh_moments_nondata_btn_publish_now.visibility = View.GONE
                amuh_moments_nondata_tv_tip.text = resString(R.string.moments_user_index_nondata_recently_moment_other)
            }
        } else {
            amuh_moments_btn_more.visibility = View.VISIBLE
            amuh_moments_rv_list.visibility = View.VISIBLE
            amuh_moments_nondata_root.visibility = View.GONE
            dataRecentlyMoments.addAll(bean.msginfoList)
            amuh_moments_rv_list?.adapter?.notifyDataSetChanged()
        }

        //竞赛记录
        amuh_sport_record_tv_0.text = styleSportRecord(GzCharTool.formatNum4SportRecord(bean.sportReport?.storeCount?.toDouble() ?: 0.0), "总到店(次)")
        amuh_sport_record_tv_1.text = styleSportRecord(GzCharTool.formatNum4SportRecord((bean.sportReport?.totalMileage ?: 0.0) * 0.001, 2), "总里程(km)")

        val num = bean.sportReport?.totalWeight ?: 0.0
        // Weight picks a unit by size. 25000 is formatted from 2.5 with a "w" suffix, 2500 from
        // 2.5 with "k", and 800 is formatted as is.
        val hnum =
                if (num >= 10000) GzCharTool.formatNum4SportRecord(num * 0.0001, 2) + "w"
                else if (num < 10000 && num >= 1000) GzCharTool.formatNum4SportRecord(num * 0.001, 2) + "k"
                else GzCharTool.formatNum4SportRecord(num, 2)
        amuh_sport_record_tv_2.text = styleSportRecord(hnum, "总重量(kg)")

        //最近上课
        dataRecentlyClz.run {
            if (!isEmpty()) clear()
        }
        if (bean.courseList == null || bean.courseList.isNullOrEmpty()) {
            amuh_nearby_lessons_root.visibility = View.GONE
        } else {
            amuh_nearby_lessons_root.visibility = View.VISIBLE
            dataRecentlyClz.addAll(bean.courseList)
            amuh_recently_clz_recycler_view?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only shows a toast; the placeholders and the disabled state from init remain.
     */
    override fun onLoadFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    /**
     * Gson needs the TypeToken to keep the generic element type. A non-zero status shows the
     * message and leaves the section unchanged.
     */
    override fun onPreBadgeList(ackData: Response<String>?) {
        val blist: BaseListWithDataResponse<BadgePreviewListBean> = Gson()
                .fromJson<BaseListWithDataResponse<BadgePreviewListBean>>(
                        ackData?.body(),
                        object : TypeToken<BaseListWithDataResponse<BadgePreviewListBean>>() {}.type)
        if (blist.status != 0) {
            GzToastTool.instance(this).show(blist.msg)
        } else {
            //预览 - 展示已领勋章
            if (blist.list == null || blist.list.isNullOrEmpty()) {
                amuh_moments_badge_wall_pre_root.visibility = View.GONE
            } else {

                dataRecentlyBadge.run {
                    if (!isEmpty()) clear()
                }

                //展示已获得的勋章的预览
                if (memberId == GzSpUtil.instance().userId()) {
                    for (b in blist.list) {
                        when (b.status) {
                            1 -> dataRecentlyBadge.add(b)
                        }
                    }
                } else {
                    dataRecentlyBadge.addAll(blist.list)
                }

                // The section is hidden if filtering left nothing, for example when you hold no
                // badge with status 1.
                amuh_moments_badge_wall_pre_root.visibility = if (dataRecentlyBadge.isEmpty()) View.GONE else View.VISIBLE

                if (!dataRecentlyBadge.isEmpty())
                    amuh_moments_badge_wall_pre_list.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The follow value is not used. The page reloads with the flag set, so the button style,
     * relationship and broadcast come from fresh data.
     */
    override fun onFollowedOrNot(follow: Int) {
        isRefreshForUpdateInfo = true
        presenter.momentUserHome(memberId)
    }

    /**
     * The flag was already set when the remark was confirmed, so this reload broadcasts the new
     * name.
     */
    override fun onRemarked() {
        presenter.momentUserHome(memberId)
    }

    /**
     * Request code 3000 is shared by camera, gallery, profile editor and publish page, so the
     * result code decides the branch. 1002 and 3030 reload with the flag. RESULT_OK takes the
     * first selection, preferring the cropped path when isCut is set, shows it at once and uploads
     * it through presenter.backgroudSet.
     */
    @SuppressLint("CheckResult")
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3000) {
            if (resultCode == 1002) {
                isRefreshForUpdateInfo = true
                presenter.momentUserHome(memberId)
            }
            if (resultCode == Activity.RESULT_OK) {
                val selections1 = PictureSelector.obtainMultipleResult(data)
                if (selections1 == null || selections1.isEmpty()) return
                val lm: LocalMedia = selections1[0]
                val cPath = if (lm.isCut) lm.cutPath else lm.path

                amuh_header_bg_iv_cover.setImageURI(Uri.parse(cPath))

                //上传后台
                presenter.backgroudSet(cPath)
            }

            if (resultCode == 3030) {
                isRefreshForUpdateInfo = true
                presenter.momentUserHome(memberId)
            }
        }
    }

}
