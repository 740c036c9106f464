/*
 * Binds a list of coach beans into a two-column grid of cards. onCreateViewHolder inflates one
 * item layout, and the holder looks its child views up once. onBindViewHolder then fills in the
 * labels, name, score and rating for each item. It shows either the normal root or the empty
 * placeholder root, depending on the bean's local resource id. It also sets the side margins from
 * the position's parity and wires a click that opens the coach detail screen, but only for items
 * that are not placeholders.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.HomeCoachListBean;
import cn.welviren.club.ui.product.coach.LessonDetail_Coach;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

import com.bumptech.glide.RequestManager;

import java.util.Arrays;
import java.util.List;

/**
 * The adapter reads the list passed to the constructor directly. After changing that list, the
 * caller must call a notify method.
 */
public class FmHomeCoachListAdapter extends RecyclerView.Adapter<FmHomeCoachListAdapter.FmHomeCoachItemViewHolder> {

    private static final String TAG = "FmHomeCoachListAdapter";

    private Context context;
    private List<HomeCoachListBean> data;
    private LayoutInflater inflater;
    private RequestManager requestManager;

    /**
     * The constructor is package-private. The inflater is created once from the context and reused
     * by every onCreateViewHolder call.
     */
    FmHomeCoachListAdapter(Context context, List<HomeCoachListBean> data, RequestManager requestManager) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder never indexes into a null list.
        return null == data ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FmHomeCoachItemViewHolder holder, int position) {
        final HomeCoachListBean bean = data.get(position);

        String labelText = bean.getCoachLabel();
        if (!TextUtils.isEmpty(labelText)) {
            holder.coachLabels.setVisibility(View.VISIBLE);
            String[] split;
            // Labels arrive as one comma-separated string. For example, "yoga,boxing" becomes two
            // tags, and a string with no comma becomes a single tag. String.split drops trailing
            // empty pieces, so "a,b," gives two tags, but a leading comma in ",a" gives an empty
            // first tag.
            if (labelText.contains(",")) {
                split = labelText.split(",");
            } else {
                split = new String[]{labelText};
            }

            // A new tag adapter is built on every bind, so a recycled holder never keeps another
            // coach's labels. Each tag gets 1dp side margins, a 15dp height, 9sp white centred
            // text and a green rounded background.
            GeneralAdapter<String> fuckAdp = new GeneralAdapter<String>(context, Arrays.asList(split), R.layout.item_user_appraise_tag) {
                @Override
                public void convert(ViewsHolder holder, String s, int position) {
                    TextView textView = holder.getView(R.id.item_user_appraise_text);
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    margin.leftMargin = ViewUtils.dp2px(context, 1);
                    margin.rightMargin = ViewUtils.dp2px(context, 1);
                    margin.height = ViewUtils.dp2px(context, 15);
                    textView.setTextSize(9);
                    textView.setTextColor(context.getResources().getColor(R.color.color_white));
                    textView.setBackgroundResource(R.drawable.shape_corner_large_soild_green);
                    textView.setText(s);
                    textView.setGravity(Gravity.CENTER);
                }
            };
            holder.coachLabels.setAdapter(fuckAdp);
            fuckAdp.notifyDataSetChanged();
        } else {
            // Hiding the tag layout matters when a holder that showed labels is recycled for a
            // coach without any.
            holder.coachLabels.setVisibility(View.GONE);
        }

        holder.tvName.setText(bean.getCoachName());
        // An empty appraise level falls back to 0. The score text appends the float to a string
        // resource, so "4.5" shows the prefix plus "4.5", and an empty value shows the prefix plus
        // "0.0".
        float level = 0.0f;
        if (!TextUtils.isEmpty(bean.getAppraiseLevel())) {
            level = Float.parseFloat(bean.getAppraiseLevel());
        }
        holder.tvScore.setText(context.getResources().getString(R.string.home_coach_score_level) + level);
        holder.coachRating.setRating(level);
        final int localResId = bean.getLocalResId();
        // A local resource id of 0 marks a placeholder card: the empty root is shown, no cover
        // image is loaded, and the click listener below does nothing.
        if (localResId == 0) {
            holder.rootEmpty.setVisibility(View.VISIBLE);
            holder.rootNormal.setVisibility(View.GONE);
        } else {
            holder.rootNormal.setVisibility(View.VISIBLE);
            holder.rootEmpty.setVisibility(View.GONE);
            holder.ivCover.setImage(GzCharTool.parseImg2Compress$B(bean.getHeadUrl()));
        }

        // Two-column grid: even items sit on the left, odd items on the right
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // For example, position 0 gets 16dp left and 5dp right, and position 1 gets 5dp left and
        // 16dp right. The outer edges match at 16dp, and the two inner margins leave 10dp between
        // the columns.
        if (position % 2 == 0) {
            margin.rightMargin = ViewUtils.dp2px(context, 5);
            margin.leftMargin = ViewUtils.dp2px(context, 16);
        } else {
            margin.rightMargin = ViewUtils.dp2px(context, 16);
            margin.leftMargin = ViewUtils.dp2px(context, 5);
        }
        // The margins are reapplied on every bind, because a recycled view may carry the margins
        // of the opposite parity.
        holder.itemView.setLayoutParams(margin);
        // The listener is replaced on each bind. It captures this bean and its localResId, so a
        // click always refers to the item currently shown.
        holder.itemView.setOnClickListener(v -> {
            if (localResId != 0) {
                GzJAnalysisHelper.eventCount(context, "首页_区域_私教");
                // The detail screen receives the coach's avatar URL and coach id as intent extras.
                context.startActivity(new Intent(context, LessonDetail_Coach.class)
                        .putExtra("sunpig_coach_avatar_url", bean.getHeadUrl())
                        .putExtra("sunpig_coach_id", bean.getCoachId()));
            }
        });
    }

    @NonNull
    @Override
    public FmHomeCoachItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FmHomeCoachItemViewHolder(inflater.inflate(R.layout.item_fm_home_list_coach_item_layout_1, parent, false));
    }

    class FmHomeCoachItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        FlowTagLayout coachLabels;
        GzAvatarView ivCover;
        RatingBar coachRating;
        TextView tvScore;
        LinearLayout rootNormal;
        FrameLayout rootEmpty;

        FmHomeCoachItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootNormal = itemView.findViewById(R.id.item_fm_home_coach_nor_root);
            rootEmpty = itemView.findViewById(R.id.item_fm_home_coach_empty_root);
            ivCover = itemView.findViewById(R.id.item_fm_home_coach_cover);
            tvName = itemView.findViewById(R.id.item_fm_home_coach_tv_name);
            tvScore = itemView.findViewById(R.id.item_fm_home_coach_tv_score);
            coachRating = itemView.findViewById(R.id.item_fm_home_coach_rating);
            coachLabels = itemView.findViewById(R.id.item_fm_home_coach_labels);

            // The tag checked mode is set once when the holder is created, because it does not
            // depend on which bean is bound.
            coachLabels.setTagCheckedMode(0);
        }

    }


}
