/*
 * Callbacks through which Paycard4TaPresenter hands raw reply bodies and load failures to the
 * store-picking screen.
 */
package cn.welviren.club.ui.my.card4other.clubs;

public interface Paycard4TaView
{
    /**
     * 代人购买 -> 查询所有城市后回调
     */
    void onCitiesLoaded(String response);

    /**
     * 代人购买 -> 查询所有某城市门店后回调
     */
    void onClubOfCityLoaded(String response,int pos);

    /**
     * 刷新,分页加载失败
     */
    void onLoadFailed();
}
