package org.ox.core.view;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Stand-in for the one-key sign-in SDK's loading spinner (org.ox.core.view.LoadingAnimator, not
 * served): shows the drawable in the image view and runs the animation on it (0 = none).
 */
public class LoadingAnimator {
    private final ImageView view;
    private final int drawableId;
    private final int animId;

    public LoadingAnimator(ImageView view, int drawableId, int animId) {
        this.view = view;
        this.drawableId = drawableId;
        this.animId = animId;
    }

    public void start() {
        if (view == null) {
            return;
        }
        if (drawableId != 0) {
            view.setImageResource(drawableId);
        }
        view.setVisibility(android.view.View.VISIBLE);
        if (animId != 0) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), animId);
            view.startAnimation(animation);
        }
    }

    public void stop() {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        view.setVisibility(android.view.View.GONE);
    }
}
