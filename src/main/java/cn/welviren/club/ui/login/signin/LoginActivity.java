/*
 * Hosts the login screen: init makes the status bar transparent with dark icons, registers the
 * activity with ActsUtils until onDestroy, places a LoginFragment built from the
 * "sunpig_login_flag" extra (default 0) into the frame layout, and creates a LoginPresenter for
 * that fragment.
 */
package cn.welviren.club.ui.login.signin;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.StatusBarUtil;

public class LoginActivity extends BaseActivityWrapper {

    @Override
    public int layoutResId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void init() {
        //设置状态栏透明
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, true);
        //添加到管理队列
        ActsUtils.instance().attachAct2List(this);
        //fragment 提交
        int flag = getIntent().getIntExtra("sunpig_login_flag", 0);
        LoginFragment loginFragment = LoginFragment.instance(flag);
        ActsUtils.instance().fragment2Activity(getSupportFragmentManager(), loginFragment, R.id.ac_login_new_frame_layout);
        // The presenter object isn't kept in a field here; it is only handed the fragment.
        new LoginPresenter(loginFragment);
    }


    @Override
    protected void onDestroy() {
        ActsUtils.instance().removeAct4List(this);
        super.onDestroy();
    }

}
