/*
 * Shows the message-box list of comments and mentions, loads it page by page through
 * MsgDetailPresenter, and lets the user reply, open the related moment, open the sender's home
 * page or delete an entry. Refresh and load-more send requests, and the results come back through
 * onLoaded, onFailed and onDeleted, which rewrite the shared datas list and then notify the
 * adapter. An empty result becomes a single placeholder bean with flagEmpty -1 so the adapter can
 * show its empty view. The list reloads from page 1 on every onResume, and leaving through back
 * first calls presenter.update(3, 0). Sender profile changes arrive in updateUserInfo and repaint
 * only the sender part of matching rows through a payload.
 */
package cn.welviren.club.ui.msg

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.MsgDetailReviewListBean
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
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_msg_detail_review_and_at.*

/**
 * 信息盒子-评论和@
 */
class MsgDetailReviewAndAtActivity : MsgDetailBaseActivity(), IMsgDetailView, XRecyclerView.LoadingListener {

    companion object {

        /**
         * Builds the explicit Intent that callers use to open this screen; it carries no extras.
         */
        fun obtain(context: Context): Intent
        {
            return Intent(context, MsgDetailReviewAndAtActivity::class.java)
        }

    }

    // The presenter is attached to this activity in init, so its results come back to onLoaded,
    // onFailed and onDeleted.
    private val presenter = MsgDetailPresenter()

    // Current page number, 0 until the first refresh; onRefresh resets it to 1 and onLoadMore
    // increments it before each request.
    private var page: Int = 0

    // Backing rows handed to the adapter; onLoaded, onDeleted and updateUserInfo change it in
    // place and then notify the adapter, so its indices and the adapter's must stay in step.
    private val datas = arrayListOf<MsgDetailReviewListBean>()

    // One dialog instance, created in init and reused for every long-press delete prompt.
    private var norDialog: GzNorDialog? = null

    override fun layoutResId(): Int
    {
        return R.layout.activity_msg_detail_review_and_at
    }

    override fun init()
    {
        super.init()
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        layout_title_btn_back.setOnClickListener {
            // The title back button goes through onKeyDown with a null event, so it runs the same
            // presenter.update and finish path as the hardware back key.
            onKeyDown(KeyEvent.KEYCODE_BACK, null)
        }

        // Attached before initList wires the list listeners, so refresh and load-more callbacks
        // already have a presenter to send requests to.
        presenter.attach(this)

        norDialog = GzNorDialog.attach(this)

        layout_title_tv_title.text = resString(R.string.msg_box_module_review_and_at)

        initList()
    }

