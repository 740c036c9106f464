/*
 * Shows a topic's detail page in a RecyclerView, where each list entry's empty_flag picks the row
 * kind: 1 is the topic header, 0 is a moment card and -1 is an "no moments" placeholder. Moment
 * cards are filled from MomentsMainListBean entries in dataList. The header instead reads a
 * separate topic bean supplied through setTopicInfo and a presenter that formats the topic's date
 * range. A bind with a non-empty payload refreshes only counts, like, favorite and follow state
 * and click handlers, so partial updates skip reloading images and text. Image previews and
 * full-text expansions are reported through the shared callback with the moment's id.
 */
package cn.welviren.club.adapter.moment;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.ImgBean;
import cn.welviren.club.bean.moment.MomentTopicListBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.moments.main.MomentsMainCallback;
import cn.welviren.club.ui.moments.topic.TopicListPresenter;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.FmSunpigMomentsVhContent;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzExpendTextUtil;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

/**
 * describe:    话题详情 RecyclerView 适配器
 */
public class MomentTopicDetailAdapter extends FmMomentBaseAdapter {
    /**
     * Header data stays null until setTopicInfo is called, and while it is null the header row
     * binds nothing.
     */
    private MomentTopicListBean topicInfo;
    /**
     * Used only to turn the topic's start and end times into the header subtitle text.
     */
    private TopicListPresenter dateFormatter;

    /**
     * dataList, callback, context and inflater used below are the base adapter's fields, set by
     * this super call.
     */
    public MomentTopicDetailAdapter(Context context, List<MomentsMainListBean> data, MomentsMainCallback callback, TopicListPresenter dateFormatter) {
        super(context, data, callback, null);
        this.dateFormatter = dateFormatter;
    }

