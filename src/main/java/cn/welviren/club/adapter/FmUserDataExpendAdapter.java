/*
 * Shows one card with three parts: a pie chart of calorie share by exercise type, a detail list of
 * calories per type with change arrows, and a bar chart of total calories for every report in
 * data. setData stores the report list and rebinds. onBindViewHolder then reads the report at
 * selectedPosition and fills all three parts from it. Tapping a bar calls onBarClick, which turns
 * the bar index back into a data index and rebinds, so the pie and the list follow the chosen
 * report. The four pie slices live in pieDatas, which every binding shares and which is rewritten
 * in place for each report.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.BarChartOnly7Bean;
import cn.welviren.club.bean.FmUserDataExpendBean;
import cn.welviren.club.bean.PieChartListBean;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.widget.BarChartOnly7;
import cn.welviren.club.widget.GzFillPieChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FmUserDataExpendAdapter extends RecyclerView.Adapter implements BarChartOnly7.IBarClickListener {

    private static final String TAG = "FmUserDataExpendAdapter";

    private Context context;
    private LayoutInflater inflater;
    private List<FmUserDataExpendBean> data;
    /**
     * Four fixed slices, indexed 0 to 3, that start at -1f. setPieData picks a slice index from
     * each item's type code, so this order must match that mapping.
     */
    private List<PieChartListBean> pieDatas = new ArrayList<>();
    /**
     * Stays false until setData turns it on; setPieAnimEnable can change it. Its value is passed
     * to the pie on every setPieData.
     */
    private boolean isAnimEnable = false;
    /**
     * Index into data of the report shown in the pie and the list. Index 0 is data's first
     * element, which becomes the last bar handed to the chart.
     */
    private int selectedPosition = 0;

    public FmUserDataExpendAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        PieChartListBean pieItem1 = new PieChartListBean("私教", -1f);
        PieChartListBean pieItem2 = new PieChartListBean(context.getResources().getString(R.string.club_detail_type_tuanke), -1f);
        PieChartListBean pieItem3 = new PieChartListBean("有氧", -1f);
        PieChartListBean pieItem4 = new PieChartListBean("无氧", -1f);
        pieDatas.add(pieItem1);
        pieDatas.add(pieItem2);
        pieDatas.add(pieItem3);
        pieDatas.add(pieItem4);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one card; what it shows depends on data in onBindViewHolder.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VhExpendData(inflater.inflate(R.layout.item_fm_user_data_expend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof VhExpendData) {
            VhExpendData vh = (VhExpendData) viewHolder;
            // Until a report list arrives, the card keeps the placeholder values set in the holder
            // constructor.
            if (data == null || getItemCount() <= 0) return;
            // selectedPosition is used as an index into data as it stands. setBarChartData hands
            // the chart the list reversed, and onBarClick maps the tapped index back to data
            // order. An index outside data throws.
            FmUserDataExpendBean reportBean = data.get(selectedPosition);
            if (reportBean == null) return;
            final List<FmUserDataExpendBean.DataListBean> dataList = reportBean.getDataList();
            if (dataList == null) return;

            //饼图 & data
            setPieData(vh.pieChartView, reportBean);

            //饼图详情
            detailAdapter(vh.recyclerViewDataDetail, dataList);

            //柱状图
            vh.barChartOnly7.setOnBarClickListener(this);
            // The bar chart is rebuilt from all of data on every bind, not only from the selected
            // report.
            setBarChartData(vh.barChartOnly7);
        }
    }

    class VhExpendData extends RecyclerView.ViewHolder {
        FrameLayout layoutPieChartRoot;
        FrameLayout layoutDataDetailRoot;
        FrameLayout layoutHistoryChartRoot;
        RecyclerView recyclerViewDataDetail;
        GzFillPieChartView pieChartView;
        BarChartOnly7 barChartOnly7;

        VhExpendData(@NonNull View itemView) {
            super(itemView);
            pieChartView = itemView.findViewById(R.id.item_fm_user_data_detail_chart);
            layoutPieChartRoot = itemView.findViewById(R.id.item_fm_user_data_detail_chart_root);
            layoutDataDetailRoot = itemView.findViewById(R.id.item_fm_user_data_detail_root);
            layoutHistoryChartRoot = itemView.findViewById(R.id.item_fm_user_data_history_root);
            recyclerViewDataDetail = itemView.findViewById(R.id.item_fm_user_data_detail_list);
            barChartOnly7 = itemView.findViewById(R.id.item_fm_user_data_bar_chart);

            // The inner list gets its own vertical layout manager once per holder.
            // setFocusable(false) stops it from taking focus inside the card.
            recyclerViewDataDetail.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewDataDetail.setHasFixedSize(true);
            recyclerViewDataDetail.setFocusable(false);

            // Placeholder state before any report is bound: a centre value of "0", plus the shared
            // slice list, whose values are whatever the last setPieData left.
            pieChartView.setTxtCenter("0", "累计消耗");
            pieChartView.setWaterLevelRatio(0f);
            pieChartView.setData(pieDatas);
        }
    }

    /**
     * 消耗排行数据详情
     *
     */
    private void detailAdapter(RecyclerView recyclerView, List<FmUserDataExpendBean.DataListBean> detailData) {
        if (detailData == null) return;
        // A new adapter is built on every bind and replaces the previous one on the inner list.
        UnicoRecyAdapter<FmUserDataExpendBean.DataListBean> denijiAdapter
                = new UnicoRecyAdapter<FmUserDataExpendBean.DataListBean>(context, detailData, R.layout.item_fm_user_data_expend_detail) {
            @Override
            public void convert(UnicoViewsHolder viewsHolder, FmUserDataExpendBean.DataListBean bean, int position) {
                viewsHolder.setTvTxt(R.id.item_fm_expend_detail_tv_type_name, bean.getName());
                viewsHolder.setTvTxt(R.id.item_fm_expend_detail_tv_type_value, bean.getCalorie() + "kcal");
                TextView tvCompare = (TextView) viewsHolder.getView(R.id.item_fm_expend_detail_tv_compare);
                // The change value must be integer text. Empty text counts as 0; other non-numeric
                // text makes parseInt throw.
                int compareValue = TextUtils.isEmpty(bean.getValue()) ? 0 : Integer.parseInt(bean.getValue());
                // Example: "5" gives the up arrow and the theme colour; "-3" gives the down arrow
                // and the third colour; "0" hides the view.
                Drawable drawable = context.getResources().getDrawable(compareValue > 0 ? R.mipmap.icon_fm_expend_up : R.mipmap.icon_fm_expend_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCompare.setTextColor(context.getResources().getColor(
                        compareValue > 0 ? R.color.color_main_theme : compareValue == 0 ? R.color.color_grey_800 : R.color.color_order_pay_head_price));
                tvCompare.setText(String.valueOf(compareValue));
                if (compareValue == 0) {
                    // Zero clears the drawable, so setCompoundDrawables below also removes any
                    // arrow left on a reused row.
                    drawable = null;
                    tvCompare.setVisibility(View.GONE);
                } else {
                    tvCompare.setVisibility(View.VISIBLE);
                }
                tvCompare.setCompoundDrawables(null, null, drawable, null);
                // The divider is hidden only under the last row; detailData is captured from the
                // enclosing call.
                viewsHolder.getView(R.id.item_fm_expend_detail_line).setVisibility(position == detailData.size() - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void itemClickObtain(View view, FmUserDataExpendBean.DataListBean dataBean, int pos) {
                super.itemClickObtain(view, dataBean, pos);
            }
        };

        recyclerView.setAdapter(denijiAdapter);
    }

    /**
     * 历史消耗数据（柱状图）
     *
     */
    private void setBarChartData(BarChartOnly7 barChartOnly7) {
        // Runs only after onBindViewHolder's null check on data, so data is non-null here.
        if (data.isEmpty()) return;
        List<BarChartOnly7Bean> _barData = new ArrayList<>();
        for (FmUserDataExpendBean reportBean : data) {
            BarChartOnly7Bean barChartBean = new BarChartOnly7Bean();
            String date = reportBean.getDate();
            // Keeps the text from index 5 onward. Date text shorter than five characters makes
            // substring throw, and so does a null date.
            barChartBean.setDate(date.substring(5, date.length()));
            // The total is parsed as an integer: empty text gives 0, and decimal text such as
            // "12.5" throws.
            int consume = TextUtils.isEmpty(reportBean.getCalorie()) ? 0 : Integer.parseInt(reportBean.getCalorie());
            barChartBean.setValue(consume);
            _barData.add(barChartBean);
        }

        // Reversed so that data's first report becomes the last bar. onBarClick undoes this with
        // size - 1 - position.
        Collections.reverse(_barData);
        barChartOnly7.setData(_barData);
    }

    /**
     * 设置饼图 数据
     *
     */
    private void setPieData(GzFillPieChartView pieChartView, FmUserDataExpendBean reportBean) {
        if (reportBean == null) return;
        // The centre shows the report's calorie text exactly as received.
        pieChartView.setTxtCenter(reportBean.getCalorie(), "累计消耗");
        pieChartView.setWaterLevelRatio(0f);

        // An empty total becomes 0 before the shares are worked out.
        float totalCalorie = TextUtils.isEmpty(reportBean.getCalorie()) ? 0 : Float.parseFloat(reportBean.getCalorie());
        List<FmUserDataExpendBean.DataListBean> pieDataList = reportBean.getDataList();
        if (pieDataList == null) return;

        // pieDatas is shared between reports, so without this reset a type missing from this
        // report would keep the previous report's share.
        for (PieChartListBean pieItem : pieDatas) {
            pieItem.value = -1f;
        }

        for (FmUserDataExpendBean.DataListBean pieBean : pieDataList) {
            String type = pieBean.getType();
            float itemCal = TextUtils.isEmpty(pieBean.getCalorie()) ? -1f : Float.parseFloat(pieBean.getCalorie());
            // Items with empty calorie text are skipped. Their slice stays at -1f, as every
            // slice is reset above before this report is written.
            if (itemCal == -1) continue;
            // Share as a percent of the report total; for example, 150 out of 600 gives 25. A zero
            // item over a zero total is 0/0 = NaN, which is then forced to 0.
            float itemCalPercent = itemCal / totalCalorie * 100f;
            if (Float.isNaN(itemCalPercent)) itemCalPercent = 0f;
            // Type codes map to slice indexes out of order: "0" to 1, "1" to 0, "2" to 3 and "3"
            // to 2. Any other code is ignored, and a null type throws.
            if (type.equals("0"))   //团课
                pieDatas.get(1).value = itemCalPercent;
            else if (type.equals("1"))   //1私教
                pieDatas.get(0).value = itemCalPercent;
            else if (type.equals("2"))  //无氧
                pieDatas.get(3).value = itemCalPercent;
            else if (type.equals("3"))  //有氧
                pieDatas.get(2).value = itemCalPercent;
        }

        // The same list object is passed again after its values were changed in place.
        pieChartView.setData(pieDatas);
        pieChartView.animWaveEnable(isAnimEnable);
    }


    /*GETTER & SETTER----------------------------*/
    /*GETTER & SETTER----------------------------*/


    public void setData(List<FmUserDataExpendBean> data) {
        // New data turns the pie wave animation on, and it stays on until setPieAnimEnable(false)
        // is called.
        this.isAnimEnable = true;
        this.data = data;
        // The selection resets only for non-null data; with null data, onBindViewHolder returns
        // early anyway.
        if (data != null) selectedPosition = 0;
        notifyDataSetChanged();
    }


    public void setPieAnimEnable(boolean animEnable) {
        isAnimEnable = animEnable;
        notifyDataSetChanged();
    }


    /*官能类------------------------------*/
    /*官能类------------------------------*/

    String chars(int id) {
        return context.getResources().getString(id);
    }

    int color(int id) {
        return context.getResources().getColor(id);
    }


    /*监听-BarChart点击监听----------------------------*/
    /*监听-BarChart点击监听----------------------------*/

    @Override
    public void onBarClick(int position) {
        GzLog.e(TAG, "onBarClick: 点击柱状图\n" + position);
        // Maps the tapped bar back to data order. With 7 reports, bar 0 becomes index 6 and bar 6
        // becomes index 0.
        this.selectedPosition = data.size() - 1 - position;
        notifyDataSetChanged();
    }
}
