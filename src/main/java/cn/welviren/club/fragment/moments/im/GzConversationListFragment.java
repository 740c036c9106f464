/*
 * Extends the RongCloud IM kit conversation list fragment to show a custom header (item_msgs_list)
 * above the conversations. After the parent has set itself up, reflection reads the parent's
 * private mList field and adds the inflated view as a list header. onResolveAdapter just returns
 * the parent's adapter.
 */
package cn.welviren.club.fragment.moments.im;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzLog;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import java.lang.reflect.Field;

public class GzConversationListFragment extends ConversationListFragment {

    private static final String TAG = "GzConversationListFragm";

    @Override
    protected void initFragment(Uri uri) {
        // The parent must run first so that mList is already filled in when it is read below.
        super.initFragment(uri);
        try {
            //给会话列表加 自定义头布局
            Field mListField = ConversationListFragment.class.getDeclaredField("mList");
            mListField.setAccessible(true);
            ListView systemLv = (ListView) mListField.get(this);
            View topView = LayoutInflater.from(getContext()).inflate(R.layout.item_msgs_list, null);
            systemLv.addHeaderView(topView);
        } catch (Exception ex) {
            GzLog.e(TAG, "initFragment: 异常\n" + ex.getMessage());
        }
    }


    /**
     * 配置会话列表适配器
     */
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        return super.onResolveAdapter(context);
    }


}
