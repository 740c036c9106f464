/*
 * Stand-in for the Landi/Fenvetix B3 wristband as the vendor's controller
 * (com.landicorp.android.ldlklsdkcontroller) reaches it over Bluetooth LE. There is no band and
 * no vendor library here: the band is the state in BAND (battery, heart rate, step goal, clock,
 * today's and past days' steps and sleep), and each call answers from it, in the band's own
 * record bytes, which the project's SDK (LDSportRecord, LDSleepRecord, SportRecordParser,
 * SleepNewRecord) parses. A run or a test changes BAND to change what the band holds.
 */
package com.landicorp.android.ldlklsdkcontroller;

import android.content.Context;

import com.landicorp.android.landibandb3sdk.bean.LDDeviceInfo;
import com.landicorp.android.landibandb3sdk.bean.LDSleepRecord;
import com.landicorp.android.landibandb3sdk.bean.LDSportRecord;
import com.landicorp.android.landibandb3sdk.bean.LDStepSize;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LDLKLSDKController {

    /** The one band within reach. */
    public static final Band BAND = new Band();

    /** What the band holds. */
    public static class Band {
        public boolean inRange = true;
        public String name = "B3";
        public String serial = "B3000001";
        public String firmware = "1.0.3";
        public int battery = 80;
        public int heartRate = 72;
        public int sportGoal = 8000;
        /** steps of each five-minute slot of today: 288 slots */
        public int[] todaySteps = slots(300, 700);
        public int todayDistance = 3200;
        public int todayCalorie = 150;
        /** last night, a segment each: state (0 start, 1 deep, 2 light, 3 end), hour, minute it began */
        public byte[] lastNight = {0, 0, 30, 1, 1, 0, 2, 3, 30, 1, 5, 0, 3, 6, 30};
        /** past days kept on the band (sport and sleep), newest first */
        public int historyDays = 3;
        /** clock set from the phone, address of the paired phone's connection, vibrations */
        public Date clock;
        public String connectedAddress;
        public int vibrations;
        public final List<byte[]> received = new ArrayList<>();

        public void reset() {
            Band fresh = new Band();
            inRange = fresh.inRange; name = fresh.name; serial = fresh.serial; firmware = fresh.firmware;
            battery = fresh.battery; heartRate = fresh.heartRate; sportGoal = fresh.sportGoal;
            todaySteps = fresh.todaySteps; todayDistance = fresh.todayDistance; todayCalorie = fresh.todayCalorie;
            lastNight = fresh.lastNight; historyDays = fresh.historyDays;
            clock = null; connectedAddress = null; vibrations = 0; received.clear();
        }

        /** A day with a morning walk (6:00-7:00) and an evening run (18:00-18:30). */
        static int[] slots(int walk, int run) {
            int[] s = new int[288];
            for (int i = 72; i < 84; i++) s[i] = walk;
            for (int i = 216; i < 222; i++) s[i] = run;
            return s;
        }
    }

    /** Bytes a phone sends to make the band vibrate. */
    public static final byte[] FIND = {(byte) 0xA5, 0x01};

    private com.landicorp.lklB3.ConnectionListener listener;
    private HashMap<String, String> config;
    private int offset;

    public LDLKLSDKController(Context context) {
    }

    /** The phone waits for the link: the band answers at once, in range or not. */
    public void connect(com.landicorp.lklB3.ConnectionListener listener) {
        this.listener = listener;
        String address = config == null ? null : config.get("btaddr");
        boolean ok = BAND.inRange && address != null;
        BAND.connectedAddress = ok ? address : null;
        listener.onConnectResult(ok, ok ? 0 : 2);
    }

    public void disconnect() {
        BAND.connectedAddress = null;
    }

    /** The indexes of the past days' sport records: 0xDF then 0x20 + index, for each. */
    public byte[] getSportTags() {
        return tags(0x20);
    }

    /** The indexes of the past nights' sleep records: 0xDF then 0x40 + index, for each. */
    public byte[] getSleepTags() {
        return tags(0x40);
    }

    /** 1 while the phone is connected, else 0. */
    public int getConnectState() {
        return BAND.connectedAddress != null ? 1 : 0;
    }

    public LDSleepRecord getCurrentSleepRecord() {
        return getHistorySleepRecord(-1);
    }

    public LDSportRecord getCurrentSportRecord() {
        return getHistorySportRecord(-1);
    }

    public int getSportCount() {
        return BAND.historyDays;
    }

    public LDDeviceInfo getDeviceInfo() {
        LDDeviceInfo info = new LDDeviceInfo();
        info.setDeviceName(BAND.name);
        info.setDeviceModel("LKL-B3");
        info.setSerialNumber(BAND.serial);
        info.setHardwareVersion("B3-HW2");
        info.setAppVersion(BAND.firmware);
        info.setBootVersion("1.0");
        LDDeviceInfo.LDDeviceCapability capability = new LDDeviceInfo.LDDeviceCapability();
        capability.setSupportSport(true);
        capability.setSupportSleep(true);
        capability.setSupportHeartRate(true);
        capability.setSupportAlarmClock(true);
        info.setDeviceCapability(capability);
        return info;
    }

    public int getRecordCount() {
        return BAND.historyDays;
    }

    /** Sleep of the night ending index + 1 days ago (-1: last night), or null past what the band keeps. */
    public LDSleepRecord getHistorySleepRecord(int index) {
        if (index >= BAND.historyDays || BAND.connectedAddress == null) return null;
        Calendar day = day(index);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int minutes = 0;
        for (int i = 0; i + 5 < BAND.lastNight.length; i += 3) {
            minutes += (BAND.lastNight[i + 4] * 60 + BAND.lastNight[i + 5]) - (BAND.lastNight[i + 1] * 60 + BAND.lastNight[i + 2]);
        }
        out.write((minutes >> 8) & 0xff);
        out.write(minutes & 0xff);
        out.write(day.get(Calendar.MONTH) + 1);
        out.write(day.get(Calendar.DAY_OF_MONTH));
        out.write(0);
        out.write(BAND.lastNight, 0, BAND.lastNight.length);
        LDSleepRecord record = new LDSleepRecord();
        try {
            record.parse(out.toByteArray());
        } catch (Exception e) {
            return null;
        }
        return record;
    }

    /** Steps of the day index + 1 days ago (-1: today), or null past what the band keeps. */
    public LDSportRecord getHistorySportRecord(int index) {
        if (index >= BAND.historyDays || BAND.connectedAddress == null) return null;
        Calendar day = day(index);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int year = day.get(Calendar.YEAR);
        out.write((year >> 8) & 0xff);
        out.write(year & 0xff);
        out.write(day.get(Calendar.MONTH) + 1);
        out.write(day.get(Calendar.DAY_OF_MONTH));
        int[] steps = index < 0 ? BAND.todaySteps : Band.slots(200 + 50 * index, 650 + 50 * index);
        for (int s : steps) {
            out.write((s >> 8) & 0xff);
            out.write(s & 0xff);
        }
        int distance = index < 0 ? BAND.todayDistance : 2000 + 100 * index;
        int calorie = index < 0 ? BAND.todayCalorie : 100 + 10 * index;
        for (int v : new int[]{distance, calorie}) {
            out.write((v >> 24) & 0xff);
            out.write((v >> 16) & 0xff);
            out.write((v >> 8) & 0xff);
            out.write(v & 0xff);
        }
        LDSportRecord record = new LDSportRecord();
        try {
            record.parse(out.toByteArray());
        } catch (Exception e) {
            return null;
        }
        return record;
    }

    /** The stride in centimetres and the step count. */
    public LDStepSize getStepSize() {
        LDStepSize size = new LDStepSize();
        size.setStepCount(90);
        size.setStepLength(65);
        return size;
    }

    public void setConfig(HashMap<String, String> config) {
        this.config = config;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setDate(Date date) {
        if (BAND.connectedAddress != null) BAND.clock = date;
    }

    /** Bytes from the phone; FIND makes the band vibrate. */
    public void sendData(byte[] data) {
        if (BAND.connectedAddress == null) return;
        BAND.received.add(data);
        if (java.util.Arrays.equals(data, FIND)) BAND.vibrations++;
    }

    /** Readings the band's own sensors give, for the vendor actions that ask for them. */
    public static int battery() {
        return BAND.battery;
    }

    public static int heartRate() {
        return BAND.heartRate;
    }

    public static int sportGoal() {
        return BAND.sportGoal;
    }

    public static void sportGoal(int steps) {
        BAND.sportGoal = steps;
    }

    private byte[] tags(int base) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (BAND.connectedAddress != null) {
            for (int i = 0; i < BAND.historyDays; i++) {
                out.write(0xDF);
                out.write(base + i);
            }
        }
        return out.toByteArray();
    }

    private Calendar day(int index) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -(index + 1));
        return day;
    }
}
