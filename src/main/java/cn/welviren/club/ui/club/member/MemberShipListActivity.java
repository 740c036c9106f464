/*
 * Shows a paged, pull-to-refresh list of membership cards for the store id passed in the Intent,
 * and opens a card's detail screen on tap. Refresh and load-more ask MemberShipListPresenter for a
 * page, and the raw JSON is received through IMemberShipList and parsed here with Gson. The page
 * counter decides both which indicator actionRefreshFinish stops and whether a failure rolls the
 * page back. The activity registers itself with ActsUtils in init and removes itself in destroy.
 */
package cn.welviren.club.ui.club.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.MemberShipCardListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.product.huiji.MemberShipCardDeatil;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 会籍卡列表
 */
public class MemberShipListActivity extends BaseActivityWrapper
        implements
        XRecyclerView.LoadingListener,
        IMemberShipList {

    private static final String TAG = "MemberShipListActivity";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(2131363393)
    ImageView layoutBtnShare;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.arcll_member_refresh_layout)
    GzRefreshLayout arcllMemberRefreshLayout;

    /**
     * Rows for the adapter, filled page by page; when page 1 returns no cards it holds one
     * placeholder with flag_empty -1.
     */
    private List<MemberShipCardListBean.DataBean.ContentBean> data = new ArrayList<>();
    /**
     * 1-based page last requested; onRefresh sets 1, onLoadMore raises it, and the failure paths
     * lower it again.
     */
    private int page = 1;
    private String storeName;//门店名称
    private String storeId;//门店Id
    private UnicoRecyListEmptyAdapter<MemberShipCardListBean.DataBean.ContentBean> adapter;
    MemberShipListPresenter presenter;
    /**
     * Read from the Intent with a default of false and passed on unchanged to the card detail
     * screen.
     */
    private Boolean isBwkDialog = false;

    @Override
    public void onRefresh(){
        page = 1;
        presenter.getMemberShipCardList(page, storeId);
    }

    @Override
    public void onLoadMore(){
        // Raised before the request; if it fails, onLoadFailed or an error response lowers it
        // again, e.g. 3 back to 2, so the next scroll retries page 3.
        page++;
        presenter.getMemberShipCardList(page, storeId);
    }


    @Override
    public int layoutResId(){
        return R.layout.activity_member_ship_list;
    }

    @Override
    public void destroy(){
        super.destroy();
        // Pairs with the attachAct2List call in init.
        ActsUtils.instance().removeAct4List(this);
    }

    @Override
    public void init(){
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        ActsUtils.instance().attachAct2List(this);

        storeName = getIntent().getStringExtra("refinement_store_name");
        storeName = GzCharTool.formatStoreNameWithoutCenter(storeName);
        storeId = getIntent().getStringExtra("member_refinement_store_id");
        isBwkDialog = getIntent().getBooleanExtra("member_history_bwk",false);


        layoutTitleTvTitle.setText(GzCharTool.formatStoreNameInitCenterLast(storeName));
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_black_return);
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        arcllMemberRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        arcllMemberRefreshLayout.setHasFixedSize(true);
        arcllMemberRefreshLayout.setLoadingListener(this);

        presenter = new MemberShipListPresenter();
        presenter.attach(this);

        //初始化列表
        initList();
        // Needs the adapter that initList just built; called before it, adapter would still be
        // null.
        adapter.notifyDataSetChanged();
        arcllMemberRefreshLayout.refresh();
    }

    @Override
    public void onListLoaded(Response<String> data){
        // Stops the indicator before parsing, so it ends even when the response carries an error.
        actionRefreshFinish();
        GzLog.e(TAG, "onLoaded: 会籍卡列表\n" + data.body());
        Type type = new com.google.gson.reflect.TypeToken<BaseDataRespose<MemberShipCardListBean.DataBean>>() {
        }.getType();
        BaseDataRespose<MemberShipCardListBean.DataBean> parse = new com.google.gson.Gson().fromJson(data.body(), type);
        // A non-zero errorCode undoes a load-more page (page 1 stays 1), toasts the server message
        // and leaves the rows as they were.
        if (parse.errorCode != 0) {
            if (page > 1) page--;
            GzToastTool
                    .instance(this)
                    .show(parse.message);
            return;
        }

        MemberShipCardListBean.DataBean bean = parse.getData();
        List<MemberShipCardListBean.DataBean.ContentBean> list = bean.getContent();
        if (list != null) {
            // Page 1 replaces the rows and later pages append: 15 cards, plus a load-more of 15,
            // gives 30, and a refresh of 15 then leaves 15.
            if (page == 1 && !this.data.isEmpty()) this.data.clear();
            this.data.addAll(list);
            if (this.data.isEmpty()) {
                // placeholder item that makes the adapter show its empty view
                MemberShipCardListBean.DataBean.ContentBean c = new MemberShipCardListBean.DataBean.ContentBean();
                c.flag_empty = -1;
                this.data.add(c);
            } else {
                // Passes only this page's size, not the running total.
                arcllMemberRefreshLayout.setNoMore(list.size());
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onLoadFailed(){
        actionRefreshFinish();
        if (page > 1) page--;
        GzToastTool
                .instance(this)
                .show(R.string.loading_data_failed);
    }

    /**
     * Relies on page still naming the request that just ended: 1 ends the pull-to-refresh spinner,
     * higher pages end the load-more footer. Both callers run it before any rollback, so a failed
     * page 2 still ends the footer.
     */
    void actionRefreshFinish(){
        if (page == 1) arcllMemberRefreshLayout.refreshComplete();
        else arcllMemberRefreshLayout.loadMoreComplete();
    }

    //会员卡列表
    private void initList(){
        adapter = new UnicoRecyListEmptyAdapter<MemberShipCardListBean.DataBean.ContentBean>(
                this,
                data,
                R.layout.item_member_ship_card_list) {

            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据");
            }

            @Override
            protected int itemViewType(int position) {
                // A row's flag_empty is its view type, which is how the placeholder from
                // onListLoaded is told apart from real cards.
                return list.get(position).flag_empty;
            }

            @Override
            protected void convert(UnicoViewsHolder holder, MemberShipCardListBean.DataBean.ContentBean item, int p, List pl) {
                CornerImageView crImg = (CornerImageView) holder.getView(R.id.item_member_card_list_cr_img);//卡图片
                TextView tvName = (TextView) holder.getView(R.id.item_tv_member_card_list_name); //卡名
                TextView tvNameTag = (TextView) holder.getView(R.id.item_tv_member_card_list_mark);
                TextView tv_item_member_card_tongdian_name_mark = (TextView) holder.getView(R.id.tv_item_member_card_tongdian_name_mark);
                TextView tvLeave = (TextView) holder.getView(R.id.item_tv_member_card_list_leave); //请假
                TextView tv_item_tv_shower_list_price = (TextView) holder.getView(R.id.item_tv_shower_list_price);
                TextView tv_item_tv_shower_expiration_date = (TextView) holder.getView(R.id.item_tv_shower_expiration_date);
                tvName.setText(item.getName());
                // The name stays on one line, cut with an ellipsis at the end, at most 12 ems
                // wide.
                tvName.setLines(1);
                tvName.setEllipsize(TextUtils.TruncateAt.END);
                tvName.setMaxEms(12);

                //判断是通店卡
                int storeNum = item.getStoreNum();
                // More than one store marks a multi-store card: storeNum 3 shows the tag "3店通卡"
                // and the multi-store background, while 1 or less hides the tag and uses the
                // single-store background.
                if (storeNum > 1) {
                    tvNameTag.setVisibility(View.VISIBLE);
                    tvNameTag.setText(item.getStoreNum() + "店通卡");//N店通卡
                    tv_item_member_card_tongdian_name_mark.setText("通店卡");
                    tv_item_member_card_tongdian_name_mark.setTextColor(resColor(R.color.color_ffefd0));
                    GzImgLoader.instance().displayImgAsBitmap(context, null, crImg, R.mipmap.icon_place_holder_tongdian_bg);
                } else {
                    tv_item_member_card_tongdian_name_mark.setText("常规卡");
                    tv_item_member_card_tongdian_name_mark.setTextColor(resColor(R.color.color_e1e5ff));
                    tvNameTag.setVisibility(View.GONE);
                    GzImgLoader.instance().displayImgAsBitmap(context, null, crImg, R.mipmap.icon_place_holder_dandian_bg);
                }

                //请假时长
                tvLeave.setText("请假天数：" + item.getVacation());
                tv_item_tv_shower_expiration_date.setText(item.getValidity() + "天有效期");

                //价格
                String price = "¥" + new DecimalFormat("######.###").format(Double.parseDouble(item.getPrice()));
                SpannableString spannableString = new SpannableString(price);
                // Only the first character, the ¥ sign, is sized at 13dp; the digits keep the
                // TextView's own size.
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_item_tv_shower_list_price.setText(spannableString);
            }

            @Override
            protected void itemClickObtain(View view, MemberShipCardListBean.DataBean.ContentBean item, int p){
                // Logs an analytics event, opens the detail screen with the card id, this screen's
                // store id and isBwkDialog, then stores 4 as the membership detail page in
                // GzSpUtil.
                GzJAnalysisHelper.eventCount(context, "购买list_区域_会籍");
                context.startActivity(new Intent(context, MemberShipCardDeatil.class)
                        .putExtra("sunpig_membercard_id", item.getId())//卡id
                        .putExtra("sunpig_membercard_storeId", storeId)//店铺Id
                .putExtra("member_history_bwk",isBwkDialog));
                GzSpUtil.instance().setMembershipDetailPage(4);
            }
        };

        arcllMemberRefreshLayout.setAdapter(adapter);
    }


    @OnClick({R.id.layout_title_btn_back})
    public void onViewClicked(){
        finish();
    }
}
