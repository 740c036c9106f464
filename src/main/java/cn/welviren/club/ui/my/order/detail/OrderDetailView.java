package cn.welviren.club.ui.my.order.detail;

import e.j.a.j.e_2;

/**
 * The order-detail page's view under the names OrderDetailActivity uses: the presenter's detail
 * and delete answers (IOrderDetailView) arrive as onOrderDetailLoaded and onDeleteResult.
 */
public interface OrderDetailView extends IOrderDetailView
{

    void onOrderDetailLoaded(e_2<String> response);

    void onDeleteResult(e_2<String> response);

    @Override
    default void onBasicData(e_2<String> json)
    {
        onOrderDetailLoaded(json);
    }

    @Override
    default void onDeleted(e_2<String> json)
    {
        onDeleteResult(json);
    }
}
