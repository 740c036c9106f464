/*
 * Connects the reservation screens to FmClubReserveModel. Each public method starts one model
 * request with a GzStringCallback. On success it calls super and passes the raw Response to a view
 * method, but only while isDataAvailable() holds. On error it passes a message to onLoadFailed:
 * the response body for most calls, and the exception message for the date query and the
 * group-class reservation. The view must be attached through attach() before any request finishes,
 * since every callback reaches it through getMvpView().
 */
package cn.welviren.club.fragment.club.reserve;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

/**
 * 会馆预约  团课 私教 预约presenter
 */
public class FmClubReservePresenter extends BasePresenter<IFmReserveView>
{
    /**
     * Log tag used by every GzLog.e call in the error handlers.
     */
    private final static String TAG = "FmClubReservePresenter";

    /**
     * Created once in the constructor. getModel4Tag also returns it, so every request shares this
     * model's tag.
     */
    private FmClubReserveModel model;

    public FmClubReservePresenter()
    {
        model = new FmClubReserveModel();
    }

    /**
     * 获取用户的可用门店
     */
    public void memberAcailableStore()
    {
        model.acailableStore(new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG,"onError: 通店门店Failed\n"+response.body());
                // The view receives the response body text as the failure message.
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                // Success results are delivered only while isDataAvailable() is true; otherwise
                // the response is silently dropped.
                if (isDataAvailable())
                {
                    getMvpView().onAvailableStore(response);
                }
            }
        });
    }

    /**
     * 获取私教已约的日期
     */
    public void queryReservableLessonDate(String searchDate, String coachId)
    {
        model.reservableDates(searchDate, coachId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                // This path passes response.getException().getMessage() to the view, while the list loads
                // pass response.body().
                getMvpView().onLoadFailed(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                // Reservable dates go to onListLoaded, the same handler as the class lists, so a
                // view using both must tell the payloads apart.
                if (isDataAvailable())
                    getMvpView().onListLoaded(response);
            }
        });
    }

    /**
     * Loads the group-class list for one date and store; the result goes to onListLoaded.
     */
    public void reserveList(String searchDate, String storeId)
    {
        model.reserveTkList(searchDate, storeId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG,"onError: 预约列表Failed\n"+response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onListLoaded(response);
            }
        });
    }

    /**
     * Same request shape as reserveList(date, store), but the home-page endpoint's result goes to
     * onHomeListLoaded instead.
     */
    public void reserveHomeList(String searchDate, String storeId)
    {

        model.reserveHomeTkList(searchDate, storeId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG,"onError: 预约列表Failed\n"+response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onHomeListLoaded(response);
            }
        });
    }

    /**
     * This no-argument overload loads the private-coach list for the stored store, and its result
     * also arrives at onListLoaded.
     */
    public void reserveList()
    {
        model.reserveCoachList(new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG,"onError: 预约列表Failed\n"+response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onListLoaded(response);
            }
        });
    }

    /**
     * 私教预约
     */
    public void submitReserveCoach(String coachId, String bookTime, String orderId)
    {
        // orderId goes to the model unchanged, and the reply goes to onCoachReserve.
        model.reserveCoach(coachId, bookTime, orderId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG,"onError: 预约私教Failed\n"+response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    getMvpView().onCoachReserve(response);
                }
            }
        });
    }

    /*
     * 团课预约
     */
    public void submitReserveTK(String scheduleId)
    {
        model.reserveTk(scheduleId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                // Like the date query, this reports the exception message rather than the body.
                getMvpView().onLoadFailed(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    getMvpView().onTuankeReserve(response);
                }
            }
        });
    }

    /**
     * Returns the single model so the base presenter can reach the tag that all of this
     * presenter's requests carry.
     */
    @Override
    public BaseModel getModel4Tag()
    {
        return model;
    }
}
