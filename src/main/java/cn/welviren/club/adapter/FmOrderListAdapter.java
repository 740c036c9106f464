/*
 * Binds each order row of the order list. The order status decides the type label, the amount due
 * and whether the pay and share buttons show. The product type decides the cover image, the cover
 * padding, the name layout and the date line. Pay, delete and share clicks go to the one stored
 * listener, and a store-name click opens the store detail screen. The click handlers read the
 * listener field only when clicked, so a listener set after binding still gets the events. The
 * view type comes from each bean's empty flag, and emptyView supplies the placeholder.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.FmOrderListBean;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * des:  全部订单列表适配器
 */
public class FmOrderListAdapter extends UnicoRecyListEmptyAdapter<FmOrderListBean> {

    /**
     * Prints amounts with at most two decimals and no trailing zeros: 60.0 prints "60", 12.5
     * prints "12.5" and 3.456 rounds to "3.46".
     */
    private DecimalFormat df;

    /**
     * One listener serves every row, and each addDelOrderListener call replaces it. While it is
     * null, clicks do nothing beyond any analytics event.
     */
    private OnClickDelOrderListener listener;

    public FmOrderListAdapter(Context ctx, List<FmOrderListBean> mlist) {
        super(ctx, mlist, R.layout.item_fm_order_all);
        padding = ViewUtils.dp2px(ctx, 1);
        df = new DecimalFormat("######.##");
    }

    /**
     * Looks up a string resource through the adapter's context.
     */
    private String convertTxt(int res) {
        return context.getResources().getString(res);
    }

    public void addDelOrderListener(OnClickDelOrderListener clickDelOrderListener) {
        this.listener = clickDelOrderListener;
    }

    @Override
    protected FrameLayout emptyView(Context context) {
        return ViewUtils.addListEmptyView(context, R.mipmap.icon_order_list_empty,
                context.getResources().getString(R.string.sunpig_tip_order_list_empty));
    }

    /**
     * The view type is the bean's flag_empty value, not its order status or product type.
     */
    @Override
    protected int itemViewType(int position) {
        return list.get(position).getFlag_empty();
    }

    /**
     * One dp in pixels, set in the constructor. Product types 3, 4 and 5 put it on all four sides
     * of the cover frame, while types 1, 2 and 6 reset the padding to zero.
     */
    private int padding;


