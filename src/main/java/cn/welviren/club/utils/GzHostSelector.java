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

/**
 * @describe     host切换器
 */
public class GzHostSelector extends Dialog
{
    private static final String TAG = "GzHostSelector";
    /**
     * Host strings without a scheme. Adapter positions 0..size-1 read this list directly, and the
     * add dialog appends to it.
     */
    private final List<String> list;
    /**
     * Built once in the constructor and shown again on every tap of the "+" row. Its EditText is
     * never cleared, so earlier input is still there the next time it opens.
     */
    private final AlertDialog hostAddDialog;
    /**
     * Index of the row that shows the check icon. It stays -1 when DOMAIN matches no entry, and
     * then no row is marked.
     */
    private int select_host_position = -1;
    private LayoutInflater inflater;
    private HostAdapter hostAdapter;

    public GzHostSelector(@NonNull Context context)
    {
        super(context);
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        list.add("192.168.3.21:9186");
        list.add("10.10.30.146:9185");
        list.add("10.10.30.47:9185");
        list.add("csapi.host.example");
        list.add("api.host.example");
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // The adapter is attached before setContentView so the RecyclerView has data as soon as
        // the dialog shows.
        initList(recyclerView);
        setContentView(recyclerView);
        for (int i = 0; i < list.size(); i++)
        {
            if (GzConfig.instance().DOMAIN.equals(String.format(Locale.CHINESE, "http://%s", list.get(i))))
            {
                select_host_position = i;
                break;
            }
        }
        // The field is final, so the add dialog must be created here. It captures list and
        // hostAdapter, which are already set by this point.
        hostAddDialog = hostAddDialog();
    }

    private void initList(RecyclerView recyclerView)
    {
        hostAdapter = new HostAdapter();
        recyclerView.setAdapter(hostAdapter);
    }

