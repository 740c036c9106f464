/*
 * Renders one daily workout summary card for sharing and hands the finished card view and its
 * cover bitmap to an IShareDailyCallback. initView reads the share type and ShareDataDailyBean
 * from the arguments, adapts the layout to that type, then asks DailySharePresenter for the day's
 * data and, through toggle, for a cover. The presenter answers through onLoaded, which for type 1
 * copies the response into dataBean before setData fills the texts, and through onCoverLoaded,
 * which loads the cover image, writes the cover text and marks the card as loaded. onHiddenChanged
 * passes the content root to the callback only when loaded is true and the fragment is shown, and
 * passes null otherwise. The span helpers find their ranges from newlines, spaces or marker
 * substrings inside the composed strings, so a string layout and its span ranges must change
 * together.
 */
package cn.welviren.club.ui.home.daily_share

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.welviren.club.R
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.SunpigDailyShareBean
import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzSpanTypeface
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import androidx.core.content.res.ResourcesCompat

import com.lzy.okgo.model.Response

/**
 * Implements IShareDataView so the presenter attached in initView can call back onLoaded,
 * onCoverLoaded and onFailed.
 */
class FmShareData : BaseKtLazyFragment(), IShareDataView {

    /**
     * Read from the arguments in initView; for type 1, onLoaded overwrites its fields with the
     * server response, and setData reads every value from it, falling back to "0" or "" where a
     * value is null.
     */
    private var dataBean: ShareDataDailyBean? = null
    /**
     * Set true only by a successful onCoverLoaded and never reset; until then onHiddenChanged
     * hands null to the callback instead of the card view.
     */
    private var loaded = false

    /*1-到店锻炼；2-跑步；3-抗阻；4-团课；5-私教课*/
    private var shareType = 0
    /**
     * Receives the card view and the cover bitmap; it may be set at any time, because both
     * onHiddenChanged and the Glide listener check it before use.
     */
    private var shareCallback: IShareDailyCallback? = null
    /**
     * Bitmap of the last cover Glide delivered, kept so onHiddenChanged can send it again each
     * time the fragment is shown.
     */
    private var blurBitmap: Bitmap? = null
    private val TAG = FmShareData::class.java.simpleName

    /**
     * Attached to this fragment in initView before any request is sent.
     */
    private val presenter = DailySharePresenter()

    /**
     * Last successful cover response; toggle sends its shareId and copywritingId with the next
     * cover request, so the first request goes out with empty ids.
     */
    private var shareData: SunpigDailyShareBean? = null

    companion object {

        //需要传递一个bean用于填充详细信息
        inline fun instance(type: Int, bean: ShareDataDailyBean?): FmShareData {
            val data = FmShareData()
            val bun = Bundle()
            // These keys must match the ones initView reads back; a null bean is stored as is and
            // leaves dataBean null.
            bun.putInt("share_daily_type", type)
            bun.putParcelable("share_daily_sdata", bean)
            data.arguments = bun
            return data
        }
    }


    /**
     * 截短团课名称
     */
    private fun convertTuankeName(clazzName: String, fullText: String): String {
        // Shortens the class name until fullText, measured at 28sp, is narrower than 85% of the
        // screen width minus 62dp. The first pass replaces the last two characters of the name
        // with "..", which keeps its length; each later pass drops one more real character before
        // the "..". For a four-character name ABCD the passes give AB.. and then A... The result
        // is padded with one space on each side, and callers use those spaces as span boundaries.
        val scWith = resources.displayMetrics.widthPixels - ViewUtils.dp2px(resources, 62f)
        val limitWidth = scWith * 0.85

        var realName = clazzName
        var showText = fullText

        val paint = TextPaint()
        paint.textSize = ViewUtils.sp2px(resources, 28f).toFloat()

        // Each pass splits showText at the current name and rejoins it around the shortened one,
        // so the text before and after the name keeps its width.
        var txtWidth = paint.measureText(showText)
        while (txtWidth >= limitWidth) {
            // Once the name ends in "..", removing three characters and adding ".." again shortens
            // it by one real character.
            if (showText.contains(realName) && realName.contains("..")) {
                val list = showText.split(realName)
                if (list.size < 2) continue
                realName = "${realName.substring(0, realName.length - 3)}.."
                showText = "${list[0]}${realName}${list[1]}"
                txtWidth = paint.measureText(showText)
            } else if (showText.contains(realName)) {
                val list = showText.split(realName)
                if (list.size < 2) continue
                // The first shortening swaps two characters for "..", so only the narrower dots
                // reduce the width here.
                realName = "${realName.substring(0, realName.length - 2)}.."
                showText = "${list[0]}${realName}${list[1]}"
                txtWidth = paint.measureText(showText)
            }
        }

        // The surrounding spaces let the callers' first-space to last-space span cover exactly the
        // name.
        return " $realName "
    }


