/*
 * Screen that loads one overlord card from the server and shows its days left, store, validity
 * period, giving phone, give date and membership card name. init binds the views, attaches a
 * MyOverlordCardListPresenter and asks it for the card. The presenter answers through onListLoaded
 * or onListLoadedOne, which have identical bodies: they parse the JSON with Gson, fill the views
 * and remember the bag id. The bottom button passes that bag id to InviteUserExerciseActivity.
 */
package cn.welviren.club.ui.overlord.overlord_list;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.overlord_card.MyOverLordCardDetailBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.overlord.give.InviteUserExerciseActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

/**
 * 我的霸王卡详情
 *
 */
public class MyOverlordCardActivity
        extends BaseActivityWrapper
        implements IMyOverlordCardList
{

    private static final String TAG = "MyOverlordCardActivity";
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
    @BindView(R.id.tv_my_overlord_card_surplus_day)
    TextView tvMyOverlordCardSurplusDay;
    @BindView(R.id.tv_my_overlord_card_storeName)
    TextView tvMyOverlordCardStoreName;
    @BindView(R.id.tv_my_overlord_card_expiration_date)
    TextView tvMyOverlordCardExpirationDate;
    @BindView(R.id.tv_my_overlord_card_phone)
    TextView tvMyOverlordCardPhone;
    @BindView(R.id.tv_my_overlord_card_give_date)
    TextView tvMyOverlordCardGiveDate;
    @BindView(R.id.tv_my_overlord_card_bottom_btn)
    TextView tvMyOverlordCardBottomBtn;
    @BindView(R.id.tv_my_overlord_card_menber_Name)
    TextView tvMyOverlordCardMenberName;

    /**
     * Created and attached in init. The activity receives its results through the
     * IMyOverlordCardList callbacks.
     */
    MyOverlordCardListPresenter presenter;
    /**
     * Stays "" until a response with status 0 arrives, so a tap on the bottom button before that
     * sends an empty bag id.
     */
    private String bagId = "";

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);

        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText("我的霸王卡");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.white));
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_black_return);
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        presenter = new MyOverlordCardListPresenter();
        // Attaching before the request gives the presenter a view to report the result to.
        presenter.attach(this);

        presenter.getMyOverlordCardList();

        // Starts the button selected until the response decides its state.
        tvMyOverlordCardBottomBtn.setSelected(true);
    }

    @Override
    public void onListLoaded(Response<String> response) {
        GzLog.e(TAG, "onLoaded: 我的霸王卡详情\n" + response.body());
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a DataBean
        // inside the BaseDataRespose wrapper rather than a bare map.
        Type dt = new TypeToken<BaseDataRespose<MyOverLordCardDetailBean.DataBean>>() {
        }.getType();
        BaseDataRespose<MyOverLordCardDetailBean.DataBean> respose =
                new Gson().fromJson(response.body(), dt);
        // Any non-zero status only shows the server message, and the views and bagId keep their
        // earlier values.
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.getMsg());
            return;
        }
        // The bag status arrives as a string and is parsed. "0" shows the button selected, and any
        // other number hides it. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (Integer.valueOf((respose.getData().getBagStatus())) == 0) {
            tvMyOverlordCardBottomBtn.setSelected(true);
            tvMyOverlordCardBottomBtn.setVisibility(View.VISIBLE);
        } else {
            tvMyOverlordCardBottomBtn.setSelected(false);
            tvMyOverlordCardBottomBtn.setVisibility(View.GONE);
        }
        bagId = respose.getData().getBagId();
        // Appends the day unit, for example 30 becomes "30天".
        tvMyOverlordCardSurplusDay.setText(respose.getData().getDays() + "天");
        // With a brand name, the text is brand + "·" + the formatted department name. Without one,
        // only the formatted department name is shown.
        if (respose.getData().getBrandName() != null) {
            tvMyOverlordCardStoreName.setText(respose.getData().getBrandName() + "·"
                    + GzCharTool.formatStoreNameInitCenterLast3(respose.getData().getDepartmentName()));
        } else {
            tvMyOverlordCardStoreName.setText(
                    GzCharTool.formatStoreNameInitCenterLast3(respose.getData().getDepartmentName()));
        }
        // Start and end are joined as given with "-", with no date formatting here.
        tvMyOverlordCardExpirationDate.setText(
                respose.getData().getStartTime() + "-" + respose.getData().getEndTime());

        tvMyOverlordCardPhone.setText(respose.getData().getGiveMobile());
        tvMyOverlordCardGiveDate.setText(respose.getData().getRegdate());
        tvMyOverlordCardMenberName.setText(respose.getData().getMembershipcardName());
    }

    @Override
    public void onListLoadedOne(Response<String> response) {
        GzLog.e(TAG, "onLoaded: 我的霸王卡详情\n" + response.body());
        Type dt = new TypeToken<BaseDataRespose<MyOverLordCardDetailBean.DataBean>>() {
        }.getType();
        BaseDataRespose<MyOverLordCardDetailBean.DataBean> respose =
                new Gson().fromJson(response.body(), dt);
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.getMsg());
            return;
        }
        if (Integer.valueOf((respose.getData().getBagStatus())) == 0) {
            tvMyOverlordCardBottomBtn.setSelected(true);
            tvMyOverlordCardBottomBtn.setVisibility(View.VISIBLE);
        } else {
            tvMyOverlordCardBottomBtn.setSelected(false);
            tvMyOverlordCardBottomBtn.setVisibility(View.GONE);
        }
        bagId = respose.getData().getBagId();
        tvMyOverlordCardSurplusDay.setText(respose.getData().getDays() + "天");
        if (respose.getData().getBrandName() != null) {
            tvMyOverlordCardStoreName.setText(respose.getData().getBrandName() + "·"
                    + GzCharTool.formatStoreNameInitCenterLast3(respose.getData().getDepartmentName()));
        } else {
            tvMyOverlordCardStoreName.setText(
                    GzCharTool.formatStoreNameInitCenterLast3(respose.getData().getDepartmentName()));
        }
        tvMyOverlordCardExpirationDate.setText(
                respose.getData().getStartTime() + "-" + respose.getData().getEndTime());

        tvMyOverlordCardPhone.setText(respose.getData().getGiveMobile());
        tvMyOverlordCardGiveDate.setText(respose.getData().getRegdate());
        tvMyOverlordCardMenberName.setText(respose.getData().getMembershipcardName());
    }

    @Override
    public void onLoadFailed() {
        // Shows a fixed resource message, because this callback receives no server text.
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.tv_my_overlord_card_bottom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.tv_my_overlord_card_bottom_btn:
                // Type "1" and the bag id from the last successful load are the extras the invite
                // screen receives.
                startActivity(new Intent(MyOverlordCardActivity.this, InviteUserExerciseActivity.class)
                        .putExtra("overlordDetail_type", "1")
                        .putExtra("overlordDetail_bagId", bagId)
                );
                break;
        }
    }

    @Override
    public int layoutResId() {
        // The same layout as MyOverlordCardDetailActivity, so both screens share view ids.
        return R.layout.activity_my_overlord_card;
    }
}
