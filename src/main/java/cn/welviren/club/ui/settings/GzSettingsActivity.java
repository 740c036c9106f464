/*
 * Settings screen. init binds the views, styles the shared title bar and fills a vertical list
 * from SettingsAdapter. The back button counts an analytics event, sets a result code and closes
 * the screen. A right title button that opens the moments block list gets a listener but is
 * hidden.
 */
package cn.welviren.club.ui.settings;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.SettingsAdapter;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.moments.block_list.MomentsBlockList;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

public class GzSettingsActivity extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_title_btn_right)
    TextView layout_title_btn_right;
    @BindView(R.id.ags_recycler_view)
    RecyclerView agsRecyclerView;

    @Override
    public int layoutResId() {
        return R.layout.activity_gz_settings;
    }

    @Override
    public void init() {
        // Must run before any use of the bound fields below, which are null until binding.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.self_settings));
        // While the button is GONE it cannot be clicked, so the listener attached next takes
        // effect only if the view is made visible.
        layout_title_btn_right.setVisibility(View.GONE);
        layout_title_btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(GzSettingsActivity.this, MomentsBlockList.class);
                startActivity(intent);
            }
        });

        agsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that adapter changes never alter the list's own size, so the RecyclerView can
        // skip re-measuring itself when items change.
        agsRecyclerView.setHasFixedSize(true);
        agsRecyclerView.setAdapter(new SettingsAdapter(this));

        ActsUtils.instance().attachAct2List(this);
    }

    /**
     * Counts the event before leaving. Result code 1002 goes to whichever activity started this
     * one for a result, and it has to be set before finish to be delivered.
     */
    @OnClick(R.id.layout_title_btn_back)
    public void onClick() {
        GzJAnalysisHelper.eventCount(this, "设置_按钮_返回");

        setResult(1002);
        finish();
    }

}
