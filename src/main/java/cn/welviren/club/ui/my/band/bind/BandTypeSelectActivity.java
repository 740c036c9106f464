/*
 * Shows a list of two band models to pick from before binding, and tapping a row opens
 * BandTypeDescActivity with that model's type value. init binds the views, reads from the
 * launching intent whether this is the first selection, and then builds the list, so selectIsFirst
 * is set before any click or back press reads it. Leaving by the title back button or the hardware
 * back key returns result 4604 only on a first selection. The skip button always returns 4603 and
 * closes the screen.
 */
package cn.welviren.club.ui.my.band.bind;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.my.band.SunpigBandType;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BandTypeSelectActivity extends BaseActivityWrapper
{

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;

    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;

    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.abts_refresh_layout)
    GzRefreshLayout abtsRefreshLayout;

    @BindView(R.id.abts_btn_skip_connect)
    TextView abtsBtnSkipConnect;

    private List<SunpigBandType> types = new ArrayList<>();
    private boolean selectIsFirst;     //判断是否是初次选择手环

    /**
     * Appends to types on every call, so it must run once per instance; a second call would list
     * every model twice.
     */
    private void initList()
    {
        types.add(SunpigBandType.YLBAND);
        types.add(SunpigBandType.FENVETIX_B3);

        abtsRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        abtsRefreshLayout.setHasFixedSize(true);
        abtsRefreshLayout.setAdapter(new UnicoRecyAdapter<SunpigBandType>(this, types, R.layout.item_band_type_select_list)
        {
            @Override
            public void convert(UnicoViewsHolder holder, SunpigBandType type, int position)
            {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Only the first row gets a 5dp top gap; rows 1 and later get a 1-pixel gap.
                params.topMargin = position == 0 ? ViewUtils.dp2px(context, 5.0F) : 1;
                holder.itemView.setLayoutParams(params);


                if (type == SunpigBandType.YLBAND)
                {
                    holder.setTvTxt(R.id.item_band_type_select_tv_name, "智能手环");
                    holder.setImage(R.id.item_band_type_select_tv_cover, R.mipmap.cover_band_ylband_black);
                } else if (type == SunpigBandType.FENVETIX_B3)
                {
                    holder.setTvTxt(R.id.item_band_type_select_tv_name, "拉卡拉手环");
                    holder.setImage(R.id.item_band_type_select_tv_cover, R.mipmap.cover_band_lakalab3_black);
                }
            }

            @Override
            protected void itemClickObtain(View v, SunpigBandType type, int posi)
            {
                // Passes type.type() under band_selected_type rather than the enum itself, and
                // does not finish, so this screen stays underneath the next one.
                context.startActivity(new Intent(context, BandTypeDescActivity.class)
                        .putExtra("band_selected_type", type.type()));
            }
        });
        // The list is fixed, so pull-to-refresh is switched off.
        abtsRefreshLayout.setPullRefreshEnabled(false);
        abtsRefreshLayout.setPureNoMore(true, "");
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        GzSlidr.init(this);
        ActsUtils.instance().attachAct2List(this);


        layoutTitleTvTitle.setText("绑定手环");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        // A missing extra reads as false, so backing out then finishes with no result set.
        selectIsFirst = getIntent().getBooleanExtra("band_type_select_is_first", false);
        initList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Follows the same path as the title back button, so both exits report the same result.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (selectIsFirst) setResult(4604);
            finish();
            return true;
        }
        // Other keys are reported as unhandled here and are not passed to the superclass handler.
        return false;
    }

    @OnClick({R.id.layout_title_btn_back, R.id.abts_btn_skip_connect})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                if (selectIsFirst) setResult(4604);
                finish();
                break;

            case R.id.abts_btn_skip_connect:
                // Skipping reports 4603 whether or not this is the first selection.
                setResult(4603);
                finish();
                break;
        }
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_band_type_select;
    }
}
