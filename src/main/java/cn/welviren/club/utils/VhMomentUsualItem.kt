/*
 * Binds one feed post row: the author's avatar, gender, name, date and tags; the topic and body
 * text with an expand button; media thumbnails; location; up to two top comments; and the like,
 * comment and favorite counters. Each public method fills or wires one region from a
 * MomentsMainListBean and can be called on its own, and all views are looked up once at
 * construction. Because a holder is reused for different beans, each binder sets visibility in
 * both its empty and non-empty branch. click must run for every new bean, since its listeners
 * capture that bean. An optional presenter gates actions through checkUserNotTourist and
 * checkUserNotRegisterAndHistory, and a null presenter lets those gates pass.
 */
package cn.welviren.club.utils

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.ImgBean
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.fragment.BaseMomentsPresenter
import cn.welviren.club.ui.moments.detail.MomentDetailKtActivity
import cn.welviren.club.ui.moments.index.MomentUserHome190509
import cn.welviren.club.ui.moments.topic.MomentTopicDetailActivity
import cn.welviren.club.utils.conf.GzMomentEventBanConf
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.GzClickableSpan
import cn.welviren.club.widget.GzMomentTagLayout
import cn.welviren.club.widget.GzTextView
import cn.welviren.club.widget.likeview.GzLikeLayout
import cn.welviren.club.widget.ninegrid.GzMediaThumbnailLayout

/**
 * Keeps the row views found from v. Nothing here stores the bean except the listeners and spans
 * that the binders install, so rebinding replaces them.
 */
class VhMomentUsualItem(val v: View) : RecyclerView.ViewHolder(v)
{
    private val avatar: GzAvatarView = v.findViewById(R.id.item_moment_usual_avatar)
    private val ivGender: ImageView = v.findViewById(R.id.item_moment_usual_iv_gender)
    private val tagsLayout: GzMomentTagLayout = v.findViewById(R.id.item_moment_usual_tags)

    private val nickname: TextView = v.findViewById(R.id.item_moment_usual_tv_nickname)
    private val tvDate: TextView = v.findViewById(R.id.item_moment_usual_tv_date)

    /**
     * tvContent gets the combined topic and body text built in content, and btnContentMore is
     * shown only once that text reaches five lines.
     */
    private val tvContent: GzTextView = v.findViewById(R.id.item_moment_usual_tv_content)
    private val btnContentMore: GzTextView = v.findViewById(R.id.item_moment_usual_tv_content_expend)

    private val mediaLayout: GzMediaThumbnailLayout = v.findViewById(R.id.item_moment_usual_media_layout)

    private val tvLocate: TextView = v.findViewById(R.id.item_moment_usual_tv_locate)

    /**
     * The two comment lines, the more-label and their shared root are set by hotComment; the root
     * also opens the detail screen through the listener set in click.
     */
    private val tvHotComment: TextView = v.findViewById(R.id.item_moment_usual_tv_top_comments)
    private val tvHotComment1: TextView = v.findViewById(R.id.item_moment_usual_tv_top_comments_1)
    private val tvHotCommentMore: TextView = v.findViewById(R.id.item_moment_usual_tv_top_comments_more)
    private val rootHotComment: View = v.findViewById(R.id.item_moment_usual_top_comments_root)

    private val btnMore: TextView = v.findViewById(R.id.item_moment_usual_btn_more)

    private val btnLike: View = v.findViewById(R.id.item_moment_usual_btn_like)
    private val btnComment: View = v.findViewById(R.id.item_moment_usual_btn_comment)
    private val tvCommentCount: TextView = v.findViewById(R.id.item_moment_usual_tv_comment_count)
    private val btnFav: View = v.findViewById(R.id.item_moment_usual_btn_fav)
    /**
     * flagFav and likeFlag use isSelected as their on/off state, which is true when iscollect or
     * islike is 0, both in functionData and in the click handlers.
     */
    private val flagFav: TextView = v.findViewById(R.id.item_moment_usual_tv_fav)
    private val likeOuter: GzLikeLayout = v.findViewById(R.id.item_moment_usual_like_outer)
    private val likeFlag: ImageView = v.findViewById(R.id.item_moment_usual_iv_like)
    private val likeCount: TextView = v.findViewById(R.id.item_moment_usual_tv_likes_count)


