/*
 * Shows a grid of member workout figures, where each item is a string of the form "figure\nlabel".
 * The public constructor seeds placeholder entries whose count and labels depend on layoutType:
 * five for type 4, three for type 3, and three for any other type. bindItem splits each string at
 * its first newline. The first part goes to tvTitle and the second to tvValue. It also sets
 * per-position margins, sizes and styles, and resets each styled property on every bind because
 * item views are recycled. Under type 3, positions after index 2 become horizontal three-column
 * group rows.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * describe 会员数据适配器.
 */

public class ExpendUserDataDetailAdapter extends UnicoRecyAdapter<String>
{
    /**
     * Selects the placeholder set in the constructor and the margin and styling branches in
     * bindItem; 4 and 3 are special-cased, and every other value uses the default branch.
     */
    private int layoutType;
    /**
     * Display width in pixels, read once; type 3 group rows split it into three equal columns.
     */
    private int screenWidth;


    public ExpendUserDataDetailAdapter(Context context, int layoutType)
    {
        // Starts from an empty mutable list so the constructor can append the placeholders to
        // dataList.
        this(context, layoutType, new ArrayList<String>());
    }

    private ExpendUserDataDetailAdapter(Context context, int layoutType, List<String> list)
    {
        super(context, list, R.layout.item_expend_data_detail_item_insider);
        this.layoutType = layoutType;
        switch (layoutType)
        {
            case 4:
                dataList.add(String.format(Locale.getDefault(), "%s\n里程: 公里", "0"));
                dataList.add(String.format(Locale.getDefault(), "%s\n运动时长", "0分"));
                dataList.add(String.format(Locale.getDefault(), "%s\n消耗: 大卡", "0"));
                dataList.add(String.format(Locale.getDefault(), "%s\n平均配速", "0"));
                dataList.add(String.format(Locale.getDefault(), "%s\n平均时速", "0"));
                break;
            case 3:
                dataList.add(String.format(Locale.getDefault(), "%s\n运动时长", "0分"));
                dataList.add(String.format(Locale.getDefault(), "%s\n消耗: 大卡", "0"));
                dataList.add(String.format(Locale.getDefault(), "%s\n重量: 公斤", "0"));
                break;
            default:
                dataList.add(String.format(Locale.getDefault(), "%s\n运动时长", "0分"));
                dataList.add(String.format(Locale.getDefault(), "%s\n消耗: 大卡", "0"));
                dataList.add(String.format(Locale.getDefault(), "%s\n带课教练", "-"));
                break;
        }

        // Captured after super so the three-column widths in bindItem do not query resources on
        // every bind.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }


    @Override
    public void bindItem(UnicoViewsHolder holder, String bean, int position)
    {
        // A single item gets no divider margins; with two or more, the 1dp top and right margins
        // leave gaps between neighbouring cells.
        if (dataList.size() > 1)
        {
            ViewGroup.MarginLayoutParams itemParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            itemParams.topMargin = ViewUtils.dp2px(context, 1);
            if (layoutType == 4)
            {
                // For type 4, positions 0, 2 and 3 get a 1dp right margin, and positions 1 and 4
                // get none.
                int marginRight = (position == 0 || position == 2 || position == 3) ? ViewUtils.dp2px(context, 1) : 0;
                itemParams.rightMargin = marginRight;
            } else if (layoutType == 3)
            {
                if (position <= 2)
                {
                    // Trace: position 1 gives (1+1)%3 = 2, so it gets 1dp; position 2 gives 3%3 =
                    // 0, so it gets no margin, closing the row of three.
                    int marginRight = ((position + 1) % 3 == 0) ? 0 : ViewUtils.dp2px(context, 1);
                    itemParams.rightMargin = marginRight;
                } else
                {
                    // Group rows below the first three cells span the full width, so they need no
                    // divider.
                    itemParams.rightMargin = 0;
                }
            } else
            {
                int marginRight = ((position + 1) % 3 == 0) ? 0 : ViewUtils.dp2px(context, 1);
                itemParams.rightMargin = marginRight;
            }
            holder.itemView.setLayoutParams(itemParams);
        }


        LinearLayout root = (LinearLayout) holder.getView(R.id.item_edd_item_insider_root);
        TextView tvIndex = (TextView) holder.getView(R.id.item_edd_item_insider_tv_index);
        TextView tvTitle = (TextView) holder.getView(R.id.item_edd_item_insider_tv_title);
        TextView tvValue = (TextView) holder.getView(R.id.item_edd_item_insider_tv_value);

        // The index view is hidden on every bind and is made visible again only for type 3 group
        // rows, so a recycled group row does not leak its index into a normal cell.
        tvIndex.setTextColor(context.getResources().getColor(R.color.color_grey_500));
        tvIndex.setVisibility(View.GONE);

        //默认显示
        if (tvValue.getVisibility() != View.VISIBLE) tvValue.setVisibility(View.VISIBLE);
        tvValue.setTextSize(12);
        tvValue.setTextColor(context.getResources().getColor(R.color.color_main_theme_dark));

        int index = bean.indexOf("\n");

        if (layoutType == 3)
        {
            ViewGroup.LayoutParams rootParams = root.getLayoutParams();
            // Type 3 summary cells (positions 0–2) are 60dp tall; group rows are 30dp.
            rootParams.height = ViewUtils.dp2px(context, position > 2 ? 30 : 60);
            root.setLayoutParams(rootParams);

            if (position > 2)
            {
                tvTitle.setTypeface(Typeface.DEFAULT);
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_grey_500));
                tvIndex.setVisibility(View.VISIBLE);
                root.setOrientation(LinearLayout.HORIZONTAL);
                // -2 is WRAP_CONTENT height; each of the three views gets a third of the screen
                // width.
                tvIndex.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, -2));
                tvTitle.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, -2));
                tvValue.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, -2));

                if (index > -1)
                {
                    String[] split = bean.split("\n");
                    // Group numbers start at 1: position 3 becomes group 1 and position 4 becomes
                    // group 2.
                    tvIndex.setText(String.format(Locale.getDefault(), "第%d组", position - 2));
                    tvTitle.setText(split[0]);
                    tvValue.setText(split[1]);
                }
                // Returning here skips the shared splitting below, so group rows never get the
                // reduced-size parenthesis span.
                return;
            }
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_grey_900));
            root.setOrientation(LinearLayout.VERTICAL);
            // Restores wrap-content sizing that a recycled group row may have replaced with fixed
            // thirds.
            tvTitle.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvValue.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        } else
        {
            ViewGroup.LayoutParams rootParams = root.getLayoutParams();
            rootParams.height = ViewUtils.dp2px(context, 60);
            root.setLayoutParams(rootParams);

            if (layoutType == 4)
            {
                // In type 4, the first two cells show a larger 24sp bold figure, and the rest use
                // 18sp in grey.
                if (position == 0 || position == 1)
                {
                    tvTitle.setTextSize(24);
                    tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    tvTitle.setTextColor(context.getResources().getColor(R.color.color_grey_900));

                } else
                {
                    tvTitle.setTextSize(18);
                    tvTitle.setTypeface(Typeface.DEFAULT);
                    tvTitle.setTextColor(context.getResources().getColor(R.color.color_grey_500));
                }

            } else
            {
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_grey_900));
                tvTitle.setTextSize(18);
            }
        }

        //标题\n数值, 数值中括号起的部分缩小显示
        if (index > -1)
        {
            String[] split = bean.split("\n");
            tvTitle.setText(split[0]);

            //设置字体大小
            SpannableString spStr = new SpannableString(split[1]);
            // Example: a second part "30(min)" has firstPos 2, so "(min)" is drawn at 0.75 of the
            // text size; without "(" the text stays unchanged.
            int firstPos = split[1].indexOf("(");
            if (firstPos > -1)
            {
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);
                spStr.setSpan(sizeSpan, firstPos, split[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tvValue.setText(spStr);
        } else
        {
            // With no newline, the whole string goes to the title, and the value view keeps its
            // previous text.
            tvTitle.setText(bean);
        }
    }
}
