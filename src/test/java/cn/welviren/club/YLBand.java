/*
 * Stand-in for the YL wristband (智能手环), which YLBandIOSubTool drives over Android's Bluetooth GATT
 * (the services and characteristics of BandCommand). There is no band here: the band is the state
 * below, and it answers the app's own GATT calls through Robolectric's Bluetooth shadows. The app's
 * connectGatt to its address links to it (connection state, service discovery); a read answers from
 * the state, in the bytes YLBandIOSubTool parses; what is written stays (clock, settings record,
 * reminder switches and alarms read back as written); a find makes it vibrate; a call and a pushed
 * message show on it; switching on the notifications of its heart-rate or blood-pressure
 * characteristic makes it measure and notify the result. leave() takes it out of reach.
 */
package cn.welviren.club;

import static cn.welviren.club.ui.my.band.tool.BandCommand.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class YLBand extends BluetoothGattCallback {

    private static final int READ = BluetoothGattCharacteristic.PROPERTY_READ, NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;

    public final String address;
    public int battery = 76;
    public String firmware = "106";
    /** today: steps, metres, kcal, sport minutes, deep and light sleep minutes; the last heart rate */
    public int steps = 6520, distance = 4300, calorie = 260, sportTime = 75, deepSleep = 200, lightSleep = 160;
    public int heartRate = 72, bloodHigh = 118, bloodLow = 76;
    /** steps of the seven past days, yesterday first */
    public int[] pastSteps = {8100, 9200, 7400, 10300, 6800, 8800, 9500};
    /** the clock as the phone set it: year (low byte first), month, day, hour, minute, second */
    public byte[] clock = {(byte) 0xE4, 0x07, 1, 1, 0, 0, 0};
    /** settings record: 1 raise-hand, 7 long-sit alert, 8-9 its minutes, 10 heart-rate alert, 11 its limit */
    public byte[] settings = {0, 0, 0, 0, 0, 0, 0, 0, 60, 0, 0, (byte) 150, 0, 0, 0, 0, 0, 0, 0, 0};
    /** reminder switches: 1 call, 2 SMS, 3 WeChat, 4 QQ */
    public byte[] reminders = new byte[20];
    /** four alarms of 40 bits: year-2000 (6), month (4), day (5), hour (5), minute (6), slot (3), 000, on, weekdays (7) */
    public byte[] alarms = new byte[20];
    /** what it did: vibrations (finds), the caller it shows, the messages pushed to it */
    public int vibrations;
    public String caller;
    public final List<String> messages = new ArrayList<>();

    private final Set<UUID> notifying = new HashSet<>();
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();
    private int dayAsked;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    private YLBand(String address) {
        this.address = address;
    }

    /** Puts a band within reach of this adapter at this address, as a scan finds it (named Sunpig...). */
    public static YLBand near(BluetoothAdapter bt, String address) {
        YLBand band = new YLBand(address);
        BluetoothDevice device = bt.getRemoteDevice(address);
        shadowOf(device).setName("Sunpig Band");
        shadowOf(device).setGattConnectionInterceptor(band::link);
        return band;
    }

    /** Out of reach: the link drops as a band's does, and nothing more reaches it. */
    public void leave() {
        if (gatt != null) shadowOf(gatt).notifyDisconnection(address);
    }

    public boolean linked() {
        return gatt != null;
    }

    private void link(BluetoothGatt g) {
        ShadowBluetoothGatt s = shadowOf(g);
        app = s.getGattCallback();
        s.setGattCallback(this);
        BluetoothGattService sport = service(s, RUNNING_SPEED_AND_CADENCE_SERVICE_UUID, RSC_MEASUREMENT_CHARACTERISTIC_UUID, READ | NOTIFY,
                BLOOD_MEASUREMENT_CHARACTERISTIC, NOTIFY);
        for (UUID u : new UUID[]{TIME_UUID, MESSAGES_ALARM_CHARA, SLEEP_MODE_SET_CHARACTERISTIC, CLOCK_ALARM_CHARACTERISTIC_UUID})
            add(sport, u, READ | WRITE);
        for (UUID u : new UUID[]{MESSAGE_PUSH_CHARACTERISTIC, CALL_CHARACTERISTIC_UUID, PRE_HISTORY_DATA_$_SEVEN_DAY_CHARA})
            add(sport, u, WRITE);
        add(sport, HISTORY_DATA_$_SEVEN_DAY_CHARA, READ);
        service(s, BATTERY_SERVICE_UUID, BATTERY_LEVEL_CHARACTERISTIC_UUID, READ);
        service(s, DEVICE_INFO_SERVICE_UUID, DEVICE_SOFTWEAR_VERSION_CHARA, READ);
        service(s, IMMEIDIATE_ALERT_SERVICE_UUID, ALERT_LEVEL_CHARACTERISTIC_UUID, WRITE);
        gatt = g;
        s.notifyConnection(address);
    }

    /** A service of (uuid, properties) characteristics, offered to discovery. */
    private static BluetoothGattService service(ShadowBluetoothGatt s, UUID uuid, Object... charas) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (int i = 0; i < charas.length; i += 2) add(service, (UUID) charas[i], (Integer) charas[i + 1]);
        s.addDiscoverableService(service);
        return service;
    }

    private static void add(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & READ) != 0) c.setValue(new byte[0]); // the shadow answers a read only of a characteristic that holds a value
        if ((properties & NOTIFY) != 0)
            c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
    }

    /* ---- the radio: what the app's calls reach, answered from the band and handed on to the app's callback ---- */

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (newState != BluetoothProfile.STATE_CONNECTED && g == gatt) {
            gatt = null;
            notifying.clear();
        }
        app.onConnectionStateChange(g, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        if (g == gatt) app.onServicesDiscovered(g, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
        if (g != gatt) return;
        byte[] answer = read(c.getUuid());
        c.setValue(answer);
        app.onCharacteristicRead(g, c, answer, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
        if (g != gatt) return;
        write(c.getUuid(), c.getValue().clone());
        app.onCharacteristicWrite(g, c, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
        if (g != gatt) return;
        BluetoothGattCharacteristic c = d.getCharacteristic();
        boolean on = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (on) notifying.add(c.getUuid());
        else notifying.remove(c.getUuid());
        app.onDescriptorWrite(g, d, status);
        // a measurement takes the band a moment
        if (on) new Handler(Looper.getMainLooper()).postDelayed(() -> measured(c), 2000);
    }

    private void measured(BluetoothGattCharacteristic c) {
        if (gatt == null || !notifying.contains(c.getUuid())) return;
        byte[] v = c.getUuid().equals(BLOOD_MEASUREMENT_CHARACTERISTIC) ? new byte[]{(byte) bloodHigh, (byte) bloodLow} : today();
        c.setValue(v);
        app.onCharacteristicChanged(gatt, c, v);
    }

    /* ---- the band ---- */

    private byte[] read(UUID u) {
        if (u.equals(RSC_MEASUREMENT_CHARACTERISTIC_UUID)) return today();
        if (u.equals(HISTORY_DATA_$_SEVEN_DAY_CHARA)) return pastDay();
        if (u.equals(BATTERY_LEVEL_CHARACTERISTIC_UUID)) return new byte[]{(byte) battery};
        if (u.equals(DEVICE_SOFTWEAR_VERSION_CHARA)) return firmware.getBytes(StandardCharsets.US_ASCII);
        if (u.equals(TIME_UUID)) return clock.clone();
        if (u.equals(SLEEP_MODE_SET_CHARACTERISTIC)) return settings.clone();
        if (u.equals(MESSAGES_ALARM_CHARA)) return reminders.clone();
        if (u.equals(CLOCK_ALARM_CHARACTERISTIC_UUID)) return alarms.clone();
        return new byte[0];
    }

    private void write(UUID u, byte[] v) {
        if (u.equals(TIME_UUID)) clock = v;
        else if (u.equals(SLEEP_MODE_SET_CHARACTERISTIC)) settings = v;
        else if (u.equals(MESSAGES_ALARM_CHARA)) reminders = v;
        else if (u.equals(CLOCK_ALARM_CHARACTERISTIC_UUID)) alarms = v;
        else if (u.equals(PRE_HISTORY_DATA_$_SEVEN_DAY_CHARA)) dayAsked = v[4] & 0xff;
        else if (u.equals(ALERT_LEVEL_CHARACTERISTIC_UUID) && v[0] != 0) vibrations++;
        else if (u.equals(CALL_CHARACTERISTIC_UUID)) caller = v[0] == 1 ? text(v, 2) : null;
        else if (u.equals(MESSAGE_PUSH_CHARACTERISTIC)) {
            // packet: vibration, packets in all, this packet's number (from 1), 17 bytes of text
            if (v[2] == 1) message.reset();
            message.write(v, 3, v.length - 3);
            if (v[2] == v[1]) messages.add(new String(message.toByteArray(), StandardCharsets.UTF_8).trim());
        }
    }

    private static String text(byte[] v, int from) {
        int end = v.length;
        while (end > from && v[end - 1] == 0) end--;
        return new String(v, from, end - from, StandardCharsets.UTF_8);
    }

    /** today's record: state, speed, then steps, distance, calories, sport time, deep, light sleep, reset (u16), heart rate, blood oxygen */
    private byte[] today() {
        ByteBuffer b = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 0).put((byte) 0);
        for (int v : new int[]{steps, distance, calorie, sportTime, deepSleep, lightSleep, 0}) b.putShort((short) v);
        return b.put((byte) heartRate).put((byte) 98).array();
    }

    /** the past day asked for (0 yesterday) by the band's clock: year (u16), month, day, then steps, distance, calories, sport time, deep, light sleep, reset (u16) */
    private byte[] pastDay() {
        int day = Math.min(dayAsked, pastSteps.length - 1), s = pastSteps[day];
        Calendar c = new GregorianCalendar((clock[0] & 0xff) | (clock[1] & 0xff) << 8, clock[2] - 1, clock[3]);
        c.add(Calendar.DAY_OF_MONTH, -1 - day);
        ByteBuffer b = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) c.get(Calendar.YEAR)).put((byte) (c.get(Calendar.MONTH) + 1)).put((byte) c.get(Calendar.DAY_OF_MONTH));
        for (int v : new int[]{s, s * 7 / 10, s / 25, s / 100, 150, 240, 0}) b.putShort((short) v);
        return b.array();
    }
}
