package cn.welviren.club.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.PreviewViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzPicSelector;

/** Job 53: pictures handed to GzPicSelector open in the preview at the tapped one; paging moves the count. */
@RunWith(RobolectricTestRunner.class)
public class PicPreviewActivityTest {

    @Test
    public void opensAtTheTappedPictureAndPages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<LocalMedia> pics = new ArrayList<>();
        for (String url : new String[]{"http://img.club.example/a.png", "http://img.club.example/b.png"}) {
            LocalMedia m = new LocalMedia();
            m.setPath(url);
            pics.add(m);
        }
        GzPicSelector.prePics(host, 1, pics);
        Intent open = shadowOf(host).getNextStartedActivity();

        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, open).setup().get();
        TextView title = preview.findViewById(R.id.picture_title);
        assertEquals("2/2", title.getText().toString());
        ((PreviewViewPager) preview.findViewById(R.id.preview_pager)).setCurrentItem(0);
        assertEquals("1/2", title.getText().toString());
    }
}
