/*
 * Shows a day's half-hour start times for a coach reservation. The constructor builds the fixed
 * slot list. setData then disables slots before the current time and slots inside the given time
 * quantums, which needs setSelectedDate to have been called first. A click selects a slot and
 * reports its start time and a computed end time, as "HH:mm" strings, to the listener. When the
 * session is longer than 30 minutes and the next slot is disabled, the click clears the selection
 * instead. The selected position lives in the adapter and is redrawn through notifyDataSetChanged.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.ReserveCoachDateDataBean;
import cn.welviren.club.utils.GzLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FmReserveCoachTimePeriodAdapter extends RecyclerView.Adapter<FmReserveCoachTimePeriodAdapter.VhPeriod> {

    private static final String TAG = "FmReserveCoachTimePerio";

    private Context context;
    private List<TimePeriodBean> data;
    private LayoutInflater inflater;
    /**
     * Parses and formats full "yyyy-MM-dd HH:mm:ss" strings in the device's default time zone.
     * Slot times are compared with the current time and with the quantum bounds through it.
     */
    private SimpleDateFormat parseDateFormat;

    private OnCheckedTimePeriodListener listener;
    /**
     * A value of zero or less makes the end time the start plus one hour. A value above 30 also
     * makes a click clear the selection when the next slot is disabled.
     */
    private int periodStartToEnd; //开始结束时间间隔(分钟)
    /**
     * The day, as "yyyy-MM-dd", that setData and parseClickTimePeriod prefix to slot times. While
     * it is null, every such parse fails.
     */
    private String selected_date;

    private static final long half_of_hour = 30 * 60 * 1000;
    /**
     * Index of the chosen slot, or -1 for none. Only bound rows read it, so a change shows only
     * after a notify.
     */
    private int selected_pos = -1;


    public FmReserveCoachTimePeriodAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        parseDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        initData();
    }

    /**
     * Rounds each quantum's start minute down to :00 or :30, then disables every slot at or after
     * that start and before the end. For 10:15–11:00 the start becomes 10:00, so the 10:00 and
     * 10:30 slots are disabled and 11:00 is not. Slots here are dated with dateTime, not
     * selected_date. The first time that cannot be parsed stops the loop with a ParseException.
     */
    private List<String> convertTimeZone(List<ReserveCoachDateDataBean.TimeBean> timeQuantums, String dateTime) throws ParseException {
        List<String> strs = new ArrayList<>();
        strs.clear();
        for (ReserveCoachDateDataBean.TimeBean quantum : timeQuantums) {
            String[] split = quantum.getStartTime().split(":");
            int hour = Integer.parseInt(split[0]);
            int minute = Integer.parseInt(split[1]);
            if (minute >= 0 && minute < 30) {
                minute = 0;
            } else if (minute >= 30 && minute < 60) {
                minute = 30;
            }

            // Hours and minutes are zero-padded to rebuild a full timestamp, so "9:45" becomes
            // "09:30:00".
            String start = dateTime + " " + (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute) + ":00";
            // The end time is used as given, so it must already be in "HH:mm" form.
            String end = dateTime + " " + quantum.getEndTime() + ":00";

            long start_time = parseDateFormat.parse(start).getTime();
            long end_time = parseDateFormat.parse(end).getTime();

            for (TimePeriodBean timePeriodBean : data) {
                String timepd = dateTime + " " + timePeriodBean.time;
                long tpd_stamp = parseDateFormat.parse(timepd).getTime();
                if (tpd_stamp >= start_time && tpd_stamp < end_time) {
                    timePeriodBean.unavailiable = false;
                }
            }
        }

        return strs;
    }

    /**
     * Builds 28 slots half an hour apart. The epoch plus one hour, formatted in Asia/Shanghai
     * (UTC+8), is 09:00:00, so the slots run from 09:00:00 to 22:30:00. Each slot starts out
     * enabled.
     */
    private void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        for (int i = 0; i < 28; i++) {
            long stamp = i * half_of_hour + 60 * 60 * 1000L;
            String format = sdf.format(new Date(stamp));
            TimePeriodBean period = new TimePeriodBean(format, true);
            data.add(period);
        }
    }

    /**
     * Sends nothing when no listener is set. With a positive interval, the end is the start plus
     * that many minutes, cut to "HH:mm": 21:30 plus 90 gives "23:00", and 22:30 plus 90 wraps to
     * "00:00". A parse failure sends nothing. Otherwise the end is the hour plus one with the same
     * minutes, so "09:30" gives "10:30".
     */
    private void parseClickTimePeriod(TimePeriodBean period) {
        if (listener != null) {
            String ts = period.timeShow;
            String[] split = ts.split(":");
            int hour = Integer.parseInt(split[0]);
            if (periodStartToEnd > 0) {
                String s = selected_date + " " + ts + ":00";
                try {
                    long parse = parseDateFormat.parse(s).getTime();
                    parse += periodStartToEnd * 60 * 1000;
                    String format = parseDateFormat.format(new Date(parse));
                    String[] split1 = format.split(" ");
                    String substring = split1[1].substring(0, split1[1].lastIndexOf(":"));
                    listener.onCheckedTime(ts, substring);
                } catch (Exception ignored) {
                }
            } else {
                String format = ((hour + 1) + ":" + split[1]);
                listener.onCheckedTime(ts, format);
            }
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Clears the selection without notifying, so the change shows on the next rebind.
     */
    public void resetSelectedPos() {
        if (selected_pos != -1) {
            selected_pos = -1;
        }
    }

    /**
     * With null quantums, every slot is disabled and the method returns before notifying.
     * Otherwise a slot stays enabled only if its time on selected_date is at or after now, and a
     * slot whose time fails to parse is disabled. Slots inside the quantums are then disabled and
     * the list is redrawn. A ParseException there is logged, and slots already handled keep their
     * new state.
     */
    public void setData(List<ReserveCoachDateDataBean.TimeBean> timeQuantums, String currDate) {
        if (timeQuantums == null) {
            for (TimePeriodBean timePeriodBean : data) {
                timePeriodBean.unavailiable = false;
            }
            return;
        }
        if (data == null || data.isEmpty())
            return;
        long curr_stamp = System.currentTimeMillis();
        for (TimePeriodBean dBean : data) {
            try {
                long ltemp = parseDateFormat.parse(selected_date + " " + dBean.time).getTime();
                dBean.unavailiable = !(ltemp < curr_stamp);
            } catch (ParseException e) {
                dBean.unavailiable = false;
                GzLog.e(TAG, "initData: 异常\n" + e.getMessage());
            }
        }
        try {
            convertTimeZone(timeQuantums, currDate);
        } catch (ParseException e) {
            GzLog.e(TAG, "setData: 转换时间错误\n" + e.getMessage());
        }
        notifyDataSetChanged();
    }

    public void setOnCheckedTimePeriodListener(OnCheckedTimePeriodListener listener) {
        this.listener = listener;
    }

    public void setPeriodStartToEnd(int periodStartToEnd) {
        this.periodStartToEnd = periodStartToEnd;
    }

    public void setSelectedDate(String date) {
        this.selected_date = date;
    }

    /**
     * Holds a slot's button and the marker image shown on the selected slot.
     */
    class VhPeriod extends RecyclerView.ViewHolder {

        TextView btn;
        ImageView tagSelected;

        public VhPeriod(View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.item_fm_reserve_time_period_btn);
            tagSelected = itemView.findViewById(R.id.item_fm_reserve_time_period_tag);
        }

    }

    @Override
    public VhPeriod onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VhPeriod(inflater.inflate(R.layout.item_fm_reserve_coach_time_period, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VhPeriod holder, int position) {
        TimePeriodBean dtBean = data.get(position);
        holder.btn.setText(dtBean.timeShow);
        // Both the selected state and the marker follow selected_pos, so a recycled row loses any
        // stale highlight.
        holder.btn.setSelected(position == selected_pos);
        holder.tagSelected.setVisibility(position == selected_pos ? View.VISIBLE : View.GONE);
        // For example, with a 60-minute period, clicking 10:00 while 10:30 is disabled clears the
        // selection and sends "-1" for both times.
        holder.btn.setOnClickListener(v -> {
            if (position >= (data.size() - 1) || data.get(position + 1).unavailiable) {
                //最后一个时间段或下一时间段可选时直接选中
                selected_pos = position;
                notifyDataSetChanged();
                parseClickTimePeriod(data.get(selected_pos));
            } else {
                //下一时间段不可选时, 时长超过30分钟则取消选中
                if (periodStartToEnd > 30) {
                    selected_pos = -1;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onCheckedTime("-1", "-1");
                    }
                } else {
                    selected_pos = position;
                    notifyDataSetChanged();
                    parseClickTimePeriod(data.get(selected_pos));
                }
            }
        });
        // The flag named unavailiable is what enables the button: true lets the slot be clicked,
        // and false disables it.
        holder.btn.setEnabled(dtBean.unavailiable);
    }


    /**
     * One slot: time holds "HH:mm:ss" for parsing, and timeShow holds "HH:mm" for display and for
     * the listener. The one-argument constructor leaves the slot disabled.
     */
    class TimePeriodBean {
        public TimePeriodBean(String time) {
            this.time = time;
            timeShow = time.substring(0, time.lastIndexOf(":"));
        }

        TimePeriodBean(String time, boolean available) {
            this.time = time;
            timeShow = time.substring(0, time.lastIndexOf(":"));
            this.unavailiable = available;
        }

        public String time;
        public String timeShow;
        public boolean unavailiable;
    }


    /**
     * Receives the start and end as "HH:mm", or "-1" for both when a click clears the selection.
     */
    public interface OnCheckedTimePeriodListener {
        void onCheckedTime(String time_start, String time_end);
    }

}
