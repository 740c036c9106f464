/*
 * ItemTouchHelper that keeps its CardTouchHelperCallback so it can reach the RecyclerView and the
 * settings. swipeManually animates the top card off-screen with a view property animation, then
 * calls the callback's onSwiped just as a finger swipe would. The animating flag makes calls that
 * arrive while one is running do nothing.
 */
package cn.welviren.club.widget.cardswipelayout.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.widget.cardswipelayout.CardTouchHelperCallback;

/**
 * ItemTouchHelper, 另可不经手指把顶部卡片滑出 (swipeManually, 如 "换一张" 按钮)
 */
public class ReItemTouchHelper extends ItemTouchHelper {

    private final CardTouchHelperCallback<?> callback;
    private boolean animating = false;

    public ReItemTouchHelper(CardTouchHelperCallback<?> callback) {
        super(callback);
        this.callback = callback;
    }

    /**
     * 把顶部卡片朝 direction (ItemTouchHelper.LEFT/RIGHT/UP/DOWN) 滑出; 动画中再点不响应
     */
    public void swipeManually(final int direction) {
        final RecyclerView rv = callback.getRecyclerView();
        if (animating || rv == null || rv.getLayoutManager() == null) return;
        // Position 0 is the top card in CardLayoutManager's stack.
        final View top = rv.getLayoutManager().findViewByPosition(0);
        if (top == null) return;
        final RecyclerView.ViewHolder holder = rv.getChildViewHolder(top);
        float tx = 0f, ty = 0f, rotation = 0f;
        float degree = callback.getSetting().getRotateDegree();
        // The target is 1.2 times the RecyclerView's width or height so the card fully leaves the
        // view. Left and right tilt by rotateDegree, up and down don't tilt, and any value other
        // than LEFT, RIGHT or UP goes down.
        switch (direction) {
            case LEFT:
                tx = -rv.getWidth() * 1.2f;
                rotation = -degree;
                break;
            case RIGHT:
                tx = rv.getWidth() * 1.2f;
                rotation = degree;
                break;
            case UP:
                ty = -rv.getHeight() * 1.2f;
                break;
            default:
                ty = rv.getHeight() * 1.2f;
                break;
        }
        animating = true;
        top.animate().translationX(tx).translationY(ty).rotation(rotation).setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removes the listener so later animations on this reused view don't call
                        // onSwiped again.
                        top.animate().setListener(null);
                        // The transform is reset before onSwiped, so the view sits back in place
                        // when the adapter rebinds it; layout resets the scale.
                        top.setTranslationX(0f);
                        top.setTranslationY(0f);
                        top.setRotation(0f);
                        // Cleared before onSwiped, so a listener can start another manual swipe
                        // from its callback.
                        animating = false;
                        callback.onSwiped(holder, direction);
                    }
                }).start();
    }
}
