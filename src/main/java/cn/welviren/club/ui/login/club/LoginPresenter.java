/*
 * Connects login views to AutoLoginModel. Each public method issues one model request, and its
 * callback passes the result to the attached view through getMvpView(), cast to IALoginView or
 * IOXLoginView. The one-key path chains requests: getLoginMobile parses the phone number, then
 * calls loginIsRegister with type 1. That step stores the flags and either signs in or opens
 * LoginClubListActivity itself. getLoginMobile and loginRegisterOk cast the view to IOXLoginView,
 * so views using them must implement it. The shared state is one model and the application
 * context.
 */
package cn.welviren.club.ui.login.club;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cn.welviren.club.GzApp;
import cn.welviren.club.bean.IsRegisterBean;
import cn.welviren.club.bean.OxLoginMobileBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;

import com.lzy.okgo.model.Response;

public class LoginPresenter<T extends IALoginView> extends BasePresenter<T>
{
    private static final String TAG = "LoginPresenter";

    /**
     * This is the instance that getModel4Tag returns.
     */
    private AutoLoginModel model = new AutoLoginModel();
    /**
     * This is the application context, not an activity. Starting an activity from it needs
     * FLAG_ACTIVITY_NEW_TASK, as done in loginIsRegister.
     */
    private Context context = GzApp.context;

    /**
     * 获取手机号
     */
    public void getLoginMobile(final String token)
    {
        // The same token is sent here as the sign and is reused below as the token for
        // loginIsRegister.
        model.getLoginMobile(GzApp.context, token, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                ((IOXLoginView) getMvpView()).onDataMobileFailed("系统繁忙");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                GzLog.e(TAG, "通过OneKey获取手机号: " + response.body());
                if (isDataAvailable())
                {
                    OxLoginMobileBean mobileBean = new Gson().fromJson(response.body(), new TypeToken<OxLoginMobileBean>() {}.getType());
                    // If the body has no object, nothing more happens, and the view gets neither a
                    // success nor a failure callback.
                    if (mobileBean != null && mobileBean.getObject() != null)
                    {
                        String phoneNumber = mobileBean.getObject().getTel();
                        // Type 1 makes loginIsRegister handle the outcome here rather than
                        // forwarding it to the view.
                        loginIsRegister(phoneNumber, token, 1);
                    }
                }
            }
        });
    }

    @Override
    public BaseModel getModel4Tag()
    {
        return model;
    }

    /**
     * 获取注册奖励信息
     */
    public void getRegisterCrashInfo()
    {
        model.getRegisterCrashInfo(new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                ((IALoginView) getMvpView()).onLoadFailed("系统繁忙");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    ((IALoginView) getMvpView()).onDataLoaded(response);
                }
            }
        });
    }

    /**
     * 用户注册，获取周边的俱乐部
     *
     * @param page
     * @param mobile
     * @param locateX
     * @param locateY
     * @param brandName
     */
    public void loginClubListData(int page, String mobile, String locateX, String locateY, String brandName)
    {
        model.loginClubList(page, mobile, locateX, locateY, brandName, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 注册俱乐部列表Failed\n" + response.body());
                ((IALoginView) getMvpView()).onLoadFailed("");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    ((IALoginView) getMvpView()).onDataLoaded(response);
                }
            }
        });
    }

    /**
     * 注册-门店列表
     *
     * @param page
     * @param brandId
     * @param locateX
     * @param locateY
     */
    public void loginClubStoreListData(int page, String brandId, String locateX, String locateY)
    {
        //获取门店列表
        model.loginClubStoreList(page, brandId, locateX, locateY, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 注册俱乐部列表Failed\n" + response.body());
                ((IALoginView) getMvpView()).onLoadFailed("");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    ((IALoginView) getMvpView()).onDataLoaded(response);
                }
            }
        });
    }

    /**
     * 登录是否注册会员
     *
     * @param mobile
     * @param token
     * @param type
     */
    public void loginIsRegister(String mobile, String token, int type)
    {
        model.loginIsRegister(mobile, token, type, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 是否注册Failed\n" + response.body());
                ((IALoginView) getMvpView()).onLoadFailed("");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                // Only the one-key type is interpreted in the presenter; codes 2 and 3 pass the
                // raw response to the view.
                if (type==1)
                {

                    IsRegisterBean isRegisterBean = new Gson().fromJson(response.body(), new TypeToken<IsRegisterBean>() {}.getType());
                    Log.e(TAG, "onDataLoaded: " + isRegisterBean.toString());
                    // A status of 0 means the request succeeded; any other status only shows the
                    // server's msg as a toast.
                    if (isRegisterBean.status == 0)
                    {
                        //0 为没有门店信息 1 已经在其他门店注册过会员 2 新注册会员
                        GzSpUtil.instance().setIsStoreNum(isRegisterBean.isRegister() == 0);
                        GzSpUtil.instance().setLocalPhone(mobile);
                        GzSpUtil.instance().setIsRegister(isRegisterBean.isRegister() == 2);
                        if (isRegisterBean.isRegister() == 1)
                        {
                            // The one-key token is the second argument, which signInStart forwards
                            // as the last argument of signIn.
                            signInStart(mobile, token);
                        }else if (isRegisterBean.isRegister()==2||isRegisterBean.isRegister()==0)
                        {
                            Intent intent1=new Intent(context, LoginClubListActivity.class);
                            // This flag is required because the context is the application context
                            // and not an Activity.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra("isRegister",isRegisterBean.isRegister()==2);
                            context.startActivity(intent1);
                        }
                    }
                    else
                    {
                        GzToastTool.instance(context).show(isRegisterBean.msg);
                    }
                }else {
                    if (isDataAvailable())
                    {
                        ((IALoginView) getMvpView()).onDataLoaded(response);
                    }
                }

            }
        });
    }

    /**
     * 确认注册会员
     *
     * @param mobile
     * @param storeId
     */
    public void loginRegisterOk(String mobile, String storeId)
    {
        model.loginRegisterOk(mobile, storeId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                ((IOXLoginView) getMvpView()).onDataMobileFailed("系统繁忙");
            }


            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    ((IOXLoginView) getMvpView()).onDataMobileSuccess(response);
                }
            }
        });
    }




    /**
     * An empty or null mobile only shows a toast. Otherwise a new, unattached signin
     * LoginPresenter signs in with an empty password and false, and storeId is passed through
     * unchanged.
     */
    void signInStart(String mobile, String storeId)
    {
        if (TextUtils.isEmpty(mobile))
        {
            GzToastTool.instance(context).show("手机号获取失败");
        } else
        {
            new cn.welviren.club.ui.login.signin.LoginPresenter().signIn(mobile, "", false, storeId);
        }
    }
}