    @Override
    public void convert(UnicoViewsHolder holder, FmOrderListBean bean, int position, List list) {

        // Margins are set again on every bind because holders are recycled. The first row sits 5
        // dp from the top and every later row sits 10 dp below the one before.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        params.topMargin = ViewUtils.dp2px(context, position == 0 ? 5 : 10);
        holder.itemView.setLayoutParams(params);

        CornerImageView iv_cover = (CornerImageView) holder.getView(R.id.block_order_detail_iv_cover);
        TextView tv_self_order_price = (TextView) holder.getView(R.id.item_fm_order_tv_pay_info);
        TextView btn1 = (TextView) holder.getView(R.id.item_fm_order_btn_one);
        TextView btn2 = (TextView) holder.getView(R.id.item_fm_order_btn_cancel);
        TextView btnShare = holder.getView(R.id.item_fm_order_btn_share);
        TextView item_self_order_tv_type = (TextView) holder.getView(R.id.block_order_detail_tv_type);
        TextView item_self_order_pay_price = (TextView) holder.getView(R.id.item_fm_order_tv_pay_price);
        TextView item_self_order_dtime = (TextView) holder.getView(R.id.block_order_detail_tv_date);
        ImageView iv_paycard_flag = (ImageView) holder.getView(R.id.block_order_detail_iv_paycard_flag);
        TextView tv_name = holder.getView(R.id.block_order_detail_tv_name);

        // The label colour is reset on every bind, so every status uses the same colour.
        item_self_order_tv_type.setTextColor(context.getResources().getColor(R.color.color_order_pay_head_price));

        TextView btn_club_name = (TextView) holder.getView(R.id.block_order_detail_btn_club_name);
        btn_club_name.setText(bean.getStoreName());

        // These are read once and captured by the click lambdas set below. The lambdas are
        // replaced on every bind, so a recycled holder always reports the order it now shows.
        final int order_type = bean.getOrderStatus();
        final int product_type = bean.getType();
        final String id = bean.getVoucherId();

        // The pay button appears only for status 0, the state that also shows the amount due.
        btn1.setVisibility(order_type == 0 ? View.VISIBLE : View.GONE);

        // Course orders (type 2) show the name and the course name on two lines. The spans start
        // at the first newline, so for "Yoga\nMorning" the text from index 4 to the end is drawn
        // at 85% size in grey.
        if (product_type == 2) {
            String s = bean.getName() + "\n" + bean.getCurriculumName();
            SpannableString ss = new SpannableString(s);
            ss.setSpan(new RelativeSizeSpan(0.85f), s.indexOf("\n"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(resColor(R.color.color_grey_500)), s.indexOf("\n"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(ss);
        } else {
            tv_name.setText(bean.getName());
        }

        // Statuses other than 1 and 0 hide the share button and clear the type label and price, so a
        // reused holder shows nothing of its last order.
        if (order_type == 1) {
            item_self_order_tv_type.setText(convertTxt(R.string.self_order_payed));
            item_self_order_pay_price.setText("");
            btn2.setText(convertTxt(R.string.self_order_delete));

            final int firstOrder = bean.getFirstOrder();
            // Share is offered only when isShare is 0 and firstOrder is 2 or 3. A firstOrder of 3
            // switches the caption to the first-order gift wording.
            btnShare.setVisibility(bean.getIsShare()==0&&(firstOrder == 2||firstOrder==3) ? View.VISIBLE : View.GONE);
            btnShare.setText(firstOrder == 3 ? "分享首单大礼" : "分享得好礼");

        } else if (order_type == 0) {
            item_self_order_tv_type.setText(convertTxt(R.string.self_order_notpay));
            btn2.setText(convertTxt(R.string.self_order_delete));

            // For example, a receivable of 128.5 shows as "应付款 : ¥ 128.5" and 60.0 shows as "应付款 :
            // ¥ 60".
            String pay_price = df.format(bean.getReceivable());
            item_self_order_pay_price.setText(String.format(Locale.getDefault(), "应付款 : ¥ %s", pay_price));
            btnShare.setVisibility(View.GONE);
        } else {
            item_self_order_tv_type.setText("");
            item_self_order_pay_price.setText("");
            btnShare.setVisibility(View.GONE);
        }

        btnShare.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickShare(bean);
            }
        });

        // The analytics event is counted before the listener check, so it is recorded even when no
        // listener is set. The voucher id and product type are both passed because the delete
        // callback takes both.
        btn2.setOnClickListener(view -> {
            GzJAnalysisHelper.eventCount(context, "我的订单_按钮_删除");
            if (listener != null) {
                listener.onClickDel(id, product_type);
            }
        });

        btn1.setOnClickListener(view -> {
            GzJAnalysisHelper.eventCount(context, "我的订单_按钮_付款");
            if (listener != null) {
                listener.onClickPay(bean);
            }
        });

        FrameLayout fl_cover = (FrameLayout) holder.getView(R.id.block_order_detail_cover_root);
        // Types 1, 2 and 6 fill the frame edge to edge. Member cards use a drawable picked by
        // membership type, and course covers are loaded from the bean's picture URL. Types 3, 4
        // and 5 use fixed drawables inset by the 1 dp padding.
        if (product_type == 1) {
            //会籍卡
            fl_cover.setPadding(0, 0, 0, 0);
            iv_cover.setImageResource(ViewUtils.initMemberCardCover(String.valueOf(bean.getMemberShipType())));
        } else if (product_type == 2 || product_type == 6) {
            //团课
            fl_cover.setPadding(0, 0, 0, 0);
            GzImgLoader.instance().displayImg(context, bean.getPicurl(), iv_cover);
        } else if (product_type == 3) {
            fl_cover.setPadding(padding, padding, padding, padding);
            iv_cover.setImageResource(R.mipmap.icon_bg_club_detail_locker);
        } else if (product_type == 4) {
            fl_cover.setPadding(padding, padding, padding, padding);
            iv_cover.setImageResource(R.mipmap.icon_bg_club_detail_shower);
        } else if (product_type == 5) {
            fl_cover.setPadding(padding, padding, padding, padding);
            iv_cover.setImageResource(R.mipmap.icon_bg_club_detail_tkcard);
        }


        // The validity line shows only for member-card orders whose start and end times are both
        // non-empty. It reads "有效期: start至end"; in every other case it is hidden.
        if (product_type == 1) {
            //会籍卡 日期
            if (!TextUtils.isEmpty(bean.getMemberStartTime()) && !TextUtils.isEmpty(bean.getMemberEndTime())) {
                item_self_order_dtime.setVisibility(View.VISIBLE);
                item_self_order_dtime.setText(String.format(Locale.getDefault(), "有效期: %s至%s", bean.getMemberStartTime(), bean.getMemberEndTime()));
            } else {
                item_self_order_dtime.setVisibility(View.GONE);
            }
        } else {
            item_self_order_dtime.setVisibility(View.GONE);
        }

        // The view with the pay-info id shows the bean's regdate, not a price.
        tv_self_order_price.setText(bean.getRegdate());

        // The flag is shown when buyOtherType is 0 and hidden for any other value.
        iv_paycard_flag.setVisibility(bean.getBuyOtherType() == 0 ? View.VISIBLE : View.GONE);

        // Counts the analytics event, then opens the store detail screen with the store id passed
        // under the "sunpig_club_id" extra.
        btn_club_name.setOnClickListener(v -> {
            GzJAnalysisHelper.eventCount(context, "我的订单_区域_门店名称");
            context.startActivity(new Intent(context, ClubDetailActivity.class)
                    .putExtra("sunpig_club_id", bean.getStoreId())
            );
        });

    }

    /**
     * The order list page's actions: a delete to confirm (with the voucher id and the product
     * type the delete request needs), a payment and a share.
     */
    public interface OnOrderActionListener {
        void confirmDelete(String orderId, int productType);

        void requestPay(FmOrderListBean order);

        void shareOrder(FmOrderListBean order);
    }

    /**
     * Adapts an OnOrderActionListener to the click interface by forwarding each callback one to
     * one. The wrapper becomes the single stored listener, replacing any earlier one. The argument
     * must not be null because the wrapper calls it without a check.
     */
    public void addDelOrderListener(final OnOrderActionListener actionListener) {
        addDelOrderListener(new OnClickDelOrderListener() {
            @Override
            public void onClickDel(String id, int type) {
                actionListener.confirmDelete(id, type);
            }

            @Override
            public void onClickPay(FmOrderListBean bean) {
                actionListener.requestPay(bean);
            }

            @Override
            public void onClickShare(FmOrderListBean bean) {
                actionListener.shareOrder(bean);
            }
        });
    }

    /**
     * These are the callbacks the row buttons fire. Delete passes the voucher id and the product
     * type, while pay and share pass the whole bean.
     */
    public interface OnClickDelOrderListener {
        void onClickDel(String id, int type);

        void onClickPay(FmOrderListBean bean);

        void onClickShare(FmOrderListBean bean);
    }
}
