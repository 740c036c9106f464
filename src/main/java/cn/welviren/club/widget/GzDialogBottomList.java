/*
 * Shows a list of strings in a popup window anchored to the bottom of the screen, built by chained
 * calls. attach creates the popup, data() installs the adapter, listener() wraps item clicks and
 * play() toggles the popup. data() must come before listener(), which throws otherwise. play() and
 * dismiss() change the background alpha through SysUtils, passing isWindowFlag along.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.PwBtmListAdapter;
import cn.welviren.club.utils.SysUtils;

import java.util.List;

/**
 * 底部列表弹框
 */
public class GzDialogBottomList extends BasePopupWindow
{

    private RecyclerView recyclerView;
    private PwBtmListAdapter btmListAdapter;
    private int data_size;

    /**
     * Holds the instance made by the latest attach call; each call replaces it.
     */
    private static GzDialogBottomList dialogBottom;
    private static final String TAG = "GzDialogBottomList";

    public GzDialogBottomList(Activity context)
    {
        super(context);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_pw_bottom_list;
    }

    @Override
    protected void init(View view)
    {
        recyclerView = convertView.findViewById(R.id.layout_pw_btm_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public static GzDialogBottomList attach(Activity context)
    {
        dialogBottom = null;
        dialogBottom = new GzDialogBottomList(context);
        return dialogBottom;
    }

    public GzDialogBottomList data(List<String> list)
    {
        // A null or empty list throws, so the adapter always gets at least one row.
        if (null == list || list.isEmpty())
            throw new IllegalArgumentException("List cannot be Empty !!!");

        this.data_size = list.size();
        btmListAdapter = new PwBtmListAdapter(context, list);
        recyclerView.setAdapter(btmListAdapter);
        return this;
    }

    public GzDialogBottomList listener(final OnItemClickListener listener)
    {
        if (null == this.btmListAdapter)
            throw new NullPointerException("RecyclerAdapter must be not null!!!");

        btmListAdapter.setOnClickItemListener(new PwBtmListAdapter.IBtmClickItemListener()
        {
            @Override
            public void onCilckItem(int position)
            {
                // Positions at or past the list size are ignored, and every click closes the popup
                // whether or not a listener is set.
                if (position < data_size && null != listener)
                    listener.onClickItem(position);

                dismiss();
            }
        });
        return this;
    }

    private boolean isWindowFlag = false;
    public GzDialogBottomList windowFlag(boolean isWindowFlag)
    {
        this.isWindowFlag = isWindowFlag;
        return this;
    }

    public void play()
    {
        if (!isShowing())
        {
            // The background alpha is set to 0 before showing and back to 1 in the overridden
            // dismiss.
            SysUtils.backgroundAlpha(context,0,isWindowFlag);
            showAtLocation(this.convertView, Gravity.BOTTOM,0,0);
        } else dismiss();

    }


    public interface OnItemClickListener
    {
        void onClickItem(int position);
    }


    @Override
    public void dismiss()
    {
        SysUtils.backgroundAlpha(context,1,isWindowFlag);
        super.dismiss();
    }
}
