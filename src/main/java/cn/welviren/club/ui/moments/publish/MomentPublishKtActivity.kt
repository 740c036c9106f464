/*
 * Screen for writing and publishing a moment made of text, images or a video, topics, a location
 * and mentioned members. Choices arrive from the media picker and from child screens, are stored
 * in medias, selectedTopics, selectedLocate and selectedRemindOthers, and each list is shown
 * through its own adapter that reads the same list instance. Every child screen is started with
 * request code 3020, so onActivityResult tells the results apart by result code. The publish
 * button runs the presenter's user checks, then submit passes the gathered values to
 * presenter.publish. The presenter answers through onLoaded or onFailed, and both close the
 * loading dialog that init created after attaching the presenter.
 */
package cn.welviren.club.ui.moments.publish

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.GeneralAdapter
import cn.welviren.club.adapter.ViewsHolder
import cn.welviren.club.adapter.moment.MomentPublishKtAdapter
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.GzPair
import cn.welviren.club.bean.moment.MomentPublishSelectLocListBean
import cn.welviren.club.bean.moment.MomentPublishSelectedContractBean
import cn.welviren.club.bean.moment.MomentTopicListBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.moments.loc.MomentPublishSelectLocActivity
import cn.welviren.club.ui.moments.topic.MomentTopicSelectActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzDialogBottomSheet
import cn.welviren.club.widget.GzNorDialog

import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_moment_publish_kt.*

import java.io.File
import java.util.Locale

class MomentPublishKtActivity : BaseActivityKotWrapper(), IMomentPublishView {

    companion object {
        @JvmStatic
        fun obtain(context: Context): Intent {
            return Intent(context, MomentPublishKtActivity::class.java)
        }
    }


    private val TAG = MomentPublishKtActivity::class.java.simpleName

    private val presenter = MomentPublishPresenter()

    private var loadingDialog: GzLoadingDialog? = null

    /**
     * Picked media as pairs whose first value is always an empty string here and whose second is
     * the local file path; submit sends only the second values.
     */
    val medias = ArrayList<GzPair<String, String>>()

    val selectedTopics = ArrayList<MomentTopicListBean>()

    private var selectedLocate: MomentPublishSelectLocListBean? = null

    //选中的@人员
    private val selectedRemindOthers = ArrayList<MomentPublishSelectedContractBean>()

    /**
     * Media mode read by the picker code: 1 means images (up to 9), 2 means video (1 only), and -1
     * means the user must choose first; init sets it to 1 before the lists are built.
     */
    var mimeType = -1


