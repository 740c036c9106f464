/*
 * Shows one moment with its author header, topic-linked text, media, location, like avatars and a
 * paged comment list, and lets the viewer follow, like, favorite, comment on it and open the
 * author's home. The item passed in through obtain is drawn at once by initCont, but the controls
 * stay disabled until the presenter's momentDetail request returns in onLoaded. onLoaded merges
 * the server detail into detailBean, redraws the counts and fills dataComments. detailBean and
 * dataComments are the shared state: click handlers change flags on detailBean before calling the
 * presenter, and the broadcast receiver patches both from changes made on other screens, from its
 * registration in init until destroy.
 */
package cn.welviren.club.ui.moments.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.moment.MomentDetailDataBean
import cn.welviren.club.bean.moment.MomentUserBasicInfoBean
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.bean.moment.MomentsReviewListBean
import cn.welviren.club.bean.moment.RemindOtherOneBean
import cn.welviren.club.callback.GzDialogPublishReviewCallback
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.moments.index.MomentUserHome190509
import cn.welviren.club.ui.moments.stars.MomentsStarsListActivity
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzPopSoundUtil
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.utils.conf.GzMomentEventBanConf
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.GzBtmDialogPublishReview
import cn.welviren.club.widget.GzDialogBottomSheet
import cn.welviren.club.widget.GzMomentTagLayout
import cn.welviren.club.widget.GzOnlineCountLayout
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.GzTextView
import cn.welviren.club.widget.likeview.GzLikeLayout
import cn.welviren.club.widget.ninegrid.GzMediaThumbnailLayout
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.lzy.okgo.model.Response
import java.util.Locale

class MomentDetailKtActivity : BaseActivityKotWrapper(), IMomentDetailView, XRecyclerView.LoadingListener {

    companion object {
        /**
         * Builds the launch intent by nesting the list item and the scroll flag in a bundle under
         * "moment_detail_bundle". init and locateToComment read that bundle back with the same
         * keys, so this screen should be started through this method.
         */
        fun obtain(context: Context, bean: MomentsMainListBean, scrollToComment: Boolean = false): Intent {
            val bundle = Bundle()
            bundle.putParcelable("sunpig_moment_item", bean)
            bundle.putBoolean("moment_detail_scrollto_comment", scrollToComment)
            return Intent(context, MomentDetailKtActivity::class.java)
                    .putExtra("moment_detail_bundle", bundle)
        }
    }

    /**
     * The moment being shown. It starts as the parcelled list item and is merged in place by
     * overrideBy from the server response and from broadcasts, and every render method reads from
     * it.
     */
    var detailBean: MomentsMainListBean? = null
    val presenter = MomentDetailPresenter()
    /**
     * Comment page number. onSwipeRefresh sets it to 1 and onLoadMore increments it; onLoaded
     * clears dataComments only when it is 1.
     */
    private var pageComment = 0
    /**
     * Backing list handed to ReviewListAdapter. The adapter positions used in this class are these
     * indices plus one.
     */
    private val dataComments = ArrayList<MomentsReviewListBean>()
    var btmDialog: GzDialogBottomSheet? = null
    /**
     * Checked by locateToComment, which returns at once when it is true.
     */
    var isScrolledToPosition = false

