package cn.welviren.club.fragment.club.reserve;

import e.j.a.j.e_2;

/**
 * Results that FmClubReservePresenter sends back to the screen attached to it.
 */
public interface IFmReserveView
{
    void onHomeListLoaded(e_2<String> respose);

    void onCoachReserve(e_2<String> respose);

    void onTuankeReserve(e_2<String> respose);

    void onListLoaded(e_2<String> respose);

    void onLoadFailed(String msg);

    void onAvailableStore(e_2<String> respose);
}
