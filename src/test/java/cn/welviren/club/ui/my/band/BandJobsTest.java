package cn.welviren.club.ui.my.band;

import static cn.welviren.club.AppTestSupport.await;
import static cn.welviren.club.AppTestSupport.openClickGuards;
import static cn.welviren.club.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landicorp.android.ldlklsdkcontroller.a;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.ui.my.band.bind.BandBindActivity;
import cn.welviren.club.ui.my.band.bind.BandTypeSelectActivity;
import cn.welviren.club.ui.my.band.detail.BandStepDataDetailActivity;
import cn.welviren.club.ui.my.band.index.MyBandActivity;
import cn.welviren.club.ui.my.band.remind.BandSettingsActivity;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

/**
 * Jobs 34-36, from the band's first screen (MyBandActivity; in the running app only the older Me
 * tab FmUserSelf opens it): pair a band through the device stand-in, sync and upload its data,
 * set the step target.
 */
@RunWith(RobolectricTestRunner.class)
public class BandJobsTest {

    private static final String ADDRESS = "C0:11:22:33:44:55";
    private ClubApiServer server;
    private Application app;
    private BluetoothAdapter bt;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
        openClickGuards();
        a.BAND.reset();
        GzDb.instance().drop(BandDeviceListBean.class);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        bt = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(bt).setEnabled(true);
    }

    @Test
    public void pairsTheFoundBand() throws Exception {
        MyBandActivity index = Robolectric.buildActivity(MyBandActivity.class).setup().get();
        assertEquals(BandTypeSelectActivity.class.getName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        // the Fenvetix B3 type, as BandTypeDescActivity passes it on
        BandBindActivity bind = Robolectric.buildActivity(BandBindActivity.class,
                new Intent(app, BandBindActivity.class).putExtra("band_selected_type", 1)).setup().get();
        bind.findViewById(R.id.adm_btn_search_device).performClick();
        BluetoothDevice device = bt.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Fenvetix B3");
        for (ScanCallback cb : shadowOf(bt.getBluetoothLeScanner()).getScanCallbacks())
            cb.onScanResult(1, new ScanResult(device, null, -50, 0));

        RecyclerView list = bind.findViewById(R.id.abb_scan_device_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        await(bind::isFinishing);

        assertEquals(ADDRESS, a.BAND.connectedAddress);
        assertEquals(ADDRESS, GzDb.instance().db().findFirst(BandDeviceListBean.class).getDevice());
    }

    @Test
    public void pairedBandConnectsAndItsDaysAreUploaded() throws Exception {
        BandDeviceListBean paired = new BandDeviceListBean(ADDRESS, "Fenvetix B3", 0);
        paired.bandProduct = 1;
        GzDb.instance().db().saveOrUpdate(paired);

        MyBandActivity index = Robolectric.buildActivity(MyBandActivity.class).setup().get();
        await(() -> server.last("/band/UploadData") != null);

        assertEquals(ADDRESS, a.BAND.connectedAddress);
        assertNotNull(server.last("/band/GetHomeData"));
        assertNotNull(server.last("/band/UploadData"));
        // connected: the Bluetooth tip is hidden with its root
        assertFalse(index.findViewById(R.id.amb_tip_tv_content).isShown());
        // the step circle opens the step detail, which asks for the week
        settle(index, 200);
        index.findViewById(R.id.header_band_index_circle_bar).performClick();
        Robolectric.buildActivity(BandStepDataDetailActivity.class, shadowOf(index).getNextStartedActivity()).setup();
        await(() -> server.last("/band/GetSport") != null);
        assertNotNull(server.last("/band/GetSport"));
    }

    @Test
    public void pickedStepTargetIsSentAndKept() throws Exception {
        Robolectric.buildActivity(MyBandActivity.class).setup();
        BandSettingsActivity settings = Robolectric.buildActivity(BandSettingsActivity.class).setup().get();
        settings.onSelectedOk("10000 步(推荐)", 0);
        await(() -> GzSpUtil.instance().bandUserStepTarget() == 10000);

        assertEquals("10000", server.last("/band/SetTarget").param("target"));
        assertEquals(10000, GzSpUtil.instance().bandUserStepTarget());
    }
}
