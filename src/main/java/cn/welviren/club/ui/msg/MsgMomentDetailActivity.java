/*
 * Lists moment messages page by page, with pull-to-refresh, tap-to-open and long-press delete. The
 * refresh layout calls onRefresh or onLoadMore, which set page and loadingMore and ask the
 * presenter for that page. Results come back through onListLoaded, onDeleteResult or onLoadFailed.
 * Each row shows the sender, date, an optional picture or text preview and a message line whose
 * form depends on the type code handled by bindMomentContent. A successful load also stores a
 * false flag and broadcasts an intent, and a confirmed delete ends in a full refresh.
 */
package cn.welviren.club.ui.msg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MsgMomentDetailListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.moments.detail.MomentsDetailActivity;
import cn.welviren.club.ui.moments.stars.MomentsStarsListActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.MessageDialog;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:圈子相关消息列表
 */
public class MsgMomentDetailActivity extends BaseActivityWrapper
        implements MsgMomentView, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ammd_recycler_view)
    GzRefreshLayout ammdRecyclerView;

    private UnicoRecyListEmptyAdapter<MsgMomentDetailListBean> adapter;
    private MsgMomentPresenter presenter;
    /**
     * Shared by the delete confirmation and the success notice; each use sets the message and both
     * buttons again before showing.
     */
    private MessageDialog dialogBuilder;
    /**
     * 1-based page last requested.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending, so onLoadFailed knows whether to step page
     * back.
     */
    private boolean loadingMore = false;
    /**
     * Backs the adapter by reference and is changed in place, never reassigned.
     */
    private List<MsgMomentDetailListBean> items = new ArrayList<>();
    /**
     * Cancelled when a delete result or a load failure arrives.
     */
    private GzLoadingDialog loadingDialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_msg_moment_detail;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("圈子消息");
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));

        presenter = new MsgMomentPresenter();
        presenter.attach(this);
        dialogBuilder = MessageDialog.with(this);

        setupList();

        loadingDialog = GzLoadingDialog.attach(this);
    }

    private void setupList() {
        ammdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ammdRecyclerView.setHasFixedSize(true);
        ammdRecyclerView.setLoadingListener(this);
        ammdRecyclerView.setAdapter(adapter = new UnicoRecyListEmptyAdapter<MsgMomentDetailListBean>(this, items, R.layout.item_msg_detail_moment) {
            @Override
            protected void convert(UnicoViewsHolder holder, MsgMomentDetailListBean bean, int position, List<Object> list) {
                GzAvatarView civ_avatar = holder.getView(R.id.header_item_moments_main_list_iv_avatar);
                ImageView iv_gender = holder.getView(R.id.header_item_moments_main_list_iv_gender);
                TextView tv_name = holder.getView(R.id.item_msg_detail_moment_tv_nickname);
                TextView tv_msg = holder.getView(R.id.item_msg_detail_moment_tv_msg);
                TextView tv_date = holder.getView(R.id.item_msg_detail_moment_tv_date);
                FrameLayout layout_content = holder.getView(R.id.item_msg_detail_moment_layout);
                ImageView iv_cover = holder.getView(R.id.item_msg_detail_moment_iv_cover);
                TextView tv_content = holder.getView(R.id.item_msg_detail_moment_tv_content);

                // An empty sender picture becomes an empty string, so null never reaches setImage.
                civ_avatar.setImage(TextUtils.isEmpty(bean.getSendPic()) ? "" : bean.getSendPic());
                iv_gender.setImageDrawable(GzCharTool.gender2Img(MsgMomentDetailActivity.this, bean.getSendSex()));
                tv_name.setText(GzCharTool.parseRemarkOrNickname(bean.getSendName(), bean.getRemarkName()));
                tv_date.setText(TextUtils.isEmpty(bean.getRegDate()) ? "" : bean.getRegDate());

                String pic = bean.getMsgInfoPic();
                String context = bean.getMsgInfoContent();
                // With neither picture nor text the preview box is hidden; when both exist the
                // picture wins and the text view is hidden.
                if (TextUtils.isEmpty(pic) && TextUtils.isEmpty(context)) {
                    layout_content.setVisibility(View.GONE);
                } else {
                    layout_content.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(pic)) {
                        iv_cover.setVisibility(View.VISIBLE);
                        tv_content.setVisibility(View.GONE);
                        GzImgLoader.instance().displayImgAsBitmap(MsgMomentDetailActivity.this, pic, iv_cover, R.mipmap.icon_place_holder_square);
                    } else if (!TextUtils.isEmpty(context)) {
                        tv_content.setVisibility(View.VISIBLE);
                        iv_cover.setVisibility(View.GONE);
                        tv_content.setText(context);
                    }
                }

                bindMomentContent(tv_msg, bean);

                // Set on every bind so the captured bean and position match the row now shown;
                // onItemLongClick returns true to consume the press.
                holder.itemView.setOnLongClickListener(v -> onItemLongClick(bean, position, v));
            }

            private boolean onItemLongClick(MsgMomentDetailListBean bean, int position, View view) {
                // Cancel only closes the dialog; confirm closes it and sends the delete.
                dialogBuilder.setMessage("是否删除该消息?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, v) -> onDeleteConfirmed(bean, position, dialog, v))
                        .show();
                return true;
            }

            private void onDeleteConfirmed(MsgMomentDetailListBean bean, int position, Dialog dialog, View view) {
                dialog.dismiss();
                // The position goes out with the request and comes back in onDeleteResult.
                presenter.deleteMessage(bean.getMessageId(), position);
            }

            @Override
            protected int itemViewType(int position) {
                // Returns empty_flag, which separates the -1 placeholder from message rows.
                return items.get(position).empty_flag;
            }

            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据");
            }

            @Override
            protected void itemClickObtain(View view, MsgMomentDetailListBean bean, int position) {
                // Types 1 to 3 open the moment detail and need a message info id; type 4 opens the
                // stars list with type 1; an empty or other type does nothing.
                String type = bean.getType();
                if (TextUtils.isEmpty(type))
                    return;
                String msgInfoId = bean.getMsgInfoId();
                if (type.equals("1") || type.equals("2") || type.equals("3")) {
                    if (TextUtils.isEmpty(msgInfoId))
                        return;
                    MsgMomentDetailActivity.this.startActivity(new Intent(MsgMomentDetailActivity.this, MomentsDetailActivity.class)
                            .putExtra("sunpig_moment_item_momentid", msgInfoId));
                } else if (type.equals("4")) {
                    MsgMomentDetailActivity.this.startActivity(new Intent(MsgMomentDetailActivity.this, MomentsStarsListActivity.class)
                            .putExtra("moments_stars_list_type", 1));
                }
            }
        });

        ammdRecyclerView.refresh();
    }


    /**
     * 绑定圈子消息信息
     */
    private void bindMomentContent(TextView tv_msg, MsgMomentDetailListBean bean) {
        String type = bean.getType();
        // Made visible first because a recycled view may have been hidden by an earlier type 1
        // row.
        tv_msg.setVisibility(View.VISIBLE);
        // No type: up to 7 lines of content, or a fallback text when content is empty.
        if (TextUtils.isEmpty(type)) {
            tv_msg.setMaxLines(7);
            tv_msg.setText(TextUtils.isEmpty(bean.getContent()) ? "圈子消息" : bean.getContent());
            tv_msg.setCompoundDrawables(null, null, null, null);
        } else if (type.equals("1")) {
            tv_msg.setMaxLines(2);
            if (TextUtils.isEmpty(bean.getContent())) {
                tv_msg.setVisibility(View.GONE);
            } else {
                tv_msg.setVisibility(View.VISIBLE);

                StringBuilder builder = new StringBuilder();
                String userName = bean.getUserName();
                if (TextUtils.isEmpty(userName))
                    userName = "";
                // The prefix is added only when a user name exists.
                if (!TextUtils.isEmpty(userName)) builder.append("@").append(userName).append(": ");
                String text = builder.append(bean.getCommentContent()).toString();
                SpannableString spannableString = new SpannableString(text);
                // highlight the "@name:" prefix only when it was added
                if (!TextUtils.isEmpty(userName)) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_main_theme));
                    // The span covers the name plus "@" and ":"; for name Lee the text is "@Lee:
                    // hi", and 0 to 5 colors "@Lee:" but not the space.
                    spannableString.setSpan(colorSpan, 0,
                            userName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_msg.setText(spannableString);
            }

            // Every branch clears compound drawables so a row reused from a type 3 message loses
            // the like icon.
            tv_msg.setCompoundDrawables(null, null, null, null);
        } else if (type.equals("2")) {

            // Type 2: the comment text, or an empty line when there is none.
            tv_msg.setText(TextUtils.isEmpty(bean.getCommentContent()) ? "" : bean.getCommentContent());
            tv_msg.setCompoundDrawables(null, null, null, null);
        } else if (type.equals("3")) {
            // Type 3: a like icon with no text; bounds are set because setCompoundDrawables draws
            // with the bounds it is given.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_moments_main_like_little_pressed);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            tv_msg.setMaxLines(2);
            tv_msg.setCompoundDrawables(drawable, null, null, null);
            tv_msg.setText("");
        } else if (type.equals("4")) {
            // Type 4: "<name> became your fan" with only the name colored; for name Lee the span
            // covers characters 0 to 3.
            String nickName = GzCharTool.parseRemarkOrNickname(bean.getSendName(), "");
            SpannableString spannableString = new SpannableString(nickName + "成为了你的粉丝");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main_theme)),
                    0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_msg.setMaxLines(2);
            tv_msg.setText(spannableString);

            tv_msg.setCompoundDrawables(null, null, null, null);
        } else {
            // Any other type: plain content on up to 10 lines.
            tv_msg.setMaxLines(10);
            tv_msg.setText(bean.getContent());
            tv_msg.setCompoundDrawables(null, null, null, null);
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        // With loadingMore false, a failed refresh leaves page at 1.
        loadingMore = false;
        presenter.loadMomentMessages(page);
    }

    @Override
    public void onLoadMore() {
        // Stepped before the request; onLoadFailed undoes it while loadingMore is still set.
        page++;
        loadingMore = true;
        presenter.loadMomentMessages(page);
    }

    @Override
    public void onListLoaded(Response<String> response) {
        // Ends the indicator and clears loadingMore before parsing, so every reply ends the
        // pending load.
        ammdRecyclerView.completeLoading();
        loadingMore = false;

        Type type = new com.google.gson.reflect.TypeToken<BaseListRespose<MsgMomentDetailListBean>>() {
        }.getType();
        // The TypeToken keeps the element type so Gson builds MsgMomentDetailListBean items.
        BaseListRespose<MsgMomentDetailListBean> result = new com.google.gson.Gson().fromJson(response.body(), type);

        if (result.status == 0) {
            List<MsgMomentDetailListBean> infos = result.getList();
            // A success without a list changes nothing, and the stored flag and broadcast are
            // skipped too.
            if (null == infos)
                return;

            // The first page clears the rows; a later page clears only a lone placeholder row.
            if (page == 1 || items.size() == 1 && items.get(0).empty_flag == -1)
                if (!items.isEmpty())
                    items.clear();
            // New rows go after the kept ones; a list holding only the placeholder plus a later
            // page of 5 items ends with exactly those 5 rows.
            items.addAll(infos);

            // The placeholder is added only when nothing is left; otherwise setNoMore gets this
            // page's item count, not the total.
            if (items.isEmpty()) {
                MsgMomentDetailListBean bean = new MsgMomentDetailListBean();
                bean.empty_flag = -1;
                items.add(bean);
            } else {
                ammdRecyclerView.setNoMore(infos.size());
            }

            adapter.notifyDataSetChanged();

            //local push show-flag
            GzSpUtil.instance().putBoolean("sunpig_sp_moment_msg_list_show", false);
            // Sent on every successful page, not just the first, right after the stored flag is
            // set to false.
            sendBroadcast(new Intent("sunpig.action_moment_msg_flag"));
        } else {
            GzToastTool.instance(this).show(result.msg);
        }
    }

    /**
     * 删除结果
     */
    @Override
    public void onDeleteResult(Response<String> response, int position) {
        // Cancelled before parsing, whatever the result.
        loadingDialog.cancel();
        // Only status and msg are read, so the plain BaseRespose type is enough here.
        BaseRespose result = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
        if (result.status == 0) {
            // Replaces the confirmation's message and buttons on the shared dialog; position is
            // not needed because acknowledging reloads the whole list.
            dialogBuilder.setMessage("成功删除!")
                    .setNegativeButton("", null)
                    .setPositiveButton("知道了", (dialog, view) -> onDeleteAcknowledged(dialog, view))
                    .show();
        } else {
            GzToastTool.instance(this).show(result.msg);
        }
    }

    private void onDeleteAcknowledged(Dialog dialog, View view) {
        dialog.dismiss();
        // Reloads from page 1 rather than removing one row, so rows and the placeholder rule
        // follow the server's current data.
        ammdRecyclerView.refresh();
    }

    @Override
    public void onLoadFailed() {
        ammdRecyclerView.completeLoading();
        // Only a failed load-more steps page back: a failed request for page 3 returns page to 2,
        // while a failed refresh keeps page at 1.
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
        loadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view) {
        // The right title button is bound as well but has no case here, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
        }
    }
}
