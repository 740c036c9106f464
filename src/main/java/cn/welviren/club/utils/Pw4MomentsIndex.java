/*
 * A popup window that shows a vertical list of text items below an anchor view, configured as a
 * chain. attach creates it, data or otherData loads the items and sets the width, txtSize,
 * txtColor and listener adjust it, and show toggles it. The constructor wraps a RecyclerView in a
 * FrameLayout with a background image and binds it through a UnicoRecyAdapter over the menus list.
 * Tapping a row reports its position to the listener, then dismisses the popup.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Pw4MomentsIndex extends PopupWindow
{
    private static final String TAG = "Pw4MomentsIndex";
    private OnPwItemClickListener listener;
    private FrameLayout root;
    private int widthPixels;
    /**
     * convert reads the text colour and size each time a row binds, so txtColor and txtSize only
     * affect rows bound after the call.
     */
    private int colorText = 0;
    private float textSize = 0f;

    /**
     * This list object is handed to the adapter; data and otherData clear and refill it in place,
     * then notify the adapter.
     */
    public List<String> menus;
    private final UnicoRecyAdapter<String> adapter;

    public Pw4MomentsIndex(Context context)
    {
        super(context);
        this.colorText = context.getResources().getColor(R.color.color_white);
        this.textSize = 15f;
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

        adapter = new UnicoRecyAdapter<String>(context, menus, R.layout.item_simple_list_horizontal_height_50)
        {
            @Override
            public void convert(UnicoViewsHolder holder, String s, int posi)
            {
                LinearLayout llroot = holder.getView(R.id.item_simple_list_h_root);

                ViewGroup.LayoutParams lp_item = llroot.getLayoutParams();
                // Each row's height is forced to dp2px(30), whatever the row layout declares.
                lp_item.height= ViewUtils.dp2px(context,30);
                llroot.setLayoutParams(lp_item);
                llroot.setBackgroundColor(Color.TRANSPARENT);

                TextView tv = holder.getView(R.id.item_simple_list_h_tv_0);
                tv.setGravity(Gravity.CENTER);
                tv.setText(s);
                tv.setTextSize(textSize);
                tv.setTextColor(colorText);
                View line = holder.getView(R.id.item_simple_list_h_line);
                // The divider is hidden only under the last row: with three items, rows 0 and 1
                // show it and row 2 does not.
                line.setVisibility((posi == dataList.size() - 1) ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void itemClickObtain(View view, String sub, int posi)
            {
                super.itemClickObtain(view, sub, posi);
                if (listener != null)
                {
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

    public static Pw4MomentsIndex attach(Context ctx)
    {
        return new Pw4MomentsIndex(ctx);
    }


    //--------------public---------------

    public Pw4MomentsIndex data(String... menus)
    {
        return data(Arrays.asList(menus));
    }

    public Pw4MomentsIndex data(List<String> menus)
    {
        // Width is dp2px(125) when any item has 4 or more characters, else dp2px(110); {"Edit",
        // "Del"} picks 125. Items must be non-null, since length() is called on each.
        boolean isTo4Txt=false;
        Iterator<String> iterator = menus.iterator();
        while (iterator.hasNext())
        {
            String item = iterator.next();
            if (item.length()>=4){
                isTo4Txt = true;
                break;
            }
        }
        setWidth(ViewUtils.dp2px(getContentView().getContext(), isTo4Txt ? 125 : 110));
        this.menus.clear();
        this.menus.addAll(menus);
        adapter.notifyDataSetChanged();
        return this;
    }
    public Pw4MomentsIndex otherData(List<String> menus)
    {
        // A null or empty list changes nothing, keeping the previous items and width.
        if(menus == null || menus.isEmpty()){
            return this;
        }
        float windowMaxLen = 0;
        TextPaint paint = new TextPaint();
        paint.setTextSize(ViewUtils.sp2px(root.getContext(), textSize));
        for (String s : menus)
        {
            float txtLen = paint.measureText(s);
            windowMaxLen = (txtLen > windowMaxLen) ? txtLen : windowMaxLen;
        }
        // Width is the widest item, measured at sp2px(textSize), plus dp2px(36). If the widest is
        // 120 px and dp2px(36) returns 108, the width is 228 px. Call txtSize before this if
        // another size is wanted.
        int menuLen = (int) windowMaxLen + ViewUtils.dp2px(root.getContext(), 36);
        setWidth(menuLen);
        this.menus.clear();
        this.menus.addAll(menus);
        adapter.notifyDataSetChanged();
        return this;
    }

    public Pw4MomentsIndex txtSize(float size)
    {
        this.textSize = size;
        return this;
    }

    public Pw4MomentsIndex txtColor(@ColorInt int color)
    {
        this.colorText = color;
        return this;
    }

    public Pw4MomentsIndex listener(OnPwItemClickListener listener)
    {
        this.listener = listener;
        return this;
    }

    public void show(View v)
    {
        // A call while showing dismisses instead. x puts the popup's right edge dp2px(18) in from
        // the screen's right: 1080 − 54 − 330 = 696. y is the anchor's bottom on screen, and
        // getWidth() relies on data or otherData having run.
        if (!isShowing())
        {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            showAtLocation(v, Gravity.NO_GRAVITY, widthPixels - ViewUtils.dp2px(v.getContext(), 18) - getWidth(), location[1] + v.getHeight());
        } else
        {
            dismiss();
        }
    }


    public interface OnPwItemClickListener
    {
        void onItemClick(int position);
    }
}
