/*
 * Requests share data through ShareMineDataModel and forwards successful responses to the attached
 * ShareMineDataInterface view. getModel4Tag exposes the same model to the base presenter. A
 * successful response reaches the view only while isDataAvailable() returns true. Errors are only
 * logged and never reach the view.
 */
package cn.welviren.club.ui.sharemine;

import android.util.Log;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

public class ShareMineDataPresenter extends BasePresenter<ShareMineDataInterface> {
    private static final String TAG = "ShareMineDataPresenter";
    ShareMineDataModel model =new ShareMineDataModel();
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }
    public void getShareDetail(String userId, String[] type){
        model.sharedetail(userId, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG,"返回数据内容onError:"+response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                Log.e(TAG,"返回数据内容:"+response.body());
                if (isDataAvailable()){
                    getMvpView().getSareDataList(response);
                }
            }
        });
       }
}
