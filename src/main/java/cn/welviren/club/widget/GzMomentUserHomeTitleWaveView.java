/*
 * Draws a white filled shape whose top edge is a wave made of quadratic curves, and can scroll
 * that wave sideways in a loop. onMeasure fixes the height at 65dp and builds the first path. The
 * Animation started by startWaveAnim then advances waveMovingDistance and rebuilds the path on
 * each frame. calculatePath, the offset and viewRect are therefore shared between measuring and
 * animating.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.Nullable;

import cn.welviren.club.utils.ViewUtils;

public class GzMomentUserHomeTitleWaveView extends View {

    private static final String TAG = "GzMomentUserHomeTitleWa";

    private Paint wavePaint;
    private Path wavePath;
    private RectF viewRect;

    private int viewSize = 0;   //View高宽中较小值
    private Animation animation;
    private float waveMovingDistance = 0f; //波浪移动距离
    private int waveWidth = 0;

    public GzMomentUserHomeTitleWaveView(Context context) {
        this(context, null);
    }

    public GzMomentUserHomeTitleWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzMomentUserHomeTitleWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        wavePaint = new Paint();
        wavePaint.setColor(0xffffffff);
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL); //画笔风格

        viewRect = new RectF();
        wavePath = new Path();


        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // One animation cycle moves the offset from 0 to 2 * waveWidth, which is half the
                // view width. For example, a width of 400 gives waveWidth 100 and an offset range
                // of 0 to 200. calculatePath below rebuilds the path with this offset on every frame.
                waveMovingDistance = 2 * waveWidth * interpolatedTime;
                calculatePath((int) viewRect.width(), (int) viewRect.height());
                postInvalidate();
            }
        };
        animation.setDuration(1200);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
    }

    void calculatePath(int width, int height) {
        // The wave's baseline sits at 15% of the height, and each control point lies that far off
        // it, so crests and troughs reach half of it. For example, a height of 200 gives a
        // baseline at 30 and peaks 15 above or below.
        float halfHeight = 0.15f * height;  //波浪的高度
        waveWidth = width / 4;      //每个半圆的宽度
        float halfMove = waveWidth; // 控制点移动的距离
        wavePath.reset();
        wavePath.moveTo(width, halfHeight);

        wavePath.lineTo(width, height);
        wavePath.lineTo(0, height);
        // The outline runs top-right, bottom-right, bottom-left, then to the shifted wave start
        // left of the view; close() later joins the wave's far end back to the top-right start.
        wavePath.lineTo(-waveMovingDistance, halfHeight);

        //用rQuadTo分两部分画为一个完整波形
        for (int i = 0; i < width / halfMove * 2; i++) {
            //rQuadTo表示画波浪曲线
            wavePath.rQuadTo(halfMove / 2, halfHeight, halfMove, 0);
            wavePath.rQuadTo(halfMove / 2, -halfHeight, halfMove, 0);
        }

        wavePath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(wavePath, wavePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = ViewUtils.dp2px(getResources(), 65f);
        // Only a MATCH_PARENT width takes the fixed 65dp height; otherwise super's measurement
        // stands, yet the path is still built for w by 65dp.
        if (getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            setMeasuredDimension(w, h);
        }
        viewSize = Math.min(w, h);
        viewRect.set(0, 0, w, h);
        calculatePath(w, h);
    }

    /**
     * duration is one cycle in milliseconds and replaces the 1200 set in init.
     */
    public void startWaveAnim(int duration) {
        animation.setDuration(duration);
        startAnimation(animation);
    }
}