    fun initList()
    {
        amdraa_refresh_layout.layoutManager = LinearLayoutManager(this)
        amdraa_refresh_layout.setHasFixedSize(true)
        amdraa_refresh_layout.setLoadingListener(this)
        amdraa_refresh_layout.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            ).apply {
                // The divider drawable is required to exist; the not-null assertion throws if the
                // resource cannot be loaded.
                setDrawable(
                    ContextCompat.getDrawable(
                        this@MsgDetailReviewAndAtActivity,
                        R.drawable.shape_size_h1_solid_f5f5f5
                    )!!
                )
            }
        )

        amdraa_refresh_layout.adapter = object : UnicoRecyListEmptyAdapter<MsgDetailReviewListBean>(
            this,
            datas,
            R.layout.item_msg_detail_review_and_at
        )
        {
            override fun emptyView(context: Context?): FrameLayout = ViewUtils.addListEmptyView(
                context,
                R.mipmap.icon_place_holder_failed,
                resString(R.string.sunpig_tip_list_empty)
            )

            override fun itemViewType(position: Int): Int
            {
                // The placeholder bean added by onLoaded carries flagEmpty -1, so it gets a view
                // type different from rows whose flagEmpty differs.
                return list[position].flagEmpty
            }

            override fun convert(
                holder: UnicoViewsHolder?,
                bean: MsgDetailReviewListBean?,
                position: Int,
                payloads: MutableList<Any>?
            )
            {
                val avatar = holder?.getView(R.id.item_msg_detail_review_avatar) as GzAvatarView?
                val gender = holder?.getView(R.id.item_msg_detail_review_gender) as ImageView?
                val name = holder?.getView(R.id.item_msg_detail_review_nickname) as TextView?
                val time = holder?.getView(R.id.item_msg_detail_review_date) as TextView?
                val reply = holder?.getView(R.id.item_msg_detail_review_reply) as TextView?
                val content = holder?.getView(R.id.item_msg_detail_review_content) as TextView?
                val momentInfo = holder?.getView(R.id.item_msg_detail_review_moment_cont) as TextView?
                val momentCover = holder?.getView(R.id.item_msg_detail_review_moment_cover) as ImageView?

                avatar?.setImage(bean?.sendPic)
                // The sender fields are bound before the payload check, so a partial refresh from
                // updateUserInfo still repaints avatar, gender, name and time.
                gender?.setImageDrawable(GzCharTool.gender2Img(context, bean?.sendSex))
                name?.text = GzCharTool.parseRemarkOrNickname(bean?.sendName, bean?.remarkName)
                time?.text = GzCharTool.formatNormalDateWithPattern("yyyy-MM-dd HH:mm", bean?.regDate)

                // A non-empty payload means only sender info changed, so the reply, content,
                // moment preview and listeners are left as they were bound.
                if (payloads != null && payloads.isNotEmpty()) return

                // The reply button shows only when commentDeleted is not "0" and type is not "11";
                // for example commentDeleted "1" with type "1" shows it, and type "11" always
                // hides it.
                reply?.visibility = if (bean?.commentDeleted != "0" && bean?.type != "11")
                {
                    View.VISIBLE
                }
                else
                {
                    View.GONE
                }
                reply?.setOnClickListener {
                    // This local is a MomentsMainListBean that shadows the activity's presenter;
                    // it carries the moment ids plus the sender's display name, sendId and
                    // commentId, so the detail screen can open in reply mode.
                    val presenter = MomentsMainListBean()
                        .apply {
                            this.obtain(bean?.userId ?: "", bean?.msgInfoId)
                            this.confFromMsg = MomentDetailFromMsgConfigBean(
                                1,
                                1,
                                GzCharTool.parseRemarkOrNickname(bean?.sendName, bean?.remarkName),
                                bean?.sendId ?: "",
                                bean?.commentId
                            )
                        }
                    startActivity(MomentDetailKtActivity.obtain(context, presenter, true))
                }
                // The deleted-comment text is shown when commentDeleted is neither "1" nor "", for
                // example "0" or null; the else branch runs only for "1" or "", which also proves
                // bean is non-null there.
                if (bean?.commentDeleted != "1" && bean?.commentDeleted != "")
                {
                    content?.text = SpannableString(resString(R.string.msg_detail_review_already_deleted))
                        .apply {
                            setSpan(
                                ForegroundColorSpan(resColor(R.color.color_grey_502)),
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                }
                else
                {
                    // Type "1" and any type other than "11" add a colon after the prefix text,
                    // while type "11" uses its prefix as is.
                    val t = when (bean.type ?: "")
                    {
                        "1"  -> resString(R.string.msg_box_module_review_and_at_tip_0) + ":"
                        "11" -> resString(R.string.msg_box_module_review_and_at_tip_1)
                        else -> resString(R.string.msg_box_module_review_and_at_tip_2) + ":"
                    }
                    // The prefix and the comment are joined by two spaces, and the grey span runs
                    // from 0 to the first double space; for example "X:  hello" greys only "X:".
                    content?.text = SpannableString("$t  ${bean.commentContent ?: ""}")
                        .apply {
                            setSpan(
                                ForegroundColorSpan(resColor(R.color.color_grey_502)),
                                0,
                                indexOf("  "),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                }
                if (bean?.isRead == 0)
                {
                    // setCompoundDrawables draws by the drawable's own bounds, so setBounds to its
                    // minimum size is needed or the unread dot would have no size.
                    content?.setCompoundDrawables(
                        ContextCompat.getDrawable(context, R.mipmap.icon_dot_item_msg_detail_review_and_at)
                            ?.apply {
                                setBounds(0, 0, minimumWidth, minimumHeight)
                            },
                        null,
                        null,
                        null
                    )
                }
                else
                {
                    // Cleared explicitly because recycled holders can still carry the dot from an
                    // unread row.
                    content?.setCompoundDrawables(null, null, null, null)
                }
                // Same rule as commentDeleted: any msgDeleted value other than "1" or "" shows the
                // deleted notice and hides the cover, and the else branch has bean non-null.
                if (bean?.msgDeleted != "1" && bean?.msgDeleted != "")
                {
                    momentCover?.visibility = View.GONE
                    momentInfo?.text =
                        SpannableString(resString(R.string.msg_detail_item_already_deleted))
                            .apply {
                                setSpan(
                                    ForegroundColorSpan(resColor(R.color.color_grey_711)),
                                    0, length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                }
                else
                {
                    // The cover is shown only when msgInfoPic is non-empty; it is hidden otherwise
                    // so a recycled holder does not keep an old image.
                    if (TextUtils.isEmpty(bean.msgInfoPic))
                    {
                        momentCover?.visibility = View.GONE
                    }
                    else
                    {
                        momentCover?.visibility = View.VISIBLE
                        GzImgLoader.instance().run {
                            displayImgAsBitmap(context, bean.msgInfoPic, momentCover, R.mipmap.icon_place_holder_square)
                        }
                    }
                    val momentText = SpannableStringBuilder()
                    //话题
                    if (!bean.topicList.isNullOrEmpty())
                    {
                        // Each topic becomes "#name# " in the theme colour; a topic with a null
                        // name uses the not-found string in its place.
                        bean.topicList?.forEach { topic ->
                            momentText.append(
                                SpannableString("#${topic.topicName ?: resString(R.string.moment_detail_topic_not_found)}# ")
                                    .apply {
                                        setSpan(
                                            ForegroundColorSpan(resColor(R.color.color_moment_user_index_theme)),
                                            0, length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    })
                        }
                    }
                    //内容
                    if (!TextUtils.isEmpty(bean.msgInfoContent))
                    {
                        momentText.append(bean.msgInfoContent?.trim())
                    }
                    //未找到内容时显示昵称
                    if (momentText.isEmpty())
                    {
                        // Used only when there were no topics and no content; the span runs to the
                        // last space, so the nickname before the appended separator is coloured.
                        val nickname = GzCharTool.parseRemarkOrNickname(bean.msgInfoNickname, bean.remarkName2) + " " + resString(R.string.msg_detail_user_published)
                        momentText.append(
                            SpannableString(nickname)
                                .apply {
                                    setSpan(
                                        ForegroundColorSpan(
                                            resColor(R.color.color_moment_user_index_theme)
                                        ),
                                        0,
                                        lastIndexOf(" "),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                })
                    }
                    momentInfo?.text = SpannableString(momentText)
                }
                //delete item
                holder?.itemView?.setOnLongClickListener {
                    norDialog
                        ?.msg(resString(R.string.msg_box_module_detail_del_item))
                        ?.btnCancel(resString(R.string.msg_box_dialog_cancel), null)
                        ?.btnOk(
                            resString(R.string.msg_box_dialog_confirm),
                            object : GzDialogClickListener
                            {
                                override fun onClick(d: Dialog?, v: View?)
                                {
                                    d?.dismiss()
                                    // The position is looked up in datas when the delete is confirmed.
                                    // onDeleted removes that index from datas once the server
                                    // reports status 0.
                                    val index = datas.indexOfFirst { it === bean }
                                    // The bean's messageId, or "" when it is null, is sent
                                    // together with the list index that onDeleted will remove.
                                    if (index >= 0) presenter.msgDelete(bean?.messageId ?: "", index)
                                }
                            })
                        ?.play()
                    // Returning true consumes the long press.
                    true
                }
                // Opens the sender's home page and passes sendId, or "" when it is null, under the
                // "moments_index_user_id" extra.
                avatar?.setOnClickListener {
                    startActivity(
                        Intent(context, MomentUserHome190509::class.java)
                            .putExtra("moments_index_user_id", bean?.sendId
                                ?: "")
                    )
                }
            }

            //点击详情
            override fun itemClickObtain(view: View?, bean: MsgDetailReviewListBean?, position: Int)
            {
                // Opening the moment detail happens only when msgDeleted is exactly "1"; any other
                // value, including null, does nothing, and passing this check means bean is
                // non-null.
                if (bean?.msgDeleted != "1")
                {
                    return
                }
                val presenter = MomentsMainListBean().apply {
                    this.obtain(bean.userId, bean.msgInfoId)
                    this.confFromMsg =
                        MomentDetailFromMsgConfigBean(1)
                }
                // The last argument is false only for type "11" rows and true for every other
                // type.
                startActivity(
                    MomentDetailKtActivity.obtain(
                        context,
                        presenter,
                        bean.type != "11"
                    )
                )
            }
        }
    }

    override fun onRefresh()
    {
        // Page 1 makes onLoaded clear datas instead of appending, and the last argument is an
        // empty string where load-more sends a date.
        page = 1
        presenter.detail(1, 3, 0, "")
    }

    override fun onLoadMore()
    {
        // The last row's regDate goes with the request as a cursor; with an empty list an empty
        // string is sent instead.
        presenter.detail(
            ++page,
            3,
            0,
            if (datas.isNotEmpty()) datas[datas.size - 1].regDate else ""
        )
    }

    override fun onFailed()
    {
        // Ends the refresh or load-more indicator for the current page before the toast, so the
        // list does not stay in its loading state after a failure.
        actionRefreshCompleted(page, amdraa_refresh_layout)
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoaded(result: Response<String>?)
    {
        // The indicator is ended before parsing, so it stops even when the status check below
        // returns early.
        actionRefreshCompleted(page, amdraa_refresh_layout)
        val response = Gson()
            .fromJson<BaseListRespose<MsgDetailReviewListBean>>(
                result?.body(),
                object : TypeToken<BaseListRespose<MsgDetailReviewListBean>>()
                {}.type
            ) as BaseListRespose<MsgDetailReviewListBean>
        // On a non-zero status datas is left untouched and only the server message is shown.
        if (response.status != 0)
        {
            GzToastTool.instance(this).show(response.msg)
            return
        }

        // Page 1 replaces every row; later pages first drop the flagEmpty -1 placeholder so it
        // does not end up between real rows.
        if (page == 1)
        {
            if (datas.isNotEmpty()) datas.clear()
        }
        else datas.removeAll { it.flagEmpty == -1 }
        datas.addAll(response.list)
        //加入空布局标识
        if (datas.isEmpty())
        {
            // The placeholder is added only when the combined list is empty, and setNoMore is
            // skipped in that case.
            datas.add(MsgDetailReviewListBean(flagEmpty = -1))
        }
        else
        {
            // Receives the size of the page just returned, not the total size of datas.
            amdraa_refresh_layout.setNoMore(response.list.size)
        }
        amdraa_refresh_layout.adapter?.notifyDataSetChanged()
    }

    override fun onLoadedDDMall(result: Response<String>?)
    {

    }

    // Every return to this screen reloads from page 1, so deletions or reads made elsewhere show
    // up.
    override fun onResume()
    {
        super.onResume()
        onRefresh()
    }

    override fun onDeleted(result: Response<String>?, position: Int)
    {
        val response = Gson().fromJson(
            result?.body(),
            BaseRespose::class.java
        )
        // The row is removed only after the server reports status 0; otherwise datas stays as it
        // was and the message is shown.
        if (response.status != 0)
        {
            GzToastTool.instance(this).show(response.msg)
            return
        }
        datas.removeAt(position)

        // Adapter positions here sit one above datas indices, the same offset updateUserInfo uses;
        // for example index 2 in datas is notified as position 3.
        amdraa_refresh_layout.adapter?.notifyItemRemoved(position + 1)
        amdraa_refresh_layout.adapter?.notifyItemChanged(position + 1)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Runs before finish on every back press, whether it comes from the key or from the
            // title button.
            presenter.update(3, 0)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun updateUserInfo(info: MomentUserBasicInfoBean)
    {
        // Every row whose sendId matches is patched, so one profile change can refresh several
        // rows; null fields in info leave the existing values in place.
        datas.forEachIndexed { index, bean ->
            if (bean.sendId == info.memberId)
            {
                if (info.avatar != null)
                {
                    bean.sendPic = info.avatar
                }
                if (info.nickName != null)
                {
                    bean.sendName = info.nickName
                }
                if (info.remarkName != null)
                {
                    bean.remarkName = info.remarkName
                }
                if (info.sex != null)
                {
                    bean.sendSex = info.sex
                }
                // Sending the payload routes the bind through the early return in convert, so only
                // the sender fields are repainted.
                amdraa_refresh_layout.adapter?.notifyItemChanged(index + 1, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD)
            }
        }
    }
}
