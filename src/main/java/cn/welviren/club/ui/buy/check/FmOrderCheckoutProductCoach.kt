/*
 * Shows one coach course on the checkout page and lets the user pick a price option (sku) and a
 * quantity, writing each choice into the shared basicPayInfo. with() puts the launch values into a
 * Bundle, and initView copies them into basicPayInfo and sets up the quantity counter.
 * detailCoach, called with the loaded course data, fills the header, builds a PriceAliasDialog
 * over the skus and preselects the first sku. For normal orders the dialog stays interactive: its
 * submit button calls back here, and executeSelectedPriceAlias applies the choice. Push orders get
 * a fixed layout instead. initView must run before any dialog submit, because the submit callback
 * uses the lateinit counter.
 */
package cn.welviren.club.ui.buy.check

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cn.welviren.club.R
import cn.welviren.club.adapter.GeneralAdapter
import cn.welviren.club.adapter.ViewsHolder
import cn.welviren.club.bean.checkout.OrderCheckoutCoachPriceAlias
import cn.welviren.club.bean.checkout.OrderCheckoutOriginalCoach
import cn.welviren.club.ui.product.coach.LessonDetail_Coach
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.PayCountManager
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzTextView
import cn.welviren.club.widget.flow_tag.FlowTagLayout

import java.util.Locale

/*
 * 结算页面，单个课程展示页
 */
class FmOrderCheckoutProductCoach : FmOrderCheckoutProductBase()
{
    /**
     * Assigned only in initView. The dialog's submit callback calls it, so a submit before
     * initView would throw UninitializedPropertyAccessException.
     */
    private lateinit var countManager: PayCountManager
    /**
     * detailCoach sets this to the matched index of the first sku. The submit callback compares it
     * with the dialog's index to decide whether to reset the count.
     */
    private var selectedAliasIndex = -1     //当前选中的 skus 下标，默认 -1（未选中）
    private var selectedCurrentCount = 1    //当前选择的数量
    /**
     * Upper bound given to the counter and used to disable its plus button.
     */
    private val _MAXCOUNT = 999

    companion object
    {
        // A non-empty pushOrderVoucherId is what later marks the order as a push order; the empty
        // defaults give a normal order.
        fun with(
                type: Int,
                productId: String,
                coachId: String,
                pushOrderVoucherId: String = "",
                pushOrderClubId: String = ""
        ): FmOrderCheckoutProductCoach
        {
            val fragment = FmOrderCheckoutProductCoach()
            val bd = Bundle()
            bd.putInt("orderType", type)
            bd.putString("orderProductId", productId)
            bd.putString("orderCoachId", coachId)
            bd.putString("pushOrderVoucherId", pushOrderVoucherId)
            bd.putString("pushOrderClubId", pushOrderClubId)
            fragment.arguments = bd
            return fragment
        }
    }

    override fun layoutId() = R.layout.layout_fm_order_checkout_product_coachs

    override fun initView()
    {
        initProductPreViewCheckoutDesc(requireView().findViewById<TextView>(R.id.layout_order_checkout_product_tv_desc))
        // arguments!! throws if the fragment was created without with().
        val orderProductId = arguments!!.getString("orderProductId", "")
        val orderCoachId = arguments!!.getString("orderCoachId", "")
        val relatePayId = arguments!!.getString("pushOrderVoucherId", "")
        orderType = arguments!!.getInt("orderType", OrderCheckoutProductType.COACH.type)
        basicPayInfo.productId = orderProductId
        basicPayInfo.coachId = orderCoachId
        // Push-order mode depends only on a non-empty voucher id.
        basicPayInfo.isPushOrder = !TextUtils.isEmpty(relatePayId)
        basicPayInfo.pushOrderVoucherId = relatePayId
        basicPayInfo.pushOrderClubId = arguments!!.getString("pushOrderClubId", "")
        initProductSalesLayout(basicPayInfo.isPushOrder, true, false)
        //支付数量
        countManager = PayCountManager(
                context,
                view?.findViewById<LinearLayout>(R.id.layout_order_checkout_product_count)
        )
        countManager.maxCount(_MAXCOUNT)
        // Keeps the counter buttons, selectedCurrentCount, basicPayInfo.quantity and the count
        // callback in step. A count of 1 disables minus, and 999 disables plus.
        countManager.addCountChangeListener(object : PayCountManager.ICountChangeListener
        {
            override fun onCountChange(count: Int)
            {
                countManager.setButtonsState(count <= 1, count >= _MAXCOUNT)
                selectedCurrentCount = count
                basicPayInfo.quantity = count
                callbackCountChange?.onPdCountChange(selectedCurrentCount)
            }
        })
        countManager.setCurrentValue(selectedCurrentCount, true)
    }

