/*
 * Shows a list of strings in a Material bottom sheet dialog. data() inflates the list layout,
 * installs the adapter and sets it as the content. listener() wraps item clicks, so it needs
 * data() first. play() checks the adapter and its data, then toggles the sheet, showing it only
 * for an Activity context. onCreate, run when the dialog first shows, sets the window height to
 * the screen height taken in the constructor minus the status bar.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.PwBtmListAdapter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 底部列表弹框
 */
public class GzDialogBottomSheet extends BottomSheetDialog
{

    private PwBtmListAdapter btmListAdapter;
    private int data_size = 0;
    private Context activity;
    private int screenHeight;

    public GzDialogBottomSheet(@NonNull Context context)
    {
        super(context);
        activity = context;
        // Taken here and used later in onCreate to size the window.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Stores the new instance in the static field.
     */
    public static GzDialogBottomSheet attach(Context context)
    {
        GzDialogBottomSheet dialogx = new GzDialogBottomSheet(context);
        dialog = dialogx;
        return dialog;
    }

    public GzDialogBottomSheet data(String... items)
    {
        // A null array leaves the dialog unchanged, instead of throwing as the list form does.
        if (null == items)
            return this;
        data(Arrays.asList(items));
        return this;
    }

    /**
     * data() fills this instance with the given list.
     */
    public GzDialogBottomSheet data(List<String> list)
    {
        // Each call inflates a fresh layout and replaces the content view and adapter. A listener
        // set earlier is then lost, so listener() has to be called again.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_pw_bottom_list, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.layout_pw_btm_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        if (null == list || list.isEmpty())
            throw new IllegalArgumentException("List cannot be Empty !!!");
        this.data_size = list.size();
        btmListAdapter = new PwBtmListAdapter(activity, list);
        recyclerView.setAdapter(btmListAdapter);

        setContentView(inflate);

        Window window = getWindow();
        if (null != window)
        {
            // The sheet container is made transparent so that the inflated layout's own background
            // shows.
            View layout = window.findViewById(R.id.design_bottom_sheet);
            layout.setBackgroundResource(android.R.color.transparent);
        }

        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        int statusH = StatusBarUtil.getStatusBarHeight(getContext());
        int winH = screenHeight - statusH;

        Window window = getWindow();

        if (null != window)
        {
            // For example, a 2340 px screen and an 80 px status bar give 2260 px; a result of 0
            // falls back to MATCH_PARENT.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, winH == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : winH);
        }

    }

    public GzDialogBottomSheet listener(final OnItemClickListener listener)
    {
        if (null == this.btmListAdapter)
            throw new NullPointerException("RecyclerAdapter must be not null!!!");

        btmListAdapter.setOnClickItemListener(position ->
        {
            // Positions at or past the list size are ignored, and every click closes the sheet.
            if (position < data_size && null != listener)
                listener.onClickItem(position);

            dismiss();
        });
        return this;
    }


    public void play()
    {

        // Without data() nothing is shown and only a log line is written.
        if (null == btmListAdapter)
        {
            GzLog.e(TAG, "play 显示底部弹框异常  没有填充list.adapter");
            return;
        }

        // Empty adapter data shows a toast and dismisses instead of showing an empty sheet.
        if (null == btmListAdapter.getData() || btmListAdapter.getData().isEmpty())
        {
            GzToastTool.instance(getContext()).show("数据为空!");
            dismiss();
            return;
        }

        if (isShowing()) dismiss();
        else
        {
            if (activity instanceof Activity) show();
        }
    }


    public interface OnItemClickListener
    {
        void onClickItem(int position);
    }


    /**
     * Set by each attach call to the newest instance.
     */
    private static GzDialogBottomSheet dialog;
    private static final String TAG = "GzDialogBottomSheet";

    public Context getActivity()
    { return activity; }


}
