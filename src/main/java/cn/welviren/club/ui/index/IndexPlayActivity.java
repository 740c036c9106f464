/*
 * Plays a looping video behind a single button, and a tap on the button leads to the login page or
 * the main page, depending on the stored user state. init binds the views, registers for surface
 * callbacks and prepares the player, but playback starts only in surfaceCreated, once there is a
 * surface to draw on. The surface callbacks, skipToNext and onDestroy all share the player, and
 * each checks it for null first.
 */
package cn.welviren.club.ui.index;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.SysUtils;

/**
 * 开屏视频页：循环播放视频，点击按钮后进入登录页或主页
 */
@Deprecated
public class IndexPlayActivity extends BaseActivityWrapper implements SurfaceHolder.Callback {
    @BindView(R.id.ida_surface_view)
    SurfaceView idaSurfaceView;
    @BindView(R.id.ida_btn_goto)
    TextView idaBtnGoto;

    private SurfaceHolder holder;
    private MediaPlayer mediaPlayer;

    @Override
    public void init() {
        ButterKnife.bind(this);

        holder = idaSurfaceView.getHolder();
        // Registering here means surfaceCreated arrives later with a ready holder, and the player
        // can only be given its display at that point.
        holder.addCallback(this);
        mediaPlayer = MediaPlayer.create(this, 0);
        // create gives null when the video can't be opened; the page then shows only its button.
        // Looping keeps the video running until the user taps the button, which is the only way
        // forward from this page.
        if (mediaPlayer != null) mediaPlayer.setLooping(true);
        // Writes false under this key on every init, before any playback has happened.
        GzSpUtil.instance().putBoolean("sunpig_sp_index_video_display", false);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_index_play;
    }

    @OnClick({R.id.ida_btn_goto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ida_btn_goto:
                // The double-click guard keeps two quick taps from starting the next page twice.
                if (!SysUtils.isFastDoubleClick()) skipToNext();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // stop is called only while playing, and release frees the player in either case.
            // Setting the field to null makes any later surfaceCreated return early.
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer == null) return;
        mediaPlayer.setDisplay(holder);
        // Playback starts here rather than in init because the display surface exists only from
        // this callback on. The logged value is the duration in milliseconds.
        mediaPlayer.start();
        GzLog.e("IndexPlayActivity", "surfaceCreated: 视频大小\n" + mediaPlayer.getDuration());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        GzLog.e("IndexPlayActivity", "surfaceDestroyed: Surface销毁\n");
    }

    void skipToNext() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
        int state = GzSpUtil.instance().userState();
        Intent i = new Intent();
        // A stored state of -1 leads to the login page. Any other value opens the main page in a
        // new task.
        if (state == -1) {
            i.setClass(IndexPlayActivity.this, LoginActivity.class);
        } else {
            i.setClass(IndexPlayActivity.this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(i);
        // finish removes this page, so pressing Back from the next page does not return to the
        // video.
        finish();
    }

}
