/*
 * Callbacks through which a reservation screen receives raw string responses for list loads, coach
 * and group-class bookings and store availability, plus a failure message.
 */
package cn.welviren.club.fragment.club.reserve;

import com.lzy.okgo.model.Response;

public interface IFmReserveView
{
    void onHomeListLoaded(Response<String> respose);

    void onCoachReserve(Response<String> respose);

    void onTuankeReserve(Response<String> respose);

    void onListLoaded(Response<String> respose);

    void onLoadFailed(String msg);

    void onAvailableStore(Response<String> respose);
}
