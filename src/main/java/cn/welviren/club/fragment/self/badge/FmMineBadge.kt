/*
 * Shows one tab of badges as a vertical list of badge categories, each holding a three-column grid
 * of badge tiles with image, name, progress and status line. The factory stores the tab mode in
 * the arguments; initView reads it, attaches itself to the presenter and builds the outer adapter
 * over the shared datas list. data() asks the presenter for that tab's badges only on its first
 * call. The presenter answers through onLoaded or onFailed, and onLoaded refills datas in place
 * and refreshes the list. Tapping a badge opens a detail dialog chosen by the category id.
 */
package cn.welviren.club.fragment.self.badge

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListWithDataResponse
import cn.welviren.club.bean.badge.FmMineBadgeListBean
import cn.welviren.club.bean.badge.MyBadgeListBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.my.badge.IMineBadgeView
import cn.welviren.club.ui.my.badge.MineBadgePresenter
import cn.welviren.club.utils.GzBadgeNormalDialog
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzMarathonDialog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.ViewUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

import java.util.ArrayList
import java.util.HashMap

class FmMineBadge : BaseKtLazyFragment(), IMineBadgeView {

    /**
     * Guards data() so that showing the fragment again does not send a second request.
     */
    private var loadedFlag = false
    private var tabMode = ""

    /**
     * Owned by this fragment and handed by reference to the outer adapter, so onLoaded must mutate
     * it in place instead of replacing it.
     */
    private val datas = ArrayList<FmMineBadgeListBean>()
    private val collapseMap = HashMap<Int, Boolean>()
    private val presenter = MineBadgePresenter()

    companion object {
        // The mode is stored under the same key that initView reads. A fragment built without this
        // factory gets an empty tabMode.
        fun instance(mode: String): FmMineBadge {
            val fm = FmMineBadge()
            val bdl = Bundle()
            bdl.putString("badge_tab_mode", mode)
            fm.arguments = bdl
            return fm
        }
    }

    override fun data() {
        if (!loadedFlag) {
            presenter.mineBadges(tabMode)
            loadedFlag = true
        }
    }

