/*
 * Shows a member's badge detail as a dialog whose layout and behaviour depend on the type
 * argument: 0 is a two-sided card, 1 announces a newly obtained badge, and 2 offers only a close
 * button. A caller builds it with with(type), stores data through detail() or newObtain(), and
 * then calls show(fm). Every setter writes into the arguments bundle, which only with() creates.
 * For type 0, onViewCreated fires the front-card request and, for the owner of an available badge,
 * the back-card request; their callbacks fill views found through view and set hostCert, which the
 * back list's click handler reads. Both requests carry TAG, and dismiss() cancels them by that
 * tag.
 */
package cn.welviren.club.utils

import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseListWithDataResponse
import cn.welviren.club.bean.badge.BadgeRunRecordListBean
import cn.welviren.club.bean.badge.MyBadgeListBean
import cn.welviren.club.bean.badge.MyNewObtainBadgeBean
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.ui.web.HtmlActivity
import cn.welviren.club.widget.GzTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/*
 * @desc 勋章-会员的勋章详情 弹框
 */
class GzMarathonDialog : DialogFragment() {

    /**
     * with() is the only place that attaches an arguments bundle, so the setters below, which call
     * requireArguments(), work only on instances made here.
     */
    companion object {
        fun with(type: Int = 0): GzMarathonDialog {
            val dialog = GzMarathonDialog()
            val bdl = Bundle()
            bdl.putInt("type", type)
            dialog.arguments = bdl
            return dialog
        }
    }


    /**
     * Both network requests are tagged with this name, and dismiss() cancels pending requests by
     * the same name.
     */
    private val TAG = GzMarathonDialog::class.java.simpleName
    // The type and what detail() and newObtain() set are kept in the arguments, so a dialog that
    // the system recreates shows the same badge.
    val type: Int get() = arguments?.getInt("type") ?: 0
    /**
     * Reads "" when the key is absent but null when there are no arguments. Either value makes the
     * request guards return early.
     */
    var memberId: String?
        get() = arguments?.getString("memberId", "")
        set(value) = requireArguments().putString("memberId", value)
    /**
     * The bean is stored as a Serializable in the bundle and cast back on read.
     */
    var newBadge: MyNewObtainBadgeBean?
        get() = arguments?.getSerializable("newBadge") as MyNewObtainBadgeBean?
        set(value) = requireArguments().putSerializable("newBadge", value)
    var badgeDetail: MyBadgeListBean?
        get() = arguments?.getSerializable("badgeDetail") as MyBadgeListBean?
        set(value) = requireArguments().putSerializable("badgeDetail", value)
    var badgeId: String?
        get() = arguments?.getString("badgeId", "")
        set(value) = requireArguments().putString("badgeId", value)


    /**
     * detail() must run before the view is created, since onViewCreated reads these values. A null
     * badgeDetail leaves any earlier stored value in place rather than clearing it.
     */
    fun detail(memberId: String, badgeId: String, badgeDetail: MyBadgeListBean?): GzMarathonDialog {
        this.memberId = memberId
        this.badgeId = badgeId
        badgeDetail?.also { this.badgeDetail = badgeDetail }
        return this
    }

