/*
 * Lists group lessons open for reservation, with an empty-state view for an empty list. Each row
 * shows the coach avatar, lesson name, a free or paid tag, coach name with start and end time,
 * store and classroom, and a reserved/capacity count with the reserved number enlarged. The row
 * also has an action button whose label and style follow lineStatus. Tapping the button calls
 * onCickReserveNow or onCickReserveNowPuy, chosen by reading the label back; tapping the row opens
 * the lesson detail screen. Both button hooks are empty here, so those taps do nothing unless the
 * hooks are overridden.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.ReserveTkListBean;
import cn.welviren.club.ui.product.tuanke.LessonDetail_Tuanke;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;

import java.util.List;

public class HomeClubReserveTkAdapter extends UnicoRecyListEmptyAdapter<ReserveTkListBean> {

	private static final String TAG = "FmClubReserveTkAdapter";


	public HomeClubReserveTkAdapter(Context context, List<ReserveTkListBean> dataList) {
		super(context, dataList, R.layout.item_fm_club_reserve_tk_list);
	}

	@Override
	protected FrameLayout emptyView(Context context) {
		return ViewUtils.addListEmptyView(context, R.mipmap.icon_list_empty_reserve_list, "暂无数据~");
	}

	@Override
	protected int itemViewType(int position) {
		// Each row's view type is its bean's flag_empty value.
		return list.get(position).getFlag_empty();
	}

	@Override
	protected void convert(UnicoViewsHolder viewsHolder, ReserveTkListBean reserveTkListBean, int itemPosition, List dataList) {
		// bean is read again from list at itemPosition; it and reserveTkListBean are both used
		// below.
		ReserveTkListBean bean = list.get(itemPosition);
		GzAvatarView avatarView = (GzAvatarView) viewsHolder.getView(R.id.item_club_reserve_coach_avatar);
		avatarView.setImage(reserveTkListBean.getHeadUrl());
		String courseName = reserveTkListBean.getCurriculumName() == null ? "" : reserveTkListBean.getCurriculumName();
		//课程名
		viewsHolder.setTvTxt(R.id.item_club_reserve_coach_tv_lesson_name, courseName);
		TextView tvCourseCountNum = (TextView) viewsHolder.getView(R.id.item_club_reserve_coach_tv_lesson_count);
		// Only free == 1 counts as free; any other value shows the paid tag and style.
		if (reserveTkListBean.getFree() == 1) {
			tvCourseCountNum.setText("免费");
			tvCourseCountNum.setBackgroundResource(R.drawable.shape_club_reserve_lesson_free);
		} else {
			tvCourseCountNum.setText("付费");
			tvCourseCountNum.setBackgroundResource(R.drawable.shape_club_reserve_lesson_count);
		}
		//时间-结束时间
		String endTime;
		// Keeps the text after the first space. For example, start "A 09:00" and end "B 10:30"
		// give "09:00-10:30". A missing value, or one with no space, becomes "-", so if both are
		// missing the result is "--".
		if (TextUtils.isEmpty(reserveTkListBean.getEndDate()) || !reserveTkListBean.getEndDate().contains(" "))
			endTime = "-";
		else
			endTime = "-" + reserveTkListBean.getEndDate().substring(reserveTkListBean.getEndDate().indexOf(" ") + 1);
		//时间-开始时间
		String startTime;
		if (TextUtils.isEmpty(reserveTkListBean.getStartDate()) || !reserveTkListBean.getStartDate().contains(" "))
			startTime = "-";
		else
			startTime = reserveTkListBean.getStartDate().substring(reserveTkListBean.getStartDate().indexOf(" ") + 1);
		//教练名
		String coachname = reserveTkListBean.getCoachName() == null ? "" : reserveTkListBean.getCoachName();
		//教练名称-上课时间
		viewsHolder.setTvTxt(R.id.item_club_reserve_coach_name, coachname + " | " + startTime + endTime);
		//店名
		String cstoreName = "";
		// An empty store name leaves the prefix empty and skips the formatter.
		if (!TextUtils.isEmpty(bean.getStoreName()))
			cstoreName = GzCharTool.formatStoreNameInitCenterLast(bean.getStoreName());
		//上课教室
		String cclassRoom = reserveTkListBean.getClassRoom() == null ? "" : reserveTkListBean.getClassRoom();

		viewsHolder.setTvTxt(R.id.item_club_reserve_lesson_classroom, cstoreName + cclassRoom);

		//预约人数
		String bookCnt = String.valueOf(reserveTkListBean.getReserved());
		//满员人数
		String bookCntFull = String.valueOf(reserveTkListBean.getMaxReserve());
		String format = "已预约 " + bookCnt + "/" + bookCntFull;
		SpannableString ss = new SpannableString(format);
		AbsoluteSizeSpan _textSpan = new AbsoluteSizeSpan(ViewUtils.sp2px(context, 16));
		// The prefix has no digits, so indexOf finds the reserved count first. With 3 of 20 the
		// text is "已预约 3/20", and the 16sp span covers index 4 to 5.
		int start = format.indexOf(bookCnt);
		int end = format.indexOf(bookCnt) + bookCnt.length();
		ss.setSpan(_textSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小

		((TextView) viewsHolder.getView(R.id.item_club_reserve_lesson_price)).setText(ss);

		TextView btnReserve = (TextView) viewsHolder.getView(R.id.item_club_reserve_lesson_btn_reserve);
		//0不能预约 1能预约
		reserveTkListBean.getIsAppointment();
		//lineStatus   0排队中  1已预约  2预约中   3进行中 4满员
		if (Integer.valueOf(reserveTkListBean.getLineStatus()) == 0) {
			btnReserve.setText("排队中");
			btnReserve.setBackgroundResource(R.drawable.shape_corner15_solid_f9f9f9);
			btnReserve.setSelected(false);
			btnReserve.setTextColor(Color.parseColor("#A5A5A5"));
		} else if (Integer.valueOf(reserveTkListBean.getLineStatus()) == 1) {
			btnReserve.setText("已预约");
			btnReserve.setSelected(false);
			btnReserve.setTextColor(Color.parseColor("#A5A5A5"));
			btnReserve.setBackgroundResource(R.drawable.shape_corner15_solid_f9f9f9);
		} else if (Integer.valueOf(reserveTkListBean.getLineStatus()) == 2 || Integer.valueOf(reserveTkListBean.getLineStatus()) == 3) {
			btnReserve.setText("预约");
			btnReserve.setSelected(true);
			btnReserve.setTextColor(resColor(R.color.color_moment_user_index_theme));
			btnReserve.setBackgroundResource(R.drawable.shape_corner18_stroke1_f7b500);
		} else if (Integer.valueOf(reserveTkListBean.getLineStatus()) == 4) {
			btnReserve.setText("已约满");
			btnReserve.setSelected(false);
			btnReserve.setTextColor(Color.parseColor("#A5A5A5"));
			btnReserve.setBackgroundResource(R.drawable.shape_corner15_solid_f9f9f9);
		} else {
			btnReserve.setText("购买");
			btnReserve.setSelected(true);
			btnReserve.setTextColor(resColor(R.color.color_moment_user_index_theme));
			btnReserve.setBackgroundResource(R.drawable.shape_corner18_stroke1_f7b500);
		}
		// The listener chooses its action by the label set above, so these strings must match
		// those branches. Only the reserve path is guarded against fast double taps.
		btnReserve.setOnClickListener(v -> {
			//团课预约
			if (btnReserve.getText().equals("预约") && !SysUtils.isFastDoubleClick()) {
				onCickReserveNow(bean.getId(), bean.getCurriculumName(), reserveTkListBean.getFree() == 1);
			} else if (btnReserve.getText().equals("购买")) {
				//课程购买
				onCickReserveNowPuy(reserveTkListBean.getCourseId(), reserveTkListBean.getCoachId(), reserveTkListBean.getFree() == 1, bean.getCurriculumName());
			}
		});
	}

	@Override
	protected void itemClickObtain(View view, ReserveTkListBean reserveTkListBean, int position) {
		super.itemClickObtain(view, reserveTkListBean, position);
		//团课列表
		context.startActivity(new Intent(context, LessonDetail_Tuanke.class)
				.putExtra("sunpig_tk_style_id", reserveTkListBean.getId())
				.putExtra("sunpig_tk_head_cover_url", reserveTkListBean.getPic())
				.putExtra("sunpig_isavailablestore", Integer.valueOf(GzSpUtil.instance().homeIsAvailableStore())));
	}

	/**
	 * Empty in this class; a subclass must override it to act on the reserve tap. isFree arrives
	 * as free == 1.
	 */
	public void onCickReserveNow(String lessonSessionId, String courseName, boolean isFree) {

	}

	/**
	 * Empty in this class; a subclass must override it to act on the purchase tap, which passes
	 * course id, coach id, the free flag and the lesson name.
	 */
	public void onCickReserveNowPuy(String courseId, String coachId, boolean free, String currcourseName) {

	}

}
