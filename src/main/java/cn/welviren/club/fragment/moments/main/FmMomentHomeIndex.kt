/*
 * Shows a moments feed in an XRecyclerView backed by the shared datas list, which
 * FmMomentHomeIndexAdapter renders. Pages are requested through FmMomentsPresenter, and results
 * come back through the IMomentsMainView callbacks onLoaded and onLoadFailed. A refresh sets page
 * to 1 and replaces datas. Load more increments page and passes the last row's regdate.
 * Placeholder beans with empty_flag -1 or -3 stand for empty and tourist states, and initView
 * attaches the presenter and adapter that every later call relies on.
 */
package cn.welviren.club.fragment.moments.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.moment.FmMomentHomeIndexAdapter
import cn.welviren.club.bean.moment.MomentMainRespBean
import cn.welviren.club.bean.moment.MomentUserBasicInfoBean
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.fragment.moments.FmMomentBase
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.widget.x_rv.XRecyclerView
import kotlinx.android.synthetic.main.layout_fm_moment_home_index.*

/**
 * 动态-主页-看看、关注
 */
class FmMomentHomeIndex : FmMomentBase(), XRecyclerView.LoadingListener, IMomentsMainView {

    private val TAG by lazy { javaClass.simpleName }
    // Starts at 0 and is set to 1 by each refresh; onLoaded replaces datas only when page is 1 and
    // appends otherwise.
    private var page = 0
    // Defaults to 1 and is replaced in initView or by setMode; mode 2 gets the no-follows toast
    // and tourist handling on refresh, while modes 4 and 5 get a tourist placeholder in initView.
    private var mode = 1
    private val datas = arrayListOf<MomentsMainListBean>()
    private var adapter: FmMomentHomeIndexAdapter? = null
    // Set by the first status 0 response, so data() auto-refreshes only until a load has
    // succeeded.
    private var flagLoaded = false

    private val presenter = FmMomentsPresenter()

    companion object {
        fun instance(mode: Int): FmMomentHomeIndex {
            val fm = FmMomentHomeIndex()
            val args = Bundle()
            // This key must match the one read in initView.
            args.putInt("moment_home_def_mode", mode)
            fm.arguments = args
            return fm
        }
    }

    override fun layoutId(): Int = R.layout.layout_fm_moment_home_index

    override fun data() {
        if (!flagLoaded)
            layout_fm_moment_home_index_refresh_layout.refresh()
    }

