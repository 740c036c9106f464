/*
 * Subclasses the RongCloud IM kit conversation list adapter and passes view creation and binding
 * unchanged to the parent, so rows look and behave like the library's default.
 */
package cn.welviren.club.adapter.moment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class GzConversationListAdapter extends ConversationListAdapter {

    public GzConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
    }
}
