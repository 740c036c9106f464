/*
 * Hosts the moments screen: a title bar with an avatar and two badge buttons, a tab strip over a
 * pager with two child fragments (main list and stars), and a publish button. initFm binds the
 * views, prepares the badge buttons, dialogs and animator, and registers a broadcast receiver;
 * data() then tints the status bar, reloads avatar and badges, and builds the tabs once per view.
 * The receiver and the public reload and forceRefresh methods push refreshes into the child
 * fragments, which stay null until the tabs are first built. Every click action is gated by
 * checkLoggedIn. onDestroyView unbinds the views, unregisters the receiver and clears the tab
 * flag, so the next view rebuilds the tabs.
 */
package cn.welviren.club.fragment.moments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.callback.FragmentCallback;
import cn.welviren.club.adapter.FragmentTabAdapter;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.fragment.moments.main.FmMomentsMain;
import cn.welviren.club.fragment.moments.star.FmMomentsStars;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.ui.moments.index.MomentUserHomeActivity;
import cn.welviren.club.ui.moments.publish.MomentsPublishActivity;
import cn.welviren.club.ui.msg.MsgMomentDetailActivity;
import cn.welviren.club.utils.GzChatHelper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzPageViewer;
import cn.welviren.club.widget.MessageDialog;

import im.unicolas.trollbadgeview.LabelView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子主页面
 */
