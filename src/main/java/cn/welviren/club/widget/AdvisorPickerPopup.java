/*
 * Wraps the inherited character-wheel popup so it can pick an advisor. The listener adapter turns
 * the wheel's confirm callback into onAdvisorSelected. setData and getAdvisorList pass the advisor
 * list straight through to the parent. The title is kept in a local field and is only pushed to
 * the parent inside show, so setTitle must be called before show for that showing to use it.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.view.View;

import cn.welviren.club.bean.OrderPayInfoMemberBean;

import java.util.List;

/**
 * 会籍顾问选择器: 底部弹出的字符串滚轮 (Pw4CharWheel), 显示顾问名字, 点 "确定" 回调选中的
 * 名字和它在 setData 列表里的下标.
 * <p>
 * setTitle 记下标题, 弹出 (show / showAt) 时才写到标题栏上, 之后再改只影响下次弹出.
 */
public class AdvisorPickerPopup extends Pw4CharWheel {

    public interface AdvisorSelectListener {
        void onAdvisorSelected(String advisor, int pos);
    }

    private CharSequence title = "";

    public AdvisorPickerPopup(Activity context) {
        super(context);
    }

    public void setOnAdvisorSelectListener(final AdvisorSelectListener listener) {
        // A null listener is passed on as null, not wrapped, so the confirm callback can be
        // cleared. Otherwise the chosen value and its index are forwarded unchanged.
        setICharsSelectedOkListener(listener == null ? null : new ICharsSelectedOkListener() {
            @Override
            public void onSelectedOk(String value, int selected) {
                listener.onAdvisorSelected(value, selected);
            }
        });
    }

    public void setAdvisorSelectListener(AdvisorSelectListener listener) {
        setOnAdvisorSelectListener(listener);
    }

    @Override
    public AdvisorPickerPopup setData(List<OrderPayInfoMemberBean.AdvisorListBean> advisorList, int selectedId) {
        super.setData(advisorList, selectedId);
        return this;
    }

    public List<OrderPayInfoMemberBean.AdvisorListBean> getAdvisorList() {
        return getData();
    }

    @Override
    public void setTitle(CharSequence str) {
        // The parent's title is not touched here; show applies it later.
        title = str == null ? "" : str;
    }

    @Override
    public void show(View anchor) {
        // The stored title is pushed right before super.show, so the last setTitle before each
        // showing is the one displayed.
        super.setTitle(title);
        super.show(anchor);
    }

    public void showAt(View anchor) {
        show(anchor);
    }
}