    /**
     * host add dialog
     *
     * @return
     */
    private AlertDialog hostAddDialog()
    {
        // A single EditText that is 40dp high, has no background and centres its text. It is the
        // dialog's whole body.
        EditText editText = new EditText(getContext());
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(getContext(), 40f)));
        editText.setBackground(null);
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(getContext().getResources().getColor(R.color.color_grey_800));
        editText.setTextSize(18f);
        return new AlertDialog.Builder(getContext())
                .setView(editText)
                .setTitle("请输入Host")
                .setPositiveButton("确定", (dialog, which) ->
                {
                    // The text is used as typed, with no trimming.
                    String host = editText.getText().toString();
                    if (TextUtils.isEmpty(host))
                    {
                        GzToastTool.instance(getContext()).show("并不能为空");
                        return;
                    }
                    if (host.contains("http"))
                    {
                        GzToastTool.instance(getContext()).show("不必输入scheme");
                        return;
                    }
                    // Duplicates are not checked. The new host becomes the last host row, just
                    // above "+", and the full refresh moves both extra rows down by one.
                    list.add(host);
                    hostAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) ->
                {
                    dialog.dismiss();
                })
                .create();
    }

    /**
     * Row layout: positions 0..size-1 are hosts (type 0), size is "+" (type 1), and size+1 is the
     * log entry (type 2). With five hosts the count is 7, position 5 is "+" and position 6 is the
     * log entry.
     */
    class HostAdapter extends RecyclerView.Adapter
    {
        @Override
        public int getItemViewType(int position)
        {
            // The type is worked out from list.size() at call time, so after a host is added the
            // two extra rows shift down by one.
            int type;
            if (position == list.size())
            {
                type = 1;
            }
            else if (position == list.size() + 1)
            {
                //日志
                type = 2;
            }
            else
            {
                type = 0;
            }
            return type;
        }

        @Override
        public int getItemCount()
        {
            return list.size() + 2;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // Stays null only for a view type other than 0..2, which getItemViewType never
            // returns.
            RecyclerView.ViewHolder holder = null;
            if (viewType == 0)//list.get
            {
                View view = inflater.inflate(R.layout.item_host_selector_dialog, parent, false);
                holder = new HostViewHolder(view);
            }
            else if (viewType == 1)//add
            {
                TextView addImg = new TextView(getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(getContext(), 30f));
                addImg.setLayoutParams(params);
                addImg.setGravity(Gravity.CENTER);
                addImg.setTextColor(getContext().getResources().getColor(R.color.color_grey_700));
                addImg.setTextSize(15f);
                addImg.setText("+");
                holder = new HostAddViewHolder(addImg);
            }
            else if (viewType == 2)//logcat
            {
                Context ctx = getContext();
                LinearLayout linearLayout = new LinearLayout(ctx);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(ctx, 30f));
                linearLayout.setLayoutParams(params);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // A 1dp grey divider above the "日志" label separates the log entry from the host
                // rows.
                View view = new View(ctx);
                ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(ctx, 1f));
                view.setLayoutParams(lineParams);
                view.setBackgroundColor(ctx.getResources().getColor(R.color.color_grey_360));
                linearLayout.addView(view);
                TextView textView = new TextView(ctx);
                ViewGroup.LayoutParams paramsText = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(paramsText);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ctx.getResources().getColor(R.color.color_grey_700));
                textView.setTextSize(15f);
                textView.setText("日志");
                linearLayout.addView(textView);

                holder = new HostLogcatViewHolder(linearLayout);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            if (holder instanceof HostViewHolder)
            {
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first. Otherwise the icon would have empty bounds.
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_host_selector_dialog_correct);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // The else branch clears the icon because holders are recycled. Without it, a
                // reused view could keep a stale check mark.
                if (select_host_position == position)
                {
                    ((HostViewHolder) holder).editText.setCompoundDrawables(null, null, drawable, null);
                }
                else
                {
                    ((HostViewHolder) holder).editText.setCompoundDrawables(null, null, null, null);
                }

                GzLog.e(TAG, "onBindViewHolder: \n" + list.get(position));
                ((HostViewHolder) holder).editText.setText(list.get(position));
                // The lambda captures the position at bind time. This stays correct because every
                // change to the list goes through notifyDataSetChanged, which rebinds all rows.
                holder.itemView.setOnClickListener(v ->
                {
                    // Moving the check mark and refreshing happen before DOMAIN is written and the
                    // dialog closes.
                    select_host_position = position;
                    notifyDataSetChanged();

                    // DOMAIN is set before the broadcast so receivers of "sunpig.action_main_reload"
                    // read the new host.
                    GzConfig.instance().DOMAIN = "http://" + list.get(select_host_position);
                    getContext().sendBroadcast(new Intent("sunpig.action_main_reload"));
                    dismiss();
                });
            }
            else if (holder instanceof HostAddViewHolder)
            {
                // Opens the prebuilt add dialog rather than creating a new one on each tap.
                holder.itemView.setOnClickListener(v -> hostAddDialog.show());
            }
            else if (holder instanceof HostLogcatViewHolder)
            {
                holder.itemView.setOnClickListener(v ->
                {
                    // The selector is dismissed before the log list activity starts from the
                    // dialog's context.
                    dismiss();
                    getContext().startActivity(new Intent(getContext(), GzLogcatListActivity.class));
                });
            }
        }

        class HostViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * Despite its name this is a TextView, looked up in the item layout.
             */
            TextView editText;

            HostViewHolder(@NonNull View itemView)
            {
                super(itemView);
                editText = itemView.findViewById(R.id.item_host_selector_dialog_txt);
            }
        }

        class HostAddViewHolder extends RecyclerView.ViewHolder
        {

            HostAddViewHolder(@NonNull View itemView)
            {
                super(itemView);
            }
        }

        class HostLogcatViewHolder extends RecyclerView.ViewHolder
        {

            HostLogcatViewHolder(@NonNull View itemView)
            {
                super(itemView);
            }
        }
    }
}
