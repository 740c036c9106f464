/*
 * Builds a body-measurement share page as a fragment. The measurement bean arrives as the
 * "measure_data" parcelable set by instance(), and initView fills the header texts from GzSpUtil
 * and turns the bean's BMBean list into RecyclerView rows. usualDataList must run first: it
 * creates seven fixed rows and attaches an adapter over listUsualData. parseUsualData2List then
 * drops rows by sync code, copies values and ranges into the matching rows and refreshes the
 * adapter. Each row's progress marker animates on first binding, and getImage hands the root
 * layout to the registered IShareDailyCallback.
 */
package cn.welviren.club.fragment.data

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.data.BMBean
import cn.welviren.club.bean.data.UserBodyMeasureDetailDataBean
import cn.welviren.club.bean.data.UserBodyMeasureUsualDataListBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.data.body.UserBodyMeasureShareActivity
import cn.welviren.club.ui.home.daily_share.IShareDailyCallback
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.QRCodeUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.GzBodyMeasureQuotaProgressBar
import cn.welviren.club.widget.GzDashLine
import com.bumptech.glide.Glide
import kotlin.math.roundToInt

/**
 * 体测数据分享界面
 */
class FmUserDataShareBase : BaseKtLazyFragment(), UserBodyMeasureShareActivity.ShareDataCallBack {

    /**
     * Left empty because all content comes from the arguments read in initView.
     */
    override fun data() {
    }

    override fun onInvisible() {
    }

    /**
     * Shared by usualDataList, which fills it and gives it to the adapter, and
     * parseUsualData2List, which prunes and updates it in place before notifying that adapter.
     */
    private val listUsualData: ArrayList<UserBodyMeasureUsualDataListBean> = ArrayList()

    /**
     * Stays null until setOnShareDailyCallback is called, and getImage does nothing while it is
     * null.
     */
    private var shareCallback: IShareDailyCallback? = null

    //回调
    fun setOnShareDailyCallback(callback: IShareDailyCallback) {
        this.shareCallback = callback
    }

    /**
     * Shows the BMI explanation layout as a centered custom-view toast. It is reached only from
     * the click listener bound on the BMI row (type 2).
     */
    fun customizeFmBodyBmiToast() {
        val toast = Toast(context)
        @SuppressLint("InflateParams")
        val customizeToast = LayoutInflater.from(context).inflate(R.layout.layout_fm_user_body_bmi_toast, null)
        toast.setView(customizeToast)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * 二维码生成
     */
    private fun generateQrcodeDisplay() {
        val QR: Bitmap? = QRCodeUtil.createQRCodeBitmap(
                "https://download.example/app", 500, 500, "UTF-8", "H",
                "2", resColor(R.color.black), resColor(R.color.white),
                BitmapFactory.decodeResource(resources, R.mipmap.icon_data_share_qr_logo),
                0.2F, null
        )
        Glide.with(this).load(QR).into(requireView().findViewById<ImageView>(R.id.layout_data_qr_down))
    }

    /**
     * Log tag, used when binding the waist-hip row (type 5).
     */
    private val TAG = javaClass.simpleName

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Reads the key written by instance(). The bean is dereferenced with !! further down, so a
        // missing bean stops initView there.
        val bean: UserBodyMeasureDetailDataBean? = arguments!!.getParcelable("measure_data")

        // Must run before parseUsualData2List, which removes and fills rows this call creates.
        usualDataList()

        requireView().findViewById<TextView>(R.id.layout_data_club)
                .text = GzSpUtil.instance().clubName()

        // First line is the city and store derived from the stored store name. Second line is
        // "体测时间:" plus the date, or "--" when the date is null or empty.
        requireView().findViewById<TextView>(R.id.layout_data_user_time)
                .text = "${GzCharTool.getCityAndStore(GzSpUtil.instance().storeName())}\n${if (TextUtils.isEmpty(bean?.date)) "--" else "体测时间:${bean?.date}"}"

        requireView().findViewById<TextView>(R.id.layout_data_user_name)
                .text = GzSpUtil.instance().getNickName()

        //头像
        requireView().findViewById<GzAvatarView>(R.id.layout_data_user_avatar)?.let {
            // Falls back to the default avatar resource given here.
            it.setImage(GzSpUtil.instance().userHeader(), R.mipmap.icon_user_self_avatar_def, false)
        }

        //数据
        val synCode = when (bean!!.synType ?: "0") {
            "270" -> 0
            "160" -> 1
            "1" -> 3
            "0" -> 2
            else -> -1
        }

        // With a null or empty list the rows stay at their zero defaults, and all seven rows
        // remain, including muscle mass.
        if (bean.list != null && bean.list!!.isNotEmpty()) {
            parseUsualData2List(bean.list!!, synCode)
        }
    }

    /**
     * The position argument plays no part; the whole layout_root view is passed on as the image
     * source.
     */
    override fun getImage(position: Int) {
        if (shareCallback != null)
            shareCallback?.onShareDailyView(requireView().findViewById<LinearLayout>(R.id.layout_root))
    }

