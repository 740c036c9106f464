/*
 * Shows band measurement results below a fixed header row, formatted as heart rate or blood
 * pressure depending on the mode given to the constructor. Position 0 is always the header text
 * built in code. Each later position p shows data item p - 1, with its value highlighted by
 * txtStyleChange, and its date. Heart-rate entries that carry a non-empty hearts value get the
 * average prefix and a more icon, and tapping them opens BandHeartRateAverDataActivity with the
 * bean. Other rows do nothing on tap.
 */
package cn.welviren.club.adapter.band;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.band.BandDataMeasureBean;
import cn.welviren.club.ui.my.band.detail.BandHeartRateAverDataActivity;
import cn.welviren.club.utils.GzSpanCenterVertical;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

public class BandDataMeasureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BandDataMeasureListAdap";
    private Context context;
    private List<BandDataMeasureBean> data;
    private LayoutInflater inflater;
    // 2 = heart rate, 3 = blood pressure
    private int mode;

    public BandDataMeasureListAdapter(Context context, List<BandDataMeasureBean> data, int mode) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
    }


    final int TYPE_HEADER = 0;
    final int TYPE_NORMAL = 1;
    final int TYPE_EMPTY = -1;

    @Override
    public int getItemCount() {
        // One extra row is added for the header, so a null or empty list still shows the header on
        // its own.
        return (data == null ? 0 : data.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, and every other position is a normal row, which
        // matches the data.size() + 1 count.
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VhNor) {
            VhNor vh = (VhNor) holder;
            // The index is shifted by one because the header occupies position 0; for example,
            // position 3 reads data index 2.
            BandDataMeasureBean bean = data.get(position - 1);
            String content = null;
            if (mode == 2) {
                // Example: heart 72 with hearts set gives the average prefix, 72 and the
                // per-minute unit; when hearts is empty the prefix is left out.
                content = (TextUtils.isEmpty(bean.hearts) ? "" : "平均 ") + bean.heart + " 次/分";
            } else if (mode == 3) {
                // Example: highBlood 120 and lowBlood 80 give 120/80mmHg.
                content = String.format(Locale.getDefault(), "%d/%dmmHg", bean.highBlood, bean.lowBlood);
            }
            // The second argument must appear exactly inside content, because txtStyleChange finds
            // it by substring; for the example above it is 120/80.
            vh.tvValue.setText(txtStyleChange(
                    content,
                    mode == 2 ? String.valueOf(bean.heart) : bean.highBlood + "/" + bean.lowBlood
            ));
            if (mode == 2 && !TextUtils.isEmpty(bean.hearts)) {
                vh.ivMore.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the space the icon takes, unlike GONE, so the row's layout does
                // not shift when the icon is hidden.
                vh.ivMore.setVisibility(View.INVISIBLE);
            }
            vh.tvDate.setText(bean.date);
            vh.itemView.setOnClickListener(view -> {
                // Uses the same condition as the icon, so only rows that show the more icon
                // respond to taps.
                if (mode == 2 && !TextUtils.isEmpty(bean.hearts)) {
                    context.startActivity(new Intent(context, BandHeartRateAverDataActivity.class)
                            .putExtra("band_data_heart_rate_ave", bean)
                    );
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            TextView headerView = new TextView(context);
            // The header is 40 dp tall with 16 dp left padding, converted to pixels for the screen
            // density.
            headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(context, 40)));
            headerView.setPadding(ViewUtils.dp2px(context, 16), 0, 0, 0);
            headerView.setGravity(Gravity.CENTER_VERTICAL);
            headerView.setTextSize(15);
            headerView.setTextColor(context.getResources().getColor(R.color.color_grey_900));
            headerView.setText("测量结果");
            holder = new VhTitle(headerView);
        } else if (viewType == TYPE_NORMAL) {
            View nor = inflater.inflate(R.layout.item_band_data_detail_measure_list, parent, false);
            holder = new VhNor(nor);
        } else if (viewType == TYPE_EMPTY) {
            holder = new VhEmpty(ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据"));
        }
        return holder;
    }

    /**
     * Applies GzSpanCenterVertical, with 21 and a color chosen by mode, to the first occurrence of
     * part in content, and returns the text unstyled if part is absent. Example: content
     * 120/80mmHg and part 120/80 give a span from 0 to 6.
     */
    SpannableString txtStyleChange(String content, String part) {
        SpannableString str = new SpannableString(content);
        if (!content.contains(part)) return str;

        int a = content.indexOf(part);
        int b = a + part.length();
        str.setSpan(new GzSpanCenterVertical(context, 21, mode == 2 ? 0xFFF17029 : context.getResources().getColor(R.color.color_main_theme)), a, b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /*
     * holders
     *
     * =============================================================================================
     * =============================================================================================
     */

    class VhEmpty extends RecyclerView.ViewHolder {

        VhEmpty(@NonNull View itemView) {
            super(itemView);
        }
    }


    class VhTitle extends RecyclerView.ViewHolder {
        VhTitle(@NonNull View itemView) {
            super(itemView);
        }
    }


    class VhNor extends RecyclerView.ViewHolder {

        TextView tvValue;
        TextView tvDate;
        ImageView ivMore;

        VhNor(@NonNull View itemView) {
            super(itemView);
            tvValue = itemView.findViewById(R.id.item_band_data_measure_tv_value);
            tvDate = itemView.findViewById(R.id.item_band_data_measure_tv_date);
            ivMore = itemView.findViewById(R.id.item_band_data_measure_iv_more);
        }
    }
}
