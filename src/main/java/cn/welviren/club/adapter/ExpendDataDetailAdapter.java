/*
 * Single-card adapter that always reports exactly one item. bindTitle puts the title on the month
 * view and opens the DatePicker when that view is tapped. bindDetailData takes the
 * ExpendDataDetailBean at the configured index, or a blank bean for a negative index, and fills an
 * inner grid of summary cells chosen by type. It also fills an inner history list whose strength
 * and cardio rows open ExpendHistoryDetailListActivity. The summary and history parts are bound
 * only when the context is an ExpendDataDetailActivity. The ExpendCallback hooks do nothing.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.callback.expend.ExpendCallback;
import cn.welviren.club.bean.ExpendDataDetailBean;
import cn.welviren.club.ui.data.expend.ExpendDataDetailActivity;
import cn.welviren.club.ui.data.expend.ExpendHistoryDetailListActivity;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.datepicker.DatePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class ExpendDataDetailAdapter extends RecyclerView.Adapter
        implements ExpendCallback {

    /**
     * Source of the detail beans. When it is null, binding stops before the title is set.
     */
    private List<ExpendDataDetailBean> data;
    private Context context;
    private LayoutInflater inflater;
    private String title;
    private int type;
    /**
     * Index into data chosen by the caller, not the RecyclerView position. Any value of -1 or
     * below selects a blank placeholder bean, and a value past the end of data throws when the
     * card is bound.
     */
    private int position;
    /**
     * Opened when the month title is tapped; null makes the tap do nothing.
     */
    private DatePicker listener;

    /**
     * Leaves every field null. createDetailHolder fills in context and inflater lazily, but with
     * no data the card shows nothing.
     */
    public ExpendDataDetailAdapter() {
    }

    public ExpendDataDetailAdapter(Context context, List<ExpendDataDetailBean> data, String title,
                                   int type, int position, DatePicker listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.title = title;
        this.type = type;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {

    }

    /**
     * An inner, non-static class, so it can use the adapter's context for the history list's
     * layout manager.
     */
    class DetailHolder extends RecyclerView.ViewHolder {

        TextView barValue;
        TextView monthView;
        FrameLayout historyRoot;
        RecyclerView dataRecycler;
        RecyclerView historyList;

        public DetailHolder(View itemView) {
            super(itemView);
            barValue = itemView.findViewById(R.id.item_expend_detail_tv_bar_value);
            monthView = itemView.findViewById(R.id.item_expend_detail_tv_month);
            historyRoot = itemView.findViewById(R.id.item_expend_detail_history_list_root);
            dataRecycler = itemView.findViewById(R.id.item_expend_detail_data_recycler);
            historyList = itemView.findViewById(R.id.item_expend_detail_history_list);
            barValue.setVisibility(View.GONE);
            historyList.setHasFixedSize(true);
            historyList.setFocusable(false);
            dataRecycler.setHasFixedSize(true);
            dataRecycler.setFocusable(false);
            // The history list's layout manager is set once here. The summary grid's manager is
            // set on each bind because its column count depends on type.
            historyList.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createDetailHolder is the only place holders are made.
        bindDetailHolder((DetailHolder) holder, position);
    }

    /**
     * Fills in a missing inflater, and a missing context, from the parent, so the no-argument
     * constructor still produces views.
     */
    public DetailHolder createDetailHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            if (context == null) {
                context = parent.getContext();
            }
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new DetailHolder(inflater.inflate(R.layout.item_expend_data_detail_list, parent, false));
    }


    /**
     * The position argument is ignored; the card reads the position field instead.
     */
    public void bindDetailHolder(DetailHolder holder, int position) {
        if (data == null) {
            return;
        }
        bindTitle(holder);
        bindDetailData(holder);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private void bindDetailData(DetailHolder holder) {
        if (data.isEmpty()) {
            return;
        }
        ExpendDataDetailBean detail;
        // A negative index builds a standalone placeholder bean instead of reading from the list.
        if (position <= -1) {
            detail = new ExpendDataDetailBean(1.0F, 0.0F, "");
        } else {
            detail = data.get(position);
        }
        if (detail == null) {
            return;
        }

        // Outside ExpendDataDetailActivity the title is still bound, but both inner lists keep
        // whatever they held before.
        if (context instanceof ExpendDataDetailActivity) {

            List<String> des = new ArrayList<>();
            // Types 1 and 2 give one cell in one column, type 4 gives distance and duration in two
            // columns, and type 3 gives four cells in two columns. Any other type leaves the list
            // empty and does not set a layout manager.
            if (type == 1) {//团课 课程训练
                des.add(String.format(Locale.getDefault(), "上课时长\n%s分钟", detail.getTimeLength()));
                holder.dataRecycler.setLayoutManager(new GridLayoutManager(context, 1));
            } else if (type == 2) {//私教 课程训练
                des.add(String.format(Locale.getDefault(), "上课时长\n%s分钟", detail.getTimeLength()));
                holder.dataRecycler.setLayoutManager(new GridLayoutManager(context, 1));
            } else if (type == 4) {//有氧运动
                des.add(String.format(Locale.getDefault(), "总里程\n%s公里", detail.getDistance()));
                des.add(String.format(Locale.getDefault(), "运动时长\n%s", detail.getTimeLength()));
                holder.dataRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            } else if (type == 3) {//力量运动
                des.add(String.format(Locale.getDefault(), "最大重量: %s公斤\n最小重量: %s公斤", detail.getMaxWeight(), detail.getMinWeight()));
                des.add(String.format(Locale.getDefault(), "运动时长\n%s", detail.getTimeLength()));
                des.add(String.format(Locale.getDefault(), "运动次数\n%s次", detail.getMovementNum()));
                des.add(String.format(Locale.getDefault(), "累计消耗\n%s千卡", detail.getCalorie()));
                holder.dataRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            }
            // A fresh inner adapter is created on every bind, so the cells always reflect the
            // current bean.
            holder.dataRecycler.setAdapter(new UnicoRecyAdapter<String>(context, des, R.layout.item_expend_data_detail_item_insider) {
                @Override
                public void bindView(UnicoViewsHolder holder, String item, int position) {
                    // This uses the same gap rule as the standalone grid adapter. With four cells,
                    // the bottom row gets a 1dp top margin and the left column gets a 1dp right
                    // margin.
                    if (dataList.size() > 1) {
                        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                        mp.topMargin = position > 1 ? ViewUtils.dp2px(context, 1.0F) : 0;
                        mp.rightMargin = position % 2 == 0 ? ViewUtils.dp2px(context, 1.0F) : 0;
                        holder.itemView.setLayoutParams(mp);
                    }
                    holder.setTvTxt(R.id.item_edd_item_insider_tv_title, item);
                }
            });

            //历史记录
            if (type == 0 || detail.getResultList() == null) {
                // The history section is hidden for type 0 or when the bean has no result list. An
                // empty but non-null list still shows the section with no rows.
                holder.historyRoot.setVisibility(View.GONE);
            } else {
                holder.historyRoot.setVisibility(View.VISIBLE);
                // Here every history row shows the item name and calories whatever the type,
                // unlike the standalone history adapter.
                holder.historyList.setAdapter(new UnicoRecyAdapter
                        <ExpendDataDetailBean.ResultListBean>
                        (context, detail.getResultList(), R.layout.item_expend_data_detail_history_list) {
                    @Override
                    public void bindView(UnicoViewsHolder holder, ExpendDataDetailBean.ResultListBean item, int position) {
                        holder.setTvTxt(R.id.item_edd_history_tv_name, item.getName());

                        holder.setTvTxt(R.id.item_edd_history_tv_value, String.format("%s千卡", item.getCalorie()));
                        TextView time = (TextView) holder.getView(R.id.item_edd_history_tv_time);
                        Drawable dr;
                        // Arrows appear only for types 3 and 4, the same types the click handler
                        // below reacts to.
                        if (type == 3) {
                            dr = context.getResources().getDrawable(R.mipmap.icon_more);
                            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                            time.setCompoundDrawables(null, null, dr, null);
                        } else if (type == 4) {
                            dr = context.getResources().getDrawable(R.mipmap.icon_more);
                            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                            time.setCompoundDrawables(null, null, dr, null);
                        }
                        time.setText(item.getTime());
                    }

                    @Override
                    protected void onItemClick(View view, ExpendDataDetailBean.ResultListBean item, int position) {
                        super.onItemClick(view, item, position);
                        // 3: 力量运动, 4: 有氧运动
                        if (type == 3 ||
                                type == 4) {
                            // The title extra joins the name and the time, so a name "跑步" with
                            // time "10:00" becomes "跑步 (10:00)".
                            String exerciseId = type == 3 ?
                                    item.getStrengthId() : item.getCardioId();
                            // The context is an Activity here because of the instanceof check
                            // above, so no new-task flag is needed.
                            context.startActivity(
                                    new Intent(context, ExpendHistoryDetailListActivity.class)
                                            .putExtra("sunpig_exercise_title", String.format(Locale.getDefault(), "%s (%s)", item.getName(), item.getTime()))
                                            .putExtra("sunpig_exercise_id", exerciseId)
                                            .putExtra("sunpig_exercise_type", type)
                            );
                        }
                    }
                });
            }
        }
    }

    /**
     * The text is replaced only when the title is non-empty; otherwise the view keeps its current
     * text. The click listener is set again on every bind and reads the listener field when
     * tapped.
     */
    private void bindTitle(DetailHolder holder) {
        if (!TextUtils.isEmpty(title)) {
            holder.monthView.setText(title);
        }
        holder.monthView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.show();
                    }
                }
        );
    }

}
