/*
 * Drives the nearby-stores home tab: each method starts one request on the single
 * FmHome_NearModel, and its callback either parses the response body or forwards it to the
 * attached view. Success results reach the view only when isDataAvailable() returns true, while
 * most error paths report to onLoadFailed. Share results go out only if the view also implements
 * IHomeNearView, and only until the first canShowShare request finishes, as tracked by
 * showGuideUserShare. getTouristClub stores the returned brand id in GzSpUtil instead of telling
 * the view, and obtainDailyCheckValid toggles a view handed in by the caller.
 */
package cn.welviren.club.fragment.home;

import android.view.View;

import cn.welviren.club.bean.BaseMapRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.Event1908DailyCheckDataBean;
import cn.welviren.club.bean.FmHome_NearListBean;
import cn.welviren.club.bean.MainTouristModelClubBean;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近门店 Presenter
 */
public class FmHome_NearPresenter<T extends IFmHome_NearView> extends BasePresenter<T>
{
    private static final String TAG = "FmHome_NearPresenter";
    /**
     * Created once in the constructor; every request goes through this instance, and getModel4Tag
     * returns the same object.
     */
    private FmHome_NearModel model;
    /**
     * While false, canShowShare results are passed to the view; canShowShare's onFinish sets it to
     * true, and only the constructor sets it back to false.
     */
    private boolean showGuideUserShare;

    public FmHome_NearPresenter() {
        showGuideUserShare = false;
        model = new FmHome_NearModel();
    }


