/*
 * Builds the list for a user's own profile page: a header row with avatar, name, gender and credit
 * score, then one row per menu entry, where the second menu row also holds a four-column grid of
 * lesson status counts. Menu rows come from a fixed list filled in the constructor, and adapter
 * position p shows menu entry p - 1 because position 0 is the header. setUserData stores the
 * profile, copies its four lesson counts into the grid cells and redraws everything; until then
 * the header falls back to values cached in GzSpUtil. Clicks are dispatched by comparing a row's
 * label with localized string resources, so labels double as keys. Rows that need a logged-in user
 * (userState() of -1 counts as not logged in) open a login dialog instead, and some actions are
 * handed to the registered OnHeaderClickListener.
 */
package cn.welviren.club.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.callback.DialogClickListener;
import cn.welviren.club.bean.FmSelfListBean;
import cn.welviren.club.bean.UserSelfBean;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.ui.my.MyCouponActivity;
import cn.welviren.club.ui.my.MyCreditPointActivity;
import cn.welviren.club.ui.my.card4other.index.PayCard4TaActivity;
import cn.welviren.club.ui.my.order.MyOrderActivity;
import cn.welviren.club.ui.my.redeem.RedeemVerifyActivity;
import cn.welviren.club.ui.my.tkcard.MyTkcardActivity;
import cn.welviren.club.ui.settings.GzSettingsActivity;
import cn.welviren.club.ui.web.MyMarketActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so binding casts the holders itself according to
 * getItemViewType.
 */
public class FmSelfAdapter extends RecyclerView.Adapter
{
    private Context context;
    /**
     * Menu entries in display order; index i is rendered at adapter position i + 1, and
     * getItemViewType assumes the lesson entry sits at index 1.
     */
    private List<FmSelfListBean> items;
    /**
     * Four lesson status cells in the fixed order need-confirm, need-class, need-comment,
     * already-commented; setUserData fills counts by this index, and the list is shared by
     * reference with each sub-adapter built in onBindViewHolder.
     */
    private List<LessonStatusItem> lessonItems;
    /**
     * Null until setUserData is called; the header binding checks it to choose between profile
     * data and cached login values.
     */
    private UserSelfBean userBean;
    private LayoutInflater inflater;
    /**
     * One dialog instance is reused for both the membership notice and the login prompt; each use
     * sets its message and buttons before show().
     */
    private MessageDialog dialogBuilder;
    /**
     * Optional; every call through it is null-checked, so without a listener the header, lesson,
     * lesson-cell and band taps do nothing beyond analytics.
     */
    private OnHeaderClickListener headerListener;

    /**
     * One cell of the lesson grid; count starts at 0 and is overwritten in place by setUserData,
     * so the existing objects change rather than being replaced.
     */
    public class LessonStatusItem
    {
        public String label;
        public int count;

        LessonStatusItem(int count, String label)
        {
            this.count = count;
            this.label = label;
        }
    }

    /**
     * Assigns context first because both list setups read resources through it, then fills the
     * menu and lesson lists before creating the inflater and the shared dialog.
     */
    public FmSelfAdapter(Context context)
    {
        this.context = context;
        this.items = new ArrayList<>();
        this.initMenuItems();

        this.lessonItems = new ArrayList<>();
        this.initLessonItems();

        inflater = LayoutInflater.from(this.context);
        dialogBuilder = MessageDialog.create(this.context);
    }

    /**
     * Adds the four status cells with zero counts; this order is the index contract used by
     * setUserData and by the positions passed to onLessonItemClick.
     */
    private void initLessonItems()
    {
        lessonItems.add(new LessonStatusItem(0, getString2(R.string.self_mylesson_need_confirm)));
        lessonItems.add(new LessonStatusItem(0, getString2(R.string.self_mylesson_need_2class)));
        lessonItems.add(new LessonStatusItem(0, getString2(R.string.self_mylesson_need_comment)));
        lessonItems.add(new LessonStatusItem(0, getString2(R.string.self_mylesson_already_comment)));
    }

