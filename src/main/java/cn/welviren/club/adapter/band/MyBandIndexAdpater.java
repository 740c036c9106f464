/*
 * Drives a band dashboard list: position 0 is a header with the step ring and the calorie,
 * duration and distance figures, and every later position shows one entry of the bean's sort list
 * (heart rate, sleep or blood pressure) with its latest value. The adapter owns one
 * MyBandIndexBean. The constructor and setMode reset it and take its sort list, and getBean hands
 * out that same instance so callers can fill it in. Binding goes through the parse and style
 * helpers, which build SpannableStrings that shrink and grey the unit part of each value. Tapping
 * the ring or an entry opens the matching detail screen with a band_data_detail_mode extra.
 */
package cn.welviren.club.adapter.band;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.band.MyBandIndexBean;
import cn.welviren.club.ui.my.band.detail.BandHeartRateDataDetailActivity;
import cn.welviren.club.ui.my.band.detail.BandStepDataDetailActivity;
import cn.welviren.club.ui.my.band.index.MyBandActivity;
import cn.welviren.club.ui.my.band.tool.BandHelper;
import cn.welviren.club.widget.GzBandIndexCircleBar;

import java.text.DecimalFormat;
import java.util.List;

public class MyBandIndexAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * View types from getItemViewType: 0 only for adapter position 0, and 1 for every other
     * position.
     */
    private final int LAYOUT_TYPE_$_HEADER = 0x0;
    private final int LAYOUT_TYPE_$_NORMAL = 0x1;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Sort list taken from bean; entry i is shown at adapter position i + 1 because the header
     * takes position 0.
     */
    private List<MyBandIndexBean.SortListBean> datas;

    private MyBandIndexBean bean;

    private DecimalFormat df;

    /**
     * Step target and step count last passed to the ring animation, shared by all header binds so
     * the animation reruns only when either value changes; both start at 0, so a bean with 0 steps
     * and a 0 target never animates.
     */
    private int tempTarget = 0;
    private int tempStep = 0;


    public MyBandIndexAdpater(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Resets a fresh bean to mode 1 and takes its sort list, the same two steps setMode runs
        // for later modes.
        this.bean = new MyBandIndexBean();
        this.bean.reset(1);
        this.datas = this.bean.getSorts();
        // Prints at most three decimals and drops trailing zeros, so 12.5 shows as "12.5" and
        // 3.14159 as "3.142".
        df = new DecimalFormat("######.###");
    }


    /**
     * Shrinks by the factor dp and greys the text from the first occurrence of sub to the end, or
     * the whole string when sub is absent; dp is a RelativeSizeSpan multiplier, not a pixel size.
     * For "72次/分" with sub "次", idx is 2 and "次/分" is styled.
     */
    public static SpannableString normalStyle(String str, String sub, float dp)
    {
        SpannableString sStr = new SpannableString(str);
        int idx = str.indexOf(sub);
        if (idx > -1)
        {
            sStr.setSpan(new RelativeSizeSpan(dp), idx, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sStr.setSpan(new ForegroundColorSpan(0xff939393), idx, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else
        {
            sStr.setSpan(new RelativeSizeSpan(dp), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sStr.setSpan(new ForegroundColorSpan(0xff939393), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sStr;
    }


    private void parseHeadCenter(TextView tv)
    {
        // The layout is step count, label, two blank lines, then target; with 5230 steps idx0 is
        // 4, so the four digits are enlarged 3.08x, made bold and given the theme color, while
        // idx1, the last newline, starts the grey target line.
        String str = this.bean.steps + "\n当前总步数\n\n\n目标" + this.bean.stepTarget;
        int idx0 = str.indexOf("\n");
        int idx1 = str.lastIndexOf("\n");
        SpannableString sStr = new SpannableString(str);
        sStr.setSpan(new RelativeSizeSpan(3.08f), 0, idx0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_theme)), 0, idx0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new StyleSpan(Typeface.BOLD), 0, idx0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_grey_500)), idx1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sStr);
    }

    /**
     * 普通 item 0 内容
     */
    private void parseNorType(VhNor vhNor, MyBandIndexBean.SortListBean bean)
    {
        // Types 0, 1 and 2 pick the label and icon; for any other type name stays null and nothing
        // is set on the holder.
        int ic = -1;
        String name = null;
        int type = bean.type;

        if (type == 0x0)
        {
            name = "心率";
            ic = R.mipmap.icon_band_index_heart_rate;
        } else if (type == 0x1)
        {
            name = "睡眠";
            ic = R.mipmap.icon_band_index_sleep;
        } else if (type == 0x2)
        {
            name = "血压";
            ic = R.mipmap.icon_band_index_blood_measure;
        }
        if (!TextUtils.isEmpty(name))
        {
            StringBuilder sb = new StringBuilder(name);
            // A non-empty date goes on a second line, which the spans below shrink to 0.66x and
            // grey.
            if (!TextUtils.isEmpty(bean.date))
            {
                sb.append("\n").append(bean.date);
            }
            name = sb.toString();
            SpannableString sStr = new SpannableString(name);
            if (name.contains("\n"))
            {
                sStr.setSpan(new RelativeSizeSpan(0.66f), name.indexOf("\n"), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sStr.setSpan(new ForegroundColorSpan(0xff939393), name.indexOf("\n"), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            vhNor.tvName.setText(sStr);
            Drawable drawable = context.getResources().getDrawable(ic);
            // setCompoundDrawables draws with the drawable's own bounds, which are empty until set
            // here, so without this line the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());      //一定要设置
            vhNor.tvName.setCompoundDrawables(drawable, null, null, null);
        }
    }


    private void parseNorValue(VhNor vhNor, MyBandIndexBean.SortListBean bean)
    {
        int type = bean.type;
        if (type == 0x0)
        {
            // A value of 0 or less means no reading and shows "-/-"; otherwise 72, for example,
            // becomes "72次/分" with the unit styled.
            if (bean.value0 <= 0)
            {
                vhNor.tvValue.setText("-/-");
            } else
            {
                vhNor.tvValue.setText(normalStyle(bean.value0 + "次/分", "次", 0.66f));
            }
        } else if (type == 0x1)
        {
            // For sleep entries value0 is the hours and value1 the minutes.
            vhNor.tvValue.setText(sleepStyle(bean.value0, bean.value1));
        } else if (type == 0x2)
        {
            if (bean.value0 <= 0)
            {
                vhNor.tvValue.setText("-/-");
            } else
            {
                // Sub "m" matches the first m, so in "120/80mmHg" only "mmHg" is shrunk and
                // greyed.
                vhNor.tvValue.setText(normalStyle(bean.value0 + "/" + bean.value1 + "mmHg", "m", 0.66f));
            }
        }
    }


    /**
     * Returns the no-data text only when both parts are 0 or less; otherwise 7 and 30 give
     * "7小时30分钟" with idx_h 1 and idx_m 5, and only the two-character units are shrunk and greyed.
     * A single zero part still prints, as in "0小时45分钟".
     */
    public static SpannableString sleepStyle(int hour, int min)
    {
        if (hour <= 0 && min <= 0)
        {
            return new SpannableString("无睡眠数据");
        }

        String str = hour + "小时" + min + "分钟";
        SpannableString sStr = new SpannableString(str);
        int idx_h = str.indexOf("小时");
        int idx_m = str.indexOf("分钟");
        sStr.setSpan(new RelativeSizeSpan(0.66f), idx_h, idx_h + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new RelativeSizeSpan(0.66f), idx_m, idx_m + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new ForegroundColorSpan(0xff939393), idx_h, idx_h + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new ForegroundColorSpan(0xff939393), idx_m, idx_m + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sStr;
    }


    /**
     * Returns the field the adapter binds from, so values written to it appear on the next bind.
     */
    public MyBandIndexBean getBean()
    {
        return bean;
    }

    @Override
    public int getItemCount()
    {
        // A null list still counts 1, leaving just the header.
        return (datas == null ? 0 : datas.size()) + 0x1;    //加一个 header
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == LAYOUT_TYPE_$_HEADER)
        {
            return new VhHeader(inflater.inflate(R.layout.header_band_index_layout, parent, false));
        } else if (viewType == LAYOUT_TYPE_$_NORMAL)
        {
            return new VhNor(inflater.inflate(R.layout.item_band_index_normal_list, parent, false));
        }
        // Reached only for view types other than 0 and 1, which getItemViewType never returns.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof VhHeader)
        {
            VhHeader vhHead = (VhHeader) holder;
            parseHeadCenter(vhHead.tvCur);
            // The max progress is set on every bind, but the animation below runs only when the
            // target or step count differs from the values it last animated.
            vhHead.circleBar.setMaxProgress(bean.stepTarget);
            if (tempTarget != bean.stepTarget || tempStep != bean.steps)
            {
                BandHelper.animCircleBar(vhHead.circleBar, bean.stepTarget, bean.steps);
                tempStep = bean.steps;
                tempTarget = bean.stepTarget;
            }
            // Zero or negative calories and distance, and an empty duration, show "-/-"; the unit
            // sits on a second line that normalStyle, at size 1f, only greys.
            vhHead.tvKcal.setText(normalStyle((bean.calorie <= 0 ? "-/-" : df.format(bean.calorie)) + "\n大卡", "\n", 1f));
            vhHead.tvTimeLength.setText(normalStyle((TextUtils.isEmpty(bean.sportTimeLength) ? "-/-" : bean.sportTimeLength) + "\n时长", "\n", 1f));
            vhHead.tvDistance.setText(normalStyle((bean.distance <= 0d ? "-/-" : df.format(bean.distance)) + "\n公里", "\n", 1f));
            vhHead.circleBar.setOnClickListener(view -> {
                context.startActivity(new Intent(context, BandStepDataDetailActivity.class).putExtra("band_data_detail_mode", 0));
            });
        } else if (holder instanceof VhNor)
        {
            // Offset by one because position 0 is the header.
            MyBandIndexBean.SortListBean item = datas.get(position - 1);
            VhNor norHolder = (VhNor) holder;
            parseNorType(norHolder, item);
            parseNorValue(norHolder, item);

            // Sleep entries open the step detail screen in mode 1. Other entries open the
            // heart-rate detail screen, mode 2 for type 0 and 3 otherwise, through MyBandActivity
            // with request code 4600 so the result returns to that activity; with any other
            // context those taps do nothing.
            holder.itemView.setOnClickListener(view -> {
                if (item.type == 0x1)       //睡眠
                {
                    context.startActivity(new Intent(context, BandStepDataDetailActivity.class).putExtra("band_data_detail_mode", 1));
                } else
                {
                    if (context != null && context instanceof MyBandActivity)
                    {
                        ((MyBandActivity) context).startActivityForResult(new Intent(context, BandHeartRateDataDetailActivity.class).putExtra("band_data_detail_mode", item.type == 0 ? 2 : 3), 4600);
                    }
                }
            });
        }
    }


    public void setMode(int mode)
    {
        // Resets the same bean in place for the new mode, re-reads its sort list and redraws every
        // row, header included.
        this.bean.reset(mode);
        this.datas = this.bean.getSorts();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        return position == 0 ? LAYOUT_TYPE_$_HEADER : LAYOUT_TYPE_$_NORMAL;
    }


    /**
     * Holds the header's step text, progress ring and the three summary figures.
     */
    class VhHeader extends RecyclerView.ViewHolder
    {
        TextView tvCur;
        GzBandIndexCircleBar circleBar;
        TextView tvKcal;
        TextView tvTimeLength;
        TextView tvDistance;

        VhHeader(View itemView)
        {
            super(itemView);
            tvCur = itemView.findViewById(R.id.header_band_index_tv_current_steps);
            circleBar = itemView.findViewById(R.id.header_band_index_circle_bar);
            tvKcal = itemView.findViewById(R.id.header_band_index_tv_kcal);
            tvTimeLength = itemView.findViewById(R.id.header_band_index_tv_time_length);
            tvDistance = itemView.findViewById(R.id.header_band_index_tv_distance);
        }
    }

    /**
     * Holds one entry's label, which carries the icon, and its value text.
     */
    class VhNor extends RecyclerView.ViewHolder
    {
        TextView tvName;
        TextView tvValue;

        VhNor(View itemView)
        {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_band_index_normal_tv_name);
            tvValue = itemView.findViewById(R.id.item_band_index_normal_tv_value);
        }
    }


}
