/*
 * A ViewPager adapter that pages over a list of ready-made Views kept in data, which callers reach
 * through getData(). instantiateItem adds the stored View to the container and returns that same
 * object, so isViewFromObject only has to compare identity. getItemPosition always answers
 * POSITION_NONE, so each notifyDataSetChanged makes the pager drop every page and rebuild it.
 * setData checks its bean list only for null or empty, then logs the current view count and
 * notifies. lessonCount writes a lesson count label with the number in a larger custom font.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import cn.welviren.club.R;
import cn.welviren.club.bean.ReserveCoachListBean;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpanTypeface;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 私教预约 标题Adapter
 */
public class FmClubReserveCoachTitlePageAdapter extends PagerAdapter
{
    private static final String TAG = "FmClubReserveCoachTitle";
    private Context context;
    private LayoutInflater inflater;
    /**
     * Each View here is added to the container as-is, so a View must not still be attached to
     * another parent when its page is created.
     */
    private List<View> data;

    public FmClubReserveCoachTitlePageAdapter(Context context)
    {
        this.context = context;
        this.data = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // If the list has shrunk below this position, the single view cannot be matched, so the
        // whole container is cleared.
        if (position < this.data.size())
        {
            container.removeView((View) object);
        }
        else
        {
            container.removeAllViews();
        }
    }

    @Override
    public int getCount()
    {
        return this.data == null ? 0 : data.size();
    }

    public List<View> getData()
    {
        return data;
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // Forces every page to be destroyed and re-created on notifyDataSetChanged instead of
        // being kept in place.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View v = this.data.get(position);
        container.addView(v);
        return v;
    }

    /**
     * 刷新视图 数量
     */
    void lessonCount(TextView txtViews, int count)
    {
        String txt;
        txt = count + "节课";
        SpannableString ss = new SpannableString(txt);

        Typeface txFont = ResourcesCompat.getFont(txtViews.getContext(), R.font.moment_user_index_number_font);
        GzSpanTypeface spanTypeface = new GzSpanTypeface("", txFont, ViewUtils.sp2px(txtViews.getContext(), 22));
        // The span runs from the start up to "节", so it covers only the digits: count 12 gives
        // "12节课", lastIndexOf("节") is 2, and "12" is shown in the number font at 22sp.
        ss.setSpan(spanTypeface, 0, txt.lastIndexOf("节"), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtViews.setText(ss);
    }

    /**
     * 刷新视图
     */
    public void setData(List<ReserveCoachListBean> datas, int count_isOpen_1)
    {
        // A null or empty bean list returns early, without logging or notifying the pager.
        if (null == datas || datas.isEmpty())
        {
            return;
        }

        GzLog.e(TAG, "setData: \n私教显示数量=" + data.size() + " 刷新pos=" + count_isOpen_1);
        notifyDataSetChanged();
    }
}
