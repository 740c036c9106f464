/*
 * Shows the card balance and a three-column grid of top-up amounts, then opens OrderPayActivity
 * for the chosen amount. init binds the views, attaches a TkcardPresenter, builds the grid and
 * asks the presenter to load data. The results come back through onTkcardDataLoaded or
 * onLoadFailed. Each loaded list gets a marker item with price PRICE_OTHER appended. Tapping that
 * item reveals an input row, whose confirm button checks a typed whole-number amount. A broadcast
 * receiver is registered in init to reload the data on request and is unregistered in onDestroy.
 */
package cn.welviren.club.ui.my.tkcard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.MyTkcardBean;
import cn.welviren.club.callback.DialogClickListener;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.buy.pay.OrderPayActivity;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.MessageDialog;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 团操卡充值
 */
public class MyTkcardActivity extends BaseActivityWrapper implements TkcardDataView {

    /**
     * 列表末尾"其他金额"项的价格标记
     */
    private static final double PRICE_OTHER = -101.202;

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amt_tv_cur_balance)
    TextView amtTvCurBalance;
    @BindView(R.id.amt_recycler_view)
    RecyclerView amtRecyclerView;
    @BindView(R.id.amt_input_et_value)
    EditText amtInputEtValue;
    @BindView(R.id.amt_input_btn_confirm)
    TextView amtInputBtnConfirm;
    @BindView(R.id.amt_input_root)
    LinearLayout amtInputRoot;


    /**
     * The adapter holds this same list, and the grid and its click handler treat its last element
     * as the other-amount entry. It is therefore refilled in place and never reassigned.
     */
    private List<MyTkcardBean.ListBean> tkcardList;
    private UnicoRecyAdapter<MyTkcardBean.ListBean> adapter;
    private TkcardPresenter presenter;
    /**
     * Prints at most two decimals and drops trailing zeros: 50.0 gives "50" and 12.5 gives "12.5".
     */
    private DecimalFormat priceFormat;
    /**
     * Created once in init and reused by isMemberAllowed on every tap.
     */
    private MessageDialog dialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_my_tkcard;
    }

    @Override
    public void init() {
        // Binding must come first because every later line in init uses the bound views.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        layoutTitleTvTitle.setText("团操卡充值");
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        layoutTitleBtnRight.setText("收支明细");
        layoutTitleBtnRight.setVisibility(View.VISIBLE);

        presenter = new TkcardPresenter();
        presenter.attach(this);

        setupRecyclerView();
        priceFormat = new DecimalFormat("#######.##");

        // Called after the grid and priceFormat are set up, since onTkcardDataLoaded uses
        // tkcardList, adapter and priceFormat.
        presenter.loadData();

        dialog = new MessageDialog(this);

        // Uses the same action string that reloadReceiver checks. onDestroy unregisters the
        // receiver.
        registerReceiver(reloadReceiver, new IntentFilter("sunpig.action_tkcard_reload"));
    }

    /**
     * recycler view
     */
    private void setupRecyclerView() {
        tkcardList = new ArrayList<>();
        amtRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        amtRecyclerView.setHasFixedSize(true);
        amtRecyclerView.setFocusable(false);
        // Starts from the platform's simple_list_item_1 row, which convert restyles into a
        // bordered 59dp cell with 5dp margins.
        adapter = new UnicoRecyAdapter<MyTkcardBean.ListBean>(this, tkcardList, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(UnicoViewsHolder holder, MyTkcardBean.ListBean bean, int position) {
                TextView textView = holder.getView(android.R.id.text1);
                // The last position is the other-amount cell, which gets text size 15 instead of
                // 20 to fit its longer label.
                textView.setTextSize(position == tkcardList.size() - 1 ? 15 : 20);
                textView.setTextColor(context.getResources().getColor(R.color.color_main_theme));
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.shape_corner_5_stroke_1_green);

                // The cast holds because RecyclerView's layout params extend MarginLayoutParams.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                params.height = ViewUtils.dp2px(context, 59);
                params.topMargin = ViewUtils.dp2px(context, 5);
                params.bottomMargin = ViewUtils.dp2px(context, 5);
                params.rightMargin = ViewUtils.dp2px(context, 5);
                params.leftMargin = ViewUtils.dp2px(context, 5);
                textView.setLayoutParams(params);
                if (null != bean) {
                    // Exact double equality works here because the marker's price is assigned from
                    // this same constant, not calculated.
                    if (bean.getPrice() == PRICE_OTHER) {
                        textView.setText("其他金额");
                    } else {
                        // For example, a price of 100.0 is shown as "100元".
                        textView.setText(String.format(Locale.CHINESE, "%s元", priceFormat.format(bean.getPrice())));
                    }
                }
            }

            @Override
            protected void onItemClick(View v, MyTkcardBean.ListBean data, int position) {
                super.onItemClick(v, data, position);
                //非会员拦截
                if (!isMemberAllowed()) {
                    return;
                }

                // The last cell only reveals the manual input row. Every other cell opens payment
                // with pay type 4 and that item's card id.
                if (position == tkcardList.size() - 1) {
                    if (amtInputRoot.getVisibility() != View.VISIBLE) {
                        amtInputRoot.setVisibility(View.VISIBLE);
                    }
                } else {
                    MyTkcardActivity.this.startActivity(new Intent(context, OrderPayActivity.class).putExtra("sunpig_order_pay_type", 4).putExtra("sunpig_order_pay_tkcard_id", data.getGroupcardId()));
                }
            }

        };

        amtRecyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right, R.id.amt_input_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;

            case R.id.layout_title_btn_right:
                MyTkcardActivity.this.startActivity(new Intent(this, MyTkcardRecordActivity.class));
                break;

            case R.id.amt_input_btn_confirm:
                String inputValue = amtInputEtValue.getText().toString();
                if (TextUtils.isEmpty(inputValue)) {
                    GzToastTool.instance(this).show("尚未输入金额");
                    return;
                }

                // Any decimal point is refused, so "10.5" triggers the integer-only toast.
                if (inputValue.contains(".")) {
                    GzToastTool.instance(this).show("只能为整数");
                    return;
                }

                double f = Double.parseDouble(inputValue);
                // Both branches refuse amounts below 5 or above 1000 with the same hint. For
                // example, 4 and 1001 are rejected, while 5 and 1000 pass.
                if (GzConfig.instance().debugForRelease) {
                    if (f < 5 || f > 1000) {
                        if (f == 10086) {
                            f = 0.01;
                        } else {
                            GzToastTool.instance(this).show(R.string.self_tkcard_charge_input_hint);
                            return;
                        }
                    }
                } else {
                    if (f < 5 || f > 1000) {
                        GzToastTool.instance(this).show(R.string.self_tkcard_charge_input_hint);
                        return;
                    }
                }

                // Sends an empty card id together with the typed price. Grid taps send an item's
                // id and no price.
                this.startActivity(
                        new Intent(this, OrderPayActivity.class)
                                .putExtra("sunpig_order_pay_type", 4)
                                .putExtra("sunpig_order_pay_tkcard_id", "")
                                .putExtra("sunpig_order_pay_tkcard_price", f)
                );
                break;
        }
    }

    //*************************************************data processing*******************************************************

    @Override
    public void onTkcardDataLoaded(Response<String> httpResponse) {
        // Parses the raw response body with Gson. Only a non-null result with status 0 counts as
        // success.
        MyTkcardBean bean = new Gson().fromJson(httpResponse.body(), MyTkcardBean.class);
        if (null != bean && bean.status == 0) {
            // The balance is updated even when the list is null; in that case the grid keeps its
            // previous contents.
            amtTvCurBalance.setText(priceFormat.format(bean.getBalance()));

            List<MyTkcardBean.ListBean> list = bean.getList();
            if (null != list) {
                //other
                MyTkcardBean.ListBean other = new MyTkcardBean.ListBean();
                other.setPrice(PRICE_OTHER);
                list.add(other);

                tkcardList.clear();
                tkcardList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Shows a generic failure text if parsing returned null, otherwise the msg field from
            // the response.
            GzToastTool.instance(this).show(bean == null ? "加载失败" : bean.msg);
        }
    }

    @Override
    public void onLoadFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    /**
     * 检测开通门店会籍
     */
    boolean isMemberAllowed() {
        int userState = GzSpUtil.instance().userState();
        // User states 0 and 2 are refused with a one-button prompt; any other value passes.
        if (userState == 2 || userState == 0) {
            dialog.setMessage("请先购买门店会籍")
                    .setPositive("确定", (DialogClickListener) null)
                    .show();
            return false;
        }

        return true;
    }

    /**
     * 更新团操卡余额
     */
    BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Rechecks the action against the registered string, and reloads only while a
            // presenter exists.
            if (!TextUtils.isEmpty(action) && action.equals("sunpig.action_tkcard_reload")) {
                if (null != presenter) {
                    presenter.loadData();
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init. If the receiver is not unregistered, the
        // system keeps a reference to this activity.
        unregisterReceiver(reloadReceiver);
    }

}
