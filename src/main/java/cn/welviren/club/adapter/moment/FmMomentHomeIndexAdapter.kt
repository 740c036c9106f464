/*
 * Drives a moments feed in which position 0 is always a hot-topics header and every later position
 * shows datas[position - 1]. The header holds a horizontal list backed by dataTopics. Each feed
 * row's view type comes from its bean's empty_flag, which picks a post card, a login prompt or an
 * empty placeholder. The host should call attachPresenter and attachFragmentManager before post
 * cards bind, because those cards pass both on. Both onBindViewHolder overloads end in the payload
 * version, and post cards skip their heavy setup when payloads are present.
 */
package cn.welviren.club.adapter.moment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.moment.MomentTopicListBean
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.fragment.BaseMomentsPresenter
import cn.welviren.club.ui.moments.detail.MomentDetailKtActivity
import cn.welviren.club.ui.moments.topic.MomentTopicDetailActivity
import cn.welviren.club.ui.moments.topic.MomentTopicListKtActivity
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.OneKeyOxSdkAdapter
import cn.welviren.club.utils.VhMomentUsualItem
import cn.welviren.club.utils.ViewUtils
import java.util.Locale

/**
 * Describe: 首页 adapter
 *  - 话题 item
 */
class FmMomentHomeIndexAdapter(
    val context: Context,
    val datas: ArrayList<MomentsMainListBean>,
    var mode: Int
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to each post card's click setup and stays null until attachFragmentManager is called,
     * so earlier binds receive null.
     */
    var fmManager: FragmentManager?= null
    var presenter: BaseMomentsPresenter<*>? = null

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * The nested topic adapter is built over this same list instance, so attachTopics and
     * clearTopics change its contents in place rather than replacing it.
     */
    val dataTopics = ArrayList<MomentTopicListBean>()

    companion object {
        private const val TYPE_TOPIC = 1
        private const val TYPE_CONT = 0
        private const val TYPE_EMPTY = -3
    }

    fun attachFragmentManager(fmManager: FragmentManager) {
        this.fmManager = fmManager
    }

    fun attachPresenter(presenter: BaseMomentsPresenter<*>) {
        this.presenter = presenter
    }

    /**
     * An empty input is ignored and keeps the previous topics, so clearing has to go through
     * clearTopics. Nothing is notified here, so the header only changes on its next bind.
     */
    fun attachTopics(topics: List<MomentTopicListBean>) {
        if (topics.isNotEmpty()) {
            if (dataTopics.isNotEmpty()) {
                dataTopics.clear()
            }
            dataTopics.addAll(topics)
        }
    }

    fun clearTopics() {
        if (dataTopics.isNotEmpty()) {
            dataTopics.clear()
        }
    }

    /**
     * For example, 3 posts give a count of 4: the header at 0 and the posts at 1 to 3.
     */
    override fun getItemCount(): Int {
        //one extra item for the topics header
        return datas.size + 1
    }

    /**
     * Rows are offset by one for the header, so position 2 reads datas[1]. An empty_flag of 0
     * gives a post card and -3 a login prompt, and any other value falls to the generic empty
     * view.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_TOPIC
        val type = datas[position - 1].empty_flag
        return type
    }

    /**
     * Binding with an empty payload list sends post cards through the full bind path.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, arrayListOf())
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            TYPE_EMPTY -> {
                val view = layoutInflater.inflate(R.layout.layout_need_login_frame, parent, false)
                VhNeedLogin(view)
            }
            TYPE_CONT -> {
                val v = layoutInflater.inflate(R.layout.item_moments_item_usual_layout, parent, false)
                VhMomentUsualItem(v)
            }
            TYPE_TOPIC -> {
                val v = layoutInflater.inflate(R.layout.header_moment_home_hot_topics, parent, false)
                VhTopic(v)
            }
            else -> {
                val empty = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据")
                VhEmpty(empty)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is VhTopic -> {
                // With no topics the header is given a 1px height and set to GONE, so it still
                // fills position 0 but takes almost no space.
                val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = ViewUtils.dp2px(context, 5F)
                params.height = if (dataTopics.isEmpty()) 1 else ViewUtils.dp2px(context, 140F)
                holder.itemView.layoutParams = params
                if (dataTopics.isNotEmpty()) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.btnMore.setOnClickListener {
                        context.startActivity(Intent(context, MomentTopicListKtActivity::class.java))
                    }
                    // A new nested adapter is created on every header bind, so it reads the
                    // current dataTopics each time the header is rebound.
                    holder.rv.adapter = createTopicAdapter()
                } else {
                    holder.itemView.visibility = View.GONE
                }
            }
            is VhMomentUsualItem -> {
                parseDataToCont(holder, position, payloads)
            }
            is VhEmpty -> {
                GzSpUtil.instance().userState()
                holder.tvNone.text = "暂无动态"
            }
            is VhNeedLogin -> {
                holder.btnLogin.setOnClickListener {
                    OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context)
                }
            }
        }

    }

    inner class VhEmpty(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The text view is found by tag rather than by id, because this holder wraps the view
         * built by ViewUtils.addListEmptyView.
         */
        val tvNone = v.findViewWithTag<TextView>("sunpig_list_empty_textview")
    }

    inner class VhNeedLogin(v: View): RecyclerView.ViewHolder(v) {
        val tvTip = v.findViewById<TextView>(R.id.layout_need_login_tv_tip)
        val btnLogin = v.findViewById<TextView>(R.id.layout_need_login_btn_login)
    }

    /**
     * Builds the adapter for the horizontal topic cards; convert lays out and fills each card.
     */
    private fun createTopicAdapter(): UnicoRecyAdapter<*> =
        object : UnicoRecyAdapter<MomentTopicListBean>(
            context, dataTopics, R.layout.item_moment_home_title_hot_topic_list
        ) {
            override fun convert(holder: UnicoViewsHolder?, bean: MomentTopicListBean?, position: Int) {
                val params = holder?.itemView?.layoutParams as? ViewGroup.MarginLayoutParams
                // Only the outer edges get 15dp. With 3 topics: card 0 has left 15 and right 10,
                // card 1 has left 0 and right 10, card 2 has left 0 and right 15. A single topic
                // gets 15 on both sides.
                params?.rightMargin = ViewUtils.dp2px(context, if (position == list.size - 1) 15F else 10F)
                params?.leftMargin = if (position == 0) ViewUtils.dp2px(context, 15F) else 0
                holder?.itemView?.layoutParams = params
                val state = holder?.getView<TextView>(R.id.item_moment_home_title_topic_state)
                val cover = holder?.getView<ImageView>(R.id.item_moment_home_title_topic_cover)
                val name = holder?.getView<TextView>(R.id.item_moment_home_title_topic_name)
                val hotVal = holder?.getView<TextView>(R.id.item_moment_home_title_topic_hot)
                //display
                GzImgLoader.instance().displayImgByCorner(bean?.topicImage, cover, 6)
                name?.text = String.format(Locale.getDefault(), "#%s#", bean?.topicName ?: "")
                // A null bean does not equal 0, so it takes the else branch and shows a heat of 0.
                if (bean?.msgCount == 0) {
                    hotVal?.text = "暂无讨论"
                } else {
                    hotVal?.text = String.format(Locale.getDefault(), "话题热度%d", bean?.msgCount ?: 0)
                }
                //话题状态标签: 1NEW, 2HOT, 4ING, 其余END
                val bgId: Int
                val text: String
                when (bean?.label) {
                    1 -> {
                        text = "NEW"
                        bgId = R.drawable.shape_gradient4_moment_topiclist_state_new
                    }
                    2 -> {
                        text = "HOT"
                        bgId = R.drawable.shape_gradient4_moment_topiclist_state_hot
                    }
                    4 -> {
                        text = "ING"
                        bgId = R.drawable.shape_gradient4_moment_topiclist_state_ing
                    }
                    else -> {
                        text = "END"
                        bgId = R.drawable.shape_gradient4_moment_topiclist_state_end
                    }
                }
                state?.text = text
                state?.setBackgroundResource(bgId)
            }

            override fun itemClickObtain(view: View?, bean: MomentTopicListBean?, position: Int) {
                // A null bean sends an empty topic id.
                context.startActivity(Intent(context, MomentTopicDetailActivity::class.java)
                    .putExtra("moment_topic_detail_topicid", bean?.topicId ?: ""))
            }
        }

    //动态 item 解析
    private fun parseDataToCont(item: VhMomentUsualItem, position: Int, parts: MutableList<Any>?) {
        // Subtracts one to skip the header row.
        val data = datas[position - 1]

        //full bind only when there are no payloads
        if (parts.isNullOrEmpty()) {
            // These four calls run only on a full bind. The user info, function list and row click
            // below run on every bind, including payload-only updates.
            item.content(data, presenter)
            item.medias(data.pic)
            item.click(data, presenter, fmManager)
            item.hotComment(data)
        }

        //set user info
        item.userInfo(data)
        //attach function list
        item.functionData(data)
        //item click
        item.itemView.setOnClickListener {
            // The click captures the bean from this bind, so a recycled holder opens whichever
            // post it was last bound to.
            context.startActivity(MomentDetailKtActivity.obtain(context, data))
        }

    }


    /****
     * header vh
     */
    inner class VhTopic(v: View) : RecyclerView.ViewHolder(v) {

        val btnMore = v.findViewById<View>(R.id.header_moment_home_hot_topic_btn_more)

        val rv = v.findViewById<RecyclerView>(R.id.header_moment_home_hot_topic_rv)

        /**
         * The layout manager is set once per holder, so rebinding only swaps the adapter.
         */
        init {
            val m = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            rv.layoutManager = m
            rv.setHasFixedSize(true)
            rv.isFocusable = false
        }

    }

}