    //动作回调
    fun click(bean: MomentsMainListBean,
              presenter: BaseMomentsPresenter<*>?,
              fmManager: FragmentManager?)
    {
        //头像
        avatar.setOnClickListener {
            // Each handler first drops rapid repeat taps through SysUtils.isFastDoubleClick, then
            // applies the presenter gates; with a null presenter the gates pass.
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            if (null == presenter || presenter.checkUserNotTourist())
            {
                // The user id goes as an extra under moments_index_user_id, and a null memberId is
                // sent as an empty string instead of being left out.
                itemView.context.startActivity(
                        Intent(itemView.context, MomentUserHome190509::class.java)
                                .putExtra(
                                        "moments_index_user_id",
                                        bean.memberId ?: ""
                                )
                )
            }
        }

        //进入动态
        btnComment.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            if (null == presenter || presenter.checkUserNotTourist())
            {
                // The detail screen is opened with true as the third obtain argument; the body and
                // expand clicks in content call obtain without it.
                if (null == presenter || presenter.checkUserNotRegisterAndHistory())
                {
                    itemView.context.startActivity(
                            MomentDetailKtActivity.obtain(itemView.context, bean, true)
                    )
                }
            }
        }

        //进入动态
        rootHotComment.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            // Unlike btnComment, this path checks only checkUserNotRegisterAndHistory and not
            // checkUserNotTourist.
            if (null == presenter || presenter.checkUserNotRegisterAndHistory())
            {
                itemView.context.startActivity(
                        MomentDetailKtActivity.obtain(itemView.context, bean, true)
                )
            }
        }

        //收藏
        btnFav.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            if (null == presenter || presenter.checkUserNotTourist())
            {
                if (null == presenter || presenter.checkUserNotRegisterAndHistory())
                {
                    // The local flag flips before the presenter is told, so the icon changes at
                    // once: iscollect 0 becomes 1 and the icon unselects, 1 becomes 0 and it
                    // selects. momentsFavorite receives the bean already flipped.
                    bean.iscollect = if (bean.iscollect == 0) 1 else 0
                    flagFav.isSelected = bean.iscollect == 0

                    presenter?.momentsFavorite(bean)
                }
            }
        }

        //点赞
        btnLike.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            if (null == presenter || presenter.checkUserNotTourist())
            {
                if (null == presenter || presenter.checkUserNotRegisterAndHistory())
                {
                    // If the ban config instance is null, the ?. call yields null, which is not
                    // equal to false, so liking goes ahead; only an explicit false blocks it.
                    if (GzMomentEventBanConf.instance?.isLikeEnable(itemView.context) == false)
                    {
                        return@setOnClickListener
                    }

                    GzPopSoundUtil.instance(itemView.context).play()
                    // The count is adjusted from islike before islike flips. Example: islike 1 and
                    // likesCount 4 give 5, the animation plays, islike becomes 0 and the icon
                    // selects. islike 0 and count 5 give 4, with no animation and islike 1.
                    bean.likesCount += if (bean.islike == 0) -1 else 1
                    if (bean.islike != 0)
                    {
                        likeOuter.likeAnimation()
                    }
                    bean.islike = if (bean.islike == 0) 1 else 0
                    likeFlag.isSelected = bean.islike == 0
                    likeCount.text = bean.likesCount.toString()

                    // momentsLike sees the bean with its count and flag already changed; with a
                    // null presenter the change stays local to this bean.
                    presenter?.momentsLike(bean)
                }
            }
        }

        //进入动态菜单
        btnMore.setOnClickListener { v ->

            if (SysUtils.isFastDoubleClick()) return@setOnClickListener

            // Without a FragmentManager no menu appears. Inside run, this is that manager, which
            // the report dialog's play receives.
            fmManager?.run {
                //弹框
                GzPopupDialogMomentItem.with(itemView.context)
                        .target(bean.memberId)
                        .listen { _, word ->
                            when (word)
                            {
                                "举报" ->
                                {
                                    // Report and block need a non-null presenter that passes both
                                    // gates, whereas the other handlers let a null presenter
                                    // through.
                                    if (presenter != null && presenter.checkUserNotTourist() && presenter.checkUserNotRegisterAndHistory())
                                    {
                                        GzReportUserDialog.with()
                                                .target(bean.msginfoId)
                                                .play(this)
                                    }
                                }
                                "屏蔽" ->
                                {
                                    if (presenter != null && presenter.checkUserNotTourist() && presenter.checkUserNotRegisterAndHistory())
                                    {
                                        GzBlockUserDialog.attach(itemView.context)
                                                .target(
                                                        bean.memberId,
                                                        GzCharTool.parseRemarkOrNickname(bean.nickName, bean.remarkName)
                                                )
                                                .play()
                                    }
                                }
                                "删除动态" ->
                                {
                                    // Delete has no gate here, and with a null presenter nothing
                                    // happens.
                                    presenter?.delete(bean)
                                }
                            }
                        }
                        .show(v)
            }
        }
    }

    fun content(bean: MomentsMainListBean,
                presenter: BaseMomentsPresenter<*>?)
    {
        // Topics come first and the body text follows in one builder; each piece carries its own
        // clickable span, so taps on a topic and on the body open different screens.
        val contentSpanned = SpannableStringBuilder()
        //#话题#
        if (!bean.topicList.isNullOrEmpty())
        {
            // Clickable spans receive taps only through a link movement method on the TextView,
            // which is installed in this branch.
            tvContent.movementMethod = CanotScrollLinkMovementMethod.instance()
            tvContent.setHintTextColor(Color.TRANSPARENT)
            bean.topicList.forEach { item ->
                val originTopic = "#${item.topicName}# "
                val spannedTopic = SpannableString(originTopic)
                spannedTopic.setSpan(object : GzClickableSpan(ContextCompat.getColor(itemView.context, R.color.color_moment_user_index_theme)) {
                    override fun onClick(widget: View) {
                        // This returns early only when a non-null presenter fails
                        // checkUserNotRegisterAndHistory.
                        if (null != presenter && presenter.checkUserNotRegisterAndHistory().not()) return
                        // A topic whose delete field equals the string "0" shows a toast instead;
                        // any other value opens the topic page with its topicId.
                        if (item.delete == "0") {
                            GzToastTool.instance(itemView.context).show("抱歉! 您选择的话题已暂停使用~")
                            return
                        }
                        itemView.context.startActivity(
                                Intent(itemView.context, MomentTopicDetailActivity::class.java)
                                        .putExtra(
                                                "moment_topic_detail_topicid",
                                                item.topicId
                                        )
                        )
                    }
                }, 0, originTopic.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentSpanned.append(spannedTopic)
            }
        }

        //内容
        if (!TextUtils.isEmpty(bean.content))
        {
            // The content is trimmed before the span is set, so the span end matches the trimmed
            // length.
            val originContent = bean.content.trim()
            val spannedContent = SpannableString(originContent)
            spannedContent.setSpan(object : GzClickableSpan(ContextCompat.getColor(itemView.context, R.color.color_grey_711)) {
                override fun onClick(widget: View) {
                    if (null != presenter && presenter.checkUserNotRegisterAndHistory().not()) return
                    itemView.context.startActivity(
                            MomentDetailKtActivity.obtain(itemView.context, bean)
                    )
                }
            }, 0, originContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentSpanned.append(spannedContent)
        }

        //--------------------------------     展开和收起       --------------------------------
        if (contentSpanned.isNotEmpty()) {
            // Visibility is written only when it differs, and the else branch hides both views, so
            // a reused holder does not keep the previous bean's state.
            if (tvContent.visibility != View.VISIBLE)
                tvContent.visibility = View.VISIBLE

            // Setting this listener on every bind replaces the earlier one, so a tap opens the
            // detail for the current bean.
            btnContentMore.setOnClickListener { v ->
                if (null != presenter && presenter.checkUserNotRegisterAndHistory().not()) return@setOnClickListener
                itemView.context.startActivity(
                        MomentDetailKtActivity.obtain(itemView.context, bean)
                )
            }

            tvContent.setText(contentSpanned)
            // lineCount is valid only after layout, so the check waits for the next global layout
            // and then removes itself to run once per bind. Example: a 3-line text hides the
            // button, and 5 or more lines show it.
            tvContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    btnContentMore.visibility = if (tvContent.lineCount < 5) View.GONE else View.VISIBLE
                    tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            tvContent.visibility = View.GONE
            btnContentMore.visibility = View.GONE
        }
    }

    fun functionData(b: MomentsMainListBean)
    {
        // A flag of 0 means selected, which matches the toggles in click.
        flagFav.isSelected = b.iscollect == 0
        likeFlag.isSelected = b.islike == 0

        // Counts of zero or below show blank text instead of a number.
        tvCommentCount.text = if (b.commentCount > 0) b.commentCount.toString() else ""
        likeCount.text = if (b.likesCount > 0) b.likesCount.toString() else ""
    }

    /**
     * 热门评论
     */
    fun hotComment(b: MomentsMainListBean)
    {
        // A null or empty list hides the whole block; otherwise up to two entries are rendered.
        if (null == b.listComment || b.listComment.isEmpty())
        {
            rootHotComment.visibility = View.GONE
        }
        else
        {
            if (rootHotComment.visibility != View.VISIBLE)
                rootHotComment.visibility = View.VISIBLE

            val spannedCom0 = SpannableStringBuilder()
            val hot0 = b.listComment[0]
            // When nickName2 is present the line reads as commenter, then 回复, then the target,
            // then a colon and the content; otherwise it reads as commenter, colon and content.
            // Both names are colored with color_black_20 over their full length.
            val mainPeople0 = if (!TextUtils.isEmpty(hot0.nickName2)) {
                GzCharTool.parseRemarkOrNicknameOfReview(hot0.nickName2, hot0.remarkName2)
                        .run {
                            SpannableString(this).apply {
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.color_black_20)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
            } else {
                SpannableString("")
            }
            val commPeople0 = GzCharTool.parseRemarkOrNicknameOfReview(hot0.nickName, hot0.remarkName)
                    .run {
                        SpannableString(this).apply {
                            setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.color_black_20)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
            //评论人
            spannedCom0.append(commPeople0)
            //回复 原评论人
            if (mainPeople0.isNotEmpty())
            {
                spannedCom0.append(" 回复 ")
                spannedCom0.append(mainPeople0)
            }
            //内容
            spannedCom0.append(": ")
            spannedCom0.append(hot0.content)
            // The builder is copied into a SpannableString before it is set on the view.
            tvHotComment.text = SpannableString(spannedCom0)

            // The second line repeats the first line's format for entry 1; entries after index 1
            // are never rendered.
            if (b.listComment.size > 1)
            {
                tvHotComment1.visibility = View.VISIBLE
                val spannedCom1 = SpannableStringBuilder()
                val hot1 = b.listComment[1]
                val mainPeople1 = if (!TextUtils.isEmpty(hot1.nickName2)) {
                    GzCharTool.parseRemarkOrNicknameOfReview(hot1.nickName2, hot1.remarkName2)
                            .run {
                                SpannableString(this).apply {
                                    setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.color_black_20)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                } else {
                    SpannableString("")
                }
                val commPeople1 = GzCharTool.parseRemarkOrNicknameOfReview(hot1.nickName, hot1.remarkName)
                        .run {
                            SpannableString(this).apply {
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.color_black_20)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                //评论人
                spannedCom1.append(commPeople1)
                //回复 原评论人
                if (mainPeople1.isNotEmpty())
                {
                    spannedCom1.append(" 回复 ")
                    spannedCom1.append(mainPeople1)
                }
                //内容
                spannedCom1.append(": ")
                spannedCom1.append(hot1.content)
                tvHotComment1.text = SpannableString(spannedCom1)
            }
            else
            {
                tvHotComment1.visibility = View.GONE
            }

            // This condition equals size > 1 above, so the more-label shows exactly when the
            // second line does. Example: size 1 hides both, and size 3 shows both lines and the
            // label but not the third comment.
            if (b.listComment.size >= 2)
            {
                tvHotCommentMore.visibility = View.VISIBLE
            }
            else
            {
                tvHotCommentMore.visibility = View.GONE
            }
        }
    }

    /**
     * 位置
     */
    fun location(loc: String)
    {
        // A string of only spaces is not empty here and is still shown.
        if (TextUtils.isEmpty(loc))
        {
            tvLocate.visibility = View.GONE
        }
        else
        {
            if (tvLocate.visibility != View.VISIBLE)
                tvLocate.visibility = View.VISIBLE
            tvLocate.text = loc
        }
    }


    /**
     * 媒体
     */
    fun medias(pics: List<ImgBean>)
    {
        if (pics.isEmpty())
        {
            mediaLayout.visibility = View.GONE
        }
        else
        {
            if (mediaLayout.visibility != View.VISIBLE)
                mediaLayout.visibility = View.VISIBLE

            // The mode is reset to 0 before the pictures are passed on every bind.
            mediaLayout.setMode(0)
            mediaLayout.dataPics(pics)
        }
    }

    /**
     * 用户信息
     */
    fun userInfo(b: MomentsMainListBean)
    {
        // The name shown comes from parseRemarkOrNickname, the same helper that gives the block
        // dialog its name in click.
        avatar.setImage(b.image)
        ivGender.setImageDrawable(GzCharTool.gender2Img(itemView.context, b.sex))
        nickname.text = GzCharTool.parseRemarkOrNickname(b.nickName, b.remarkName)
        tvDate.text = GzCharTool.formatDate4Moments(b.regdate)
        // The two tag flags are passed as istop equal to 0 and boutique equal to the string "0".
        tagsLayout.show(b.istop == 0, b.boutique == "0")
    }
}
