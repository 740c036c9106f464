/*
 * Adapter for group-lesson tags drawn in a flow layout. Each tag shows its text at 11sp in the
 * selected state. The tag list is the one passed in, and onlyAddAll and clearAndAddAll change it
 * in place.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.FlowTagBean;
import cn.welviren.club.widget.flow_tag.OnInitSelectedPosition;

import java.util.List;

public class LessonDetail_TuankeTagsAdpater extends GeneralAdapter<FlowTagBean> implements OnInitSelectedPosition {

	public LessonDetail_TuankeTagsAdpater(Context context, List<FlowTagBean> data) {
		super(context, data, R.layout.item_user_appraise_tag);
	}

	public void onlyAddAll(List<FlowTagBean> datas) {
		// Adds to the list given to the constructor, so that list must be non-null and mutable,
		// and its owner sees the change.
		data.addAll(datas);
		notifyDataSetChanged();
	}

	public void clearAndAddAll(List<FlowTagBean> newData) {
		// If newData is the same list object as data, clear empties it first and nothing is added
		// back.
		data.clear();
		onlyAddAll(newData);
	}

	@Override
	public List<FlowTagBean> getData() {
		return data;
	}

	@Override
	public boolean isSelectedPosition(int position) {
		// Java's % keeps the sign of the dividend, so this is true only for negative odd
		// positions; every index from 0 up returns false.
		return position % 2 == -1;
	}

	@Override
	public void convert(ViewsHolder viewsHolder, FlowTagBean flowTagBean, int position) {
		TextView tagTV = (TextView) viewsHolder.getView(R.id.item_user_appraise_text);
		tagTV.setText(flowTagBean.getTag());
		// Every tag is drawn selected, whatever isSelectedPosition returns.
		tagTV.setSelected(true);
		tagTV.setTextSize(11);
	}


}
