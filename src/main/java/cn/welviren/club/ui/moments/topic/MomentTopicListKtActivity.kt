/*
 * Shows a paged, pull-to-refresh list of moment topics and opens a topic's detail screen on tap.
 * init sets up the title, attaches the presenter, installs an adapter over datas and calls
 * onRefresh, which resets page to 1 and requests it. onLoadMore advances page before its request.
 * onLoaded clears datas on page 1 and appends the parsed list. If datas is still empty, it adds
 * one bean with empty_flag -1, which itemViewType reports so the adapter can show its empty view.
 * A failed load or a nonzero status moves page back, so the next load-more asks for the same page
 * again.
 */
package cn.welviren.club.ui.moments.topic

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.moment.MomentTopicListBean
import cn.welviren.club.fragment.moments.main.IMomentsMainView
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_moment_topic_select.*
import java.util.Locale

/**
 * Description: 话题列表
 *
 */
class MomentTopicListKtActivity : BaseActivityKotWrapper(), IMomentsMainView, XRecyclerView.LoadingListener
{
    private val presenter = MomentTopicPresenter()
    // Shared with the adapter below. It may hold just the single placeholder bean whose empty_flag
    // is -1.
    private val datas = ArrayList<MomentTopicListBean>()
    // The page number starts at 1. It goes up before a load-more request and down again when that
    // request fails.
    private var page = 1

    override fun layoutResId(): Int
            = R.layout.activity_moment_topic_select

    override fun init()
    {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this);
        GzSlidr.init(this);
        ActsUtils.instance().attachAct2List(this);

        layout_title_btn_back.setOnClickListener { finish() }
        layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        layout_title_tv_title.text = "话题广场"

        presenter.attach(this);

        amts_refresh_layout.setLayoutManager(LinearLayoutManager(this))
        amts_refresh_layout.setHasFixedSize(true)
        amts_refresh_layout.setLoadingListener(this);
        amts_refresh_layout.adapter = object : UnicoRecyListEmptyAdapter<MomentTopicListBean>(this, datas, R.layout.item_moment_topic_list)
        {
            override fun emptyView(context: Context): FrameLayout
            {
                return ViewUtils.addListEmptyView(context,
                        R.mipmap.icon_place_holder_failed, "暂无话题")
            }

            // Row type is the bean's own empty_flag: -1 for the placeholder added in onLoaded,
            // otherwise whatever value the bean carries.
            override fun itemViewType(i: Int): Int
            {
                return datas[i].empty_flag
            }

            override fun convert(holder: UnicoViewsHolder?, bean: MomentTopicListBean?, position: Int, list: List<*>?)
            {
                val ivCover = holder?.getView(R.id.item_moment_topic_list_iv_cover) as ImageView?
                val tvTitle = holder?.getView(R.id.item_moment_topic_list_tv_title) as TextView?
                val tvSubtitle = holder?.getView(R.id.item_moment_topic_list_tv_subtitle) as TextView?
                val tvState = holder?.getView(R.id.item_moment_topic_list_tv_state) as TextView?
                GzImgLoader.instance().displayImgByCorner(bean?.getTopicImage(), ivCover, 8)
                // Wraps the name in hashes, so "travel" becomes "#travel#". A missing name becomes
                // "##".
                tvTitle?.text = String.format(Locale.getDefault(), "#%s#", bean?.getTopicName() ?: "")

                val label = bean?.getLabel() ?: 0
                // Missing fields are passed as label 0 and empty times. An empty result from the
                // presenter hides the subtitle row.
                val validDate = presenter.parseJoinTopicValidDate(label, bean?.getStartTime() ?: "", bean?.getEndTime() ?: "")
                if (TextUtils.isEmpty(validDate))
                {
                    tvSubtitle?.visibility = View.GONE
                }
                else
                {
                    tvSubtitle?.visibility = View.VISIBLE
                    tvSubtitle?.text = validDate
                }

                // The badge defaults to END. Labels 1 to 4 map to NEW, HOT, END and ING; a null or
                // any other label keeps END.
                var stateRes = R.drawable.shape_gradient4_moment_topiclist_state_end
                var stateText = "END"
                when (bean?.getLabel())
                {
                    1 ->
                    {
                        stateRes = R.drawable.shape_gradient4_moment_topiclist_state_new
                        stateText = "NEW"
                    }
                    2 ->
                    {
                        stateRes = R.drawable.shape_gradient4_moment_topiclist_state_hot
                        stateText = "HOT"
                    }
                    3 ->
                    {
                        stateRes = R.drawable.shape_gradient4_moment_topiclist_state_end
                        stateText = "END"
                    }
                    4 ->
                    {
                        stateRes = R.drawable.shape_gradient4_moment_topiclist_state_ing
                        stateText = "ING"
                    }
                }
                tvState?.text = stateText
                tvState?.setBackgroundResource(stateRes)
            }

            override fun itemClickObtain(view: View, item: MomentTopicListBean, position: Int)
            {
                val topicId = item.getTopicId()
                // Rows without a topic id do nothing when tapped.
                if (TextUtils.isEmpty(topicId)) return
                context.startActivity(Intent(context, MomentTopicDetailActivity::class.java)
                        .putExtra("moment_topic_detail_topicid", topicId))
            }
        }

        onRefresh()
    }

    override fun onLoadFailed()
    {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
        // Completion is reported with the page number of the failed request, before that number is
        // rolled back.
        actionRefreshCompleted(page, amts_refresh_layout)
        // For example, if loading page 3 fails, page returns to 2 and the next onLoadMore requests
        // 3 again. Page 1 is never lowered.
        if (page > 1) page--
    }

    override fun onLoadMore()
    {
        // Pre-increment, so from page 1 this requests page 2.
        presenter.topics(++page, "");
    }

    override fun onLoaded(res: Response<String>?)
    {
        actionRefreshCompleted(page, amts_refresh_layout)

        val typ = object : TypeToken<BaseListRespose<MomentTopicListBean>>() {}.type
        val entity: BaseListRespose<MomentTopicListBean> = Gson().fromJson(res?.body(), typ)
        if (entity.status != 0)
        {
            GzToastTool.instance(this).show(entity.msg)
            if (page > 1) page--
            return
        }

        // A page-1 response replaces the rows, including any earlier placeholder. Later pages
        // append.
        if (page == 1 && datas.isNotEmpty()) datas.clear()
        // A null list returns early, so the adapter is not notified.
        val list = entity.getList() ?: return
        datas.addAll(list)
        if (datas.isEmpty())
        {
            MomentTopicListBean().apply {
                empty_flag = -1
                datas.add(this)
            }
        }
        else
        {
            // Passes only this page's size, not the running total.
            amts_refresh_layout?.setNoMore(list.size)
        }
        amts_refresh_layout?.adapter?.notifyDataSetChanged()
    }

    override fun onRefresh()
    {
        page = 1
        // Also runs from init, so the first page is loaded as soon as the screen opens.
        presenter.topics(page, "")
    }
}
