/*
 * Shows the history rows for one exercise category. setData replaces the rows and refreshes the
 * list. bindView picks the row's name, value and arrow icon according to the type code. A tap on a
 * strength or cardio row opens ExpendHistoryDetailListActivity with the row's title, the matching
 * exercise id and the type.
 */
package cn.welviren.club.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.ExpendDataDetailBean;
import cn.welviren.club.ui.data.expend.ExpendDataDetailActivity;
import cn.welviren.club.ui.data.expend.ExpendHistoryDetailListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class ExpendDataDescListAdapter extends UnicoRecyAdapter<ExpendDataDetailBean.ResultListBean> {

    /**
     * Category code fixed for the adapter's lifetime, using the same 1–4 codes noted in the
     * branches below; it decides the name, value, icon and click behaviour of every row.
     */
    private int type;
    private ExpendDataDetailActivity activity;

    public ExpendDataDescListAdapter(ExpendDataDetailActivity activity, int type) {
        super(activity, null, R.layout.item_expend_data_detail_history_list);
        this.activity = activity;
        this.type = type;
    }

    /**
     * Expects a non-null list. The adapter keeps its own list and copies the items into it, so
     * later changes to the argument do not show until setData is called again.
     */
    public void setData(List<ExpendDataDetailBean.ResultListBean> data) {
        if (dataList == null) dataList = new ArrayList<>();
        if (!dataList.isEmpty()) dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void bindView(UnicoViewsHolder holder, ExpendDataDetailBean.ResultListBean item, int position) {

        // Hides the divider under the last row only.
        holder.getView(R.id.item_edd_history_line).setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        // 2: 私教, 1: 团课
        String name = type == 2 ? item.getCoachName() :
                (type == 1 ? item.getCurriCulumName() : item.getName());
        // Types other than 1 and 2, including 3 and 4, use the row's own name.
        holder.setTvTxt(R.id.item_edd_history_tv_name, name);

        // Strength rows show total weight in kilograms; every other type shows calories.
        if (type == 3) {//力量运动
            holder.setTvTxt(R.id.item_edd_history_tv_value, String.format("%s千克", item.getTotalWeight()));
        } else {
            holder.setTvTxt(R.id.item_edd_history_tv_value, String.format("%s千卡", item.getCalorie()));
        }

        {
            TextView time = (TextView) holder.getView(R.id.item_edd_history_tv_time);
            Drawable dr;
            // Only types 3 and 4 get the arrow icon, matching the only types that react to a tap.
            // Bounds are set because setCompoundDrawables draws the drawable with the bounds it
            // already has.
            if (type == 3) {
                dr = activity.getResources().getDrawable(R.mipmap.icon_more);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                time.setCompoundDrawables(null, null, dr, null);
            } else if (type == 4) {
                dr = activity.getResources().getDrawable(R.mipmap.icon_more);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                time.setCompoundDrawables(null, null, dr, null);
            }
            time.setText(item.getTime());
        }
    }

    @Override
    protected void onItemClick(View view, ExpendDataDetailBean.ResultListBean item, int position) {
        // The base click handling runs first; navigation is added on top of it.
        super.onItemClick(view, item, position);
        // 3: 力量运动, 4: 有氧运动
        if (type == 3 ||
                type == 4) {
            // Strength rows pass their strength id and cardio rows pass their cardio id, so the
            // detail screen gets the id that matches the type extra.
            String exerciseId = type == 3 ? item.getStrengthId() : item.getCardioId();
            activity.startActivity(
                    new Intent(activity, ExpendHistoryDetailListActivity.class)
                            .putExtra("sunpig_exercise_title", String.format(Locale.getDefault(), "%s", item.getName()))
                            .putExtra("sunpig_exercise_id", exerciseId)
                            .putExtra("sunpig_exercise_type", type)
            );
        }
    }
}
