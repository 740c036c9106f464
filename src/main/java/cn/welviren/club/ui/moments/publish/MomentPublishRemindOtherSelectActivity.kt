/*
 * Lets the user pick up to 10 followed members to remind about a moment, and returns the picks to
 * the caller. init styles the title bar, attaches the presenter, binds the indexable list to
 * searchResultList and then calls presenter.follows(), whose response arrives in onLoaded or
 * onFailed. onLoaded refills searchResultList, gives each item an index key and re-checks members
 * already listed in the incoming "selected_remind_other" extra. Tapping a row toggles isChecked.
 * The right title button sends every checked item back with result code 105 under that same extra
 * key.
 */
package cn.welviren.club.ui.moments.publish

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.welviren.club.R
import cn.welviren.club.adapter.moment.MomentPublishRemindOtherAdpater
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.moment.MomentPublishSelectedContractBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.select_city.IndexableAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_moment_publish_remainder_other_select.*

/**
 * Description: 动态发布-@ 谁看列表
 *
 */
class MomentPublishRemindOtherSelectActivity : BaseActivityKotWrapper(), IMomentPublishView
{
    private val TAG = javaClass.simpleName

    // Created with the activity but only attached in init, before follows() is called, so the view
    // is set when results come back.
    private val presenter = MomentPublishPresenter()

    //adapter
    private var adapterCont: MomentPublishRemindOtherAdpater? = null

    //查询结果集
    private val searchResultList = ArrayList<MomentPublishSelectedContractBean>()

    override fun layoutResId(): Int
        = R.layout.activity_moment_publish_remainder_other_select

    override fun init()
    {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)

        layout_title_btn_back.setOnClickListener { finish() }
        layout_title_tv_title.text = "提醒谁看"
        layout_title_btn_right.apply {
            text = "完成"
            textSize = 13f
            setTextColor(resColor(R.color.color_white))
            val fl = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ViewUtils.dp2px(this@MomentPublishRemindOtherSelectActivity, 22f), Gravity.END or Gravity.CENTER_VERTICAL)
            fl.rightMargin = ViewUtils.dp2px(this@MomentPublishRemindOtherSelectActivity, 16f)
            layoutParams = fl
            setPadding(ViewUtils.dp2px(this@MomentPublishRemindOtherSelectActivity, 10f), 0, ViewUtils.dp2px(this@MomentPublishRemindOtherSelectActivity, 10f), 0)
            setBackgroundResource(R.drawable.shape_corner12_solid_84c12d)
        }

        presenter.attach(this)

        // Gathers checked items in list order. The key matches the extra read in onLoaded, so the
        // caller can pass this result back in to preselect the same members next time.
        layout_title_btn_right.setOnClickListener {
            val selected = ArrayList<MomentPublishSelectedContractBean>()
            searchResultList.forEach { if (it.isChecked) selected.add(it) }
            setResult(105, Intent().apply { putExtra("selected_remind_other", selected) })
            finish()
        }

        initIndexableLayout()
        searchResultList.forEach { it.setFieldIndexBy(it.memberNickName) }

        presenter.follows()
    }

    override fun onProcess(progress: Progress?)
    {
    }

    override fun onFailed()
    {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoaded(res: Response<String>?)
    {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MomentPublishSelectedContractBean items and not plain maps.
        val type = object : TypeToken<BaseListRespose<MomentPublishSelectedContractBean>>() {}.type
        val entity: BaseListRespose<MomentPublishSelectedContractBean> = Gson().fromJson(res?.body(), type)
        // On a nonzero status the server message is shown and the current list, checks and
        // placeholder stay as they were.
        if (entity.status != 0)
        {
            GzToastTool.instance(this).show(entity.msg)
            return
        }

        // Each successful load replaces the previous contents, which drops any checks made before
        // the reload.
        if (searchResultList.isNotEmpty()) searchResultList.clear()
        searchResultList.addAll(entity.getList())
        if (searchResultList.isNotEmpty())
        {
            noMoreData(false)

            searchResultList.forEach {
                // The index-bar key comes from GzCharTool.parseRemarkOrNickname, given both the
                // nickname and the remark name.
                val fieldIndexBy = GzCharTool.parseRemarkOrNickname(it.memberNickName, it.remarkName)
                it.setFieldIndexBy(fieldIndexBy)
            }

            //判断已选择对象集合, 设置checked 标志
            val selected: ArrayList<MomentPublishSelectedContractBean>? = intent.getParcelableArrayListExtra("selected_remind_other")
            selected?.forEach { selected ->
                searchResultList.forEach { search ->
                    if (selected.memberId == search.memberId) search.isChecked = true
                }
            }
        }
        else
        {
            // An empty follow list shows the placeholder in place of rows.
            noMoreData(true)
        }
        adapterCont?.notifyDataSetChanged()
    }

    private fun initIndexableLayout()
    {
        ampmos_indexable_layout.setLayoutManager(LinearLayoutManager(this))
        ampmos_indexable_layout.setIndexBarVisibility(true)
        ampmos_indexable_layout.setCompareMode(0)
        ampmos_indexable_layout.showAllLetter(false)
        adapterCont = MomentPublishRemindOtherAdpater(this)

        ampmos_indexable_layout.setAdapter(adapterCont)
        adapterCont?.setDatas(searchResultList)
        adapterCont?.setOnItemContentClickListener(object : IndexableAdapter.OnItemContentClickListener<MomentPublishSelectedContractBean>
        {
            override fun onItemClick(v: View?, originalPosition: Int, currentPosition: Int, entity: MomentPublishSelectedContractBean)
            {
                //判定数量, 不能超过10个
                if (!entity.isChecked)
                {
                    var count = 0
                    searchResultList.forEach { if (it.isChecked) count += 1 }
                    if (count >= 10)
                    {
                        GzToastTool.instance(this@MomentPublishRemindOtherSelectActivity).show("最多可选10位关注人喵~")
                        return
                    }
                }
                entity.isChecked = !entity.isChecked
                adapterCont?.notifyDataSetChanged()
            }
        })
        ampmos_indexable_layout.setOverlayStyle_Center()
    }

    //没有更多数据的显示控制
    private fun noMoreData(visibility: Boolean)
    {
        // The placeholder is found by its tag and created on the first call only. Later calls just
        // toggle its visibility, which relies on the view returned by addListEmptyView carrying
        // that tag.
        val placeholder = ampmos_cont_root.findViewWithTag<View>("sunpig_list_empty_root")
        if (null != placeholder)
        {
            placeholder.visibility = if (visibility) View.VISIBLE else View.GONE
        }
        else
        {
            val ph = ViewUtils.addListEmptyView(this,
                    R.mipmap.icon_place_holder_failed, "您当前还没有关注任何会员, 关注会员后再来吧!")
            ampmos_cont_root.addView(ph)
            val placeholder = ampmos_cont_root.findViewWithTag<View>("sunpig_list_empty_root")
            placeholder.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }
}