    /**
     * Adds the eight menu entries; entry 1 is the lesson entry that getItemViewType maps to
     * adapter position 2, so inserting an entry before it would put the lesson grid on the wrong
     * row.
     */
    void initMenuItems()
    {
        items.add(new FmSelfListBean(loadDrawable(R.mipmap.icon_self_myorder), getString2(R.string.self_my_order)));
        items.add(new FmSelfListBean(loadDrawable(R.mipmap.icon_self_mylesson), getString2(R.string.self_my_lesson)));
        items.add(new FmSelfListBean(loadDrawable(R.mipmap.icon_self_coupon), getString2(R.string.self_my_coupon)));
        items.add(new FmSelfListBean(loadDrawable(R.mipmap.icon_self_mycode), getString2(R.string.self_my_redeem)));
        items.add(new FmSelfListBean(loadDrawable(R.mipmap.icon_self_tkcard), getString2(R.string.self_my_tkcard)));
        items.add(new FmSelfListBean(loadDrawable(R.mipmap.icon_self_my_band), getString2(R.string.self_my_band)));
        items.add(new FmSelfListBean(loadDrawable(R.mipmap.icon_self_paycard_one), getString2(R.string.self_my_pay_card_4_ta)));
        items.add(new FmSelfListBean(loadDrawable(R.mipmap.icon_self_settings_last), getString2(R.string.self_settings)));
    }

    /**
     * Resolves a string resource through the current context; the labels compared in layout and
     * click logic are looked up again on each call.
     */
    String getString2(int sid)
    {
        return context.getResources().getString(sid);
    }

