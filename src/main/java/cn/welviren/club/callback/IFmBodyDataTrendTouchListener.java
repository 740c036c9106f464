/*
 * Reports chart touch start and end, and scrolling with a date and position.
 */
package cn.welviren.club.callback;

public interface IFmBodyDataTrendTouchListener {

    void onChartTouchStart();
    void onChartTouchEnd();
    void onChartScroll(String date, int position);

}
