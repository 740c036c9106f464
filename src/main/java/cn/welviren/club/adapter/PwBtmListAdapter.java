/*
 * Backs a bottom popup list of strings followed by one extra 取消 row. onBindViewHolder styles rows
 * by position so the block looks like one rounded card: top corners on the first string, a
 * translucent fill in the middle, bottom corners and a larger gap on the last string, and a bold,
 * fully rounded cancel row. Clicks report the position to the registered IBtmClickItemListener.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;

public class PwBtmListAdapter extends RecyclerView.Adapter<PwBtmListAdapter.BtmConViewHolder> {

    private static final String TAG = "PwBtmListAdapter";

    private Context context;
    private List<String> data;
    private LayoutInflater inflater;

    public PwBtmListAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero strings here.
        int size = (data == null ? 0 : data.size());
        // 最后一条为 "取消"
        return size + 1;
    }

    //item 点击
    private IBtmClickItemListener listener;

    /**
     * Only one listener is kept, so setting another replaces it, and null stops click reports.
     */
    public void setOnClickItemListener(IBtmClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BtmConViewHolder holder, final int position) {

        Drawable drawable = null;

        //取消
        if (position == data.size()) {
            holder.textView.setText("取消");
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD);
            drawable = context.getResources().getDrawable(R.drawable.shape_corner_all_soild_white);
            holder.textView.setBackground(drawable);
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_moment_user_index_theme_dark_txt));
        } else {
            // The split line defaults to 1 pixel, because the value is assigned directly as a
            // height and not converted from dp; only the last string row gets 10dp. For example,
            // with three strings, positions 0, 1 and 2 get heights 1px, 1px and 10dp, and position
            // 3 is cancel.
            int dp_height = 1;
            /*
             * - 最后一条，底部圆角
             * - 其他条，白色矩形
             */
            if (position == data.size() - 1) {
                dp_height = (ViewUtils.dp2px(context, 10));

                // 只有一条时四角圆角
                if (data.size() <= 1) {
                    drawable = context.getResources().getDrawable(R.drawable.shape_corner_all_soild_white);
                } else {
                    drawable = context.getResources().getDrawable(R.drawable.shape_corner_bottom_soild_white);
                }
            } else {
                // - 第一条 顶部圆角
                // - 其他条 半透明白色背景
                drawable = position == 0
                        ? context.getResources().getDrawable(R.drawable.shape_corner_top_soild_white)
                        : new ColorDrawable(context.getResources().getColor(R.color.color_white_alpha_700));
            }

            //分割线高度
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                    holder.split.getLayoutParams();
            // The height is written into the split view's existing layout params, which must be
            // MarginLayoutParams for the cast above to hold.
            mlp.height = dp_height;
            holder.split.setLayoutParams(mlp);

            // Typeface, background and text colour are set on every bind because rows are
            // recycled, and the cancel row may have left bold text and its own background on this
            // view.
            holder.textView.setTypeface(Typeface.DEFAULT);
            holder.textView.setBackground(drawable);

            String itemText = data.get(position);
            holder.textView.setText(itemText);

            holder.textView.setTextColor(context.getResources().getColor(R.color.color_black_20));
        }

        // The bound position is captured in the lambda, and the cancel row reports data.size(),
        // which lets the listener tell it apart from string rows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onCilckItem(position);
        });
    }

    @Override
    public BtmConViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, cancel included, uses the same layout, since there is a single view type.
        View view = inflater.inflate(R.layout.item_pw_bottom_list, parent, false);
        return new BtmConViewHolder(view);
    }


    /*---------------- viewholder 区域 ----------------*/
    class BtmConViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        View split;

        BtmConViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_pw_btm_tv_content);
            split = itemView.findViewById(R.id.item_pw_btm_split_line);
        }
    }

    /*---------------- 接口 区域 ----------------*/
    public interface IBtmClickItemListener {
        void onCilckItem(int position);
    }
}
