/*
 * Shows the user's collected moments (type 0) or liked moments (type 1) in a pull-to-refresh list.
 * initView reads the type, creates a presenter that shares the same data list, and gives that list
 * to the adapter. onRefresh and onLoadMore ask the presenter for a page, and the results come back
 * through onLoaded or onFailed. updateMoment and updateUserInfo change items in place and notify
 * the adapter, adding one to every position because of the header row.
 */
package cn.welviren.club.fragment.moments.likes

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.moment.MomentListUsualAdapter
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.moment.MomentUserBasicInfoBean
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.fragment.moments.FmMomentBase
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

/**
 * @description 我的收藏与点赞
 */
class FmMineFavoLike : FmMomentBase(), XRecyclerView.LoadingListener, IFmMineFavoLikeView {

    /**
     * Becomes true only after a response with status 0, so data() stops starting an automatic
     * refresh once a load has succeeded.
     */
    private var loadFlag = false
    private var page = 1
    private var momentsFavoLikeType = 0
    /**
     * The same list object goes to the presenter and to the adapter, so any change made here is
     * what the adapter shows.
     */
    private val data: ArrayList<MomentsMainListBean> = ArrayList()
    private var presenter: FmMineFavoLikePresenter? = null

    companion object {
        /**
         * The type is stored under the key that initView reads. A value other than 0 or 1 makes
         * onRefresh and onLoadMore send no request.
         */
        fun instance(type: Int): FmMineFavoLike {
            val fm = FmMineFavoLike()
            val arg = Bundle()
            arg.putInt("moments_favo_like_type", type)
            fm.arguments = arg
            return fm
        }
    }

    override fun layoutId(): Int = R.layout.layout_fm_moments_main

    override fun data() {
        if (!loadFlag) {
            (requireView().findViewById(R.id.layout_fm_moments_refresh) as GzRefreshLayout).refresh()
        }
    }

    override fun initView() {
        (requireView().findViewById(R.id.layout_fm_moments_refresh) as GzRefreshLayout).layoutManager = LinearLayoutManager(context)
        (requireView().findViewById(R.id.layout_fm_moments_refresh) as GzRefreshLayout).setHasFixedSize(true)
        (requireView().findViewById(R.id.layout_fm_moments_refresh) as GzRefreshLayout).setLoadingListener(this)
        // Without arguments the type stays 0, which is the favorites list.
        if (arguments != null) {
            momentsFavoLikeType = requireArguments().getInt("moments_favo_like_type")
        }

        // The presenter has to exist before the adapter is built and before any refresh, because
        // both use it through !!.
        presenter = FmMineFavoLikePresenter(data, momentsFavoLikeType, requireView().findViewById<GzRefreshLayout>(R.id.layout_fm_moments_refresh))
        presenter!!.attach(this)
        val adapter = MomentListUsualAdapter(context, data)
        adapter.attachFragmentManager(childFragmentManager)
        adapter.attachPresenter(presenter!!)
        (requireView().findViewById(R.id.layout_fm_moments_refresh) as GzRefreshLayout).adapter = adapter
    }

    override fun onLoaded(res: Response<String>) {
        // The refresh indicator is stopped before parsing, so it also stops when the status is an
        // error.
        actionRefreshCompleted(page, requireView().findViewById<GzRefreshLayout>(R.id.layout_fm_moments_refresh))
        val momentsRes = Gson().fromJson<BaseListRespose<MomentsMainListBean>>(res.body(), object : TypeToken<BaseListRespose<MomentsMainListBean>>() {
        }.type)
        // A nonzero status shows the server message and leaves data unchanged.
        if (momentsRes.status != 0) {
            GzToastTool.instance(context)
                    .show(momentsRes.msg)
            return
        }

        loadFlag = true

        //下拉刷新，先清空原有数据
        if (page == 1 && data.isNotEmpty()) data.clear()
        momentsRes.list?.run {
            data.addAll(this)
            // An empty first page puts in one placeholder with empty_flag -1. setNoMore receives
            // the size of this page, not the total list size.
            if (data.isEmpty()) {
                val s = MomentsMainListBean()
                s.empty_flag = -1
                data.add(s)
            } else {
                //设置分页参数
                (requireView().findViewById(R.id.layout_fm_moments_refresh) as GzRefreshLayout).setNoMore(this.size)
            }

            //刷新数据
            if (requireView().findViewById<GzRefreshLayout>(R.id.layout_fm_moments_refresh).adapter != null)
                requireView().findViewById<GzRefreshLayout>(R.id.layout_fm_moments_refresh).adapter!!.notifyDataSetChanged()
        }
    }

