/*
 * Shows a paged list of the members online at the current store, with the store's online count in
 * the title. init binds the views, sets the title with a count of 0, attaches an adapter over the
 * shared data list and calls refresh. onRefresh sets page to 1 and onLoadMore advances it, and
 * both then call data(). data() posts storeId, clubId, page and a page size of 15. On success it
 * updates the title count, then either replaces the rows (page 1) or appends them. Tapping a row
 * opens that member's moments home screen.
 */
package cn.welviren.club.ui.club;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.ClubOnlineDetailSubList;
import cn.welviren.club.bean.ClubOnlineListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.moments.index.MomentUserHome190509;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClubOnlineDetailActivity extends BaseActivityWrapper implements XRecyclerView.LoadingListener, View.OnClickListener {
    private static final String TAG = "ClubOnlineDetailActivit";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.acd_recycler_view)
    GzRefreshLayout acdRecyclerView;

    /**
     * One-based page number. onRefresh resets it, onLoadMore raises it, and onError steps it back
     * after a failed load-more.
     */
    private int page = 1;

    /**
     * Passed to the adapter by reference, so data() changes this list in place and then notifies
     * the adapter.
     */
    private List<ClubOnlineListBean> data = new ArrayList<>();
    private UnicoRecyListEmptyAdapter<ClubOnlineListBean> recyAdapter;

    @Override
    public int layoutResId() {
        // The layout must contain the four ids bound by the fields above.
        return R.layout.activity_user_leave_record;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleBtnBack.setOnClickListener(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        // Shows a count of 0 until the first successful response replaces it with the store count.
        layoutTitleTvTitle.setText(String.format(Locale.getDefault(), resString(R.string.club_in_online_title), 0));

        acdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        acdRecyclerView.setHasFixedSize(true);
        acdRecyclerView.setLoadingListener(this);

        // The adapter is created and attached before refresh() so recyAdapter is set by the time
        // data() uses it.
        initList();
        acdRecyclerView.refresh();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any click here closes the
        // screen.
        finish();
    }

    @Override
    public void onRefresh() {
        page = 1;
        data();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        data();
    }

    private void initList() {
        recyAdapter = new UnicoRecyListEmptyAdapter<ClubOnlineListBean>(this, data, R.layout.item_club_online_detail_list) {
            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, resString(R.string.sunpig_tip_list_empty));
            }

            @Override
            protected int itemViewType(int position) {
                // The view type is the bean's flag_empty; the placeholder row built in data()
                // carries -1.
                return list.get(position).getFlag_empty();
            }

            @Override
            public void convert(UnicoViewsHolder holder, ClubOnlineListBean bean, int position, List data) {
                GzAvatarView iv_avatar = holder.getView(R.id.item_club_online_list_iv_avatar);
                iv_avatar.setImage(bean.getDefaultHeader());
                holder.setTvTxt(R.id.item_club_online_list_tv_level, bean.getLevelName());
                holder.setTvTxt(R.id.item_club_online_list_tv_time, bean.getTime());

                TextView tv_name = holder.getView(R.id.item_club_online_list_tv_name);
                String sex = bean.getSex();
                // Holders are reused, so the icon is cleared first; otherwise a row with no sex,
                // or an unmatched value, would keep the previous row's icon.
                tv_name.setCompoundDrawables(null, null, null, null);
                if (sex != null) {
                    Drawable draw = null;
                    if (sex.equals("男")) {
                        draw = ClubOnlineDetailActivity.this.getResources().getDrawable(R.mipmap.icon_male_online);
                    } else if (sex.equals("女")) {
                        draw = ClubOnlineDetailActivity.this.getResources().getDrawable(R.mipmap.icon_female_online);
                    }
                    if (draw != null) {
                        // setCompoundDrawables draws nothing useful without bounds, so they are
                        // set from the drawable's minimum size.
                        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                        tv_name.setCompoundDrawables(null, null, draw, null);
                    }
                }

                tv_name.setText(GzCharTool.parseRemarkOrNicknameHint(bean.getMemberName(), bean.getRemarkName()));
            }

            @Override
            protected void itemClickObtain(View v, ClubOnlineListBean itm, int pos) {
                // The member id is passed under the key "moments_index_user_id".
                context.startActivity(
                        new Intent(context, MomentUserHome190509.class)
                                .putExtra("moments_index_user_id", itm.getMemberId())
                );
            }
        };
        acdRecyclerView.setAdapter(recyAdapter);
    }

    private void data() {
        // Sends the store and brand ids saved by GzSpUtil, the current page and 15 rows per page.
        GzOkgo.instance()
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", page)
                .params("num", "15")
                .tips("鬼工门店 在线人数")
                .postg(GzConfig.instance().CLUB_ONLINE_COUNT, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 门店在线人数Failed\n" + response.body());
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; for example, a failed page 3 goes back to 2. Page 1
                        // stays at 1.
                        if (page > 1) page -= 1;
                        acdRecyclerView.refreshComplete();
                        GzToastTool.instance(ClubOnlineDetailActivity.this).show(R.string.loading_data_failed);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Returns before refreshComplete, so when data is no longer available the
                        // refresh indicator is left as it is.
                        if (!isDataAvailable()) return;
                        acdRecyclerView.refreshComplete();
                        ClubOnlineDetailSubList mData = new com.google.gson.Gson().fromJson(response.body(), ClubOnlineDetailSubList.class);
                        if (mData.errorCode == 0) {
                            layoutTitleTvTitle.setText(String.format(Locale.getDefault(), resString(R.string.club_in_online_title), Integer.parseInt(mData.getStoreNum())));
                            List<ClubOnlineListBean> dataList = mData.getList();
                            // A null list leaves the rows and adapter untouched, although the
                            // title and refresh state are already updated.
                            if (dataList == null)
                                return;
                            // Page 1 replaces the rows and later pages append; for example, 15
                            // rows plus a page 2 of 15 gives 30.
                            if (page == 1)
                                data.clear();
                            data.addAll(dataList);
                            // The list is empty only when page 1 returned no rows, and then a
                            // single -1 placeholder row is added so the empty view shows.
                            if (data.isEmpty()) {
                                ClubOnlineListBean be = new ClubOnlineListBean();
                                be.setFlag_empty(-1);
                                data.add(be);
                            } else {
                                // Receives this page's row count, not the total held in data.
                                acdRecyclerView.setNoMore(dataList.size());
                            }
                            recyAdapter.notifyDataSetChanged();
                        } else {
                            // With a nonzero errorCode, only the server message is shown and the
                            // list keeps its current rows.
                            GzToastTool.instance(ClubOnlineDetailActivity.this).show(mData.message);
                        }
                    }
                });
    }
}
