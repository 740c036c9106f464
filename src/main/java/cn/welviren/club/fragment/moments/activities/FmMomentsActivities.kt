/*
 * Shows a paged list of activities inside a lazily loaded fragment, fetching each page through
 * FmMomentsPresenter and drawing it with an adapter that can show an empty-state view. initView
 * wires the XRecyclerView, attaches the presenter and reads the screen width, and data starts a
 * pull-to-refresh only while loadedFlag is false. The refresh and load-more callbacks set page
 * before asking the presenter, and onLoaded or onLoadFailed then settle the list against that same
 * page. The datas list is filled by onLoaded and read by the adapter, and each change is followed
 * by notifyDataSetChanged.
 */
package cn.welviren.club.fragment.moments.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.moment.MomentActivitiesListBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.fragment.moments.main.FmMomentsPresenter
import cn.welviren.club.fragment.moments.main.IMomentsMainView
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.layout_fm_moment_activities.*

/**
 *
 * 圈子fragment 精彩活动
 *
 */
class FmMomentsActivities : BaseKtLazyFragment(),IMomentsMainView,XRecyclerView.LoadingListener{

    // Set in initView and zero before it; convert uses it to size each cover.
    var screenWidth : Int = 0
    // Backing list shared with the adapter; when a load leaves it empty it holds a single
    // placeholder whose flag_empty is -1.
    val datas = arrayListOf<MomentActivitiesListBean>()
    /** 页面是否加载 */
    var loadedFlag : Boolean = false

