/*
 * A popup window that lists store entries by name below an anchor view. It is built by attach,
 * filled by data, optionally styled with txtSize and txtColor, given a listener, then toggled by
 * show. The adapter binds each bean's name from the public menus list. A tap reports the row
 * position to the listener and dismisses the popup, so callers can read the chosen bean from menus
 * at that position.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.TuankeMemberAcailableStoreBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Pw4TuankeRightStoreList extends PopupWindow
{
    private static final String TAG = "Pw4TuankeRightStoreList";
    private OnPwItemClickListener listener;
    private OnDismissListener onDismissListener;
    private FrameLayout root;
    private int widthPixels;
    private int colorText = 0;
    private float textSize = 0f;

    public List<TuankeMemberAcailableStoreBean.DataBean> menus;
    private final UnicoRecyAdapter<TuankeMemberAcailableStoreBean.DataBean> adapter;

    public Pw4TuankeRightStoreList(Context context)
    {
        super(context);
        this.colorText = context.getResources().getColor(R.color.color_white);
        // Text defaults to white at size 11; txtSize and txtColor only affect rows bound after
        // they are called.
        this.textSize = 11f;
        this.menus = new ArrayList<>();
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        root = new FrameLayout(context);
        FrameLayout.LayoutParams lp_root = new FrameLayout.LayoutParams(-1, -2);
        root.setLayoutParams(lp_root);
        root.setBackgroundResource(R.mipmap.icon_moments_list_more_pw_bg);

        RecyclerView mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);

        adapter = new UnicoRecyAdapter<TuankeMemberAcailableStoreBean.DataBean>(context
                , menus
                , R.layout.item_simple_list_horizontal_height_50)
        {
            @Override
            public void convert(UnicoViewsHolder holder
                    , TuankeMemberAcailableStoreBean.DataBean s
                    , int posi)
            {
                LinearLayout llroot = holder.getView(R.id.item_simple_list_h_root);

                ViewGroup.LayoutParams lp_item = llroot.getLayoutParams();
                // Each row's height is forced to dp2px(42), whatever the row layout declares.
                lp_item.height= ViewUtils.dp2px(context,42);
                llroot.setLayoutParams(lp_item);
                llroot.setBackgroundColor(Color.TRANSPARENT);

                TextView tv = holder.getView(R.id.item_simple_list_h_tv_0);
                tv.setGravity(Gravity.CENTER);
                tv.setText(s.getName());
                // Names stay on one line of at most 9 ems and end in an ellipsis when longer, so
                // they neither wrap nor overflow the fixed popup width.
                tv.setMaxEms(9);
                tv.setLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(textSize);
                tv.setTextColor(colorText);
                View line = holder.getView(R.id.item_simple_list_h_line);
                // The divider is hidden only under the last row: with two stores, row 0 shows it
                // and row 1 does not.
                line.setVisibility((posi == dataList.size() - 1) ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void itemClickObtain(View view, TuankeMemberAcailableStoreBean.DataBean sub, int posi)
            {
                super.itemClickObtain(view, sub, posi);
                if (listener != null)
                {
                    // The listener gets only the position; the bean is menus.get(position), since
                    // menus holds exactly the bound items.
                    listener.onItemClick(posi);
                }
                dismiss();
            }
        };
        mRecyclerView.setAdapter(adapter);
        root.addView(mRecyclerView);
        setContentView(root);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        update();
        // The background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public static Pw4TuankeRightStoreList attach(Context ctx)
    {
        return new Pw4TuankeRightStoreList(ctx);
    }


    //--------------public---------------

    public Pw4TuankeRightStoreList data(TuankeMemberAcailableStoreBean.DataBean... menus)
    {
        return data(Arrays.asList(menus));
    }

    public Pw4TuankeRightStoreList data(List<TuankeMemberAcailableStoreBean.DataBean> menus)
    {
        // Width is fixed at dp2px(168) whatever the names' lengths. The elements are copied into
        // menus, so later changes to the caller's list are not shown, and a null list throws.
        int width = ViewUtils.dp2px(getContentView().getContext(), 168);
        setWidth(width);
        this.menus.clear();
        this.menus.addAll(menus);
        adapter.notifyDataSetChanged();
        return this;
    }

    public Pw4TuankeRightStoreList txtSize(float size)
    {
        this.textSize = size;
        return this;
    }

    public Pw4TuankeRightStoreList txtColor(@ColorInt int color)
    {
        this.colorText = color;
        return this;
    }

    public Pw4TuankeRightStoreList listener(OnPwItemClickListener listener)
    {
        this.listener = listener;
        return this;
    }

    public void show(View v)
    {
        // A call while showing dismisses instead. x places the popup's right edge dp2px(18) in
        // from the screen's right, using the width set by data, and y is the anchor's bottom on
        // screen.
        if (!isShowing())
        {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            showAtLocation(v, Gravity.NO_GRAVITY
                    , widthPixels - ViewUtils.dp2px(v.getContext(), 18)
                            - getWidth()
                    , location[1] + v.getHeight());
        } else
            dismiss();
    }

    public interface OnPwItemClickListener
    {
        void onItemClick(int position);
    }

}
