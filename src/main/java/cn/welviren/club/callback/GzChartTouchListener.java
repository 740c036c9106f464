/*
 * Listens to gestures on a bar or line chart tied to a RecyclerView row, logging each gesture. It
 * forwards gesture start and end to an optional IChartTranslateListener as onTouchDown and
 * onTouchUp. screeenVisilable works apart from the gesture callbacks: it reads the chart's visible
 * x range and returns the entries of the first data set at those positions. The chart and view
 * holder are fixed at construction. The listener can be set or replaced at any time, and while it
 * is null the gesture callbacks only log.
 */
package cn.welviren.club.callback;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.utils.GzLog;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * LineChart 触摸监听
 */
public class GzChartTouchListener implements OnChartGestureListener {

    private static final String TAG = "LineChartTouchListener";
    private BarLineChartBase lineChart;
    private RecyclerView.ViewHolder holder;

    public GzChartTouchListener(BarLineChartBase lineChart, RecyclerView.ViewHolder holder) {
        this.lineChart = lineChart;
        this.holder = holder;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        GzLog.e(TAG, "onChartGestureStart: " +
                "触摸事件开始\n");
        // The listener is optional; without this check a chart with no registered listener would
        // throw on every touch.
        if (listener != null) {
            listener.onTouchDown();
        }

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        GzLog.e(TAG, "onChartTranslate: \n");
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        GzLog.e(TAG, "onChartGestureStart: " +
                "触摸事件结束\n" + me.getAxisValue((int) me.getX()));

        if (listener != null) {
            listener.onTouchUp();
        }

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        GzLog.e(TAG, "onChartLongPressed: \n");
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        GzLog.e(TAG, "onChartDoubleTapped: \n");
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        GzLog.e(TAG, "onChartSingleTapped: \n");
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        GzLog.e(TAG, "onChartFling: " +
                "正在快速滑动\n" + velocityX);
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        GzLog.e(TAG, "onChartScale: \n");
    }

    long start = 0;

    /**
     * 判断图表当前显示的位置
     */
    public List<Entry> screeenVisilable() {

        // Returns null, not an empty list, when there is no chart or no usable data set, so
        // callers must check for null.
        if (lineChart == null)
            return null;

        //获取最小和最大可视的x值
        int xLowest = (int) Math.ceil(lineChart.getLowestVisibleX());
        // Both bounds are rounded up: a visible range of 2.3 to 6.7 gives 3 and 7, and the loop
        // below then collects indices 3, 4, 5 and 6, leaving out the upper bound.
        int xHighest = (int) Math.ceil(lineChart.getHighestVisibleX());

        //图表数据
        ChartData lineData = lineChart.getData();
        // Only the first data set is read below, so a chart with several sets reports entries from
        // the first one alone.
        if (lineData == null || lineData.getDataSets() == null || lineData.getDataSets().isEmpty())
            return null;

        //取第一个数据集
        Object iLineDataSet = lineData.getDataSets().get(0);

        //存储显示的x轴索引
        List<Integer> indexList = new ArrayList<>();
        // size counts positions from xLowest up to but not including xHighest; when the two are
        // equal, no index is collected and an empty list is returned.
        int size = xHighest - xLowest;
        while (size != 0) {
            indexList.add(xLowest);
            xLowest++;
            size--;
        }

        //返回显示的item数据
        List<Entry> lineEntryList = new ArrayList<>();
        // A null or empty entry list skips the loop, so the method returns an empty list.
        List<Entry> values = ((DataSet) iLineDataSet).getValues();
        if (values != null && !values.isEmpty()) {
            for (int index : indexList) {
                // Negative positions are clamped to 0: a range of -1.5 to 2 gives indices -1, 0
                // and 1, so a line set returns entries 0, 0 and 1.
                if (index < 0) {
                    index = 0;
                }
                // Line sets are looked up by index directly, bar sets by index minus one, but not
                // below 0. Data sets of any other type add nothing.
                if (iLineDataSet instanceof LineDataSet) {
                    Entry entry = (Entry) ((LineDataSet) iLineDataSet).getValues().get(index);
                    lineEntryList.add(entry);
                } else if (iLineDataSet instanceof BarDataSet) {
                    BarDataSet dataSet = (BarDataSet) iLineDataSet;
                    GzLog.e(TAG, "screeenVisilable: \nindeX=" + index);
                    // In the same example a bar set returns entry 0 three times, since indices 0,
                    // 0 and 1 each drop to 0 after subtracting one.
                    Entry entr = (Entry) dataSet.getValues().get(Math.max(index - 1, 0));
                    lineEntryList.add(entr);
                }
            }
        }

        return lineEntryList;
    }

    private IChartTranslateListener listener;

    /**
     * Replaces any earlier listener; passing null switches off the touch forwarding.
     */
    public void setOnCharTranslateListener(IChartTranslateListener listener) {
        this.listener = listener;
    }

    /**
     * onTouchDown is called from onChartGestureStart and onTouchUp from onChartGestureEnd.
     */
    public interface IChartTranslateListener {
        void onTranslate(List<Entry> visiableEntries, RecyclerView.ViewHolder holder);

        void onTouchDown();

        void onTouchUp();

    }

}
