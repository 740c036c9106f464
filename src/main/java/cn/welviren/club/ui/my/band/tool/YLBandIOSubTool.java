/*
 * Drives one BLE wristband over a single BluetoothGatt. The public methods issue characteristic
 * reads, writes and notification toggles, and the BleConnectCallback.OnBleOperateListener methods
 * receive the results, turn them into beans and hand them to the registered callbacks. Connecting
 * hands a BleConnectCallback to connectGatt; onConnChange stores the gatt and starts service
 * discovery, and onServiceFound fills the characteristic fields that the request methods read from
 * or write to. Read results return through onCharaRead, which dispatches by UUID to a parse
 * method. onCharaWrite chains follow-up steps such as the next message packet, the delayed
 * seven-day read and a re-read of the settings block. The callback fields, the packet queue and
 * the seven-day counter are shared across these calls, so a new request replaces the callback
 * stored by the previous one.
 */
package cn.welviren.club.ui.my.band.tool;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.band.BandAlarmListBean;
import cn.welviren.club.bean.band.BandBasicDataBean;
import cn.welviren.club.bean.band.BandSevenHistoryDataBean;
import cn.welviren.club.bean.band.BandSwitchBtnBean;
import cn.welviren.club.ui.my.band.callback.BandBatteryDataCallback;
import cn.welviren.club.ui.my.band.callback.BandBloodMeasureGoCallback;
import cn.welviren.club.ui.my.band.callback.BandConnectCallback;
import cn.welviren.club.ui.my.band.callback.BandFindCallback;
import cn.welviren.club.ui.my.band.callback.BandFirmwareCallback;
import cn.welviren.club.ui.my.band.callback.BandHeartRateGoCallback;
import cn.welviren.club.ui.my.band.callback.BandHistoryDataCallback;
import cn.welviren.club.ui.my.band.callback.BandRaiseHandStateCallback;
import cn.welviren.club.ui.my.band.callback.BandReadCallback;
import cn.welviren.club.ui.my.band.callback.BandTodayDataCallback;
import cn.welviren.club.ui.my.band.callback.BleConnectCallback;
import cn.welviren.club.utils.GzLog;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 手环 4.0BLE
 *
 * 搜索设备 - 连接 - 获取服务列表 - 匹配SERVICE - 获取Characteristic - 读取||写入
 *
 */

@TargetApi(21)
public class YLBandIOSubTool extends SunpigBandBaseSubTool implements BleConnectCallback.OnBleOperateListener
{
    private static final String TAG = "YLBandIOSubTool";
    /**
     * Holds the instance created by the last init call; instance() returns null until init has
     * run, and each init replaces it.
     */
    private static YLBandIOSubTool subTool;

    /**
     * Set by onConnChange on every connection change and cleared only by disconnect; request
     * methods return early or report failure while it is null.
     */
    private BluetoothGatt gatt;
    /**
     * This and the other characteristic fields are filled by onServiceFound from the BandCommand
     * UUIDs and stay null when the band lacks that service or characteristic; disconnect does not
     * clear them.
     */
    public BluetoothGattCharacteristic rscChara;
    private BluetoothGattCharacteristic bmcChara;
    private BluetoothGattCharacteristic timeChara;
    private BluetoothGattCharacteristic historyChara;
    public BluetoothGattCharacteristic msgPushChara;
    public BluetoothGattCharacteristic msgSwitchChara;
    public BluetoothGattCharacteristic sleepSetChara;
    private BluetoothGattCharacteristic batteryChara;
    public BluetoothGattCharacteristic findBandChara;
    public BluetoothGattCharacteristic caChara;
    private BluetoothGattCharacteristic fwVersionChara;
    private BluetoothGattCharacteristic callMindChara;

    //七天数据
    public BluetoothGattCharacteristic preSevenDataChara;
    /**
     * Read 1.5 s after each write to preSevenDataChara completes; its value is the day record that
     * parseSevenData decodes.
     */
    private BluetoothGattCharacteristic sdChara;


    /**
     * General listener replaced by readChara, the public writeBand, ableCharaNotify and the second
     * connect overload; every parse method except parseHistoryData and parseBandTime also reports
     * to it, so one registration sees all later results of those kinds until it is replaced.
     */
    private BandReadCallback baseCallback;
    /**
     * Set only by the first connect overload; onConnChange reports success or failure to it and
     * updates the GzConfig bleEnable flag only while it is non-null.
     */
    private BandConnectCallback connectCallback;
    /**
     * Each feature callback below is stored by the request that starts it and is kept afterwards,
     * so a later result of the same kind, such as another notification, reaches it again.
     */
    private BandHeartRateGoCallback heartRateGoCallback;
    private BandBloodMeasureGoCallback bloodMeasureGoCallback;
    private BandHistoryDataCallback historyDataCallback;
    private BandFindCallback findBandCallback;
    private BandBatteryDataCallback batteryDataCallback;
    private BandTodayDataCallback todayDataCallback;
    private BandFirmwareCallback firmwareCallback;
    private BandRaiseHandStateCallback raiseHandStateCallback;

    private Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object; it
     * delays the seven-day read in onCharaWrite.
     */
    private Handler handler = new Handler();
    private LinkedList<BandSevenHistoryDataBean> bshdBeanList = new LinkedList<>();
    /**
     * Index of the day the next seven-day answer belongs to, in 0..6; historyDataRead requests
     * this index and parseSevenData advances it, wrapping 6 back to 0.
     */
    public int sevenHistoryCount = 0;

    /**
     * The context is kept for connectGatt, the disconnect Toast and the connection-state
     * broadcast.
     */
    public YLBandIOSubTool(Context context)
    {
        this.context = context;
    }

    /**
     * Creates a fresh instance and makes it the one instance() returns; an earlier instance keeps
     * its own gatt and state.
     */
    public static YLBandIOSubTool init(Context context)
    {
        subTool = new YLBandIOSubTool(context);
        return subTool;
    }

    public static YLBandIOSubTool instance()
    {
        return subTool;
    }

