/*
 * Builds a fixed list of zero-valued placeholder labels for one exercise category, configures the
 * column count of the RecyclerView it is given, and draws the cells with 1dp gaps between them.
 * Types 1 and 2 give one cell in one column, type 4 gives two cells in two columns, and type 3
 * gives four cells in two columns. Any other type leaves the list empty and the RecyclerView
 * without a layout manager.
 */
package cn.welviren.club.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import cn.welviren.club.R;
import cn.welviren.club.ui.data.expend.ExpendDataDetailActivity;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class ExpendDataDescAdapter extends UnicoRecyAdapter<String> {

    public ExpendDataDescAdapter(ExpendDataDetailActivity activity, int type, RecyclerView rv) {
        super(activity, null, R.layout.item_expend_data_detail_item_insider);
        // The superclass received null, so the inherited list is created here before anything is
        // added.
        dataList = new ArrayList<>();
        if (type == 1) {//团课 课程训练
            dataList.add(String.format(Locale.getDefault(), "上课时长\n%s分钟", "0"));
            rv.setLayoutManager(new GridLayoutManager(activity, 1));
        } else if (type == 2) {//私教 课程训练
            dataList.add(String.format(Locale.getDefault(), "上课时长\n%s分钟", "0"));
            rv.setLayoutManager(new GridLayoutManager(activity, 1));
        } else if (type == 4) {//有氧运动
            dataList.add(String.format(Locale.getDefault(), "总消耗\n%s千卡", "0"));
            dataList.add(String.format(Locale.getDefault(), "运动时长\n%s", "0分钟"));
            rv.setLayoutManager(new GridLayoutManager(activity, 2));
        } else if (type == 3) {//力量运动
            dataList.add(String.format(Locale.getDefault(), "最大重量: %s千克\n最小重量: %s千克", "0", "0"));
            dataList.add(String.format(Locale.getDefault(), "运动时长\n%s", "0分钟"));
            dataList.add(String.format(Locale.getDefault(), "运动次数\n%s次", "0"));
            dataList.add(String.format(Locale.getDefault(), "累计消耗\n%s千卡", "0"));
            rv.setLayoutManager(new GridLayoutManager(activity, 2));
        }
    }

    /**
     * Returns the adapter's own list, so a caller that edits it changes what the adapter shows.
     */
    public List<String> getData() {
        return dataList;
    }

    @Override
    public void bindView(UnicoViewsHolder holder, String s, int position) {
        // Only multi-cell layouts get gaps. In two columns, cell 0 has top 0 and right 1dp, cell 1
        // has both 0, cell 2 has top 1dp and right 1dp, and cell 3 has top 1dp and right 0, which
        // draws thin separator lines.
        if (dataList.size() > 1) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            mp.topMargin = position > 1 ? ViewUtils.dp2px(context, 1.0F) : 0;
            mp.rightMargin = position % 2 == 0 ? ViewUtils.dp2px(context, 1.0F) : 0;
            holder.itemView.setLayoutParams(mp);
        }
        holder.setTvTxt(R.id.item_edd_item_insider_tv_title, s);
    }
}
