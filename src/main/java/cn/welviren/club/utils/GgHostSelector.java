package cn.welviren.club.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.ui.log.GzLogcatListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GgHostSelector extends Dialog
{

    private static final String TAG = "GzHostSelector";

    private LayoutInflater inflater;
    private HostAdapter hostAdapter;
    /**
     * Hosts stored without a scheme. The constructor fills in the built-in entries, and hosts
     * typed into the add dialog are appended; the list belongs to this instance only.
     */
    private final List<String> list;
    /**
     * Index into list of the row drawn with the tick icon. It stays -1 when GzConfig.DOMAING
     * matches no entry, so no row is ticked until the user picks one.
     */
    private int select_host_position = -1;
    /**
     * Built once in the constructor, so every tap on the "+" row shows the same EditText, still
     * holding whatever was last typed.
     */
    private final AlertDialog hostAddDialog;

    public GgHostSelector(@NonNull Context context)
    {
        super(context);
        this.inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        list.add("192.168.3.18:8087");
        list.add("10.10.30.146:8087");
        list.add("10.10.30.47:8087");

        list.add("staging-api.example");
        list.add("api.example");

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // The add dialog's OK handler calls hostAdapter.notifyDataSetChanged(), so it depends on
        // the adapter created here.
        initList(recyclerView);
        setContentView(recyclerView);

        for (int i = 0; i < list.size(); i++) {
            if (GzConfig.instance().DOMAING.equals(String.format(Locale.CHINESE, "http://%s", list.get(i)))) {
                select_host_position = i;
                break;
            }
        }

        hostAddDialog = hostAddDialog();
    }

    private AlertDialog hostAddDialog()
    {
        EditText editText = new EditText(getContext());
        editText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.dp2px(getContext(), 40)));
        editText.setBackground(null);
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(getContext().getResources().getColor(R.color.color_grey_800));
        editText.setTextSize(18);
        return new AlertDialog
                .Builder(getContext())
                .setView(editText)
                .setTitle("请输入Host")
                .setPositiveButton("确定", (dialog, which) -> {
                    String addr = editText.getText().toString();
                    if (TextUtils.isEmpty(addr)) {
                        GzToastTool.instance(getContext()).show("并不能为空");
                        return;
                    }
                    if (addr.contains("http")) {
                        GzToastTool.instance(getContext()).show("不必输入scheme");
                        return;
                    }
                    list.add(addr);
                    hostAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
    }

    private void initList(RecyclerView recyclerView)
    {
        hostAdapter = new HostAdapter();
        recyclerView.setAdapter(hostAdapter);
    }

    /**
     * Raw adapter with three row types chosen by getItemViewType. onCreateViewHolder builds the
     * matching holder, and onBindViewHolder dispatches on the holder's class.
     */
    class HostAdapter extends RecyclerView.Adapter
    {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type)
        {
            RecyclerView.ViewHolder holder = null;

            // Type 0 inflates the host row layout, while types 1 and 2 are built in code. A type
            // outside 0..2 would leave holder null, but getItemViewType returns only these three.
            if (type == 0) {
                holder = new HostViewHolder(inflater.inflate(R.layout.item_host_selector_dialog, parent, false));
            }

            else if (type == 1) {
                TextView addView = new TextView(getContext());
                addView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewUtils.dp2px(getContext(), 30)
                ));
                addView.setGravity(Gravity.CENTER);
                addView.setTextColor(getContext().getResources().getColor(R.color.color_grey_700));
                addView.setTextSize(15);
                addView.setText("+");
                holder = new HostAddViewHolder(addView);
            }

            else if (type == 2) {
                Context context = getContext();
                LinearLayout lin = new LinearLayout(context);
                lin.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewUtils.dp2px(context, 30)
                ));
                lin.setOrientation(LinearLayout.VERTICAL);
                View line = new View(context);
                line.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewUtils.dp2px(context, 1)
                ));
                line.setBackgroundColor(context.getResources().getColor(R.color.color_grey_360));
                lin.addView(line);

                TextView textView = new TextView(context);
                textView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(context.getResources().getColor(R.color.color_grey_700));
                textView.setTextSize(15);
                textView.setText("日志");
                lin.addView(textView);

                holder = new HostLogcatViewHolder(lin);
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position)
        {
            // With 5 hosts, positions 0 to 4 give type 0, position 5 gives 1 (the "+" row) and
            // position 6 gives 2 (the log row), which matches a getItemCount of 7.
            if (position == list.size()) {
                return 1;
            }
            else if (position == list.size() + 1) {
                return 2;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            if (holder instanceof HostViewHolder) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_host_selector_dialog_correct);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // Only the row whose position equals select_host_position gets the tick as its
                // right compound drawable. Every other row clears it, because a recycled holder
                // may still carry the tick.
                if (select_host_position == position) {
                    ((HostViewHolder) holder).editText.setCompoundDrawables(null, null, drawable, null);
                }
                else {
                    ((HostViewHolder) holder).editText.setCompoundDrawables(null, null, null, null);
                }
                GzLog.e(TAG, "onBindViewHolder: \n" + list.get(position));
                ((HostViewHolder) holder).editText.setText(list.get(position));
                holder.itemView.setOnClickListener(v -> {
                    select_host_position = position;
                    notifyDataSetChanged();
                    GzConfig.instance().DOMAING = "http://" + list.get(select_host_position);
                    GzConfig.instance().DOMAIN_TONDIAN_CARD = "http://" + list.get(select_host_position);
                    getContext().sendBroadcast(new Intent("sunpig.action_main_reload"));

                    dismiss();
                });
            }
            else if (holder instanceof HostAddViewHolder) {
                holder.itemView.setOnClickListener(v -> {
                    hostAddDialog.show();
                });
            }
            else if (holder instanceof HostLogcatViewHolder) {
                // Closes the dialog first, then starts the log list activity from the dialog's
                // context.
                holder.itemView.setOnClickListener(v -> {
                    dismiss();
                    getContext().startActivity(new Intent(getContext(), GzLogcatListActivity.class));
                });
            }
        }

        @Override
        public int getItemCount()
        {
            return list.size() + 2;
        }

        class HostViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * Despite its name, this field is a TextView found by id in the inflated host row.
             */
            TextView editText;

            HostViewHolder(View itemView)
            {
                super(itemView);
                editText = itemView.findViewById(R.id.item_host_selector_dialog_txt);
            }
        }

        class HostAddViewHolder extends RecyclerView.ViewHolder
        {
            HostAddViewHolder(View itemView)
            {
                super(itemView);
            }
        }

        class HostLogcatViewHolder extends RecyclerView.ViewHolder
        {
            HostLogcatViewHolder(View itemView)
            {
                super(itemView);
            }
        }
    }
}