    /**
     * 开关特征值通知 并写入描述符
     */
    private void ableCharaNotify(boolean enable, BluetoothGattCharacteristic characteristic, BandReadCallback callback)
    {
        // Turns local notification delivery on or off, then writes the client configuration
        // descriptor so the band itself starts or stops sending; onCharaChange gets values only
        // once both are on. When the descriptor is missing only the local flag changes and the
        // callback is not stored.
        if (null != gatt && null != characteristic)
        {
            gatt.setCharacteristicNotification(characteristic, enable);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BandCommand.CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID);
            GzLog.e(TAG, "ableBloodCharaNotify: 实时测量\n" + descriptor + "   - " + characteristic + "   enable=" + enable);

            if (null != descriptor)
            {
                // The descriptor write completes in onDescWrite, which then reads rscChara
                // whichever characteristic was configured here.
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
                baseCallback = callback;
            }
        }
    }

    /*---------------------------------------------------   常规方法   ---------------------------------------------------*/

    /**
     * 建立连接
     */
    public void connect(BluetoothDevice device, BandConnectCallback callback)
    {
        // Registers the connect callback before connecting; autoConnect false asks for a direct
        // attempt. Results arrive in onConnChange through the BleConnectCallback wrapper.
        connectCallback = callback;
        BleConnectCallback bleConnectCallback = new BleConnectCallback(this);
        device.connectGatt(context, false, bleConnectCallback);
    }

    /**
     * 建立连接
     */
    public void connect(BluetoothDevice device, BandReadCallback baseCallback)
    {
        // This overload leaves connectCallback as it was, so onConnChange keeps reporting to
        // whatever connect callback an earlier call set.
        this.baseCallback = baseCallback;
        BleConnectCallback bleConnectCallback = new BleConnectCallback(this);
        device.connectGatt(context, false, bleConnectCallback);
    }


    public void disconnect()
    {
        // Marks the link down and drops queued message packets first, so a running push chain
        // finds the queue empty; nulling gatt afterwards makes every later request return or fail
        // until onConnChange stores a new one.
        GzConfig.instance().bleGattState = false;
        msgList.clear();
        if (null != gatt)
        {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    public void close()
    {
        // Unlike disconnect, this leaves the gatt field, the state flag and the packet queue
        // unchanged.
        if (null != gatt)
        {
            gatt.close();
        }
    }

    public void readChara(BluetoothGattCharacteristic characteristic, BandReadCallback callback)
    {
        // The result arrives later in onCharaRead. The callback becomes baseCallback only when the
        // read is issued, replacing the previous one; passing null, as onCharaWrite does, clears
        // it.
        if (null != gatt && null != characteristic)
        {
            gatt.readCharacteristic(characteristic);
            baseCallback = callback;
        }
    }

    public void writeBand(BluetoothGattCharacteristic characteristic, byte[] bytes, BandReadCallback callback)
    {
        if (null != gatt && null != characteristic)
        {
            // The write type is whatever the characteristic last had; remindEnable, msgPushSwitch
            // and syncBandTime switch theirs to no-response and that setting stays on the object.
            characteristic.setValue(bytes);
            gatt.writeCharacteristic(characteristic);
            baseCallback = callback;
        }
    }

    private void writeBand(BluetoothGattCharacteristic characteristic, byte[] bytes)
    {
        // The same write without touching baseCallback; parseSevenData uses it so the day loop
        // keeps the caller's listener.
        if (null != gatt && null != characteristic)
        {
            characteristic.setValue(bytes);
            gatt.writeCharacteristic(characteristic);
        }
    }

    /*---------------------------------------------------   Band功能方法   ---------------------------------------------------*/

    /**
     * 设置手环的消息提醒开关
     *
     * @param chara 传characteristic
     */
    public void remindEnable(BluetoothGattCharacteristic chara, BandSwitchBtnBean bean)
    {
        // The packet is 20 bytes: byte 0 zero, bytes 1 to 4 one flag each for call, SMS, WeChat
        // and QQ as 1 or 0, the rest zero. parseRemindEnable reads the same offsets back.
        byte[] bytes = new byte[20];
        bytes[0] = (byte) 0x00;
        bytes[1] = bean.alert_call_phone ? (byte) 0x01 : (byte) 0x00;
        bytes[2] = bean.alert_sms ? (byte) 0x01 : (byte) 0x00;
        bytes[3] = bean.alert_msg_wechat ? (byte) 0x01 : (byte) 0x00;
        bytes[4] = bean.alert_msg_qq ? (byte) 0x01 : (byte) 0x00;

        if (null != gatt && null != chara)
        {
            chara.setValue(bytes);
            chara.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            gatt.writeCharacteristic(chara);
            GzLog.e(TAG, "提醒功能设置");
        }
    }

    /**
     * 查找手环(特定手环)
     */
    public void findBandAnyWhere(BluetoothGattCharacteristic chara, BandFindCallback callback)
    {
        if (null != gatt && null != chara)
        {
            // Success is reported later from onCharaWrite once the write on the alert-level UUID
            // completes.
            findBandCallback = callback;
            findBandChara.setValue(0x01, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            gatt.writeCharacteristic(findBandChara);
        } else
        {
            if (null != callback)
            {
                callback.onFailed();
            }
        }
    }

    /**
     * 校准时间
     */
    public void syncBandTime()
    {
        if (null != gatt && null != timeChara)
        {
            // The read issued from onCharaWrite once the write completes lets parseBandTime log the
            // time the band now holds.
            timeChara.setValue(BandHelper.sync$Time());
            timeChara.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            gatt.writeCharacteristic(timeChara);
        }
    }

    /**
     * 开关抬手亮屏
     */
    public void switchHandRaise(boolean on)
    {
        GzLog.d(TAG, "switchHandRaise: 设置 抬手亮屏\n");
        if (null == gatt || null == sleepSetChara)
        {
            return;
        }
        // Read-modify-write: the current settings block is read first so that only byte 1 changes
        // and the other settings, such as the sedentary and heart-rate bytes at 7 to 11, are
        // written back as read. This anonymous listener becomes baseCallback and runs from
        // parseBatteryHolder.
        readChara(sleepSetChara, new BandReadCallback()
        {

            @Override
            public void onHandRaise$LongSet$HeartRate(BandSwitchBtnBean bean)
            {
                super.onHandRaise$LongSet$HeartRate(bean);
                GzLog.e(TAG, "switchHandRaise: 读取完毕抬手亮屏数据 准备写入\n读取结果=" + bean.hand_raise);
                byte[] bytes = bean.bytes;
                // After this write completes, onCharaWrite reads the settings again with a null
                // callback, which replaces this listener, so it runs once per call.
                bytes[1] = (byte) (on ? 1 : 0);

                sleepSetChara.setValue(bytes);
                gatt.writeCharacteristic(sleepSetChara);
            }
        });

    }

    /**
     * 读取抬手亮屏状态: the answer of the settings characteristic reaches raiseHandStateCallback
     * (parseSleepSet), or onFailed when the band isn't connected.
     */
    public void raiseHandState(BandRaiseHandStateCallback callback)
    {
        if (null == gatt || null == sleepSetChara)
        {
            if (null != callback) callback.onFailed();
            return;
        }
        // The callback stays registered, so every later settings read, including the one that
        // follows switchHandRaise's write, reports to it again.
        raiseHandStateCallback = callback;
        gatt.readCharacteristic(sleepSetChara);
    }

    /**
     * 开关久坐提醒
     */
    public void switchLongSet(BluetoothGattCharacteristic chara, byte[] bytes)
    {
        // The caller supplies the whole settings block; once the write completes on the settings
        // characteristic, onCharaWrite reads it back.
        if (null != gatt && null != chara)
        {
            chara.setValue(bytes);
            gatt.writeCharacteristic(chara);
        }
    }

    /**
     * 开关心率监测
     */
    public void switchHeartRate(BluetoothGattCharacteristic chara, byte[] bytes)
    {
        // Like switchLongSet this replaces the whole block, so bytes not meant to change should
        // come from a prior read such as BandSwitchBtnBean.bytes.
        if (null != gatt && null != chara)
        {
            chara.setValue(bytes);
            gatt.writeCharacteristic(chara);
        }
    }

    /**
     * 初始化手环推送功能
     */
    public void msgPushSwitch(BluetoothGattCharacteristic chara)
    {
        // Same layout as remindEnable with all four alert flags set to 1.
        byte[] bytes = new byte[20];
        bytes[0] = (byte) 0x00;
        bytes[1] = (byte) 0x01;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x01;
        bytes[4] = (byte) 0x01;
        if (null != gatt && null != chara)
        {
            GzLog.e(TAG, "msgPushSwitch: 通知消息初始化正在写入手环\n");
            chara.setValue(bytes);
            chara.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            gatt.writeCharacteristic(chara);
        }
    }

    /**
     * 电池电量
     */
    public void battery(BandBatteryDataCallback callback)
    {
        // The level arrives in parseBatteryLevel as the first byte read unsigned.
        if (null != gatt && null != batteryChara)
        {
            batteryDataCallback = callback;
            gatt.readCharacteristic(batteryChara);
        } else
        {
            callback.onFailed();
        }
    }

    /**
     * 固件版本
     */
    public void firmware(BandFirmwareCallback callback)
    {
        if (null != gatt && null != fwVersionChara)
        {
            // The string value reaches this callback in parseVersion, which also passes it to
            // baseCallback as an integer.
            firmwareCallback = callback;
            gatt.readCharacteristic(fwVersionChara);
        } else
        {
            callback.onFailed();
        }
    }

    /**
     * 读取当日所有数据
     */
    public void currentSportData(BandTodayDataCallback callback)
    {
        if (null != gatt && null != rscChara)
        {
            // onDescWrite also reads rscChara, so this callback can receive values read after
            // heartRate or bloodMeasure toggle notifications.
            todayDataCallback = callback;
            gatt.readCharacteristic(rscChara);
        } else
        {
            if (null != callback)
            {
                callback.onFailed();
            }
        }

    }

    /**
     * 推送消息到手环
     * 每包 17 字节文本 最多 60 包
     */
    public void pushMsg2Band(BluetoothGattCharacteristic chara, Handler handler, String message, int vibrator)
    {
        if (null != gatt && null != chara && null != message)
        {
            // The text is sent as its UTF-8 bytes in chunks of 17 per packet.
            byte[] msgBytes = message.getBytes(Charset.forName("UTF-8"));
            int len = msgBytes.length;
            // Ceiling of len / 17: 40 bytes gives 2 with remainder 6, so 3 packets; 34 bytes gives
            // exactly 2.
            int listSize = len % 17 == 0 ? len / 17 : len / 17 + 1;
            // At most 60 packets, that is 1020 text bytes; anything beyond is not sent.
            if (listSize >= 60)
            {
                listSize = 60;
            }
            GzLog.e(TAG, "pushMsg2Band: 文本字节长度 " + len + " - " + listSize + "\n" + message);
            // Taken before adding, so a message arriving while packets are still queued joins the
            // running chain instead of starting a second one.
            boolean idle = msgList.isEmpty();
            for (int index = 0; index < listSize; index++)
            {
                byte[] bytes = new byte[20];

                // Header: vibration value, total packet count and 1-based packet number; bytes 3
                // to 19 carry the text.
                bytes[0] = (byte) vibrator;
                bytes[1] = (byte) listSize;
                bytes[2] = (byte) (index + 1);

                for (int i = 0; i < 17; i++)
                {
                    // pos equals 17 * index + i, so index 1 takes bytes 17 to 33; positions past
                    // the end are padded with spaces.
                    int pos = i + index + 16 * index;
                    if (pos >= len)
                    {
                        bytes[i + 3] = (byte) (' ');
                    } else
                    {
                        bytes[i + 3] = msgBytes[pos];
                    }
                }
                GzLog.e(TAG, "pushMsg2Band: \nindex " + index + "    -推送消息字节串 " + Arrays.toString(bytes));
                // add appends at the tail, so packets stay in order behind any still queued.
                msgList.add(bytes);
            }

            // Only the first packet is sent here, after 1 s, and only when the queue was empty.
            // Each further packet is sent from onCharaWrite when the previous write to the push
            // characteristic completes, so only one push write is pending at a time. This uses the
            // handler argument, not the field.
            if (idle)
            {
                handler.postDelayed(() -> pushMsgAgain(), 1000);
            }
        }
    }

    /**
     * Package names joined by ';', each followed by one, including the last.
     */
    public static final String NOTIFY_PKG_NAME_SUB = "com.tencent.mobileqq;" +
            "com.tencent.mm;" +
            "com.android.mms;";

    /**
     * Queue of 20-byte push packets waiting to be written: filled by pushMsg2Band, taken one at a
     * time by pushMsgAgain, and emptied by disconnect, a refused write or a lost connection.
     */
    private final LinkedList<byte[]> msgList = new LinkedList<>();

    private void pushMsgAgain()
    {
        // Called once to start a chain and then from onCharaWrite after each completed push write;
        // an empty queue ends the chain.
        if (null != gatt && null != msgPushChara && !msgList.isEmpty())
        {
            msgPushChara.setValue(msgList.poll());
            // A refused write ends the chain: the rest of the message is dropped and the next starts anew.
            if (!gatt.writeCharacteristic(msgPushChara)) msgList.clear();
        }
    }

    /**
     * 发现设备后需要定义特征值UUID&ServiceUUID
     */
    @Override
    public void onServiceFound(BluetoothGatt gatt, int status)
    {
        // Runs after the discoverServices call in onConnChange. A missing service leaves its
        // fields as they were, which after a reconnect means the values found on an earlier
        // connection.
        if (null != gatt)
        {
            //运动数据
            BluetoothGattService service = gatt.getService(BandCommand.RUNNING_SPEED_AND_CADENCE_SERVICE_UUID);
            if (null != service)
            {
                GzLog.e(TAG, "onServiceFound: 获取1814服务完成 准备读取特征码");

                rscChara = service.getCharacteristic(BandCommand.RSC_MEASUREMENT_CHARACTERISTIC_UUID);
                bmcChara = service.getCharacteristic(BandCommand.BLOOD_MEASUREMENT_CHARACTERISTIC);
                timeChara = service.getCharacteristic(BandCommand.TIME_UUID);
                historyChara = service.getCharacteristic(BandCommand.RSC_DATA_HISTORY_CHARACTERISTIC);
                msgSwitchChara = service.getCharacteristic(BandCommand.MESSAGES_ALARM_CHARA);
                msgPushChara = service.getCharacteristic(BandCommand.MESSAGE_PUSH_CHARACTERISTIC);
                sleepSetChara = service.getCharacteristic(BandCommand.SLEEP_MODE_SET_CHARACTERISTIC);
                callMindChara = service.getCharacteristic(BandCommand.CALL_CHARACTERISTIC_UUID);
                caChara = service.getCharacteristic(BandCommand.CLOCK_ALARM_CHARACTERISTIC_UUID);
                //七天数据获取
                preSevenDataChara = service.getCharacteristic(BandCommand.PRE_HISTORY_DATA_$_SEVEN_DAY_CHARA);
                sdChara = service.getCharacteristic(BandCommand.HISTORY_DATA_$_SEVEN_DAY_CHARA);
            }
            //电池
            BluetoothGattService batteryService = gatt.getService(BandCommand.BATTERY_SERVICE_UUID);
            if (null != batteryService)
            {
                batteryChara = batteryService.getCharacteristic(BandCommand.BATTERY_LEVEL_CHARACTERISTIC_UUID);
            }
            //固件版本
            BluetoothGattService fireService = gatt.getService(BandCommand.DEVICE_INFO_SERVICE_UUID);
            if (null != fireService)
            {
                fwVersionChara = fireService.getCharacteristic(BandCommand.DEVICE_SOFTWEAR_VERSION_CHARA);
            }
            //手环寻找
            BluetoothGattService findService = gatt.getService(BandCommand.IMMEIDIATE_ALERT_SERVICE_UUID);
            if (null != findService)
            {
                findBandChara = findService.getCharacteristic(BandCommand.ALERT_LEVEL_CHARACTERISTIC_UUID);
            }

        }
    }

    @Override
    public void onDescWrite(BluetoothGattDescriptor descriptor, int status)
    {
        // Every descriptor write, for either rscChara or bmcChara, ends in a read of rscChara
        // whose result goes through parseSportData to todayDataCallback and baseCallback.
        if (null != gatt && null != rscChara)
        {
            gatt.readCharacteristic(rscChara);
        }
    }

    /**
     * characteristic读取结果 按UUID分发解析
     */
    @Override
    public void onCharaRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
    {
        UUID uuid = characteristic.getUuid();
        byte[] bytes0 = characteristic.getValue();
        // A read that yields no value is ignored, so no callback fires for it.
        if (null == bytes0)
        {
            return;
        }
        StringBuilder sb0 = new StringBuilder();
        for (byte b : bytes0)
        {
            sb0.append(b).append(" ");
        }
        // Values are logged as signed bytes; a UUID with no branch below, such as the push or
        // alert-level ones, is only logged.
        GzLog.e(TAG, "onCharacteristicRead: chara读取字节结果\n" + sb0.toString());

        //运动数据
        if (uuid.equals(BandCommand.RSC_MEASUREMENT_CHARACTERISTIC_UUID))
        {
            parseSportData(characteristic);
        }
        //手环时间
        if (uuid.equals(BandCommand.TIME_UUID))
        {
            parseBandTime(characteristic);
        }
        //历史数据
        if (uuid.equals(BandCommand.RSC_DATA_HISTORY_CHARACTERISTIC))
        {
            parseHistoryData(characteristic);
        }
        //闹钟
        if (uuid.equals(BandCommand.CLOCK_ALARM_CHARACTERISTIC_UUID))
        {
            parseClockAlarm(characteristic);
        }
        //电池电量
        if (uuid.equals(BandCommand.BATTERY_LEVEL_CHARACTERISTIC_UUID))
        {
            parseBatteryLevel(characteristic);
        }
        //手环状态  抬手亮屏+久坐+心率监测
        if (uuid.equals(BandCommand.SLEEP_MODE_SET_CHARACTERISTIC))
        {
            // This result feeds both the read-modify-write in switchHandRaise and
            // raiseHandStateCallback.
            parseBatteryHolder(characteristic);
        }
        //历史 七天数据
        if (uuid.equals(BandCommand.HISTORY_DATA_$_SEVEN_DAY_CHARA))
        {
            // Completes one step of the seven-day loop started by historyDataRead.
            parseSevenData(characteristic);
        }
        //固件版本
        if (uuid.equals(BandCommand.DEVICE_SOFTWEAR_VERSION_CHARA))
        {
            parseVersion(characteristic);
        }
        //提醒设置状态查询
        if (uuid.equals(BandCommand.MESSAGES_ALARM_CHARA))
        {
            parseRemindEnable(characteristic);
        }
    }

    /**
     * 提醒设置开关状态查询结果
     */
    private void parseRemindEnable(BluetoothGattCharacteristic chara)
    {
        // Same offsets remindEnable writes; any value other than 1 counts as off. Only
        // baseCallback hears the result, so the caller must have passed its listener to readChara.
        int callPhone = BandHelper.conU8(chara, 1);
        int sms = BandHelper.conU8(chara, 2);
        int weChat = BandHelper.conU8(chara, 3);
        int qq = BandHelper.conU8(chara, 4);

        BandSwitchBtnBean bean = new BandSwitchBtnBean();
        bean.alert_call_phone = callPhone == 1;
        bean.alert_sms = sms == 1;
        bean.alert_msg_wechat = weChat == 1;
        bean.alert_msg_qq = qq == 1;

        if (null != baseCallback)
        {
            baseCallback.onRemindEnable(bean);
        }

    }

    /**
     * 固件版本
     */
    private void parseVersion(BluetoothGattCharacteristic chara)
    {
        // getStringValue(0) decodes the value from offset 0 as a string.
        String version = chara.getStringValue(0);
        if (null != firmwareCallback)
        {
            firmwareCallback.onSuccess(version);
        }
        if (null != baseCallback)
        {
            baseCallback.onFirmwareVersion(Integer.parseInt(version));
        }
    }

    /**
     * 历史数据 仅打印
     **/
    private void parseHistoryData(BluetoothGattCharacteristic chara)
    {
        // Same layout as parseSportData: two single bytes, seven 16-bit fields at offsets 2 to 14,
        // then heart rate and blood oxygen at 16 and 17.
        Integer sportState = BandHelper.conU8(chara, 0);
        Integer speed = BandHelper.conU8(chara, 1);
        Integer steps = BandHelper.conU16(chara, 2);
        Integer distance = BandHelper.conU16(chara, 4);
        Integer caloiar = BandHelper.conU16(chara, 6);
        Integer sportTime = BandHelper.conU16(chara, 8);
        Integer deepSleep = BandHelper.conU16(chara, 10);
        Integer lightSleep = BandHelper.conU16(chara, 12);
        Integer resetTime = BandHelper.conU16(chara, 14);
        Integer heartRate = BandHelper.conU8(chara, 16);
        Integer bloodOxy = BandHelper.conU8(chara, 17);

        StringBuilder sb = new StringBuilder();

        sb.append("昨日运动数据 > " + BandHelper.parseSportState(sportState) + " - " + speed + " - " + steps + " - "
                + distance + "m - " + caloiar + " - " + sportTime + "min - " + deepSleep + "min - " + lightSleep
                + "min - " + resetTime + "min - " + heartRate + " - " + bloodOxy);

        GzLog.e(TAG, "parseHistoryData: 1525历史数据\n" + sb.toString());
    }

    /**
     * 七天数据 解析后继续请求下一天
     */
    private void parseSevenData(BluetoothGattCharacteristic chara)
    {
        // Record layout: 16-bit year at 0, month and day at 2 and 3, then seven 16-bit fields at 4
        // to 16 for steps, distance, calories, sport time, deep sleep, light sleep and reset time.
        Integer yearH = BandHelper.conU16(chara, 0);
        Integer monthH = BandHelper.conU8(chara, 2);
        Integer dayH = BandHelper.conU8(chara, 3);
        Integer steps = BandHelper.conU16(chara, 4);
        Integer distance = BandHelper.conU16(chara, 6);
        Integer caloiar = BandHelper.conU16(chara, 8);
        Integer sportTime = BandHelper.conU16(chara, 10);
        Integer deepSleep = BandHelper.conU16(chara, 12);
        Integer lightSleep = BandHelper.conU16(chara, 14);
        Integer resetTime = BandHelper.conU16(chara, 16);

        byte[] bytes0 = chara.getValue();
        StringBuilder sb0 = new StringBuilder();
        for (byte b : bytes0)
        {
            sb0.append(b).append(" ");
        }

        StringBuilder sb = new StringBuilder();
        sb.append("查询序列 (" + sevenHistoryCount + ")\n读取到字节 " + sb0.toString() + "\n");
        sb.append("历史数据  \n");
        // The log shows deep plus light as one sleep figure; the bean keeps them apart.
        sb.append(String.format(Locale.CHINA, "* %d-%d-%d step=%d distance=%d caloiar=%d sportTime=%d sleep=%d reset=%d",
                yearH, monthH, dayH, steps, distance, caloiar, sportTime, deepSleep + lightSleep, resetTime)).append("\n");
        GzLog.e(TAG, "parseSevenData: 七天数据\n" + sb.toString());

        BandSevenHistoryDataBean bshdBean = new BandSevenHistoryDataBean();
        bshdBean.year = yearH;
        bshdBean.month = monthH;
        bshdBean.dayOfMonth = dayH;
        bshdBean.stepsSum = steps;
        bshdBean.distance = distance;
        bshdBean.caloria = caloiar;
        bshdBean.sportTime = sportTime;
        bshdBean.depthSleep = deepSleep;
        bshdBean.lightSleep = lightSleep;
        bshdBean.daySet = resetTime;
        bshdBeanList.add(bshdBean);

        // Sets the pace of the seven-day loop. While the count is below 6, each parsed day
        // triggers the request for the next day, and its read comes back here through
        // onCharaWrite. Day 6 ends the loop: no further request is written and the count is set
        // back to 0 below.
        if (sevenHistoryCount < 6)
        {
            if (null != gatt && null != preSevenDataChara && GzConfig.instance().bleGattState)
            {
                // Asks for day count + 1 before the count is advanced at the end, so the next
                // answer's index matches: count 2 parsed, day 3 requested, count becomes 3.
                byte[] bytes = BandHelper.history$Find(true, sevenHistoryCount + 1);
                writeBand(preSevenDataChara, bytes);
            }

        }

        if (null != historyDataCallback)
        {
            historyDataCallback.onSuccess(bshdBean);
        }

        if (null != baseCallback)
        {
            // The callback gets the index of the day just parsed.
            baseCallback.onSevenDataRead(bshdBean, sevenHistoryCount);
        }

        // Wraps after index 6, giving seven answers (0 to 6) per loop and a restart at day 0. If
        // the loop stops early because bleGattState went false, the count stays where it stopped
        // and the next historyDataRead resumes from that day.
        sevenHistoryCount = sevenHistoryCount < 6 ? sevenHistoryCount + 1 : 0;
    }

    /**
     * 查询七天数据
     */
    public void historyDataRead(BandHistoryDataCallback callback)
    {
        // Needs the connection flag set by onConnChange as well as the characteristic. The write
        // completes in onCharaWrite, which reads sdChara 1.5 s later, and parseSevenData keeps
        // requesting days until index 6.
        if (null != gatt && null != preSevenDataChara && GzConfig.instance().bleGattState)
        {
            historyDataCallback = callback;
            // Normally 0, but the resume point when an earlier loop stopped early.
            byte[] bytes = BandHelper.history$Find(true, sevenHistoryCount);
            preSevenDataChara.setValue(bytes);
            gatt.writeCharacteristic(preSevenDataChara);
        } else
        {
            callback.onFailed();
        }
    }

    /**
     * 找到的运动数据
     */
    private void parseSportData(BluetoothGattCharacteristic chara)
    {
        // Fixed offsets: state and speed are single bytes, steps, distance, calories, sport time,
        // deep sleep, light sleep and reset time are 16-bit at 2 to 14, heart rate is at 16 and
        // blood oxygen at 17.
        Integer sportState = BandHelper.conU8(chara, 0);
        Integer speed = BandHelper.conU8(chara, 1);
        Integer steps = BandHelper.conU16(chara, 2);
        Integer distance = BandHelper.conU16(chara, 4);
        Integer caloiar = BandHelper.conU16(chara, 6);
        Integer sportTime = BandHelper.conU16(chara, 8);
        Integer deepSleep = BandHelper.conU16(chara, 10);
        Integer lightSleep = BandHelper.conU16(chara, 12);
        Integer resetTime = BandHelper.conU16(chara, 14);
        Integer heartRate = BandHelper.conU8(chara, 16);
        Integer bloodOxy = BandHelper.conU8(chara, 17);

        StringBuilder sb = new StringBuilder();

        sb.append("运动状态数据 > " + BandHelper.parseSportState(sportState) + " - " + speed + " - " + steps + " - "
                + distance + "m - " + caloiar + " - " + sportTime + "min - " + deepSleep + "min - " + lightSleep
                + "min - " + resetTime + "min - " + heartRate + " - " + bloodOxy);

        GzLog.e(TAG, "parseSportData: 基础运动数据\n" + sb.toString());

        BandBasicDataBean bbdBean = new BandBasicDataBean();
        bbdBean.sportState = sportState;
        bbdBean.speed = speed;
        bbdBean.stepsSum = steps;
        bbdBean.distance = distance;
        bbdBean.calorieSum = caloiar;
        bbdBean.sportTimeSum = sportTime;
        bbdBean.depthSleep = deepSleep;
        bbdBean.lightSleep = lightSleep;
        bbdBean.dayResetTime = resetTime;
        bbdBean.heartRate = heartRate;
        bbdBean.bloodOxy = bloodOxy;

        // Reached from currentSportData, from the read after any descriptor write, and from
        // readChara on rscChara.
        if (null != todayDataCallback)
        {
            todayDataCallback.onSuccess(bbdBean);
        }

        if (null != baseCallback)
        {
            baseCallback.onReadRsc(bbdBean);
        }
    }

    /**
     * 手环状态  抬手亮屏+久坐+心率监测
     */
    private void parseBatteryHolder(BluetoothGattCharacteristic chara)
    {
        byte[] bytes = chara.getValue();
        // Values shorter than 19 bytes are dropped without telling any callback, so
        // switchHandRaise and raiseHandStateCallback get nothing for them.
        if (bytes.length < 19)
        {
            return;
        }
        // Hand-raise at byte 1, sedentary flag at 7 with its 16-bit time at 8, heart-rate
        // monitoring at 10 and its upper limit at 11; a flag is on only when exactly 1.
        boolean handRaise = BandHelper.conU8(chara, 1) == 1;

        boolean longSet = BandHelper.conU8(chara, 7) == 1;
        Integer longSetTime = BandHelper.conU16(chara, 8);

        boolean heartRate = BandHelper.conU8(chara, 10) == 1;
        Integer highHeartRate = BandHelper.conU8(chara, 11);

        BandSwitchBtnBean bean = new BandSwitchBtnBean();
        bean.hand_raise = handRaise;
        bean.alert_long_set = longSet;
        bean.alert_heart_rate = heartRate;
        bean.long_set_time = longSetTime;
        bean.heart_rate_limit = highHeartRate;
        // The raw bytes go along so a writer can change one byte and send the rest back unchanged,
        // as switchHandRaise does.
        bean.bytes = bytes;

        if (null != baseCallback)
        {
            baseCallback.onHandRaise$LongSet$HeartRate(bean);
        }
        //抬手亮屏 判断结果
        if (null != raiseHandStateCallback)
        {
            raiseHandStateCallback.onSuccess(handRaise);
        }
    }

    private void parseBatteryLevel(BluetoothGattCharacteristic chara)
    {
        // First byte read unsigned, so 0 to 255.
        Integer batteryInt = BandHelper.conU8(chara, 0);
        if (null != batteryDataCallback)
        {
            batteryDataCallback.onSuccessRead(batteryInt);
        }
        if (null != baseCallback)
        {
            baseCallback.onBatteryLevel(batteryInt);
        }
    }

    private void parseClockAlarm(BluetoothGattCharacteristic chara)
    {
        byte[] bytes = chara.getValue();
        List<BandAlarmListBean> alarmListBeanList = BandHelper.clockAlarm(bytes);
        // A null or empty decode returns before any callback, so baseCallback hears nothing when
        // no alarm is decoded.
        if (null == alarmListBeanList || alarmListBeanList.isEmpty())
        {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (BandAlarmListBean bean : alarmListBeanList)
        {
            sb.append(String.format(Locale.CHINA,
                    "* (Pos:%d)  %d-%d-%d %d:%d  (%s)\n",
                    bean.pos, bean.year, bean.month, bean.dayOfMonth, bean.hour, bean.min, bean.repeat));
        }
        GzLog.e(TAG, "parseClockAlarm: 闹钟读取\n" + sb.toString());

        if (null != baseCallback)
        {
            baseCallback.onAlarms(alarmListBeanList);
        }
    }

    private void parseBandTime(BluetoothGattCharacteristic chara)
    {
        // 16-bit year, then month, day, hour, minute and second at bytes 2 to 6; the values are
        // only logged.
        Integer yearH = BandHelper.conU16(chara, 0);
        Integer monthH = BandHelper.conU8(chara, 2);
        Integer dayH = BandHelper.conU8(chara, 3);
        Integer hour = BandHelper.conU8(chara, 4);
        Integer mi = BandHelper.conU8(chara, 5);
        Integer sec = BandHelper.conU8(chara, 6);
        GzLog.e(TAG, "parseBandTime: \n手环时间 > " + yearH + " - " + monthH + " - " + dayH + " - " + hour + " - " + mi + " - " + sec);
    }

    /*---------------------------------------------------   手环characteristic变化通知监听   ---------------------------------------------------*/

    /**
     * 监听 Characteristic 数据发生变化
     * 心率实时数据
     * 血压测量实时数据
     */
    @Override
    public void onCharaChange(BluetoothGattCharacteristic characteristic)
    {
        // Notifications reach this method only after ableCharaNotify enabled them through
        // heartRate or bloodMeasure.
        StringBuilder sb = new StringBuilder();
        byte[] bytes = characteristic.getValue();
        for (byte b : bytes)
        {
            sb.append(b).append(" ");
        }
        UUID uuid = characteristic.getUuid();
        GzLog.e(TAG, "onCharaChange: 字节结果\n" + sb.toString() + "      uuid=" + uuid.toString());

        if (uuid.toString().equals(BandCommand.RSC_MEASUREMENT_CHARACTERISTIC_UUID.toString()))
        {
            // A notified rscChara value has the full record layout, so parseHeartRate takes byte
            // 16 from it.
            parseHeartRate(characteristic);
        }
        if (uuid.toString().equals(BandCommand.BLOOD_MEASUREMENT_CHARACTERISTIC.toString()))
        {
            parseBloodPressure(characteristic);
        }
    }

    /**
     * 血压测量
     */
    private void parseBloodPressure(BluetoothGattCharacteristic chara)
    {
        // Notifications arriving after disconnect has cleared gatt are dropped here.
        if (null == gatt || null == chara)
        {
            return;
        }
        Integer bloodHigh = BandHelper.conU8(chara, 0);
        Integer bloodLow = BandHelper.conU8(chara, 1);

        if (null != bloodMeasureGoCallback)
        {
            // 0 or 255 in either byte counts as a failed measurement: 120 and 80 succeed, 255 and
            // 80 fail. baseCallback gets the raw pair either way.
            boolean measureSuccess = bloodHigh > 0 && bloodHigh < 255 && bloodLow > 0 && bloodLow < 255;
            GzLog.e(TAG, "parseBloodPressure: 高压低压 " + bloodHigh + "  " + bloodLow + "  " + measureSuccess + "  callback=" + bloodMeasureGoCallback);
            if (measureSuccess)
            {
                bloodMeasureGoCallback.onSuccess(bloodHigh, bloodLow);
            } else
            {
                bloodMeasureGoCallback.onFailed();
            }
        }

        if (null != baseCallback)
        {
            baseCallback.onBloodPressure(bloodHigh, bloodLow);
        }

    }

    /**
     * 实时心率数据
     */
    private void parseHeartRate(BluetoothGattCharacteristic chara)
    {
        if (null == gatt || null == chara)
        {
            return;
        }

        Integer heartRate = BandHelper.conU8(chara, 16);
        if (null != heartRateGoCallback)
        {
            // 255 is treated as no reading: heartRateGoCallback gets onFailed, while baseCallback
            // still receives 255.
            if (heartRate < 255)
            {
                heartRateGoCallback.onSuccess(heartRate);
            } else
            {
                heartRateGoCallback.onFailed();
            }
        }

        if (null != baseCallback)
        {
            baseCallback.onHeartRateNotify(heartRate);
        }

        GzLog.e(TAG, "parseHeartRate: 心率实时监测 =>" + heartRate);
    }

    /**
     * 开始测量心率
     */
    public void heartRate(boolean ableGetHeartRate, BandHeartRateGoCallback callback)
    {
        if (null != gatt && null != rscChara)
        {
            // Stores the callback, then toggles notifications on rscChara; passing null to
            // ableCharaNotify clears baseCallback when the descriptor exists. Disabling leaves
            // heartRateGoCallback set.
            heartRateGoCallback = callback;
            this.ableCharaNotify(ableGetHeartRate, rscChara, null);
        } else
        {
            if (null != callback)
            {
                callback.onFailed();
            }
        }
    }

    /**
     * 开始血压测量
     */
    public void bloodMeasure(boolean ableBloodMeasure, BandBloodMeasureGoCallback callback)
    {
        if (null != gatt && null != bmcChara)
        {
            // Same pattern on bmcChara; values arrive through onCharaChange and
            // parseBloodPressure, and the descriptor write still ends in an rscChara read via
            // onDescWrite.
            bloodMeasureGoCallback = callback;
            this.ableCharaNotify(ableBloodMeasure, bmcChara, null);
        } else
        {
            if (null != callback)
            {
                callback.onFailed();
            }
        }
    }

    /**
     * 同步所有闹钟
     */
    public void clockAlarmSet(List<BandAlarmListBean> list)
    {
        // Each alarm becomes a bit string; the strings are concatenated, packed into bytes by
        // char2Bytes and sent in one write on caChara.
        if (list.isEmpty())
        {
            return;
        }
        List<Character> keepCharList = new ArrayList<>();
        for (int w = 0; w < list.size(); w++)
        {
            BandAlarmListBean bean = list.get(w);

            // Field widths: year minus 2000 in 6 bits, month 4, day 5, hour 5, minute 6, position
            // 3, then three zero bits, the enable bit and the repeat string. Year 2024 becomes 24,
            // binary 11000, before formatString brings it to width 6.
            String yearStr = BandHelper.formatString(Integer.toBinaryString(bean.year - 2000), 6);
            String monthStr = BandHelper.formatString(Integer.toBinaryString(bean.month), 4);
            String dayStr = BandHelper.formatString(Integer.toBinaryString(bean.dayOfMonth), 5);
            String hourStr = BandHelper.formatString(Integer.toBinaryString(bean.hour), 5);
            String minStr = BandHelper.formatString(Integer.toBinaryString(bean.min), 6);
            String posStr = BandHelper.formatString(Integer.toBinaryString(bean.pos), 3);
            String enableStr = bean.isEnable() ? "1" : "0";

            String bitStr = yearStr + monthStr + dayStr + hourStr + minStr + posStr + "000" + enableStr + bean.repeat;
            GzLog.e(TAG, "clockAlarmSet: 写入闹钟\n"+bean.year+"-"+bean.month+"-"+bean.dayOfMonth+"\n"+bitStr);
            // An alarm with zero year, month and day uses another layout: zero bits, the enable
            // bit, the position, then zero bits; the log line above still shows the first layout.
            if (bean.year == 0 && bean.month == 0 && bean.dayOfMonth == 0)
            {
                bitStr = "0000000000000000000000000" + enableStr + posStr + "00000000000";
            }

            char[] charArr = bitStr.toCharArray();
            for (char c : charArr)
            {
                keepCharList.add(c);
            }
        }

        char[] cArr = new char[keepCharList.size()];
        for (int j = 0; j < keepCharList.size(); j++)
        {
            cArr[j] = keepCharList.get(j);
        }

        if (cArr.length > 0 && null != gatt && null != caChara)
        {
            byte[] bytes = BandHelper.char2Bytes(cArr);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes)
            {
                sb.append(b).append(" ");
            }
            GzLog.e(TAG, "clockAlarmSet: 写入数据\n" + sb.toString() + "\n" + new String(cArr));
            caChara.setValue(bytes);
            // Default write type, so the band acknowledges the write before onCharaWrite runs.
            caChara.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            gatt.writeCharacteristic(caChara);
        }

        keepCharList.clear();
    }

    /**
     * 来电提醒
     */
    public void callMind(String name, boolean on)
    {
        // Packet: bytes 0 and 1 both carry the on flag, bytes 2 to 19 hold up to the first 18
        // UTF-8 bytes of the name and the rest stay zero; a 25-byte name is cut to 18 bytes.
        int maxNameSize = 18;
        byte[] bytes = name.getBytes(Charset.forName("UTF-8"));
        byte[] rels = new byte[20];
        rels[0] = on ? (byte) 1 : (byte) 0;
        rels[1] = on ? (byte) 1 : (byte) 0;
        for (int i = 0; i < maxNameSize; i++)
        {
            if (i < bytes.length)
            {
                rels[i + 2] = bytes[i];
            }
        }
        if (null != gatt && null != callMindChara)
        {
            callMindChara.setValue(rels);
            callMindChara.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            gatt.writeCharacteristic(callMindChara);
            GzLog.e(TAG, "callMind: 来电提醒正在进行");
        }
    }

    /*---------------------------------------------------   代理方法   ---------------------------------------------------*/

    @Override
    public void onCharaWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
    {
        // Runs for every completed write and drives the follow-up steps by UUID; the steps below
        // run whatever the status value, and they use this.gatt, not the parameter.
        UUID uuid = characteristic.getUuid();

        byte[] bytes = characteristic.getValue();
        if (null != bytes)
        {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes)
            {
                sb.append(b).append(" ");
            }
            GzLog.e(TAG, "onCharaWrite: 写入字节结果" + Arrays.toString(bytes) + "\n" + sb.toString());
        }

        // A completed time write is followed by the read that parseBandTime logs.
        if (uuid.equals(BandCommand.TIME_UUID))
        {
            if (null != this.gatt && null != timeChara)
            {
                this.gatt.readCharacteristic(timeChara);
            }
        }
        // Sends the next queued packet, so only one push write is in flight at a time.
        if (uuid.equals(BandCommand.MESSAGE_PUSH_CHARACTERISTIC))
        {
            GzLog.e(TAG, "onCharaWrite: 消息写入成功");
            pushMsgAgain();
        }
        if (uuid.equals(BandCommand.ALERT_LEVEL_CHARACTERISTIC_UUID))
        {
            GzLog.e(TAG, "onCharaWrite: 查找手环 写入成功\n");
            if (null != findBandCallback)
            {
                findBandCallback.onSuccess();
            }
        }
        if (uuid.equals(BandCommand.SLEEP_MODE_SET_CHARACTERISTIC))
        {
            // Reading the settings back refreshes raiseHandStateCallback with the new state, and
            // the null callback clears baseCallback.
            readChara(sleepSetChara, null);
        }
        if (uuid.equals(BandCommand.PRE_HISTORY_DATA_$_SEVEN_DAY_CHARA))
        {
            if (null != sdChara)
            {
                // The read of sdChara is posted 1.5 s after the request write; sdChara and
                // this.gatt are checked again when it runs because disconnect may have cleared
                // gatt in between.
                handler.postDelayed(() -> {
                    if (null != sdChara)
                    {
                        if (null != this.gatt)
                        {
                            this.gatt.readCharacteristic(sdChara);
                        }
                    }
                }, 1500);
            }
        }
    }

    @Override
    public void onConnChange(BluetoothGatt gatt, int status, int newState)
    {
        // Stored on every state change, including a drop, so a disconnected gatt stays in the
        // field until disconnect clears it.
        this.gatt = gatt;

        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED)
        {
            GzLog.e(TAG, "onConnChange: 连接设备成功 准备获取Service");
            // Discovery finishes later in onServiceFound, so the connect callback below runs
            // before the characteristic fields are filled; requests made straight away find them
            // null or left from a previous connection.
            gatt.discoverServices();
            GzConfig.instance().bleGattState = true;
            if (connectCallback != null)
            {
                GzConfig.instance().bleEnable = true;
                GzConfig.instance().bleGattState = true;
                connectCallback.onConnectOk(gatt.getDevice());
            }
        } else
        {
            GzConfig.instance().bleGattState = false;
            // A push write cut off by the drop never completes, so its packets are dropped too.
            msgList.clear();
            GzLog.e(TAG, "设备断开连接\n状态码 > " + status + " - " + newState);
            Toast.makeText(context, "设备断开连接", Toast.LENGTH_SHORT).show();
            // This status also runs disconnect, which closes and clears the gatt.
            if (status == 133)
            {
                this.disconnect();
            }
            if (connectCallback != null)
            {
                GzConfig.instance().bleEnable = true;
                connectCallback.onFailed();
            }
        }
        // The broadcast carries true only for a successful connect, so listeners get false for
        // every other state change.
        context.sendBroadcast(new Intent("sunpig.action_ble_gatt_state").putExtra("band_connect_state",
                status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED));
    }

}
