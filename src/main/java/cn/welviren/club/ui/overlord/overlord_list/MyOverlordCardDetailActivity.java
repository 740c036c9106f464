/*
 * Shows an overlord card's details from values passed in the starting Intent, with no network
 * request. init reads every extra into fields and then calls initData, which fills the views from
 * those fields. The bottom button opens InviteUserExerciseActivity for the stored bag id, as
 * MyOverlordCardActivity does.
 */
package cn.welviren.club.ui.overlord.overlord_list;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.overlord.give.InviteUserExerciseActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

/**
 * 我的霸王卡详情
 */
public class MyOverlordCardDetailActivity extends BaseActivityWrapper {

    private static final String TAG = "MyOverlordCardDetailActivity";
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
     * These fields are all filled from Intent extras in init, before initData reads them.
     */
    private String bagId;
    private String memberCardName;
    private String membershipcardName;
    private int days;
    private String startTime;
    private String endTime;
    private String giveMobile;
    private String regdate;
    /**
     * The "0" default is overwritten by the bag-status extra read in init.
     */
    private String bagStatus = "0";
    private String clubName;

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);

        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText("我的霸王卡");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.white));
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_black_return);
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMyOverlordCardBottomBtn.setSelected(true);

        Intent intent = getIntent();
        membershipcardName = intent.getStringExtra("overlord_card_detail_membershipcardName");
        // A missing days extra becomes 0 and shows as "0天".
        days = intent.getIntExtra("overlord_card_detail_days", 0);
        memberCardName = intent.getStringExtra("overlord_card_detail_memberCardName");
        startTime = intent.getStringExtra("overlord_card_detail_startTime");
        endTime = intent.getStringExtra("overlord_card_detail_endTime");
        giveMobile = intent.getStringExtra("overlord_card_detail_giveMobile");
        regdate = intent.getStringExtra("overlord_card_detail_regdate");
        bagId = intent.getStringExtra("overlord_card_detail_bagId");
        clubName = intent.getStringExtra("overlord_card_detail_clubName");
        // Logs the bag id that a later tap on the bottom button will pass on.
        GzLog.e(TAG, "霸王卡转增详情-BagId: " + bagId);
        bagStatus = intent.getStringExtra("overlord_card_detail_bagStatus");
        // Must run after the extras are read, because initData only reads the fields.
        initData();
    }

    private void initData() {
        //转给他人
        if (bagStatus.equals("1")) {
            // Status "1" hides the give button. Any other value shows it.
            tvMyOverlordCardBottomBtn.setVisibility(View.GONE);
        } else {
            tvMyOverlordCardBottomBtn.setVisibility(View.VISIBLE);
        }
        //会员卡
        tvMyOverlordCardMenberName.setText(TextUtils.isEmpty(membershipcardName) ? "" : membershipcardName);
        //霸王卡剩余天数
        tvMyOverlordCardSurplusDay.setText(days + "天");
        //门店名字
        if (clubName != null) {
            // Unlike MyOverlordCardActivity, the formatted part here comes from the memberCardName
            // extra. clubName, when present, is joined in front with "·".
            tvMyOverlordCardStoreName.setText(clubName + "·"
                    + GzCharTool.formatStoreNameInitCenterLast3(memberCardName));
        } else {
            tvMyOverlordCardStoreName.setText(
                    GzCharTool.formatStoreNameInitCenterLast3(memberCardName));
        }
        //到期时间
        tvMyOverlordCardExpirationDate.setText(startTime + "-" + endTime);
        //被转增手机号
        tvMyOverlordCardPhone.setText(TextUtils.isEmpty(giveMobile) ? "" : giveMobile);
        //转增日期
        tvMyOverlordCardGiveDate.setText(TextUtils.isEmpty(regdate) ? "" : regdate);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.tv_my_overlord_card_bottom_btn})
    public void onViewClicked(View view) {
        // Back closes the screen. The bottom button starts the give flow.
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.tv_my_overlord_card_bottom_btn://转给他人
                // Sends type "1" and the bag id from the Intent, which is null if the caller did
                // not supply one.
                startActivity(new Intent(MyOverlordCardDetailActivity.this, InviteUserExerciseActivity.class)
                        .putExtra("overlordDetail_type", "1")
                        .putExtra("overlordDetail_bagId", bagId)
                );
                break;
        }
    }

    @Override
    public int layoutResId() {
        // Reuses MyOverlordCardActivity's layout, so the bound ids must exist in that one file.
        return R.layout.activity_my_overlord_card;
    }
}