    /**
     * For a null badge nothing is stored. Otherwise badgeId becomes the medal id, or "" when the
     * medal id is null.
     */
    fun newObtain(newBadge: MyNewObtainBadgeBean?): GzMarathonDialog {
        newBadge.also {
            if (null != it) {
                this.newBadge = it
                this.badgeId = it.medalId ?: ""
            }
        }
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog and its view
        // are created.
        setStyle(STYLE_NORMAL, R.style.DialogNor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Types 1 and 2 get their own layouts, and any other value inflates the type 0 layout.
        // onViewCreated wires views only for 0, 1 and 2, so a type such as 3 shows that layout
        // with no data or listeners.
        val view = inflater.inflate(
            when (type) {
                1 -> R.layout.layout_dialog_marathon_type_1
                2 -> R.layout.layout_dialog_marathon_type_2
                else -> R.layout.layout_dialog_marathon_type_0
            }, container, false
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the dialog close on back press or an outside touch, as well as through the close
        // buttons of types 1 and 2.
        setCancelable(true)

        when (type) {
            0 -> {
                val card: CardView = view.findViewById(R.id.layout_dialog_marathon_type_0_card)
                val toggleButton: ImageView = view.findViewById(R.id.layout_dialog_marathon_type_0_btn_toggle)

                val foreRoot: View = view.findViewById(R.id.layout_dialog_marathon_type_0_foreground_root)
                // The card opens front side up. The back stays GONE until the toggle swaps the
                // two.
                foreRoot.visibility = View.VISIBLE
                val foreTvTitle: TextView = view.findViewById(R.id.layout_dialog_marathon_type_0_foreground_tv_title)
                val foreTvSubtitle: GzTextView = view.findViewById(R.id.layout_dialog_marathon_type_0_foreground_tv_subtitle)
                val foreBadge: ImageView = view.findViewById(R.id.layout_dialog_marathon_type_0_foreground_badge)

                val backRoot: View = view.findViewById(R.id.layout_dialog_marathon_type_0_background_root)
                backRoot.visibility = View.GONE
                val backRvList: RecyclerView = view.findViewById(R.id.layout_dialog_marathon_type_0_background_list)
                backRvList.layoutManager = LinearLayoutManager(context)
                backRvList.setHasFixedSize(true)
                backRvList.isNestedScrollingEnabled = false
                backRvList.isFocusable = false
                // The adapter is given backRunRecordData while it is still empty.
                // obtainBackCardData later refills that list and calls notifyDataSetChanged on
                // this adapter.
                backRvList.adapter = object : UnicoRecyAdapter<BadgeRunRecordListBean>(context, backRunRecordData, R.layout.item_dialog_marathon_run_record_rank_list) {
                    override fun convert(holder: UnicoViewsHolder?, t: BadgeRunRecordListBean?, position: Int) {
                        holder?.also {
                            val line: View? = holder.getView(R.id.item_dialog_run_record_rank_line)
                            // Hides the divider under the last row only. With three records, rows
                            // 0 and 1 show a line and row 2 does not.
                            line?.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
                        }

                        val tvRank: TextView? = holder?.getView(R.id.item_dialog_run_record_rank_tv_0)
                        val tvDuration: TextView? = holder?.getView(R.id.item_dialog_run_record_rank_tv_1)
                        val tvDate: TextView? = holder?.getView(R.id.item_dialog_run_record_rank_tv_2)

                        // A missing rank shows as "NO.0", a missing duration as "-", and a missing
                        // date as blank.
                        tvRank?.text = "NO.${t?.rank ?: "0"}"
                        tvDuration?.text = t?.duration ?: "-"
                        tvDate?.text = t?.regdate ?: ""
                    }

                    override fun itemClickObtain(itemView: View, bean: BadgeRunRecordListBean?, position: Int) {
                        // hostCert stays "" until a front response with a marathon URL arrives, so
                        // clicks made before then, or without a URL, do nothing.
                        if (hostCert.isEmpty()) return
                        startActivity(
                            Intent(context, HtmlActivity::class.java)
                                .putExtra("adsIsNeedFullScreen", true)
                                .putExtra("adsTitle", "完赛证书")
                                .putExtra("adsUrl", "${hostCert}?memberId=${bean?.memberId ?: ""}&sportrecordId=${bean?.sportrecordId ?: ""}")
                        )
                    }
                }

                // The side that is currently visible decides the direction, so each tap swaps the
                // front and back.
                toggleButton.setOnClickListener {
                    if (foreRoot.visibility == View.VISIBLE) {
                        flipY(foreRoot, backRoot, card)
                    } else {
                        flipY(backRoot, foreRoot, card)
                    }
                }

                // The front request is fired before the local badgeDetail values are applied. Its
                // asynchronous response later overwrites the subtitle text and may reveal other
                // views.
                obtainForeCardData()
                badgeDetail?.also {
                    // Only the status string "1" counts as available. It selects the subtitle's
                    // colour and size, 12sp for available and 13sp otherwise, and it gates the
                    // back request.
                    val isAvailable = (badgeDetail?.status == "1")
                    // The toggle starts hidden here. The back response reveals it only when more
                    // than one run record comes back.
                    toggleButton.visibility = View.GONE
                    context?.let {
                        Glide.with(it)
                            .load(badgeDetail?.medalpic)
                            .apply(
                                RequestOptions().error(R.drawable.icon_badge_place_holder).fitCenter()
                            )
                            .into(foreBadge)
                    }
                    foreTvTitle.text = badgeDetail?.medalname ?: ""
                    if (!isAvailable) {
                        foreTvSubtitle.setTextColor(Color.parseColor("#BAA678"))
                        foreTvSubtitle.textSize = 13f
                    } else {
                        foreTvSubtitle.setTextColor(Color.parseColor("#404250"))
                        foreTvSubtitle.textSize = 12f
                    }

                    // Run records are fetched only for an available badge viewed by its own
                    // member, where memberId equals the stored user id. Otherwise the back list
                    // stays empty.
                    if (isAvailable && memberId == GzSpUtil.instance().userId()) obtainBackCardData()
                }
            }
            1 -> {
                view.findViewById<View>(R.id.layout_dialog_marathon_type_btn_close).setOnClickListener { dismiss() }
                val ivBadge: ImageView = view.findViewById(R.id.layout_dialog_marathon_type_1_cont_iv_badge)
                val tvTitle: TextView = view.findViewById(R.id.layout_dialog_marathon_type_1_cont_tv_title)
                val tvSubtitle: TextView = view.findViewById(R.id.layout_dialog_marathon_type_1_cont_tv_subtitle)

                // With no new badge stored, the type 1 layout keeps whatever its views show by
                // default.
                if (null != newBadge) {
                    GzImgLoader.instance().displayImg(context, newBadge!!.medalPic, ivBadge, R.drawable.icon_badge_place_holder)
                    tvTitle.text = newBadge!!.medalName
                    val subtitle = "已完成${newBadge!!.marathonName}\n获得“${newBadge!!.medalName}”勋章"
                    tvSubtitle.text = subtitle
                }
            }
            // Type 2 wires only the close button and loads no data.
            2 -> {
                view.findViewById<View>(R.id.layout_dialog_marathon_type_btn_close).setOnClickListener { dismiss() }
            }
        }
    }


    /**
     * super.dismiss() runs first, and then any request still in flight under TAG is cancelled.
     */
    override fun dismiss() {
        super.dismiss()
        GzOkgo.instance().cancelWithTag(TAG)
    }


    /* 背面 数据模块 ============================================================================================= */
    val backRunRecordData = arrayListOf<BadgeRunRecordListBean>()
    var hostCert = ""
    private var animOutY: AnimatorSet? = null
    private var animInY: AnimatorSet? = null

    /**
     * The flip only swaps visibility; no animation runs here.
     */
    private fun flipY(from: View, to: View, card: CardView) {
        from.visibility = View.GONE
        to.visibility = View.VISIBLE
    }


    //获取背面数据
    private fun obtainBackCardData() {
        // All three guards must pass before a request is sent: a stored badge, a non-empty member
        // id, and a non-empty marathon id.
        if (type == 0) {
            if (null == badgeDetail) return
            if (TextUtils.isEmpty(memberId)) return
            if (badgeDetail?.marathonId.isNullOrEmpty()) return

            GzOkgo.instance().tag(TAG).tips("[勋章] 详情 [反]")
                .params("memberId", memberId)
                .params("marathonId", badgeDetail!!.marathonId)
                .post(GzConfig.instance().BADGE_BACK_DETAIL, object : GzStringCallback() {
                    override fun onError(result: Response<String>?) {
                        super.onError(result)
                        GzToastTool.instance(context).show(R.string.loading_data_failed)
                    }

                    override fun onSuccess(result: Response<String>?) {
                        super.onSuccess(result)
                        if (isDataAvailable) {
                            // The TypeToken keeps the generic element type, so Gson builds
                            // BadgeRunRecordListBean items rather than untyped maps.
                            val rsp = com.google.gson.Gson().fromJson<BaseListWithDataResponse<BadgeRunRecordListBean>>(result?.body(), object : TypeToken<BaseListWithDataResponse<BadgeRunRecordListBean>>() {}.type)
                            if (0 == rsp.status) {
                                //列表数据
                                rsp.list.also {
                                    // An empty or null list leaves the current records and the
                                    // toggle untouched.
                                    if (null != it && !it.isEmpty()) {
                                        // Clearing first keeps a repeated success from doubling
                                        // the rows.
                                        if (backRunRecordData.isNotEmpty()) backRunRecordData.clear()
                                        // The toggle appears only when the full response holds
                                        // more than one record, and it counts records before the
                                        // list is trimmed to five.
                                        view?.findViewById<ImageView>(R.id.layout_dialog_marathon_type_0_btn_toggle)?.visibility = if (rsp.list.size > 1) View.VISIBLE else View.GONE
                                        val items = arrayListOf<BadgeRunRecordListBean>().also { list ->
                                            list.addAll(rsp.list)
                                        }.let { list ->
                                            if (rsp.list.size > 5) {
                                                // Keeps indices 0 to 4, so eight records become five
                                                // rows, while three records pass through unchanged.
                                                list.slice(0..4)
                                            } else {
                                                list
                                            }
                                        }
                                        backRunRecordData.addAll(items)
                                        view?.findViewById<RecyclerView>(R.id.layout_dialog_marathon_type_0_background_list)?.adapter?.notifyDataSetChanged()
                                    }
                                }
                            } else {
                                GzToastTool.instance(context).show(rsp.msg)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Converts a date such as "yyyy年MM月dd日" into "yyyy.M.d", dropping leading zeros, so month 03
     * and day 05 print as 3 and 5. Both formats use the same zone, so the day never shifts. Empty
     * or unparsable input gives "".
     */
    private fun convertObtainDate(obtainTime: String): String {
        if (TextUtils.isEmpty(obtainTime)) return ""
        val srcFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        srcFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        val dstFormat = SimpleDateFormat("yyyy.M.d", Locale.CHINA)
        dstFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")

        return try {
            dstFormat.format(srcFormat.parse(obtainTime))
        } catch (e: Exception) {
            ""
        }
    }

    /* 正面 版块 ================================================================================================= */
    //获取正面数据
    private fun obtainForeCardData() {
        if (type == 0) {
            // Without both a member id and a badge id, no front request is sent and the front
            // keeps the local badgeDetail values.
            if (TextUtils.isEmpty(memberId)) return
            if (TextUtils.isEmpty(badgeId)) return
            GzOkgo.instance().tag(TAG).tips("[勋章] 详情 [正]")
                .params("memberId", memberId)
                .params("medalId", badgeId)
                .post(GzConfig.instance().BADGE_FORE_DETAIL, object : GzStringCallback() {
                    override fun onError(result: Response<String>?) {
                        super.onError(result)
                        GzToastTool.instance(context).show(R.string.loading_data_failed)
                    }

                    override fun onSuccess(result: Response<String>?) {
                        super.onSuccess(result)
                        if (isDataAvailable) {
                            val rsp =
                                com.google.gson.Gson().fromJson<BaseDataRespose<MyBadgeListBean>>(result?.body(), object : TypeToken<BaseDataRespose<MyBadgeListBean>>() {}.type)
                            if (0 == rsp.status) {
                                //正面数据
                                hostCert = rsp.data.marathonurl ?: ""
                                // A data type of 1 selects the race-badge layout with the
                                // certificate and the member's order of earning. Every other
                                // value, including a missing one, selects the general layout with
                                // progress and a holder count.
                                val iType = if (rsp.data.type == 1) 1 else 0

                                val ivRibbon: ImageView? = view?.findViewById(R.id.layout_dialog_marathon_type_0_foreground_ribbon)
                                val ivCover: ImageView? = view?.findViewById(R.id.layout_dialog_marathon_type_0_foreground_cover)
                                val btnCert: TextView? = view?.findViewById(R.id.layout_dialog_marathon_type_0_foreground_btn_cert)
                                val tvRank: TextView? = view?.findViewById(R.id.layout_dialog_marathon_type_0_foreground_tv_rank)
                                val tvSubtitle: GzTextView? = view?.findViewById(R.id.layout_dialog_marathon_type_0_foreground_tv_subtitle)
                                val tvProgress: TextView? = view?.findViewById(R.id.layout_dialog_marathon_type_0_foreground_tv_progress)
                                val progressBar: ProgressBar? = view?.findViewById(R.id.layout_dialog_marathon_type_0_foreground_progress_bar)

                                if (iType == 0) {
                                    tvRank?.visibility = View.VISIBLE
                                    // scale is treated as a percentage of 100, and a value that is
                                    // zero, negative or missing hides both the text and the bar.
                                    if ((rsp.data?.scale ?: 0.0) > 0) {
                                        tvProgress?.visibility = View.VISIBLE
                                        progressBar?.visibility = View.VISIBLE
                                        val scale = rsp.data?.scale ?: 0.0
                                        // The fraction is floored before formatting, so a scale of
                                        // 67.8 is formatted from 67.0 with "%" appended. The bar
                                        // below gets 67 from toInt.
                                        val percent = GzCharTool.formatNum4SportRecord(Math.floor(scale), 0) + "%"
                                        tvProgress?.text = percent
                                        progressBar?.max = 100
                                        progressBar?.progress = scale.toInt()
                                    } else {
                                        tvProgress?.visibility = View.GONE
                                        progressBar?.visibility = View.GONE
                                    }
                                    tvSubtitle?.text = rsp.data?.medaldescribe ?: ""
                                    tvRank?.text = "已有${rsp.data.memberMedalCount}人获得该勋章"
                                } else {
                                    tvRank?.visibility = View.VISIBLE
                                    // Only the viewer who owns the badge gets the certificate
                                    // button. Everyone else sees it INVISIBLE, which keeps its
                                    // layout space, unlike GONE.
                                    if (memberId == GzSpUtil.instance().userId()) {
                                        val isCertCmdAvailable = !rsp.data?.marathonurl.isNullOrEmpty()
                                        if (isCertCmdAvailable) {
                                            btnCert?.visibility = View.VISIBLE
                                            val certUrl = rsp.data?.marathonurl ?: ""
                                            btnCert?.setOnClickListener {
                                                if (TextUtils.isEmpty(certUrl)) return@setOnClickListener
                                                // The certificate page opens full screen, with the
                                                // member and sport-record ids added as query
                                                // parameters to the returned URL.
                                                startActivity(
                                                    Intent(context, HtmlActivity::class.java)
                                                        .putExtra("adsIsNeedFullScreen", true)
                                                        .putExtra("adsTitle", "")
                                                        .putExtra("adsUrl", "$certUrl?memberId=${rsp.data?.memberId ?: ""}&sportrecordId=${rsp.data?.sportrecordId ?: ""}")
                                                )
                                            }
                                        } else {
                                            btnCert?.visibility = View.INVISIBLE
                                        }
                                        tvRank?.text = "您是第${rsp.data?.medalnum ?: "0"}位获得该勋章的会员"
                                    } else {
                                        btnCert?.visibility = View.INVISIBLE
                                        tvRank?.text = "Ta是第${rsp.data?.medalnum ?: "0"}位获得该勋章的会员"
                                    }
                                    // The subject reads "您" for the viewer's own badge and "Ta"
                                    // for someone else's, using the same id comparison as above.
                                    tvSubtitle?.text = "${if (memberId == GzSpUtil.instance().userId()) "您" else "Ta"}于${rsp.data.regdate}完成了${rsp.data.marathonName}, 获得“${rsp.data.medalname}”勋章"
                                }

                                ivRibbon?.setImageResource(R.mipmap.bg_marathon_dialog_title_ribbon)
                                context?.also { c -> Glide.with(c).load(rsp.data?.medalfrontpic).into(ivCover!!) }

                                //背面封面
                                val ivBgCover: ImageView? = view?.findViewById(R.id.layout_dialog_marathon_type_0_background_cover)
                                // The back cover comes from the front response, so the back side
                                // has no cover image until the front request succeeds.
                                context?.also { c -> Glide.with(c).load(rsp.data?.medalbackpic).into(ivBgCover!!) }
                            } else {
                                GzToastTool.instance(context).show(rsp.msg)
                            }
                        }
                    }
                })
        }
    }


    /* 弹框 版块 ================================================================================================= */
    fun show(fm: FragmentManager) {
        // Uses a fixed tag, so the FragmentManager knows each shown instance by the same name.
        show(fm, "GzMarathonDialog")
    }
}
