/*
 * Turns a list of lesson records into RecyclerView rows, using each record's state field directly
 * as the view type to pick one of three card layouts or an empty placeholder. onBindViewHolder
 * binds the shared parts (title, image, time) and then calls solvedRightBtn and solvedOtherHolder,
 * in that order, to set the state label, the right-hand button and the extra views of
 * confirm-pending and reviewed cards. A sort-list flag decides which of two right-hand buttons is
 * used and hides the state header. Button clicks go to an IListener that is read at click time, so
 * it can be set after rows are bound.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import cn.welviren.club.bean.MyLessonListBean;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;

import java.util.List;
import java.util.Locale;

/**
 * Description: 我的课程列表
 */
public class MyLessonListAdapter extends RecyclerView.Adapter
{
    private static final String TAG = "MyLessonListAdapter";
    /**
     * State codes double as view types: -1 empty, 0 awaiting confirmation, 1 awaiting class, 2
     * awaiting review, 3 reviewed; getItemViewType returns a record's state unmapped, so these
     * values must match what the records carry.
     */
    private static final int LAYOUT_TYPE_$_EMPTY = -1;
    private static final int LAYOUT_TYPE_$_UNCONFIRM = 0;
    private static final int LAYOUT_TYPE_$_UNINCLASS = 1;
    private static final int LAYOUT_TYPE_$_UNREVIEW = 2;
    private static final int LAYOUT_TYPE_$_REVIEWED = 3;

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference, so changes to it need a notify call on this adapter
     * before rows refresh.
     */
    private List<MyLessonListBean> data;
    private IListener listener;
    /**
     * When true, type-0 titles get a session count, btnOne2 replaces btnOne as the right-hand
     * button and the state header is hidden; the setter does not refresh rows, so set it before
     * they bind.
     */
    private boolean isMyLessonSortList = false;

    /**
     * Which callback fires depends on the record's state and unInClassType, as decided in the
     * click handler built by solvedRightBtn.
     */
    public interface IListener
    {
        void onAppriseClick(int unClassType, String id, String storeid);

        void onTkCancel(String id, String storeid);

        void onCoachCancel(String id);
    }

