/*
 * Binds a coupon list for a gift popup: position 0 is a fixed 15.5dp header strip with a
 * background image, and every later position shows one coupon. getItemViewType marks position 0 as
 * type 1, onCreateViewHolder builds the header or inflates the coupon row by that type, and
 * onBindViewHolder fills only coupon rows, reading datas at position minus one.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.MainNewerGiftAndCashBean;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;

/**
 * Description: 福利弹窗 优惠券列表
 */
public class Pw4NewerGiftListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MainNewerGiftAndCashBean> datas;

    public Pw4NewerGiftListAdapter(Context context, List<MainNewerGiftAndCashBean> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the header, so an empty or null list still shows the header
        // alone.
        return 1 + (datas == null ? 0 : datas.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VhCont) {
            // Subtract one because the header occupies position 0, so position 1 maps to the first
            // coupon.
            MainNewerGiftAndCashBean bean = datas.get(position - 1);
            if (null == bean) return;
            VhCont vh = (VhCont) holder;

            String discount_category = bean.getDiscount_category();
            double price = 0;
            String unit = " ";
            // Only categories "0" and "1" show the real price with the 元 unit; any other category
            // shows a zero price followed by a space.
            if (discount_category.equals("0") || discount_category.equals("1")) {
                price = bean.getPrice();
                unit = "元";
            }

            String valueStr = GzCharTool.formatNum4SportRecord(price, 2) + unit;
            SpannableString spanValue = new SpannableString(valueStr);
            // The number before the unit is enlarged 1.7x. For example, if the number formats as
            // "20", the text is "20元", index is 2 and only "20" grows. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            int index = valueStr.indexOf(unit);
            spanValue.setSpan(new RelativeSizeSpan(1.7f), 0, index, 33);
            vh.tvValue.setText(spanValue);

            int timeOffset = GzCharTool.calculateYearOfDateOffset("yyyy-MM-dd", bean.getStarttime(), bean.getEndtime());
            // The validity line follows the coupon name after a newline, and an offset above 18250
            // shows 无限制 instead of a day count.
            String timeStr = bean.getCouponsName() + "\n有效期 " + (timeOffset > 18250 ? "无限制" : (timeOffset + " 天"));

            SpannableString spanName = new SpannableString(timeStr);
            // From the newline to the end, the validity line is shrunk to 0.84x and greyed, which
            // leaves the coupon name at full size.
            spanName.setSpan(new RelativeSizeSpan(0.84f), timeStr.indexOf("\n"), timeStr.length(), 33);
            spanName.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_grey_500)),
                    timeStr.indexOf("\n"),
                    timeStr.length(),
                    33);
            vh.tvName.setText(spanName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == 1) {
            View headerView = new View(context);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtils.dp2px(context, 15.5f)
            ));
            headerView.setBackgroundResource(R.mipmap.rp_newer_bg_item_first);
            vh = new VhHeader(headerView);

        } else if (viewType == 0) {
            View contView = inflater.inflate(R.layout.item_pw_newer_gift_list, parent, false);
            vh = new VhCont(contView);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }

    /*---------------- ViewHolder 区域 ----------------*/
    private class VhCont extends RecyclerView.ViewHolder {

        TextView tvName, tvValue;

        VhCont(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_pw_newer_gift_tv_name);
            tvValue = itemView.findViewById(R.id.item_pw_newer_gift_tv_value);
        }
    }

    private class VhHeader extends RecyclerView.ViewHolder {
        VhHeader(@NonNull View itemView) {
            super(itemView);
        }
    }
}
