// Stand-in for RongCloud IM kit (io.rong.imkit.fragment.ConversationListFragment): the conversations
// kept in memory, in a ListView made in code; a row opens that private chat through the same
// rong://<package>/conversation/private?targetId=.. link the app uses.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private ListView mList;
    private ConversationListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mList = new ListView(inflater.getContext());
        return mList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri uri = getActivity() != null && getActivity().getIntent() != null ? getActivity().getIntent().getData() : null;
        initFragment(uri);
    }

    protected void initFragment(Uri uri) {
        mAdapter = onResolveAdapter(getContext());
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener((parent, v, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (!(item instanceof UIConversation)) return;
            UIConversation c = (UIConversation) item;
            Context ctx = v.getContext();
            Uri chat = Uri.parse("rong://" + ctx.getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(c.getConversationType().getName())
                    .appendQueryParameter("targetId", c.getConversationTargetId())
                    .appendQueryParameter("title", c.getUIConversationTitle())
                    .build();
            startActivity(new Intent(Intent.ACTION_VIEW, chat).setPackage(ctx.getPackageName()));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter == null) return;
        List<UIConversation> rows = new ArrayList<>();
        for (Conversation c : RongIMClient.getInstance().conversations()) rows.add(new UIConversation(c));
        mAdapter.setItems(rows);
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }
}
