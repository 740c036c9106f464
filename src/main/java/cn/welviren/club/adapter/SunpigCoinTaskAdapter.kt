/*
 * Renders the coin task list through a shared empty-aware adapter base, supplying the empty view,
 * the per-item view type and the row binding. For each task it divides the amount and the upper
 * limit by the points per time, giving a count done and a maximum count. It then picks one of
 * three progress styles: finished, unlimited or in progress. Item clicks are accepted here but do
 * nothing.
 */
package cn.welviren.club.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import cn.welviren.club.R
import cn.welviren.club.bean.CoinTaskListBean
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzNorDialog

/*
    圈币任务列表
 */
class SunpigCoinTaskAdapter(
        val cont: Context,
        val datas: ArrayList<CoinTaskListBean>,
        val lineTopFlag: Boolean
)
    : UnicoRecyListEmptyAdapter<CoinTaskListBean>(cont, datas, R.layout.item_sunpig_coin_tasks_list_v2)
{

    val norDialog: GzNorDialog = GzNorDialog.attach(cont)

    override fun emptyView(context: Context?): FrameLayout = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无任务")

    override fun itemViewType(position: Int): Int = list[position].empty_flag

    @SuppressLint("SetTextI18n")
    override fun convert(holder: UnicoViewsHolder?, bean: CoinTaskListBean?, position: Int, dataList: MutableList<Any>?) {
        val taskProgress = holder?.getView(R.id.item_task_progress) as ProgressBar
        val taskProgressValue = holder.getView(R.id.item_task_progress_value) as TextView
        val taskMemo = holder.getView(R.id.item_sunpig_coin_tasks_tv_memo) as TextView
        val taskValue = holder.getView(R.id.item_sunpig_coin_tasks_tv_value) as TextView
        val taskLine = holder.getView(R.id.item_sunpig_coin_tasks_split_line) as View
        // Only the row at the last index of datas hides its separator.
        taskLine.visibility = if (position == datas.size - 1) View.GONE else View.VISIBLE

        holder.setTvTxt(R.id.item_sunpig_coin_tasks_tv_name, bean?.name)
        taskMemo.text = bean?.memo ?: ""

        // INVISIBLE rather than GONE, so a task with no upper limit still keeps the bar's space in
        // the layout.
        taskProgress.visibility = if (bean?.upperLimit == 0) View.INVISIBLE else View.VISIBLE
        // These are integer divisions. With upperLimit 50, amount 30 and scoreNum 10, max is "5"
        // and value is "3", shown as 3/5; an upperLimit of 25 would give 2. A scoreNum of 0 forces
        // both to "0".
        val max = if (bean?.scoreNum == 0) "0" else "${bean!!.upperLimit / bean.scoreNum}"
        val value = if (bean.scoreNum == 0) "0" else "${bean.amount / bean.scoreNum}"

        taskProgress.max = max.toInt()
        // Status 1 is checked before the no-limit case, so a finished task always shows a full bar
        // with its own drawable and text colour.
        if (bean.taskstatus == 1) {
            taskProgressValue.text = "$max/$max"
            taskProgress.progress = max.toInt()
            ViewUtils.setProgressDrawable(taskProgress, R.drawable.layer_list_process_task_item_u)
            taskProgressValue.setTextColor(Color.parseColor("#DFDFDF"))
        } else if (bean.upperLimit == 0) {
            taskProgress.progress = 0
            taskProgressValue.text = "无上限"
            ViewUtils.setProgressDrawable(taskProgress, R.drawable.layer_list_process_task_item)
            taskProgressValue.setTextColor(Color.parseColor("#DFAB56"))
        } else {
            taskProgressValue.text = "$value/${max}"
            taskProgress.progress = value.toInt()
            ViewUtils.setProgressDrawable(taskProgress, R.drawable.layer_list_process_task_item)
            taskProgressValue.setTextColor(Color.parseColor("#DFAB56"))
        }

        taskValue.text = "圈币+${bean.scoreNum}/次"
    }

    override fun itemClickObtain(convertView: View?, bean: CoinTaskListBean?, position: Int) {
    }

}
