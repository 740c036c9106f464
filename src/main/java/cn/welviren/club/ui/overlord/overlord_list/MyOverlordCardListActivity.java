/*
 * Shows the user's cards in a pull-to-refresh list. init() binds views, styles the title bar, sets
 * up the list, attaches a presenter and asks it for the list. The presenter answers through
 * exactly one of three callbacks. onListLoaded refills the list and adds a placeholder row when it
 * is empty. onListLoadedOne shows a toast and closes the screen. onLoadFailed stops the spinner
 * and shows an error. The activity and its adapter share one data list that is changed in place
 * and then announced with notifyDataSetChanged. A row tap opens the detail screen, and a row's
 * give button opens the invite screen.
 */
package cn.welviren.club.ui.overlord.overlord_list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.overlord_card.MyOverLordCardManagerBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.overlord.give.InviteUserExerciseActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * LoadingListener delivers the refresh and load-more gestures, and IMyOverlordCardList receives
 * the presenter's results.
 */
public class MyOverlordCardListActivity extends BaseActivityWrapper
        implements XRecyclerView.LoadingListener, IMyOverlordCardList {
    private static final String TAG = "MyOverlordCardListActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_btn_share)
    ImageView layoutBtnShare;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.arcll_overlord_card_refresh_layout)
    GzRefreshLayout arcllOverlordCardRefreshLayout;

    /**
     * Created and attached in init(); onRefresh and onLoadMore call into it, so they are not meant
     * to run before init().
     */
    MyOverlordCardListPresenter presenter;

    /**
     * The adapter is built over this same instance, and the list is only cleared and refilled,
     * never replaced, so notifyDataSetChanged shows the new contents.
     */
    private List<MyOverLordCardManagerBean.DataBean> data = new ArrayList<>();
    private UnicoRecyListEmptyAdapter<MyOverLordCardManagerBean.DataBean> adapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_my_overlord_card_list;
    }

    /**
     * Builds the adapter over data, hands it to the refresh layout and starts a refresh through
     * the layout.
     */
    private void initList() {
        adapter = new UnicoRecyListEmptyAdapter<MyOverLordCardManagerBean.DataBean>(this, data, R.layout.item_my_overlord_card_list) {
            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据");
            }

            @Override
            protected int itemViewType(int i) {
                // The row type comes from flag_empty, which onListLoaded sets to -1 only on the
                // placeholder row; real rows keep the bean's own value.
                return list.get(i).flag_empty;
            }

            @Override
            protected void convert(UnicoViewsHolder viewsHolder, final MyOverLordCardManagerBean.DataBean item, int i, List playLoad) {
                TextView tvClubName = (TextView) viewsHolder.getView(R.id.tv_my_overlord_card_list_clubName);
                TextView tvsetName = (TextView) viewsHolder.getView(R.id.item_tv_my_overlord_card_name);
                TextView tvSday = (TextView) viewsHolder.getView(R.id.item_tv_my_overlord_card_surplus_day);
                TextView tvGive = (TextView) viewsHolder.getView(R.id.item_tv_my_overlord_card_give_friend);


                tvClubName.setText(GzCharTool.formatStoreNameInitCenterLast3(item.getDepartmentName()));
                tvsetName.setText(item.getMembershipcardName());
                // The day count is placed between a label and a unit, so getDays() of 30 shows the
                // label followed by 30 and the unit.
                tvSday.setText("卡剩余天数：" + item.getDays() + "天");

                // A new listener is set each time a row is bound, so a recycled row always opens
                // the invite screen with the current item's bag id and type "1".
                tvGive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyOverlordCardListActivity.this.startActivity(new Intent(MyOverlordCardListActivity.this, InviteUserExerciseActivity.class)
                                .putExtra("overlordDetail_type", "1")
                                .putExtra("overlordDetail_bagId", item.getBagId()));
                    }
                });
            }

            @Override
            protected void itemClickObtain(View convertView, MyOverLordCardManagerBean.DataBean item, int position) {
                // Passes ten card fields as extras whose keys all start with
                // overlord_card_detail_; the detail screen depends on these exact keys.
                MyOverlordCardListActivity.this.startActivity(new Intent(context, MyOverlordCardDetailActivity.class)
                        .putExtra("overlord_card_detail_membershipcardName", item.getMembershipcardName())
                        .putExtra("overlord_card_detail_days", item.getDays())
                        .putExtra("overlord_card_detail_memberCardName", item.getDepartmentName())
                        .putExtra("overlord_card_detail_startTime", item.getStartTime())
                        .putExtra("overlord_card_detail_endTime", item.getEndTime())
                        .putExtra("overlord_card_detail_giveMobile", item.getGiveMobile())
                        .putExtra("overlord_card_detail_regdate", item.getRegdate())
                        .putExtra("overlord_card_detail_bagStatus", item.getBagStatus())
                        .putExtra("overlord_card_detail_clubName", item.getBrandName())
                        .putExtra("overlord_card_detail_bagId", item.getBagId()));
            }
        };
        arcllOverlordCardRefreshLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        arcllOverlordCardRefreshLayout.refresh();
    }


    @Override
    public void init() {
        ButterKnife.bind(this);

        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText("我的霸王卡");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.white));
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_black_return);
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        arcllOverlordCardRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        arcllOverlordCardRefreshLayout.setHasFixedSize(true);
        // Load-more is switched off, so pull-to-refresh is the gesture this screen relies on to
        // reload.
        arcllOverlordCardRefreshLayout.setLoadingMoreEnabled(false);
        arcllOverlordCardRefreshLayout.setLoadingListener(this);

        presenter = new MyOverlordCardListPresenter();
        // Attaching is what lets the presenter's getMvpView() return this activity for the
        // callbacks below.
        presenter.attach(this);

        onRefresh();
        initList();
    }


    @Override
    public void onListLoaded(Response<String> t) {
        // The null check covers a response that arrives after unbind() has cleared the bound
        // fields.
        if (arcllOverlordCardRefreshLayout != null) {
            arcllOverlordCardRefreshLayout.refreshComplete();
        }

        GzLog.e(TAG, "onLoaded: 霸王卡列表\n" + t.body());
        // The anonymous TypeToken subclass supplies the Type that Gson needs to build
        // MyOverLordCardManagerBean.
        Type mapType = new com.google.gson.reflect.TypeToken<MyOverLordCardManagerBean>() {
        }.getType();
        MyOverLordCardManagerBean cardBean = (MyOverLordCardManagerBean) new com.google.gson.Gson().fromJson(t.body(), mapType);

        // Any non-zero status shows the server's msg and returns before data or the adapter is
        // touched, so the earlier list stays on screen.
        if (cardBean.status != 0) {
            GzToastTool.instance(this).show(cardBean.msg);
            return;
        }

        List<MyOverLordCardManagerBean.DataBean> dataBean = cardBean.getData();
        if (cardBean.getData() != null) {
            // Clearing before addAll makes each response replace the list instead of adding to it:
            // 3 shown cards followed by a response with 2 leaves 2.
            if (!data.isEmpty()) {
                data.clear();
            }

            data.addAll(dataBean);
            if (data.isEmpty()) {
                // placeholder item that makes the adapter show its empty view
                MyOverLordCardManagerBean.DataBean holder = new MyOverLordCardManagerBean.DataBean();
                holder.flag_empty = -1;
                data.add(holder);
            } else {
                // Only a non-empty result passes its size to setNoMore; the placeholder case skips
                // it.
                arcllOverlordCardRefreshLayout.setNoMore(data.size());
            }
        } else if (dataBean != null && dataBean.size() == 1) {
            GzToastTool.instance(this).show("变一张");
            finish();
        }
        // One notification covers both the refilled list and the placeholder case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListLoadedOne(Response<String> t) {
        GzLog.e(TAG, "onLoaded: 霸王卡列表刷新核销\n" + t.body());
        GzToastTool.instance(this).show("霸王卡已核销");
        finish();
    }


    @Override
    public void onLoadFailed() {
        if (arcllOverlordCardRefreshLayout != null) {
            arcllOverlordCardRefreshLayout.refreshComplete();
        }
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    /**
     * Back closes the screen. A title click is delivered here too, because the binding wires it,
     * but it does nothing.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_tv_title:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        presenter.getMyOverlordCardList();
    }

    @Override
    public void onRefresh() {
        presenter.getMyOverlordCardList();
    }
}
