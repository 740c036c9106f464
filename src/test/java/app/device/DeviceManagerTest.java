/*
 * Runs Robolectric tests of DeviceManager for the B3 band against the state held in
 * LDLKLSDKController.BAND. Each test resets BAND, initializes the manager, pairs with connect, and
 * then runs actions through the run helper. The tests record callback names in heard and also
 * check the values BAND stores. Results are read right after each call, so the tests rely on
 * callbacks arriving before connect or execute returns.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.device.type.DeviceType;
import com.fenvetix.platform.action.BandAction;
import com.fenvetix.platform.action.FindDeviceAction;
import com.fenvetix.platform.action.GetBatteryAction;
import com.fenvetix.platform.action.GetCurrentSleepRecordAction;
import com.fenvetix.platform.action.GetCurrentSportRecordAction;
import com.fenvetix.platform.action.GetHistorySportRecordAction;
import com.fenvetix.platform.action.GetSportTagsAction;
import com.fenvetix.platform.action.SetDateAction;
import com.fenvetix.platform.action.SetSportGoalsAction;
import com.fenvetix.platform.bean.Device;
import com.fenvetix.platform.device.entity.SleepNewRecord;
import com.fenvetix.platform.device.entity.SportDayRecord;
import com.landicorp.android.ldlklsdkcontroller.LDLKLSDKController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Jobs 34-36 on the B3 band: pair, sync, settings, as FenvetixBandIOSubTool drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceManagerTest {
    private DeviceManager manager;
    /**
     * Holds callback names in the order they arrived; tests compare its text form.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // The manager comes from getInstance, so resetting BAND keeps one test's band state out of
        // the next.
        LDLKLSDKController.BAND.reset();
        manager = DeviceManager.getInstance(null);
        manager.initialize(RuntimeEnvironment.getApplication(), DeviceType.FENVETIX_B3);
    }

    private boolean pair() {
        Device band = new Device();
        band.setName("B3");
        band.setAddress("C0:11:22:33:44:55");
        // A one-element array lets the lambda write a result. If the callback has not run by the
        // time connect returns, pair reports false.
        final boolean[] ok = {false};
        manager.connect(band, (isOk, err) -> ok[0] = isOk);
        return ok[0];
    }

    private <T extends BandAction> T run(T action, BandAction.Listener listener) {
        action.setDeviceManager(manager);
        action.setListener(listener);
        // An action that isn't ready is not executed, and this helper then triggers neither
        // callback.
        if (action.isReady()) action.execute();
        return action;
    }

    @Test
    public void pairsWithBandInRangeAndNotOutOfIt() {
        assertTrue(pair());
        assertEquals("C0:11:22:33:44:55", LDLKLSDKController.BAND.connectedAddress);
        // Status 1 follows a successful pairing; 0 follows a failed one.
        assertEquals(1, manager.getStatus());

        manager.disconnect();
        // Taking the band out of range makes the next pairing fail.
        LDLKLSDKController.BAND.inRange = false;
        assertFalse(pair());
        assertEquals(0, manager.getStatus());
    }

    @Test
    public void syncReadsTodayAndPastDays() {
        pair();
        final SportDayRecord[] today = {null};
        run(new GetCurrentSportRecordAction(), new GetCurrentSportRecordAction.Callback() {
            public void onGetSportSportRecord(SportDayRecord record) { today[0] = record; }
            public void onActionFailed() { heard.add("failed"); }
        });
        int walk = 0, run = 0;
        for (SportDayRecord.SportSummary s : today[0].getItems()) {
            walk += s.getWalkCount();
            run += s.getRunCount();
            // run distance: the steps times the 65 cm stride
            assertTrue(s.toString(), s.toString().contains("runDistance[" + s.getRunCount() * 65 / 100 + "]"));
        }
        // Today has 24 hourly slots. Twelve slots of 300 steps give 3600 walking steps, and six
        // slots of 700 give 4200 running steps.
        assertEquals(24, today[0].getItems().size());
        assertEquals(12 * 300, walk);          // slots of 1..600 steps count as walking
        assertEquals(6 * 700, run);            // above 600 as running

        final SleepNewRecord[] night = {null};
        run(new GetCurrentSleepRecordAction(), new GetCurrentSleepRecordAction.Callback() {
            public void onGetTodaySleepRecord(SleepNewRecord record) { night[0] = record; }
            public void onActionFailed() { heard.add("failed"); }
        });
        // Item 1 is the deep sleep from 1:00 to 3:30, which is 150 minutes with status 0.
        assertEquals(150, night[0].getItems().get(1).getDuration());   // deep 1:00-3:30
        assertEquals(0, night[0].getItems().get(1).getStatus());

        final byte[][] tags = {null};
        run(new GetSportTagsAction(), new GetSportTagsAction.Callback() {
            public void onGetSportRecordIndexSuccess(byte[] bytes) { tags[0] = bytes; }
            public void onActionFailed() { heard.add("failed"); }
        });
        // The tags hold two bytes for each stored history day.
        assertEquals(2 * LDLKLSDKController.BAND.historyDays, tags[0].length);
        final SportDayRecord[] past = {null};
        GetHistorySportRecordAction history = new GetHistorySportRecordAction();
        // Uses the fourth tag byte, lowered by 0x20, as the record index. The test then checks
        // only that a dated record comes back.
        history.setRecordIndex(tags[0][3] - 0x20);
        run(history, new GetHistorySportRecordAction.Callback() {
            public void onGetHistorySportRecord(SportDayRecord record) { past[0] = record; }
            public void onActionFailed() { heard.add("failed"); }
        });
        assertNotNull(past[0].getDate());
        // No failure was reported anywhere in the sync.
        assertTrue(heard.isEmpty());
    }

    @Test
    public void settingsReachTheBand() {
        pair();
        SetSportGoalsAction goal = new SetSportGoalsAction();
        // The goal is given as text, and 10000 must reach BAND as a number.
        goal.setGoal("10000");
        run(goal, new SetSportGoalsAction.Callback() {
            public void onSetSportGoalsSuccess() { heard.add("goal"); }
            public void onActionFailed() { heard.add("failed"); }
        });
        run(new FindDeviceAction(), new FindDeviceAction.Callback() {
            public void onSearchDeviceSuccess() { heard.add("found"); }
            public void onActionFailed() { heard.add("failed"); }
        });
        Date now = new Date();
        SetDateAction clock = new SetDateAction();
        clock.setDate(now);
        run(clock, new SetDateAction.Callback() {
            public void onSetDateTimeSuccess() { heard.add("clock"); }
            public void onActionFailed() { heard.add("failed"); }
        });
        // The callbacks arrive in call order, each action finishing before the next one starts.
        assertEquals("[goal, found, clock]", heard.toString());
        assertEquals(10000, LDLKLSDKController.BAND.sportGoal);
        // Finding the device makes the band vibrate once.
        assertEquals(1, LDLKLSDKController.BAND.vibrations);
        assertEquals(now, LDLKLSDKController.BAND.clock);
    }

    @Test
    public void actionsFailWhenTheBandIsNotConnectedOrTheGoalIsNoNumber() {
        // The battery action runs before any pairing, so it must fail.
        manager.disconnect();
        run(new GetBatteryAction(), new GetBatteryAction.Callback() {
            public void onGetBatterySuccess(int level) { heard.add("battery"); }
            public void onActionFailed() { heard.add("failed"); }
        });
        pair();
        SetSportGoalsAction goal = new SetSportGoalsAction();
        // An empty goal is not a number, so this action fails too.
        goal.setGoal("");
        run(goal, new SetSportGoalsAction.Callback() {
            public void onSetSportGoalsSuccess() { heard.add("goal"); }
            public void onActionFailed() { heard.add("failed"); }
        });
        assertEquals("[failed, failed]", heard.toString());
        // 8000 is BAND's goal after reset, which shows the failed action left it unchanged.
        assertEquals(8000, LDLKLSDKController.BAND.sportGoal);
    }
}
