/*
 * A list of group classes the user can book; each bean's empty flag is used as its view type, and
 * emptyView supplies the placeholder with an icon and a hint to buy classes. convert fills each
 * row: the avatar, class name, free or paid tag, the coach with a start-end time range, the store
 * and room, a booked/max count, and the booking button. Tapping a row that is not yet booked
 * builds a two-line confirmation text (time, then coach and class) and hands it, with the class
 * id, to onCickReserveNow. That method does nothing in this adapter; subclasses override it to act
 * on the booking.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.ReserveTkListBean;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;

import java.util.List;

/**
 * Description: 团课预约Adapter
 */
public class FmClubReserveTkAdapter extends UnicoRecyListEmptyAdapter<ReserveTkListBean>
{
    private static final String TAG = "FmClubReserveTkAdapter";

    public FmClubReserveTkAdapter(Context context, List<ReserveTkListBean> list)
    {
        super(context, list, R.layout.item_fm_club_reserve_tk_list);
    }

    @Override
    protected int itemViewType(int position)
    {
        // Placeholder rows and real rows get different view types taken from the bean's empty
        // flag.
        return this.list.get(position).getFlag_empty();
    }

    @Override
    protected FrameLayout emptyView(Context context)
    {
        return ViewUtils.addListEmptyView(context,
                R.mipmap.icon_list_empty_reserve_list, "您还没有购买团操课，可以去首页查看购买~");
    }

    @Override
    protected void convert(UnicoViewsHolder holder, ReserveTkListBean item, int posi, List data)
    {
        // Store name, coach, class name and id for the click are read from this list entry; the
        // other fields come from item.
        ReserveTkListBean he = list.get(posi);

        GzAvatarView avatarView = (GzAvatarView) holder.getView(R.id.item_club_reserve_coach_avatar);
        avatarView.setImage(item.getPic());
        holder.setTvTxt(R.id.item_club_reserve_coach_tv_lesson_name, item.getCurriculumName() == null ? "" : item.getCurriculumName());

        //免费tag
        TextView tvLessonCount = (TextView) holder.getView(R.id.item_club_reserve_coach_tv_lesson_count);
        if (item.getFree() == 1)
        {
            tvLessonCount.setText("免费");
            tvLessonCount.setBackgroundResource(R.drawable.shape_club_reserve_lesson_free);
        }
        else
        {
            tvLessonCount.setText("付费");
            tvLessonCount.setBackgroundResource(R.drawable.shape_club_reserve_lesson_count);
        }

        //日期时间
        String coachName = item.getCoachName() != null ? item.getCoachName() : "";
        String tkEndDate = null;
        // Keeps only the text after the first space as the time part: a value whose time part is
        // "18:30" gives "-18:30", while a missing value or one without a space gives "-". With
        // both missing the line ends in "| --".
        if (!TextUtils.isEmpty(item.getEndDate()) && item.getEndDate().contains(" "))
        {
            tkEndDate = "-" + item.getEndDate().substring(item.getEndDate().indexOf(" ") + 1);
        }
        else
        {
            tkEndDate = "-";
        }
        String tkStartDate = null;
        if (!TextUtils.isEmpty(item.getStartDate()) && item.getStartDate().contains(" "))
        {
            tkStartDate = item.getStartDate().substring(item.getStartDate().indexOf(" ") + 1);
        }
        else
        {
            tkStartDate = "-";
        }
        holder.setTvTxt(R.id.item_club_reserve_coach_name, coachName + " | " + tkStartDate + tkEndDate);

        String className = "";
        // The part after the last dot is used: "A.B.C" gives "C". The dot is escaped because split
        // takes a regex; for "." split returns no parts, so the length check leaves className
        // empty.
        if (!TextUtils.isEmpty(he.getStoreName()))
        {
            if (he.getStoreName().contains("."))
            {
                String[] split = he.getStoreName().split("\\.");
                if (split.length > 0)
                {
                    className = split[split.length - 1];
                }
            }
            else
            {
                className = he.getStoreName();
            }

        }
        holder.setTvTxt(R.id.item_club_reserve_lesson_classroom, className + (item.getClassRoom() == null ? "" : item.getClassRoom()));

        //预约资料
        String rvernum = String.valueOf(item.getReserved()); //预约人数
        String max = String.valueOf(item.getMaxReserve()); //最多可预约人数
        String rightStrNum = "已预约 " + rvernum + "/" + max;

        SpannableString spOrderNum = new SpannableString(rightStrNum);
        // Enlarges the booked count to 16sp: with 3 booked of 10, the text is "已预约 3/10", and
        // indexOf("3") is 4, so characters 4 to 5 are enlarged. The prefix has no digits, so the
        // first match is always the booked count.
        spOrderNum.setSpan(
                new AbsoluteSizeSpan(ViewUtils.sp2px(context, 16)),
                rightStrNum.indexOf(rvernum),
                rightStrNum.indexOf(rvernum) + rvernum.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvOrderNum = (TextView) holder.getView(R.id.item_club_reserve_lesson_price);
        tvOrderNum.setText(spOrderNum);

        //预约按钮
        TextView btnReserveNow = (TextView) holder.getView(R.id.item_club_reserve_lesson_btn_reserve);

        //是否已预约
        boolean isReserveNow;
        if (item.getIsAppointment() == 1)
        {
            isReserveNow = true;
        }
        else
        {
            isReserveNow = false;
        }
        btnReserveNow.setText(isReserveNow ? "已预约" : "立即预约");
        btnReserveNow.setTextColor(isReserveNow ? Color.parseColor("#A5A5A5") : resColor(R.color.color_moment_user_index_theme));
        btnReserveNow.setBackgroundResource(isReserveNow ? R.drawable.shape_corner15_solid_f9f9f9 : R.drawable.shape_corner18_stroke1_f7b500);
        // isReserveNow is fixed when the row is bound, so a booked row ignores taps until it is
        // rebound; rapid double taps are dropped too.
        btnReserveNow.setOnClickListener(v ->
        {
            if (isReserveNow)
            {
                return;
            }
            if (SysUtils.isFastDoubleClick())
            {
                return;
            }

            // Unlike the row label, a missing end time becomes an empty string here, not "-".
            String endtime = null;
            if (!TextUtils.isEmpty(item.getEndDate()) && item.getEndDate().contains(" "))
            {
                endtime = item.getEndDate().substring(item.getEndDate().indexOf(" ") + 1);
            }
            else
            {
                endtime = "";
            }

            SpannableString ss = new SpannableString(GzCharTool.convertReserveTkTime(item.getStartDate(), endtime) +
                    "\n" +
                    "您将预约" + he.getCoachName() +
                    "的" + he.getCurriculumName()
            );
            onCickReserveNow(he.getId(), ss);
        });
    }

    @Override
    protected void itemClickObtain(View v, ReserveTkListBean item, int posi)
    {
        super.itemClickObtain(v, item, posi);
    }

    /**
     * Empty hook, called with the class id and the confirmation text; the actual booking is done
     * by whatever overrides it.
     */
    public void onCickReserveNow(String curriculumUid, SpannableString message)
    {
    }
}
