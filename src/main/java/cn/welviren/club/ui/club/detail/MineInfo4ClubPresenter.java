/*
 * Connects the club detail view to MineInfo4ClubModel. Each method forwards its page, plus an id
 * or card type where needed, to the matching model request and wraps the reply in an anonymous
 * GzStringCallback. Every callback runs the superclass handler first. On error it then calls the
 * view's onFailed. On success it passes the raw Response on only when isDataAvailable() is true.
 * Most successes go to onLoaded, leave usage goes to onLoadedJiaqi and the voucher detail goes to
 * onOverLordCardDetail. getMvpView() is called when each reply arrives, not when the request is
 * sent.
 */
package cn.welviren.club.ui.club.detail;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

/**
 *功能：会所详细信息
 */
public class MineInfo4ClubPresenter extends BasePresenter<IMineInfo4ClubView>
{

    /**
     * Created with the presenter and never reassigned, so getModel4Tag and every request below use
     * the same model instance.
     */
    private MineInfo4ClubModel mModel = new MineInfo4ClubModel();

    /**
     * Builds a new presenter on every call instead of returning a shared one, so each caller gets
     * its own model.
     */
    static MineInfo4ClubPresenter instance() {
        return new MineInfo4ClubPresenter();
    }

    /**
     * Gives the base type the same model instance that the requests below are sent through.
     */
    @Override
    public BaseModel getModel4Tag() {
        return mModel;
    }

    //教练详情
    void info4Coach(int page) {
        // Package-private, so only classes in this package can start the coach list load.
        mModel.info4Coach(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                // The superclass handler runs first, so GzStringCallback's own error handling
                // happens before the view is told.
                super.onError(response);
                // This call has no isDataAvailable check, so the view's onFailed runs on every
                // error reply.
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The superclass handler runs before the availability check, so it sees every
                // successful reply, including ones the view never receives.
                super.onSuccess(response);
                // When isDataAvailable returns false the response is dropped, and the view gets
                // neither onLoaded nor onFailed for this page.
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //私教历史
    public void info4CoachHistory(int page) {
        // Public, unlike info4Coach. Replies go to the same onLoaded, so the view receives current
        // and history pages through one method.
        mModel.info4CoachHistory(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //私教使用情况
    public void info4CoachUsing(int page, String coachBuyId) {
        // coachBuyId is passed straight to the model, which adds it as a request parameter.
        mModel.info4CoachUsing(page, coachBuyId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //假期
    void info4Leave(int page) {
        // Package-private leave list load, using the same error and success routing as the coach
        // list.
        mModel.info4Leave(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //假期历史
    public void info4LeaveHistory(int page) {
        // The model sends this request through getg. The callback handling is the same as for the
        // POST-based loads.
        mModel.info4LeaveHistory(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //假期情况
    public void info4LeaveUsing(int page, String buyId) {
        // The buyId argument becomes the model's memberShipBuyId parameter.
        mModel.info4LeaveUsing(page, buyId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    // Leave usage is the only paged load that reports through onLoadedJiaqi
                    // instead of onLoaded.
                    getMvpView().onLoadedJiaqi(response);
                }
            }
        });
    }

    //储物柜
    void info4Locker(int page) {
        // Package-private locker list load.
        mModel.info4Locker(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //储物柜历史
    public void info4LockerHistory(int page) {
        // Locker history load, routed to onLoaded like the current list.
        mModel.info4LockerHistory(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //会籍卡
    void info4MemberCard(int page, int type) {
        // type is passed through unchanged. 0 loads membership cards, and any other value loads
        // group cards, with both delivered to onLoaded.
        mModel.info4MemberCard(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //会籍卡历史
    public void info4MemberCardHistory(int page) {
        // There is no type here, so a single history request serves both card lists.
        mModel.info4MemberCardHistory(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }



    //沐浴
    void info4Shower(int page) {
        // Package-private shower list load.
        mModel.info4Shower(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //沐浴历史
    public void info4ShowerHistory(int page) {
        // Shower history load. The callback is the same as for the other history loads.
        mModel.info4ShowerHistory(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //沐浴使用情况
    public void info4ShowerUsing(int page, String buyId) {
        // buyId becomes the model's productBuyId parameter.
        mModel.info4ShowerUsing(page, buyId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //团操课
    public void info4TuanCao(int page) {
        // Public group class list load, delivered to onLoaded.
        mModel.info4TuanCao(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //团操历史
    public void info4TuanCaoHistory(int page) {
        // Calls the model's info4TuancaoHistory, whose name is spelled with a lowercase c, unlike
        // this method's.
        mModel.info4TuancaoHistory(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    //霸王卡详情
    public void infoOverlordCard(String voucherId) {
        // Takes no page, because the model request sends only userId and voucherId.
        mModel.infoOverlordCardDetail(voucherId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    // The voucher detail goes to onOverLordCardDetail, so the view can tell it
                    // apart from the paged lists that reach onLoaded.
                    getMvpView().onOverLordCardDetail(response);
                }
            }
        });
    }
}
