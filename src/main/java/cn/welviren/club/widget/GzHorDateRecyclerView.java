/*
 * Shows the next seven days, starting today, as a single row in a seven-column grid, with one
 * selected index highlighted. initDate builds the day beans and attaches the adapter at
 * construction. setDateAvailable later marks days as selectable or not. A click on an available,
 * unselected day moves the selection, rebinds every row and reports the day's padded date string
 * and index to the listener.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.ReserveCoachDateDataBean;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GzHorDateRecyclerView extends RecyclerView {

    private static final String TAG = "GzHorDateRecyclerView";

    private Context context;
    /**
     * Index into dates of the highlighted day; starts at 0 (today) and is changed only by clicks.
     */
    private int selectPos = 0;

    private List<HorDateBean> dates;

    private HorDateAdapter horDateAdapter;
    private ISelectedHorDateListener listener;

    public GzHorDateRecyclerView(Context context) {
        this(context, null);
    }

    public GzHorDateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzHorDateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Calendar's DAY_OF_WEEK runs from 1 (Sunday) to 7, so week - 1 indexes the string array in
     * that order.
     */
    private String covertWeek(int week) {
        String[] weekArr = context.getResources().getStringArray(R.array.hor_date_selector);
        return week <= 7 ? weekArr[week - 1] : "";
    }

    private void init(Context context) {
        this.context = context;
        setLayoutManager(new GridLayoutManager(context, 7));
        setHasFixedSize(true);
        initDate();
    }

    private void initDate() {
        dates = new ArrayList<>();
        Calendar mDate = Calendar.getInstance(Locale.getDefault());
        for (int i = 0; i < 7; i++) {
            // Steps whole 24-hour blocks from now; the largest offset, 6 days, is 518,400,000 ms
            // and fits in an int.
            mDate.setTimeInMillis(System.currentTimeMillis() + 1000 * 60 * 60 * 24 * i);

            int year = mDate.get(Calendar.YEAR);
            int week = mDate.get(Calendar.DAY_OF_WEEK);
            int month = mDate.get(Calendar.MONTH) + 1;
            int day = mDate.get(Calendar.DAY_OF_MONTH);

            HorDateBean bean = new HorDateBean();
            // the first entry is today
            bean.week = i == 0 ? context.getResources().getString(R.string.hor_date_today) : covertWeek(week);
            bean.date = month + "." + day;
            // A single-digit month or day gets a leading zero, so 7 becomes "07". This padded
            // year-month-day string is what the listener receives.
            bean.format = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
            bean.available = true;
            dates.add(bean);
        }

        horDateAdapter = new HorDateAdapter();
        setAdapter(horDateAdapter);
    }

    public void setDateAvailable(List<ReserveCoachDateDataBean> datas) {
        // Applies only when exactly seven entries arrive, matched to the days by index. A type of
        // "0" marks the day available. The current selection is not changed.
        if (datas == null || datas.isEmpty() || datas.size() != 7) return;
        for (int i = 0; i < datas.size(); i++) {
            ReserveCoachDateDataBean bean = datas.get(i);
            HorDateBean dateBean = dates.get(i);
            dateBean.available = bean.getType().equals("0");
        }
        horDateAdapter.notifyDataSetChanged();
    }

    class VhHorDate extends ViewHolder {
        TextView tvWeek;
        TextView tvDate;

        public VhHorDate(View itemView) {
            super(itemView);
            tvWeek = itemView.findViewById(R.id.item_header_reserve_tk_tv_week);
            tvDate = itemView.findViewById(R.id.item_header_reserve_tk_tv_date);
        }
    }

    class HorDateAdapter extends Adapter<VhHorDate> {
        LayoutInflater inflater = LayoutInflater.from(context);

        @NonNull
        @Override
        public VhHorDate onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VhHorDate(inflater.inflate(R.layout.item_header_reserve_tk_select_date, parent, false));
        }

        @Override
        public int getItemCount() {
            return dates == null ? 0 : dates.size();
        }

        @Override
        public void onBindViewHolder(@NonNull VhHorDate holder, final int position) {
            HorDateBean bean = dates.get(position);

            if (bean != null) {
                holder.tvWeek.setText(bean.week);
                holder.tvDate.setText(bean.date);

                // Both text views get the selected state, but only the weekday view gets the
                // rounded background.
                holder.tvWeek.setSelected(selectPos == position);
                holder.tvDate.setSelected(selectPos == position);
                holder.tvWeek.setBackground(selectPos == position ? context.getResources().getDrawable(R.drawable.shape_corner20_solid_fdd226) : null);

                ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) holder.tvWeek.getLayoutParams();
                // The first and last cells get a 2dp outer margin and the rest none. Every branch
                // sets both margins, because recycled holders keep their old values.
                if (position == 0) {
                    lp.leftMargin = ViewUtils.dp2px(context, 2);
                    lp.rightMargin = ViewUtils.dp2px(context, 0);
                } else if (position == dates.size() - 1) {
                    lp.leftMargin = ViewUtils.dp2px(context, 0);
                    lp.rightMargin = ViewUtils.dp2px(context, 2);
                } else {
                    lp.leftMargin = ViewUtils.dp2px(context, 0);
                    lp.rightMargin = ViewUtils.dp2px(context, 0);
                }

                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks on unavailable days or on the current selection do nothing.
                        // Otherwise the selection moves and the whole list rebinds, so the old
                        // highlight is cleared.
                        if (!bean.available) return;
                        if (selectPos == position) return;
                        selectPos = position;
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onSelectedHorDate(bean.format, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Non-static inner class, so an instance can only be created through an enclosing view.
     */
    public class HorDateBean {
        public String week;
        public String date;
        public String format;
        public boolean available = true;

        public HorDateBean(String week, String date) {
            this.week = week;
            this.date = date;
        }

        public HorDateBean() {
        }
    }

    public void setSelectedHorDateListener(ISelectedHorDateListener listener) {
        this.listener = listener;
    }

    public interface ISelectedHorDateListener {
        void onSelectedHorDate(String date, int pos);
    }
}
