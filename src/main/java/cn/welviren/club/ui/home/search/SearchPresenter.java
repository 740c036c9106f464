/*
 * Sends store searches to the server and hands each outcome back to the view. The constructor
 * registers itself on the view through setPresenter, so the view holds this presenter from
 * construction on. searchKeyword only delegates to search, which posts the keyword with the user's
 * stored coordinates, the page and a fixed count of 1000. Its callback logs and forwards the error
 * body on failure, or passes the successful response on.
 */
package cn.welviren.club.ui.home.search;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

public class SearchPresenter implements SearchContract.Presenter
{
    private static final String TAG = "SearchPresenter";
    
    
    private SearchContract.View view;
    
    SearchPresenter(SearchContract.View view)
    {
        this.view = view;
        view.setPresenter(this);
    }
    
    
    //搜索类型 0 门店名称,1 门店编号
    private void search(String txt,int type,int page)
    {
        // Type 0 sends the text under storeInfo; every other value sends it under storeId, so any
        // number besides 0 behaves like 1.
        GzOkgo.instance()
                .params(type == 0 ? "storeInfo" : "storeId", txt)
                .params("locatex", GzSpUtil.instance().userLocX())
                .params("locatey", GzSpUtil.instance().userLocY())
                .params("page", String.valueOf(page))
                .params("num","1000")
                .tips("[搜索]")
                .post(GzConfig.instance().SEARCH_TODO, new GzStringCallback()
                {
                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 搜索Failed\n" + response.body());
                        SearchPresenter.this.view.onSearchError(response.body());
                    }
        
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        // The whole response goes to the view unparsed; any reading of the body
                        // happens there.
                        SearchPresenter.this.view.onSearchSuccess(response);
                    }
                });
        
    }
    
    
    // 搜索类型 0 门店名称,1 门店编号
    @Override
    public void searchKeyword(String txt,int type,int page)
    {
        search(txt,type,page);
    }
}
