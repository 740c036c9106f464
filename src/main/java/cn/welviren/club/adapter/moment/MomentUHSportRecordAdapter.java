/*
 * Shows a sport-record list whose first row is a monthly summary header and whose other rows show
 * one record each. Position 0 always maps to the header type and binds from the shared
 * CurMonthData object, while position p ≥ 1 binds record p − 1, so the header shifts every record
 * down by one. The header's four texts go through convertHeaderTxtStyle, which styles the number
 * before the line break. Record rows format the score, trim the date to its first word and pick a
 * grey or green badge.
 */
package cn.welviren.club.adapter.moment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.moment.MomentUHSportRecordBean;
import cn.welviren.club.utils.GzSpanTypeface;

import java.util.List;
import java.util.Locale;

/**
 * Description 运动记录
 */
public class MomentUHSportRecordAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MomentUHSportRecordAdap";
    private Context context;
    private List<MomentUHSportRecordBean.Record> list;
    /**
     * Created empty in the constructor and never replaced; getTopData hands out this same object,
     * so callers fill its fields and the next bind of position 0 shows them.
     */
    private MomentUHSportRecordBean.CurMonthData topData;
    final int LAYOUT_TYPE_$_HEADER = 1;
    final int LAYOUT_TYPE_$_NORMAL = 0;
    private LayoutInflater inflater;


    public MomentUHSportRecordAdapter(Context context, List<MomentUHSportRecordBean.Record> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.topData = new MomentUHSportRecordBean.CurMonthData();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a record row.
        return position == 0 ? LAYOUT_TYPE_$_HEADER : LAYOUT_TYPE_$_NORMAL;
    }

    /**
     * Applies the number font, the relative size real_size and, unless color is -1, a foreground
     * color to the text before the first line break; text without a break comes back unstyled. For
     * " 120 \n当月总消耗(kcal)" the break is at index 5, so the spans cover 0 to 5, the padded " 120 ",
     * and the caption below keeps the view's default style.
     */
    SpannableString convertHeaderTxtStyle(float real_size, int color, String txt) {
        SpannableString spStr = new SpannableString(txt);
        if (txt.contains("\n")) {
            final int brk = txt.indexOf("\n");
            spStr.setSpan(new GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.moment_user_index_number_font)),0,brk
                    ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new RelativeSizeSpan(real_size), 0, brk, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //颜色
            if (color != -1)
                spStr.setSpan(new ForegroundColorSpan(color), 0, brk, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spStr;
    }

    @Override
    public int getItemCount() {
        int cnt = 0;
        // A null list still yields 1, so the header shows alone; with 3 records the count is 4.
        cnt = list == null ? 0 : list.size();
        cnt++;//增加一个头布局
        return cnt;
    }

    public MomentUHSportRecordBean.CurMonthData getTopData() {
        return topData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        //头布局
        if (holder instanceof VhHeader) {
            VhHeader vh = (VhHeader) holder;
            // A month of 0 is shown as "当" instead of a number. The kcal total is enlarged 3.363
            // times and keeps the view's own color, while the other three lines use 1.67 and dark
            // grey.
            vh.tvTotalKcal.setText(convertHeaderTxtStyle(3.363f, -1,
                    String.format(Locale.getDefault(), " %s \n%s月总消耗(kcal)",
                            topData.totalKcal, topData.month == 0 ? "当" : String.valueOf(topData.month)))
            );
            vh.tvInclub.setText(convertHeaderTxtStyle(1.67f, 0xFF414141,
                    String.format(Locale.getDefault(), " %s \n%s月到店(次)",
                            topData.totalCurMonthInClub, topData.month == 0 ? "当" : String.valueOf(topData.month)))
            );
            vh.tvMilage.setText(convertHeaderTxtStyle(1.67f, 0xFF414141,
                    String.format(Locale.getDefault(), " %s \n%s月里程(km)",
                            topData.totalCurMonthMilage, topData.month == 0 ? "当" : String.valueOf(topData.month)))
            );
            vh.tvWeight.setText(convertHeaderTxtStyle(1.67f, 0xFF414141,
                    String.format(Locale.getDefault(), " %s \n%s月举铁(kg)",
                            topData.totalCurMonthWeight, topData.month == 0 ? "当" : String.valueOf(topData.month)))
            );
        }
        //正常布局
        else if (holder instanceof VhCont) {
            // Records sit one position below their index because of the header, so position 1
            // binds record 0.
            final MomentUHSportRecordBean.Record item = list.get(position - 1);
            VhCont vh = (VhCont) holder;
            vh.tvScore.setText(String.format(Locale.getDefault(), " %s ", item.score));
            vh.tvScoreType.setText(item.scoreType);
            vh.tvScoreDate.setText(parseScoreDate(item.scoreDate));
            // The divider is hidden only on the last record: with 3 records that is position 3,
            // which equals list.size().
            vh.line.setVisibility(position == list.size() ? View.GONE : View.VISIBLE);
            // Scores that are empty, "0" or "00:00:00" get the grey badge; any other text, such as
            // "12" or "00:30:00", gets the green one.
            vh.tvScore.setBackgroundResource(TextUtils.isEmpty(item.score) || item.score.equals("0") || item.score.equals("00:00:00") ?
                    R.drawable.shape_corner_5_soild_colord1d1d1 : R.drawable.shape_corner_5_soild_green);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two types from getItemViewType are expected; any other value would return null.
        RecyclerView.ViewHolder mHolder = null;
        if (viewType == LAYOUT_TYPE_$_HEADER) {
            mHolder = new VhHeader(inflater.inflate(R.layout.header_moment_uh_sport_record, parent, false));
        } else if (viewType == LAYOUT_TYPE_$_NORMAL) {
            mHolder = new VhCont(inflater.inflate(R.layout.item_moment_uh_sport_record, parent, false));
        }
        return mHolder;
    }


    /*---------------------------------------------------------------------------
     * internal tools
     * ---------------------------------------------------------------------------*/

    String parseScoreDate(String dateScore) {
        // Keeps the part before the first space, so a value shaped "yyyy-MM-dd HH:mm:ss" keeps
        // only "yyyy-MM-dd". Text without a space is returned whole, and null or empty input gives
        // an empty string.
        if (TextUtils.isEmpty(dateScore)) return "";
        return dateScore.contains(" ") ? dateScore.substring(0, dateScore.indexOf(" ")) : dateScore;
    }


    /*---------------------------------------------------------------------------
     * view holder
     * ---------------------------------------------------------------------------*/
    class VhHeader extends RecyclerView.ViewHolder {

        /**
         * Header views, looked up once per holder from header_moment_uh_sport_record.
         */
        TextView tvTotalKcal, tvInclub, tvMilage, tvWeight;

        VhHeader(View itemView) {
            super(itemView);
            tvTotalKcal = itemView.findViewById(R.id.header_moment_uh_sport_record_tv_total_kcal);
            tvInclub = itemView.findViewById(R.id.header_moment_uh_sport_record_tv_inclub);
            tvMilage = itemView.findViewById(R.id.header_moment_uh_sport_record_tv_milage);
            tvWeight = itemView.findViewById(R.id.header_moment_uh_sport_record_tv_weight);
        }
    }

    class VhCont extends RecyclerView.ViewHolder {

        /**
         * Divider under the row; bind hides it on the last record.
         */
        View line;
        TextView tvScore, tvScoreType, tvScoreDate;

        VhCont(View itemView) {
            super(itemView);
            tvScore = itemView.findViewById(R.id.item_moment_uh_sport_record_tv_score);
            tvScoreType = itemView.findViewById(R.id.item_moment_uh_sport_record_tv_score_type);
            tvScoreDate = itemView.findViewById(R.id.item_moment_uh_sport_record_tv_score_date);
            line = itemView.findViewById(R.id.item_moment_uh_sport_record_line);
        }
    }
}
