/*
 * Wraps the band object obtained from LakalaBand.getInstance and turns its raw bytes and records
 * into the SDK's LD bean types. Most methods forward one call to the band; the readers fetch bytes
 * through readData, readRecord or getAlarmClock, then parse them, and most of them return null
 * when parsing throws. beginSession and endSession share one lock and a count of open sessions, so
 * each beginSession should be paired with an endSession on the same channel. Firmware updates go
 * through FirmwareUpdater rather than the band, with the callback held in updateCallback until the
 * update ends. EMV trade calls are reached through the inner EmvTradeAdapter that getEmvAdapter
 * returns.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.content.Context;
import android.util.Log;

import com.landicorp.android.landibandb3sdk.bean.LDAIDEntry;
import com.landicorp.android.landibandb3sdk.bean.LDAlarmClockRecord;
import com.landicorp.android.landibandb3sdk.bean.LDCalCalorieParameter;
import com.landicorp.android.landibandb3sdk.bean.LDCardScriptFile;
import com.landicorp.android.landibandb3sdk.bean.LDConsumeRecord;
import com.landicorp.android.landibandb3sdk.bean.LDDeviceInfo;
import com.landicorp.android.landibandb3sdk.bean.LDHeartRateRecord;
import com.landicorp.android.landibandb3sdk.bean.LDPersonalInfo;
import com.landicorp.android.landibandb3sdk.bean.LDRunningRecord;
import com.landicorp.android.landibandb3sdk.bean.LDSleepRecord;
import com.landicorp.android.landibandb3sdk.bean.LDSportRecord;
import com.landicorp.android.landibandb3sdk.bean.LDStepSize;
import com.landicorp.android.landibandb3sdk.utils.ByteArrayUtils;
import com.landicorp.android.landibandb3sdk.utils.ByteConverter;
import com.landicorp.band.EmvTradeApi;
import com.landicorp.lklB3.ApduChannel;
import com.landicorp.lklB3.BandDataType;
import com.landicorp.lklB3.BandListener;
import com.landicorp.lklB3.ConnectCallback;
import com.landicorp.lklB3.LakalaBand;
import com.landicorp.lklB3.RawDeviceInfo;
import com.landicorp.lklB3.StepSizeData;
import com.landicorp.robert.comm.api.DeviceInfo;

import card.reader.command.PersonalData;
import firmware.update.FirmwareUpdater;
import card.reader.tools.Utils;
import card.reader.update.callback.ProtocolSettings;
import card.reader.util.codec.hex.HexCodec;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FenvetixBandManager
{
    /**
     * Log tag used by transmit, both connect methods and the firmware update callbacks.
     */
    private final String TAG = FenvetixBandManager.class.getSimpleName();

    /**
     * Held by beginSession and endSession so the count change and the band call happen as one
     * step.
     */
    private Object lock = new Object();
    // number of sessions opened by beginSession and not yet closed by endSession
    private int refCount = 0;
    /**
     * Set in the constructor. checkByte, setRunningDisplayFlag, release, setListener, getName,
     * getBatteryPercent and getSignal return a default or do nothing when it is null; the other
     * methods call it directly.
     */
    private LakalaBand band;
    /**
     * Kept for updateFirmware, which passes it to FirmwareUpdater.startUpdate.
     */
    private Context context;
    /**
     * Callback of the current firmware update; each updateFirmware call replaces it, and the
     * callback sets it back to null on error or success.
     */
    private ProtocolSettings updateCallback;

    /**
     * Created once in the constructor and returned unchanged by getEmvAdapter.
     */
    private EmvTradeInterface emvAdapter;

    /**
     * Gets the band from LakalaBand.getInstance with this context and creates the EMV adapter; no
     * connection is made here.
     */
    public FenvetixBandManager(Context context)
    {
        this.context = context;
        band = LakalaBand.getInstance(context);
        emvAdapter = new EmvTradeAdapter();
    }

    /**
     * Asks the band to check the byte; returns false when no band is held.
     */
    public boolean checkByte(byte val)
    {
        if(band!=null) {
            return band.checkByte(val);
        }
        return false;
    }

    /**
     * A raw sex of 0 maps to male, as setPersonalInfo writes it; any other value maps to female.
     */
    public LDPersonalInfo getPersonalInfo()
    {
        LDPersonalInfo userinfo = new LDPersonalInfo();
        PersonalData rawInfo = band.getPersonalInfo();
        userinfo.setHeight(rawInfo.height);
        userinfo.setWeight(rawInfo.weight);
        if(rawInfo.sex == 0)
        {
            userinfo.setSex(LDPersonalInfo.SEX.SEX_MALE);
        }
        else
        {
            userinfo.setSex(LDPersonalInfo.SEX.SEX_FEMALE);
        }
        userinfo.setName(rawInfo.name);
        return userinfo;
    }

    public boolean writeBytes(byte cmd, byte[] data)
    {
        return band.writeBytes(cmd, data);
    }

    /**
     * Reads all trade-record bytes and parses them; if parsing throws, the exception is swallowed
     * and null is returned instead of a partial list.
     */
    public List<LDConsumeRecord> getConsumeRecords()
    {
        byte[] data =band.readData(BandDataType.TRADE_RECORD, null);
        List<LDConsumeRecord> tradeRecords = null;
        try {
            tradeRecords = LDConsumeRecord.parseRecords(data);
        }catch(Exception e){

        }
        return tradeRecords;
    }

    public boolean setAddress(String address)
    {
        return band.setAddress(address);
    }

    public void clearTradeRecords()
    {
        band.clearData(BandDataType.TRADE_RECORD);
    }

    /**
     * Arguments go through in the order retry, then timeout, while the four-argument connect takes
     * timeout, then retry.
     */
    public boolean configure(String address, int retry, int timeout)
    {
        return band.configure(address, retry, timeout);
    }

    /**
     * Same pattern as getConsumeRecords: returns null when parsing the heart-rate bytes throws.
     */
    public ArrayList<LDHeartRateRecord> getHeartRateRecords()
    {
        byte[] data =band.readData(BandDataType.HEART_RECORD, null);
        ArrayList<LDHeartRateRecord> rateRecords = null;
        try {
            rateRecords = LDHeartRateRecord.parseRecords(data);
        }catch(Exception e){

        }
        return rateRecords;
    }

    /**
     * The count rises before the band opens the session, and both happen under the lock; the
     * band's reply bytes are returned as given, even when null.
     */
    public byte[] beginSession(ApduChannel channel) {
        synchronized (lock) {
            refCount++;
            return band.beginSession(channel);
        }
    }

    /**
     * Unlike the other record readers, this one does not catch parse exceptions, so they reach the
     * caller.
     */
    public ArrayList<LDRunningRecord> getRunningRecords()
    {
        byte[] data =band.readData(BandDataType.RUNNING_RECORD, null);
        return LDRunningRecord.parseRecords(data);
    }

    /**
     * Sends one command APDU over the channel. A null response is logged and still returned, so
     * callers have to check for null themselves.
     */
    public byte[] transmit(ApduChannel channel, byte[] bytes) {
        byte[] apdu = band.transmit(channel, bytes);
        if (apdu == null) {
            android.util.Log.e(TAG, "response apdu is null");
        }
        return apdu;
    }

    public boolean clearRunningRecords() {
        return band.clearData(BandDataType.RUNNING_RECORD);
    }

    /**
     * Reads the record chosen by which and parses it into a new LDSportRecord; returns null if
     * parse throws.
     */
    public LDSportRecord getSportRecord(int which)
    {
        byte[] data = band.readRecord(which);
        LDSportRecord record = new LDSportRecord();
        try {
            record.parse(data);
        } catch (Exception e) {
           record = null;
        }
        return record;
    }

    public boolean clearHeartRateRecords()
    {
        return band.clearData(BandDataType.HEART_RECORD);
    }

    public void reset(){
        band.reset();
    }
    // 跑步界面显示控制
    public void setRunningDisplayFlag(byte flag) {
        // Logs the flag as two hex digits under its own tag before sending it; for example, flag
        // 10 logs as 0A.
        Log.e("setRunningDisplayFlag", Utils.byte2hex(new byte[]{flag}));
        if (band != null) {
            band.setRunningDisplayFlag(flag);
        }
    }

    /**
     * Lowers the count and closes the channel under the same lock as beginSession; the count is
     * never checked, so it goes below zero when endSession runs more often than beginSession.
     */
    public void endSession(ApduChannel channel)
    {
        synchronized (lock) {
            refCount--;
            band.endSession(channel);
        }
    }
    public void writeConfig(byte[] string)
    {
        band.writeConfig(string);
    }
    /**
     * Turns the hex text into bytes with HexCodec before writing them, so "0A1B" is sent as the
     * two bytes 0x0A and 0x1B; returns the band's result.
     */
    public boolean writeKey(String key)
    {
        byte[] tmp = HexCodec.hexToBytes(key);
        return band.writeKey(tmp);
    }
    public void setMode(int mode)
    {
        band.setMode(mode);
    }
    public void setName(String name)
    {
        band.setName(name);
    }

    public void writeData(byte[] data){
        band.writeData(data);
    }

    public boolean isReady()
    {
        return band.isReady();
    }
    public byte[] readCommand(byte cmd){
        return band.readCommand(cmd);
    }

    public int getVersion(){
        return band.getVersion();
    }

    /**
     * Same pattern as getSportRecord but parses an LDSleepRecord; null when parse throws.
     */
    public LDSleepRecord getSleepRecord(int which)
    {
        byte[] data = band.readRecord(which);
        LDSleepRecord record = new LDSleepRecord();
        try {
            record.parse(data);
        } catch (Exception e) {
            record = null;
        }
        return record;
    }

    public void setWearMode(byte mode){
        band.setWearMode(mode);
    }
    /**
     * Sends the file at filepath as the power-up logo; the overload taking a byte array sends
     * image data that is already in memory.
     */
    public void setPowerUpLogo(String filepath){

        band.writeFile(BandDataType.POWERUP_LOGO, filepath);
    }

    public void writeCommon(byte[] data)
    {
        band.writeCommon(data);
    }


    /**
     * Copies each raw field into a new LDDeviceInfo. Returns null when the band gives no info, and
     * leaves the capability unset when the raw capability is null.
     */
    public LDDeviceInfo getDeviceInfo(){
        RawDeviceInfo rawInfo = band.getDeviceInfo();
        if(rawInfo ==null)
            return null;
        LDDeviceInfo info = new LDDeviceInfo();
        info.setSerialNumber(rawInfo.serialNumber);
        info.setAppVersion(rawInfo.appVersion);
        info.setSeId(rawInfo.seId);
        info.setHardwareVersion(rawInfo.hardwareVersion);
        info.setManufacturer(rawInfo.manufacturer);
        info.setDeviceName(rawInfo.deviceName);
        info.setBootVersion(rawInfo.bootVersion);
        info.setDeviceId(rawInfo.deviceId);
        info.setDeviceModel(rawInfo.deviceModel);
        // Each capability flag is copied one to one, so a flag added on the raw side reaches
        // callers only if a matching line is added here.
        if(rawInfo.capability!=null) {
            LDDeviceInfo.LDDeviceCapability deviceCapability = new LDDeviceInfo.LDDeviceCapability();
            deviceCapability.setSupportAlarmClock(rawInfo.capability.supportAlarmClock);
            deviceCapability.setSupportTrade(rawInfo.capability.supportTrade);
            deviceCapability.setSupportSport(rawInfo.capability.supportSport);
            deviceCapability.setSupportPersonalInfo(rawInfo.capability.supportPersonalInfo);
            deviceCapability.setSupportCardScript(rawInfo.capability.supportCardScript);
            deviceCapability.setSupportHeartRate(rawInfo.capability.supportHeartRate);

            deviceCapability.setSupportPowerUpLogo(rawInfo.capability.supportPowerUpLogo);
            deviceCapability.setSupportBtSpeed(rawInfo.capability.supportBtSpeed);
            deviceCapability.setSupportSleep(rawInfo.capability.supportSleep);

            deviceCapability.setSupportFindDevice(rawInfo.capability.supportFindDevice);
            deviceCapability.setSupportRunning(rawInfo.capability.supportRunning);
            deviceCapability.setSupportWearMode(rawInfo.capability.supportWearMode);
            deviceCapability.setSupportCalorie(rawInfo.capability.supportCalorie);
            deviceCapability.setSupportStepSize(rawInfo.capability.supportStepSize);
            info.setDeviceCapability(deviceCapability);
        }
        return info;
    }

    public void setFlag(byte flag){
        band.setFlag(flag);
    }
    public void setInterval(int value)
    {
        band.setInterval(value);
    }
    public void setCardScript(String path)
    {
        band.writeFile(BandDataType.CARD_SCIRPT, path);
    }
    /**
     * Reads the card-script data and parses it; null when parsing throws.
     */
    public LDCardScriptFile getCardScriptFile(){
        byte[] data = band.readData(BandDataType.CARD_SCIRPT, null);
        LDCardScriptFile file = new LDCardScriptFile();
        try
        {
            file.parse(data);
        }catch(Exception e)
        {
            file = null;
        }
        return file;
    }
    public void writeCardData(byte[] script)
    {
        band.writeCardData(script);
    }

    /**
     * Clears the AIDs by passing null; setAids with an empty list ends up making the same call.
     */
    public void clearAids()
    {
        band.setAids(null);
    }

    public int getBatteryLevel()
    {
        byte[] data = band.getBatteryData();
        // 10000 is returned when the band sends no battery data
        if(data==null)
            return 10000;
        // Otherwise the raw bytes are turned into an int by ByteConverter.bytesToInt.
        return ByteConverter.bytesToInt(data);
    }
    public String getDeviceAddress()
    {
        return band.getDeviceAddress();
    }

    /**
     * Reads the alarm in slot which and parses it; null when parsing throws. setAlarmClock writes
     * a slot from LDAlarmClockRecord.toBytes.
     */
    public LDAlarmClockRecord getAlarmClockRecord(int which)
    {
        byte[] data = band.getAlarmClock(which);
        LDAlarmClockRecord alarmclockRecord = new LDAlarmClockRecord();
        try
        {
            alarmclockRecord.parse(data);
        }catch (Exception e)
        {
            alarmclockRecord = null;
        }
        return alarmclockRecord;
    }
    public
    byte[] getSettings()
    {
        return band.getSettings();
    }

    public void setDeviceName(String name){
        band.setDeviceName(name);
    }
    public byte[] getState(){
        return band.getState();
    }
    public void writeSetting(byte[] settings)
    {
        band.writeSetting(settings);
    }
    public int getMtu(){
        return band.getMtu();
    }
    public void setBrightness(int value)
    {
        band.setBrightness(value);
    }

    public int getPeriod()
    {
        return band.getPeriod();
    }
    public void setPairCode(String pincode)
    {
        band.setPairCode(pincode);
    }
    public byte getStatus()
    {
        return band.getStatus();
    }

    public void setDisplayData(byte[] data){
        band.setDisplayData(data);
    }

    public int getLevel(){
        return band.getLevel();
    }

    public byte[] getRawInfo()
    {
        return band.getRawInfo();
    }

    public void release()
    {
        if(band!=null)
            band.release();
    }
    public void setTimeout(int timeoutMillis)
    {
        band.setTimeout(timeoutMillis);
    }
    /**
     * Calls the static LakalaBand.calculateCalorie, so no connection is needed; arguments go in
     * the order weight, height, time, distance, sex, steps, and the result is cast to int.
     */
    public int calculateCalorie(LDCalCalorieParameter param)
    {
        return (int) LakalaBand.calculateCalorie(param.getWeight(), param.getHeight(), param.getTime(), param.getDistance(), param.getSex(), param.getSteps());
    }
    public void setPowerUpLogo(byte[] bmpdata){
        band.writeFileData(BandDataType.POWERUP_LOGO,bmpdata);
    }
    public EmvTradeInterface getEmvAdapter() {
        return emvAdapter;
    }

    /**
     * Reads a fixed record number and returns the bytes unparsed.
     */
    public byte[] getFirmwareData()
    {
        return band.readRecord(57151);
    }

    /**
     * Same as getSportRecord, but with a fixed record number instead of a caller-chosen one.
     */
    public LDSportRecord getCurrentSportRecord()
    {
        byte[] data = band.readRecord(57120);
        LDSportRecord record = new LDSportRecord();
        try
        {
            record.parse(data);
        }catch (Exception e)
        {
            record = null;
        }
        return record;
    }

    public void setCardScriptData(byte[] data)
    {
        band.writeFileData(BandDataType.CARD_SCIRPT, data);
    }

    /**
     * The cast to short keeps only the low 16 bits before encoding, so 70000 reaches the band as
     * 4464 (70000 minus 65536).
     */
    public void setCounter(int value)
    {
        byte[] data = ByteConverter.shortToBytes((short)value);
        band.setCounter(data);
    }


    /**
     * Returns null when the band gives no step data; otherwise copies step length and count into a
     * new LDStepSize.
     */
    public LDStepSize getStepSize(){
        StepSizeData stepData = band.getStepSize();
        if(stepData==null)
            return null;
        LDStepSize ldStepSize = new LDStepSize();
        ldStepSize.setStepLength(stepData.stepLength);
        ldStepSize.setStepCount(stepData.stepCount);
        return ldStepSize;
    }
    // 设置穿戴模式 开始时间和持续时间
    public void setTimeRange(int mode, int startTime, int lastTime) {
        band.setTimeRange(mode, startTime, lastTime);
    }

    public void writeBlock(byte[] data)
    {
        band.writeBlock(data);
    }

    public void setAlarmClock(int which, LDAlarmClockRecord alarm)
    {
        // Serializes the record with toBytes, so a null alarm throws before the band is called.
        byte[] data = alarm.toBytes();
        band.setAlarmClock(which, data);
    }

    public void setRecord(byte[] alarmXX)
    {
        band.setRecord(alarmXX);
    }

    public void setPersonalInfo(LDPersonalInfo info)
    {
        PersonalData rawInfo = new PersonalData();
        rawInfo.height = info.getHeight();
        rawInfo.weight = info.getWeight();
        // Male is encoded as 0 and everything else, including a null sex, as 1; getPersonalInfo
        // reads it back the same way.
        if(info.getSex() == LDPersonalInfo.SEX.SEX_MALE)
        {
            rawInfo.sex = 0;
        }
        else
        {
            rawInfo.sex = 1;
        }
        String name = info.getName();
        // A null name is sent as an empty string, so the band never receives a null name.
        if(name!=null)
        {
            rawInfo.name = name;
        }
        else
        {
            rawInfo.name = "";
        }
        band.setPersonalInfo(rawInfo);
    }

    public boolean isPaired()
    {
        return band.isPaired();
    }

    public void setListener(BandListener listener)
    {
        // The listener is dropped without notice when no band is held.
        if(band == null)
            return;
        band.setListener(listener);
    }

    public boolean isBusy()
    {
        return band.isBusy();
    }

    public void connect(String address, int timeout, int retry, ConnectCallback listener)
    {
        // Logs the arguments, then passes the callback to the band; this method returns nothing
        // itself.
        android.util.Log.e(TAG, "connect"+address+ "timeout:"+timeout+"retryTimes+"+retry);
        band.connect(address, timeout, retry, listener);
    }

    public String getName()
    {
        if(band==null)
            return null;
        return band.getName();
    }

    /**
     * Overload without timeout or retry arguments; it also logs the address first.
     */
    public void connect(String address, ConnectCallback listener)
    {
        android.util.Log.e(TAG, "connect"+address);
        band.connect(address, listener);
    }

    public int getBatteryPercent()
    {
        // Returns 0 when no band is held, which callers cannot tell apart from a real 0 reading.
        if(band!=null)
            return band.getBatteryPercent();
        return 0;
    }

    /**
     * Starts an update through FirmwareUpdater over a BLE vendor raw channel to address, without
     * using the band object. Progress, error and success are passed on to updateListener, and
     * error and success also reset updateCallback.
     */
    public void updateFirmware(String address, final String filePath,  final com.landicorp.android.landibandb3sdk.callback.FirmwareUpdateListener updateListener)
    {
        final FirmwareUpdater instance = FirmwareUpdater.getInstance();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setChannelType(com.landicorp.robert.comm.api.CommConfig.ChannelType.BLUETOOTH_LOW_ENERGY_VENDOR_RAW);
        deviceInfo.setAddress(address);
        // The anonymous callback is stored in the field before startUpdate, so that it can set
        // that field back to null when the update ends.
        updateCallback = new ProtocolSettings() {

            @Override
            public void onProgress(float v) {
                android.util.Log.e(TAG, "Update Progress:"+v);
                updateListener.onUpdateProgress(v);
            }

            @Override
            public void onError(int errCode) {
                android.util.Log.e(TAG, "Update Error:" + errCode);
                updateCallback = null;
                updateListener.onUpdateError(errCode);
            }

            @Override
            public void onSuccess() {
                android.util.Log.e(TAG, "Update Success:");
                updateCallback = null;
                updateListener.onUpdateSuccess();
            }

        };

        instance.startUpdate(context, filePath,deviceInfo, updateCallback, true, true, null, com.landicorp.robert.comm.api.CommConfig.CommMode.MODE_DUPLEX);
    }

    public byte getSignal()
    {
        // Returns 0 when no band is held.
        if(band!=null)
            return band.getSignal();
        return 0;
    }
    public void setDate(Date date)
    {
        band.setDate(date);
    }

    /**
     * Reads a fixed record number and returns the bytes unparsed.
     */
    public byte[] getCalibration()
    {
        return band.readRecord(57183);
    }

    public void setAids(List<LDAIDEntry> entries)
    {
        byte[] aldata = null;
        // Joins each entry's toBytes in list order into one buffer, so entries of 3 and 5 bytes
        // give 8 bytes. An empty list leaves the buffer null, which matches clearAids, and a null
        // list throws here.
        for(LDAIDEntry entry:entries)
        {
            byte[] item = entry.toBytes();
            if(aldata!=null)
                aldata = ByteArrayUtils.concat(aldata, item);
            else
                aldata = item;
        }
        band.setAids(aldata);
    }
    public LDSleepRecord getLastSleepRecord()
    {
        // Fixed-record form of getSleepRecord; null when parsing throws.
        byte[] data = band.readRecord(57152);
        LDSleepRecord record = new LDSleepRecord();
        try
        {
            record.parse(data);
        }catch(Exception e)
        {
            record = null;
        }
        return record;
    }

    public void writeCommand(byte[] data)
    {
        band.writeCommand(data);
    }

    public byte[] getInfo()
    {
        return band.getInfo();
    }
    public void setSumData(int[] kilos)
    {
        // Adds all values into one int and sends it through ByteConverter.intToBytes, so {1, 2, 3}
        // sends 6. An empty array sends 0, and the sum wraps around on int overflow.
        int sum = 0;
        for(int i=0;i<kilos.length;i++)
        {
            sum+=kilos[i];
        }
        byte[] data = ByteConverter.intToBytes(sum);
        band.setSumData(data);
    }
    public byte[] getSerial(){
        return band.getSerial();
    }
    /**
     * Maps each EmvTradeInterface method onto the matching static EmvTradeApi call and returns its
     * int status unchanged; methods with an output stream have the API write into the caller's
     * stream.
     */
    public class EmvTradeAdapter implements EmvTradeInterface
    {
       @Override
       public int init()
       {
          return EmvTradeApi.emvInit();
       }
       @Override
       public int clearAids()
       {
         return EmvTradeApi.emvClearAids();
       }
       @Override
       public int clearPuks()
       {
         return EmvTradeApi.emvClearPuks();
       }
       @Override
       public int endTrade()
       {
          return EmvTradeApi.emvEndTrade();
       }
       @Override
       public int addAid(byte[] aid, int appCapability)
       {
          return EmvTradeApi.emvAddAidItem(aid, appCapability);
       }
       @Override
       public int addPuk(byte[] puk)
       {
         return EmvTradeApi.emvAddPuk(puk);
       }
       @Override
       public int getDolData(byte[] tags, ByteArrayOutputStream out)
       {
          return EmvTradeApi.emvGetDolData(tags, out);
       }
       @Override
       public int secondIssuance(byte[] issuingScript, ByteArrayOutputStream out)
       {
         return EmvTradeApi.emvSecondIssuance(issuingScript, out);
       }
       @Override
       public int getTradeLog(ByteArrayOutputStream out)
       {
          return EmvTradeApi.emvGetTradeLog(out);
       }
       @Override
       public int startTrade(int index, int aidCapability, byte[] aid, int flow, ByteArrayOutputStream out)
       {
          return EmvTradeApi.emvStartTrade(index, aidCapability, aid, flow, out);
       }
       @Override
       public int continueTrade(int resultFlag, ByteArrayOutputStream out)
       {
          return EmvTradeApi.emvContinueTrade(resultFlag, out);
       }
       @Override
       public int getKernelVersion(int kernelIndex, ByteArrayOutputStream out)
       {
         return EmvTradeApi.emvGetKernelVersion(kernelIndex, out);
       }
       /**
        * The single-argument form passes appCapability 0 to the two-argument overload.
        */
       @Override
       public int addAid(byte[] aid)
       {
          return addAid(aid, 0);
       }
    }
}
