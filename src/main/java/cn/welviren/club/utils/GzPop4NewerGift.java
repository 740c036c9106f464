/*
 * Shows a full-screen, transparent popup that holds a centered panel with a list of new-user gift
 * entries and two buttons that both close it. The constructor inflates the layout and sizes the
 * panel to a fraction of the screen with a fixed upper limit. It also binds the list to an adapter
 * that shares the `datas` list. `data()` refills that shared list in place and tells the adapter
 * to redraw. `show()` toggles the popup: it opens it centered over the given parent, or dismisses
 * it if it is already showing.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.Pw4NewerGiftListAdapter;
import cn.welviren.club.bean.MainNewerGiftAndCashBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 弹窗：新人礼弹窗
 */
public class GzPop4NewerGift extends PopupWindow {

    private static final String TAG = "GzPop4NewerGift";

    private Context context;
    /**
     * The adapter holds this same list instance, so `data()` must change its contents rather than
     * assign a new list, or the adapter would keep drawing the old entries.
     */
    private List<MainNewerGiftAndCashBean> datas = new ArrayList<>();
    private Pw4NewerGiftListAdapter adapter;

    public GzPop4NewerGift(Context context) {
        super(context);
        this.context = context;

        //view
        View conView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_newer_gift, null, false);
        TextView mTvBtnGain = conView.findViewById(R.id.layout_pw_newer_gift_btn_gain);
        RecyclerView mRvCoupon = conView.findViewById(R.id.layout_pw_newer_gift_coupon_list);
        ImageView mIvBtnClose = conView.findViewById(R.id.layout_pw_newer_gift_btn_close);
        LinearLayout rootLayout = conView.findViewById(R.id.layout_pw_newer_gift_root);

        //配置root宽高,限制最佳尺寸: 高最大530dp, 宽最大307dp
        int maxHeight = ViewUtils.dp2px(context, 530);
        int maxWidth = ViewUtils.dp2px(context, 307);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double limitHeight = 0.79 * (double) metrics.heightPixels;
        double limitWidth = 0.81 * (double) metrics.widthPixels;
        // Edits the LayoutParams the panel received from its parent in the inflated layout; the
        // panel must not be the layout's top view, because inflating with a null parent leaves the
        // top view with none.
        ViewGroup.LayoutParams pw_nun_lp = rootLayout.getLayoutParams();
        pw_nun_lp.height = limitHeight > maxHeight ? maxHeight : (int) limitHeight;
        pw_nun_lp.width = limitWidth > maxWidth ? maxWidth : (int) limitWidth;
        rootLayout.setLayoutParams(pw_nun_lp);

        //配置优惠卷列表
        mRvCoupon.setLayoutManager(new LinearLayoutManager(context));
        mRvCoupon.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Fixed size tells the RecyclerView that adapter changes don't resize it, which fits the
        // panel's height being set above.
        mRvCoupon.setHasFixedSize(true);
        adapter = new Pw4NewerGiftListAdapter(context, datas);
        mRvCoupon.setAdapter(adapter);

        //close btn
        mIvBtnClose.setOnClickListener(v -> dismiss());

        //gain btn
        mTvBtnGain.setOnClickListener(v -> dismiss());

        //配置
        setContentView(conView);
        // The popup covers the whole window, and the size-capped panel sits inside it.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        // The transparent drawable lets the area around the panel show what is underneath.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
    }

    /**
     * 数据
     *
     * @param data
     */
    public void data(List<MainNewerGiftAndCashBean> data) {
        // Replaces rather than appends: the old entries are cleared first, and a null argument
        // would make `addAll` throw.
        if (!datas.isEmpty()) {
            datas.clear();
        }
        datas.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示
     *
     * @param parent
     */
    public void show(View parent) {
        // Calling `show` while the popup is visible closes it instead, so two calls in a row open
        // and then close it.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            dismiss();
        }
    }

}
