/*
 * Pairs the search view with its presenter: the presenter runs a keyword search for a scene and a
 * page, and the view receives either the raw response or an error message.
 */
package cn.welviren.club.ui.home.search;

import cn.welviren.club.callback.BasePresenter;
import cn.welviren.club.callback.BaseView;

import com.lzy.okgo.model.Response;

public interface SearchContract {

    interface View extends BaseView<Presenter> {
        void onSearchSuccess(Response<String> response);
        void onSearchError(String msg);
    }

    interface Presenter extends BasePresenter{
        void searchKeyword(String keyword, int scene, int p);
    }

}
