// Stand-in for RongCloud IM kit (io.rong.imkit.widget.adapter.ConversationListAdapter): the rows of
// the conversation list, each the other member's name and the last message, drawn in code.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    protected final Context mContext;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) { this.mContext = context; }

    public void setItems(List<UIConversation> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public UIConversation getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setTextSize(16);
        TextView content = new TextView(context);
        content.setTextSize(13);
        row.addView(title);
        row.addView(content);
        return row;
    }

    protected void bindView(View v, int position, UIConversation data) {
        LinearLayout row = (LinearLayout) v;
        String title = data.getUIConversationTitle();
        if (data.getUnReadMessageCount() > 0) title += " (" + data.getUnReadMessageCount() + ")";
        ((TextView) row.getChildAt(0)).setText(title);
        ((TextView) row.getChildAt(1)).setText(data.getConversationContent());
    }
}
