/*
 * Plays one short sound from a shared SoundPool, created once by `instance()`. The constructor
 * builds the pool with up to five streams and starts loading the raw sound. `play()` starts the
 * sound at full volume, once and at normal rate. `release()` frees the pool and sets it to null,
 * after which `play()` does nothing; `instance()` keeps returning that same object.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import cn.welviren.club.R;

/**
 * Describe:气泡声效
 */
public class GzPopSoundUtil {
    private static final String TAG = "GzPopSoundUtil";

    private static GzPopSoundUtil soundUtil;
    private SoundPool sp;
    private int soundId;

    GzPopSoundUtil(Context context) {
        // API 21 and above use the builder; older versions use the constructor with the music
        // stream and a quality of 0.
        if (Build.VERSION.SDK_INT >= 21) {
            sp = new SoundPool.Builder().setMaxStreams(5).build();
        } else {
            sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }

        // 加载指定的声音资源
        if (sp != null) {
            // `load` works asynchronously, so a `play()` issued before loading finishes may
            // produce no sound; the listener below only logs completion.
            soundId = sp.load(context, R.raw.balloon_pop, 1);
        }

        // 指定声音文件完全载入之后的回调
        if (sp != null) {
            sp.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                GzLog.e(TAG, "onLoadComplete: 声效加载完成\n");
            });
        }
    }

    public static GzPopSoundUtil instance(Context context) {
        // Not synchronized, and the context is only used by the first call; later calls ignore
        // their argument.
        if (soundUtil == null) soundUtil = new GzPopSoundUtil(context);
        return soundUtil;
    }

    /**
     * play
     */
    public void play() {
        if (sp != null) sp.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    /**
     * release
     */
    public void release() {
        if (sp != null) {
            sp.release();
            sp = null;
        }
    }

}