    override fun onFailed() {
        actionRefreshCompleted(page, view?.findViewById<GzRefreshLayout>(R.id.layout_fm_moments_refresh))
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }

    override fun onRefresh() {
        page = 1
        if (momentsFavoLikeType == 0) {
            //我的收藏
            presenter!!.mineFavorite(1, "", "")
        } else if (momentsFavoLikeType == 1) {
            //我的点赞
            presenter!!.mineLike(1, "", "")
        }
    }

    override fun onLoadMore() {
        // The regdate of the last item is sent along with the page number, or an empty string if
        // the list is empty.
        page += 1
        if (momentsFavoLikeType == 0) {
            //我的收藏
            presenter!!.mineFavorite(page, if (data.isNotEmpty()) data[data.size - 1].regdate else "", "")
        } else if (momentsFavoLikeType == 1) {
            //我的点赞
            presenter!!.mineLike(page, if (data.isNotEmpty()) data[data.size - 1].regdate else "", "")
        }
    }

    /**
     * 更新动态
     */
    override fun updateMoment(item: MomentsMainListBean) {
        // If several items match, position keeps the last matching index.
        var position = -1
        data.forEachIndexed { index, bean ->
            if (item.msginfoId == bean.msginfoId) {
                bean.overrideBy(item)
                position = index
            }
        }
        if (position == -1) return

        // A moment that is not deleted is removed when iscollect is nonzero on the favorites tab,
        // or when islike is nonzero on the likes tab. A deleted moment is removed on either tab.
        if (!item.delete_flag) {
            if (momentsFavoLikeType == 0) {
                if (item.iscollect != 0) removeMoment(position)
            } else if (momentsFavoLikeType == 1) {
                if (item.islike != 0) removeMoment(position)
            }
        } else {
            removeMoment(position)
        }
    }

    /**
     * 移除动态
     */
    private fun removeMoment(position: Int) {
        data.removeAt(position)
        // Example: with 5 items, removing index 2 notifies adapter position 3 as removed. The
        // rebind then starts at position 3 and covers 4 - 2 = 2 items, which are the two rows that
        // moved up.
        requireView().findViewById<GzRefreshLayout>(R.id.layout_fm_moments_refresh).adapter?.notifyItemRemoved(position + 1)
        requireView().findViewById<GzRefreshLayout>(R.id.layout_fm_moments_refresh).adapter?.notifyItemRangeChanged(position + 1, data.size - position, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD)
    }

    /**
     * 更新用户基础信息
     */
    override fun updateUserInfo(info: MomentUserBasicInfoBean) {
        // Every item by the same member is updated. Only fields that are not null overwrite the
        // stored values.
        data.forEachIndexed { index, bean ->
            if (bean.memberId == info.memberId) {
                if (info.avatar != null) bean.image = info.avatar
                if (info.nickName != null) bean.nickName = info.nickName
                if (info.remarkName != null) bean.remarkName = info.remarkName
                if (info.sex != null) bean.sex = info.sex

                // list has a header row, so adapter positions are offset by one
                requireView().findViewById<GzRefreshLayout>(R.id.layout_fm_moments_refresh).adapter?.notifyItemChanged(index + 1, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD)
            }
        }
    }
}
