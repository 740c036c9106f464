/*
 * Shows a chat screen with fixed title text and, on opening, clears a stored preference flag in
 * GzSpUtil. Leaving it by the back key or the title back button always disconnects the RongIM
 * client before finishing.
 */
package cn.welviren.club.ui.moments.im;

import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.StatusBarUtil;

import io.rong.imkit.RongIM;

public class GzSubConversationActivity extends BaseActivityWrapper {


    //                  View
    //-----------------------------------------------------
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;


    //                   初始化
    //-----------------------------------------------------

    @Override
    public int layoutResId() {
        return R.layout.activity_gz_sub_conversation;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("聊天");
        // Written false every time the screen opens; nothing in this file sets it back to true.
        GzSpUtil.instance().putBoolean("sunpig_sp_moment_msg_show", false);
    }


    //                   事件点击的处理
    //-----------------------------------------------------
    void back() {
        //断开融云连接
        RongIM.getInstance().disconnect();
        // Unlike GzConversationActivity, no Uri flag is checked: every exit disconnects first.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed to route through back(); any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    /**
     * Only the back button gets a click handler; the right button is bound but has none.
     */
    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked() {
        back();
    }


}
