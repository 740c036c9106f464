/*
 * Shows a badge detail dialog in two stages: the header images, badge picture and name come at
 * once from the bean passed in, and the lower card comes from a POST request sent when the view is
 * created. The companion builder stores the member id, badge id and bean in the fragment
 * arguments, and the getters read them back on each use. The request callback parses the body into
 * a BaseDataRespose and, by the returned type, shows either an unlock progress bar or a
 * certificate button with the date obtained, then writes a holder-count or rank sentence. The
 * request carries TAG, and dismiss cancels by that same tag.
 */
package cn.welviren.club.utils

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.badge.MyBadgeListBean
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.ui.web.HtmlActivity
import cn.welviren.club.widget.GzTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

import java.util.Locale

/**
 * Build it through with() so the arguments are set; with a bare constructor both ids read as empty
 * and obtainForeCardData returns before sending anything.
 */
class GzBadgeNormalDialog : DialogFragment() {

    // Kept in the arguments, so a dialog that the system recreates shows the same badge.
    val memberId: String get() = arguments?.getString("memberId") ?: ""
    val badgeId: String get() = arguments?.getString("badgeId") ?: ""
    /**
     * Null when with() got a null bean or the key is absent; the header then keeps only the cover
     * and ribbon images.
     */
    val badgeDetail: MyBadgeListBean? get() = arguments?.getSerializable("badgeDetail") as MyBadgeListBean?

    private val TAG = GzBadgeNormalDialog::class.java.simpleName


