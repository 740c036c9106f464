/*
 * A screen with WeChat and QQ switches for the band's app reminders. instance() puts a
 * BandSwitchBtnBean in the arguments. initFm binds the views, registers this fragment as the
 * listener for both switches, reads the bean and sets each switch from it. When a switch changes
 * while GzConfig reports a connected BLE link and the bean is present, the new flag is written
 * into the bean. The whole bean is then sent through YLBandIOSubTool.remindEnable on
 * msgSwitchChara. Back goes to the callback set with addEventCallback.
 */
package cn.welviren.club.fragment.self.band;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.band.BandSwitchBtnBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.my.band.tool.YLBandIOSubTool;
import cn.welviren.club.widget.SwitchButton4iOS;

public class FmBandRemindApp extends BaseLazyFragment implements SwitchButton4iOS.OnCheckedChangeListener {

    private static final String TAG = "FmBandRemindApp";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.abs_switch_button_wechat)
    SwitchButton4iOS absSwitchButtonWechat;
    @BindView(R.id.abs_switch_button_qq)
    SwitchButton4iOS absSwitchButtonQq;
    Unbinder unbinder;
    Unbinder unbinder1;

    private IFmBandRemindEventCallback callback;


    /**
     * The bean read from the arguments holds both switch states; it is updated in place and sent
     * whole on every change.
     */
    private BandSwitchBtnBean bean;
    private YLBandIOSubTool ioSubTool;


    public interface IFmBandRemindEventCallback {
        void eventCloseFm();
    }

    public static FmBandRemindApp instance(BandSwitchBtnBean bean) {
        FmBandRemindApp fragmentApp = new FmBandRemindApp();
        Bundle args = new Bundle();
        args.putParcelable("band_remind_data", bean);
        fragmentApp.setArguments(args);
        return fragmentApp;
    }


    public void addEventCallback(IFmBandRemindEventCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws NullPointerException if addEventCallback was never called.
     */
    public void back() {
        if (this.callback == null) {
            throw new NullPointerException("must be implement [IFmBandRemindEventCallback] in The parent activity!!!");
        } else {
            this.callback.eventCloseFm();
        }
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_band_remind_app;
    }

    @Override
    protected void initFm(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("App提醒");

        // The listeners are attached before the initial setChecked calls below. Any change event
        // those calls raise therefore reaches onCheckedChanged before setup finishes, and by then
        // bean and ioSubTool are already set.
        absSwitchButtonQq.setOnCheckedChangeListener(this);
        absSwitchButtonWechat.setOnCheckedChangeListener(this);

        ioSubTool = YLBandIOSubTool.instance();

        // The bean can be null if none was passed; onCheckedChanged guards for that, but the
        // setChecked calls here read it directly.
        bean = getArguments().getParcelable("band_remind_data");

        absSwitchButtonWechat.setChecked(bean.alert_msg_wechat);
        absSwitchButtonQq.setChecked(bean.alert_msg_qq);
    }

    @Override
    protected void data() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCheckedChanged(SwitchButton4iOS switchButton4iOS, boolean on) {
        // Without a BLE connection or a bean, the change is neither stored in the bean nor sent.
        if (!GzConfig.instance().bleGattState || bean==null)
            return;

        switch (switchButton4iOS.getId()){
            case R.id.abs_switch_button_qq: //qq
                bean.alert_msg_qq = on;
                break;

            case R.id.abs_switch_button_wechat: //微信
                bean.alert_msg_wechat = on;
                break;
        }
        // Both flags go out together because the whole bean is passed, so a QQ change also resends
        // the current WeChat value.
        ioSubTool.remindEnable(ioSubTool.msgSwitchChara, bean);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.abs_switch_button_wechat, R.id.abs_switch_button_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:  //点击了返回
                back();
                break;

            case R.id.abs_switch_button_qq: //qq
            case R.id.abs_switch_button_wechat: //微信
                if (!GzConfig.instance().bleGattState) {
                    return;
                }
                if (bean==null){
                    return;
                }

                break;
        }
    }

}