    //广播
    private val br = object : BroadcastReceiver() {
        // Handles three broadcast actions. Each branch compares ids first, so updates about other
        // moments or users are ignored. A missing extra returns from the whole method.
        override fun onReceive(context: Context, intent: Intent?) {

            //动态数据更新
            if (intent?.action == "sunpig.action_moment_data_update") {
                // An update for this same moment either closes the screen when delete_flag is set,
                // or is merged into detailBean and the header, text, media and counts are redrawn.
                val bean = intent.getParcelExtra<MomentsMainListBean>("moment_update") ?: return
                if (bean.msginfoId == detailBean?.msginfoId) {
                    if (bean.delete_flag) {
                        finish()
                    } else {
                        detailBean?.overrideBy(bean)
                        initCont()
                    }
                }
            }

            //用户信息更新
            if (intent?.action == "sunpig.action_moment_update_user_info") {
                // A user's profile changed. The header is refreshed if they wrote this moment,
                // then every comment they wrote is patched. Only non-null fields overwrite, so a
                // partial update keeps the existing values.
                val userInfoBean = intent.getParcelableExtra<MomentUserBasicInfoBean>("moment_update_user_info") ?: return
                //外层更新
                if (detailBean?.memberId == userInfoBean.memberId) {
                    findViewById<GzAvatarView>(R.id.amdk_cont_header_avatar).setImage(userInfoBean.avatar)
                    findViewById<ImageView>(R.id.amdk_cont_header_gender).setImageDrawable(GzCharTool.gender2Img(context, userInfoBean.sex))
                    findViewById<TextView>(R.id.amdk_cont_header_nickname).text = GzCharTool.parseRemarkOrNickname(userInfoBean.nickName, userInfoBean.remarkName)
                }
                //跟评
                dataComments.forEachIndexed { index, commentBean ->
                    if (commentBean.memberId == userInfoBean.memberId) {
                        if (userInfoBean.avatar != null) commentBean.pic = userInfoBean.avatar
                        if (userInfoBean.nickName != null) commentBean.nickName = userInfoBean.nickName
                        if (userInfoBean.remarkName != null) commentBean.remarkName = userInfoBean.remarkName
                        if (userInfoBean.sex != null) commentBean.sex = userInfoBean.sex
                        // Rebinds at position 1 + index with a payload, so the adapter can refresh
                        // only the changed parts of that row.
                        findViewById<XRecyclerView>(R.id.amdk_comment_refresh_layout).adapter?.notifyItemChanged(1 + index, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD)
                    }
                }
            }

            //评论数据更新
            if (intent?.action == "sunpig.action_moment_review_like_changed") {
                // A comment's like or delete state changed. The loop merges every match and keeps
                // the index of the last one, then that row is removed or rebound. Example: a match
                // at index 2 is adapter position 3.
                val bean = intent.getParcelableExtra<MomentsReviewListBean>("moment_review_data") ?: return
                var localIndex = -1
                dataComments.forEachIndexed { index, momReviewBean ->
                    if (momReviewBean.commentId == bean.commentId) {
                        momReviewBean.override(bean)
                        localIndex = index
                    }
                }
                if (localIndex != -1) {
                    if (bean.flagDeleted == 1) {
                        // Removed from the list before notifying, so the adapter's item count
                        // already matches when notifyItemRemoved runs.
                        dataComments.removeAt(localIndex)
                        findViewById<XRecyclerView>(R.id.amdk_comment_refresh_layout).adapter?.notifyItemRemoved(localIndex + 1)
                    } else {
                        findViewById<XRecyclerView>(R.id.amdk_comment_refresh_layout).adapter?.notifyItemChanged(localIndex + 1, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD)
                    }
                }
            }

        }
    }


    override fun layoutResId() = R.layout.activity_moment_detail_kt