    companion object {
        @JvmStatic
        fun instance() : FmMomentsActivities{
            val fragment = FmMomentsActivities()
            // Attaches an empty Bundle so arguments is non-null from the start.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onInvisible() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.layout_fm_moment_activities, container, false)

    private fun createAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>{
        return object :
                UnicoRecyListEmptyAdapter<MomentActivitiesListBean>(context,datas, R.layout.item_fm_moment_activities_list){

            /**
             * Users whose userState is 1 see the short preparing message; everyone else sees the
             * longer membership text.
             */
            override fun emptyView(context: Context?): FrameLayout
                    = ViewUtils.addListEmptyView(context, R.mipmap.icon_empty_moment_activities,
                "【示例健身第二届线上马拉松】及所有示例健身活动仅限在籍会员参与，快来加入我们吧".run {
                    if (GzSpUtil.instance().userState() == 1) "精彩活动准备中" else this
                })

            /**
             * The view type is taken from flag_empty, so the placeholder added in onLoaded carries
             * -1 while loaded rows carry whatever the bean holds.
             */
            override fun itemViewType(position: Int): Int = list[position].flag_empty

            override fun convert(holder: UnicoViewsHolder?, bean: MomentActivitiesListBean?, position: Int, payloads: MutableList<Any>?) {
                val layoutImgCover = holder?.getView<View>(R.id.item_moment_activities_cover_root) as View //封面布局
                val ivcover = holder!!.getView<View>(R.id.item_moment_activities_iv_cover) as ImageView
                val tvName = holder.getView<View>(R.id.item_moment_activities_tv_name) as TextView
                val tvDate = holder.getView<View>(R.id.item_moment_activities_tv_date) as TextView
                val tvState = holder.getView<View>(R.id.item_moment_activities_tv_state) as TextView
                val tvJoin = holder.getView<View>(R.id.item_moment_activities_tv_isjoin) as TextView
                val tvJoinCount = holder.getView<View>(R.id.item_moment_activities_tv_join_count) as TextView

                val itemParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Only row 0 gets a 5dp top margin; other positions are set back to 0 because
                // holders are recycled between positions.
                itemParams.topMargin = if (position == 0) ViewUtils.dp2px(this@FmMomentsActivities.resources, 5F) else 0
                holder.itemView.layoutParams = itemParams

                val coverParams = layoutImgCover.layoutParams as ViewGroup.MarginLayoutParams
                // Cover height is the width left after 15dp on each side, times 0.504; for example
                // a 1080px screen at 3x density gives (1080 - 90) * 0.504 = 498.96, truncated to
                // 498px.
                coverParams.height = ((screenWidth-ViewUtils.dp2px(context,15F)*2) * 0.504).toInt()
                layoutImgCover.layoutParams = coverParams

                //立即参与
                tvJoin.text = if (bean?.join == 0) "已参与"
                else if (bean?.status == 1) "立即参与"
                else if (bean?.status == 0) "预热中" else "已结束"
                //结束的活动背景灰色
                tvJoin.setBackgroundResource(
                        if (bean?.status == 2) R.drawable.shape_corner12_solid_d6d6d6
                        else R.drawable.shape_gradient4_moments_activities_btn_join_now)

                GzImgLoader.instance().displayImgByCorner(context,bean?.coverPic,ivcover,8)
                tvName.text = bean?.name
                //活动状态，1进行中-active，2已结束-end
                tvState.isSelected = bean?.status == 1
                // Status 0 shows not-started, 1 shows ING, and any other value, including null,
                // shows END.
                tvState.text = when (bean?.status) {
                    0 -> "未开始"
                    1 -> "ING"
                    else -> "END"
                }
                // 报名人数
                if ((bean?.memberSignCount ?: 0) <= 0) {
                    // INVISIBLE rather than GONE keeps the row's layout space when the count is
                    // null or not positive.
                    tvJoinCount.visibility = View.INVISIBLE
                } else {
                    tvJoinCount.visibility = View.VISIBLE
                    tvJoinCount.text = "${bean?.memberSignCount}人报名"
                }

                tvDate.text = "时间: ${bean?.startDate} - ${bean?.endDate}"
            }

        }
    }

    override fun data() {
        if (!loadedFlag)
            // refresh drives the listener's onRefresh, so the first visible load asks for page 1;
            // once a load succeeds this does nothing until reload clears the flag.
            layout_fm_moment_activities_refresh.refresh()
    }

    override fun initView() {
        layout_fm_moment_activities_refresh.layoutManager = LinearLayoutManager(context)
        layout_fm_moment_activities_refresh.setHasFixedSize(true)
        layout_fm_moment_activities_refresh.setLoadingListener(this)
        layout_fm_moment_activities_refresh.adapter = createAdapter()
        // Attaching here routes the presenter's results back through onLoaded and onLoadFailed.
        presenter.attach(this)
        screenWidth = resources.displayMetrics.widthPixels
    }

    var page = 1
    val presenter = FmMomentsPresenter()

    override fun onLoadFailed() {
        GzToastTool.instance(context).show(R.string.loading_data_failed)
        actionRefreshCompleted(page,layout_fm_moment_activities_refresh)
        // Rolling page back lets the next load-more ask for the failed page again, e.g. page 3
        // fails, page becomes 2, and onLoadMore requests 3 once more.
        if (page > 1) page--
    }

    override fun onRefresh() {
        page = 1
        presenter.momentActivitiesList(1)
    }

    override fun onLoadMore() {
        // Pre-increment moves page forward before the request, so onLoaded and onLoadFailed see
        // the page that was asked for.
        presenter.momentActivitiesList(++page)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 320 returning result 321 reloads from page 1.
        if(requestCode==320 && resultCode==321)
            onRefresh()
    }

    override fun onLoaded(response: Response<String>?) {
        // Completion is signalled before parsing so the loading state ends even when the status
        // check below bails out.
        actionRefreshCompleted(page, layout_fm_moment_activities_refresh)
        val respose: BaseListRespose<MomentActivitiesListBean> = Gson().fromJson(response?.body(),
                object : TypeToken<BaseListRespose<MomentActivitiesListBean>>() {}.type)
        // A non-zero status only shows the server message; datas and loadedFlag stay as they were.
        if (respose.status != 0) {
            GzToastTool.instance(context).show(respose.msg)
            return
        }
        loadedFlag = true
        val rsDatas = respose.list
        // A null list leaves datas untouched, though loadedFlag is already set.
        rsDatas?.run {
            // Page 1 replaces the contents and later pages append; if the list is still empty
            // afterwards the placeholder row is added, otherwise setNoMore gets this page's size.
            if (page ==1 && datas.isNotEmpty())
                datas.clear()
            datas.addAll(this)
            if (datas.isEmpty())
                datas.add(MomentActivitiesListBean(flag_empty = -1))
            else layout_fm_moment_activities_refresh?.setNoMore(this.size)

            layout_fm_moment_activities_refresh?.adapter?.notifyDataSetChanged()
        }
    }

    // Clears loadedFlag; the scroll and fetch happen only while the fragment is prepared and
    // visible, otherwise the cleared flag lets the next data call refresh.
    fun reload(toTop : Boolean){
        loadedFlag = false
        if (isFmPreparedAndVisible()){
            if (toTop)
                layout_fm_moment_activities_refresh?.scrollToPosition(0)
            data()
        }
    }
}
