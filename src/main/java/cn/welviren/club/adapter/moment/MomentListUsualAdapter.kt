/*
 * Feeds a RecyclerView with moment rows and picks each row's layout from the bean's empty_flag. A
 * flag of 0 inflates the usual moment item, and any other value gets a generated placeholder view.
 * Both bind entry points run through the payload-aware overload. A full bind fills content, media,
 * click actions and hot comments. Every bind refreshes user info and function data and resets the
 * row click that opens the detail screen. The fragment manager and presenter are attached after
 * construction and handed to the item's handlers, so they stay null until their attach methods are
 * called.
 */
package cn.welviren.club.adapter.moment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.fragment.BaseMomentsPresenter
import cn.welviren.club.ui.moments.detail.MomentDetailKtActivity
import cn.welviren.club.utils.VhMomentUsualItem
import cn.welviren.club.utils.ViewUtils

/**
 * des:动态列表
 * filename: MomentListUsualAdapter
 */
class MomentListUsualAdapter constructor(
    val context: Context,
    val datas: List<MomentsMainListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for every inflate in onCreateViewHolder.
     */
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Null until attachFragmentManager runs; it is passed as is to the item's click handler.
     */
    var fmManager: FragmentManager? = null
    var presenter: BaseMomentsPresenter<*>? = null

    fun attachFragmentManager(fmManager: FragmentManager) {
        this.fmManager = fmManager
    }

    fun attachPresenter(presenter: BaseMomentsPresenter<*>) {
        this.presenter = presenter
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * The bean's empty_flag is used directly as the view type, so a placeholder row is any bean
     * whose flag is non-zero; onCreateViewHolder only tests for 0.
     */
    override fun getItemViewType(position: Int): Int {
        return datas[position].empty_flag
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty payload list makes this a full bind through the payload overload below.
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rc: RecyclerView.ViewHolder
        if (viewType == 0) {
            val item = layoutInflater.inflate(R.layout.item_moments_item_usual_layout, parent, false)
            rc = VhMomentUsualItem(item)
        } else {
            // Any non-zero view type gets a placeholder built in code, with the failure icon and a
            // "no data" text, instead of an inflated layout.
            val frameLayout = ViewUtils.addListEmptyView(
                context,
                R.mipmap.icon_place_holder_failed,
                "暂无数据"
            )
            rc = VhEmpty(frameLayout)
        }
        return rc
    }

    /**
     * Holders other than VhMomentUsualItem, such as VhEmpty, are left exactly as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is VhMomentUsualItem) {
            parseDataToCont(holder, position, payloads)
        }
    }

    private fun parseDataToCont(item: VhMomentUsualItem, position: Int, list: List<Any>?) {
        val bean = datas[position]

        // Null or empty payloads mean a full bind; a partial refresh with payloads skips these
        // sections and only updates user info, function data and the row click below.
        if (list == null || list.isEmpty()) {
            //1分享内容
            item.content(bean, presenter)

            //2动态
            val imgs = bean.pic
            item.medias(imgs);

            //3点击操作
            item.click(bean, presenter, fmManager)

            //4热门点赞评论
            item.hotComment(bean)
        }

        //5用户信息
        item.userInfo(bean)

        //6动态数据
        item.functionData(bean)

        //7item点击
        item.itemView.setOnClickListener { v: View? ->
            context.startActivity(
                MomentDetailKtActivity.obtain(
                    context,
                    bean
                )
            )
        }
    }

    /**
     * Holder for the placeholder row; it has no child views to bind.
     */
    inner class VhEmpty(v: View) : RecyclerView.ViewHolder(v)
}
