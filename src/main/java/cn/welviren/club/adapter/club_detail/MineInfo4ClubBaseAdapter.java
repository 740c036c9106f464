/*
 * A RecyclerView adapter base that shows an optional header row at position 0, followed by one row
 * per bean. Each bean's flag_empty value becomes the row's view type, which picks either a content
 * row built by the subclass or a placeholder row. The header reads the string stored by
 * attachHeaderData and adds a unit chosen by adapterMode. Subclasses supply hasHeader,
 * createContViewHolder and bindContViewHolder. The header shows the new value only once it is
 * bound again after attachHeaderData.
 */
package cn.welviren.club.adapter.club_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.club_detail.MineInfo4ClubBaseBean;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;

public abstract class MineInfo4ClubBaseAdapter<B extends MineInfo4ClubBaseBean> extends RecyclerView.Adapter {

    /**
     * These three values are the view types; getItemViewType returns a bean's flag_empty as is, so
     * beans must carry LAYOUT_CONT or LAYOUT_EMPTY there.
     */
    protected final int LAYOUT_HEADER = 1;
    protected final int LAYOUT_CONT = 0;
    protected final int LAYOUT_EMPTY = -1;
    //数据源
    List<B> data;
    Context context;
    LayoutInflater inflater;
    /**
     * The mode picks the header unit here and the row layout in subclasses; -1 only holds until
     * the constructor assigns the caller's value.
     */
    int adapterMode = -1;
    private String headerData = "";

    MineInfo4ClubBaseAdapter(Context context, List<B> data, int adapterMode) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.adapterMode = adapterMode;
    }

    public abstract RecyclerView.ViewHolder createContViewHolder(ViewGroup parent);

    public abstract void bindContViewHolder(RecyclerView.ViewHolder holder, B bean, int position);

    public abstract boolean hasHeader();


    /**
     * A null or empty value is shown as "0". For example, mode 1 with "12" gives "累计剩余 12节课". A
     * mode with no case gives "累计剩余 -" and drops the value.
     */
    private void parseHeaderData(VhHeader header) {
        String headerData = MineInfo4ClubBaseAdapter.this.headerData;
        if (TextUtils.isEmpty(headerData)) headerData = "0";

        StringBuilder stBld = new StringBuilder();
        stBld.append("累计剩余 ");
        switch (adapterMode) {
            case 0:
                stBld.append(headerData).append("天");
                break;
            case 1:
                stBld.append(headerData).append("节课");
                break;
            case 2:
                stBld.append(headerData).append("天");
                break;
            case 3:
                stBld.append(headerData).append("次");
                break;
            case 5:
                stBld.append(headerData).append("节课");
                break;
            case 4:
                stBld.append(headerData).append("天");
                break;
            default:
                stBld.append("-");
                break;
        }
        header.tvHeader.setText(stBld.toString());
    }

    public void attachHeaderData(String headerData) {
        this.headerData = headerData;
    }

    @Override
    public int getItemCount() {
        // The header adds one slot, so with a header and a null list the count is 1.
        int headerCount = hasHeader() == true ? 1 : 0;
        return headerCount + (data == null ? 0 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, the data index is the position minus one, so position 3 reads
        // data.get(2).
        return position == 0 && hasHeader() == true ? LAYOUT_HEADER : data.get(position - (hasHeader() == true ? 1 : 0)).flag_empty;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MineInfo4ClubBaseAdapter.VhHeader) {
            parseHeaderData((VhHeader) holder);
        } else {
            // Empty rows need no binding because their view is complete when created. The position
            // passed on is the adapter position, not the data index.
            if (holder instanceof MineInfo4ClubBaseAdapter.VhEmpty || holder == null) return;
            bindContViewHolder(holder, data.get(position - (hasHeader() == true ? 1 : 0)), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view types 1, -1 and 0 map to holders; any other value yields null.
        return viewType == LAYOUT_HEADER ? new VhHeader(inflater.inflate(R.layout.header_mine_info4_club, parent, false)) :
                (viewType == LAYOUT_EMPTY ? new VhEmpty(ViewUtils.addListEmptyView(context,
                        R.mipmap.icon_place_holder_failed, "暂无数据")) :
                        (viewType == LAYOUT_CONT ? createContViewHolder(parent) : null));
    }


    /**
     * Holds the single text view that parseHeaderData fills.
     */
    private class VhHeader extends RecyclerView.ViewHolder {

        TextView tvHeader;

        public VhHeader(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.header_mine_info4_club_textview);
        }
    }

    /**
     * Wraps the placeholder view that ViewUtils.addListEmptyView builds.
     */
    private class VhEmpty extends RecyclerView.ViewHolder {
        public VhEmpty(View itemView) {
            super(itemView);
        }
    }
}
