/*
 * Shows a bottom sheet where the user types a comment on a moment, or a reply when a reply id is
 * passed, and sends it through MomentDetailModel.review. Callers build it with with(), which packs
 * the ids into the fragment arguments, then attach a callback with listener() and call show(fm). A
 * submit tap has to pass a double-click guard, the review-enable config, an empty-text check and a
 * user-state check before the loading dialog starts and the request goes out. The response
 * callback closes the loading dialog and toasts on error or a nonzero status; on status 0 it
 * notifies the listener and dismisses the sheet.
 */
package cn.welviren.club.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.welviren.club.R
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.callback.GzDialogPublishReviewCallback
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.ui.moments.detail.MomentDetailModel
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.conf.GzMomentEventBanConf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lzy.okgo.model.Response

/**
 * 发表评论
 */
class GzBtmDialogPublishReview : BottomSheetDialogFragment() {

    companion object {
        /**
         * 构建对象
         */
        fun with(
            cont: Context,
            momentId: String,
            replyId: String? = "",
            replyName: String? = "",
            commentId: String? = ""
        ): GzBtmDialogPublishReview {
            val dialog = GzBtmDialogPublishReview()
            val bdl = Bundle()
            bdl.putString("momentId", momentId)
            // Null ids are stored as they are; the getters below then return null, and the checks
            // in onViewCreated treat null and empty the same through TextUtils.isEmpty.
            bdl.putString("replyId", replyId)
            bdl.putString("replyName", replyName)
            bdl.putString("commentId", commentId)
            dialog.arguments = bdl
            return dialog
        }
    }

    // Kept in the arguments, so a sheet that the system recreates comments on the same moment and
    // reply.
    val momentId: String get() = arguments?.getString("momentId") ?: ""
    /**
     * A non-empty replyId turns the sheet into a reply: it changes the input hint in onViewCreated
     * and is passed to the model, with null sent as an empty string.
     */
    val replyId: String? get() = arguments?.getString("replyId")
    val replyName: String? get() = arguments?.getString("replyName")
    val commentId: String? get() = arguments?.getString("commentId")

    // The host screen, taken in onCreate, so a sheet that the system recreates has its own.
    private lateinit var cont: Context

    private val model = MomentDetailModel()
    /**
     * Lazy, so the loading dialog is attached only after onCreate has set cont; touching it
     * earlier would fail because cont is lateinit.
     */
    private val loadingDialog by lazy { GzLoadingDialog.attach(cont) }
    /**
     * Held only in memory, so a sheet the system recreates has no listener until listener() is
     * called again.
     */
    private var listener: GzDialogPublishReviewCallback? = null

    /**
     * Returns this so setup chains as with(...).listener(...).show(fm).
     */
    fun listener(listener: GzDialogPublishReviewCallback): GzBtmDialogPublishReview {
        this.listener = listener
        return this
    }

    /**
     * A fresh callback is built for each request.
     */
    private fun callback(): GzStringCallback = object : GzStringCallback() {
        override fun onError(response: Response<String>?) {
            super.onError(response)
            loadingDialog.cancel()
            GzToastTool.instance(cont).show("操作异常")
        }

        override fun onSuccess(response: Response<String>?) {
            super.onSuccess(response)
            loadingDialog.cancel()
            // When isDataAvailable is false, the callback stops here after closing the loading
            // dialog and parses nothing.
            if (!isDataAvailable) return
            val respose = com.google.gson.Gson().fromJson(response?.body(), BaseRespose::class.java)
            // Status 0 is success; any other status shows the server's msg and keeps the sheet
            // open, so the text can be edited and sent again.
            if (respose.status != 0) {
                GzToastTool.instance(cont).show(respose.msg)
                return
            }
            listener?.onPublished()
            dismiss()
        }
    }

    /**
     * 检查当前用户状态是否允许操作, 不允许时弹框提示
     */
    private fun checkUserStateInMemberHistory(): Boolean {
        // User states 0 and 2 block the action; every other value lets it through.
        if (GzSpUtil.instance().userState() == 2 || GzSpUtil.instance()
                .userState() == 0
        ) {
            GzNorDialog.attach(cont)
                .msg(R.string.moment_action_user_state_not_correct)
                .btnCancel("", null)
                .btnOk("确定", null)
                .play()
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cont = requireContext()
        // Set in onCreate so the style applies before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.BtmSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.layout_dialog_moment_publish_review,
        container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a moment id nothing can be posted, so the sheet closes at once.
        if (TextUtils.isEmpty(momentId)) {
            GzToastTool.instance(cont).show("数据异常")
            dismiss()
            return
        }
        // For a reply the hint names the target, falling back to the default nickname string when
        // replyName is null.
        if (!TextUtils.isEmpty(replyId)) {
            requireView().findViewById<EditText>(
                R.id.layout_dialog_moment_publish_review_et_cont
            ).hint = "回复 ${replyName
                ?: resources.getString(R.string.sunpig_str_def_nickname)} :"
        }

        requireView().findViewById<TextView>(
            R.id.layout_dialog_moment_publish_review_btn_submit
        ).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 防止狂点
                if (SysUtils.isFastDoubleClick()) return
                // Only an explicit false blocks; a missing config instance lets the click through.
                if (GzMomentEventBanConf.instance?.isReviewEnable(cont) == false) return
                val etCont = requireView().findViewById<EditText>(
                    R.id.layout_dialog_moment_publish_review_et_cont
                )
                // Trimmed, so text of only spaces counts as empty and is refused.
                val review = etCont.text.toString().trim()
                if (TextUtils.isEmpty(review)) {
                    GzToastTool.instance(cont).show("请输入评论")
                    return
                }
                if (!checkUserStateInMemberHistory()) return
                // do review
                loadingDialog.start()
                // commentId is passed on as it is and may be null or empty.
                model.review(
                    review, momentId, replyId ?: "", commentId, callback()
                )
            }
        })

    }


    /**
     * Uses a fixed tag.
     */
    fun show(fm: FragmentManager) {
        show(fm, "PublishReview")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
