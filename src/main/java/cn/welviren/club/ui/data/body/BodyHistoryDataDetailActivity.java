/*
 * Shows one body-history record by placing an FmUserData_Body fragment in a frame. The date and
 * test id come from the extras that BodyHistoryDataActivity adds when a list row is tapped. The
 * fragment is created only when the date string contains a space; otherwise the frame stays empty
 * under the title.
 */
package cn.welviren.club.ui.data.body;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.fragment.data.FmUserData_Body;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

/**
 * 历史数据详情
 * 数据同FmUserData_Body，此处只显示
 */
public class BodyHistoryDataDetailActivity extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btnLeft)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_btnRight)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_title_tvTitle)
    TextView layoutTitleTvTitle;
    @BindView(R.id.abhdd_frame_layout)
    FrameLayout abhddFrameLayout;

    @Override
    public int layoutResId() {
        return R.layout.activity_body_history_data_detail;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("历史数据详情");

        // The extra keys must match the ones BodyHistoryDataActivity uses when it starts this
        // screen.
        Intent intent = getIntent();
        String testDate = intent.getStringExtra("sunpig_data_history_detail");
        String testId = intent.getStringExtra("sunpig_data_history_test_id");
        // getStringExtra returns null for a missing extra, and the null check keeps split from
        // failing.
        if (testDate != null && testDate.contains(" ")) {
            // Receives false, the full date-and-time string, the date part before the first space,
            // and the test id, which may be null.
            FmUserData_Body instance = FmUserData_Body.instance(false, testDate, testDate.split(" ")[0], testId);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace rather than add, so committing again swaps the fragment in the frame instead
            // of stacking a second one.
            transaction.replace(R.id.abhdd_frame_layout, instance);
            transaction.commit();
        }
    }

    @OnClick({R.id.layout_title_btnLeft, R.id.layout_title_btnRight})
    public void onViewClicked(View view) {
        // Only the back button has an action; it closes the screen.
        if (view.getId() == R.id.layout_title_btnLeft) { //返回
            finish();
        }
    }
}
