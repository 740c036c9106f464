/*
 * Follows the club pictures from the home tab's club switch to PicPreviewActivity, checking that
 * the preview opens at the tapped picture and that its title counter follows paging. Each hop
 * reads the Intent the previous screen started, builds that activity visible, then lets the looper
 * settle. The banner page tapped is the child whose left edge equals the pager's scroll offset,
 * that is, the page on screen.
 */
package cn.welviren.club.ui;

import static cn.welviren.club.AppTestSupport.openClickGuards;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.widget.PreviewViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.widget.banner_youth.Banner;

/**
 * Job 53: home tab -> club switch (title) -> a club -> the club page's picture banner: the tapped
 * picture opens in the preview at its place; paging moves the count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PicPreviewActivityTest {

    /**
     * Resolves the activity class by name from the started Intent, so one helper serves the club
     * list, the club page and the preview; settle(500) then lets their first loads run.
     */
    private static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        Activity act = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                .setup().visible().get();
        settle(500);
        return act;
    }

    @Test
    public void clubPictureOpensAtTheTappedOneAndPages() throws Exception {
        openClickGuards();
        signIn(StubServer.startForApp());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle(1000);
        main.findViewById(R.id.layout_fm_home_title_btn_locity).performClick();
        Activity clubs = next(main);
        ((ViewGroup) clubs.findViewById(R.id.amc_refresh_layout)).getChildAt(2).performClick(); // refresh header, search header, first club
        Activity club = next(clubs);
        // Polls up to 100 times at 50 ms, about 5 seconds, because the banner view is only found
        // once the club page has loaded.
        for (int i = 0; i < 100 && club.findViewById(R.id.layout_fm_home_banner) == null; i++) settle(50);

        Banner banner = club.findViewById(R.id.layout_fm_home_banner);
        // Moves one page on without animation, so the picture shown is the second and the preview
        // is expected to open at 2/2.
        banner.getViewPager().setCurrentItem(banner.getViewPager().getCurrentItem() + 1, false);
        settle(100);
        View shown = null;
        for (int i = 0; i < banner.getViewPager().getChildCount(); i++) {
            View page = banner.getViewPager().getChildAt(i);
            if (page.getLeft() == banner.getViewPager().getScrollX()) shown = page;
        }
        shown.performClick();
        PicPreviewActivity preview = (PicPreviewActivity) next(club);
        TextView title = preview.findViewById(R.id.picture_title);
        assertEquals("2/2", title.getText().toString());
        ((PreviewViewPager) preview.findViewById(R.id.preview_pager)).setCurrentItem(0);
        assertEquals("1/2", title.getText().toString());
    }
}
