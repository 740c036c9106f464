/*
 * Shows a placeholder over a screen: a status image and a tip for loading, failure, no network or
 * waiting. instance stores the state in the arguments, and onCreateView applies it through
 * setStatus once ButterKnife has bound the views. The root swallows touches so views beneath
 * cannot be tapped, and tapping the tip calls the reload listener if one is set.
 */
package cn.welviren.club.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.callback.IGzReloadingListener;

public class GzLoadingFragment extends BaseFragmentWrapper implements View.OnTouchListener {
    private static final String TAG = "GzLoadingFragment";

    @BindView(R.id.layout_fm_sunpig_iv_tip)
    ImageView layoutFmSunpigIvTip;
    @BindView(R.id.layout_fm_sunpig_tv_tip)
    TextView layoutFmSunpigTvTip;

    private IGzReloadingListener listener;

    public GzLoadingFragment() {
    }

    /**
     * The state should be -1 to -4 for setStatus to show any text.
     */
    public static GzLoadingFragment instance(int state) {
        GzLoadingFragment f = new GzLoadingFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("sunpig.loading.state", state);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.layout_fm_sunpig_loading, null);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(this);
    }

    private void init(View view) {
        // Needs arguments from instance; the bare constructor leaves getArguments null. A missing
        // key reads as 0, which matches no case.
        setStatus(getArguments().getInt("sunpig.loading.state", 0));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event on the root view.
        return true;
    }

    public void setFmTip(String tip) {
        // The null check covers calls made before onCreateView binds the view.
        if (layoutFmSunpigTvTip != null) {
            layoutFmSunpigTvTip.setText(tip);
        }
    }

    public void setGzReloadingListener(IGzReloadingListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.layout_fm_sunpig_tv_tip)
    public void onClick() {
        if (listener != null) {
            listener.onReload();
        }
    }

    // 设置状态
    //-4:等待  ; -3:网络  ; -2:失败 , -1:加载中
    public void setStatus(int state) {

        int resDrawable = -1;

        switch (state) {
            case -1: //加载中
                layoutFmSunpigTvTip.setText(getResources().getString(R.string.sunpig_load_loading));
                resDrawable = R.mipmap.icon_place_holder_loading;
                break;
            case -2://错误
                layoutFmSunpigTvTip.setText(getResources().getString(R.string.sunpig_load_failed));
                resDrawable = R.mipmap.icon_place_holder_failed;
                break;
            case -3: //无正常网络
                layoutFmSunpigTvTip.setText(getResources().getString(R.string.sunpig_load_not_net));
                resDrawable = R.mipmap.icon_place_holder_failed;
                break;
            case -4: //等待加载
                layoutFmSunpigTvTip.setText(getResources().getString(R.string.sunpig_load_wait));
                resDrawable = R.mipmap.icon_place_holder_failed;
                break;
        }

        // Both views must already be bound, so setStatus only works after onCreateView.
        layoutFmSunpigIvTip.setImageResource(resDrawable);
    }

}