    /**
     * Loads a drawable and gives it bounds of its minimum size so it can be used with
     * setCompoundDrawables.
     */
    Drawable loadDrawable(int drawableId)
    {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws with the drawable's own bounds, so without this step the icon
        // would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
    {
        // Type 0 is the header, type 1 the lesson row, type 2 a plain menu row; getItemViewType
        // returns only these three values.
        return type == 0
                ? new HeaderViewHolder(inflater.inflate(R.layout.header_layout_fm_self, parent, false))
                : (type == 2)
                ? new CommonViewHolder(inflater.inflate(R.layout.item_fm_self_list, parent, false))
                : (type == 1)
                ? new LessonViewHolder(inflater.inflate(R.layout.item_fm_self_my_lesson, parent, false))
                : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Drawable drawable;
        // LessonViewHolder extends CommonViewHolder, so every non-header row, the lesson row
        // included, takes the else branch.
        if (holder instanceof HeaderViewHolder)
        {
            HeaderViewHolder hHolder = (HeaderViewHolder) holder;
            // Profile is loaded, so the header is filled from the bean.
            if (userBean != null)
            {
                hHolder.avatarView.setImage(userBean.getPic());


                drawable = null;
                // getSex() is dereferenced and must be non-null; it is matched exactly against 男
                // and 女, and any other value leaves the gender icon untouched.
                if (userBean.getSex().equals("男"))
                {
                    drawable = loadDrawable(R.mipmap.icon_self_male);
                } else if (userBean.getSex().equals("女"))
                {
                    drawable = loadDrawable(R.mipmap.icon_self_female);
                }
                // The icon is only replaced when one of the two gender values matched.
                if (drawable != null)
                {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    hHolder.genderIcon.setImageDrawable(drawable);
                }

                hHolder.nameView.setText(GzCharTool.parseRemarkOrNickname(userBean.getName(), ""));
                // An empty or null age shows 0岁, otherwise the age gets the 岁 suffix, e.g. "25"
                // becomes 25岁.
                hHolder.ageView.setText(TextUtils.isEmpty(userBean.getAge()) ? "0岁" : (userBean.getAge() + "岁"));

                // 信用分
                hHolder.creditButton.setVisibility(View.VISIBLE);
                hHolder.creditButton.setText(String.valueOf("信用分 " + userBean.getCreditScore()));
                // The credit button opens the credit score page directly, with no login check.
                hHolder.creditButton.setOnClickListener(v -> onCreditPointClick(v));
            }else
            {
                //尚未加载用户资料
                hHolder.avatarView.setImage(GzSpUtil.instance().userHeader());
                // With no profile yet, a userState() of -1 shows the 登录 label in place of a
                // nickname.
                GzSpUtil spUtil = GzSpUtil.instance();
                if (spUtil != null)
                    hHolder.nameView.setText(spUtil.userState() == -1 ? "登录" : GzSpUtil.instance().nickName());
            }
            // In both branches a tap anywhere on the header goes to onHeaderClick.
            hHolder.itemView.setOnClickListener(v -> onHeaderClick(v));
        } else
        {
            CommonViewHolder item = (CommonViewHolder) holder;
            // Position 0 is the header, so menu rows are offset by one: position 3 binds
            // items.get(2), the coupon entry.
            FmSelfListBean bean = items.get(position - 1);

            String name = bean.name;
            item.nameView.setCompoundDrawables(bean.resId, null, null, null);
            item.nameView.setText(name);

            // Margins are assigned on every bind because holders are recycled; setting both sides
            // each time stops one row's 5dp margin from carrying over to another.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) item.itemView.getLayoutParams();
            // Order, market and settings rows get 5dp above and below, coupon and band rows get
            // 5dp above only, and all others get zero; dp2px converts these dp values to pixels.
            if (name.equals(getString2(R.string.self_my_order)) || name.equals(getString2(R.string.self_my_market)) || name.equals(getString2(R.string.self_settings)))
            {
                mlp.topMargin = ViewUtils.dp2px(context, 5);
                mlp.bottomMargin = ViewUtils.dp2px(context, 5);
            } else
            {
                mlp.topMargin = ViewUtils.dp2px(context, 0);
                mlp.bottomMargin = ViewUtils.dp2px(context, 0);

                if (name.equals(getString2(R.string.self_my_coupon)) || name.equals(getString2(R.string.self_my_band)))
                {
                    mlp.topMargin = ViewUtils.dp2px(context, 5);
                }
            }
            item.itemView.setLayoutParams(mlp);

            // The trailing text reads 全部课程 only on the lesson row and is cleared elsewhere so a
            // recycled holder does not keep it; every row gets the icon_more arrow on its right.
            item.moreView.setTextColor(context.getResources().getColor(R.color.color_grey_500));
            if (name.equals(getString2(R.string.self_my_lesson)))
            {
                item.moreView.setText("全部课程");
            } else
            {
                item.moreView.setText("");
            }
            drawable = context.getResources().getDrawable(R.mipmap.icon_more);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            item.moreView.setCompoundDrawables(null, null, drawable, null);

            //分割线
            item.splitLine.setVisibility(name.equals(getString2(R.string.self_my_order)) || name.equals(getString2(R.string.self_my_lesson)) || name.equals(getString2(R.string.self_my_market))
                    || name.equals(getString2(R.string.self_my_pay_card_4_ta)) || name.equals(getString2(R.string.self_my_tkcard))
                    ? View.GONE : View.VISIBLE);

            //我的课程子列表设置
            if (name.equals(getString2(R.string.self_my_lesson)))
            {
                // The cast holds because the lesson entry is bound at position 2, which
                // getItemViewType maps to type 1 and so to a LessonViewHolder.
                LessonViewHolder lhd = (LessonViewHolder) item;
                // A new sub-adapter over the shared lessonItems is built on each bind, so counts
                // written by setUserData appear once its notifyDataSetChanged rebinds this row.
                lhd.lessonRecyclerView.setAdapter(new UnicoRecyAdapter<LessonStatusItem>(context, lessonItems, R.layout.item_fm_self_my_lesson_list)
                {
                    @Override
                    public void bindView(UnicoViewsHolder holder, LessonStatusItem itemx, int posit)
                    {
                        holder.setTvTxt(R.id.item_fm_self_mylesson_tv_count, String.valueOf(itemx.count));
                        holder.setTvTxt(R.id.item_fm_self_mylesson_tv_type, itemx.label);
                    }

                    @Override
                    protected void onItemClick(View item, LessonStatusItem itemX, int posit)
                    {
                        super.onItemClick(item, itemX, posit);
                        // Lesson cells require login; a logged-in tap passes the cell index, 0 to
                        // 3, to the listener.
                        if (GzSpUtil.instance().userState() == -1)
                        {
                            showLoginDialog();
                            return;
                        }

                        if (headerListener != null)
                            headerListener.onLessonItemClick(posit);
                    }
                });
            }

            // name is captured per bind, so the tap acts on whichever entry the holder currently
            // shows.
            item.itemView.setOnClickListener(v -> onMenuItemClick(name, v));
        }
    }

    private void onCreditPointClick(View v)
    {
        //跳转到信用分
        context.startActivity(new Intent(context, MyCreditPointActivity.class));
    }

    /**
     * Logs an analytics event, then hands the tap to the listener if one is set.
     */
    private void onHeaderClick(View v)
    {
        GzJAnalysisHelper.eventCount(context, "我的_区域_个人信息");
        if (headerListener != null)
            headerListener.onHeaderClick();
    }

    /**
     * Picks the action by comparing the row label with each menu string; the red packet label only
     * shows a toast, and lesson and band taps go to the listener.
     */
    private void onMenuItemClick(String name, View v)
    {
        // Every entry except settings needs a logged-in user; for state -1 the login dialog is
        // shown and nothing else runs.
        if (GzSpUtil.instance().userState() == -1 && !name.equals(getString2(R.string.self_settings)))
        {
            showLoginDialog();
            return;
        }

        if (name.equals(getString2(R.string.self_my_order)))
        {
            GzJAnalysisHelper.eventCount(context, "我的_区域_我的订单");
            context.startActivity(new Intent(context, MyOrderActivity.class));
        } else if (name.equals(getString2(R.string.self_my_lesson)))
        {
            GzJAnalysisHelper.eventCount(context, "我的_区域_我的课程");
            if (headerListener != null)
                headerListener.onLessonClick();
        } else if (name.equals(getString2(R.string.self_my_coupon)))
        {
            GzJAnalysisHelper.eventCount(context, "我的_区域_我的优惠券");
            context.startActivity(new Intent(context, MyCouponActivity.class));

        } else if (name.equals(getString2(R.string.self_my_red_packet)))
        {
            //紅包功能敬請期待
            GzToastTool.instance(context).show("敬请期待!");

        } else if (name.equals(getString2(R.string.self_my_redeem)))
        {
            GzJAnalysisHelper.eventCount(context, "我的_区域_我的兑换码");
            context.startActivity(new Intent(context, RedeemVerifyActivity.class));

        } else if (name.equals(getString2(R.string.self_my_tkcard)))
        {
            // The card entry also requires membership; checkMembership shows its own notice when
            // it fails.
            if (!checkMembership()) return;
            context.startActivity(new Intent(context, MyTkcardActivity.class));

        } else if (name.equals(getString2(R.string.self_my_market)))
        {
            GzJAnalysisHelper.eventCount(context, "我的_区域_我的商城");
            context.startActivity(new Intent(context, MyMarketActivity.class));

        } else if (name.equals(getString2(R.string.self_settings)))
        {
            GzJAnalysisHelper.eventCount(context, "我的_按钮_设置");
            context.startActivity(new Intent(context, GzSettingsActivity.class));

        } else if (name.equals(getString2(R.string.self_my_band)))
        {
            if (headerListener != null)
                headerListener.onBandClick();

        } else if (name.equals(getString2(R.string.self_my_pay_card_4_ta)))
        {
            GzJAnalysisHelper.eventCount(context, "我的_为Ta买卡");
            context.startActivity(new Intent(context, PayCard4TaActivity.class));
        }
    }

    @Override
    public int getItemCount()
    {
        // items is assigned in the constructor, so this normally returns 9: eight menu rows plus
        // the header.
        return ((items == null ? 0 : items.size()) + 1);
    }

    /**
     * bean must be non-null because its counts are read at once; DQR, DSK, DPJ and YPJ go into
     * cells 0 to 3 by index, then all rows are rebound so the header and lesson grid show the new
     * data.
     */
    public void setUserData(UserSelfBean bean)
    {
        userBean = bean;
        LessonStatusItem item;
        for (int i = 0; i < lessonItems.size(); i++)
        {
            item = lessonItems.get(i);
            switch (i)
            {
                case 0://待确定
                    item.count = userBean.getDQR();
                    break;
                case 1://待上课
                    item.count = userBean.getDSK();
                    break;
                case 2://待评价
                    item.count = userBean.getDPJ();
                    break;
                case 3://已评价
                    item.count = userBean.getYPJ();
                    break;
            }
        }
        // A full refresh also rebuilds the lesson sub-adapter, which is how the new counts reach
        // the grid.
        notifyDataSetChanged();
    }

    /**
     * Returns false and shows the 请先购买门店会籍 notice when userState() is 0 or 2; any other state, -1
     * included, passes.
     */
    boolean checkMembership()
    {
        int state = GzSpUtil.instance().userState();
        if (state == 2 || state == 0)
        {
            dialogBuilder.setMessage("请先购买门店会籍").setPositiveButton("确定", (DialogClickListener) null).show();
            return false;
        }
        return true;
    }

    /**
     * Prompts with 取消 and 登录 buttons; the positive button goes to onLoginDialogClick.
     */
    public void showLoginDialog()
    {
        dialogBuilder.setMessageRes(R.string.data_expend_no_data_no_login)
                .setNegativeButton("取消", null).setPositiveButton("登录", (dialog, v) -> onLoginDialogClick(dialog, v))
                .show();
    }

    /**
     * Dismisses the dialog, and only when the context is MainActivity starts LoginActivity for a
     * result with flag extra 1 and request code SIGN_IN_$_REQ, so the result returns to that
     * activity; from any other context the tap just closes the dialog.
     */
    private void onLoginDialogClick(Dialog dialog, View v)
    {
        dialog.dismiss();
        if (context instanceof MainActivity)
        {
            ((MainActivity) context).startActivityForResult(new Intent(context, LoginActivity.class).putExtra("sunpig_login_flag", 1), GzConfig.SIGN_IN_$_REQ);
        }
    }

    /**
     * Replaces any previously set listener; passing null turns the delegated actions off.
     */
    public void setOnHeaderClickListener(OnHeaderClickListener listener)
    {
        this.headerListener = listener;
    }

    /**
     * Holds the header views found once at creation.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        FrameLayout avatarLayout;
        GzAvatarView avatarView;
        ImageView genderIcon;
        TextView nameView;
        TextView ageView;
        TextView creditButton;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            this.avatarLayout = itemView.findViewById(R.id.header_fm_self_layout_avatar);
            this.avatarView = itemView.findViewById(R.id.header_fm_self_iv_avatar);
            this.genderIcon = itemView.findViewById(R.id.header_fm_self_iv_gender);
            this.nameView = itemView.findViewById(R.id.header_fm_self_tv_name);
            this.ageView = itemView.findViewById(R.id.header_fm_self_tv_age);
            this.creditButton = itemView.findViewById(R.id.header_fm_self_btn_credit_points);

            // The avatar frame starts selected and the age view starts hidden; binding sets the
            // age text but does not change its visibility.
            avatarLayout.setSelected(true);
            this.ageView.setVisibility(View.GONE);
        }
    }


    /**
     * Views shared by every menu row: label with left icon, trailing text with arrow, and divider.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameView;
        TextView moreView;
        View splitLine;

        CommonViewHolder(View itemView)
        {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_fm_self_tv_name);
            moreView = itemView.findViewById(R.id.item_fm_self_tv_more);
            splitLine = itemView.findViewById(R.id.item_fm_self_split_line);
        }
    }

    /**
     * Lesson row that adds a nested grid under the common menu views.
     */
    class LessonViewHolder extends CommonViewHolder
    {
        RecyclerView lessonRecyclerView;

        LessonViewHolder(View itemView)
        {
            super(itemView);
            lessonRecyclerView = itemView.findViewById(R.id.item_fm_self_mylesson_recycler_view);
            // Four columns place the four status cells in a single row; the nested list is marked
            // fixed-size and non-focusable.
            lessonRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            lessonRecyclerView.setHasFixedSize(true);
            lessonRecyclerView.setFocusable(false);
        }
    }

    /**
     * Callbacks for the actions the adapter does not handle itself.
     */
    public interface OnHeaderClickListener
    {
        void onHeaderClick();

        void onLessonClick();

        void onLessonItemClick(int posit);

        void onBandClick();
    }

    /**
     * Position 0 returns 0 (header), position 2 returns 1 (lesson row), and every other position
     * returns 2, e.g. position 5 is a plain menu row.
     */
    @Override
    public int getItemViewType(int position)
    {
        return (position == 0 ? 0 : (position == 2 ? 1 : 2));
    }
}
