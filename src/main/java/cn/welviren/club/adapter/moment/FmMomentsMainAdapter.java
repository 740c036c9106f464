/*
 * Feeds a vertical moments list where position 0 is always a hot-topic header and each later
 * position shows dataList[position - 1]. getItemViewType gives the header type 1 and every other
 * row its item's empty_flag, and onCreateViewHolder turns -1, 0 and 1 into an empty-state view, a
 * moment card and the header. A card is fully redrawn only when no payloads are given; a payload
 * bind refreshes just the counts, like and favorite states, the follow button and the click
 * listeners. The header is drawn from topicList, which setTopicList replaces and which is read the
 * next time position 0 is bound.
 */
package cn.welviren.club.adapter.moment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.ImgBean;
import cn.welviren.club.bean.moment.MomentTopicListBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.BaseFragmentWrapper;
import cn.welviren.club.fragment.moments.main.MomentsMainCallback;
import cn.welviren.club.ui.moments.topic.MomentTopicDetailActivity;
import cn.welviren.club.ui.moments.topic.MomentTopicListActivity;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.FmSunpigMomentsVhContent;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzExpendTextUtil;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;

import java.util.List;
import java.util.Locale;

/**
 * Describe: 动态
 */
public class FmMomentsMainAdapter extends FmMomentBaseAdapter {

    /**
     * Read only while position 0 is bound; a null or empty list collapses the header to zero
     * height instead of removing the row, so data rows keep their one-slot offset.
     */
    private List<MomentTopicListBean> topicList;

    /**
     * Only stores the reference; the header shows the new topics only after position 0 is bound
     * again.
     */
    public void setTopicList(List<MomentTopicListBean> topicList) {
        this.topicList = topicList;
    }