    @SuppressLint("SetTextI18n")
    private fun parseUsualData2List(list: ArrayList<BMBean>, synCode: Int) {
        // 将测量值及其范围格式化后写入列表项
        val fillUsualData = { wb: UserBodyMeasureUsualDataListBean, b: BMBean ->
            if (wb.type == 5) {
                val sValue = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(b.value)) 0.0 else b.value!!.toDouble(), 2)
                wb.mineValue = sValue.toDouble()
                if (!TextUtils.isEmpty(b.values)) {
                    if (b.values!!.contains("-")) {
                        val s = b.values!!.split("-")
                        val limit0 = GzCharTool.formatNum4SportRecord(s[0].toDouble(), 2)
                        val limit1 = GzCharTool.formatNum4SportRecord(s[1].toDouble(), 2)
                        wb.limit0 = limit0.toDouble()
                        wb.limit1 = limit1.toDouble()
                    }
                }
            } else {
                val sValue = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(b.value)) 0.0 else b.value!!.toDouble(), 1)
                wb.mineValue = sValue.toDouble()
                if (!TextUtils.isEmpty(b.values)) {
                    if (b.values!!.contains("-")) {
                        val s = b.values!!.split("-")
                        val limit0 = GzCharTool.formatNum4SportRecord(s[0].toDouble(), 1)
                        val limit1 = GzCharTool.formatNum4SportRecord(s[1].toDouble(), 1)
                        wb.limit0 = limit0.toDouble()
                        wb.limit1 = limit1.toDouble()
                    }
                }
            }
        }

        // Sync code 3 drops skeletal muscle (type 1) and visceral fat (type 4) but keeps muscle
        // mass (type 11). Every other code drops type 11, leaving types 0 to 5.
        when (synCode) {
            3 -> listUsualData.removeAll { it.type in arrayListOf(1, 4) }
        }

        if (synCode != 3) {
            listUsualData.removeAll { it.type == 11 }
        }

        // Each measured item fills every row with the same type. A null item type is read as 0 and
        // so matches the weight row.
        list.forEach { b ->
            listUsualData.forEach { u ->
                if (b.type?.toInt() ?: 0 == u.type) {
                    when (b.type?.toInt() ?: 0) {
                        4 -> {
                            // Visceral fat always gets the fixed range 1.0 to 9.0. Its value is
                            // rounded to a whole number first, for example "7.6" becomes "8",
                            // while an empty value is left as it is.
                            b.values = "1.0-9.0"
                            b.value = if (TextUtils.isEmpty(b.value)) b.value else b.value!!.toFloat().roundToInt().toString()
                        }
                    }
                    fillUsualData(u, b)
                }
            }
        }

        // Needed because the rows were changed after the adapter was attached in usualDataList.
        requireView().findViewById<RecyclerView>(R.id.layout_data_user_body_measure_usual_list)
                .adapter?.notifyDataSetChanged()
    }

    private fun usualDataList() {
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_weight, "体重", "\n(kg)", 0.0, 0, 0.0, 0.0, null, 0))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_ggj, "骨骼肌", "\n(kg)", 0.0, 0, 0.0, 0.0, null, 1))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_bmi, "BMI", null, 0.0, 0, 0.0, 0.0, null, 2))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_fat_percent, "体脂率", "\n(%)", 0.0, 0, 0.0, 0.0, null, 3))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_fat, "内脏脂肪", "\n(等级)", 0.0, 0, 0.0, 0.0, null, 4))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_ytb, "腰臀比", null, 0.0, 0, 0.0, 0.0, null, 5))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_muscle, "肌肉量", "\n(kg)", 0.0, 0, 0.0, 0.0, null, 11))

        // Lookups run on requireView(), so this must be called after onCreateView has returned the
        // layout.
        requireView().findViewById<RecyclerView>(R.id.layout_data_user_body_measure_usual_list).isFocusable = false
        val rv = requireView().findViewById<RecyclerView>(R.id.layout_data_user_body_measure_usual_list)
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = object : UnicoRecyAdapter<UserBodyMeasureUsualDataListBean>(
                context, listUsualData, R.layout.item_fm_user_body_measure_usual_data) {
            override fun convert(h: UnicoViewsHolder?, t: UserBodyMeasureUsualDataListBean?, position: Int) {
                if (h != null) {
                    (h.getView(R.id.item_fm_user_body_measure_usual_dash_line) as GzDashLine?)
                            ?.let {
                                // The divider is hidden only under the last row of the adapter's
                                // list.
                                it.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
                            }
                }

                val iv_type: ImageView? = h?.getView(R.id.item_fm_user_body_measure_usual_iv_icon) as ImageView?
                val tv_name: TextView? = h?.getView(R.id.item_fm_user_body_measure_usual_tv_type) as TextView?

                val iv_info: ImageView? = h?.getView(R.id.iv_item_fm_user_body_measure_bmi_icon) as ImageView?
                val ll_bmi_info: LinearLayout? = h?.getView(R.id.ll_item_onclick) as LinearLayout?
                val itemPro: GzBodyMeasureQuotaProgressBar? = h?.getView(R.id.item_fm_user_body_measure_usual_progress) as GzBodyMeasureQuotaProgressBar?

                iv_type?.setImageResource(t?.icon ?: 0)
                //item type name
                val typeName = "${t?.typeName ?: ""}${t?.typeUnit ?: ""}"
                // For names with a unit such as "体重\n(kg)", the text from the newline onward is
                // drawn at 9sp. BMI and waist-hip have no unit and keep one size.
                val ss = SpannableString(typeName)
                if (ss.contains("\n")) {
                    val absuv = AbsoluteSizeSpan(ViewUtils.sp2px(resources, 9.0f))
                    ss.setSpan(absuv, ss.indexOf("\n"), ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                tv_name?.text = ss

                //type name relative value
                val typeNameValue = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(t?.mineValue?.toString())) 0.0 else t?.mineValue!!, if (t?.type
                                ?: 0
                        == 5) 2 else 1)
                //type name relative value progress

                itemPro?.setMarkerIndicatorTxtColor(
                        if (((t?.mineValue ?: 0.0) < (t?.limit0
                                        ?: 0.0) || (t?.mineValue ?: 0.0) > (t?.limit1
                                        ?: 0.0)) && t?.limit0 != t?.limit1) Color.parseColor("#F75C53") else Color.parseColor("#414141")
                )

                // Waist-hip limits are passed as plain Double strings. The other types run them
                // through formatNum4SportRecord, with null treated as "0".
                if (t != null && t.type == 5) {
                    GzLog.e(TAG, "convert  腰臀比 limit0: ${t.limit0}   format.limit0: ${GzCharTool.formatNum4SportRecord(t.limit0.toString().toDouble(), 2)}   limit1: ${t.limit1}   ")
                    itemPro?.setLimitValue(t.limit0.toString(), t.limit1.toString())
                } else {
                    itemPro?.setLimitValue(GzCharTool.formatNum4SportRecord((if (t?.limit0 == null) "0" else t.limit0.toString()).toDouble()), GzCharTool.formatNum4SportRecord((if (t?.limit1 == null) "0" else t.limit1.toString()).toDouble()))
                }
                //anim exec
                if (typeNameValue.toFloat() > 0f && !isAnimCompletion) {
                    val anim = t?.anim ?: ValueAnimator()
                    anim.setFloatValues(0f, typeNameValue.toFloat())
                    anim.repeatCount = 0
                    anim.repeatMode = ValueAnimator.REVERSE
                    anim.duration = 800
                    // Staggers rows by 240 ms each (800 × 0.3), so the row at position 3 starts
                    // after 720 ms.
                    anim.startDelay = position * (anim.duration * 0.3).toLong()
                    anim.interpolator = LinearInterpolator()
                    // The marker moves with the animated value while the shown text is already the
                    // final value. Type 3 gets a "%" suffix and type 4 gets a "等级" prefix.
                    anim.addUpdateListener { aVal ->
                        val fva = aVal.animatedValue as Float
                        itemPro?.setMarkerIndicatValueAndShownTxt(fva.toString(), when (t?.type ?: 0) {
                            3 -> "${typeNameValue}%"
                            4 -> "等级$typeNameValue"
                            else -> "$typeNameValue"
                        })
                        itemPro?.invalidate()
                    }
                    //anim completion tag
                    if (position == list.size - 1)
                        anim.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                isAnimCompletion = true
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationStart(animation: Animator?) {
                            }
                        })
                    anim.start()
                } else {
                    // Same labels as the animated path, with the marker set straight to the final
                    // value.
                    itemPro?.setMarkerIndicatValueAndShownTxt(typeNameValue, when (t?.type ?: 0) {
                        3 -> "${typeNameValue}%"
                        4 -> "等级$typeNameValue"
                        else -> "$typeNameValue"
                    })
                    itemPro?.invalidate()
                }
                // Only the BMI row shows the info icon and opens the BMI toast on click. Other
                // rows hide the icon and turn off clicking, because recycled views may carry the
                // BMI listener.
                if (t != null && t.type == 2) {
                    iv_info?.visibility = View.VISIBLE
                    ll_bmi_info?.setOnClickListener {
                        customizeFmBodyBmiToast()
                    }
                } else {
                    ll_bmi_info?.isClickable = false
                    iv_info?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Starts false for each fragment instance and becomes true only in the last row's
     * onAnimationEnd.
     */
    var isAnimCompletion: Boolean = false

    /**
     * Supplies the view that initView and the row lookups reach through requireView().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_data_user_share_base, container, false)
    }

    companion object {
        @JvmStatic
        fun instance(bean: UserBodyMeasureDetailDataBean?): FmUserDataShareBase {
            val fragment = FmUserDataShareBase()
            val bundle = Bundle()
            bundle.putParcelable("measure_data", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
