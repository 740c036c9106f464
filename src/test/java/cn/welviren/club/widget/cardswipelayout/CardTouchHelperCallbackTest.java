/*
 * Drives CardTouchHelperCallback by calling onSwiped directly with a bare view holder. The first
 * call uses a three-card list with looping on, and the second a one-card list with looping off.
 * Both callbacks write to the shared events list through their CardSetting listeners, so the final
 * check covers the reports of both swipes in order.
 */
package cn.welviren.club.widget.cardswipelayout;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A swiped top card goes to the back of the pile when looping; without looping the pile empties
 * and the clear callback comes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardTouchHelperCallbackTest {

    private final List<String> events = new ArrayList<>();

    private CardSetting setting(boolean loop) {
        CardSetting s = new CardSetting();
        s.setLoop(loop);
        s.setSwipeListener(new OnSwipeCardListener<String>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, float offset, int direction) {
            }

            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, String s, int direction) {
                events.add("out:" + s);
            }

            @Override
            public void onSwipedClear() {
                events.add("clear");
            }
        });
        return s;
    }

    /**
     * RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a plain View.
     */
    private RecyclerView.ViewHolder holder() {
        return new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };
    }

    @Test
    public void swipedCardLoopsToTheBackOrEmptiesThePile() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        List<String> cards = new ArrayList<>(Arrays.asList("weight", "bmi", "fat"));
        // Looping moves the first card, the swiped top one, to the end, so weight, bmi, fat
        // becomes bmi, fat, weight, and out:weight is recorded.
        new CardTouchHelperCallback<>(rv, cards, setting(true)).onSwiped(holder(), ItemTouchHelper.RIGHT);
        assertEquals(Arrays.asList("bmi", "fat", "weight"), cards);

        List<String> one = new ArrayList<>(Arrays.asList("bmi"));
        // Without looping the only card is dropped, which reports out:bmi and then clear, since no
        // card is left.
        new CardTouchHelperCallback<>(rv, one, setting(false)).onSwiped(holder(), ItemTouchHelper.LEFT);
        assertEquals(0, one.size());
        assertEquals(Arrays.asList("out:weight", "out:bmi", "clear"), events);
    }
}