    /**
     * Wires the media grid, the topic list and the mention list to the shared field lists, and
     * seeds them from intent extras; it must run after mimeType is set, because the media adapter
     * is built with the current value.
     */
    private fun initSomeList() {
        adp_recycler_view.layoutManager = GridLayoutManager(this, 3)
        adp_recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemView: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, itemView, parent, state)
                outRect.bottom = ViewUtils.dp2px(this@MomentPublishKtActivity, 4f)
                // Only the left gap depends on the column: with 3 columns, positions 0, 3 and 6
                // sit flush left while 1, 2, 4 and 5 get a 4dp left offset, and every cell gets
                // 4dp below.
                outRect.left = if (parent.getChildLayoutPosition(itemView) % 3 == 0) 0 else ViewUtils.dp2px(this@MomentPublishKtActivity, 4f)
            }
        })

        //如果是 分享 - 则带来去的是 imagePath
        val sharePic = intent.getStringExtra("moment_publish_share_pic") ?: ""
        // A shared picture is added only when the path is non-empty and the file exists on disk,
        // so a stale path leaves the grid empty.
        if (!TextUtils.isEmpty(sharePic) && File(sharePic).exists()) {
            medias.add(GzPair("", sharePic))
        }

        // The adapter is handed the same medias list, so later additions in onActivityResult show
        // up after notifyDataSetChanged without copying.
        adp_recycler_view.adapter = MomentPublishKtAdapter(this, medias, mimeType, adp_recycler_view).apply {
            setOnClickAddMediaCallback(object : MomentPublishKtAdapter.IClickAddMediaCallback {
                override fun onClickAddMedia(holder: MomentPublishKtAdapter.VhInsert) {
                    // The number the picker may return is the mode limit minus what is already
                    // picked, e.g. image mode with 2 items allows 9 - 2 = 7 more; its result comes
                    // back through onActivityResult with code 3020.
                    val open = {
                        PictureSelector.create(this@MomentPublishKtActivity)
                                .openGallery(if (mimeType == 2) PictureMimeType.ofVideo() else PictureMimeType.ofImage())
                                .maxSelectNum((if (mimeType == 1) 9 else 1) - medias.size)
                                .videoMaxSecond(15)
                                .videoMinSecond(3)
                                .isGif(true)
                                .compress(true)
                                .compressSavePath(cacheDir.absolutePath)
                                .minimumCompressSize(512)
                                .imageEngine(GzImgLoader.instance())
                                .forResult(3020)
                    }
                    // When no mode is set yet, a bottom sheet asks for image or video first;
                    // otherwise the picker opens at once in the current mode.
                    if (mimeType == -1) {
                        GzDialogBottomSheet.attach(this@MomentPublishKtActivity)
                                .data("图片", "视频")
                                .listener(object : GzDialogBottomSheet.OnItemClickListener {
                                    override fun onClickItem(pos: Int) {
                                        if (pos == 0 || pos == 1) {
                                            // Position 0 becomes mode 1 (images) and 1 becomes
                                            // mode 2 (video); the qualified line sets the activity
                                            // field, and the unqualified one below resolves to the
                                            // innermost receiver declaring mimeType, which the
                                            // apply block puts on the adapter before the activity.
                                            this@MomentPublishKtActivity.mimeType = 1 + pos
                                            mimeType = 1 + pos
                                            // Hides the add tile once the limit is reached, e.g.
                                            // video mode with one item picked gives 1 < 1 false,
                                            // so the tile is gone.
                                            holder.itemView.visibility = if (medias.size < if (mimeType == 1) 9 else 1) View.VISIBLE else View.GONE
                                            open()
                                        }
                                    }
                                })
                                .play()
                    } else {
                        open()
                    }
                }
            })
        }

        //选中的话题
        val intentTopic = intent.getParcelableExtra<MomentTopicListBean>("moment_publish_topic")
        Log.e(TAG, "moment_publish_topic: ${intentTopic?.toString()}")
        if (intentTopic != null) {
            selectedTopics.add(intentTopic)
            ampk_topic_tv_tip.visibility = View.GONE
            adp_topic_selected_list.visibility = View.VISIBLE
        }
        // Each topic row's delete button removes that bean from the shared list and hides the
        // whole list when the last topic is removed.
        adp_topic_selected_list.adapter = object : GeneralAdapter<MomentTopicListBean>(this, selectedTopics, R.layout.item_moment_publish_selected_topics) {
            override fun convert(holder: ViewsHolder?, bean: MomentTopicListBean?, pos: Int) {
                (holder?.getView(R.id.item_moment_publish_selected_topic_tv_title) as TextView?)?.text = bean?.topicName ?: ""
                (holder?.getView(R.id.item_moment_publish_selected_topic_btn_del) as ImageView?)?.setOnClickListener {
                    selectedTopics.remove(bean)
                    notifyDataSetChanged()
                    if (selectedTopics.isEmpty()) adp_topic_selected_list.visibility = View.GONE
                }
            }
        }
        if (!selectedTopics.isEmpty()) {
            (adp_topic_selected_list.adapter as? GeneralAdapter<*>)?.notifyDataSetChanged()
        }

        //@他人
        adp_remind_other_selected_list.adapter = object : GeneralAdapter<MomentPublishSelectedContractBean>(this, selectedRemindOthers, R.layout.item_moment_publish_remind_other_flow) {
            override fun convert(holder: ViewsHolder?, bean: MomentPublishSelectedContractBean?, pos: Int) {
                // Shows each mentioned member as "@" plus the name chosen by GzCharTool from the
                // nickname and remark name.
                holder?.setText(R.id.item_moment_remind_other_flow_tv_tag, "@" + GzCharTool.parseRemarkOrNickname(bean?.memberNickName, bean?.remarkName))
            }
        }

    }


    override fun layoutResId(): Int {
        return R.layout.activity_moment_publish_kt
    }


    private fun openDebug() {
        if (GzSpUtil.instance().debug()) {
            GzToastTool.instance(this).show("已经处于Debug模式")
            return
        }

        GzNorDialog.attach(this)
                .title("警告!")
                .msg("开启debug手动重新启动练多多app\n需要开启系统悬浮窗权限\n桌面会多Blocks图标")
                .btnCancel("手滑了", null)
                .btnOk("开", object : GzDialogClickListener {
                    override fun onClick(dialog: Dialog, view: View?) {
                        dialog.dismiss()
                        GzSpUtil.instance().putBoolean("sunpig.debug_enable", true)
                        android.os.Process.killProcess(android.os.Process.myPid())
                    }
                })
                .play()
    }


    /**
     * The presenter is attached and the loading dialog created before initSomeList and the click
     * handlers, since submit and the presenter callbacks use both.
     */
    override fun init() {

        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        // The title back button goes through onKeyDown with a null event, so it gets the same
        // discard confirmation as the hardware back key.
        layout_title_btn_back.setOnClickListener { onKeyDown(KeyEvent.KEYCODE_BACK, null) }
        layout_title_btn_back.setImageResource(R.mipmap.icon_moment_title_btn_close)
        layout_title_tv_title.text = "新动态"

        layout_title_btn_right.text = "发布"
        layout_title_btn_right.textSize = 13f
        layout_title_btn_right.setTextColor(resColor(R.color.color_white))
        layout_title_btn_right.layoutParams = FrameLayout.LayoutParams(-2, ViewUtils.dp2px(this, 22f), Gravity.END or Gravity.CENTER_VERTICAL).apply {
            rightMargin = ViewUtils.dp2px(this@MomentPublishKtActivity, 16f)
        }
        layout_title_btn_right.setPadding(ViewUtils.dp2px(this, 10f), 0, ViewUtils.dp2px(this, 10f), 0)
        layout_title_btn_right.setBackgroundResource(R.drawable.shape_corner12_solid_84c12d)

        presenter.attach(this)
        loadingDialog = GzLoadingDialog.attach(this)
        mimeType = 1
        initSomeList()

        //输入框
        adp_et_moment_content.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 500, e.g. 12 characters gives "12/500"; the text
                // is only counted here, not cut.
                adp_tv_content_char_count.text = String.format(Locale.getDefault(), "%d/500", s?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })

        // The location, topic and mention screens all use request code 3020; their results are
        // told apart by the result codes 103, 104 and 105 in onActivityResult.
        adp_select_locate_root.setOnClickListener { startActivityForResult(Intent(this, MomentPublishSelectLocActivity::class.java), 3020) }

        adp_btn_select_topics.setOnClickListener {
            startActivityForResult(Intent(this, MomentTopicSelectActivity::class.java)
                    .putExtra("moment_publish_topics", selectedTopics),
                    3020)
        }

        adp_btn_select_remind_other.setOnClickListener {
            startActivityForResult(Intent(this, MomentPublishRemindOtherSelectActivity::class.java)
                    .putExtra("selected_remind_other", selectedRemindOthers), 3020)
        }

        layout_title_btn_right.setOnClickListener {
            // Repeated taps are dropped first, then tourist users are stopped before the content
            // is even read.
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            if (!presenter.checkUserNotTourist()) return@setOnClickListener

            // If the trimmed text equals this fixed phrase, the tap opens the debug prompt and
            // clears the box instead of publishing.
            if (adp_et_moment_content.text.toString().trim() == "<Of Course I Still Love DEBUG>") {
                openDebug()
                adp_et_moment_content.setText("")
                return@setOnClickListener
            }

            if (!presenter.checkUserNotRegisterAndHistory()) return@setOnClickListener

            submit()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // One request code serves every child screen: RESULT_OK is the media picker, 104 topics,
        // 103 location and 105 mentions.
        if (requestCode == 3020) {
            // 图片选择结果回调
            if (resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                for (media in selectList) {
                    // Video keeps the picked path; for images, GIFs and uncompressed files keep
                    // the original path and the rest use the compressed copy; any other mode
                    // stores an empty path.
                    val path = when (mimeType) {
                        2 -> media.path
                        1 -> {
                            if (PictureMimeType.isGif(media.mimeType) || !media.isCompressed) media.path //原图
                            else media.compressPath   //压缩之后的图
                        }
                        else -> ""
                    }
                    medias.add(GzPair("", path))
                }
                //更新列表
                adp_recycler_view.adapter?.notifyDataSetChanged()
            }
            //回调: 选择话题ui
            if (resultCode == 104) {
                val listTopic = data?.getParcelableArrayListExtra<MomentTopicListBean>("moment_topic_result")
                if (listTopic != null && !listTopic.isEmpty()) {
                    ampk_topic_tv_tip.visibility = View.GONE
                    adp_topic_selected_list.visibility = View.VISIBLE
                    // The returned list replaces the old selection rather than merging with it; an
                    // empty or missing list clears the topics and shows the tip again.
                    if (!selectedTopics.isEmpty()) selectedTopics.clear()
                    selectedTopics.addAll(listTopic)
                    if (adp_topic_selected_list.adapter is GeneralAdapter<*>)
                        (adp_topic_selected_list.adapter as? GeneralAdapter<*>)?.notifyDataSetChanged()
                } else {
                    ampk_topic_tv_tip.visibility = View.VISIBLE
                    adp_topic_selected_list.visibility = View.GONE
                    selectedTopics.clear()
                    (adp_topic_selected_list.adapter as? GeneralAdapter<*>)?.notifyDataSetChanged()
                }
            }
            //回调: select_loc
            if (resultCode == 103) {
                // A location result without a name shows the placeholder label in the first grey
                // color, and a named one shows the name in the second.
                selectedLocate = data?.getParcelableExtra("moment_publish_selected_loc")
                adp_btn_select_locate.text = if (TextUtils.isEmpty(selectedLocate?.name ?: "")) "所在位置" else (selectedLocate?.name
                        ?: "")
                adp_btn_select_locate.setTextColor(if (TextUtils.isEmpty(selectedLocate?.name)) resColor(R.color.color_grey_502) else resColor(R.color.color_grey_711))
            }
            //回调: 选择@他人
            if (resultCode == 105) {
                // As with topics, a non-empty result replaces the mentioned members and an empty
                // or missing one clears them and hides the list.
                val listRemindOther = data?.getParcelableArrayListExtra<MomentPublishSelectedContractBean>("selected_remind_other")
                if (listRemindOther != null && !listRemindOther.isEmpty()) {
                    adp_remind_other_selected_list.visibility = View.VISIBLE
                    if (!selectedRemindOthers.isEmpty()) selectedRemindOthers.clear()
                    selectedRemindOthers.addAll(listRemindOther)
                    if (adp_remind_other_selected_list.adapter is GeneralAdapter<*>)
                        (adp_remind_other_selected_list.adapter as? GeneralAdapter<*>)?.notifyDataSetChanged()
                } else {
                    adp_remind_other_selected_list.visibility = View.GONE
                    selectedRemindOthers.clear()
                }
            }
        }
    }


    //发布
    private fun submit() {
        // Trimmed text and the media paths are gathered first, because publishing needs at least
        // one of them.
        val content = adp_et_moment_content.text.toString().trim()
        val mediaPaths = ArrayList<String>().apply {
            medias.forEach { add(it.second) }
        }
        // Only a post with neither text nor media is refused; text alone or media alone is enough.
        if (TextUtils.isEmpty(content) && mediaPaths.isEmpty()) {
            GzToastTool.instance(this).show("请输入动态内容")
            return
        }

        val topic = ArrayList<String>().apply {
            selectedTopics.forEach { add(it.topicId) }
        }
        val remindOther = ArrayList<String>().apply {
            // A member with a null id is sent as an empty string, so the id list always matches
            // the number of mentioned members.
            selectedRemindOthers.forEach { add(it.memberId ?: "") }
        }

        // The dialog started here is closed only by onLoaded or onFailed.
        loadingDialog?.start()
        presenter.publish(content, mediaPaths, topic, remindOther, selectedLocate)
    }


    override fun onFailed() {
        loadingDialog?.cancel()
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }


    /**
     * Back closes at once when there is no text and no media; otherwise a dialog asks before
     * finish, and true is returned either way so the key is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val inputText = adp_et_moment_content.text.toString().trim()
            if (TextUtils.isEmpty(inputText) && medias.isEmpty()) {
                finish()
            } else {
                GzNorDialog.attach(this)
                        .msg(resString(R.string.moment_exit_publish_tip))
                        .btnCancel(resString(R.string.msg_box_dialog_cancel), null)
                        .btnOk(resString(R.string.msg_box_dialog_confirm), object : GzDialogClickListener {
                            override fun onClick(dialog: Dialog?, view: View?) {
                                dialog?.dismiss()
                                finish()
                            }
                        }).play()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Upload progress is ignored; only the loading dialog shows activity.
     */
    override fun onProcess(data: Progress?) {

    }

    /**
     * The body is parsed as BaseRespose: status 0 returns result code 3030 to the caller and
     * closes the screen, and any other status shows the server message and stays open.
     */
    override fun onLoaded(data: Response<String>?) {
        loadingDialog?.cancel()
        val objResponse = Gson().fromJson(data?.body(), BaseRespose::class.java)
        if (objResponse.status != 0) {
            GzToastTool.instance(this).show(objResponse.msg)
            return
        }

        setResult(3030)
        finish()
    }


}
