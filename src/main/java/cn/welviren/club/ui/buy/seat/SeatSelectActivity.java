/*
 * Seat-selection screen for a group class. It reads the style id, location, date, ticket price and
 * an optional preselected row and column from the launching Intent, then asks SeatPresenter for
 * the seat list, whose answer arrives in onSeatListLoaded or onLoadFailed. The parsed rows feed a
 * SeatTable, whose selection callbacks keep selectedSeatId, selectedRow, selectedColumn and the
 * shown total (ticket price plus seat price) in step. Reserve opens OrderPayActivity with the
 * chosen seat id, and both back paths hand row, column and id to the caller with result code 1001.
 */
package cn.welviren.club.ui.buy.seat;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.SeatListBean;
import cn.welviren.club.bean.SeatSelectDetailBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.buy.pay.OrderPayActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.SeatTable;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * SeatSelectActivity / 团课 全流程 购票页面
 */
public class SeatSelectActivity extends BaseActivityWrapper implements SeatView, SeatTable.SeatCheckedListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ass_seat_tv_lesson_pos)
    TextView assSeatTvLessonPos;
    @BindView(R.id.ass_seat_tv_lesson_date)
    TextView assSeatTvLessonDate;
    @BindView(R.id.ass_seat_seat_table_root)
    FrameLayout assSeatSeatTable;
    @BindView(R.id.ass_seat_tv_seat_pos)
    TextView assSeatTvSeatPos;
    @BindView(R.id.ass_seat_tv_seat_price)
    TextView assSeatTvSeatPrice;
    @BindView(R.id.ass_seat_btn_reserve)
    TextView assSeatBtnReserve;
    @BindView(R.id.ass_seat_tv_tk_price)
    TextView assSeatTvTkPrice;

    /*产品 id*/
    private String styleId;
    /*选中的座位 id*/
    private String selectedSeatId;
    /*选择的行 (从 1 开始)*/
    private int selectedRow = -1;
    /*选择的列 (从 1 开始)*/
    private int selectedColumn = -1;
    /*团课票价*/
    private String ticketPrice;
    /*教室名称*/
    private String classRoomName;

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 30 + 5.5 shows as 35.5
     * and 30 + 5.0 as 35.
     */
    private DecimalFormat priceFormat;

    @Override
    public int layoutResId() {
        return R.layout.activity_seat_select;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        ActsUtils.instance().attachAct2List(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        //获取 intent 传值
        Intent intent = getIntent();
        // Used both to load the seat list and as the product id passed to the payment screen.
        styleId = intent.getStringExtra("sunpig_tk_styleid");

        String lessonPos = intent.getStringExtra("sunpig_tk_store_name");
        String date = intent.getStringExtra("sunpig_tk_store_date");
        // -1 means no preselected seat; otherwise values are 1-based and are applied once the seat
        // list arrives.
        selectedRow = intent.getIntExtra("sunpig_tk_seatrow", -1);
        selectedColumn = intent.getIntExtra("sunpig_tk_seat_column", -1);
        ticketPrice = intent.getStringExtra("sunpig_tk_price");

        assSeatTvLessonPos.setText(lessonPos);
        assSeatTvLessonDate.setText(date);

        layoutTitleTvTitle.setText("团课选座");
        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));

        //页面加载
        SeatPresenter presenter = new SeatPresenter();
        presenter.attach(this);
        // The presenter must be attached before loading so the response can reach onSeatListLoaded
        // or onLoadFailed.
        presenter.loadSeatList(styleId);

        priceFormat = new DecimalFormat("#####.##");
        assSeatTvTkPrice.setText(String.format(Locale.CHINESE, "¥ %s", ticketPrice));
        // Until a seat is chosen the total is the raw ticket price string, not passed through
        // priceFormat.
        updateTotalPrice(ticketPrice);
    }


    /**
     * A null or empty list leaves the container without a table; otherwise a new table is built
     * and this activity receives its selection changes through onSeatChecked.
     */
    private void addSeatTable(List<SeatListBean> seatData) {
        if (seatData == null || seatData.isEmpty())
            return;

        SeatTable seatTable = new SeatTable(this);
        seatTable.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        seatTable.setScreenName("教练");
        seatTable.setMaxSelected(1);
        seatTable.setData(seatData);
        seatTable.setISeatCheckedListener(this);
        assSeatSeatTable.addView(seatTable);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.ass_seat_btn_reserve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                returnResult();
                break;

            case R.id.ass_seat_btn_reserve:
                GzJAnalysisHelper.eventCount(this, "选座_按钮_预约");
                // Covers both a seat never chosen (null) and one cleared by deselecting (empty
                // string).
                if (TextUtils.isEmpty(selectedSeatId)) {
                    GzToastTool.instance(this).show("您还没有选择座位!");
                    return;
                }
                startActivity(new Intent(this, OrderPayActivity.class)
                        .putExtra("sunpig_order_pay_type", 1)
                        .putExtra("sunpig_order_pay_style_id", styleId)
                        .putExtra("sunpig_order_pay_tuanke_seat_id", selectedSeatId)
                );
                break;
        }
    }


    @Override
    public void onSeatChecked(SeatListBean.DataBean seat, int isSelect, int... pos) {
        GzLog.e("SeatSelectActivity","onSeatChecked: 座位选择" +
                "\nisSelect="+seat.getIsSelect()+"  price="+seat.getPrice()
                +"  tkprice="+ticketPrice);

        //选中-价格改变
        if (isSelect == 2) {
            assSeatTvSeatPos.setText(String.format(Locale.getDefault(), "%s %d排%d号", classRoomName, pos[0] + 1, pos[1] + 1));
            selectedRow = pos[0] + 1;
            selectedColumn = pos[1] + 1;
            selectedSeatId = seat.getIdInfo();
            double seatPrice = seat.getPrice();
            // Without a ticket price the total text is left as it was; with "30" and a seat price
            // of 5.5 it becomes 35.5.
            if (!TextUtils.isEmpty(ticketPrice)) {
                updateTotalPrice(priceFormat.format(Double.parseDouble(ticketPrice) + seatPrice));
            }
        }
        //选中但是被占用
        else if (isSelect == 0) {
            GzToastTool.instance(this).show("当前座位已被占用");
        }
        //取消选中
        else {
            // Resetting to -1 and empty makes returnResult report no seat and blocks reserving.
            selectedSeatId = "";
            selectedRow = -1;
            selectedColumn = -1;
            if (!TextUtils.isEmpty(ticketPrice)) {
                updateTotalPrice(priceFormat.format(Double.parseDouble(ticketPrice)));
            }
            assSeatTvSeatPos.setText(String.format(Locale.getDefault(), "%s", classRoomName));
        }
    }

    @Override
    public void onSeatListLoaded(Response<String> response) {
        GzLog.e("SeatSelectActivity", "onSuccess: 团课座位\n" + response.body());
        Type type = new TypeToken<SeatSelectDetailBean<SeatListBean>>() {
        }.getType();
        SeatSelectDetailBean<SeatListBean> bean = new Gson().fromJson(response.body(), type);

        if (bean.status == 0) {
            classRoomName = bean.getClassRoomName();
            assSeatTvSeatPos.setText(classRoomName);

            List<SeatListBean> data = bean.getList();
            // Each row is prepared with setSeat_column before any index lookup or table build uses
            // it.
            for (SeatListBean seat : data) {
                seat.setSeat_column();
            }
            //如果默认选中
            if (selectedRow != -1 && selectedColumn != -1) {
                SeatListBean row = data.get(selectedRow - 1);
                SeatListBean.DataBean data1 = row.getData().get(selectedColumn - 1);
                data1.setIsSelect(2);
                selectedSeatId = data1.getIdInfo();
                double pp = data1.getPrice();
                if (!TextUtils.isEmpty(ticketPrice)) {
                    updateTotalPrice(priceFormat.format(Double.parseDouble(ticketPrice) + pp));
                }
                assSeatTvSeatPos.setText(String.format(Locale.getDefault(), "%s %d排%d号", classRoomName, selectedRow, selectedColumn));
            }

            addSeatTable(data);
        } else {
            GzToastTool.instance(this).show(bean.msg);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    /**
     * 更新总价
     *
     * @param price 总价
     */
    void updateTotalPrice(String price) {
        // The span runs from index 2, just after "总价", up to "元", so for "总价 35.5 元" it colours
        // and enlarges " 35.5 " including its spaces.
        String totalT = String.format(Locale.getDefault(), "总价 %s 元", price);
        SpannableString spannableString = new SpannableString(totalT);
        int end = totalT.indexOf("元");
        spannableString.setSpan(new ForegroundColorSpan(resColor(R.color.color_main_theme)), 2, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 2, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        assSeatTvSeatPrice.setText(spannableString);
    }

    /**
     * 页面返回数据
     */
    void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("sunpig_tk_select_seat_row", selectedRow);
        intent.putExtra("sunpig_tk_select_seat_column", selectedColumn);
        intent.putExtra("sunpig_tk_select_seat_id", selectedSeatId);
        setResult(1001, intent);
        GzLog.e("SeatSelectActivity", "back: 准备 返回值  回到上一个页面\nrow=" + selectedRow + " column=" + selectedColumn);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the result is set before finishing; other keys are reported as not
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
            return true;
        }
        return false;
    }
}
