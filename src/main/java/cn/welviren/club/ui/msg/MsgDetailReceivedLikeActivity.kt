/*
 * Shows a paged, pull-to-refresh list of message rows fetched through MsgDetailPresenter, each row
 * showing the sender, a read dot and a preview of the related moment or comment. init attaches the
 * presenter and builds the adapter over the shared datas list, and every onResume reloads from
 * page 1. The presenter answers through the IMsgDetailView callbacks (onLoaded, onFailed,
 * onDeleted, updateUserInfo), which mutate datas and then notify the adapter. A long press asks to
 * delete a row, a tap opens the moment detail, and the avatar opens the sender's home screen.
 */
package cn.welviren.club.ui.msg

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.MsgDetailReceivedLikesListBean
import cn.welviren.club.bean.moment.MomentDetailFromMsgConfigBean
import cn.welviren.club.bean.moment.MomentUserBasicInfoBean
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.moments.detail.MomentDetailKtActivity
import cn.welviren.club.ui.moments.index.MomentUserHome190509
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.GzBadgeView
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_msg_detail_review_and_at.*

class MsgDetailReceivedLikeActivity : MsgDetailBaseActivity(), IMsgDetailView, XRecyclerView.LoadingListener {

    companion object {
        /**
         * Builds the Intent that starts this screen; callers pass no extras.
         */
        fun obtain(context: Context) = Intent(context, MsgDetailReceivedLikeActivity::class.java)
    }

    // The same list instance is handed to the adapter, so the callbacks change datas in place and
    // then notify the adapter. A single row with flagEmpty = -1 stands in for an empty result.
    private val datas = ArrayList<MsgDetailReceivedLikesListBean>()
    // Attached to this view in init; its results come back through the overridden callbacks below.
    internal val presenter = MsgDetailPresenter()

    // Set to 1 by onRefresh and raised by onLoadMore. onLoaded reads it to choose between
    // replacing the list and appending to it.
    private var page = 0

    override fun layoutResId(): Int = R.layout.activity_msg_detail_review_and_at

    /**角标图片*/
    private var tmpBitmap: Bitmap? = null

    override fun init() {
        super.init()
        //换成深色状态栏
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)