    /**
     * Fills the lower card from the detail request; the callback finds its views through the
     * fragment's view, so if that view is gone every lookup yields null and the safe calls skip
     * the updates.
     */
    private fun obtainForeCardData() {

        // Both ids are request parameters; if either is empty nothing is sent and the progress,
        // certificate and rank views keep their inflated state.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(badgeId)) return

        // badgeId is sent under the parameter name medalId, and the tag links this request to the
        // cancel in dismiss.
        GzOkgo.instance().tag(TAG).tips("[勋章-普通] 详情 [正]")
            .params("memberId", memberId)
            .params("medalId", badgeId)
            .post(GzConfig.instance().BADGE_FORE_DETAIL_1907, object : GzStringCallback() {

                override fun onError(e: Response<String>?) {
                    super.onError(e)
                    // On error the callback only shows R.string.loading_data_failed and leaves the
                    // card as inflated.
                    GzToastTool.instance(context).show(R.string.loading_data_failed)
                }

                override fun onSuccess(response: Response<String>?) {
                    super.onSuccess(response)

                    // Stops here when isDataAvailable() is false, before the body is parsed or any
                    // view touched.
                    if (!isDataAvailable()) return

                    // The TypeToken keeps the generic MyBadgeListBean argument, so Gson builds
                    // data as that bean.
                    val respose = Gson().fromJson<BaseDataRespose<MyBadgeListBean>>(response?.body(),
                        object : TypeToken<BaseDataRespose<MyBadgeListBean>>() {}.type
                    )
                    // Any status other than 0 shows the server's msg and leaves the card
                    // unchanged.
                    if (respose.status != 0) {
                        GzToastTool.instance(context).show(respose.msg)
                        return
                    }

                    /*1: 显示证书及排名 0: 显示解锁进度*/
                    val type = if (respose.data!!.type == 1) 1 else 0

                    val btnCert =
                        view?.findViewById<TextView>(R.id.layout_dialog_marathon_type_0_foreground_btn_cert)
                    val tvRank =
                        view?.findViewById<TextView>(R.id.layout_dialog_marathon_type_0_foreground_tv_rank)
                    val tvSubTitle =
                        view?.findViewById<GzTextView>(R.id.layout_dialog_marathon_type_0_foreground_tv_subtitle)
                    val tvProgress =
                        view?.findViewById<TextView>(R.id.layout_dialog_marathon_type_0_foreground_tv_progress)
                    val pBar =
                        view?.findViewById<ProgressBar>(R.id.layout_dialog_marathon_type_0_foreground_progress_bar)
                    val btnShare = view?.findViewById<View>(R.id.layout_dialog_badge_normal_btn_share)

                    /*设置数据*/
                    val rankDes = SpannableStringBuilder()
                    // type is 1 only when data.type is exactly 1; any other value, say 2, falls to
                    // 0. Type 0 shows progress and the holder count, type 1 the certificate
                    // button, the date obtained and the member's rank.
                    if (type == 0) {
                        // A null scale counts as 0.0, so only a positive scale shows the progress
                        // text and bar.
                        if ((respose.data?.scale ?: 0.0) > 0) {
                            //-有解锁进度
                            tvProgress?.visibility = View.VISIBLE
                            pBar?.visibility = View.VISIBLE
                            val scale = respose.data?.scale ?: 0.0
                            // Example: scale 42.7 is floored to 42.0 before formatting, and the
                            // doubled %% adds a literal percent sign after it.
                            tvProgress?.text = String.format(
                                Locale.getDefault(),
                                "%s%%",
                                GzCharTool.formatNum4SportRecord(Math.floor(scale), 0)
                            )
                            pBar?.max = 100
                            // With max 100 the scale is read as a percentage; toInt truncates, so
                            // 42.7 gives progress 42, matching the floored text.
                            pBar?.progress = scale.toInt()
                        } else {
                            tvProgress?.visibility = View.GONE
                            pBar?.visibility = View.GONE
                        }
                    } else {
                        tvProgress?.visibility = View.GONE
                        pBar?.visibility = View.GONE

                        /*证书只能自己看*/
                        if (memberId == GzSpUtil.instance().userId()) {
                            // Reached only when memberId equals the user id stored in GzSpUtil; a
                            // null URL becomes empty and leaves the button INVISIBLE.
                            val marathonurl = respose.data?.marathonurl ?: ""
                            if (!TextUtils.isEmpty(marathonurl)) {
                                btnCert?.visibility = View.VISIBLE
                                btnCert?.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        if (TextUtils.isEmpty(marathonurl)) return

                                        // The query appends memberId and sportrecordId from the
                                        // response, each empty when null; for member 7 and record
                                        // 9 the URL ends in ?memberId=7&sportrecordId=9.
                                        startActivity(
                                            Intent(context, HtmlActivity::class.java)
                                                .putExtra("adsTitle", "")
                                                .putExtra(
                                                    "adsUrl",
                                                    marathonurl +
                                                            "?memberId=" + (respose.data?.memberId ?: "") +
                                                            "&sportrecordId=" + (respose.data?.sportrecordId ?: "")
                                                )
                                        )
                                    }
                                })
                            } else {
                                // INVISIBLE rather than GONE keeps the button's space, so the
                                // layout does not shift between own and others' badges.
                                btnCert?.visibility = View.INVISIBLE
                            }
                        } else {
                            btnCert?.visibility = View.INVISIBLE
                        }

                        // The trailing newline puts the rank sentence appended later on its own
                        // line; a null regdate leaves only the suffix.
                        val strUrDes = "${respose.data?.regdate ?: ""}获得\n"
                        val spanBadgeDes = SpannableString(strUrDes)
                        // The colour covers the whole date line, newline included;
                        // EXCLUSIVE_EXCLUSIVE keeps the text appended after it uncoloured.
                        spanBadgeDes.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.color_moment_user_index_theme)),
                            0, spanBadgeDes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        rankDes.append(spanBadgeDes)
                    }
                    tvSubTitle?.text = respose.data?.medaldescribe ?: ""
                    // In type 0 the builder is still empty, so the count sentence is all the text;
                    // in type 1 the rank sentence, built from medalnum or "0" when null, follows
                    // the coloured date line.
                    rankDes.append(
                        if (type == 0) {
                            StringBuilder().apply {
                                append("已有")
                                append(respose.data!!.memberMedalCount)
                                append("人获得该勋章")
                            }.toString()
                        } else {
                            StringBuilder().apply {
                                append("您是第")
                                append(respose.data?.medalnum ?: "0")
                                append("位获得该勋章的会员")
                            }.toString()
                        }
                    )
                    // The copy keeps the date span when set on the TextView.
                    tvRank?.text = SpannableString(rankDes)

                }
            })
    }

    override fun dismiss() {
        super.dismiss()
        // The detail request was built with this same TAG, so cancelling by it targets that
        // request after the dialog is dismissed.
        GzOkgo.instance().cancelWithTag(TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogNor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.layout_dialog_badge_normal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the back key close the dialog.
        isCancelable = true

        /*前景*/
        val foreRoot = view.findViewById<View>(R.id.layout_dialog_marathon_type_0_foreground_root)
        foreRoot.visibility = View.VISIBLE
        val uForeCover =
            view.findViewById<ImageView>(R.id.layout_dialog_marathon_type_0_foreground_cover)
        val uForeRibbon =
            view.findViewById<ImageView>(R.id.layout_dialog_marathon_type_0_foreground_ribbon)
        val tvTitle =
            view.findViewById<TextView>(R.id.layout_dialog_marathon_type_0_foreground_tv_title)
        val ivBadge = view.findViewById<ImageView>(R.id.layout_dialog_marathon_type_0_foreground_badge)
        val uForeShare = view.findViewById<View>(R.id.layout_dialog_badge_normal_btn_share)

        // These fixed images are set before the request starts, so the header shows even when the
        // request fails or is skipped.
        uForeCover.setImageResource(R.mipmap.tmp_bg_badge_detail_title_not_marathon)
        uForeRibbon.setImageResource(R.mipmap.bg_marathon_dialog_title_ribbon)

        // Called only after the views exist, because the callback looks them up through view.
        obtainForeCardData()

        /*勋章基素*/
        if (null != badgeDetail) {
            badgeDetail?.status == "1"

            if (context != null) {
                // On a load error Glide shows the placeholder drawable, and fitCenter scales the
                // picture inside ivBadge.
                Glide.with(context!!)
                    .load(badgeDetail?.medalpic)
                    .apply(RequestOptions().error(R.drawable.icon_badge_place_holder).fitCenter())
                    .into(ivBadge)
            }

            // The title comes from the passed bean, not the request, so it shows without a
            // response.
            tvTitle.text = badgeDetail?.medalname ?: ""
        }
    }

    fun show(fm: FragmentManager) {
        // A fixed fragment tag, so findFragmentByTag with it finds this dialog.
        show(fm, "GzBadgeNormalDialog")
    }

    companion object {
        /**
         * The ids and bean go into the arguments bundle, which the fragment manager keeps when it
         * recreates the fragment.
         */
        fun with(memberId: String, badgeId: String, bean: MyBadgeListBean?): GzBadgeNormalDialog {
            val dialog = GzBadgeNormalDialog()
            val bdl = Bundle()
            bdl.putString("memberId", memberId)
            bdl.putString("badgeId", badgeId)
            bdl.putSerializable("badgeDetail", bean)
            dialog.arguments = bdl
            return dialog
        }
    }

}