    /**
     * Calls requireView, which throws if the view from onCreateView does not exist yet, so this
     * must run after view creation.
     */
    override fun initView() {
        tabMode = arguments?.getString("badge_tab_mode") ?: ""
        presenter.attach(this)

        requireView().findViewById<RecyclerView>(R.id.layout_fm_mine_badge_list)
            .run {
                layoutManager = LinearLayoutManager(this@FmMineBadge.context)
                isFocusable = false
            }
        requireView().findViewById<RecyclerView>(R.id.layout_fm_mine_badge_list).adapter =
                object : UnicoRecyListEmptyAdapter<FmMineBadgeListBean>(
                        context,
                        datas,
                        R.layout.item_fm_mine_badge_list_major_layout
                ) {
                    override fun emptyView(context: Context): FrameLayout {
                        return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "本条目下暂无勋章")
                    }

                    // The view type is the bean's emptyFlag, so the placeholder row added in
                    // onLoaded gets type -1, unlike normal rows.
                    override fun itemViewType(position: Int): Int {
                        return this.list[position].emptyFlag
                    }

                    override fun convert(holder: UnicoViewsHolder?, bean: FmMineBadgeListBean?, position: Int, payloads: List<Any>?) {
                        holder?.itemView?.layoutParams = (holder?.itemView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            // Only the last category gets a 30dp bottom margin. Other rows are
                            // reset to 0 because recycled views keep their old params.
                            bottomMargin = if (position == list.size - 1) ViewUtils.dp2px(resources, 30f) else 0
                        }

                        val textView = holder?.getView<TextView>(R.id.item_fm_mine_badge_major_tv_title)
                        val recyMinor = holder?.getView<RecyclerView>(R.id.item_fm_mine_badge_major_rv_minor)

                        val minors: List<MyBadgeListBean> = bean?.list ?: arrayListOf()
                        // The grid layout manager and the title are set only on a full bind. A
                        // payload bind keeps them and only rebuilds the inner adapter below.
                        if (payloads.isNullOrEmpty()) {
                            recyMinor?.layoutManager = GridLayoutManager(context, 3)
                            recyMinor?.isFocusable = false
                            recyMinor?.isNestedScrollingEnabled = false

                            //领取数 / 总数
                            textView?.text = "${bean?.typeName ?: ""} ${bean?.obtainCount}/${minors.size}"
                        }

                        // The inner adapter is recreated on every bind, payload binds included,
                        // over the category's badge list or an empty list.
                        recyMinor?.adapter = object : UnicoRecyAdapter<MyBadgeListBean>(context, minors, R.layout.item_marathon_badge_wall) {
                            override fun convert(h: UnicoViewsHolder?, item: MyBadgeListBean?, position: Int) {
                                h?.itemView?.layoutParams = (h?.itemView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                                    bottomMargin = ViewUtils.dp2px(resources, 40f)
                                }

                                val ivWall = h?.getView<ImageView>(R.id.item_marathon_badge_wall_iv)
                                val tvTitle = h?.getView<TextView>(R.id.item_marathon_badge_wall_tv_title)
                                val tvProgress = h?.getView<TextView>(R.id.item_marathon_badge_wall_tv_process)

                                GzImgLoader.instance().displayImg(context, item?.medalpic, ivWall, R.drawable.icon_badge_place_holder)
                                ivWall?.let {
                                    // A null picture URL becomes an empty string, so the error
                                    // placeholder drawable is shown. The image is fitted to the
                                    // center.
                                    Glide.with(context)
                                        .load(item?.medalpic ?: "")
                                        .apply(
                                            RequestOptions()
                                                .error(R.drawable.icon_badge_place_holder)
                                                .fitCenter()
                                        )
                                        .into(it)
                                }

                                (item?.scale ?: 0.0).run {
                                    // Progress is shown only for badges whose status is not "1"
                                    // and whose scale is above 0. A null scale counts as 0.0 and
                                    // hides the view.
                                    if (item?.status != "1" && this!! > 0) {
                                        tvProgress?.visibility = View.VISIBLE
                                        // The scale is floored before formatting, so 45.7 is
                                        // treated as 45.0. Only the number gets the 12sp size
                                        // span, and the appended "%" keeps the view's default
                                        // size.
                                        val progtsStr = GzCharTool.formatNum4SportRecord(Math.floor(this), 0)
                                        tvProgress?.text = SpannableString("$progtsStr%").apply {
                                            setSpan(
                                                AbsoluteSizeSpan(ViewUtils.sp2px(resources, 12f)),
                                                0,
                                                progtsStr.length,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    } else {
                                        tvProgress?.visibility = View.GONE
                                    }
                                }

                                // An obtained badge (status "1") shows its datetime with every "-"
                                // turned into "/", followed by "获得". For example, "a-b-c" becomes
                                // "a/b/c获得". Any other status shows medaltitle.
                                val titleFull = if (item?.status != "1") item?.medaltitle ?: ""
                                else ((item?.datetime ?: "").run { if (contains("-")) replace("-", "/") else this } + "获得")
                                val title = "${item?.medalname ?: ""}\n$titleFull"
                                // The title always contains "\n", so indexOf never returns -1.
                                // Both spans cover the second line only, from the newline to the
                                // end.
                                tvTitle?.text = SpannableString(title).apply {
                                    setSpan(
                                        AbsoluteSizeSpan(ViewUtils.sp2px(resources, 10f)),
                                        indexOf("\n"),
                                        length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // The second line is grey for badges not yet obtained and uses
                                    // the theme color for obtained ones.
                                    setSpan(
                                        ForegroundColorSpan(if (item?.status != "1") Color.parseColor("#87899B") else resColor(R.color.color_moment_user_index_theme)),
                                        indexOf("\n"),
                                        length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }

                            override fun itemClickObtain(v: View?, item: MyBadgeListBean?, position: Int) {
                                // Only the category with this exact typeId opens the marathon
                                // dialog. Every other category opens the normal badge dialog. Both
                                // dialogs get the stored user id, the medal id (empty if null) and
                                // the badge, and are shown on the child fragment manager.
                                if (bean?.typeId == "F857B161971611E99FE4000C29E31D626054") {
                                    GzMarathonDialog
                                            .with(0)
                                            .detail(GzSpUtil.instance().userId(), item?.medalId ?: "", item)
                                            .show(childFragmentManager)

                                } else {
                                    GzBadgeNormalDialog
                                            .with(GzSpUtil.instance().userId(), item?.medalId ?: "", item)
                                            .show(childFragmentManager)
                                }
                            }
                        }

                        //标题点击不做处理
                        textView?.setOnClickListener { }

                    }

                }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_mine_badge, container, false)
    }

    override fun onFailed() {
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }

    /**
     * The TypeToken keeps the generic element type, so Gson builds FmMineBadgeListBean objects for
     * the list.
     */
    override fun onLoaded(response: Response<String>?) {
        Gson().fromJson<BaseListWithDataResponse<FmMineBadgeListBean>>(
                response?.body(),
                object : TypeToken<BaseListWithDataResponse<FmMineBadgeListBean>>() {}.type
        ).run {
            // A non-zero status only shows the server message and leaves the current list
            // untouched.
            if (status != 0) {
                GzToastTool.instance(context).show(msg)
            } else {
                // A null list skips the whole refresh, so the previous data stays on screen.
                list?.run {
                    if (collapseMap.isNotEmpty()) collapseMap.clear()
                    for (i in 0 until size) collapseMap[i] = false

                    if (datas.isNotEmpty()) datas.clear()
                    datas.addAll(this)

                    for (b: FmMineBadgeListBean in datas) {
                        // Counts the badges with status "1". For example, statuses "1", "0", "1"
                        // give 2. A category with no badge list gets 0.
                        b.obtainCount = b.list?.count { it.status == "1" } ?: 0
                    }

                    // An empty result becomes a single row with emptyFlag -1, so the outer adapter
                    // shows its empty view instead of nothing.
                    if (datas.isEmpty()) datas.add(FmMineBadgeListBean(emptyFlag = -1))
                    requireView().findViewById<RecyclerView>(R.id.layout_fm_mine_badge_list)?.run {
                        // A full refresh binds every row with no payloads, so titles and grids are
                        // rebuilt from the new counts.
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onInvisible() {
    }

}
