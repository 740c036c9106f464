/*
 * A coupon list whose rows show a price, a multi-line name and a validity period, with a
 * placeholder row when the list is empty. coupon_mode, set by setCouponMode, controls the colours:
 * in mode 0 the price is red and only the text after the name is grey, and in any other mode the
 * price and the whole name are grey. The check box in each row is always hidden.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.FmCouponListBean;
import cn.welviren.club.utils.GzSpanTop;
import cn.welviren.club.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * Description: 优惠券展示
 */
@Deprecated
public class FmCouponListAdapter extends UnicoRecyListEmptyAdapter<FmCouponListBean>
{
    private static final String TAG = "FmCouponListAdapter";

    /**
     * Mode 0 marks coupons that can be used; any other value is treated as not usable.
     */
    private static final int MODE_$_CAN_USE = 0;
    private static final int MODE_$_CANOT_USE = 1;

    private int coupon_mode;
    private boolean flag_visible;

    public FmCouponListAdapter(Context context, List<FmCouponListBean> list)
    {
        super(context, list, R.layout.item_use_coupon_list);
        // Starts in the usable mode until setCouponMode changes it.
        this.coupon_mode = 0;//默认可use状态
        flag_visible = true;
    }


    @Override
    protected void itemClickObtain(View v, FmCouponListBean item, int posi)
    {
        super.itemClickObtain(v, item, posi);
    }

    @Override
    protected FrameLayout emptyView(Context context)
    {
        return ViewUtils.addListEmptyView(context,
                R.mipmap.icon_coupon_list_empty, context.getResources().getString(R.string.sunpig_tip_coupon_list_empty));
    }

    @Override
    protected int itemViewType(int position)
    {
        // The empty flag is the view type, so the placeholder row and coupon rows are laid out
        // apart.
        return list.get(position).getFlag_empty();
    }

    public void setCouponMode(int couponMode)
    {
        this.coupon_mode = couponMode;
    }

    public void setFlagVisible(boolean flag_visible)
    {
        this.flag_visible = flag_visible;
    }

    @Override
    public void convert(UnicoViewsHolder holder, FmCouponListBean item, int posi, List data)
    {
        //--------------------- 初始化数据 ---------------------//
        //-- check box --//
        CheckBox checkView = (CheckBox) holder.getView(R.id.item_fm_use_coupon_check_box);
        // Each row's check box is hidden on every bind, so no row shows it.
        checkView.setVisibility(View.GONE);


        //-- 可用状态 --//
        LinearLayout layout_root = (LinearLayout) holder.getView(R.id.item_fm_use_coupon_root);
        layout_root.setBackgroundResource(coupon_mode == MODE_$_CAN_USE
                ? R.mipmap.icon_bg_coupon_can_use
                : R.mipmap.icon_bg_coupon_can_use);

        //-- 金额 --//
        int colorIdForPrice = this.coupon_mode == MODE_$_CAN_USE
                ? context.getResources().getColor(R.color.color_red_coupon_list)
                : context.getResources().getColor(R.color.color_grey_500);
        // colorIdForPrice is already a resolved colour value, not a resource id, so it can go
        // straight to setTextColor.
        TextView txPrice = (TextView) holder.getView(R.id.item_fm_use_coupon_tv_price);
        // The pattern drops trailing zeros: 20.0 gives "¥20", 12.5 gives "¥12.5", and 9.999 rounds
        // to "¥10".
        String price = "¥" + new DecimalFormat("######.##").format(item.getPrice());
        SpannableString sp_price = new SpannableString(price);
        // The span covers index 0 to 1, the currency sign only, so the digits keep their normal
        // style.
        sp_price.setSpan(
                new GzSpanTop(0.5f),
                0,
                1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        txPrice.setText(sp_price);
        txPrice.setTextColor(colorIdForPrice);

        //-- 名字 --//
        String useType = item.getUseType();
        // The type name always follows a newline, so the text has at least two lines, for example
        // name, then use type, then type name.
        String nameOri = item.getName() + (TextUtils.isEmpty(useType) ? "" : "\n" + useType) + "\n" + item.getTypeName();
        if (!TextUtils.isEmpty(nameOri))
        {
            SpannableString nameSp = new SpannableString(nameOri);
            int indexBreakLine = nameOri.indexOf("\n");
            if (indexBreakLine > -1)
            {
                // Everything from the first newline to the end is shown at 80% size, so only the
                // first line keeps full size.
                nameSp.setSpan(
                        new RelativeSizeSpan(0.8f),
                        indexBreakLine,
                        nameOri.length(),
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                // In usable mode the grey starts at the first newline and the name keeps its own
                // colour; otherwise the whole text is grey.
                int colorStartIndex = this.coupon_mode == MODE_$_CAN_USE ? indexBreakLine : 0;
                nameSp.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.color_grey_500)),
                        colorStartIndex,
                        nameOri.length(),
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            holder.setTvTxt(R.id.item_fm_use_coupon_tv_name, nameSp);
        }

        //-- 生效时间 --//
        TextView txt_term = (TextView) holder.getView(R.id.item_fm_use_coupon_tv_term);
        // Dates are inserted exactly as the bean returns them, with no parsing or reformatting.
        String txtTerm = String.format(
                Locale.getDefault(),
                "有效期%s 至 %s",
                item.getStartDate(), item.getEndDate()
        );
        txt_term.setText(txtTerm);
    }
}