    public FmMomentsMainAdapter(Context context, List<MomentsMainListBean> dataList, MomentsMainCallback mainCallback, BaseFragmentWrapper momentsMainFragment) {
        super(context, dataList, mainCallback, momentsMainFragment);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Handles three view types: -1 is the empty placeholder, 0 is a moment card and 1 is the
        // topic header that getItemViewType returns for position 0.
        switch (viewType) {
            case -1:
                return new VhEmpty(ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无动态"));

            case 0:
                return new FmSunpigMomentsVhContent(
                        inflater.inflate(R.layout.item_moments_main_list, parent, false)
                );

            case 1:
                return new TopicHeaderHolder(inflater.inflate(R.layout.header_fm_moment_main_hot_topic, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (holder instanceof FmSunpigMomentsVhContent) {
            // The 10dp bottom margin is written on every bind, whether the bind is full or
            // payload-only.
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            p.bottomMargin = ViewUtils.dp2px(context, 10);
            holder.itemView.setLayoutParams(p);

            // Position 0 is the header, so position 1 reads dataList.get(0) and position n reads
            // index n - 1.
            final MomentsMainListBean bean = dataList.get(position - 1);
            if (bean == null) return;
            FmSunpigMomentsVhContent vhh = (FmSunpigMomentsVhContent) holder;

            // With no payloads (including the null passed by the two-argument onBindViewHolder)
            // the whole card is rebuilt; with payloads the block is skipped and only the like,
            // favorite and comment state below is refreshed.
            if (payloads == null || payloads.isEmpty()) {
                //标签
                vhh.tagLayout.show(bean.getIstop() == 0, !TextUtils.isEmpty(bean.boutique) && bean.boutique.equals("0"));
                //头像
                vhh.avatar.setImage(bean.getImage());
                //性别
                vhh.ivGender.setImageDrawable(GzCharTool.gender2Img(context, bean.getSex()));
                //昵称
                vhh.tvNickname.setText(GzCharTool.parseRemarkOrNickname(bean.nickName, bean.remarkName));
                //图片
                vhh.nineImgLayout.setData(String.valueOf(position), bean.pic);
                //图片监听
                vhh.nineImgLayout.addIClickPhotoListener((integer, imgBean) -> reportImagePreview(bean, integer, imgBean));

                // Horizontal padding is always 16dp; the bottom padding is 10dp only when the
                // moment has pictures, otherwise 0.
                vhh.rootMainTxt.setPadding(
                        ViewUtils.dp2px(context, 16),
                        0,
                        ViewUtils.dp2px(context, 16),
                        bean.pic == null || bean.pic.isEmpty() ? 0 : ViewUtils.dp2px(context, 10)
                );

                //描述文字
                if (!TextUtils.isEmpty(bean.content)) {
                    vhh.tvContent.setVisibility(View.VISIBLE);
                    // The util gets the content and a callback that fires when the full text is
                    // opened; that callback reports a full-text view for this moment.
                    GzExpendTextUtil txtUtil = new GzExpendTextUtil(vhh.tvContent, bean.content, (dialog, expended) -> reportFullText(bean, dialog, expended));
                    txtUtil.createString();
                } else {
                    vhh.tvContent.setVisibility(View.GONE);
                }

                //时间戳
                vhh.tvPublishDate.setText(GzCharTool.formatDate4Moments(bean.getRegdate()));

                //地址
                final String locateName = bean.getLocateName();
                // An empty or null location name hides the location view instead of showing a
                // blank line.
                if (!TextUtils.isEmpty(locateName)) {
                    vhh.tvLoc.setVisibility(View.VISIBLE);
                    vhh.tvLoc.setText(locateName);
                } else {
                    vhh.tvLoc.setVisibility(View.GONE);
                }

                //话题标签
                GzCharTool.converTopics2ClickSpan(vhh.layoutTopics, bean.topicList);

            }

            // Counts are formatted with the device's default locale, so digit glyphs follow the
            // user's settings.
            vhh.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", bean.getLikesCount()));
            vhh.btnReview.setText(String.format(Locale.getDefault(), "%d", bean.getCommentCount()));
            // Both toggles are selected when their flag equals 0, not 1.
            vhh.ivLike.setSelected(bean.islike == 0);
            vhh.btnFavorite.setSelected(bean.iscollect == 0);

            bindFollowButton(vhh, bean);
            bindClickListeners(vhh, bean, position + 2);

        } else if (holder instanceof TopicHeaderHolder) {

            TopicHeaderHolder topicHolder = (TopicHeaderHolder) holder;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            lp.bottomMargin = ViewUtils.dp2px(context, 5);
            // With no topics the header keeps its row but gets zero height and zero top margin;
            // with topics it is 130dp tall with a 5dp top margin.
            if (topicList == null || topicList.isEmpty()) {
                lp.topMargin = 0;
                lp.height = 0;
            } else {
                topicHolder.moreBtn.setVisibility(View.VISIBLE);
                lp.topMargin = ViewUtils.dp2px(context, 5);
                lp.height = ViewUtils.dp2px(context, 130);
            }
            holder.itemView.setLayoutParams(lp);

            // Returns before an adapter or the more-button listener is attached when there is
            // nothing to show.
            if (topicList == null || topicList.isEmpty()) return;
            // A new inner adapter is created on every bind of the header, so the horizontal list
            // always reflects the current topicList.
            topicHolder.topicRecycler.setAdapter(new UnicoRecyAdapter<MomentTopicListBean>(context, topicList, R.layout.item_header_moment_main_hot_topic_rv_list) {
                @Override
                public void convert(UnicoViewsHolder holder, MomentTopicListBean item, int position) {
                    final int m16 = ViewUtils.dp2px(context, 16);

                    ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    // Outer edges get 16dp and gaps get 10dp; with three topics the margins are
                    // left 16/right 10, left 0/right 10, left 0/right 16, and a single topic gets
                    // 16dp on both sides.
                    lp1.leftMargin = position == 0 ? m16 : 0;
                    lp1.rightMargin = position != getList().size() - 1 ? ViewUtils.dp2px(context, 10) : m16;
                    holder.itemView.setLayoutParams(lp1);

                    CornerImageView cover = (CornerImageView) holder.getView(R.id.item_header_moment_hot_topic_iv_cover);
                    String topicId = item.getTopicId();
                    // The "place_holder" topic id shows a bundled image instead of loading a cover
                    // from its topic image.
                    if (topicId != null && topicId.equals("place_holder")) {
                        cover.setImageResource(R.mipmap.bg_fm_moment_main_hot_topic_single);
                    } else {
                        GzImgLoader.instance().displayImgAsBitmap(context, item.getTopicImage(), cover, R.mipmap.icon_place_holder_rect);
                    }

                    // The topic name is wrapped in hash signs, so a name such as tea is shown as
                    // #tea#.
                    holder.setTvTxt(
                            R.id.item_header_moment_hot_topic_tv_title,
                            String.format(Locale.getDefault(), "#%s#", item.getTopicName())
                    );
                }

                @Override
                protected void itemClickObtain(View itemView, MomentTopicListBean item, int position) {
                    if (!canInteract()) return;
                    String topicId = item.getTopicId();
                    // Empty ids and the "place_holder" id are not clickable; any other id opens
                    // the topic detail screen with it as the extra.
                    if (TextUtils.isEmpty(topicId) || topicId.equals("place_holder")) return;
                    context.startActivity(
                            new Intent(context, MomentTopicDetailActivity.class)
                                    .putExtra("moment_topic_detail_topicid", topicId)
                    );

                }
            });

            topicHolder.moreBtn.setOnClickListener(v -> {
                onMoreTopicsClick(v);
            });

        }
    }

    //圖片放大
    private void reportImagePreview(MomentsMainListBean bean, int integer, ImgBean imgBean) {
        // Only the moment id and the preview event are sent; the clicked index and image are not
        // passed on.
        callback.onViewEvent(bean.getMsginfoId(), EMomentsViews.IMG_PREVIEW);
    }

    //查看全文
    private void reportFullText(MomentsMainListBean bean, Dialog dialog, View expended) {
        callback.onViewEvent(bean.getMsginfoId(), EMomentsViews.MOMENT_ALLTXT);
    }

    private void onMoreTopicsClick(View v) {
        // Does nothing unless canInteract() returns true, the same guard used by topic item
        // clicks.
        if (!canInteract()) return;
        context.startActivity(
                new Intent(context, MomentTopicListActivity.class)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passing null payloads makes every two-argument bind a full redraw.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public int getItemCount() {
        // The count is the data size plus one for the header, so an empty or null dataList still
        // yields one row.
        int count = 0;
        count = dataList == null ? 0 : dataList.size();
        // one for topic title always
        count += 1;
        return count;
    }

    class TopicHeaderHolder extends RecyclerView.ViewHolder {

        TextView moreBtn;
        RecyclerView topicRecycler;

        public TopicHeaderHolder(@NonNull View itemView) {
            super(itemView);
            moreBtn = itemView.findViewById(R.id.header_moment_main_hot_topic_btn_more);
            topicRecycler = itemView.findViewById(R.id.header_moment_main_hot_topic_list_layout);
            // The horizontal layout manager is set once per holder, so rebinding the header only
            // swaps the adapter.
            LinearLayoutManager lm = new LinearLayoutManager(context);
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            topicRecycler.setLayoutManager(lm);
            topicRecycler.setHasFixedSize(true);
            topicRecycler.setFocusable(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is hard-coded as the header; every other row's type comes from its data
        // item's empty_flag.
        return position == 0 ? 1 : dataList.get(position - 1).empty_flag;
    }

}
