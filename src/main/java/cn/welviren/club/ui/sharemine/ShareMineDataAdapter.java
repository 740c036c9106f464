/*
 * Shows one row per body-measurement group, each with an icon, a name, a unit and a display-only
 * line chart of its values over time. onCreateViewHolder inflates a row, turns off chart
 * interaction and sizes the per-position name and icon arrays to the list. onBindViewHolder fills
 * those arrays from the item's type code and plots its datalist. The view, chart and array fields
 * are overwritten on each create or bind, so they hold only the row handled last.
 */
package cn.welviren.club.ui.sharemine;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.ShareMineDataBean;
import cn.welviren.club.utils.TimerUtils;
import cn.welviren.club.widget.line_chart.NewShareChart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;


import java.util.ArrayList;
import java.util.List;

/**
 * description: 数据适配器
 */

public class ShareMineDataAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ShareMineDataAdapter";
    TextView tv_name;
    public Context context;
    public LayoutInflater inflater;
    public List<ShareMineDataBean.AllDataMapBean> datas=new ArrayList<>();
    ImageView img;
    float[] quarters=new float[0];
    String[] quarterstring=new String[0];
    private ArrayList<Entry> entries;
    /**
     * Icon resource and display name for each row position, sized to datas.size() in
     * onCreateViewHolder and filled in onBindViewHolder.
     */
    Integer[] picture=new Integer[0];
    String[] iconname=new String[0];
    TextView tv_unit,tv_rate;
    /**
     *
     * @param datas 所需要的数据内容
     */
    public ShareMineDataAdapter(Context context,List<ShareMineDataBean.AllDataMapBean> datas) {
        this.context=context;
      Log.e(TAG,"data传来数据:"+datas);
        this.datas=datas;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        img = holder.itemView.findViewById(R.id.icon_data);
        tv_name=holder.itemView.findViewById(R.id.tv_name);
        tv_rate=holder.itemView.findViewById(R.id.tv_rate);
        tv_unit=holder.itemView.findViewById(R.id.tv_unit);
        chart = holder.itemView.findViewById(R.id.layout_new_share_chart);
        xAxis = chart.getXAxis();
        entries = new ArrayList<>();
        // Y values and date labels are rebuilt on each bind at this row's datalist size, so an
        // empty datalist gives no points and no labels.
        quarters=new float[datas.get(position).datalist.size()];
        quarterstring=new String[datas.get(position).datalist.size()];
        // Type codes pick the name, icon and unit shown: "0" weight in kg, "1" skeletal muscle in
        // kg, "2" BMI, "3" waist-hip ratio, "4" body-fat rate in %, "5" visceral fat by grade; "2"
        // and "3" leave the unit text as it was.
        if (datas.get(position).type.equals("0")){
            Log.e(TAG,"进入0");
            iconname[position]="体重";
            picture[position]=R.mipmap.icon_weight;
            tv_unit.setText("(kg)");
        }else if (datas.get(position).type.equals("2")){
            Log.e(TAG,"进入2");
            iconname[position]="BMI";
            picture[position]=R.mipmap.icon_bmi;
        }if (datas.get(position).type.equals("4")){
            Log.e(TAG,"进入4");
            iconname[position]="体脂率";
            picture[position]=R.mipmap.icon_body_fate;
            tv_unit.setText("(%)");
        }if (datas.get(position).type.equals("1")){
            Log.e(TAG,"进入1");
            iconname[position]="骨骼肌";
            picture[position]=R.mipmap.icon_muscle;
            tv_unit.setText("(kg)");
        }if (datas.get(position).type.equals("3")){
            Log.e(TAG,"进入3");
            iconname[position]="腰臀比";
            picture[position]=R.mipmap.icon_visceral_fat;
        }if (datas.get(position).type.equals("5")){
            Log.e(TAG,"进入5");
            iconname[position]="内脏脂肪";
            picture[position]=R.mipmap.icon_yaotun_rate;
            tv_unit.setText("(等级)");
        }
        // Each record becomes one chart point, with x set to its index and y to its value, and its
        // registration date becomes the matching x-axis label; for example, values 60.5 and 61.0
        // give points (0, 60.5) and (1, 61.0).
        for (int j=0;j<datas.get(position).datalist.size();j++){
            quarters[j]=(float)datas.get(position).datalist.get(j).getData();
            quarterstring[j]= TimerUtils.ConverToStringDateString(datas.get(position).datalist.get(j).getRegdate());
            entries.add(new Entry(j,quarters[j]));
        }
        img.setBackgroundResource(picture[position]);


        tv_name.setText(iconname[position]);

        // x轴标签显示对应的日期
        final String[] rowDates=quarterstring;
        // The final rowDates copy above keeps this chart's labels fixed, because the quarterstring
        // field is replaced when the next row is bound.
        IAxisValueFormatter string = new IAxisValueFormatter () {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index, and anything outside the label array
                // gets an empty label: with three dates, 2.7 shows the third date, while 3 or -1
                // shows nothing.
                int index=(int)value;
                if (rowDates.length>index) {
                    if (index>=0)
                    return rowDates[index];
                }
                return "";
            }


        };
        xAxis.setValueFormatter(string);
        chart.setData(
                entries, Color.parseColor("#F9BB00"), R.drawable.shape_gradient_body_measure_history_weight,
                "",
                Color.parseColor("#FFFFFF"), false
        );
    }
    @Override
    public int getItemCount() {
    Log.e(TAG,"datas长度:"+datas);
    Log.e(TAG,"allDataMap数据:"+datas.size());
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.activity_share_mine_data_adpter, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        chart = view.findViewById(R.id.layout_new_share_chart);
        xAxis = chart.getXAxis();
        // Chart interaction is switched off once for each inflated row, so bound charts are
        // display-only.
        chart.setDrawGridBackground(false);
        chart.setEnabled(false);// 是否可触
        chart.setTouchEnabled(false);// 是否可触
        chart.setDragEnabled(false);// 是否可拖拽
        chart.setScaleEnabled(false);// 是否可缩放
        // 关闭x轴和y轴同时缩放
        chart.setPinchZoom(false);
        // 将双击缩放取消
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleYEnabled(false);// 是否可放大缩小
        chart.setDragEnabled(false);// 是否可拖拽
        tv_name=view.findViewById(R.id.tv_name);
        // Reallocating here discards the names and icons stored for earlier positions; binding
        // refills the entry for each position it shows.
        iconname=new String[datas.size()];
        picture=new  Integer[datas.size()];

        return myViewHolder;

    }
    private NewShareChart chart;
    XAxis xAxis;
    private  View view;

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);


        }
    }
}
