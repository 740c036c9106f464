/*
 * Screen listing the user's purchased private-coach lessons, with a button to book a time. init
 * binds the views, attaches the reserve presenter, builds the list adapter over 'datas' and starts
 * a refresh. Each refresh calls presenter.reserveList, and onListLoaded replaces the rows, adding
 * a placeholder when the result is empty. Booking first asks a lesson presenter for unreviewed
 * lessons. If there are none, it opens time selection with request code 20210, and a result of
 * 20107 reloads the list. Several IFmReserveView callbacks have empty bodies here.
 */
package cn.welviren.club.fragment.club.reserve;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.ReserveCoachListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.club.reserve.ClubReserveCoachSelectedTimeActivity;
import cn.welviren.club.ui.my.lesson.MyLessonPresenter;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzTipUnreviewLessonDialog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FmClubReserveCoach extends BaseActivityWrapper implements IFmReserveView, XRecyclerView.LoadingListener {

    private static final String TAG = "FmClubReserve";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right) TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root) FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_btn_share) ImageView layoutBtnShare;
    @BindView(R.id.layout_fm_reserve_recycler_view)
    GzRefreshLayout layoutFmReserveRecyclerView;

    private FmClubReservePresenter presenter;
    private UnicoRecyListEmptyAdapter<ReserveCoachListBean> adapter;
    private GzLoadingDialog loadingDialog;
    /**
     * A separate presenter, used here only to check for unreviewed lessons before a booking
     * starts.
     */
    private MyLessonPresenter checkEvaluatePresenter = new MyLessonPresenter() ;

    /**
     * Set once a list response parses with errorCode 0; initData reloads only while it is still
     * false.
     */
    private boolean loaded = false;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, then the adapter
     * is notified.
     */
    private List<ReserveCoachListBean> datas = new ArrayList<>();

    @Override
    public int layoutResId() {
        return R.layout.layout_fm_reserve_coach;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        // View elevation exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutTitleRoot.setElevation(0f);
        }
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.club_header_reserve_sj));

        presenter = new FmClubReservePresenter();
        // Attached before the refresh at the end of init, so the list request has a view to report
        // to.
        presenter.attach(this);
        loadingDialog = GzLoadingDialog.attach(this) ;

        layoutFmReserveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        layoutFmReserveRecyclerView.setHasFixedSize(true);
        layoutFmReserveRecyclerView.setLoadingListener(this);

        adapter = new UnicoRecyListEmptyAdapter<ReserveCoachListBean>(this, datas, R.layout.item_fm_club_reserve_coach_list) {
            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_list_empty_reserve_list, "您还没有购买私教课，可以去首页查看购买~");
            }

            @Override
            protected int itemViewType(int pos) {
                // The row's view type is its flagEmpty value, which lets the -1 placeholder added
                // in onListLoaded be told apart from real rows.
                return list.get(pos).getFlagEmpty();
            }

            @Override
            protected void convert(UnicoViewsHolder helper, ReserveCoachListBean item, int pos, List payloads) {
                GzAvatarView ivAvatar = helper.getView(R.id.item_club_reserve_coach_avatar) ;
                TextView tvLessonName = helper.getView(R.id.item_club_reserve_coach_tv_lesson_name) ;
                TextView tvLessonLeft = helper.getView(R.id.item_club_reserve_coach_tv_lesson_count);
                TextView tvCoachName = helper.getView(R.id.item_club_reserve_coach_name);
                TextView tvValidDate = helper.getView(R.id.item_club_reserve_lesson_valid_date) ;
                TextView tvPrice  = helper.getView(R.id.item_club_reserve_lesson_price) ;
                TextView tvTime = helper.getView(R.id.item_club_reserve_lesson_time) ;
                TextView tvReserve = helper.getView(R.id.item_club_reserve_lesson_btn_reserve) ;

                LinearLayout flCoachList = helper.getView(R.id.fl_club_reserve_coach_list) ;

                ivAvatar.setImage(item.getCoachImage());
                tvLessonName.setText(item.getName());

                // Remaining lessons are the paid count plus the gift count; for example, 8 paid
                // and 2 gift gives "余10节".
                int lftLesson = item.getQuantity() + item.getGiftQuantity() ;
                tvLessonLeft.setText(String.format(Locale.getDefault(),"余%d节", lftLesson ));

                tvCoachName.setText(String.format(Locale.getDefault(),"教练: %s", item.getCoachName()));

                //课程开始时间是否到了
                long offsetStart = GzCharTool.calculateBothDateOffset("yyyy-MM-dd",GzCharTool.formatDate4CurSecond(),item.getStartDate()) - 1 ;
                if (offsetStart <= 0){
                    //课程已开始，加载"距离有效期还有xxx天"
                    long offsetExpire = GzCharTool.calculateBothDateOffset("yyyy-MM-dd",GzCharTool.formatDate4CurSecond(),item.getExpiredDate()) ;
                    // Once the course has started, the text shows the days from today to expiry;
                    // otherwise it shows the whole span from start date to expiry date.
                    tvValidDate.setText(String.format(Locale.getDefault(),"有效期剩余:%s天",offsetExpire)) ;
                }else{
                    long offset = GzCharTool.calculateBothDateOffset("yyyy-MM-dd",item.getStartDate(),item.getExpiredDate()) ;
                    tvValidDate.setText(String.format(Locale.getDefault(),"课程有效期:%s天",offset));
                }

                SpannableString tv_ = new SpannableString("¥" + GzCharTool.formatNum4SportRecord(item.getPrice(),2)) ;
                // Only the first character, the currency sign, is shrunk to 10 sp.
                tv_.setSpan(new AbsoluteSizeSpan( ViewUtils.sp2px(getResources(),10f)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) ;
                tvPrice.setText(tv_) ;

                // A missing product shows "-" before the unit, giving "-分钟".
                String time = String.format("%s%s" , item.getProduct() == null ? "-" : item.getProduct().getDuration() , "分钟") ;
                SpannableString stime = new SpannableString(time) ;
                // The span covers the last two characters, which are always the two-character unit
                // "分钟".
                stime.setSpan(new AbsoluteSizeSpan(ViewUtils.sp2px(getResources(),10f)),stime.length() - 2,stime.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
                tvTime.setText(stime) ;
                // Only rows with cardStoreReplace equal to 1 get a booking click; other rows clear
                // the listener, because recycled holders would otherwise keep a previous row's
                // handler.
                if (item.getCardStoreReplace() == 1){
                    flCoachList.setVisibility(View.GONE);
                    tvReserve.setOnClickListener(v -> {
                        // A second tap in quick succession is ignored, so only one check and one
                        // screen are started.
                        if (SysUtils.isFastDoubleClick()) return;
                        clickReserveNow(item);
                    });
                }else{
                    flCoachList.setVisibility(View.VISIBLE);
                    tvReserve.setOnClickListener(null);
                }
            }
        };

        layoutFmReserveRecyclerView.setAdapter(adapter);
        layoutFmReserveRecyclerView.refresh();
    }

    private void clickReserveNow(ReserveCoachListBean item){
        // The dialog shows while the unreviewed-lesson check runs, and the callback closes it
        // before branching.
        loadingDialog.start() ;
        checkEvaluatePresenter.checkNeedToEvaluate(lessons -> {
            loadingDialog.cancel() ;
            // Any unreviewed lesson blocks booking, and a dialog shows how many there are.
            if (lessons != null && !lessons.isEmpty()){
                GzTipUnreviewLessonDialog.Companion.instance()
                        .lessonCount(lessons.size())
                        .go(this) ;
            }else{
                // 20210: 选择私教预约时间的请求码
                startActivityForResult(ClubReserveCoachSelectedTimeActivity.Companion.obtain(this,item),20210) ;
            }
        });
    }

    private void initData(){
        if (!loaded) onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 20210 with result 20107 triggers a reload; every other pair is ignored.
        switch (requestCode){
            /*预约私教*/
        case 20210:
            switch (resultCode){
            case 20107:
                //刷新列表
                onRefresh();
                break;
            }
        }
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onClick() {
        // An analytics event is recorded before the activity closes.
        GzJAnalysisHelper.eventCount(this, "预约_按钮_返回");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onHomeListLoaded(Response<String> response) {

    }

    @Override
    public void onListLoaded(Response<String> response) {

        // The refresh indicator stops before parsing, so it also stops when the server returns an
        // error code.
        layoutFmReserveRecyclerView.refreshComplete();
        Type type = new TypeToken<BaseDataRespose<List<ReserveCoachListBean>>>() {}.getType();
        BaseDataRespose<List<ReserveCoachListBean>> base = new Gson().fromJson(response.body(), type);
        // A non-zero error code shows the server message and leaves the current rows and the
        // loaded flag unchanged.
        if (base.errorCode != 0){
            GzToastTool.instance(this).show(base.message);
            return;
        }

        loaded = true;
        List<ReserveCoachListBean> ret = base.getData();
        // If data is null, the rows stay as they were, even though the list now counts as loaded.
        if (ret != null) {

            if (!datas.isEmpty()) datas.clear();
            datas.addAll(ret);

            // An empty result becomes a single placeholder row with flag -1, so the adapter shows
            // its empty view instead of nothing.
            if (datas.isEmpty()){
                ReserveCoachListBean empty = new ReserveCoachListBean();
                empty.setFlagEmpty(-1);
                datas.add(empty) ;
            }else{
                // Only called when real rows arrived, with the number of rows received.
                layoutFmReserveRecyclerView.setNoMore(ret.size());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // The loading dialog is dismissed and the refresh is marked complete.
        loadingDialog.cancel();
        layoutFmReserveRecyclerView.refreshComplete();
        // A fixed failure text is shown; the msg argument is not displayed.
        GzToastTool.instance(this).show(R.string.loading_data_failed) ;
    }

    @Override
    public void onRefresh() {
        // Each pull-to-refresh and each post-booking reload sends a new list request through the
        // presenter.
        presenter.reserveList();
    }

    @Override
    public void onAvailableStore(Response<String> response) {

    }

    @Override
    public void onCoachReserve(Response<String> response) {

    }

    @Override
    public void onTuankeReserve(Response<String> response) {

    }
}
