package cn.welviren.club.adapter.moment;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.welviren.club.R;
import cn.welviren.club.bean.ImgBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.BaseFragmentWrapper;
import cn.welviren.club.fragment.moments.main.MomentsMainCallback;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.FmSunpigMomentsVhContent;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzExpendTextUtil;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

/**
 * Moment list where each bean is either a card or an empty placeholder, chosen by its empty_flag.
 */
public class FmMomentStarAdapter extends FmMomentBaseAdapter {

    public FmMomentStarAdapter(Context host, List<MomentsMainListBean> dataList, MomentsMainCallback callback, BaseFragmentWrapper wrapper) {
        super(host, dataList, callback, wrapper);
    }

    /**
     * 创建viewholder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the content and empty view types are built here; any other type gets null.
        if (viewType == typeContent) {
            return new FmSunpigMomentsVhContent(inflater.inflate(R.layout.item_moments_main_list, parent, false));
        } else if (viewType == typeEmpty) {
            return new VhEmpty(ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无动态"));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Delegates with null payloads so a plain bind redraws the whole card.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads)
    {
        if (holder instanceof FmSunpigMomentsVhContent)
        {
            //第一个item的上边距小一些
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // 5dp above the first card and 10dp above the rest. This is set on every bind because
            // holders are recycled across positions.
            lp.topMargin = ViewUtils.dp2px(context, position == 0 ? 5 : 10);
            holder.itemView.setLayoutParams(lp);

            MomentsMainListBean bean = dataList.get(position);
            if (bean == null) return;

            final FmSunpigMomentsVhContent vh = (FmSunpigMomentsVhContent) holder;
            // With a payload, only the counts, like/favorite state, follow button and listeners
            // are refreshed. Text, images and tags stay as last bound.
            if (payloads == null || payloads.isEmpty())
            {
                // istop is compared with 0 and boutique with "0"; a null or empty boutique counts
                // as not set.
                vh.tagLayout.setTags(bean.getIstop() == 0,
                        !TextUtils.isEmpty(bean.boutique) && bean.boutique.equals("0"));

                vh.avatar.setImage(bean.getImage());
                vh.ivGender.setImageDrawable(GzCharTool.gender2Img(context, bean.getSex()));
                vh.tvNickname.setText(GzCharTool.parseRemarkOrNickname(bean.nickName, bean.remarkName));

                vh.nineImgLayout.setImages(String.valueOf(position), bean.pic);
                vh.nineImgLayout.setOnImageClickListener((p, bean1) -> onImgPreviewClick(bean, p, bean1));
                // 10dp bottom padding only when the moment has pictures.
                vh.rootMainTxt.setPadding(ViewUtils.dp2px(context, 16), 0, ViewUtils.dp2px(context, 16),
                        (bean.pic == null || bean.pic.isEmpty() ? 0 : ViewUtils.dp2px(context, 10)));

                if (!TextUtils.isEmpty(bean.content))
                {
                    vh.tvContent.setVisibility(View.VISIBLE);
                    GzExpendTextUtil expanText = new GzExpendTextUtil(vh.tvContent, bean.content,
                            (dialog, view) -> onExpandTextClick(bean, dialog, view));
                    expanText.createString();
                } else
                {
                    vh.tvContent.setVisibility(View.GONE);
                }

                vh.tvPublishDate.setText(GzCharTool.formatDate4Moments(bean.getRegdate()));

                String lps = bean.getLocateName();
                if (!TextUtils.isEmpty(lps))
                {
                    vh.tvLoc.setVisibility(View.VISIBLE);
                    vh.tvLoc.setText(lps);
                } else
                {
                    vh.tvLoc.setVisibility(View.GONE);
                }

                //话题点击事件绑定
                GzCharTool.converTopics2ClickSpan(vh.layoutTopics, bean.topicList);
            }

            vh.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", bean.getLikesCount()));
            vh.btnReview.setText(String.format(Locale.getDefault(), "%d", bean.getCommentCount()));
            // 0 in islike and iscollect means set, so the icon is selected for 0.
            vh.ivLike.setSelected(bean.islike == 0);
            vh.btnFavorite.setSelected(bean.iscollect == 0);

            /*关注按钮*/
            bindFollowButton(vh, bean);

            /*一堆事件*/
            bindClickListeners(vh, bean, position + 1);
        }

    }

    private void onImgPreviewClick(MomentsMainListBean bean, int p, ImgBean bean1)
    {
        callback.onViewEvent(bean.getMsginfoId(), EMomentsViews.IMG_PREVIEW);
    }

    private void onExpandTextClick(MomentsMainListBean bean, Dialog dialog, View view)
    {
        callback.onViewEvent(bean.getMsginfoId(), EMomentsViews.MOMENT_ALLTXT);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's own empty_flag, so a placeholder entry must carry -1.
        return dataList.get(position).empty_flag;
    }


}