    public MyLessonListAdapter(Context context, List<MyLessonListBean> data)
    {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    public void addListener(IListener listener)
    {
        this.listener = listener;
    }

    private String convertTxt(int res)
    {
        return context.getResources().getString(res);
    }

    /**
     * Builds the title and tints its bracketed tail in the theme color. For a type-0 lesson in
     * sort-list mode, title "Yoga" with 8 times becomes "Yoga  (8节)"; indexOf(" (") finds 5, so
     * indices 5 to 10 are tinted. A title that already contains " (" is tinted from there even
     * without the appended count.
     */
    @NonNull
    private SpannableString convertName(MyLessonListBean data/*需要转换的文本*/)
    {
        int time = data.getLessonType();//课程类型
        String name = data.getTitle();
        if (time == 0 && isMyLessonSortList)
        {
            //追加节数信息
            name = String.format(Locale.getDefault(), "%s  (%d节)", name, data.getTimes());
        }
        SpannableString sp = new SpannableString(name);
        if (name.contains(" ("))
        {
            int start = name.indexOf(" (");
            int end = name.length();
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_theme)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * Sets the label and button text for awaiting-class and awaiting-review records and attaches
     * the click handler for every state. For awaiting class, flag "0", "1", null or empty hide the
     * button, and any other flag leaves it as onBindViewHolder set it. Confirm-pending and
     * reviewed records get their text and visibility from solvedOtherHolder, which runs after
     * this.
     */
    private void solvedRightBtn(TextView btn, final VhUnInclass holder, final MyLessonListBean exist/*数据对象*/)
    {
        final int state = exist.getState();
        if (state == LAYOUT_TYPE_$_UNINCLASS)
        {
            holder.tvState.setText("待上课");
            //==========设置右边按钮==========
            btn.setText("取消预约");//文本初始化
            //判断按钮是否可见
            String flag = exist.getFlag();
            if (!TextUtils.isEmpty(flag))
            {
                if (flag.equals("0"))
                {
                    btn.setVisibility(View.GONE);
                } else if (flag.equals("1"))
                {
                    //取消按钮在课程页面不可见
                    btn.setVisibility(View.GONE);
                }
            } else
            {
                btn.setVisibility(View.GONE);
            }
        } else if (state == LAYOUT_TYPE_$_UNREVIEW)
        {
            btn.setText(convertTxt(R.string.self_review_title));
            holder.tvState.setText("待评价");
        }
        //==========统一处理按钮点击==========
        btn.setOnClickListener(v ->
        {
            GzLog.e(TAG, "onClick: 点击按钮\n" + "state=" + state + "   unclassType=" + exist.getUnInClassType());
            // Confirm-pending and awaiting-class both mean cancel: unInClassType 0 calls
            // onCoachCancel with the course id only, 1 calls onTkCancel with the store id as well,
            // and any other value does nothing. Reviewed records match no branch.
            if (state == LAYOUT_TYPE_$_UNINCLASS || state == LAYOUT_TYPE_$_UNCONFIRM)
            {
                GzJAnalysisHelper.eventCount(context, "我的课程_按钮_取消预约");
                if (listener != null)
                {
                    //======取消预约: !!!区分手牌/教练预约 取消
                    if (exist.getUnInClassType() == 0) //教练是0
                    {
                        listener.onCoachCancel(exist.getCourseId());
                    } else if (exist.getUnInClassType() == 1)//手牌是1
                    {
                        listener.onTkCancel(exist.getCourseId(), exist.getStoreId());
                    }
                }
            } else if (state == LAYOUT_TYPE_$_UNREVIEW)
            {
                GzJAnalysisHelper.eventCount(context, "我的课程_按钮_评价");
                if (listener != null)
                {
                    listener.onAppriseClick(exist.getUnInClassType(), exist.getCourseId(), exist.getStoreId());
                }
            }
        });
    }

    /**
     * holder and hd are the same object, seen as its runtime type and as the base holder; only
     * VhUnConfirm and VhReviewed cards are changed here, and awaiting-class and awaiting-review
     * cards pass through untouched.
     */
    private void solvedOtherHolder(RecyclerView.ViewHolder holder, final VhUnInclass hd, final MyLessonListBean data, TextView tvRt)
    {
        if (holder instanceof VhUnConfirm)//待确认
        {
            hd.tvState.setText("待确认");
            ((VhUnConfirm) holder).tvConfirmTip.setVisibility(View.VISIBLE);
            ((VhUnConfirm) hd).tvConfirmTip.setText(data.getInfo());
            //==========右侧按钮根据条件判断是否可见,非最终状态,可操作======
            tvRt.setText("取消预约");
            // Flag "1" shows the cancel button, "0", null or empty hide it, and any other value
            // keeps the visibility set in onBindViewHolder.
            String flag = data.getFlag();
            if (!TextUtils.isEmpty(flag))
            {
                if (flag.equals("0"))
                {
                    tvRt.setVisibility(View.GONE);
                } else if (flag.equals("1"))
                {
                    tvRt.setVisibility(View.VISIBLE);
                }
            } else
            {
                tvRt.setVisibility(View.GONE);
            }
        } else if (holder instanceof VhReviewed)//已评价
        {
            hd.tvState.setText("已评价");
            //==========右侧按钮不可见,不可操作======
            tvRt.setVisibility(View.GONE);
            //==========星级评价=========
            hd.layoutRoot.setVisibility(View.VISIBLE);
            VhReviewed hdr = (VhReviewed) holder;
            hdr.rb0.setRating(data.getEffectLevel());
            hdr.rb1.setRating(data.getEnvironmentLeval());
            hdr.rb2.setRating(data.getMajorLevel());
            hdr.rb3.setRating(data.getServiceLeval());

            // Joins free-text review and tags: either one alone, or the text, a blank line, then
            // the tags when both exist.
            StringBuilder sb = new StringBuilder();
            String tags = data.getTags();
            String eval = data.getEvaluate();
            if (TextUtils.isEmpty(eval))//文本评论为空
            {
                if (!TextUtils.isEmpty(tags))//标签评论不为空
                {
                    sb.append(tags);
                }
            } else//文本评论不为空
            {
                if (TextUtils.isEmpty(tags))//文本评论不为空,标签为空
                {
                    sb.append(eval);
                } else//文本评论不为空,标签也不为空
                {
                    sb.append(eval).append("\n\n").append(tags);
                }
            }
            if (TextUtils.isEmpty(sb.toString()))//无任何评论内容
            {
                hdr.tvReviewTip.setVisibility(View.GONE);
            } else
            {
                hdr.tvReviewTip.setVisibility(View.VISIBLE);
                String total = sb.toString();
                SpannableString sp = new SpannableString(total);
                // Only the part after the last newline is tinted, and only when both text and tags
                // exist. For eval "Good" and tags "A,B" the string is "Good\n\nA,B"; lastIndexOf
                // gives 5, so indices 5 to 9 are tinted, covering the tags.
                int start = total.lastIndexOf("\n");
                int end = total.length();
                boolean isHasText = start > -1 && !TextUtils.isEmpty(tags) && !TextUtils.isEmpty(eval);
                if (isHasText)
                    sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_theme)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hdr.tvReviewTip.setText(sp);
            }
        }
    }

    //onBind数据绑定
    private void solvedDate(VhUnInclass holder, final MyLessonListBean data/*数据对象*/)
    {
        // For type-0 lessons the lesson name goes on its own line, followed by 预约时间 for states 0
        // and 1 or 上课时间 for 2 and 3; any other state leaves the prefix empty, giving just "时间".
        // Other lesson types show 上课时间 and the time.
        int time = data.getLessonType();//课程类型
        if (time == 0)
        {
            int statue = data.getState();
            String typeString = "";
            switch (statue)
            {
                case 0:
                case 1:
                    typeString = "预约";
                    break;
                case 2:
                case 3:
                    typeString = "上课";
                    break;

            }
            String format = String.format(Locale.getDefault(), "%s\n%s时间 %s", data.getRmLessonName(), typeString, data.getTime());
            holder.tvDate.setText(format);
        } else
        {
            String format = String.format(Locale.getDefault(), "上课时间 %s", data.getTime());
            holder.tvDate.setText(format);
        }
    }

    /**
     * Awaiting-class and awaiting-review share one layout and differ only in binding; the empty
     * type is built in code with a placeholder image and message, and a view type outside -1 to 3
     * leaves holder null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        switch (viewType)
        {
            case LAYOUT_TYPE_$_UNINCLASS:
            case LAYOUT_TYPE_$_UNREVIEW:
                holder = new VhUnInclass(inflater.inflate(R.layout.item_my_lesson_type_uninclass, parent, false));
                break;
            case LAYOUT_TYPE_$_UNCONFIRM:
                holder = new VhUnConfirm(inflater.inflate(R.layout.item_my_lesson_type_unconfirm, parent, false));
                break;
            case LAYOUT_TYPE_$_REVIEWED:
                holder = new VhReviewed(inflater.inflate(R.layout.item_my_lesson_type_reviewed, parent, false));
                break;
            case LAYOUT_TYPE_$_EMPTY:
                FrameLayout fl = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, context.getResources().getString(R.string.sunpig_tip_my_lesson_list_empty));
                fl.setBackgroundColor(0xfff5f5f5);
                holder = new VhEmpty(fl);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof VhUnInclass)
        {
            VhUnInclass mHolder = (VhUnInclass) holder;
            // Divider is 10dp above the first row and 5dp above the rest; it is set before the
            // record is read.
            ViewGroup.LayoutParams lp = mHolder.line.getLayoutParams();
            lp.height = ViewUtils.dp2px(context, position == 0 ? 10.0F : 5.0F);
            mHolder.line.setLayoutParams(lp);
        }
        final MyLessonListBean data = this.data.get(position);
        if (data == null) return;
        if (holder instanceof VhUnInclass)
        {
            VhUnInclass hd = (VhUnInclass) holder;
            //==========右侧按钮是否显示,放到子类实现中实现======
            hd.btnOne.setVisibility(View.VISIBLE);
            hd.btnOne2.setVisibility(isMyLessonSortList ? View.VISIBLE : View.GONE);
            //==========待上课/预约课隐藏关于状态的视图====
            hd.layoutStateRoot.setVisibility(isMyLessonSortList ? View.GONE : View.VISIBLE);

            if (data.state == LAYOUT_TYPE_$_EMPTY)
                return;
            //==========共同数据绑定======
            hd.tvName.setText(convertName(data));
            data.getLessonType();
            //==========课程图片======
            GzImgLoader.instance().displayImgAsBitmap(context, data.getImage(), hd.ivAvatar, R.mipmap.icon_place_holder_square);
            //==========课程时间======
            solvedDate(hd, data);
            //==========取消按钮======
            solvedRightBtn(isMyLessonSortList ? hd.btnOne2 : hd.btnOne, hd, data);
            //==========不同type的holder在这里做不同的处理,包括显示不同的右侧按钮=====
            solvedOtherHolder(holder, hd, data, isMyLessonSortList ? hd.btnOne2 : hd.btnOne);
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows; the empty placeholder appears only for a record whose state
        // is -1.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return data.get(position).state;
    }

    /**
     * Base holder for every lesson card; the confirm-pending and reviewed holders extend it and
     * add their own views.
     */
    class VhUnInclass extends RecyclerView.ViewHolder
    {
        LinearLayout layoutStateRoot;
        TextView tvState;
        CornerImageView ivAvatar;
        TextView tvName;
        TextView tvDate;
        TextView btnOne;
        TextView btnOne2;//我的既定课程
        View line;
        /**
         * Made visible only for reviewed cards, in solvedOtherHolder.
         */
        LinearLayout layoutRoot;//根布局

        VhUnInclass(View itemView)
        {
            super(itemView);
            layoutStateRoot = itemView.findViewById(R.id.item_my_lesson_uninclass_state_root);
            btnOne2 = itemView.findViewById(R.id.item_my_lesson_uninclass_btn_one_2);

            layoutRoot = itemView.findViewById(R.id.layout_club_detail_content_root);
            line = itemView.findViewById(R.id.item_my_lesson_splitline);
            tvState = itemView.findViewById(R.id.item_my_lesson_uninclass_tv_state);
            btnOne = itemView.findViewById(R.id.item_my_lesson_uninclass_btn_one);
            ivAvatar = itemView.findViewById(R.id.item_my_lesson_uninclass_iv_avatar);
            tvName = itemView.findViewById(R.id.item_my_lesson_uninclass_tv_name);
            tvDate = itemView.findViewById(R.id.item_my_lesson_uninclass_tv_date);
        }
    }

    class VhUnConfirm extends VhUnInclass
    {
        TextView tvConfirmTip;

        VhUnConfirm(View itemView)
        {
            super(itemView);
            tvConfirmTip = itemView.findViewById(R.id.item_my_lesson_unconfirm_tv_tip);
        }
    }

    class VhReviewed extends VhUnInclass
    {
        LinearLayout labelRoot;
        TextView tvReviewTip;
        RatingBar rb0;
        RatingBar rb1;
        RatingBar rb2;
        RatingBar rb3;

        VhReviewed(View itemView)
        {
            super(itemView);

            labelRoot = itemView.findViewById(R.id.item_my_lesson_reviewed_label_root);
            tvReviewTip = itemView.findViewById(R.id.item_my_lesson_reviewed_tv_label);
            rb0 = itemView.findViewById(R.id.item_my_lesson_rb_0);
            rb1 = itemView.findViewById(R.id.item_my_lesson_rb_1);
            rb2 = itemView.findViewById(R.id.item_my_lesson_rb_2);
            rb3 = itemView.findViewById(R.id.item_my_lesson_rb_3);
        }
    }

    /**
     * Has nothing to bind; onBindViewHolder skips it because it is not a VhUnInclass.
     */
    class VhEmpty extends RecyclerView.ViewHolder
    {
        public VhEmpty(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Changes only the flag; bound rows keep their look until they bind again.
     */
    public void setMyLessonSortList(boolean myLessonSortList)
    {
        isMyLessonSortList = myLessonSortList;
    }
}
