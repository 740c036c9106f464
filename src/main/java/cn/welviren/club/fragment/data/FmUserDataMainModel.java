/*
 * Builds the data screens' POST requests with the GzOkgo builder. Each request is tagged with
 * getTag() from BaseModel and, in every method except bodyMeasureDataBestShareUrl, carries the
 * stored userId. The endpoint comes from GzConfig, each request has its own tips text, and the
 * caller's callback receives the reply. Parsing the reply and updating the view happen in the
 * presenters and fragments.
 */
package cn.welviren.club.fragment.data;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FmUserDataMainModel extends BaseModel {

    /**
     * 数据首页
     * @param callback
     */
    public void expendDataMain(GzStringCallback callback) {
        // This overload is chosen for any argument whose static type is GzStringCallback. The StringCallback
        // overload below is used only when the static type is not a GzStringCallback.
        GzOkgo.instance()
                .tips("[数据] 数据首页181226")
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().DATA_USER_DATA_HOME, callback);
    }


    /**
     * 累计消耗 主页面
     * @param callback
     */
    public void expendDataMain(StringCallback callback) {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String curDate = ft.format(new Date());
        GzOkgo.instance()
                .tips("[数据] 累计消耗 首页")
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().DATA_EXPEND_MAIN, callback);
    }

    public void bodyDataMain(String date, String testId, StringCallback callback ) {
        // testId can be null, because FmUserData_Body passes a null test id when it runs as the
        // home page.
        GzOkgo.instance()
                .tips("[数据] 体测数据 首页")
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("testId", testId)
                .post(GzConfig.instance().DATA_BODY_MAIN, callback);
    }

    /**
     * Always sends type "0" together with userId and testId. FmUserDataBodyPresenter calls it when
     * a row is clicked with click type 2.
     */
    public void bodyDataListOther(String testId, String date, StringCallback callback) {
        GzOkgo.instance()
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("type", "0")
                .params("testId", testId)
                .tips("[数据] 体测数据 其他数据")
                .post(GzConfig.instance().DATA_BODY_MAIN_LIST_OTHER, callback);
    }

    /**
     * 体测数据 列表展开
     * @param type
     * @param testType
     * @param callback
     */
    public void bodyDataListUnfold(String type, String testType, StringCallback callback) {
        // type is the presenter's "0", "1" or "2" mapping of the row's valueInfo, and testType is
        // the row's own getType() value.
        GzOkgo.instance()
                .tag(getTag())
                .params("type", type)
                .params("testType", testType)
                .params("userId", GzSpUtil.instance().userId())
                .tips("[数据] 体测数据 展开")
                .post(GzConfig.instance().DATA_BODY_MAIN_LIST_UNFOLD, callback);
    }

    /**
     * 体测历史
     * @param page
     * @param callback
     */
    public void bodyMeasureHistory190313(int page, GzStringCallback callback) {
        // page is passed through unchanged, while num is always sent as 1000.
        GzOkgo.instance().tag(getTag())
                .tips("[体测] 体测历史")
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 1000)
                .post(GzConfig.instance().DATA_BM_HISTORY_190313, callback);
    }

    /**
     * 体测详情
     * @param testId        体测ID
     * @param callback
     */
    public void bodyMeasure190313(String testId, GzStringCallback callback) {
        // Sends the test id together with the stored userId, using the same builder pattern as the
        // history request.
        GzOkgo.instance().tag(getTag())
                .tips("[体测] 体测详情")
                .params("testId", testId)
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().DATA_BM_DETAIL_190313, callback);
    }

    /**
     * 体测最优分享链接
     * @param callback
     */
    public void bodyMeasureDataBestShareUrl(GzStringCallback callback) {
        GzOkgo.instance().tag(getTag())
                .tips("[体测] 体测最优数据URl")
                .post(GzConfig.instance().SHARE_DATA_BEST_URL, callback);
    }


}