    /**
     * Setup entry. Order matters: the presenter is attached and detailBean read before initCont
     * and initClick, which both read detailBean. toggleEnabled() disables the controls until
     * onLoaded enables them.
     */
    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        ActsUtils.instance().attachAct2List(this)

        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.layout_title_tv_title).text = "动态详情"
        findViewById<TextView>(R.id.layout_title_btn_right).let {
            // Bounds are set from the minimum size because setCompoundDrawables draws nothing
            // without bounds.
            val dMore = ContextCompat.getDrawable(this, R.mipmap.icon_moments_list_more)!!
            dMore.setBounds(0, 0, dMore.minimumWidth, dMore.minimumHeight)
            it.setCompoundDrawables(dMore, null, null, null)
        }

        btmDialog = GzDialogBottomSheet.attach(this)
        presenter.attach(this)
        // Reads the bundle written by obtain; locateToComment reads the same bundle again later.
        detailBean = intent.getBundleExtra("moment_detail_bundle").getParcelable("sunpig_moment_item")
        toggleEnabled()

        initCont()
        initSomeList()
        initClick()

        //动态事件广播
        val fi = IntentFilter()
        fi.addAction("sunpig.action_moment_data_update")
        fi.addAction("sunpig.action_moment_review_like_changed")
        fi.addAction("sunpig.action_moment_update_user_info")
        // All three actions handled in br are registered here; destroy unregisters the receiver.
        registerReceiver(br, fi)
    }

    /**
     * Renders detailBean into the header and content views. It runs once at start and again after
     * broadcasts and after server merges that replace topics or pics. Text, media and location are
     * only ever made visible here, so a field that later becomes empty keeps its earlier view
     * state.
     */
    private fun initCont() {
        val info = detailBean

        //头部用户信息
        findViewById<GzAvatarView>(R.id.amdk_cont_header_avatar).setImage(info?.image)
        findViewById<ImageView>(R.id.amdk_cont_header_gender).setImageDrawable(GzCharTool.gender2Img(this, info?.sex))
        findViewById<TextView>(R.id.amdk_cont_header_nickname).text = GzCharTool.parseRemarkOrNickname(info?.nickName, info?.remarkName)

        //tag
        findViewById<GzMomentTagLayout>(R.id.amdk_cont_header_tags).show(
                info?.istop == 0,
                info?.boutique == "0")

        //时间
        findViewById<TextView>(R.id.amdk_cont_header_tv_date).text = GzCharTool.formatDate4Moments(info?.regdate)

        //内容
        SpannableStringBuilder().apply {
            //1. 设置话题
            if (!info?.topicList.isNullOrEmpty()) {
                // LinkMovementMethod is needed for the TopicClickableSpan clicks to fire.
                findViewById<GzTextView>(R.id.amdk_cont_tv_content).let {
                    it.movementMethod = LinkMovementMethod.getInstance()
                    it.setHintTextColor(resColor(R.color.transparent))
                }
                info?.topicList?.forEach { item ->
                    val ssbTopic = SpannableString("#${item.topicName ?: "话题不见了"}# ")
                    // Each topic becomes "#name# " with one clickable span over the whole segment;
                    // a null name shows the fallback text. Topics A and B followed by content "hi"
                    // give "#A# #B# hi".
                    ssbTopic.setSpan(
                            TopicClickableSpan(
                                    item,
                                    resColor(R.color.color_moment_user_index_theme),
                                    this@MomentDetailKtActivity,
                                    this
                            ),
                            0, ssbTopic.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(ssbTopic)
                }
            }
            //2. 设置内容
            if (!TextUtils.isEmpty(info?.content)) append(info?.content?.trim())
            // The text is only set when something was appended, so an empty moment leaves the view
            // unchanged.
            if (length > 0) {
                if (findViewById<GzTextView>(R.id.amdk_cont_tv_content).visibility != View.VISIBLE)
                    findViewById<GzTextView>(R.id.amdk_cont_tv_content).visibility = View.VISIBLE
                findViewById<GzTextView>(R.id.amdk_cont_tv_content).text = this
            }
        }

        //各种图片
        if (info != null && !info.pic.isNullOrEmpty()) {
            if (findViewById<GzMediaThumbnailLayout>(R.id.amdk_cont_media_layout).visibility != View.VISIBLE)
                findViewById<GzMediaThumbnailLayout>(R.id.amdk_cont_media_layout).visibility = View.VISIBLE
            findViewById<GzMediaThumbnailLayout>(R.id.amdk_cont_media_layout).setMode(0)
            findViewById<GzMediaThumbnailLayout>(R.id.amdk_cont_media_layout).picQuality = 0
            findViewById<GzMediaThumbnailLayout>(R.id.amdk_cont_media_layout).dataPics(info.pic)
        }


        //地址
        if (!TextUtils.isEmpty(info?.locateName)) {
            if (findViewById<TextView>(R.id.amdk_cont_tv_locate).visibility != View.VISIBLE)
                findViewById<TextView>(R.id.amdk_cont_tv_locate).visibility = View.VISIBLE
            findViewById<TextView>(R.id.amdk_cont_tv_locate).text = info?.locateName
        }

        //点赞数|评论数
        dataLikesAndCommentsCount()

        //收藏
        findViewById<TextView>(R.id.amdk_bottom_tv_fav).isSelected = info?.iscollect == 0


    }

    /**
     * Wires the comment list for load-more only, with its pull refresh off, and the outer swipe
     * refresh. It then posts a first refresh, so the spinner shows and page 1 loads once the
     * layout is attached.
     */
    private fun initSomeList() {
        //评论
        findViewById<GzRefreshLayout>(R.id.amdk_comment_refresh_layout).setLoadingListener(this)
        findViewById<GzRefreshLayout>(R.id.amdk_comment_refresh_layout).setPullRefreshEnabled(false)
        findViewById<GzRefreshLayout>(R.id.amdk_comment_refresh_layout).setLayoutManager(LinearLayoutManager(this))
        findViewById<GzRefreshLayout>(R.id.amdk_comment_refresh_layout).setAdapter(ReviewListAdapter(
                this,
                this,
                this.dataComments,
                R.layout.item_moment_detail_comment_list))


        findViewById<SwipeRefreshLayout>(R.id.amdk_root_refresh_layout).setOnRefreshListener {
            onSwipeRefresh()
        }
        findViewById<SwipeRefreshLayout>(R.id.amdk_root_refresh_layout).post {
            findViewById<SwipeRefreshLayout>(R.id.amdk_root_refresh_layout).isRefreshing = true
            onSwipeRefresh()
        }
    }

    /**
     * Sets the click handlers. The more-menu choices depend on ownership: the author gets only
     * "删除动态", others get "屏蔽" and "举报". This is decided once, from detailBean at setup. The
     * handlers drop fast double taps and stop for tourists, and the follow, favorite and like
     * actions also require checkUserNotRegisterAndHistory.
     */
    private fun initClick() {
        val morePops = ArrayList<String>()
        if (detailBean?.memberId == GzSpUtil.instance().userId()) {
            morePops.add("删除动态")
        } else {
            morePops.add("屏蔽")
            morePops.add("举报")
        }
        findViewById<TextView>(R.id.layout_title_btn_right).setOnClickListener(MomentDetailMoreClickListener(this, morePops))

        findViewById<TextView>(R.id.amdk_cont_header_btn_follow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SysUtils.isFastDoubleClick()) return
                if (!presenter.checkUserNotTourist()) return
                if (!presenter.checkUserNotRegisterAndHistory()) return
                presenter.follow(detailBean)
            }
        })

        findViewById<TextView>(R.id.amdk_likes_tv_count).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SysUtils.isFastDoubleClick()) return
                if (!presenter.checkUserNotTourist()) return
                // Opens the likers list with type 2 and the moment id, sent as an empty string
                // when absent.
                startActivity(
                        Intent(this@MomentDetailKtActivity, MomentsStarsListActivity::class.java)
                                .putExtra("moments_stars_list_type", 2)
                                .putExtra("moments_like_moment_id", detailBean?.msginfoId ?: "")
                )
            }
        })

        findViewById<TextView>(R.id.amdk_bottom_btn_review).setOnClickListener(PublishReviewClickListener(this))

        findViewById<FrameLayout>(R.id.amdk_bottom_btn_fav).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SysUtils.isFastDoubleClick()) return
                if (!presenter.checkUserNotTourist()) return
                if (!presenter.checkUserNotRegisterAndHistory()) return
                // iscollect 0 means favorited, which matches isSelected = iscollect == 0. The flag
                // and the view are flipped before the presenter call, and onFavorited does nothing
                // with the result.
                if (detailBean != null) detailBean?.iscollect = if (detailBean?.iscollect == 0) 1 else 0
                findViewById<TextView>(R.id.amdk_bottom_tv_fav).isSelected = detailBean?.iscollect == 0
                presenter.momentsFavorite(detailBean)
            }
        })

        findViewById<FrameLayout>(R.id.amdk_bottom_btn_like).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SysUtils.isFastDoubleClick()) return
                if (!presenter.checkUserNotTourist()) return
                if (!presenter.checkUserNotRegisterAndHistory()) return

                //屏蔽状态
                if (GzMomentEventBanConf.instance?.isLikeEnable(this@MomentDetailKtActivity) == false) return

                GzPopSoundUtil.instance(this@MomentDetailKtActivity).play()

                //点赞或取消
                if (detailBean != null && detailBean!!.islike == 0) {
                    detailBean?.islike = 1
                    detailBean?.likesCount = if (detailBean != null) detailBean!!.likesCount - 1 else 0
                    compareLikesList(false)
                } else {
                    detailBean?.islike = 0
                    detailBean?.likesCount = if (detailBean != null) detailBean!!.likesCount + 1 else 0
                    compareLikesList(true)
                    //点赞动画
                    findViewById<GzLikeLayout>(R.id.amdk_bottom_like_outer).likeAnimation()
                }
                // The presenter receives the bean already toggled, then the like icon is synced to
                // the new state.
                presenter.momentsLike(detailBean)
                findViewById<ImageView>(R.id.amdk_bottom_iv_like).isSelected = detailBean?.islike == 0
            }
        })

        //点击头像 --> 个人主页
        findViewById<GzAvatarView>(R.id.amdk_cont_header_avatar).setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            if (!presenter.checkUserNotTourist()) return@setOnClickListener
            startActivity(
                    Intent(this, MomentUserHome190509::class.java)
                            .putExtra("moments_index_user_id", detailBean?.memberId ?: "")
            )
        }
    }

    /**
     * Draws the counters and the follow button. The comment total text changes only when above
     * zero, so a drop to zero keeps the old text. The like preview and count are hidden at zero
     * likes.
     */
    private fun dataLikesAndCommentsCount() {
        val bean = detailBean
        //评论数量
        if (bean?.commentCount ?: 0 > 0) {
            findViewById<TextView>(R.id.amdk_comment_tv_count).text = String.format(Locale.getDefault(), "共%d条", bean?.commentCount ?: 0)
        }

        //点赞数量
        val likes = bean?.likesCount ?: 0
        findViewById<GzOnlineCountLayout>(R.id.amdk_likes_pre_list).visibility = if (likes > 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.amdk_likes_tv_count).visibility = if (likes > 0) View.VISIBLE else View.GONE
        // Example: 12 likes show "12赞".
        findViewById<TextView>(R.id.amdk_likes_tv_count).text = String.format(Locale.getDefault(), "%d赞", likes)
        findViewById<ImageView>(R.id.amdk_bottom_iv_like).isSelected = detailBean?.islike == 0

        // Follow button styles by type. 0 gets a solid background, white text and the follow icon.
        // 1 gets the outline style with "已关注" and no icon. 2 gets the outline style with the
        // mutual icon and the text "关注". The author's own moment skips all of this.
        if (!isSelf()) {
            //关注
            findViewById<TextView>(R.id.amdk_cont_header_btn_follow).setBackgroundResource(
                    if (detailBean?.type == 0) R.drawable.shape_corner12_solid_84c12d
                    else R.drawable.shape_corner12_stroke1_84c12d
            )
            findViewById<TextView>(R.id.amdk_cont_header_btn_follow).text =
                    if (detailBean?.type == 1) "已关注" else "关注"
            findViewById<TextView>(R.id.amdk_cont_header_btn_follow).setTextColor(
                    if (detailBean?.type == 0) Color.WHITE else resColor(R.color.color_moment_user_index_theme)
            )

            var dFol: Drawable? = null
            if (detailBean?.type == 0) {
                dFol = ContextCompat.getDrawable(this, R.mipmap.icon_moment_user_home_follow)
            } else if (detailBean?.type == 2) {
                dFol = ContextCompat.getDrawable(this, R.mipmap.icon_moments_follow_state_mutal)
            }
            dFol?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
            findViewById<TextView>(R.id.amdk_cont_header_btn_follow).setCompoundDrawables(dFol, null, null, null)
        }
    }

    //点赞头像列表增减
    private fun compareLikesList(append: Boolean) {
        val userHeader = GzSpUtil.instance().userHeader()
        val preList = findViewById<GzOnlineCountLayout>(R.id.amdk_likes_pre_list).likesList
        val add = ArrayList<String>(preList)
        if (append) {
            add.add(userHeader)
            findViewById<GzOnlineCountLayout>(R.id.amdk_likes_pre_list).likesList = add
        } else {
            preList.forEach {
                if (it == userHeader) {
                    // Removes from the copy while iterating the original, which avoids changing a
                    // list during its own iteration.
                    add.remove(it)
                }
            }
            findViewById<GzOnlineCountLayout>(R.id.amdk_likes_pre_list).likesList = add
        }
    }

    /**
     * Pull refresh is off on the comment list, so this does nothing; reloads go through
     * onSwipeRefresh.
     */
    override fun onRefresh() {
    }

    /**
     * Requests the next page with the regdate of the last loaded comment, or "" when the list is
     * empty.
     */
    override fun onLoadMore() {
        pageComment++
        val lastDate = if (dataComments.isNotEmpty()) dataComments.last().regdate else ""
        presenter.momentDetail(
                detailBean?.msginfoId ?: "",
                pageComment,
                lastDate
        )
    }

    /**
     * Reloads from page 1; onLoaded then replaces dataComments. lastDate is still taken from the
     * current list.
     */
    fun onSwipeRefresh() {
        pageComment = 1
        val lastDate = if (dataComments.isNotEmpty()) dataComments.last().regdate else ""
        presenter.momentDetail(
                detailBean?.msginfoId ?: "",
                pageComment,
                lastDate
        )
    }

    private fun isSelf(): Boolean {
        return detailBean?.memberId == GzSpUtil.instance().userId()
    }

    /**
     * Handles the detail response. Both spinners stop first, so they end on error too. A non-zero
     * status shows msg; 80010 or 80006 also mark the moment deleted, broadcast it and close. On
     * success it merges the detail, enables the controls, handles the entry source and rebuilds
     * likes and comments.
     */
    override fun onLoaded(response: Response<String>?) {
        actionRefreshCompleted(pageComment, findViewById(R.id.amdk_comment_refresh_layout))
        findViewById<SwipeRefreshLayout>(R.id.amdk_root_refresh_layout).isRefreshing = false

        // genericType keeps the type argument of BaseDataRespose, so Gson can build
        // MomentDetailDataBean inside it.
        val type = genericType<BaseDataRespose<MomentDetailDataBean>>()
        val respose = com.google.gson.Gson().fromJson<BaseDataRespose<MomentDetailDataBean>>(response?.body(), type)
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            if (respose.status == 80010 || respose.status == 80006) {
                detailBean?.delete_flag = true
                sendBroadcast(
                        Intent("sunpig.action_moment_data_update")
                                .putExtra("base_user_data_detail_bundle",
                                        Bundle().apply { putParcelable("moment_update", detailBean) }))
                finish()
            }
            return
        }

        // A success status is taken to mean data is present, hence the !! here and below.
        detailBean?.overrideBy(respose.data!!.detail)
        toggleEnabled(true)

        //从 user home 过来
        if (detailBean?.flagFromUserHome == 1) {
            detailBean?.flagFromUserHome = 0
            val detail = respose.data!!.detail
            detailBean?.setTopicList(detail.topicList)
            detailBean?.setPic(detail.pic)
            initCont()
        } else if (detailBean?.confFromMsg?.flagFromMsgDetail == 1) {

            //从消息点赞、评论进来
            val newestData = respose.data!!.detail
            detailBean?.setPic(newestData.pic)
            detailBean?.setTopicList(newestData.topicList)
            initCont()

            // Opened from a like or comment notice that needs a reply: the reply dialog opens with
            // the target user and comment filled in, and publishing reloads page 1.
            if (detailBean?.confFromMsg?.flagNeedReply == 1) {
                GzBtmDialogPublishReview.with(
                        this,
                        detailBean?.msginfoId ?: "",
                        detailBean?.confFromMsg?.replyUserId,
                        detailBean?.confFromMsg?.replyUser,
                        detailBean?.confFromMsg?.commentId
                )
                        .listener(object : GzDialogPublishReviewCallback {
                            override fun onPublished() {
                                onSwipeRefresh()
                            }
                        })
                        .show(supportFragmentManager)
            }
            // Reset so later refreshes don't redraw again or reopen the dialog.
            detailBean?.confFromMsg?.flagFromMsgDetail = 0
        }

        //提醒谁看
        remindSomeoneShow(respose.data!!.detail?.friendList)

        //关注：动态为自己非0，不为自己 0
        findViewById<TextView>(R.id.amdk_cont_header_btn_follow).visibility =
                if (isSelf()) View.INVISIBLE else View.VISIBLE

        dataLikesAndCommentsCount()

        //加载最多5个点赞用户头像
        if (!respose.data!!.likes.isNullOrEmpty()) {
            val likesPre = ArrayList<String>()
            // Keeps the images of the last five likes. With 8 likes, subList(3, 8) takes indices 3
            // to 7; five or fewer are all used.
            if (respose.data!!.likes.size <= 5) {
                respose.data!!.likes.forEach {
                    likesPre.add(it.image)
                }
            } else {
                val subList = respose.data!!.likes.subList(
                        respose.data!!.likes.size - 5,
                        respose.data!!.likes.size
                )
                subList.forEach {
                    likesPre.add(it.image)
                }
            }
            findViewById<GzOnlineCountLayout>(R.id.amdk_likes_pre_list).likesList = likesPre
        }


        //评论
        if (pageComment == 1 && dataComments.isNotEmpty()) dataComments.clear()
        if (respose.data!!.commentList.isNotEmpty()) {
            dataComments.addAll(respose.data!!.commentList)
        }
        // An empty result adds one placeholder item with empty_flag = -1, so the adapter always
        // has a row to show.
        if (dataComments.isEmpty()) {
            dataComments.add(MomentsReviewListBean().apply {
                empty_flag = -1
            })
        } else if (dataComments.size > 10) {
            // Above ten items, the list's no-more state is updated with the size of the page just
            // received.
            findViewById<GzRefreshLayout>(R.id.amdk_comment_refresh_layout).setNoMore(respose.data?.commentList?.size ?: 15 + 1)
        }
        findViewById<GzRefreshLayout>(R.id.amdk_comment_refresh_layout).adapter?.notifyDataSetChanged()

        //跳转到指定评论
        locateToComment()
    }

    /**
     * On failure only the two spinners stop; the data and the page number are left as they are.
     */
    override fun onFailed() {
        findViewById<SwipeRefreshLayout>(R.id.amdk_root_refresh_layout).isRefreshing = false
        actionRefreshCompleted(pageComment, findViewById(R.id.amdk_comment_refresh_layout))
    }

    /**
     * Marks the moment deleted and broadcasts it. This screen's own receiver matches the id and
     * finishes, and other registered screens get the same update.
     */
    override fun onDeleted(response: Response<String>?) {
        detailBean?.delete_flag = true
        detailBean?.apply {
            sendBroadcast(Intent("sunpig.action_moment_data_update").putParcelExtra("moment_update", this))
        }
    }

    override fun onFavorited(flagFav: Boolean) {

    }

    override fun onReviewComplete(response: Response<String>?) {

    }


    /**
     * Runs after each load until isScrolledToPosition is true. cv is the screen height minus the
     * status bar, 45dp, two 52dp amounts and 1px. Example: a 2000px screen with a 60px status bar
     * at density 3 gives 2000−60−135−156−156−1 = 1492. Posting waits until the list has laid out
     * its new rows.
     */
    private fun locateToComment() {

        if (isScrolledToPosition) return

        val bundle = intent.getBundleExtra("moment_detail_bundle")
        val scrollToComment = bundle.getBoolean("moment_detail_scrollto_comment", false)

        StatusBarUtil.getNavigationBarHeight(this)
        val cv = ViewUtils.getScreenHeight(this) -
                StatusBarUtil.getStatusBarHeight(this) -
                ViewUtils.dp2px(resources, 45f) -
                ViewUtils.dp2px(resources, 52f) - //btm
                ViewUtils.dp2px(resources, 52f) - 1 //fix height

        findViewById<GzRefreshLayout>(R.id.amdk_comment_refresh_layout).post(
                CommentLocateRunnable(
                        this,
                        cv,
                        scrollToComment
                )
        )
    }

    //提醒谁看
    private fun remindSomeoneShow(list: List<RemindOtherOneBean>?) {
        GzLog.e("remindSomeoneShow", "提醒谁看 friend.list: ${list?.size}")

        if (list != null && list.isEmpty()) {
            findViewById<GzTextView>(R.id.amdk_cont_remind_someone).visibility = View.GONE
            return
        }

        if (isSelf()) {
            SpannableStringBuilder().apply {
                list?.forEach {
                    val ssbRemind = SpannableString("@${it.friendName} ")
                    ssbRemind.setSpan(ForegroundColorSpan(
                            resColor(R.color.color_moment_user_index_theme_dark_txt)),
                            0, ssbRemind.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(ssbRemind)
                }
                if (length > 0) {
                    findViewById<GzTextView>(R.id.amdk_cont_remind_someone).visibility = View.VISIBLE
                    findViewById<GzTextView>(R.id.amdk_cont_remind_someone).text = SpannableString(this)
                }
            }
        } else {
            val userId = GzSpUtil.instance().userId()
            var exits = false
            list?.forEach {
                if (userId == it.friendId) exits = true
            }
            if (exits) {
                findViewById<GzTextView>(R.id.amdk_cont_remind_someone).visibility = View.VISIBLE
                findViewById<GzTextView>(R.id.amdk_cont_remind_someone).text = SpannableString("@提到了你")
            }
        }
    }

    //禁用/启用
    private fun toggleEnabled(enable: Boolean = false) {
        findViewById<TextView>(R.id.amdk_cont_header_btn_follow).isEnabled = enable
        findViewById<TextView>(R.id.amdk_likes_tv_count).isEnabled = enable
        findViewById<TextView>(R.id.amdk_bottom_btn_review).isEnabled = enable
        findViewById<FrameLayout>(R.id.amdk_bottom_btn_fav).isEnabled = enable
        findViewById<FrameLayout>(R.id.amdk_bottom_btn_like).isEnabled = enable
        findViewById<GzAvatarView>(R.id.amdk_cont_header_avatar).isEnabled = enable
        findViewById<TextView>(R.id.layout_title_btn_right).isEnabled = enable
    }

    /**
     * Unregisters the receiver registered in init, after the base class's destroy.
     */
    override fun destroy() {
        super.destroy()
        unregisterReceiver(br)
    }
}
