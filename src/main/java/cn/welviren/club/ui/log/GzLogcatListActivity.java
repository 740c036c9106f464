/*
 * Lists the captured network request logs and opens the detail screen for a tapped entry. init
 * styles the title bar, then initList attaches an adapter over GzConfig's logsList. Each row shows
 * the entry's tip, path and response code. The right title button sends a broadcast asking for
 * debug mode to be turned off.
 */
package cn.welviren.club.ui.log;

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

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.GzLogcatListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

import java.util.Locale;

public class GzLogcatListActivity extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btnBack)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btnRight)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.agll_recycler_view)
    RecyclerView agllRecyclerView;

    @Override
    public int layoutResId() {
        return R.layout.activity_gz_logcat_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        // The right title button becomes the disable-debug control, and its click sends the
        // broadcast in onViewClicked.
        layoutTitleBtnRight.setText("关闭Debug");
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_red_coupon_list));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("日志");

        initList();
    }

    private void initList() {
        agllRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        agllRecyclerView.setAdapter(new UnicoRecyAdapter<GzLogcatListBean>(
                this, GzConfig.instance().logsList, R.layout.item_sunpig_logcat_list) {
            @Override
            public void convert(UnicoViewsHolder holder, GzLogcatListBean bean, int position) {
                TextView tvLeft = (TextView) holder.getView(R.id.item_sunpig_logcat_list_tv_left);
                TextView tvRight = (TextView) holder.getView(R.id.item_sunpig_logcat_list_tv_right);
                tvLeft.setText(String.format(Locale.CHINESE, "%s\n%s", bean.tip, bean.path));
                tvRight.setText(String.valueOf(bean.respCode));
                // Only an exact 200 gets the theme colour; any other code, for example 304 or 500,
                // gets the label colour.
                tvRight.setTextColor(GzLogcatListActivity.this.resColor(bean.respCode == 200 ? R.color.color_main_theme_dark : R.color.color_fm_home_item_label));
            }

            @Override
            protected void itemClickObtain(View convertView, GzLogcatListBean t, int position) {
                // The bean travels as a parcelable extra under the key that
                // GzLogcatDetailActivity.data reads. Changing one key without the other leaves the
                // detail views unfilled.
                GzLogcatListActivity.this.startActivity(new Intent(context, GzLogcatDetailActivity.class)
                        .putExtra("sunpig.debug_logcat_detail", t));
            }
        });
    }

    @OnClick({R.id.layout_title_btnBack, R.id.layout_title_btnRight})
    public void onViewClicked(View view) {
        // Both title buttons share this handler, so the view id decides the action; any other id
        // falls through with no effect.
        switch (view.getId()) {
            case R.id.layout_title_btnBack:
                finish();
                break;
            case R.id.layout_title_btnRight:
                // Only the broadcast is sent; this method neither finishes the screen nor changes
                // any state itself.
                sendBroadcast(new Intent("sunpig.debug_disable"));
                break;
        }
    }

}
