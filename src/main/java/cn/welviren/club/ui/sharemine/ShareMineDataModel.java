/*
 * Builds the share-data request by joining the type codes with commas, so {"0","4"} becomes "0,4".
 * It posts that string with the user ID to the configured share-data address and hands the
 * response to the given callback.
 */
package cn.welviren.club.ui.sharemine;

import android.util.Log;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;

import com.lzy.okgo.callback.StringCallback;

public class ShareMineDataModel extends BaseModel {
    private static final String TAG = "ShareMineDataModel";
    public void sharedetail(String userId, String[] type, StringCallback callback){
        StringBuffer buffer=new StringBuffer();
        for (int i = 0; i <type.length; i++) {
            if (i==type.length-1){
                buffer.append(type[i]);
            }else{
                buffer.append(type[i]+",");
            }
        }
        Log.e(TAG,buffer.toString());
        GzOkgo.instance().params("userId",userId)
        .params("type",buffer.toString())
        .post(GzConfig.instance().SHARE_MINE_DATA,callback);
    }
}