    /**
     * 详细信息文本
     * txt: 待转换字符串
     * sub2limt：待放大的子串
     * condition：是否需要暂用两行（需要软回车），false 的话，只放大关键词
     */
    private fun convertTxtStyleDataInfo0(txt: String, sub2limt: String, condition: Boolean, subText: String, isNumber: Boolean): SpannableString {
        // Styles the main detail text. The first line, or the whole text when condition is false,
        // is 17sp. The value sub2limt is 32sp in the plain font when isNumber is true, otherwise
        // 36sp in the data font. When condition is true, the second line is 14sp and subText uses
        // the data font at 28sp. setData passes "text contains a newline" as condition and its
        // single-class flag as isNumber, so only a single group class name gets the plain 32sp
        // style.
        val spStr = SpannableString(txt)

        // indexOf("\n") has to find a newline when condition is true; setData passes true only for
        // text that contains one.
        spStr.setSpan(
            AbsoluteSizeSpan(ViewUtils.sp2px(resources, 17f)),
            0, if (condition) spStr.indexOf("\n") else spStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both branches mark the first occurrence of sub2limt, so the value must appear in txt;
        // setData always builds txt around detail.
        if (isNumber) {
            spStr.setSpan(
                AbsoluteSizeSpan(ViewUtils.sp2px(resources, 32f)),
                spStr.indexOf(sub2limt), spStr.indexOf(sub2limt) + sub2limt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFFE")),
                spStr.indexOf(sub2limt), spStr.indexOf(sub2limt) + sub2limt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spStr.setSpan(
                GzSpanTypeface(
                    "",
                    ResourcesCompat.getFont(context!!, R.font.font_daily_share_data),
                    ViewUtils.sp2px(context!!, 36f),
                    Color.parseColor("#FFFFFE")
                ),
                spStr.indexOf(sub2limt), spStr.indexOf(sub2limt) + sub2limt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        // The second line runs from the newline to the end of the text.
        if (condition) {
            spStr.setSpan(
                AbsoluteSizeSpan(ViewUtils.sp2px(resources, 14f)),
                spStr.indexOf("\n"), spStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFFE")),
                spStr.indexOf("\n"), spStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // subText is matched by its last occurrence, so a second-line number that equals the
            // first value still selects the second line. setData adds a second line only together
            // with a non-empty extra, so subText is never empty here.
            if (txt.contains(subText)) {
                spStr.setSpan(
                    GzSpanTypeface(
                        "",
                        ResourcesCompat.getFont(context!!, R.font.font_daily_share_data),
                        ViewUtils.sp2px(context!!, 28f),
                        Color.parseColor("#FFFFFE")
                    ),
                    spStr.lastIndexOf(subText), spStr.lastIndexOf(subText) + subText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spStr
    }

    /**
     * Styles a two-line statistic: the label before the newline is 10sp in #DADADA, and the value
     * after it uses the data font at 25sp. When highlightTxt is given and found, the value span
     * stops where its last occurrence starts, and the unit itself is 10sp. Example: "热量消耗\n120
     * kcal" with " kcal" gives a small gray label, a large 120 and a small kcal. Text without a
     * newline is returned without spans.
     */
    private fun convertTxtStyleDataInfo1(txt: String, highlightTxt: String): SpannableString {
        val spT = SpannableString(txt)

        if (txt.contains("\n")) {

            spT.setSpan(
                AbsoluteSizeSpan(ViewUtils.sp2px(resources, 10f)),
                0, txt.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spT.setSpan(
                ForegroundColorSpan(Color.parseColor("#DADADA")),
                0, txt.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (!TextUtils.isEmpty(highlightTxt) && txt.contains(highlightTxt)) {
                spT.setSpan(
                    GzSpanTypeface(
                        "",
                        ResourcesCompat.getFont(context!!, R.font.font_daily_share_data),
                        ViewUtils.sp2px(context!!, 25f),
                        Color.parseColor("#FFFFFE")
                    ),
                    txt.indexOf("\n"), txt.lastIndexOf(highlightTxt), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spT.setSpan(
                    AbsoluteSizeSpan(ViewUtils.sp2px(resources, 10f)),
                    txt.lastIndexOf(highlightTxt), txt.lastIndexOf(highlightTxt) + highlightTxt.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // This color span covers the whole second line, unit included, while the typeface
                // span above stops before the unit.
                spT.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFFFE")),
                    txt.lastIndexOf("\n"), txt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spT.setSpan(
                    GzSpanTypeface(
                        "",
                        ResourcesCompat.getFont(context!!, R.font.font_daily_share_data),
                        ViewUtils.sp2px(context!!, 25f),
                        Color.parseColor("#FFFFFE")
                    ),
                    spT.indexOf("\n"), spT.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spT
    }

    /**
     * 加载私教信息
     */
    private fun inflateCoachs() {
        // Clears earlier rows first so that repeated calls do not duplicate coaches. It then adds
        // one inflated row per entry of scoachsList, using str1 as the avatar image and str0 as
        // the name ("" when null).
        if (requireView().findViewById<LinearLayout>(R.id.layout_fm_share_data_cont_coach_list).childCount > 0)
            requireView().findViewById<LinearLayout>(R.id.layout_fm_share_data_cont_coach_list).removeAllViews()

        val coachs = dataBean?.scoachsList
        val inflater = LayoutInflater.from(context)
        if (null != coachs) {
            for (i in coachs.iterator()) {
                // With a null root, the layout_ attributes of the row's own root are not turned
                // into layout params.
                val aCoach = inflater.inflate(R.layout.item_share_data_share_coach_list, null, false)
                val avatar = aCoach.findViewById<GzAvatarView>(R.id.item_share_coach_data_avatar)
                avatar.setImage(i.str1)
                val name = aCoach.findViewById<TextView>(R.id.item_share_coach_data_name)
                name.text = i.str0 ?: ""
                requireView().findViewById<LinearLayout>(R.id.layout_fm_share_data_cont_coach_list).addView(aCoach)
            }
        }
    }

    /*初始化数据*/
    private fun setData() {
        // Fills every text of the card from dataBean and shareType. It runs from onLoaded and, for
        // types 2 and 3, also from toggle, and it needs the view to exist because every write goes
        // through requireView(). A missing date becomes "".
        val date = dataBean?.sdate ?: ""

        //会员昵称和门店
        val nickCity = "${GzSpUtil.instance().nickName()}\n${GzCharTool.format4ExpendMonthDay(date)} ${GzCharTool.getCityAndStore(GzSpUtil.instance().storeName())}"
        // The nickname stays on the first line; from the newline on, the date and store text is
        // gray and sized 8dp, converted to pixels for AbsoluteSizeSpan.
        val spannInfo = SpannableString(nickCity)
        spannInfo.setSpan(ForegroundColorSpan(Color.parseColor("#DADADA")), nickCity.indexOf("\n"), spannInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannInfo.setSpan(AbsoluteSizeSpan(ViewUtils.dp2px(resources, 8f)), nickCity.indexOf("\n"), spannInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.layout_fm_share_data_user_info).text = spannInfo


        // detail is the highlighted value, detailHight the full text, and extra the value on the
        // optional second line; condition is true only for a single group class. All four feed
        // convertTxtStyleDataInfo0 after the when.
        var detail = ""
        var detailHight = ""
        var extra = ""
        var condition = false
        when (shareType) {

            // Type 1 writes its own views here instead of the detail text: a three-line block with
            // the workout count, a label line and calories, followed by a summary of up to four
            // activities.
            1 -> {
                val detailWord1 = "第${dataBean?.sworkoutTimes ?: "0"}次到店锻炼\n消耗\n${dataBean?.scalorie ?: "0"} 大卡"
                val spT = SpannableString(detailWord1)
                // Everything after the first newline is white, the middle line is 15sp, and the
                // calorie value uses the data font at 36sp. The value is found by its last
                // occurrence, so a matching workout count earlier in the text is skipped.
                spT.setSpan(ForegroundColorSpan(resColor(R.color.color_white)), detailWord1.indexOf("\n"), detailWord1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spT.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 15f)), detailWord1.indexOf("\n"), detailWord1.lastIndexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                spT.setSpan(
                    GzSpanTypeface(
                        "",
                        ResourcesCompat.getFont(context!!, R.font.font_daily_share_data),
                        ViewUtils.sp2px(context!!, 36f),
                        resColor(R.color.color_white)
                    ),
                    detailWord1.lastIndexOf(dataBean?.scalorie ?: "0"),
                    detailWord1.lastIndexOf(dataBean?.scalorie ?: "0") + (dataBean?.scalorie ?: "0").length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                requireView().findViewById<TextView>(R.id.layout_fm_share_data_sub_tv_cont).text = spT
                // random_excite shows the activity summary for this type, so it gets smaller gray
                // text here.
                requireView().findViewById<TextView>(R.id.layout_fm_share_data_random_excite).setTextColor(Color.parseColor("#CACACA"))
                requireView().findViewById<TextView>(R.id.layout_fm_share_data_random_excite).setTextSize(13f)

                val spBuilder = SpannableStringBuilder()

                val hasCardio = if ((dataBean?.stotalDistanceCount?.toDouble() ?: 0.0) > 0.0) true else false
                val hasAnaerobic = if ((dataBean?.snoyxTotalWeight?.toDouble() ?: 0.0) > 0.0) true else false
                val hasClazz = if ((dataBean?.sclazzCount?.toInt() ?: 0) > 0) true else false
                val hasCoachClazz = if ((dataBean?.sclazzCountCoach?.toInt() ?: 0) > 0) true else false

                // Every summary line has the form word, space, value, space, unit, so the range
                // from the first to the last space selects the value; each line ends with a
                // newline.
                if (hasCardio) {
                    val cadWord = "${resString(R.string.share_data_spannable_word_run)} ${dataBean?.stotalDistanceCount} ${resString(R.string.share_data_spannable_word_unit_km)}"
                    val spCardio = SpannableString(cadWord)
                    spCardio.setSpan(
                        GzSpanTypeface(
                            "",
                            ResourcesCompat.getFont(context!!, R.font.font_daily_share_data),
                            ViewUtils.sp2px(context!!, 26f),
                            resColor(R.color.color_white)
                        ),
                        spCardio.indexOf(" "), spCardio.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spCardio.setSpan(ForegroundColorSpan(resColor(R.color.color_white)), spCardio.indexOf(" "), spCardio.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spBuilder.append(spCardio).append("\n")
                }

                if (hasAnaerobic) {
                    // Kilograms are converted to tons with precision argument 2. Above 0.5 t the
                    // tons are shown; otherwise the raw kilogram value is shown. Example: 1200 kg
                    // gives 1.2 and is shown in tons, while 300 kg gives 0.3 and is shown as 300
                    // kg.
                    val bigWeightNum = GzCharTool.formatNum4SportRecord((dataBean?.snoyxTotalWeight?.toDouble() ?: 0.0) * 0.001, 2)

                    val anaerWord = "${resString(R.string.share_data_spannable_word_anaerobic_1)} ${if ((bigWeightNum.toDouble()) > 0.5) bigWeightNum else dataBean?.snoyxTotalWeight
                    ?: "0"} ${if ((bigWeightNum.toDouble()) > 0.5) resString(R.string.share_data_spannable_word_unit_ton) else resString(R.string.share_data_spannable_word_unit_kg)}"
                    val spAnaer = SpannableString(anaerWord)
                    spAnaer.setSpan(
                        GzSpanTypeface(
                            "",
                            ResourcesCompat.getFont(context!!, R.font.font_daily_share_data),
                            ViewUtils.sp2px(context!!, 26f),
                            resColor(R.color.color_white)
                        ),
                        spAnaer.indexOf(" "), spAnaer.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spAnaer.setSpan(ForegroundColorSpan(resColor(R.color.color_white)), spAnaer.indexOf(" "), spAnaer.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spBuilder.append(spAnaer).append("\n")
                }


                if (hasClazz) {

                    // With one class, the name shortened and padded by convertTuankeName is shown
                    // with the lesson word; with more, the count is shown with its own unit text.
                    // In the count case there are two spaces before the unit, so the span from the
                    // first to the last space covers " N ".
                    val clazzWord = "${resString(R.string.share_data_spannable_word_completed)}${
                    if ((dataBean?.sclazzCount?.toInt() ?: 0) == 1)
                        convertTuankeName(dataBean?.soyxClazzName ?: "", "${resString(R.string.share_data_spannable_word_completed)} ${dataBean?.soyxClazzName ?: ""}" + " ${resString(R.string.share_data_spannable_word_lesson)}")
                    else " ${dataBean?.sclazzCount?.toInt() ?: 0}"
                    } ${if ((dataBean?.sclazzCount?.toInt() ?: 0) == 1) resString(R.string.share_data_spannable_word_lesson) else " 节团操课"}"
                    val spClazz = SpannableString(clazzWord)

                    // A course name gets a plain 25sp size, while a count gets the data font at
                    // 26sp.
                    if ((dataBean?.sclazzCount?.toInt()
                            ?: 0) == 1
                    ) spClazz.apply {
                        setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 25f)), spClazz.indexOf(" "), spClazz.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    else spClazz.apply {
                        setSpan(
                            GzSpanTypeface(
                                "",
                                ResourcesCompat.getFont(context!!, R.font.font_daily_share_data),
                                ViewUtils.sp2px(context!!, 26f),
                                resColor(R.color.color_white)
                            ),
                            spClazz.indexOf(" "), spClazz.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    spClazz.setSpan(ForegroundColorSpan(resColor(R.color.color_white)), spClazz.indexOf(" "), spClazz.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spBuilder.append(spClazz).append("\n")
                }
                if (hasCoachClazz) {

                    // The coach-lesson line follows the same word, space, value, space, unit form,
                    // so the same space-based span selects the count.
                    val coachClazzWord = "${resString(R.string.share_data_spannable_word_completed)} ${dataBean?.sclazzCountCoach?.toInt() ?: 0} 节私教课"
                    val spCoachClazz = SpannableString(coachClazzWord).apply {
                        setSpan(
                            GzSpanTypeface(
                                "",
                                ResourcesCompat.getFont(context!!, R.font.font_daily_share_data),
                                ViewUtils.sp2px(context!!, 26f),
                                resColor(R.color.color_white)
                            ),
                            coachClazzWord.indexOf(" "), coachClazzWord.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    spCoachClazz.setSpan(ForegroundColorSpan(resColor(R.color.color_white)), coachClazzWord.indexOf(" "), coachClazzWord.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spBuilder.append(spCoachClazz).append("\n")
                }
                // When no activity passes its check, random_excite is left unchanged.
                if (spBuilder.isNotEmpty()) requireView().findViewById<TextView>(R.id.layout_fm_share_data_random_excite).text = spBuilder.let { SpannableString(it) }
            }

            // The running distance is formatted with precision argument 2 and padded with spaces;
            // the fat line appears only when the distance is positive.
            2 -> {
                detail = " ${GzCharTool.formatNum4SportRecord(dataBean?.stotalDistanceCount?.toDouble() ?: 0.0, 2)} "
                detailHight = "${resString(R.string.share_data_spannable_word_run)}$detail${resString(R.string.share_data_spannable_word_unit_km)}"

                if ((dataBean?.stotalDistanceCount?.toDouble() ?: 0.0) > 0) {
                    // Calories are rounded up to a whole number unless they are already a multiple
                    // of 9, then divided by 9 with integer division. Examples: 100 kcal gives 101
                    // / 9 = 11, and 90 kcal gives 10. scalorie must be non-null here, because !!
                    // throws otherwise.
                    val yCnt = if ((dataBean?.scalorie?.toDouble()!! % 9) > 0) (dataBean?.scalorie?.toDouble()?.toInt() ?: 0) + 1 else (dataBean?.scalorie?.toDouble()?.toInt() ?: 0)
                    extra = " ${yCnt / 9}"
                    detailHight += "\n${resString(R.string.share_data_spannable_word_expend)}$extra 克脂肪"
                } else extra = ""
            }

            3 -> {
                // Uses the same tons-or-kilograms rule as the type 1 summary. When the formatted
                // tons are above 0, the pair from convertShareTotalData on the whole-kilogram
                // weight supplies the second-line value (first) and the text after it (second).
                val smallWeightNum = GzCharTool.formatNum4SportRecord(((dataBean?.snoyxTotalWeight?.toDouble() ?: 0.0) * 0.001), 2)
                detail = " ${if (smallWeightNum.toDouble() > 0.5) smallWeightNum else dataBean?.snoyxTotalWeight ?: "0"} "
                detailHight = "${resString(R.string.share_data_spannable_word_anaerobic)}$detail${if (smallWeightNum.toDouble() > 0.5) resString(R.string.share_data_spannable_word_unit_ton) else resString(R.string.share_data_spannable_word_unit_kg)}"

                if ((smallWeightNum.toDouble()) > 0) {
                    val numArray = GzCharTool.convertShareTotalData(dataBean?.snoyxTotalWeight?.toDouble()?.toInt() ?: 0, false)
                    extra = " ${numArray.first} "
                    detailHight += "\n${resString(R.string.share_data_spannable_word_raise_some)}$extra${numArray.second}"
                } else extra = ""
            }

            4 -> {
                // A single class shows its shortened name; any other count, including 0, shows the
                // number.
                val cnt = dataBean?.sclazzCount?.toInt() ?: 0

                //一节团课时显示课程名称
                val dynamicName = if (cnt == 1) convertTuankeName(
                    dataBean?.soyxClazzName ?: "",
                    "${resString(R.string.share_data_spannable_word_completed)} ${dataBean?.soyxClazzName ?: ""} ${resString(R.string.share_data_spannable_word_lesson)}"
                ) else " ${dataBean?.sclazzCount ?: "0"} "
                detail = dynamicName
                // condition marks a name rather than a count; later it selects the plain 32sp
                // style in convertTxtStyleDataInfo0.
                condition = cnt == 1

                detailHight = if (cnt == 1) "${resString(R.string.share_data_spannable_word_completed)}$dynamicName${resString(R.string.share_data_spannable_word_lesson)}"
                else "${resString(R.string.share_data_spannable_word_completed)}${dynamicName}节团操课"
                // The partner line is added only when stuankeInClazz is positive, and it is the
                // only source of a second line for this type.
                if ((dataBean?.stuankeInClazz?.toInt() ?: 0) > 0) {
                    extra = " ${dataBean?.stuankeInClazz ?: "0"} "
                    detailHight += "\n和${extra}个小伙伴一起锻炼"
                } else extra = ""
            }

            5 -> {
                // Type 5 has no second line, so extra stays empty and no newline is added.
                detail = " ${dataBean?.sclazzCountCoach ?: "0"} "
                detailHight = "${resString(R.string.share_data_spannable_word_completed)}${detail}节私教课程"
                extra = ""
            }
            else -> {
                // Unknown types get single spaces, so the span helpers still find their markers
                // and no second line is added.
                extra = " "
                detail = " "
                detailHight = " "
            }
        }
        // Type 1 skips the detail and both bottom texts here: initView hid the detail and the
        // second bottom block, and onCoverLoaded writes the cover text into btm_tv_0 for that
        // type.
        if (shareType != 1)
            requireView().findViewById<TextView>(R.id.layout_fm_share_data_cont_detail).text = convertTxtStyleDataInfo0(detailHight, detail, detailHight.contains("\n"), extra, condition)

        if (shareType != 1)
            // Type 3 shows its lift count; other types show sport time, formatted from a seconds
            // value that must parse as a Long.
            requireView().findViewById<TextView>(R.id.layout_fm_share_data_cont_btm_tv_0).text = convertTxtStyleDataInfo1(
                "${if (shareType == 3) "举铁次数" else "运动时长"}\n${if (shareType == 3) dataBean?.snoyxTotalCount ?: "0" else GzCharTool.formatSecondInDataDetail((dataBean?.stotalSportTime ?: "0").toLong())}",
                ""
            )
        if (shareType != 1)
            // The unit passed as highlightTxt must match the unit written into the text, including
            // its leading space, so the value and the unit get separate sizes.
            requireView().findViewById<TextView>(R.id.layout_fm_share_data_cont_btm_tv_1).text = convertTxtStyleDataInfo1(
                "${if (shareType == 3) "最大举重" else "热量消耗"}\n${if (shareType == 3) dataBean?.snoyxMaxWeight ?: "0" else GzCharTool.formatNum4SportRecord(dataBean?.scalorie?.toDouble() ?: 0.0)} ${if (shareType == 3) "kg" else "kcal"}",
                if (shareType == 3) " kg" else " kcal"
            )
    }

    override fun data() {

    }

    /**
     * Must run after the view is created. It reads the arguments, sizes and configures the layout
     * for the share type, attaches the presenter and starts the data and cover requests. Nothing
     * is requested when userState() is -1, so the card then shows only the avatar and the club
     * name.
     */
    override fun initView() {
        shareType = arguments?.getInt("share_daily_type", 0) ?: 0
        dataBean = arguments?.getParcelable("share_daily_sdata")

        requireView().findViewById<FrameLayout>(R.id.asds_layout_content_root).apply {
            val params = layoutParams
            // The card height is 1.29 times a width of screen width minus 32dp. Example: on a 1080
            // px screen at density 3, (1080 - 96) * 1.29 = 1269 px.
            params.height = ((resources.displayMetrics.widthPixels - ViewUtils.dp2px(resources, 32f)) * 1.29).toInt()
            layoutParams = params
        }

        requireView().findViewById<GzAvatarView>(R.id.layout_fm_share_data_avatar).setImage(GzSpUtil.instance().userHeader())
        requireView().findViewById<TextView>(R.id.layout_fm_share_data_club).text = GzSpUtil.instance().clubName()

        // Type 5 shows the coach list only when the bean has at least one coach. Type 1 switches
        // to the sub layout, hides the detail and the second bottom block, and restyles btm_tv_0
        // and random_excite for the texts that setData and onCoverLoaded write.
        if (shareType == 5 && null != dataBean) {
            //加载私教锻炼信息
            val coachs = dataBean!!.scoachsList
            if (null != coachs && coachs.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.layout_fm_share_data_cont_coach_root).visibility = View.VISIBLE
                inflateCoachs()
            }
        } else if (shareType == 1) {
            requireView().findViewById<LinearLayout>(R.id.layout_fm_share_data_sub_root).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.layout_fm_share_data_cont_detail).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.layout_fm_share_data_cont_btm_tv_1_root).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.layout_fm_share_data_cont_btm_tv_0).setTextSize(18f)
            requireView().findViewById<TextView>(R.id.layout_fm_share_data_cont_btm_tv_0).setTextColor(Color.parseColor("#FFFFFE"))
            val diffRndEx = requireView().findViewById<TextView>(R.id.layout_fm_share_data_random_excite)
            (diffRndEx.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = ViewUtils.dp2px(resources, 15f)
                diffRndEx.layoutParams = this
            }
        }


        // Attached before any request so that responses can reach onLoaded, onCoverLoaded and
        // onFailed.
        presenter.attach(this)

        if (GzSpUtil.instance().userState() != -1 ) {
            val date = dataBean?.sdate ?: ""
            // Asks for the bean's day, or sends "" when the bean or its date is missing.
            presenter.shareDataInfo(date)
        }
        // toggle sends the first cover request, with empty ids because shareData is still null.
        toggle()
    }

    /**
     * Parses the cover response. A non-zero status withdraws the card (null to the callback) and
     * shows the message. On success it marks the card loaded, keeps the response for the next
     * toggle, loads calendarPic into the cover image, writes the content text and then announces
     * the view.
     */
    override fun onCoverLoaded(result: Response<String>?) {
        val listType = object : com.google.gson.reflect.TypeToken<BaseDataRespose<SunpigDailyShareBean>>() {}.type
        val respose: BaseDataRespose<SunpigDailyShareBean> = com.google.gson.Gson().fromJson(result?.body(), listType)
        if (respose.status != 0) {
            onHiddenChanged(true)
            GzToastTool.instance(context).show(respose.msg)
            return
        }
        loaded = true

        shareData = respose.data
        Glide.with(context)
            .load(shareData?.calendarPic)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still place the drawable into the ImageView. Only a
                // BitmapDrawable is kept as blurBitmap, and it is forwarded at once when a
                // callback is set, which covers images that finish after onHiddenChanged(false)
                // below has run.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    if (null != resource && resource is BitmapDrawable) {
                        blurBitmap = resource.bitmap
                        if (null != blurBitmap && null != shareCallback) shareCallback?.onShareDailyBlurBitmap(blurBitmap!!)
                    }
                    return false
                }

                // Returning false leaves the failure to Glide's default handling; blurBitmap keeps
                // any earlier bitmap.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    return false
                }
            })
            .into(requireView().findViewById<ImageView>(R.id.layout_fm_share_data_cover))

        val content = respose.data.content
        // Null or empty content becomes an empty text.
        val txt = if (TextUtils.isEmpty(content)) "" else content
        // Type 1 puts this text into btm_tv_0 because random_excite holds its activity summary.
        if (shareType != 1)
            requireView().findViewById<TextView>(R.id.layout_fm_share_data_random_excite).setText(txt)
        else requireView().findViewById<TextView>(R.id.layout_fm_share_data_cont_btm_tv_0).setText(txt)


        // Announces the filled card to the callback; the fragment's actual hidden state is not
        // checked here.
        onHiddenChanged(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_share_data, container, false)
    }

    /**
     * Any failed request withdraws the card (null to the callback) and shows a generic load error,
     * even if a cover had already loaded.
     */
    override fun onFailed() {
        onHiddenChanged(true)
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }

    /**
     * Called by the fragment framework when the fragment is shown or hidden, and directly by this
     * class. Only a loaded and visible fragment hands out its content root, plus the stored cover
     * bitmap if there is one; every other case hands the callback null.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        GzLog.e(TAG, "onHiddenChanged Fm.[分享数据] --${if (hidden) "隐藏" else "显示"}-- loaded: $loaded   hidden: $hidden")
        if (loaded && !hidden) {
            // Logs both the measured size and the layout-param size of the content root.
            GzLog.e(
                TAG, "onHiddenChanged " +
                        "share.view.width: ${requireView().findViewById<FrameLayout>(R.id.asds_layout_content_root).width}-${requireView().findViewById<FrameLayout>(R.id.asds_layout_content_root).layoutParams.width}" +
                        " share.view.height: ${requireView().findViewById<FrameLayout>(R.id.asds_layout_content_root).height}-${requireView().findViewById<FrameLayout>(R.id.asds_layout_content_root).layoutParams.height}"
            )
            shareCallback?.onShareDailyView(requireView().findViewById<FrameLayout>(R.id.asds_layout_content_root))

            if (null != blurBitmap && null != shareCallback) shareCallback?.onShareDailyBlurBitmap(blurBitmap!!)
        } else shareCallback?.onShareDailyView(null)
    }

    override fun onInvisible() {

    }

    /**
     * Parses the day's data. A non-zero status only shows the message and leaves the texts as they
     * are. For type 1 the response replaces the bean fields, with empty values turned into "0"
     * (the date into ""); other types keep the bean from the arguments. setData then redraws.
     */
    override fun onLoaded(result: Response<String>?) {
        val listType = object : com.google.gson.reflect.TypeToken<BaseDataRespose<SunpigDailyShareBean>>() {}.type
        val respose: BaseDataRespose<SunpigDailyShareBean> = com.google.gson.Gson().fromJson(result?.body(), listType)
        if (respose.status != 0) {
            GzToastTool.instance(context).show(respose.msg)
            return
        }

        // Because these are dataBean?. assignments, a missing bean skips them without error, and
        // setData then falls back to its defaults.
        if (shareType == 1) {
            dataBean?.sdate = if (TextUtils.isEmpty(respose.data.date)) "" else respose.data.date
            dataBean?.scalorie = if (TextUtils.isEmpty(respose.data.calorieToday)) "0" else respose.data.calorieToday
            dataBean?.stotalDistanceCount = if (TextUtils.isEmpty(respose.data.runDistance)) "0" else respose.data.runDistance
            dataBean?.sworkoutTimes = if (TextUtils.isEmpty(respose.data.exerciseTimes)) "0" else respose.data.exerciseTimes
            dataBean?.snoyxTotalWeight = if (TextUtils.isEmpty(respose.data.anaerobic)) "0" else respose.data.anaerobic
            dataBean?.sclazzCountCoach = if (TextUtils.isEmpty(respose.data.coachTimes)) "0" else respose.data.coachTimes
            // curriculumTimes holds either a class count or a class name. "5" sets the count to 5,
            // while a non-numeric value sets the count to 1 and stores the value as the class
            // name, which setData then shortens through convertTuankeName.
            val isNumEx = TextUtils.isDigitsOnly(respose.data.curriculumTimes ?: "0")
            //不是数字时即为课程名称
            if (!isNumEx) {
                dataBean?.sclazzCount = "1"
                dataBean?.soyxClazzName = respose.data.curriculumTimes
            } else {
                dataBean?.sclazzCount = respose.data.curriculumTimes ?: "0"
            }
        }

        setData()
    }


    /**
     * Can be set before or after the loads; later deliveries from onHiddenChanged and the Glide
     * listener use whatever callback is current.
     */
    fun setOnShareDailyCallback(callback: IShareDailyCallback) {
        shareCallback = callback
    }

    fun startData() {
    }

    fun recycle() {

    }

    /**
     * Requests a cover, sending the ids of the cover currently held (empty before the first
     * success). It does nothing when userState() is -1 or when SysUtils.isFastDoubleClick()
     * returns true. Types 2 and 3 also redraw their texts at once from dataBean, without waiting
     * for onLoaded.
     */
    fun toggle() {
        if (GzSpUtil.instance().userState() == -1 ) return
        if (!SysUtils.isFastDoubleClick()) {
            val shId = shareData?.shareId ?: ""
            val coId = shareData?.copywritingId ?: ""
            presenter.shareDataCover(shId, coId)
            if (shareType == 3 || shareType == 2) {
                setData()
            }
        }
    }
}
