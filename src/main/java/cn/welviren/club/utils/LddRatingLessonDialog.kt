/*
 * Shows a full-width dialog at the bottom of the screen where the user rates a coach's lesson with
 * a RatingBar, then posts the score to the server. Callers chain
 * instance().info(...).listen(...).play(context). instance() returns one shared object, so the
 * coach, lesson, id and listener set earlier stay in place until they are overwritten. play resets
 * the score, wires the buttons and shows the dialog. The confirm button calls confirmRating; on a
 * zero error code it notifies the listener and closes the dialog.
 */
package cn.welviren.club.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.callback.GzDialogPublishReviewCallback
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.ui.BaseActivity
import com.lzy.okgo.model.Response
import kotlin.math.roundToInt

class LddRatingLessonDialog {

    companion object {
        /**
         * Holds the shared object that instance() creates lazily; despite its name it is not an
         * Android Dialog.
         */
        var dialog: LddRatingLessonDialog? = null
        fun instance(): LddRatingLessonDialog {
            if (dialog == null) dialog = LddRatingLessonDialog()
            return dialog!!
        }
    }

    //监听器
    private var listener: GzDialogPublishReviewCallback? = null

    //评价分
    private var rating = 0f
    private var coachName = ""

    private var lessonName = ""
    private var lessonId = ""


    /**
     * 设置评价信息,供dialog使用
     *
     * @param coachName     教练名,显示用户
     * @param lessonName    课程名,显示用户
     * @param lessonId      课程ID,提交用
     */
    fun info(coachName: String?, lessonName: String?, lessonId: String?): LddRatingLessonDialog {
        // Null arguments become empty strings, so neither the prompt text nor the request
        // parameter is ever null.
        this.lessonName = lessonName ?: ""
        this.coachName = coachName ?: ""
        this.lessonId = lessonId ?: ""
        return this
    }


    /**
     * 设置回调监听
     * 成功发布点评后回调至此
     */
    fun listen(listener: GzDialogPublishReviewCallback): LddRatingLessonDialog {
        this.listener = listener
        return this
    }


    /**
     * 播放dialog
     */
    fun play(context: Context) {
        val dialog = Dialog(context, R.style.DialogNor)
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_rating_lesson, null, false)
        val rbarRating =
            view.findViewById<RatingBar>(R.id.layout_dialog_rating_lesson_rating_bar)
        val tvInfo = view.findViewById<TextView>(R.id.layout_dialog_rating_lesson_tv_info)
        val btnNotNow = view.findViewById<TextView>(R.id.layout_dialog_rating_lesson_btn_not_now)
        val btnConfirm = view.findViewById<TextView>(R.id.layout_dialog_rating_lesson_btn_confirm)

        val tip = "请对【$coachName】的$lessonName" + "课程进行评价"
        tvInfo.text = tip

        // Reset on each play because the shared object would otherwise keep the score from the
        // previous dialog.
        rating = 0f
        rbarRating.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, newRating, _ ->
                rating = newRating
            }

        btnNotNow.setOnClickListener { dialog.dismiss() }
        btnConfirm.setOnClickListener {
            // Anything under half a star counts as no rating, so an untouched bar at 0 shows a
            // prompt instead of submitting.
            if (rating < 0.5f) {
                GzToastTool.instance(context).show("请先评分")
            } else {
                confirmRating(context, dialog)
            }
        }

        dialog.setContentView(view)
        // The dialog is not cancelable, so the back button and outside taps do not close it; only
        // the not-now button or a successful submit dismisses it.
        dialog.setCancelable(false)


        //设置dialog真宽度真底部
        dialog.window?.setGravity(Gravity.BOTTOM)
        val window = dialog.window?.attributes
        window?.width = ViewUtils.getScreenWidth(context)
        dialog.window?.attributes = window
        dialog.show()

    }


    /**
     * 确认评分,进行网络请求
     */
    @SuppressLint("CheckResult")
    private fun confirmRating(context: Context, dialog: Dialog) {
        // Tags the request with the activity's simple class name when the context is a
        // BaseActivity, and with a blank tag otherwise.
        val tag = if (context is BaseActivity) context::class.java.simpleName else ""

        // Sends the store, brand, user and lesson ids with the score as a whole-number level and a
        // blank review text; roundToInt rounds halves up, so 3.5 stars is sent as 4 and 2.5 as 3.
        GzOkgo.instance().tag(tag)
            .tips("[我的课程] 评分")
            .params("storeId", GzSpUtil.instance().storeId())
            .params("clubId", GzSpUtil.instance().brandId())
            .params("userId", GzSpUtil.instance().userId())
            .params("epxendId", lessonId)
            .params("level", rating.roundToInt())
            .params("appraisecon", "")
            .postg(GzConfig.instance().SELF_APPRAISE_SUBMIT_GG, object : GzStringCallback() {
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    GzToastTool.instance(context).show(R.string.loading_data_failed)
                }

                override fun onSuccess(response: Response<String>?) {
                    super.onSuccess(response)
                    // Stops here when the callback's isDataAvailable is false, and the dialog
                    // stays open.
                    if (!isDataAvailable) return
                    val body = response?.body()
                    val baseResp = com.google.gson.Gson().fromJson(body, BaseRespose::class.java)
                    // A non-zero errorCode is turned into a message by GzErrorCodeParseUtil and
                    // shown; the dialog stays open so the user can submit again.
                    if (baseResp.errorCode != 0) {
                        GzToastTool.instance(context).show(
                            GzErrorCodeParseUtil.convertErrorCodeWhenEvalution(
                                baseResp.errorCode,
                                baseResp.message
                            )
                        )
                        return
                    }
                    listener?.onPublished()
                    dialog.dismiss()
                }
            })
    }


}