    /**
     * 首页->附近门店->刷新游客模式获取俱乐部id
     */
    void getTouristClub(String club_id, String type, String nickName) {
        String clubId;
        // Both ids "0" mean no club is chosen, so the request goes out with an empty club id and
        // type. For example ("0","0") sends ("",""), while ("0","1") sends ("0","1") unchanged.
        // club_id must be non-null, and type must be too when club_id is "0", or equals throws.
        if (club_id.equals("0") && type.equals("0"))
        {
            type = "";
            clubId = "";
        } else
        {
            clubId = club_id;
        }
        model.mainTouristClubId(clubId, type, nickName, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u6e38\u5ba2\u6a21\u5f0f\u83b7\u53d6\u4ff1\u4e50\u90e8\u5931\u8d25Failed\n" + response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                Type type = new TypeToken<BaseMapRespose<MainTouristModelClubBean.MapBean>>() {
                }.getType();
                BaseMapRespose<MainTouristModelClubBean.MapBean> clubBean = new com.google.gson.Gson().fromJson(response.body(), type);
                // A non-zero status leaves the stored brand id as it was; status 0 with no map
                // clears it to an empty string.
                if (clubBean.status == 0) {
                    if (clubBean.getMap() != null) {
                        GzSpUtil.instance().setOrderBrandId(clubBean.getMap().getBrandId());
                        GzLog.e(TAG, "success: \u5237\u65b0\u540e\u6e38\u5ba2\u6a21\u5f0f\u83b7\u53d6\u4ff1\u4e50\u90e8iD\n" + clubBean.getMap().getBrandId());
                    } else {
                        GzSpUtil.instance().setOrderBrandId("");
                    }
                }
            }
        });
    }


    /**
     * 会员是否可以分享
     */
    public void canShowShare() {
        model.canShowShare(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error reports "no share" only if no earlier request has finished; a view that
                // doesn't implement IHomeNearView gets nothing.
                if (getMvpView() instanceof IHomeNearView && !showGuideUserShare) {
                    ((IHomeNearView) getMvpView()).onShareEnable(false, false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo runs onFinish after onSuccess or onError, so the request that sets this
                // flag still reports; every canShowShare call that finishes later is silent toward
                // the view.
                showGuideUserShare = true;
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(TAG, "onSuccess: \u4f1a\u5458\u662f\u5426\u53ef\u4ee5\u5206\u4eab\n" + response.body());
                if (getMvpView() instanceof IHomeNearView) {
                    // Each rejection branch below falls back to onShareEnable(false, false), so
                    // the first finished request gives the view an answer even when the data is
                    // unusable.
                    if (!isDataAvailable()) {
                        if (!showGuideUserShare) ((IHomeNearView) getMvpView()).onShareEnable(false, false);
                        return;
                    }
                    BaseRespose respose = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                    if (respose.status != 0) {
                        if (!showGuideUserShare) ((IHomeNearView) getMvpView()).onShareEnable(false, false);
                        return;
                    }
                    try {
                        // Re-parses the body with org.json to read two integer flags; a missing or
                        // non-integer key throws JSONException and falls back to (false, false).
                        // Any value above zero enables that kind of share, e.g. oldShare 2 and
                        // firstShare 0 give (true, false).
                        JSONObject jo = new JSONObject(response.body());
                        int oldShare = jo.getInt("oldShare");
                        int firstShare = jo.getInt("firstShare");
                        if (!showGuideUserShare)
                            ((IHomeNearView) getMvpView()).onShareEnable(oldShare > 0, firstShare > 0);
                    } catch (JSONException e) {
                        if (!showGuideUserShare) ((IHomeNearView) getMvpView()).onShareEnable(false, false);
                    }
                }
            }
        });
    }


    /**
     * 团课排队
     */
    public void tkLineUp(int lesson_id, String trainerId, String startTime) {
        // Only a failure reaches the view, as onLoadFailed with the raw error body.
        model.tkLineUp(lesson_id, trainerId, startTime, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u56e2\u8bfe\u6392\u961fFailed\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
            }
        });
    }


    /**
     * 首页附近门店列表
     */
    public void homeListData() {
        // The whole raw response goes to onDataLoaded for the view to parse; a failure sends an
        // empty message instead of the body.
        model.homeList(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u9996\u9875\u9644\u8fd1\u95e8\u5e97 Failed\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed("");
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) ((IFmHome_NearView) getMvpView()).onDataLoaded(response);
            }
        });
    }


    /**
     * 首页广告栏
     */
    public void gghomeListData(FmHome_NearListBean listBean) {
        // listBean is not read here; it is passed back untouched to onDataLoadedGG, so the view
        // gets it together with the ad response.
        model.gghomeList(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u9996\u9875\u5217\u8868 Failed\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed("");
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) ((IFmHome_NearView) getMvpView()).onDataLoadedGG(response, listBean);
            }
        });
    }


    /**
     * 首页广告栏游客模式
     */
    public void gghomeListDataTourist(String latitude, FmHome_NearListBean listBean) {
        // Works like gghomeListData but calls the tourist endpoint, which takes the latitude;
        // results arrive at the same onDataLoadedGG callback.
        model.gghomeListTourist(latitude, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u9996\u9875\u5217\u8868\u6e38\u5ba2\u6a21\u5f0f Failed\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed("");
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) ((IFmHome_NearView) getMvpView()).onDataLoadedGG(response, listBean);
            }
        });
    }


    /**
     * 更多门店数据
     */
    public void homeClubList() {
        // The result goes to onDataClubList, which is separate from the onDataLoaded callback used
        // by the other store-list requests.
        model.homeClubList(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u5207\u63db\u4ff1\u6a02\u90e8Failed\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) ((IFmHome_NearView) getMvpView()).onDataClubList(response);
            }
        });
    }

    /**
     * 首页->更多门店列表
     */
    public void homeClubMoreList(String lat, String lng) {
        // Shares onDataLoaded with homeListData and the int overload, so the view handles all
        // three responses through one callback.
        model.homeClubMoreList(lat, lng, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u9996\u9875\u66f4\u591a\u95e8\u5e97Failed\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) ((IFmHome_NearView) getMvpView()).onDataLoaded(response);
            }
        });
    }

    /**
     * 门店列表会员信息
     */
    public void homeClubMoreListInfo(String courseId, String cardId) {
        // A success goes to onDataLoadedInfo, and an error passes its body to onLoadFailed.
        model.homeClubListInfo(courseId, cardId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u95e8\u5e97\u5217\u8868\u4f1a\u5458\u4fe1\u606fFailed\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) ((IFmHome_NearView) getMvpView()).onDataLoadedInfo(response);
            }
        });
    }

    /**
     * 每日打卡活动
     */
    void obtainDailyCheckValid(View view) {
        model.dailyCheckData(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                Event1908DailyCheckDataBean dataBean = new com.google.gson.Gson().fromJson(response.body(), Event1908DailyCheckDataBean.class);
                if (dataBean.status != 0) return;
                // Shows the view when num is 0 or 4 and hides it for any other value, e.g. num 2
                // gives GONE. A non-zero status or a failed request leaves visibility unchanged.
                if (dataBean.getNum() == 4 || dataBean.getNum() == 0)
                {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    public void puyMemberCardSelect(String id) {
        // Forwards the raw response to onSelectPuyMemberCard, and the error body to onLoadFailed.
        model.puyMemberCardeSelect(id, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ((IFmHome_NearView) getMvpView()).onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) ((IFmHome_NearView) getMvpView()).onSelectPuyMemberCard(response);
            }
        });
    }

    /**
     * 取消预约团课接口
     */
    public void homeTuankeReserveCancel(String bookId) {
        // Only a failure reaches the view; a success just runs the base callback.
        model.cancelTuankeCourse(bookId, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u9996\u9875\u53d6\u6d88\u9884\u7ea6\u56e2\u8bfe\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed(response.body());
            }
        });
    }

    /**
     * 霸王卡弹框提示
     */
    public void selectBwkDialog() {
        model.canShowBwkDialog(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(TAG, "onDuccess: \u9738\u738b\u5361\u5f39\u6846\u63d0\u793a\n" + response.body());
                // The raw response goes to onBwkDialogInfo, which decides what the dialog shows.
                if (isDataAvailable()) ((IFmHome_NearView) getMvpView()).onBwkDialogInfo(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u9738\u738b\u5361\u5f39\u6846\u63d0\u793aFailed\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed(response.body());
            }
        });
    }

    /**
     * 拿用户信息
     */
    public void userInfo() {
        model.userInfo(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                // The try covers both the parsing and the view callback, so an exception from
                // either is swallowed and the view gets no call at all.
                try {
                    MainUserInfoBean userInfoBean = new com.google.gson.Gson().fromJson(response.body(), MainUserInfoBean.class);
                    ((IFmHome_NearView) getMvpView()).onUserInfoLoaded(userInfoBean);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ((IFmHome_NearView) getMvpView()).onLoadFailed(response.body());
            }
        });
    }

    public void homeClubMoreList(int clubId) {
        // Overload that queries by club id through model.homeClubList(int) and reports through
        // onDataLoaded, like the other store lists.
        model.homeClubList(clubId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: \u9b3c\u5de5\u95e8\u5e97\u5217\u8868Failed\n" + response.body());
                ((IFmHome_NearView) getMvpView()).onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) ((IFmHome_NearView) getMvpView()).onDataLoaded(response);
            }
        });
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }
}