        // The title back button goes through onKeyDown, so it runs the same presenter.update call
        // as the hardware back key before finishing.
        layout_title_btn_back.setOnClickListener {
            onKeyDown(KeyEvent.KEYCODE_BACK, null)
        }
        presenter.attach(this)
        norDialog = GzNorDialog.attach(this)
        layout_title_tv_title.text = resString(R.string.msg_box_module_received_likes)
        // A transparent 52dp square ARGB_8888 bitmap, created once here and reused as the badge
        // image for every row.
        tmpBitmap = Bitmap.createBitmap(ViewUtils.dp2px(resources, 52F), ViewUtils.dp2px(resources, 52F), Bitmap.Config.ARGB_8888)
        initList()
    }

    fun initList() {
        amdraa_refresh_layout.layoutManager = LinearLayoutManager(this)
        amdraa_refresh_layout.setHasFixedSize(true)
        amdraa_refresh_layout.setLoadingListener(this)
        // Rows come from the shared datas list. itemViewType returns flagEmpty, so the placeholder
        // row's -1 is what separates it from ordinary rows.
        amdraa_refresh_layout.adapter = object : UnicoRecyListEmptyAdapter<MsgDetailReceivedLikesListBean>(this@MsgDetailReceivedLikeActivity, datas, R.layout.item_msg_detail_review_and_at) {

            override fun emptyView(context: Context): FrameLayout = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, resString(R.string.sunpig_tip_list_empty))

            override fun itemViewType(pos: Int): Int = list[pos].flagEmpty

            override fun convert(holder: UnicoViewsHolder?, bean: MsgDetailReceivedLikesListBean?, pos: Int, list: MutableList<Any>?) {
                // Everything up to the payload check is rebound on every bind, including partial
                // ones, so a payload refresh from updateUserInfo still updates the avatar, gender,
                // name and date.
                val avatar = holder?.getView(R.id.item_msg_detail_review_avatar) as GzAvatarView?
                val gender = holder?.getView(R.id.item_msg_detail_review_gender) as ImageView?
                val nickname = holder?.getView(R.id.item_msg_detail_review_nickname) as TextView?
                val dateTx = holder?.getView(R.id.item_msg_detail_review_date) as TextView?
                val reply = holder?.getView(R.id.item_msg_detail_review_reply) as TextView?
                reply?.visibility = View.GONE
                val content = holder?.getView(R.id.item_msg_detail_review_content) as TextView?
                content?.visibility = View.GONE

                val momentCont = holder?.getView(R.id.item_msg_detail_review_moment_cont) as TextView?
                val momentCover = holder?.getView(R.id.item_msg_detail_review_moment_cover) as ImageView?
                val badge = holder?.getView(R.id.item_msg_detail_review_badge) as GzBadgeView?

                dateTx?.text = GzCharTool.formatNormalDateWithPattern("yyyy-MM-dd HH:mm", bean?.regDate)
                avatar?.setImage(bean?.sendPic)
                gender?.setImageDrawable(GzCharTool.gender2Img(context, bean?.sendSex))

                nickname?.text = kotlin.run {
                    var nickname = GzCharTool.parseRemarkOrNickname(bean?.sendName, bean?.remarkName)
                    // nameEnd is the length of the name alone; for a name of "Ann" it is 3, and
                    // the grey span covers index 3 to the end.
                    val nameEnd = "$nickname".length
                    nickname = "$nickname ${resString(
                            if (bean?.type == "12")
                                R.string.msg_box_module_likes_tip_0
                            else
                                R.string.msg_box_module_likes_tip_1
                    )}"
                    val span = SpannableString(nickname)
                    // The grey span starts at the space after the name, so the appended tip
                    // is greyed and the name before it keeps the default colour.
                    span.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_502)), nameEnd, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span
                }

                //非局部刷新时完整绑定
                if (list == null || list.isEmpty()) {
                    //处理角标是否已读
                    badge?.visibility = View.VISIBLE
                    // The badge is only a dot, sized from a 6dp value, and it is flagged to draw
                    // only when isRead is 0.
                    badge?.setIsOnlyDrawDot(true, ViewUtils.dp2px(resources, 6F).toFloat())
                    badge?.setFlagIsDrawBadge(bean?.isRead == 0)
                    badge?.setBadgeMode(GzBadgeView.MODE_IMAGE)
                    tmpBitmap?.let {
                        badge?.setImage(it)
                    }
                    badge?.invalidate()
                    // When type is "12", the cover is hidden and the text shows either the comment
                    // content or a greyed deleted notice, chosen by commentDeleted.
                    if (bean?.type == "12") {
                        momentCover?.visibility = View.GONE
                        //处理删除逻辑
                        if (bean?.commentDeleted == "1" || bean?.commentDeleted == "") {
                            val tipStart = resString(R.string.msg_box_module_likes_tip_start)
                            momentCont?.text = kotlin.run {
                                val mtext = bean?.commentContent ?: ""
                                // Only the prefix is coloured; for a four-character tipStart the
                                // span covers 0..4, leaving the colon and the comment text in the
                                // default colour.
                                val span = SpannableString("$tipStart:$mtext")
                                span.setSpan(ForegroundColorSpan(resColor(R.color.color_moment_user_index_theme)), 0, tipStart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                span
                            }
                        } else {
                            momentCont?.text = kotlin.run {
                                val str = "${resString(R.string.msg_detail_review_already_deleted)}"
                                val span = SpannableString(str)
                                span.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_711)), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                span
                            }
                        }
                    } else {
                        //处理图片
                        //处理topicList 和 content
                        if (bean?.msgDeleted != "1" && bean?.msgDeleted != "") {
                            // Reached when msgDeleted is neither "1" nor "". The cover is hidden
                            // and a greyed deleted notice replaces the preview.
                            momentCover?.visibility = View.GONE
                            momentCont?.text = kotlin.run {
                                val str = "${resString(R.string.msg_detail_item_already_deleted)}"
                                val span = SpannableString(str)
                                span.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_711)), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                span
                            }
                        } else {
                            // The cover appears only when msgInfoPic is non-empty and is loaded
                            // with a square placeholder.
                            if (TextUtils.isEmpty(bean?.msgInfoPic))
                                momentCover?.visibility = View.GONE
                            else {
                                momentCover?.visibility = View.VISIBLE
                                GzImgLoader.instance().displayImgAsBitmap(context, bean?.msgInfoPic, momentCover, R.mipmap.icon_place_holder_square)
                            }
                            //显示图文
                            //内容
                            val sb = SpannableStringBuilder()

                            //topics
                            if (!bean?.topicList.isNullOrEmpty()) {
                                bean?.topicList?.let { list ->
                                    for (b in list) {
                                        // Each topic becomes "#name# " with a trailing space,
                                        // coloured in full including the space. A null topicName
                                        // is replaced by a not-found string.
                                        val topicStr = b.topicName ?: resString(R.string.moment_detail_topic_not_found)
                                        val str = SpannableString("#$topicStr# ")
                                        str.setSpan(ForegroundColorSpan(resColor(R.color.color_moment_user_index_theme)), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        sb.append(str)
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(bean?.msgInfoContent)) {
                                // Trimmed so that leading or trailing whitespace does not shift
                                // the text after the topics.
                                val content = bean?.msgInfoContent?.trim()
                                sb.append(content)
                            }
                            //只发表了图片
                            if (sb.isEmpty()) {
                                val nick = bean?.msgInfoNickname ?: ""
                                val str = "$nick${resString(R.string.msg_detail_user_published)}"
                                val span = SpannableString(str)
                                span.setSpan(ForegroundColorSpan(resColor(R.color.color_moment_user_index_theme)), 0, nick.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                sb.append(span)
                            }

                            momentCont?.text = SpannableString(sb)
                        }
                    }
                    // The long-press listener is set only during a full bind. The current index
                    // of the bound row in datas is passed to onDeleted.
                    holder?.itemView?.setOnLongClickListener {
                        norDialog?.run {
                            msg(resString(R.string.msg_box_module_detail_del_item))
                                    ?.btnCancel(resString(R.string.msg_box_dialog_cancel), null)
                                    ?.btnOk(resString(R.string.msg_box_dialog_confirm), object : GzDialogClickListener {
                                        override fun onClick(dialog: Dialog?, view: View?) {
                                            // The index is looked up by identity (===) at confirm
                                            // time, not taken from pos. This lets a row that has
                                            // moved since binding still be found.
                                            dialog?.dismiss()
                                            //删除动作
                                            presenter.msgDelete(bean?.messageId ?: "", datas.indexOfFirst { it === bean })
                                        }
                                    })
                                    ?.play()
                        }
                        // Returning true consumes the long press.
                        true
                    }

                    avatar?.setOnClickListener {
                        // The sender id goes in the "moments_index_user_id" extra, or an empty
                        // string when sendId is null.
                        val intent = Intent(context, MomentUserHome190509::class.java)
                        intent.putExtra("moments_index_user_id", bean?.sendId ?: "")
                        startActivity(intent)
                    }
                }
            }

            override fun itemClickObtain(view: View?, bean: MsgDetailReceivedLikesListBean?, pos: Int) {
                // The detail opens only when msgDeleted is exactly "1". The type "12" check is
                // passed to the detail screen as a boolean.
                if (bean?.msgDeleted != "1") return
                val momentsMainListBean = MomentsMainListBean()
                momentsMainListBean.obtain(bean?.userId, bean?.msgInfoId)
                momentsMainListBean.setConfFromMsg(MomentDetailFromMsgConfigBean(goLast = true))
                startActivity(MomentDetailKtActivity.obtain(context, momentsMainListBean, bean?.type == "12"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list is reloaded from page 1 each time the
        // activity resumes.
        onRefresh()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key: presenter.update(3, 2) is called before finish, and true
            // stops the default handling.
            presenter.update(3, 2)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRefresh() {
        page = 1
        presenter.detail(page, 3, 2, "")
    }

    override fun onLoadMore() {
        page++
        presenter.detail(page, 3, 2, if (datas.isNotEmpty()) datas[datas.size - 1].regDate else "")
    }

    private var norDialog: GzNorDialog? = null

    // Left empty; present only to satisfy IMsgDetailView.
    override fun onLoadedDDMall(response: Response<String>?) {

    }

    override fun onLoaded(response: Response<String>?) {
        // Runs before the status check, so the refresh or load-more indicator stops even when the
        // server reports an error.
        actionRefreshCompleted(page, amdraa_refresh_layout)
        val respose: BaseListRespose<MsgDetailReceivedLikesListBean> = Gson().fromJson(response?.body(), object : TypeToken<BaseListRespose<MsgDetailReceivedLikesListBean>>() {}.type)
        if (respose.status != 0) {
            GzToastTool.instance(this@MsgDetailReceivedLikeActivity).show(respose.msg)
            return
        }
        // Page 1 replaces the list. Later pages first drop the placeholder row so it never sits
        // between real rows.
        if (page == 1 && datas.isNotEmpty()) {
            datas.clear()
        } else datas.removeAll { it.flagEmpty == -1 }
        datas.addAll(respose.list)

        // A placeholder row is added only when nothing at all is loaded. Otherwise the size of
        // this page is passed to setNoMore.
        if (datas.isEmpty()) {
            datas.add(MsgDetailReceivedLikesListBean(flagEmpty = -1))
        } else
            amdraa_refresh_layout.setNoMore(respose.list.size)

        amdraa_refresh_layout.adapter?.notifyDataSetChanged()
    }

    override fun onFailed() {
        actionRefreshCompleted(page, amdraa_refresh_layout)
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onDeleted(response: Response<String>?, pos: Int) {
        // Parsed as a plain BaseRespose; a non-zero status shows the server message and leaves
        // datas untouched.
        val respose = Gson().fromJson(response?.body(), BaseRespose::class.java)
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }
        // pos must still index the same row in datas. This holds only if the list has not been
        // reloaded since the delete was confirmed.
        datas.removeAt(pos)
        amdraa_refresh_layout.run {
            // Adapter positions here are one ahead of datas indexes, so removing datas[0] notifies
            // position 1. The following notifyItemChanged rebinds whatever row now holds that
            // position.
            adapter?.notifyItemRemoved(pos + 1)
            adapter?.notifyItemChanged(pos + 1)
        }
    }

    /**
     * 同步用户信息
     * 这里是1 对 n 的 识别到用户信息
     */
    override fun updateUserInfo(info: MomentUserBasicInfoBean) {
        // pos is incremented before the comparison, so it equals index + 1, the same offset
        // onDeleted uses.
        var pos = 0
        datas.forEach {
            pos++
            if (it.sendId == info.memberId) {
                // Only non-null fields of info overwrite the row, and every row whose sendId
                // matches memberId is updated.
                info.avatar?.let { a -> it.sendPic = a }
                info.nickName?.let { a -> it.sendName = a }
                info.remarkName?.let { a -> it.remarkName = a }
                info.sex?.let { a -> it.sendSex = a }
                // The payload makes convert receive a non-empty list, so only the fields above the
                // full-bind block are rebound and the listeners stay as they were.
                amdraa_refresh_layout.adapter?.notifyItemChanged(pos, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD)
            }
        }
    }
}
