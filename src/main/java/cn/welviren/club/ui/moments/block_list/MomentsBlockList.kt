/*
 * Shows the signed-in user's moments block list as a paged list and lets them remove an entry
 * after a confirm dialog. init builds the title bar, refresh layout and adapter, attaches itself
 * to a MomentsBlockPresenter and then calls onRefresh to load page 1. The presenter answers
 * through onLoaded, onUserRemoved or onFailed, each of which gets the raw response string and
 * parses it here with Gson into a status, msg and list wrapper. The datas list is shared with the
 * adapter, so it is changed in place and followed by notifyDataSetChanged. A successful removal
 * reloads everything from page 1.
 */
package cn.welviren.club.ui.moments.block_list

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.moment.MomentBlockListAdpter
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.moment.MomentsBlockListBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.lzy.okgo.model.Response

/**
 * description: 屏蔽列表
 */
class MomentsBlockList : BaseActivityKotWrapper(), XRecyclerView.LoadingListener, IMomentBlockListView {

    private var norDialog: GzNorDialog? = null
    /**
     * Pages start at 1. onRefresh resets this to 1 and onLoadMore increments it before requesting,
     * so it holds the last page asked for until a load-more request errors, which steps it back.
     */
    private var page = 0
    /**
     * True only while the request in flight came from onLoadMore, so that onFailed knows whether
     * page must be stepped back.
     */
    private var loadingMore = false
    /**
     * Handed to the adapter by reference, so it is only ever cleared or appended to, never
     * replaced.
     */
    private val datas: ArrayList<MomentsBlockListBean> = arrayListOf()

    private val presenter: MomentsBlockPresenter = MomentsBlockPresenter()

    override fun layoutResId(): Int = R.layout.activity_moments_block_list

    override fun init() {
        //状态栏
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        //tab
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.layout_title_tv_title).text = "黑名单"

        //刷新
        findViewById<GzRefreshLayout>(R.id.ambl_refresh_layout).layoutManager = LinearLayoutManager(this)
        findViewById<GzRefreshLayout>(R.id.ambl_refresh_layout).setLoadingListener(this)

        norDialog = GzNorDialog.attach(this)
        // Must happen before the onRefresh call at the end of init, because the presenter's
        // callbacks report through this view.
        presenter.attach(this)
        //list
        val adpter = MomentBlockListAdpter(this, datas).also {
            it.setOnItemClickListener(object : MomentBlockListAdpter.OnItemClickListener {
                override fun onItemClick(item: MomentsBlockListBean) {
                    norDialog?.msg("解除[${GzCharTool.parseRemarkOrNickname(item.nickName, "")}]的黑名单?")
                            ?.btnCancel("取消", null)
                            ?.btnOk("确定", object : GzDialogClickListener {
                                override fun onClick(dialog: Dialog, v: View) {
                                    dialog.dismiss()
                                    // A null bl_Id is sent as an empty string, so the request
                                    // still goes out.
                                    presenter.removeUser(item.bl_Id ?: "")
                                }
                            })
                            ?.play()
                }
            })
        }
        findViewById<GzRefreshLayout>(R.id.ambl_refresh_layout).adapter = adpter

        onRefresh()
    }


    /**
     * Both list loads and removals report here, so the toast is shown for either kind of failure.
     */
    override fun onFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
        actionRefreshCompleted(page, findViewById<GzRefreshLayout>(R.id.ambl_refresh_layout))
        if (loadingMore) {
            loadingMore = false
            page--
        }
    }

    override fun onUserRemoved(result: Response<String>?) {
        val respose = com.google.gson.Gson().fromJson(result?.body(), BaseRespose::class.java)
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }
        onRefresh()
    }

    override fun onLoaded(result: Response<String>?) {
        // Cleared before parsing, so a later failure does not step page back for a request that
        // has already returned.
        loadingMore = false
        actionRefreshCompleted(page, findViewById<GzRefreshLayout>(R.id.ambl_refresh_layout))
        val respose: BaseListRespose<MomentsBlockListBean> = com.google.gson.Gson().fromJson(result?.body(), object : com.google.gson.reflect.TypeToken<BaseListRespose<MomentsBlockListBean>>() {}.type)
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }

        if (respose.list != null) {
            // On page 1 the old rows, including any placeholder, are dropped so a refresh replaces
            // the list, while later pages append. For example, 15 rows on page 1 followed by 7
            // rows on page 2 leaves 22 rows.
            if (page == 1 && !datas.isEmpty()) {
                datas.clear()
            }
            datas.addAll(respose.list)
            if (datas.isEmpty()) {
                // When nothing at all has loaded, one placeholder bean is added, with every field
                // null except the last, which is -1, so the list is never left empty.
                datas.add(MomentsBlockListBean(null, null, null, null, null, -1))
            } else {
                // Receives the size of this page only, not the total in datas.
                findViewById<GzRefreshLayout>(R.id.ambl_refresh_layout)?.setNoMore(respose.list.size)
            }
            findViewById<GzRefreshLayout>(R.id.ambl_refresh_layout)?.adapter?.notifyDataSetChanged()
        }
    }


    /**
     * Runs for pull-to-refresh, for the first load in init and after each successful removal.
     */
    override fun onRefresh() {
        page = 1
        loadingMore = false
        presenter.blockList(page)
    }

    override fun onLoadMore() {
        loadingMore = true
        // Pre-increment, so from page 1 this requests page 2 and page already holds 2.
        presenter.blockList(++page)
    }


}
