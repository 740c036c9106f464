package cn.welviren.club.widget.refresh.other;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.welviren.club.widget.refresh.PullRefreshLayout;

/**
 * 经典加载更多底部: "上拉加载更多" / "释放立即加载" / 转圈 "正在加载..." / "加载完成".
 */
public class ClassicLoadView extends LinearLayout implements PullRefreshLayout.OnPullListener {

    private final PullRefreshLayout refreshLayout;
    private final ProgressBar progress;
    private final TextView title;

    public ClassicLoadView(Context context, PullRefreshLayout refreshLayout) {
        super(context);
        this.refreshLayout = refreshLayout;
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * density)));
        int icon = (int) (18 * density);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(icon, icon));
        title = new TextView(context);
        title.setTextColor(Color.GRAY);
        title.setTextSize(13);
        title.setPadding((int) (8 * density), 0, 0, 0);
        addView(title);
        onPullReset();
    }

    public PullRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onPullChange(float percent) {
        if (!refreshLayout.isLoading()) title.setText(percent >= 1 ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onPullHoldTrigger() {
    }

    @Override
    public void onPullHoldUnTrigger() {
    }

    @Override
    public void onPullHolding() {
        progress.setVisibility(VISIBLE);
        title.setText("正在加载...");
    }

    @Override
    public void onPullFinish() {
        progress.setVisibility(GONE);
        title.setText("加载完成");
    }

    @Override
    public void onPullReset() {
        progress.setVisibility(GONE);
        title.setText("上拉加载更多");
    }
}
