/*
 * Shows topic names as #name# tags in the app theme color, using a shared simple text item layout.
 * Callers get an adapter through instance and replace its contents with refresh, which returns the
 * adapter for chaining.
 */
package cn.welviren.club.adapter.moment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.GeneralAdapter;
import cn.welviren.club.adapter.ViewsHolder;
import cn.welviren.club.bean.moment.TopicItemBean;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MomentTopicListAdapter extends GeneralAdapter<TopicItemBean> {

    private static final String TAG = "MomentTopicListAdapter";

    MomentTopicListAdapter(Context context, List<TopicItemBean> data) {
        super(context, data, R.layout.layout_simple_item_1);
    }

    public static MomentTopicListAdapter instance(Context context, List<TopicItemBean> data) {
        return new MomentTopicListAdapter(context, data);
    }

    /**
     * Empties the held list and refills it from the argument, creating a list first if none is
     * held, then redraws.
     */
    public MomentTopicListAdapter refresh(List<TopicItemBean> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
        return this;
    }

    @Override
    public void convert(ViewsHolder holder, TopicItemBean item, int position) {
        TextView view1 = (TextView) holder.getView(R.id.layout_simple_item_text_1);

        ViewGroup.LayoutParams params = holder.getConvertView().getLayoutParams();
        ((ViewGroup.MarginLayoutParams) params).width = -2;
        ((ViewGroup.MarginLayoutParams) params).rightMargin = ViewUtils.dp2px(context, 3f);
        holder.getConvertView().setLayoutParams(params);

        GzLog.e(TAG, "convert: topic adapter\n" + item.getTopicName());
        // For a topic named Run, the text becomes #Run#.
        view1.setText(String.format(Locale.getDefault(), "#%s#", item.getTopicName()));
        view1.setTextColor(context.getResources().getColor(R.color.color_main_theme));
        // The one-argument setTextSize uses sp units.
        view1.setTextSize(14);
    }
}
