/*
 * Sets up a pull-to-refresh layout with a classic header and a load-more footer, each subclassed
 * so its pull progress also goes to one optional listener. Other methods switch refresh or
 * load-more off by clearing flags and detaching the view, style or simplify the header, and start
 * a refresh from code once the header has been laid out.
 */
package cn.welviren.club.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.welviren.club.R;
import cn.welviren.club.widget.refresh.other.ClassicLoadView;
import cn.welviren.club.widget.refresh.other.ClassicsHeader;

public class GzPullToRefresh extends PullRefreshLayout {

    @SuppressWarnings("unused")
    private static final String TAG = "GzPullToRefresh";


    private   ClassicsHeader headerView;
    private   ClassicLoadView loadView;
    /**
     * Single slot; the header and footer callbacks read it on every pull change, so setting it
     * later still takes effect.
     */
    private   IPercentOfDistancePullListener iPercentOfDistancePullListener;

    public GzPullToRefresh(Context context) {
        this(context, null);
    }

    public GzPullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        headerView = new ClassicsHeader(getContext()) {
            @Override
            public void onPullChange(float percent) {
                super.onPullChange(percent);
                // Only finite percents are forwarded, so the listener never sees infinity or NaN,
                // while the superclass call still runs for every value.
                if (iPercentOfDistancePullListener != null &&
                        percent != Float.POSITIVE_INFINITY && percent != Float.NEGATIVE_INFINITY && !Float.isNaN(percent)) {
                    iPercentOfDistancePullListener.onHeaderPercent(percent);
                }
            }
        };
        headerView.setArrowResource(R.mipmap.refresh_pull_tip);//下拉箭头
        setHeaderView(headerView);


        loadView = new ClassicLoadView(getContext(), this) {
            @Override
            public void onPullChange(float percent) {
                super.onPullChange(percent);
                if (iPercentOfDistancePullListener != null &&
                        percent != Float.POSITIVE_INFINITY &&
                        percent != Float.NEGATIVE_INFINITY &&
                        !Float.isNaN(percent)) {
                    iPercentOfDistancePullListener.onFooterPercent(percent);
                }
            }
        };
        setFooterView(loadView);

    }

    /**
     * Despite the name, this replaces any earlier listener rather than adding one; passing null
     * stops the callbacks.
     */
    public void addOnPercentOfDistancePullListener(IPercentOfDistancePullListener listener) {
        this.iPercentOfDistancePullListener = listener;
    }

    /**
     * Both load flags are cleared before the footer is detached, so neither a manual pull nor
     * auto-loading starts a load.
     */
    public void disableLoadMore() {
        setLoadMoreEnable(false);
        setAutoLoadingEnable(false);
        View footer = footerView;
        if (footer != null) {
            removeView(footer);
        }
    }

    public void disableRefresh() {
        setRefreshEnable(false);
        RelativeLayout header = headerView;
        if (header != null) {
            removeView(header);
        }
    }

    public void pureHeaderView() {
        headerView.pure();
    }

    public void refresh() {
        // Posting defers the call until after the header's layout pass, so getHeight returns its
        // measured height instead of 0.
        headerView.post(() -> {
            autoRefresh(true, headerView.getHeight());
        });
    }


    public void setHeaderBackgroundColor(int resColor) {
        RelativeLayout header = headerView;
        if (header != null) {
            header.setBackgroundColor(resColor);
        }
    }

    public void setHeaderTextColor(int resColor) {
        ClassicsHeader header = headerView;
        if (header != null) {
            header.setHeaderTextColor(resColor);
        }
    }

    @SuppressWarnings("all")
    public interface IPercentOfDistancePullListener {
        void onHeaderPercent(float p);

        void onFooterPercent(float p);
    }
}
