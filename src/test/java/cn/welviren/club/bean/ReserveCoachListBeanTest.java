package cn.welviren.club.bean;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.util.List;

/**
 * Job 14: the coach lesson picked in FmClubReserveCoach reaches ClubReserveCoachSelectedTimeActivity
 * as a Parcelable extra; the booking then posts its coachId and orderId and sizes the slots by
 * product.duration. Read from the stand-in server's coach list as the list screen reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReserveCoachListBeanTest {

    @Test
    public void coachLessonFromServerSurvivesTheIntentToTheTimeScreen() throws Exception {
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/server/data/club.json")).getAsJsonObject();
        BaseDataRespose<List<ReserveCoachListBean>> base = new Gson().fromJson(
                data.get("/web/course/coachcourse_list"),
                new TypeToken<BaseDataRespose<List<ReserveCoachListBean>>>() {}.getType());
        ReserveCoachListBean picked = base.getData().get(0);

        Intent intent = new Intent().putExtra("coach_lesson_info", picked);
        // Forces the extras through a Parcel, as a real activity start does.
        android.os.Parcel p = android.os.Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(p);
        back.setExtrasClassLoader(ReserveCoachListBean.class.getClassLoader());
        ReserveCoachListBean got = back.getParcelableExtra("coach_lesson_info");

        assertEquals(picked.getCoachId(), got.getCoachId());
        assertEquals(picked.getOrderId(), got.getOrderId());
        assertEquals("60", got.getProduct().getDuration());
        assertEquals(10, got.getQuantity() + got.getGiftQuantity());
        assertEquals(299.0, got.getPrice(), 0.001);
    }
}
