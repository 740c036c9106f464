/*
 * Shows a member's badge wall: a header with the member's name and a list of badge categories,
 * each holding a three-column grid of badge images and names. init wires the title and share-panel
 * buttons, builds the list over the shared datas list and asks the presenter for the wall; the
 * presenter answers through onLoaded or onFailed. Sharing first renders a picture by stitching a
 * header screenshot onto an inflated layout, saves it as a PNG in the cache directory and stores
 * its path in shareImgLocalPath. It then re-clicks the button that asked for it, and that handler
 * sends the file to WeChat, the in-app moment publisher or the public Pictures folder. Pending
 * image work is disposed in onDestroy.
 */
package cn.welviren.club.ui.my.badge

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListWithDataResponse
import cn.welviren.club.bean.badge.FmMineBadgeListBean
import cn.welviren.club.bean.badge.MyBadgeListBean
import cn.welviren.club.callback.GzCopyFileToTargetPathListener
import cn.welviren.club.callback.OnImageLoadedListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.moments.publish.MomentPublishKtActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.compress.OnCompressListener
import com.luck.picture.lib.entity.LocalMedia

import com.lzy.okgo.model.Response

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_marathon_badge_wall.*

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

class MarathonBadgeWallActivity : BaseActivityKotWrapper(), IMineBadgeView {
    private val TAG = javaClass.simpleName
    private var loadingDialog: GzLoadingDialog? = null
    private val presenter = MineBadgePresenter()
    /**
     * Backing list of the outer adapter; onLoaded clears and refills it in place, so the adapter
     * keeps the same reference and only needs a change notification.
     */
    private val datas: MutableList<FmMineBadgeListBean> = mutableListOf()
    /**
     * Null until the first share picture is written, and never reset afterwards, so later share
     * clicks reuse the same file instead of rendering again.
     */
    private var shareImgLocalPath: String? = null
    /**
     * Holds the stitching subscription from fillDataToBitmap so onDestroy can cancel it while its
     * 1.5 second delay is still pending.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // The two extra keys must match the ones read back in init (member id) and
        // initBadgeWallView (nickname); a missing extra falls back to an empty string there.
        fun obtain(context: Context, memberId: String, userName: String): Intent {
            return Intent(context, MarathonBadgeWallActivity::class.java)
                .putExtra("badge_wall_member_id", memberId)
                .putExtra("badge_wall_member_nickname", userName)
        }
    }

    override fun layoutResId(): Int = R.layout.activity_marathon_badge_wall

    override fun init() {
        StatusBarUtil.setColorAndDarkFontInFragment(this, layout_title_root, Color.parseColor("#6C6F81"), false)
        GzSlidr.init(this)
        presenter.attach(this)
        loadingDialog = GzLoadingDialog.attach(this)

        layout_title_btn_share.visibility = View.GONE
        // Top padding equal to the status bar height keeps the content below the status bar.
        ambw_root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        layout_title_btn_share.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            // Toggles the bottom share panel between shown and hidden on each accepted click; fast
            // double clicks are ignored.
            ambw_bottom_share_root.visibility = if (ambw_bottom_share_root.visibility == View.GONE) View.VISIBLE else View.GONE
        }
        ambs_share_btn_cancel.setOnClickListener {
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            ambw_bottom_share_root.visibility = View.GONE
        }
        layout_title_btn_back.setOnClickListener {
            // When the share panel is open, back only closes it; a second press finishes the
            // activity.
            if (ambw_bottom_share_root.visibility == View.VISIBLE) {
                ambw_bottom_share_root.visibility = View.GONE
            } else {
                this@MarathonBadgeWallActivity.finish()
            }
        }

        //一些初始化
        val memberId = intent.getStringExtra("badge_wall_member_id") ?: ""
        layout_title_btn_share.visibility = View.GONE
        // The adapter must be attached to datas before presenter.wall runs, because onLoaded only
        // notifies the existing adapter and never creates one.
        this@MarathonBadgeWallActivity.initBadgeWallView(ambw_badge_content_header_name, ambw_badge_content_list)
        //初始化分享底部按钮
        this@MarathonBadgeWallActivity.initShare()

        // The presenter was attached above; its result comes back through onLoaded or onFailed.
        presenter.wall(memberId)
    }

    /**
     * Only shows a toast; the list keeps whatever it last displayed.
     */
    override fun onFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onDestroy() {
        // Disposing before super stops a delayed bitmap from reaching the share listener after the
        // activity is gone.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * A status other than 0 shows the server message and leaves datas untouched. With status 0, a
     * present but empty list becomes a single placeholder whose emptyFlag is -1, so the list still
     * has one row to show its empty view.
     */
    override fun onLoaded(e: Response<String>?) {
        val bean: BaseListWithDataResponse<FmMineBadgeListBean> =
            Gson().fromJson(e?.body(), object : TypeToken<BaseListWithDataResponse<FmMineBadgeListBean>>() {}.type)
        if (bean.status != 0) {
            GzToastTool.instance(this).show(bean.msg)
            return
        } else {
            if (datas.isNotEmpty()) datas.clear()
            bean.list?.let {
                datas.addAll(it)
                if (datas.isEmpty()) datas.add(FmMineBadgeListBean(emptyFlag = -1))
                ambw_badge_content_list.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化勋章墙 View
     */
    private fun initBadgeWallView(nameView: TextView, listView: RecyclerView) {
        val nickname = intent.getStringExtra("badge_wall_member_nickname") ?: ""
        // The appended text begins with a newline, so indexOf always finds it; with a parsed name
        // "Li" the string has length 8 and the span covers indices 2 to 8, enlarging only the
        // title line to 32sp.
        val nickname_remark = GzCharTool.parseRemarkOrNickname(nickname, "") + "\n荣誉勋章墙"
        val spans = SpannableString(nickname_remark)
        spans.setSpan(
            AbsoluteSizeSpan(ViewUtils.sp2px(resources, 32f)), spans.indexOf("\n"), spans.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        nameView.text = spans
        listView.layoutManager = LinearLayoutManager(this@MarathonBadgeWallActivity)
        listView.setHasFixedSize(true)
        listView.isNestedScrollingEnabled = false
        GzLog.e(TAG, "勋章列表 rv: ${listView.hashCode()}  list.size: ${datas.size} ")
        listView.adapter = object : UnicoRecyListEmptyAdapter<FmMineBadgeListBean>(
            this@MarathonBadgeWallActivity,
            datas,
            R.layout.header_item_badge_wall_outer
        ) {
            override fun emptyView(context: Context): FrameLayout =
                ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无勋章")

            // The view type is the row's emptyFlag, which lets the base adapter tell the -1
            // placeholder from real category rows.
            override fun itemViewType(i: Int): Int = list[i].emptyFlag
            override fun convert(holder: UnicoViewsHolder?, bean: FmMineBadgeListBean?, i: Int, list: MutableList<Any>?) {
                (holder?.getView(R.id.header_item_badge_wall_outer_tv_txt) as TextView?)?.let { title ->
                    title.text = bean?.typeName ?: ""
                }
                (holder?.getView(R.id.header_item_badge_wall_inner_list) as RecyclerView?)?.let { rv ->
                    rv.layoutManager = GridLayoutManager(this@MarathonBadgeWallActivity, 3)
                    // The inner grid neither takes focus nor scrolls on its own, so scrolling
                    // stays with the outer list.
                    rv.isFocusable = false
                    rv.isNestedScrollingEnabled = false
                    // A category without badges gets an empty grid instead of a null list.
                    val innerData = bean?.list ?: mutableListOf()
                    rv.adapter = object : UnicoRecyAdapter<MyBadgeListBean>(context, innerData, R.layout.item_marathon_badge_wall) {
                        override fun convert(holder: UnicoViewsHolder?, bean: MyBadgeListBean?, i: Int) {
                            // Gives every badge cell a 40dp bottom margin; the safe cast leaves
                            // the params untouched when they are not margin params.
                            val params = holder?.itemView?.layoutParams as? ViewGroup.MarginLayoutParams
                            params?.let {
                                it.bottomMargin = ViewUtils.dp2px(resources, 40f)
                            }
                            holder?.itemView?.layoutParams = params
                            val iv = holder?.getView(R.id.item_marathon_badge_wall_iv) as ImageView?
                            val tvName = holder?.getView(R.id.item_marathon_badge_wall_tv_title) as TextView?
                            val tvProcess = holder?.getView(R.id.item_marathon_badge_wall_tv_process) as TextView?
                            GzImgLoader.instance().displayImg(context, bean?.medalpic ?: "", iv)
                            // The progress text is always hidden here; only the badge image and
                            // name are shown.
                            tvProcess?.visibility = View.GONE
                            tvName?.text = bean?.medalname ?: ""
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化底部分享功能
     */
    private fun initShare() {
        // Action codes map to the buttons re-clicked after saving: 0 save locally, 1 publish a
        // moment, 2 WeChat friend, 3 WeChat moments. The re-click runs that button's handler
        // again, now with shareImgLocalPath set, so it goes on to share.
        val getShareBitMapFromViews: (Int) -> Unit = { action ->
            loadingDialog?.start()
            this@MarathonBadgeWallActivity.fillDataToBitmap(object : OnImageLoadedListener<Bitmap> {
                override fun onFailed(s: String?) {
                    loadingDialog?.cancel()
                    GzToastTool.instance(this@MarathonBadgeWallActivity).show("生成图像异常, 请稍后重试")
                }

                override fun onLoaded(bitmap: Bitmap?) {
                    loadingDialog?.cancel()
                    // A null bitmap is reported the same way as a failed render, and nothing is
                    // saved.
                    bitmap ?: let {
                        GzToastTool.instance(this@MarathonBadgeWallActivity).show("生成图像异常, 请稍后重试")
                        return
                    }
                    // The file name is the current time in milliseconds, for example
                    // 1700000000000.png, inside a badges folder under the app cache directory.
                    val pathDir = "${cacheDir.absolutePath}/Share/Image/badges/"
                    val imgName = "${System.currentTimeMillis()}.png"
                    val pathAbs = "$pathDir$imgName"
                    // Any older file at that exact path is removed before the new picture is
                    // written.
                    if (!TextUtils.isEmpty(pathAbs) && File(pathAbs).exists()) {
                        File(pathAbs).delete()
                    }
                    SysUtils.copyBitmap2LocPosition(bitmap, pathDir, imgName)
                    shareImgLocalPath = pathAbs
                    //执行分享
                    when (action) {
                        0 -> ambs_share_btn_save_local.performClick()
                        1 -> ambs_share_btn_moments.performClick()
                        2 -> ambs_share_btn_wechat.performClick()
                        3 -> ambs_share_btn_wechat_moment.performClick()
                    }
                }
            })
        }
        // The flag selects the WechatMoments platform when true and the Wechat friend platform
        // when false; without a saved picture it renders one first with code 3 or 2.
        val shareToWechat: (Boolean) -> Unit = action@{ wxMoments ->
            //微信好友 或 微信朋友圈
            if (TextUtils.isEmpty(shareImgLocalPath)) {
                getShareBitMapFromViews(if (wxMoments) 3 else 2)
                return@action
            }
            val shareParams = ShareParams()
            shareParams.setShareType(2)
            shareParams.imagePath = shareImgLocalPath
            JShareInterface.share(if (wxMoments) WechatMoments.Name else Wechat.Name, shareParams, object : PlatActionListener {
                override fun onCancel(p0: Platform?, p1: Int) {
                    GzToastTool.instance(this@MarathonBadgeWallActivity).show("分享取消")
                }

                override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String?, Any?>?) {
                    // The share panel closes only on success; cancel and error leave it open so
                    // the user can retry.
                    ambw_bottom_share_root.visibility = View.GONE
                    GzToastTool.instance(this@MarathonBadgeWallActivity).show("分享成功")
                }

                override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {
                    GzToastTool.instance(this@MarathonBadgeWallActivity).show("分享失败 -> ${p3?.message}")
                }
            })
        }
        //微信好友
        ambs_share_btn_wechat.setOnClickListener { shareToWechat(false) }
        //微信朋友圈
        ambs_share_btn_wechat_moment.setOnClickListener { shareToWechat(true) }
        //动态圈
        ambs_share_btn_moments.setOnClickListener shr@{
            // The first click only renders the picture with code 1; publishing happens when that
            // render re-clicks this button.
            if (TextUtils.isEmpty(shareImgLocalPath)) {
                getShareBitMapFromViews(1)
                return@shr
            }
            GzLog.e(TAG, "分享图像 大小: ${File(shareImgLocalPath).length() / 1024}  位置: $shareImgLocalPath")
            // The saved PNG is compressed before it goes to the publisher; the publisher is opened
            // only from the success callback.
            SysUtils.compressLocalImgByLuban(this, File(shareImgLocalPath), object : OnCompressListener {
                override fun onStart() {}
                override fun onError(throwable: Throwable) {
                    GzLog.e(TAG, "onError 压缩图像失败\n${throwable.message}")
                    GzToastTool.instance(this@MarathonBadgeWallActivity).show("生成图像异常, 请稍后重试")
                }

                override fun onSuccess(list: List<LocalMedia>?) {
                    list?.let { it ->
                        if (it.size == 1) {
                            val targetPath = it[0].compressPath
                            startActivity(
                                Intent(
                                    this@MarathonBadgeWallActivity,
                                    MomentPublishKtActivity::class.java
                                )
                                    .putExtra("moment_publish_share_pic", targetPath)
                            )
                            ambw_bottom_share_root.visibility = View.GONE
                        }
                    }
                }
            })
        }

        //保存本地
        ambs_share_btn_save_local.setOnClickListener local@{
            // The first click only renders the picture with code 0; copying happens on the
            // re-click.
            if (TextUtils.isEmpty(shareImgLocalPath)) {
                getShareBitMapFromViews(0)
                return@local
            }
            val imgSrcFile = File(shareImgLocalPath)
            // The copy keeps the cache file's name inside a fixed folder under the public Pictures
            // directory of external storage.
            val imgTarget = File("${Environment.getExternalStorageDirectory().absolutePath}/Pictures/Sunpig/", imgSrcFile.name)
            SysUtils.copyFileToTargetPath(this, imgSrcFile, imgTarget, object : GzCopyFileToTargetPathListener {
                override fun onCompleted(file: File?) {
                    file?.let {
                        GzLog.e(TAG, "分享图像 大小(kb): ${it.length() / 1024}  位置: ${it.absolutePath}")
                        // Asks the gallery to index the copied file so the picture shows up there.
                        SysUtils.refreshImage2LocalGallery(this@MarathonBadgeWallActivity, it.absolutePath)
                        GzToastTool.instance(this@MarathonBadgeWallActivity).show("图像已保存至\n${it.absolutePath}", false)
                    }
                    // Closes the panel after every completed copy, even when no file is returned.
                    ambw_bottom_share_root.visibility = View.GONE
                }

                override fun onFailed() {
                    GzToastTool.instance(this@MarathonBadgeWallActivity).show("保存失败")
                }
            })

        }
    }

    /**
     * 分享图像合成
     */
    private fun fillDataToBitmap(listener: OnImageLoadedListener<Bitmap>) {
        // This layout is inflated but never added to the screen; it only supplies the lower part
        // of the share picture.
        val viewOuter = View.inflate(this, R.layout.layout_share_badge_wall_1907, null)
        disposables.add(Observable.create(ObservableOnSubscribe<Bitmap> {
            val bmpTop = SysUtils.view2ScreenShot(ambw_badge_content_header_root)
            val bmpBottom = SysUtils.view2ScreenShot(viewOuter)
            // The result takes the header's width and the summed heights: a 1080x600 header and a
            // 1080x900 footer give 1080x1500, with the footer drawn from y = 600. A wider footer
            // is clipped at the header's width.
            val bmp = Bitmap.createBitmap(bmpTop.width, bmpTop.height + bmpBottom.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            canvas.drawBitmap(bmpTop, 0f, 0f, null)
            canvas.drawBitmap(bmpBottom, 0f, bmpTop.height.toFloat(), null)
            // The screenshots are taken at subscription on the main thread; the single bitmap is
            // delivered 1.5 seconds later and the stream never completes.
            it.onNext(bmp)
        }).delay(1500L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer<Bitmap> {
                // A bitmap with zero width or height is reported as a failure rather than shared.
                if (it.height > 0 && it.width > 0) listener.onLoaded(it)
                else listener.onFailed("")
            })
            .doOnError(Consumer<Throwable> {
                // Exceptions thrown while rendering, including from creating the bitmap, reach
                // onFailed here.
                listener.onFailed("")
            })
            .subscribe({}, {}))
    }
}