    /*
     * 教练详情答复
     */
    override fun detailCoach(checkoutCoach: OrderCheckoutOriginalCoach?)
    {
        // A null checkoutCoach leaves an empty name and a validity of 0.
        basicPayInfo.productName = checkoutCoach?.name ?: ""
        basicPayInfo.validity = checkoutCoach?.validity ?: 0
        // The detail's coachId replaces the launch argument only when it is non-empty.
        if (!TextUtils.isEmpty(checkoutCoach?.coachId))
            basicPayInfo.coachId = checkoutCoach?.coachId!!

        // The header cuts the course name at 15 characters and the coach name at 6. The course
        // type stays empty here until a sku is applied.
        val pdName = executeTxtLengthToEllipsis(checkoutCoach?.name ?: "", 15)
        //课程信息：name/教练名
        val clzInfo = createClzInfo(
                pdName,
                executeTxtLengthToEllipsis(checkoutCoach?.coachName ?: "", 6),
                ""
        )
        requireView().findViewById<GzTextView>(R.id.layout_order_checkout_coach_info).text = clzInfo

        GzImgLoader.instance().displayImgByCorner(
                context,
                checkoutCoach?.image ?: "",
                requireView().findViewById(R.id.layout_order_checkout_coach_cover),
                5,
                R.mipmap.icon_place_holder_rect
        )
        //教练详情点击事件
        requireView().findViewById<ImageView>(R.id.layout_order_checkout_coach_cover).setOnClickListener {
            // Without a coachId the cover tap does nothing.
            if (TextUtils.isEmpty(checkoutCoach?.coachId)) return@setOnClickListener
            startActivity(Intent(context, LessonDetail_Coach::class.java)
                    .putExtra("sunpig_coach_avatar_url", checkoutCoach?.image ?: "")
                    .putExtra("sunpig_coach_id", checkoutCoach?.coachId!!)
                    .putExtra("flag_from_push_order", true)
            )
        }
        // For a push order, defaultSku is appended so that the dialog and the initial selection
        // can see it. With no other skus it becomes skus[0], and a null defaultSku throws at the
        // !!.
        val skus: ArrayList<OrderCheckoutCoachPriceAlias> = checkoutCoach?.skus ?: ArrayList()

        //推课订单例外
        if (basicPayInfo.isPushOrder) skus.add(checkoutCoach?.defaultSku!!)

        // One dialog instance is built per detail response and reused for every opening. Its
        // header is the clzInfo built above, without a course type.
        val dialog = PriceAliasDialog.with(
                skus,
                checkoutCoach?.image ?: "",
                clzInfo
        )

        //无 sku 时不做初始选择
        val initSelSku: OrderCheckoutCoachPriceAlias? = if (skus.size > 0) skus[0] else null
        if (null != initSelSku)
        {
            selectedAliasIndex = -1
            // Finds the index whose id matches skus[0]. That is 0 unless a later sku repeats the
            // id, in which case the last match wins.
            for ((index, sku) in skus.withIndex())
            {
                if (initSelSku.id == sku.id)
                    selectedAliasIndex = index
            }
            //执行价格显示
            val initCount = if (basicPayInfo.isPushOrder) checkoutCoach?.num ?: 0 else 1
            val initCourseType = dialog.getCourseType(initSelSku.courseType)
            executeSelectedPriceAlias(
                    initSelSku,
                    initCount,
                    checkoutCoach?.name ?: "",
                    checkoutCoach?.coachName ?: "",
                    initCourseType
            )
        }

        // Only normal orders get the selectable sku list; push orders show a fixed count and
        // possible gift lessons.
        if (!basicPayInfo.isPushOrder)
        {
            //课程规格选取事件
            dialog.setClickSubmitListener(View.OnClickListener {
                //只要选择的 sku 与之前不一样，数量重置为 1
                if (selectedAliasIndex != dialog.getCurrentIndex())
                {
                    selectedCurrentCount = 1
                    // Resets both the counter view and, through its listener,
                    // basicPayInfo.quantity.
                    countManager.setCurrentValue(selectedCurrentCount, true)
                }
                selectedAliasIndex = dialog.getCurrentIndex()
                val selectedAlias = dialog.getSelectedAlias()
                // The course type is read from checkoutCoach.skus by index. This lines up with the
                // dialog's list because, in normal orders, skus is that same list whenever it is
                // non-null.
                val courseType = dialog.getCourseType(checkoutCoach?.skus?.get(selectedAliasIndex)?.courseType ?: "")
                executeSelectedPriceAlias(
                        selectedAlias,
                        selectedCurrentCount,
                        checkoutCoach?.name ?: "",
                        checkoutCoach?.coachName ?: "",
                        courseType
                )
            })
            requireView().findViewById<RelativeLayout>(R.id.layout_order_checkout_product_coach_price_alias_container)
                    .setOnClickListener {
                        //同步 dialog 状态
                        dialog.selectedPosition = selectedAliasIndex
                        dialog.show(childFragmentManager, this::class.java.simpleName)
                    }
        } else
        {
            // Hides the counter and shows the fixed lesson count. No click listener is set on the
            // sku row in this branch.
            initPushOrderLayout()
            requireView().findViewById<TextView>(R.id.layout_order_checkout_product_coach_price_alias_tv).setCompoundDrawables(null, null, null, null)
            // For example, a num of 5 shows "x5".
            requireView().findViewById<TextView>(R.id.layout_order_checkout_push_order_coach_lesson_count).text =
                    String.format(Locale.getDefault(), "x%s", checkoutCoach?.num ?: 0)
            // The gift row and basicPayInfo.awardquantity are set only when awardquantity is above
            // 0.
            if ((checkoutCoach?.awardquantity ?: 0) > 0)
            {
                basicPayInfo.awardquantity = checkoutCoach?.awardquantity ?: 0
                requireView().findViewById<RelativeLayout>(R.id.layout_order_checkout_push_order_coach_gift_lesson_count_container).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.layout_order_checkout_push_order_coach_gift_lesson_count).text =
                        String.format(Locale.getDefault(), "x%s", checkoutCoach?.awardquantity ?: 0)
            }
        }
        //过期推课单需要的文案提醒
        setUpTitleTip(requireView().findViewById<FrameLayout>(R.id.layout_tip_push_order_expired))
    }

    /*
     * 设置当前选中的 PriceAlias，执行选择后显示
     */
    private fun executeSelectedPriceAlias(
            selectedAlias: OrderCheckoutCoachPriceAlias,
            currentCount: Int,
            coachCurrDesc: String,          //当前的课程 name
            coachInfo: String,              //coach.name
            courseType: String              //课程类型
    )
    {
        // Applies one sku. It updates the sku label (cut at 15 characters), rebuilds the header
        // with the course type, stores quantity, unit price and sku id in basicPayInfo, shows the
        // price, and then reports the count. Both the initial preselection and every dialog submit
        // go through here.
        requireView().findViewById<TextView>(R.id.layout_order_checkout_product_coach_price_alias_tv).text =
                executeTxtLengthToEllipsis(selectedAlias.name, 15)
        //课程信息：name/教练名
        val clzInfo = createClzInfo(
                coachCurrDesc,
                coachInfo,
                courseType
        )
        requireView().findViewById<GzTextView>(R.id.layout_order_checkout_coach_info).text = clzInfo
        basicPayInfo.quantity = currentCount
        basicPayInfo.singlePrice = selectedAlias.price
        basicPayInfo.coachSelectedAliasPriceId = selectedAlias.id  //sku id
        //价格显示
        val price = "¥ ${GzCharTool.formatNum4SportRecord(selectedAlias.price, 2)}"
        requireView().findViewById<TextView>(R.id.layout_order_checkout_coach_price).text = price
        callbackCountChange?.onPdCountChange(currentCount)
    }

    /**
     * coach 课程描述，这里显示名称和type
     */
    private fun createClzInfo(lessonName: String, coachName: String, clzType: String): SpannableString
    {
        // The slash is added only when there is a coach name. For example, ("Yoga", "", "私教课")
        // gives "Yoga\n私教课".
        val leftCoachName = if (TextUtils.isEmpty(coachName)) "" else "$coachName/"
        val clzInfo = SpannableString("$lessonName\n$leftCoachName$clzType")
        // indexOf("\n") is the length of lessonName, so the first line gets 15sp and #333333. The
        // span from the newline to the end gets 13sp and #909090. If lessonName itself contains a
        // newline, the split happens at that earlier one.
        clzInfo.setSpan(
                AbsoluteSizeSpan(ViewUtils.sp2px(resources, 15F)),
                0,
                clzInfo.indexOf("\n"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        clzInfo.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                clzInfo.indexOf("\n"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        clzInfo.setSpan(
                AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13F)),
                clzInfo.indexOf("\n"),
                clzInfo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        clzInfo.setSpan(
                ForegroundColorSpan(Color.parseColor("#909090")),
                clzInfo.indexOf("\n"),
                clzInfo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return clzInfo
    }

    /**
     * Null or empty text gives "", and text within the limit comes back unchanged. Longer text
     * keeps its first `length` characters plus "…". For example, 20 characters with a limit of 15
     * gives 16 characters.
     */
    private fun executeTxtLengthToEllipsis(txt: String?, length: Int): String
    {
        return when
        {
            TextUtils.isEmpty(txt) -> ""
            txt!!.length <= length -> txt
            else                   -> "${txt.substring(0, length)}…"
        }
    }

    /*
     * 初始化推课文案
     */
    private fun initPushOrderLayout()
    {
        // Called only from the push-order branch, so in practice the counter is hidden and the
        // lesson count is shown.
        view?.findViewById<View>(R.id.layout_order_checkout_product_count)?.visibility = if (!basicPayInfo.isPushOrder) VISIBLE else GONE
        requireView().findViewById<TextView>(R.id.layout_order_checkout_push_order_coach_lesson_count).visibility = if (!basicPayInfo.isPushOrder) GONE else VISIBLE
    }

    /*
     * 课程 规格选择 Dialog
     */
    class PriceAliasDialog : DialogFragment()
    {
        /**
         * Bottom-aligned dialog that lists the skus as tags. It holds the sku list and the
         * selected index in its arguments, and on submit it calls the listener and then dismisses
         * itself.
         */
        companion object
        {
            // selectedPosition starts at 0 unless given. The fragment overwrites it before each
            // show.
            fun with(
                    aliasList: ArrayList<OrderCheckoutCoachPriceAlias>,
                    clzCover: String = "",
                    clzInfo: CharSequence,
                    selectedPosition: Int = 0
            ): PriceAliasDialog
            {
                val dialog = PriceAliasDialog()
                val bd = Bundle()
                bd.putSerializable("aliasList", aliasList)
                bd.putString("clzCover", clzCover)
                bd.putCharSequence("clzInfo", clzInfo)
                bd.putInt("selectedPosition", selectedPosition)
                dialog.arguments = bd
                return dialog
            }
        }

        // Kept in the arguments, so a dialog that the system recreates shows the same skus and
        // selection.
        @Suppress("UNCHECKED_CAST")
        val aliasList: ArrayList<OrderCheckoutCoachPriceAlias>
            get() = arguments?.getSerializable("aliasList") as? ArrayList<OrderCheckoutCoachPriceAlias> ?: ArrayList()
        private val clzCover: String get() = arguments?.getString("clzCover") ?: ""
        private val clzInfo: CharSequence get() = arguments?.getCharSequence("clzInfo") ?: ""
        /**
         * Stored in the arguments, so it survives a recreated dialog. The getter falls back to 0
         * without arguments, and the setter throws if there are none; with() always sets them.
         */
        var selectedPosition: Int
            get() = arguments?.getInt("selectedPosition") ?: 0
            set(value) = requireArguments().putInt("selectedPosition", value)

        private var listener: View.OnClickListener? = null
        fun getCurrentIndex() = selectedPosition

        /**
         * Throws when selectedPosition is -1 or out of range. The submit button guards only the
         * negative case.
         */
        fun getSelectedAlias() = aliasList[selectedPosition]

        override fun onCreate(savedInstanceState: Bundle?)
        {
            super.onCreate(savedInstanceState)
            // setStyle has to run in onCreate, before the framework builds the Dialog.
            setStyle(STYLE_NORMAL, R.style.DialogNor)
        }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? = inflater.inflate(
                R.layout.dialog_order_checkout_product_coach_price_alias,
                container,
                false
        )

        override fun onStart()
        {
            super.onStart()
            // Full screen width, with -2 (WRAP_CONTENT) height, anchored to the bottom. The
            // transparent window background means only the inflated layout is drawn.
            dialog?.window?.setLayout(resources.displayMetrics.widthPixels, -2)
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?)
        {
            super.onViewCreated(view, savedInstanceState)
            GzImgLoader.instance().displayImgByCorner(
                    context,
                    clzCover,
                    requireView().findViewById(R.id.dialog_order_checkout_coach_pa_iv_cover),
                    5,
                    R.mipmap.icon_place_holder_rect
            )
            // Appends the course type of the current selection, in grey at 13sp, to the header
            // passed in from the fragment. It therefore continues the second line, for example
            // "Yoga\n" + "私教课". The header is not refreshed when a tag is tapped; only the price
            // is.
            val clzInfo0 = SpannableStringBuilder()
            clzInfo0.append(clzInfo)
            val clzInfo1 = SpannableString(if (selectedPosition >= 0) getCourseType(aliasList[selectedPosition].courseType) else "")
            clzInfo1.setSpan(
                    AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13F)),
                    0,
                    clzInfo1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            clzInfo1.setSpan(
                    ForegroundColorSpan(Color.parseColor("#909090")),
                    0,
                    clzInfo1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            clzInfo0.append(clzInfo1)
            requireView().findViewById<GzTextView>(R.id.dialog_order_checkout_coach_pa_tv_info).text = SpannableString(clzInfo0)
            val price = if (selectedPosition >= 0) "¥${GzCharTool.formatNum4SportRecord(aliasList[selectedPosition].price, 2)}" else ""
            requireView().findViewById<TextView>(R.id.dialog_order_checkout_coach_pa_tv_price).text = price

            requireView().findViewById<ImageView>(R.id.dialog_order_checkout_coach_pa_btn_close)
                    .setOnClickListener {
                        this@PriceAliasDialog.dismiss()
                    }
            // Each tag is restyled on every bind. The selected one gets #F7B500 text and
            // isSelected = true, so the selector background reflects it. The others get #A5A5A5.
            val adapter = object :
                    GeneralAdapter<OrderCheckoutCoachPriceAlias>(context, aliasList, R.layout.layout_simple_item_0)
            {
                override fun convert(holder: ViewsHolder?, alias: OrderCheckoutCoachPriceAlias?, position: Int)
                {
                    holder?.getView<TextView>(R.id.layout_simple_item_text_0)?.apply {
                        // The 12dp top and right margins apply only when the tag's layout params
                        // are margin params.
                        val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                        marginParams?.topMargin = ViewUtils.dp2px(this@PriceAliasDialog.resources, 12F)
                        marginParams?.rightMargin = ViewUtils.dp2px(this@PriceAliasDialog.resources, 12F)
                        layoutParams = marginParams
                        text = alias?.name ?: ""
                        textSize = 13F
                        setTextColor(
                                Color.parseColor(
                                        if (selectedPosition == position) "#F7B500" else "#A5A5A5"
                                )
                        )
                        setBackgroundResource(R.drawable.selector_dialog_order_checkout_product_coach_price_alias_fix)
                        isSelected = selectedPosition == position
                        setPadding(
                                ViewUtils.dp2px(this@PriceAliasDialog.resources, 10F),
                                ViewUtils.dp2px(this@PriceAliasDialog.resources, 8F),
                                ViewUtils.dp2px(this@PriceAliasDialog.resources, 10F),
                                ViewUtils.dp2px(this@PriceAliasDialog.resources, 8F)
                        )
                        setOnClickListener {
                            // Updates the stored index, rebinds every tag so that only this one
                            // looks selected, and refreshes the price text.
                            selectedPosition = position
                            notifyDataSetChanged()
                            val price = "¥${GzCharTool.formatNum4SportRecord(aliasList[selectedPosition].price, 2)}"
                            requireView().findViewById<TextView>(R.id.dialog_order_checkout_coach_pa_tv_price).text = price
                        }
                    }
                }
            }
            requireView().findViewById<FlowTagLayout>(R.id.dialog_order_checkout_coach_pa_alias).apply {
                setAdapter(adapter)
                // Adapter is set before the notify so the tags are drawn right away.
                adapter.notifyDataSetChanged()
            }
            requireView().findViewById<TextView>(R.id.dialog_order_checkout_coach_pa_btn_submit)
                    .setOnClickListener {
                        // Blocks submit when nothing is selected, which happens with an empty sku
                        // list.
                        if (selectedPosition < 0)
                        {
                            GzToastTool.instance(context).show("请选择产品规格")
                            return@setOnClickListener
                        }
                        // The listener runs before dismiss, so the fragment still reads the
                        // current index from this dialog.
                        listener?.onClick(it)
                        dismiss()
                    }
        }

        fun setClickSubmitListener(listener: View.OnClickListener)
        {
            this.listener = listener
        }

        /*
         * 封装 type 值显示
         */
        fun getCourseType(courseType: String): String
        {
            return when (courseType)
            {
                "freeGroup" -> "免费团操课"
                "paidGroup" -> "付费团操课"
                "person"    -> "私教课"
                else        -> ""
            }
        }
    }
}