    override fun initView() {
        presenter.attach(this)
        // Bundle.getInt gives 0 for a missing key, so the fallback of 1 applies only when
        // arguments is null.
        mode = arguments?.getInt("moment_home_def_mode") ?: 1
        layout_fm_moment_home_index_refresh_layout.layoutManager = LinearLayoutManager(context)
        layout_fm_moment_home_index_refresh_layout.setLoadingListener(this)
        adapter = FmMomentHomeIndexAdapter(context, datas, mode)
        adapter?.attachPresenter(presenter)
        adapter?.attachFragmentManager(childFragmentManager)
        layout_fm_moment_home_index_refresh_layout.adapter = adapter
        // A userState of -1 marks a tourist; the -1 placeholder row shows before any request runs.
        if ((mode == 4 || mode == 5) && GzSpUtil.instance().userState() == -1) {
            //游客模式
            val emptyBean = MomentsMainListBean().apply {
                this.empty_flag = -1
            }
            datas.add(emptyBean)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onLoaded(resp: com.lzy.okgo.model.Response<String>?) {
        // Stops the loading indicator first, for every response status.
        actionRefreshCompleted(page, layout_fm_moment_home_index_refresh_layout)
        val listBean = com.google.gson.Gson().fromJson(resp?.body(), MomentMainRespBean::class.java)
        when (listBean.status) {
            0 -> {
                if (listBean.list.isEmpty() && mode == 2) {
                    GzToastTool.instance(activity).show("您还没有关注任何健身好友哦~")
                }

                flagLoaded = true

                // the list's own adapter: the XRecyclerView's getAdapter() is its wrapper
                val xrv = adapter
                val topics = listBean.topicList
                if (topics != null && topics.isNotEmpty()) {
                    if (xrv is FmMomentHomeIndexAdapter) {
                        xrv.attachTopics(topics)
                    }
                } else {
                    if (xrv is FmMomentHomeIndexAdapter) {
                        xrv.clearTopics()
                    }
                }

                // A refresh drops old rows and any placeholder before adding the new page; later
                // pages append.
                if (page == 1 && datas.isNotEmpty())
                    datas.clear()

                listBean.list?.let {
                    if (!it.isNullOrEmpty())
                        datas.addAll(it!!)
                }

                // Passes this page's size, not the total. For example, a refresh that returns 0
                // rows leaves datas empty, so showEmpty adds a placeholder.
                showEmpty(listBean.list.size)
            }
            // This status wipes all rows and shows the empty placeholder.
            30002 -> {
                if (datas.isNotEmpty())
                    datas.clear()
                showEmpty(0)
            }
            else -> {
                GzToastTool.instance(context).show(listBean.msg)
            }
        }

    }

    override fun onLoadFailed() {
        actionRefreshCompleted(page, layout_fm_moment_home_index_refresh_layout)
    }

    override fun onRefresh() {
        val userState = GzSpUtil.instance().userState()
        if (mode == 2 && userState == -1) {
            //游客模式 关注
            touristMode()
        } else {
            page = 1
            presenter.momentsList(page, mode, "")
        }
    }

    override fun onLoadMore() {
        // After a refresh, the first load more asks for page 2, using the last row's regdate as
        // the cursor.
        page++
        presenter.momentsList(page, mode, if (datas.isNotEmpty()) datas[datas.size - 1].regdate else "")
    }

    fun reload(refresh: Boolean) {
        // Does nothing unless the fragment is prepared and visible; refresh=true also scrolls to
        // the top first.
        if (isFmPreparedAndVisible()) {
            if (refresh) {
                layout_fm_moment_home_index_refresh_layout?.scrollToPosition(0)
            }
            onRefresh()
        }
    }

    /**
     * 游客模式
     */
    private fun touristMode() {
        // No request is sent, so the refresh indicator has to be ended here.
        layout_fm_moment_home_index_refresh_layout.refreshComplete()
        val xrv = adapter
        if (xrv is FmMomentHomeIndexAdapter) {
            xrv.clearTopics()
        }
        datas.clear()
        val emptyBean = MomentsMainListBean().apply {
            // -3 marks the tourist-follow placeholder, unlike the -1 empty one.
            empty_flag = -3
        }
        datas.add(emptyBean)
        layout_fm_moment_home_index_refresh_layout.adapter?.notifyDataSetChanged()
    }

    /**
     * 空数据监测
     */
    private fun showEmpty(dataSize: Int) {

        if (datas.isEmpty()) {
            val emptyBean = MomentsMainListBean().apply {
                empty_flag = -1
            }
            datas.add(emptyBean)
        } else {
            // Datas holds rows here, so the XRecyclerView is given the page size to decide its
            // no-more state.
            layout_fm_moment_home_index_refresh_layout?.setNoMore(dataSize)
        }
        layout_fm_moment_home_index_refresh_layout?.adapter?.notifyDataSetChanged()
    }

    /**
     * 更新某条数据
     */
    override fun updateMoment(item: MomentsMainListBean) {
        // Every row with a matching msginfoId is merged through overrideBy, and offset keeps the
        // last match.
        var position = 0
        var offset = -1
        datas.forEach {
            if (item.msginfoId == it.msginfoId) {
                offset = position
                it.overrideBy(item)
            }
            position++
        }
        if (offset == -1)
            return
        if (item.delete_flag) {
            datas.removeAt(offset)
            // Wrapper positions are the data index plus 2, so datas[0] is notified at position 2.
            layout_fm_moment_home_index_refresh_layout.adapter?.notifyItemRemoved(offset + 2)
            return
        }
        // The payload asks for a partial rebind instead of a full one.
        layout_fm_moment_home_index_refresh_layout.adapter?.notifyItemChanged(offset + 2, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD)
    }

    override fun updateUserInfo(info: MomentUserBasicInfoBean) {
        var position = -1
        datas.forEach {
            // Incremented before the check, so the first row is position 0.
            ++position
            if (info.memberId == it.memberId) {
                // Only non-null fields overwrite the row's values.
                info.avatar?.apply {
                    it.image = this
                }

                info.nickName?.apply {
                    it.nickName = this
                }

                info.remarkName?.apply {
                    it.remarkName = this
                }

                info.sex?.apply {
                    it.sex = this
                }

                layout_fm_moment_home_index_refresh_layout.adapter?.notifyItemChanged(position + 2, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD)
            }
        }
    }

    fun setMode(mode: Int) {
        // Updates both the fragment and the adapter, then refetches under the new mode.
        this.mode = mode
        adapter?.mode = mode
        onRefresh()
    }

}
