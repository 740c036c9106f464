/*
 * Shows a review list under a fixed header row. Position 0 is a header with an overall rating and
 * score text, and each later position shows one LDReviewBean with rating, avatar, date, name and
 * combined text. Each adapter position is one more than its list index. The header rating is kept
 * apart from the list and set through setHeaderRating, which redraws every row.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.LDReviewBean;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;

import java.util.List;
import java.util.Locale;

public class CommentsDetailAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CommentsDetailAdapter";


    private Context context;
    private List<LDReviewBean> data;
    private LayoutInflater inflater;

    /**
     * Starts at 0 and is shown as both the header's stars and its score text.
     */
    private float headerRating;

    private static final int LAYOUT_TYPE_$_CONTENT = 0;
    /**
     * Only needs to differ from the content type; the value 9 is used nowhere else.
     */
    private static final int LAYOUT_TYPE_$_HEADER = 9;

    public CommentsDetailAdapter(Context context, List<LDReviewBean> data) {
        this.headerRating = 0f;
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return LAYOUT_TYPE_$_HEADER;
        } else {
            return LAYOUT_TYPE_$_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        int reSz = data == null ? 0 : data.size();
        // One extra row for the header, so a null or empty list still gives a count of 1 and shows
        // the header alone.
        return reSz + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == LAYOUT_TYPE_$_HEADER) {
            // Inflated without a parent, so layout attributes on the XML root are not applied to
            // the row.
            View header = inflater.inflate(R.layout.layout_header_comment_detail, null);
            vh = new CDHeaderVH(header);
        } else {
            View conn = inflater.inflate(R.layout.item_ld_tuanke_commet, null);
            vh = new CDListVH(conn);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CDListVH) {
            CDListVH vh = (CDListVH) holder;
            // Position 1 maps to list index 0, because the header takes position 0.
            LDReviewBean bean = data.get(position - 1);
            vh.ratingBar.setRating(bean.getAppraiseLevel());
            vh.ivAvatar.setImage(bean.getHeadUrl());
            vh.tvDate.setText(bean.getRegdate());
            vh.tvName.setText(bean.getNickname());

            StringBuilder appBuilder = new StringBuilder();

            String appraisecon = bean.getAppraisecon();
            List<String> lableList = bean.getLableList();
            // The text is the appraisal, then a blank line only when both parts exist, then each
            // label followed by a space. For example, "Good" with labels [A, B] gives "Good\n\nA B
            // ", and labels alone give "A B ".
            if (!TextUtils.isEmpty(appraisecon))
                appBuilder.append(appraisecon);

            if (lableList != null && !lableList.isEmpty()) {
                if (!TextUtils.isEmpty(appraisecon)) {
                    appBuilder.append("\n\n");
                } else {
                    appBuilder.append("");
                }
                for (String label : lableList) {
                    appBuilder.append(label).append(" ");
                }
            }
            vh.tvContent.setText(appBuilder.toString());

        } else if (holder instanceof CDHeaderVH) {
            CDHeaderVH vh = (CDHeaderVH) holder;
            vh.ratingBar.setRating(headerRating);
            // Formatted with one decimal in the default locale, so a rating of 4.5 gives 评论分数4.5分,
            // with a comma in place of the point in locales that use one.
            vh.tvTitle.setText(String.format(Locale.getDefault(), "评论分数%.1f分", headerRating));
        }
    }

    public void setHeaderRating(float rating) {
        this.headerRating = rating;
        // Rebinds all rows, not just the header, since the whole data set is reported as changed.
        notifyDataSetChanged();
    }

    class CDHeaderVH extends RecyclerView.ViewHolder {
        RatingBar ratingBar;
        TextView tvTitle;

        public CDHeaderVH(View itemView) {
            super(itemView);
            ratingBar = (RatingBar) itemView.findViewById(R.id.layout_header_cd_rating_bar);
            tvTitle = (TextView) itemView.findViewById(R.id.layout_header_cd_tv_score);
        }
    }

    class CDListVH extends RecyclerView.ViewHolder {
        RatingBar ratingBar;
        GzAvatarView ivAvatar;
        TextView tvName;
        TextView tvContent;
        TextView tvDate;
        LinearLayout root;

        public CDListVH(View itemView) {
            super(itemView);
            ratingBar = (RatingBar) itemView.findViewById(R.id.item_ld_tuanke_commet_rating_bar);
            ivAvatar = (GzAvatarView) itemView.findViewById(R.id.item_ld_tuanke_commet_iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.item_ld_tuanke_commet_tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.item_ld_tuanke_commet_tv_con);
            tvDate = (TextView) itemView.findViewById(R.id.item_ld_tuanke_commet_tv_date);
            root = (LinearLayout) itemView.findViewById(R.id.item_ld_tuanke_commet_root);

            // The cast expects root's parent to give it margin layout params. The top margin is
            // cleared, padding becomes 16dp left and right, 10dp top and 0 bottom, and the
            // background turns white.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            root.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            params.topMargin = 0;
            root.setLayoutParams(params);
            root.setPadding(ViewUtils.dp2px(context, 16f), ViewUtils.dp2px(context, 10f), ViewUtils.dp2px(context, 16f), 0);

        }
    }

}