    /**
     * Does not notify the adapter, so a header that is already bound keeps its old content until
     * that row is bound again.
     */
    public void setTopicInfo(MomentTopicListBean topicInfo) {
        this.topicInfo = topicInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps the view type to a holder: 1 inflates the topic header, 0 a moment card, and -1
        // builds an empty view with the failed placeholder icon and "暂无动态".
        return
                viewType == 1 ?
                        new VhHeader(inflater.inflate(R.layout.header_moment_topic_detail, parent, false)) :
                        viewType == 0 ?
                                new FmSunpigMomentsVhContent(inflater.inflate(R.layout.item_moments_main_list, parent, false)) :
                                viewType == -1 ?
                                        new VhEmpty(ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无动态")) :
                                        null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Forwards to the payload variant with a null payload, which that method treats as a full
        // bind.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payload) {
        if (holder instanceof FmSunpigMomentsVhContent) {
            //itemView 顶部 10dp 的空隙
            ViewGroup.MarginLayoutParams flp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Reapplied on every bind, payload or not, so each card sits 10dp below the row above
            // it.
            flp.topMargin = ViewUtils.dp2px(context, 10);
            holder.itemView.setLayoutParams(flp);

            FmSunpigMomentsVhContent h = (FmSunpigMomentsVhContent) holder;
            MomentsMainListBean bean = dataList.get(position);
            // A null entry stops binding here, so the holder keeps whatever it showed before.
            if (null == bean) return;
            // Full bind only when there is no payload; with a payload this block is skipped and
            // only the state section below runs.
            if (null == payload || payload.isEmpty()) {

                //精品动态标记，根据boutique判断
                h.tagLayout.show(false, (!TextUtils.isEmpty(bean.boutique) && bean.boutique.equals("0")));
                //头像
                h.avatar.setImage(bean.getImage());
                //性别，昵称
                h.ivGender.setImageDrawable(GzCharTool.gender2Img(context, bean.getSex()));
                h.tvNickname.setText(GzCharTool.parseRemarkOrNickname(bean.nickName, bean.remarkName));
                // The grid is keyed by the row position as a string, for example "3" for row 3.
                h.nineImgLayout.setData(String.valueOf(position), bean.pic);
                h.nineImgLayout.addIClickPhotoListener((pos, img) -> reportImgPreview(bean, pos, img));
                // Sides are always 16dp; the bottom gets 10dp only when the moment has pictures
                // and 0 when pic is null or empty.
                h.rootMainTxt.setPadding(ViewUtils.dp2px(context, 16), 0, ViewUtils.dp2px(context, 16), (null == bean.pic || bean.pic.isEmpty()?0:ViewUtils.dp2px(context, 10)));

                if (!TextUtils.isEmpty(bean.content)) {
                    h.tvContent.setVisibility(View.VISIBLE);
                    // Wraps the content in expandable text, and opening the full text reports
                    // MOMENT_ALLTXT for this moment.
                    new GzExpendTextUtil(h.tvContent, bean.content, (dialog, view) -> reportAllTextClick(bean, dialog, view)).createString();
                } else {
                    h.tvContent.setVisibility(View.GONE);
                }

                h.tvPublishDate.setText(GzCharTool.formatDate4Moments(bean.getRegdate()));

                String locateName = bean.getLocateName();
                if (!TextUtils.isEmpty(locateName)) {
                    h.tvLoc.setVisibility(View.VISIBLE);
                    h.tvLoc.setText(locateName);
                } else {
                    h.tvLoc.setVisibility(View.GONE);
                }

                //转换话题
                GzCharTool.converTopics2ClickSpan(h.layoutTopics, bean.topicList);
            }

            //更新状态：喜欢，收藏，关注，点赞数，回复数
            h.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", bean.getLikesCount()));
            // Counts are formatted as plain integers in the device's default locale.
            h.btnReview.setText(String.format(Locale.getDefault(), "%d", bean.getCommentCount()));
            // Like and favorite buttons are selected when their flags equal 0.
            h.ivLike.setSelected(bean.islike == 0);
            h.btnFavorite.setSelected(bean.iscollect == 0);
            bindFollowButton(h, bean);

            //绑定点击事件
            bindClickListeners(h, bean, (position + 1));

        } else if (holder instanceof VhHeader) {
            bindTopicHeader((VhHeader) holder);
        }
    }

    /**
     * 图片预览上报
     *
     * @param beans   bean
     * @param imgSize 图片序号
     */
    private void reportImgPreview(MomentsMainListBean beans, int imgSize, ImgBean clickedImgBean) {
        // Sends an IMG_PREVIEW view event for this moment's id through the callback.
        callback.reportMomentView(beans.getMsginfoId(), EMomentsViews.IMG_PREVIEW);
    }

    private void reportAllTextClick(MomentsMainListBean beans, Dialog dialog, View view) {
        callback.reportMomentView(beans.getMsginfoId(), EMomentsViews.MOMENT_ALLTXT);
    }

    /**
     * 话题详情的头部
     *
     * @param vh 头部 ViewHolder
     */
    private void bindTopicHeader(VhHeader vh) {
        if (null == topicInfo) return;

        // Loads the cover as a bitmap, showing the rectangular placeholder until it arrives.
        GzImgLoader.instance().displayImgAsBitmap(context, topicInfo.getTopicImage(), vh.ivCover, R.mipmap.icon_place_holder_rect);
        vh.tvTitle.setText(topicInfo.getTopicName());

        String date = dateFormatter.formatTopicDuration(topicInfo.getStartTime(), topicInfo.getEndTime());
        vh.tvSubtitle.setText(date);

        String memo = topicInfo.getMemo();
        // Hides the memo view when the memo is null or empty, so the header has no blank gap.
        if (TextUtils.isEmpty(memo)) {
            vh.tvMemo.setVisibility(View.GONE);
        } else {
            vh.tvMemo.setVisibility(View.VISIBLE);
            vh.tvMemo.setText(memo);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from each entry's empty_flag, so the header and empty
        // placeholder must be entries in dataList themselves; for example, a first entry with flag
        // 1 puts the header at the top.
        return dataList.get(position).empty_flag;
    }

    /**
     * Holds the four header views, looked up once when the holder is created.
     */
    public class VhHeader extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvMemo;
        TextView tvSubtitle;
        TextView tvTitle;

        public VhHeader(View v) {
            super(v);
            ivCover = v.findViewById(R.id.header_moment_topic_detail_iv_cover);
            tvMemo = v.findViewById(R.id.header_moment_topic_detail_tv_memo);
            tvSubtitle = v.findViewById(R.id.header_moment_topic_detail_tv_subtitle);
            tvTitle = v.findViewById(R.id.header_moment_topic_detail_tv_title);
        }
    }

    /**
     * Wraps the prebuilt empty view; nothing is bound to it afterwards.
     */
    public class VhEmpty extends RecyclerView.ViewHolder {
        VhEmpty(View v) {
            super(v);
        }
    }
}
