package cn.welviren.club.adapter.moment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.moment.MomentsContactListBean;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.select_city.IndexableAdapter;

/**
 * 圈子联系人: 字母标题行 + 联系人行 (头像, 性别, 备注名或昵称)
 */
public class MomentsContactAdapter extends IndexableAdapter<MomentsContactListBean> {

    private final Context context;
    private final LayoutInflater inflater;

    public MomentsContactAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemContentClickListener(MomentsContactIndexAdapter.ItemContentClickListener listener) {
        setOnItemContentClickListener((OnItemContentClickListener<MomentsContactListBean>) (v, originalPosition, currentPosition, entity) ->
                listener.onItemContentClick(v, originalPosition, currentPosition, entity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TitleVh(inflater.inflate(R.layout.item_moments_contact_index, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVh(inflater.inflate(R.layout.item_moments_contact, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleVh) holder).tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, MomentsContactListBean entity) {
        ContentVh vh = (ContentVh) holder;
        vh.avatar.setImage(entity.getMemberPic());
        vh.name.setText(GzCharTool.parseRemarkOrNickname(entity.getMemberNickName(), entity.getRemarkName()));
    }

    private static class TitleVh extends RecyclerView.ViewHolder {
        TextView tvIndex;

        TitleVh(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.item_moments_contact_index_tv);
        }
    }

    private static class ContentVh extends RecyclerView.ViewHolder {
        GzAvatarView avatar;
        TextView name;

        ContentVh(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_moments_contact_avatar);
            name = itemView.findViewById(R.id.item_moments_contact_tv_name);
        }
    }
}