public class FmSunpigMoments
        extends BaseLazyFragment
        implements FragmentCallback
{
    /**
     * Set by ButterKnife.bind in initFm and released in onDestroyView; the bound view fields below
     * are null before the bind and after the unbind.
     */
    private Unbinder unbinder;
    @BindView(R.id.layout_fm_moments_title_btn_avatar)
    GzAvatarView layoutFmMomentsTitleBtnAvatar;
    @BindView(R.id.layout_fm_moments_title_btn_msg)
    LabelView layoutFmMomentsTitleBtnMsg;
    @BindView(R.id.layout_fm_moments_title_root)
    FrameLayout layoutFmMomentsTitleRoot;
    @BindView(R.id.layout_fm_moments_tab_layout)
    TabLayout layoutFmMomentsTabLayout;
    @BindView(R.id.layout_fm_moments_view_pager)
    GzPageViewer layoutFmMomentsViewPager;
    @BindView(R.id.layout_fm_moments_btn_publish)
    FloatingActionButton layoutFmMomentsBtnPublish;
    @BindView(R.id.layout_fm_moments_title_btn_msg_list)
    LabelView layoutFmMomentsTitleBtnMsgList;

    /**
     * Built once per fragment instance in setupTabs; momentsMain and momentsStars point at the
     * same two objects, and all three stay null until the first setupTabs call.
     */
    private List<Fragment> fragments;
    private FmMomentsMain momentsMain;
    private FmMomentsStars momentsStars;

    private boolean initialized = false;
    private GzLoadingDialog loadingDialog;
    private MessageDialog dialogBuilder;

    /*刷新广播*/
    BroadcastReceiver refreshReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (null == action)
                return;

            //刷新圈子
            if (action.equals("sunpig.action_moments_main_item_refresh"))
            {
                // The extra holds a moment id, which is passed to both children; the update is
                // skipped on an empty id or before setupTabs has created the children.
                String momentTitleRefresh = intent.getStringExtra("moments_main_refresh_momentid");
                GzLog.e("FmSunpigMoments", "onReceive: [圈子] 首页接到广播 即将进行刷新");
                if (!TextUtils.isEmpty(momentTitleRefresh) && null != momentsMain && null != momentsStars)
                {
                    momentsMain.setTitle(momentTitleRefresh);
                    momentsStars.refreshLikeState(momentTitleRefresh);
                }
            }
            //刷新俱乐部
            if (action.equals("sunpig.action_club_main_reload"))
            {
                reload();
            }
        }
    };

    public static FmSunpigMoments newInstance()
    {
        FmSunpigMoments frag = new FmSunpigMoments();
        frag.setArguments(new Bundle());
        return frag;
    }

    @Override
    protected void initFm(final View vRoot)
    {
        // Must run first: every layout field used below is null until this bind fills it.
        unbinder = ButterKnife.bind(this, vRoot);
        // Both title buttons get the same label setup, with a null number and mode 1, and differ
        // only in icon; their badge visibility is toggled later by refreshBadges.
        layoutFmMomentsTitleBtnMsg.setLabelNum(null);
        layoutFmMomentsTitleBtnMsg.setLabelMode(1);
        layoutFmMomentsTitleBtnMsg.setBitmap4Icon(R.mipmap.icon_moment_title_msg);

        layoutFmMomentsTitleBtnMsgList.setLabelNum(null);
        layoutFmMomentsTitleBtnMsgList.setLabelMode(1);
        layoutFmMomentsTitleBtnMsgList.setBitmap4Icon(R.mipmap.icon_moment_title_msg_list);

        // The loading dialog is later shown before opening the chat list, and the message dialog
        // is reused by each checkLoggedIn prompt.
        loadingDialog = GzLoadingDialog.attach(context);
        dialogBuilder = MessageDialog.create(context);

        //注册刷新广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("sunpig.action_moments_main_item_refresh");
        filter.addAction("sunpig.action_club_main_reload");
        // Registered on the host context, so it must be matched by the unregister in onDestroyView
        // for each view created.
        context.registerReceiver(refreshReceiver, filter);

        // Linear 350 ms animator; the listener keeps animating true from start to end, and
        // onDestroy cancels it.
        animator = new ValueAnimator();
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(350);
        animator.addUpdateListener(animation -> readAnimatedFloat(animation));
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
                animating = true;
            }
        });

        // Screen height in pixels, read from the display metrics.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    private static void readAnimatedFloat(ValueAnimator animation)
    {
        float value = (float) animation.getAnimatedValue();
    }

    /**
     * Status bar colour, avatar and badges are refreshed on every call; the tabs are built only on
     * the first call for each view.
     */
    @Override
    protected void data()
    {
        GzLog.e("FmSunpigMoments", "data: [圈子] 模块显示\n");

        StatusBarUtil.setColor$DarkFontInFragment
                (context, layoutFmMomentsTitleRoot, getResources().getColor(R.color.color_white), true);
        refreshAvatar();
        // setupTabs gives the pager its adapter and adds tabs, so the flag keeps later calls from
        // building them again; onDestroyView clears it, as a new view has an empty pager.
        if (!initialized)
        {
            setupTabs();
            initialized = true;
        }
        refreshBadges();
    }

    /**
     * Loads the stored user header image and then refreshes the badges, so data() refreshes the
     * badges twice on each call.
     */
    private void refreshAvatar()
    {
        if (null != layoutFmMomentsTitleBtnAvatar)
        {
            layoutFmMomentsTitleBtnAvatar.setImage(GzSpUtil.instance().userHeader());
        }
        //顺带刷新消息角标
        refreshBadges();
    }

    private void setupTabs()
    {
        // A new view reuses the child fragments, which the child fragment manager still holds.
        if (null == fragments)
        {
            fragments = new ArrayList<>();
            fragments.add(momentsMain = FmMomentsMain.newInstance());
            fragments.add(momentsStars = FmMomentsStars.newInstance());
        }

        // Re-registered on every new view so that both children report scrolling to this fragment
        // through FragmentCallback.
        momentsMain.setScrollDelegate(this);
        momentsStars.setScrollListener(this);

        // Titles, tabs and fragments are all in the same order, main then stars, because the
        // adapter and the tab layout pair them only by position 0 and 1.
        List<CharSequence> titles = new ArrayList<>();
        titles.add(resString(R.string.moments_tab_main));
        titles.add(resString(R.string.moments_tab_stars));

        layoutFmMomentsTabLayout.addTab(layoutFmMomentsTabLayout.newTab().setText(titles.get(0)));
        layoutFmMomentsTabLayout.addTab(layoutFmMomentsTabLayout.newTab().setText(titles.get(1)));
        layoutFmMomentsTabLayout.setIndicatorWidth(ViewUtils.homeTabNearMinWidth());
        layoutFmMomentsTabLayout.setSelectedTabIndicatorHeight(ViewUtils.dp2px(getResources(), 2.5f));

        // The child fragment manager ties both children to this fragment; setupWithViewPager comes
        // after the adapter so the tabs follow the adapter's pages.
        layoutFmMomentsViewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, titles));
        layoutFmMomentsTabLayout.setupWithViewPager(layoutFmMomentsViewPager);
        layoutFmMomentsViewPager.setScrollEnable(true);
    }

    @Override
    protected void onInvisible()
    {
        GzLog.e("FmSunpigMoments", "onInvisible: [圈子] 模块隐藏\n");
    }

    @Override
    protected int layoutResId()
    {
        return R.layout.layout_fm_sunpig_moments;
    }

    @Override
    public void onDestroyView()
    {
        // The flag is cleared so the next data() rebuilds the tabs in the new view; after unbind
        // the view fields are null, which is why refreshAvatar and refreshBadges check them.
        super.onDestroyView();
        initialized = false;
        unbinder.unbind();
        context.unregisterReceiver(refreshReceiver);
    }

    private ValueAnimator animator;
    private int screenHeight = 0;
    private float scrollOffset = 0;
    private boolean animating = false;

    @Override
    public void onScrollChanged(int dx, int dy)
    {
    }

    private int selectedTab = -1;

    /**
     * ButterKnife routes these four ids here through debounced listeners set in the view binding.
     */
    @OnClick({
            R.id.layout_fm_moments_title_btn_avatar
            , R.id.layout_fm_moments_title_btn_msg
            , R.id.layout_fm_moments_btn_publish
            , R.id.layout_fm_moments_title_btn_msg_list
    })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_fm_moments_title_btn_avatar:
                GzJAnalysisHelper.eventCount(context, "圈子_左上_头像");
                // Each branch asks checkLoggedIn first; when logged out, only the login prompt
                // appears and the action is dropped.
                if (checkLoggedIn())
                {
                    startActivity(new Intent(context, MomentUserHomeActivity.class)
                            .putExtra("moments_index_user_id", GzSpUtil.instance().userId()));
                }
                break;

            //会话列表
            case R.id.layout_fm_moments_title_btn_msg:
                GzJAnalysisHelper.eventCount(context, "圈子_右上_聊天图标");
                if (checkLoggedIn())
                {
                    // The dialog is started before the chat list opens, and the same instance is
                    // handed to GzChatHelper.
                    loadingDialog.start();
                    GzChatHelper
                            .instance(context, loadingDialog)
                            .openChatList();
                }
                break;
            case R.id.layout_fm_moments_title_btn_msg_list:
                if (checkLoggedIn())
                {
                    context.startActivity(new Intent(context, MsgMomentDetailActivity.class));
                }
                break;
            case R.id.layout_fm_moments_btn_publish:
                GzJAnalysisHelper.eventCount(context, "圈子_悬浮笔按钮");
                if (checkLoggedIn())
                {
                    // Request code 5000 is matched in onActivityResult together with result code
                    // 5001.
                    startActivityForResult(new Intent(context, MomentsPublishActivity.class), 5000);
                }
                break;
            default:
                break;
        }
    }


    /*刷新角标设置*/
    public void refreshBadges()
    {
        // Each badge follows its own stored flag; the null checks let this public method run
        // safely before the bind or after the unbind.
        boolean _msgMomentFlag = GzSpUtil.instance().msgMomentFlag();
        if (null != layoutFmMomentsTitleBtnMsg)
        {
            layoutFmMomentsTitleBtnMsg.setLabelViewVisiable(_msgMomentFlag);
        }

        //消息中心角标
        boolean _momentsMsgShowFlag = GzSpUtil.instance().msgList4MomentFlag();
        GzLog.e("FmSunpigMoments",
                "momentsMsgShowFlag: [圈子] 红点设置\n" +
                        "消息中心=" + _momentsMsgShowFlag +
                        "     会话列表=" + _msgMomentFlag);
        if (null != layoutFmMomentsTitleBtnMsgList)
        {
            layoutFmMomentsTitleBtnMsgList.setLabelViewVisiable(_momentsMsgShowFlag);
        }
    }

    /**
     * 更新圈子
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 5001 result from the publish request refreshes the main list, without forcing;
        // the stars tab is left as it is.
        if (requestCode == 5000
                && resultCode == 5001)
        {
            if (null != momentsMain)
            {
                momentsMain.refreshOnVisible(false);
            }
        }
    }

    /*默认的刷新*/
    public void reload()
    {
        // Non-forced refresh of both children whether or not they are visible; each child is
        // skipped while still null.
        refreshAvatar();

        if (null != momentsMain)
            momentsMain.refreshOnVisible(false);
        if (null != momentsStars)
            momentsStars.reload(false);
    }

    /*强制刷新，刷新所有可见的界面*/
    public void forceRefresh()
    {
        refreshAvatar();

        // Unlike reload, only children that report prepared and visible are refreshed, and the
        // refresh is forced.
        if (null != momentsMain && momentsMain.isPrepared$Visible())
            momentsMain.refreshOnVisible(true);
        if (null != momentsStars && momentsStars.isPrepared$Visible())
            momentsStars.reload(true);
    }


    /**
     * Returns false and shows the login prompt when the stored user state is -1; the cancel button
     * has no listener, so it only closes the dialog.
     */
    public boolean checkLoggedIn()
    {
        //未登录去登录
        if (GzSpUtil.instance().userState() == -1)
        {
            dialogBuilder
                    .message(R.string.data_expend_no_data_no_login)
                    .positive("去登录", (dialog, data) -> goToLogin(dialog, data))
                    .negative("取消", null)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Starts the login screen only when the host is MainActivity, so the result with
     * GzConfig.SIGN_IN_$_REQ goes to the activity and not to this fragment.
     */
    private void goToLogin(Dialog dialog, View data)
    {
        dialog.dismiss();
        if (null != context && context instanceof MainActivity)
        {
            ((MainActivity) context).startActivityForResult
                    (new Intent(context, LoginActivity.class)
                            .putExtra("sunpig_login_flag", 1)
                            , GzConfig.SIGN_IN_$_REQ);
        }
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancelling fires onAnimationEnd, which resets animating before the reference is dropped.
        if (null != animator)
        {
            animator.cancel();
            animator = null;
        }
    }
}
