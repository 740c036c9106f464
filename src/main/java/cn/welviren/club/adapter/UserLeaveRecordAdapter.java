/*
 * Shows a member's leave records in a RecyclerView, one card per record, or a placeholder row for
 * any entry whose empty flag is -1. Each bean's flag becomes the view type. onCreateViewHolder
 * turns -1 into an empty-state view and any other value into a record card. onBindViewHolder fills
 * only the record cards. Pressing cancel on a card logs an analytics event and passes that
 * record's leave detail id to the listener given to setOnUserLeaveRecordListener, which may be
 * left unset.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.LeaveRecordListBean;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;

import java.util.List;
import java.util.Locale;

public class UserLeaveRecordAdapter extends RecyclerView.Adapter
{

    private List<LeaveRecordListBean> data;
    private Context context;
    private LayoutInflater inflater;


    public UserLeaveRecordAdapter(Context context, List<LeaveRecordListBean> data)
    {
        this.context = context;
        // The caller's list is kept by reference and read on every call, so later changes to it
        // appear only after the caller notifies the adapter.
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount()
    {
        // A null list gives zero rows, so RecyclerView never asks for a view type or a binding and
        // the null list is never indexed.
        return data == null ? 0 : data.size();
    }


    @Override
    public int getItemViewType(int position)
    {
        // The empty flag doubles as the view type: -1 selects the placeholder in
        // onCreateViewHolder, and every other value selects the record layout.
        return data.get(position).getFlag_empty();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Placeholder holders need no binding because their view is complete when it is created.
        if (holder instanceof VhRecord)
        {
            LeaveRecordListBean bean = data.get(position);
            VhRecord vhRecord = (VhRecord) holder;
            //天数
            vhRecord.tvDaysCount.setText(String.format(Locale.getDefault(), "请假天数: %d天", bean.getDayNum()));
            //时间
            vhRecord.tvDate.setText(String.format(Locale.getDefault(), "请假时间: %s至%s", bean.getStartDate(), bean.getEndDate()));
            //提交时间
            vhRecord.tvSubmitDate.setText(String.format(Locale.getDefault(), "提交时间: %s", bean.getRegdate()));
            vhRecord.cover.setImageResource(ViewUtils.initMemberCardCover(bean.getMemberShipType()));
            vhRecord.tvMemberShipName.setText(bean.getMemberShipName());

            //取消
            vhRecord.btnCancel.setOnClickListener(view -> {
                // The event is counted even when no listener is set, because logging happens
                // before the null check.
                GzJAnalysisHelper.eventCount(context, "请假记录_按钮_取消");
                if (listener != null)
                {
                    listener.onCancel(bean.getLeaveDetailId());
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        if (viewType == -1)
        {
            // The empty view is built by ViewUtils from a failure placeholder image and the
            // empty-list tip string, not inflated from a layout.
            holder = new VhEmpty(ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, context.getResources().getString(R.string.sunpig_tip_leave_record_list_empty)));
        }
        else
        {
            View inflate = inflater.inflate(R.layout.item_user_leave_record_list, parent, false);
            holder = new VhRecord(inflate);
        }
        return holder;
    }


    /*
     *
     * Holders
     *
     * ================== ================== ==================
     * ================== ================== ==================
     */

    class VhEmpty extends RecyclerView.ViewHolder
    {

        public VhEmpty(@NonNull View itemView)
        {
            super(itemView);
        }
    }


    class VhRecord extends RecyclerView.ViewHolder
    {

        TextView btnCancel, tvDaysCount, tvDate, tvSubmitDate, tvMemberShipName;
        CornerImageView cover;


        VhRecord(@NonNull View itemView)
        {
            super(itemView);
            btnCancel = itemView.findViewById(R.id.item_user_leave_record_btn_cancel);
            tvMemberShipName = itemView.findViewById(R.id.item_user_leave_record_tv_name);
            tvDaysCount = itemView.findViewById(R.id.item_user_leave_record_tv_days_count);
            tvDate = itemView.findViewById(R.id.item_user_leave_record_tv_date);
            tvSubmitDate = itemView.findViewById(R.id.item_user_leave_record_tv_submit_date);
            cover = itemView.findViewById(R.id.item_pl_huiji_tuanke_iv_cover);
        }
    }

    /**
     * Stays null until setOnUserLeaveRecordListener is called; until then a cancel tap only logs
     * the event.
     */
    private IUserLeaveRecordListener listener;

    public void setOnUserLeaveRecordListener(IUserLeaveRecordListener listener)
    {
        this.listener = listener;
    }


    public interface IUserLeaveRecordListener
    {
        void onCancel(String id);
    }
}
