package cn.welviren.club.ui.my.order.detail;

import com.lzy.okgo.model.Response;

/**
 * The order-detail page's view under the names OrderDetailActivity uses: the presenter's detail
 * and delete answers (IOrderDetailView) arrive as onOrderDetailLoaded and onDeleteResult.
 */
public interface OrderDetailView extends IOrderDetailView
{

    void onOrderDetailLoaded(Response<String> response);

    void onDeleteResult(Response<String> response);

    @Override
    default void onBasicData(Response<String> json)
    {
        onOrderDetailLoaded(json);
    }

    @Override
    default void onDeleted(Response<String> json)
    {
        onDeleteResult(json);
    }
}
