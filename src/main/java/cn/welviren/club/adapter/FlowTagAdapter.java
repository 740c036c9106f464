/*
 * Binds FlowTagBean items to tag views from item_user_appraise_tag, showing each tag's text and
 * marking the view selected when the bean says so. The list can be replaced or appended to, and
 * each change is followed by a full refresh.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.FlowTagBean;
import cn.welviren.club.widget.flow_tag.OnInitSelectedPosition;

import java.util.List;

public class FlowTagAdapter extends GeneralAdapter<FlowTagBean> implements OnInitSelectedPosition {
    private static final String TAG = "FlowTagAdapter";

    public FlowTagAdapter(Context context, List<FlowTagBean> data) {
        super(context, data, R.layout.item_user_appraise_tag);
    }

    public void clearAndAddAll(List<FlowTagBean> data) {
        // The adapter's data list is emptied in place and then refilled through onlyAddAll, so
        // only one refresh is sent.
        this.data.clear();
        onlyAddAll(data);
    }

    public void onlyAddAll(List<FlowTagBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<FlowTagBean> getData() {
        return this.data;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == -1;
    }

    @Override
    public void convert(ViewsHolder holder, FlowTagBean item, int position) {
        TextView tvTag = (TextView) holder.getView(R.id.item_user_appraise_text);
        tvTag.setText(item.getTag());
        // The selected state comes from each bean's flag on every bind.
        tvTag.setSelected(item.isTagSelect());
    }
}
