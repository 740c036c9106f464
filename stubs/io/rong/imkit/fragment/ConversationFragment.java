// Stand-in for RongCloud IM kit (io.rong.imkit.fragment.ConversationFragment): one private chat.
// The target comes from the activity's rong://..?targetId= link; the messages kept in memory show
// in a list, and the input box with its send button sends a text message through RongIM, so a
// sent message shows at once.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {
    private String targetId;
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(inflater.getContext());
        input = new EditText(inflater.getContext());
        input.setHint("输入消息");
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri uri = getActivity() != null && getActivity().getIntent() != null ? getActivity().getIntent().getData() : null;
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            String last = uri.getLastPathSegment();
            for (Conversation.ConversationType t : Conversation.ConversationType.values())
                if (t.getName().equalsIgnoreCase(last)) type = t;
        }
        refresh();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(targetId)) return;
        RongIM.getInstance().sendMessage(type, targetId, TextMessage.obtain(text));
        input.setText("");
        refresh();
    }

    private void refresh() {
        if (adapter == null || TextUtils.isEmpty(targetId)) return;
        Conversation c = RongIMClient.getInstance().conversation(type, targetId);
        c.setUnreadMessageCount(0);
        List<String> lines = new ArrayList<>();
        synchronized (RongIMClient.getInstance()) {
            for (Message m : c.getMessages()) lines.add(String.valueOf(m.getContent()));
        }
        adapter.clear();
        adapter.addAll(lines);
    }
}
