/*
 * Binds moment reviews into rows with avatar, gender, name, reply-prefixed content, date and a
 * like toggle, and drives the per-review action sheet. It extends UnicoRecyListEmptyAdapter,
 * supplying an empty-state view and taking each row's view type from the bean's empty_flag.
 * Content and click listeners are set only on full binds, while binds that carry payloads refresh
 * just the avatar, gender, name, date and like state. Row actions rely on the activity's shared
 * bottom sheet, presenter and detailBean, and a published reply reloads the whole page through
 * onSwipeRefresh.
 */
package cn.welviren.club.ui.moments.detail

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.moment.MomentsReviewListBean
import cn.welviren.club.callback.GzDialogPublishReviewCallback
import cn.welviren.club.ui.moments.index.MomentUserHome190509
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.utils.conf.GzMomentEventBanConf
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.GzBtmDialogPublishReview
import cn.welviren.club.widget.GzDialogBottomSheet

class ReviewListAdapter: UnicoRecyListEmptyAdapter<MomentsReviewListBean>
{
    /**
     * Provides the presenter for permission checks, likes and deletion, the shared btmDialog, the
     * current detailBean and the fragment manager for dialogs.
     */
    private var activity: MomentDetailKtActivity

    constructor(activity: MomentDetailKtActivity, context: Context, list: MutableList<MomentsReviewListBean>?, layout: Int) : super(context, list, layout)
    {
        this.activity = activity
    }

    override fun emptyView(context: Context): FrameLayout?
    {
        // Shown when the list has no reviews, with a placeholder image and an invitation to post
        // the first comment.
        return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "快来抢沙发!")
    }

    override fun itemViewType(position: Int): Int
    {
        // The bean's empty_flag doubles as the view type, so position must index an item in list.
        return list[position].empty_flag
    }

    override fun convert(holder: UnicoViewsHolder?, item: MomentsReviewListBean?, position: Int, payloads: MutableList<Any>?)
    {
        val user_avatar: GzAvatarView? = holder?.getView(R.id.item_moments_review_list_avatar)
        val user_gender: ImageView? = holder?.getView(R.id.item_moments_review_list_iv_gender)
        val user_name: TextView? = holder?.getView(R.id.item_moments_review_list_tv_name)
        val tv_date: TextView? = holder?.getView(R.id.item_moments_review_list_tv_date)
        val tv_likes: TextView? = holder?.getView(R.id.item_moments_review_list_btn_like)
        val tv_content: TextView? = holder?.getView(R.id.item_moments_review_list_tv_content)


        user_avatar?.setImage(item?.pic)
        user_gender?.setImageDrawable(GzCharTool.gender2Img(context, item?.sex))
        user_name?.text = GzCharTool.parseRemarkOrNickname(item?.nickName, item?.remarkName)

        // Full bind, when payloads are null or empty; listeners capture this item, so a recycled
        // row gets listeners for its new item here.
        if (payloads.isNullOrEmpty())
        {
            // Replies get a prefix built from the replied-to user's remark or nickname; e.g.
            // nickName2 "X" yields "回复 X: " placed before the content.
            var replyMember = if (!TextUtils.isEmpty(item?.nickName2)) "回复 ${GzCharTool.parseRemarkOrNicknameOfReview(item?.nickName2, item?.remarkName2)}: " else ""
            val ssb = SpannableString(replyMember + item?.content)
            // Only the prefix, from 0 to its length, is tinted; the review text keeps the view's
            // own color.
            if (!TextUtils.isEmpty(replyMember))ssb.setSpan(ForegroundColorSpan(resColor(R.color.color_black_20)), 0, replyMember.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_content?.text = ssb

            tv_likes?.setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(v: View?)
                {
                    if (!activity.presenter.checkUserNotTourist()) return
                    if (!activity.presenter.checkUserNotRegisterAndHistory()) return
                    // A null ban config lets the like through; only an explicit false from
                    // isLikeEnable blocks it.
                    if (GzMomentEventBanConf.instance?.isLikeEnable(context) == false) return

                    // Uses a custom window argument of 500 for the repeat-tap check.
                    if (SysUtils.isFastDoubleClick(500)) return
                    // Flips the button's state locally: isclike 1 becomes unselected, and any
                    // other value or a null item becomes selected.
                    v?.isSelected = item == null || item.isclike != 1
                    // The flag passed is true when the review is currently unliked (isclike 0) and
                    // false otherwise.
                    activity.presenter.reviewLike(item, item != null && item.isclike == 0)
                }
            })
            user_avatar?.setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(v: View?)
                {
                    if (SysUtils.isFastDoubleClick()) return
                    if (!activity.presenter.checkUserNotTourist()) return
                    val memberId = item?.memberId ?: ""
                    // Opens the reviewer's home page, passing an empty id if memberId is missing.
                    activity.startActivity(Intent(activity, MomentUserHome190509::class.java)
                            .putExtra("moments_index_user_id", memberId))
                }
            })
        }
        // Date and like state are refreshed on every bind, including payload-only binds.
        tv_date?.text = GzCharTool.formatDate4Moments(item?.regdate)
        tv_likes?.isSelected = item != null && item.isclike == 1
        // Shows the count when it is above zero, otherwise the label; e.g. likeCount 3 shows "3",
        // while 0 or a null item shows "赞". The !! holds because a positive count means item is
        // non-null.
        tv_likes?.text = if ((item?.likeCount ?: 0) > 0) item!!.likeCount.toString() else "赞"
    }

    override fun itemClickObtain(view: View?, item: MomentsReviewListBean?, position: Int)
    {
        if (!activity.presenter.checkUserNotTourist()) return
        val opList = arrayListOf<String>()
        // The reviewer's own reviews offer delete and others offer reply, and copy is always
        // added; e.g. an own review lists "删除" then "复制".
        if (item?.memberId == GzSpUtil.instance().userId())
        {
            opList.add("删除")
        }
        else
        {
            opList.add("回复")
        }
        opList.add("复制")
        this@ReviewListAdapter.activity.btmDialog
                ?.data(opList)
                ?.listener(object : GzDialogBottomSheet.OnItemClickListener
                {
                    override fun onClickItem(position: Int)
                    {
                        // Matched by label, so these strings must equal those added to opList
                        // above.
                        when (opList[position])
                        {
                            "删除" ->
                            {
                                activity.presenter.delMineReview(item)
                            }
                            "复制" ->
                            {
                                // The toast appears only when copy2Clipboard reports success.
                                if (SysUtils.copy2Clipboard(context, item?.content))
                                {
                                    GzToastTool.instance(context)
                                            .show("帖子内容已复制到剪贴板")
                                }
                            }
                            "回复" ->
                            {
                                val member = GzCharTool.parseRemarkOrNicknameOfReview(item?.nickName, item?.remarkName)
                                val msginfoId = activity.detailBean?.msginfoId ?: ""
                                val message2Id = item?.memberId
                                val commentId = item?.commentId

                                // The reply targets the reviewer's memberId and commentId within
                                // the current moment, showing the reviewer's name in the composer.
                                GzBtmDialogPublishReview.with(activity, msginfoId, message2Id, member, commentId)
                                        .listener(object : GzDialogPublishReviewCallback
                                        {
                                            override fun onPublished()
                                            {
                                                this@ReviewListAdapter.activity.onSwipeRefresh()
                                            }
                                        })
                                        .show(this@ReviewListAdapter.activity.supportFragmentManager)
                            }
                        }
                    }
                })
                ?.play()
    }
}
