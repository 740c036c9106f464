/*
 * Binds coupon rows for a coupon-picking list. In the usable mode each row shows a state marker,
 * selected only at the chosen position; in any other mode the marker is hidden. The amount is
 * drawn with its unit, the number in large bold type, followed by category, name and validity. The
 * mode and the selected position come from setters that do not refresh the list, and the view type
 * comes from each bean's empty flag.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.MyRedpacketListBean;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

public class FmUseCouponListAdapter extends UnicoRecyListEmptyAdapter<MyRedpacketListBean> {

    private static final String TAG = "FmUseCouponListAdapter";

    /**
     * These are the values setCouponMode expects. Any value other than 0 takes the hidden-marker
     * path.
     */
    private static final int MODE_$_CAN_USE = 0;            //可用
    private static final int MODE_$_CANOT_USE = 1;          //不可用

    private int coupon_mode = MODE_$_CAN_USE;

    /**
     * Position of the chosen coupon, or -1 for none. A row is marked selected only when its
     * position equals this non-negative value.
     */
    private int selected_tag = -1;

    public FmUseCouponListAdapter(Context context, List<MyRedpacketListBean> mlist) {
        super(context, mlist, R.layout.item_fm_my_redpacket_list);
    }

    @Override
    protected FrameLayout emptyView(Context context) {
        return ViewUtils.addListEmptyView(context, R.mipmap.icon_coupon_list_empty,
                context.getResources().getString(R.string.sunpig_tip_coupon_list_empty));
    }

    @Override
    protected int itemViewType(int position) {
        return list.get(position).getEmptyFlag();
    }

    public void setCouponMode(int coupon_mode) {
        this.coupon_mode = coupon_mode;
    }

    public void setSelectedTag(int selected_tag) {
        this.selected_tag = selected_tag;
    }

    @Override
    public void convert(UnicoViewsHolder holder, MyRedpacketListBean bean, int position, List list) {

        TextView tv_state = holder.getView(R.id.item_fm_my_redpacket_tv_state);
        // The marker is rebuilt on every bind: the selector drawable on the right at its minimum
        // size, no background and no text. Its look then depends only on the selected state.
        Drawable right = context.getResources().getDrawable(R.drawable.selector_use_coupon);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tv_state.setCompoundDrawables(null, null, right, null);
        tv_state.setBackground(null);
        tv_state.setText("");

        if (coupon_mode == MODE_$_CAN_USE) {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setSelected(selected_tag > -1 && selected_tag == position);
        } else {
            tv_state.setSelected(false);
            tv_state.setVisibility(View.INVISIBLE);
        }

        TextView tv_price = holder.getView(R.id.item_fm_my_redpacket_tv_price);
        String type = bean.getProduct_type();
        String unit = "元";
        // Shower coupons count in "次" and all others in "元". A null product type keeps "元".
        if (type != null && type.equals("shower")) {
            unit = "次";
        }
        // The helper formats the number, with 2 as its second argument, and the unit is appended.
        String amount = String.format(Locale.CHINESE, "%s%s", GzCharTool.formatNum4SportRecord(bean.getProductDetail(), 2), unit);

        SpannableString span = new SpannableString(amount);
        // Both spans run from the start up to the unit. For "20元", indexes 0 to 2 are enlarged
        // 2.15 times and set bold, while the unit stays normal.
        span.setSpan(new RelativeSizeSpan(2.15f), 0, amount.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, amount.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setText(span);

        holder.setTvTxt(R.id.item_fm_my_redpacket_tv_name, bean.getCouponCategory());
        holder.setTvTxt(R.id.item_fm_my_redpacket_tv_type, bean.getCouponName());

        // When the helper returns true for start, end and 50, the line reads "有效期 无限制". Otherwise
        // it reads "有效期 至" followed by the end time.
        String unLimit = GzCharTool.compareDateAndDateByDefPattern(bean.getStarttime(), bean.getEndtime(), 50) ?
                "无限制" : "至" + bean.getEndtime();
        holder.setTvTxt(R.id.item_fm_my_redpacket_tv_detail, String.format(Locale.CHINESE, "有效期 %s", unLimit));

    }

}
