/*
 * Holds the Bluetooth Low Energy UUIDs the band code uses to reach services, characteristics and
 * descriptors on the wristband. Every value is a 16-bit short id placed in the Bluetooth base
 * UUID, 0000xxxx-0000-1000-8000-00805f9b34fb, so only the four hex digits after the leading zeros
 * differ. Standard GATT services such as battery, device information, link loss and running speed
 * and cadence sit beside the characteristics numbered 1523 to 1533 and the FEE7, FEA1 and FEA2
 * values. The class carries no state.
 */
package cn.welviren.club.ui.my.band.tool;

import java.util.UUID;

/**
 * Every field is a static final built when the class is first loaded, so a malformed string would
 * throw at that point and fail the class's initialization. UUID.fromString parses the hex digits
 * into numbers, so mixed case such as 0000180a and 0000180F does not change equality with UUIDs
 * reported by the device.
 */
public class BandCommand
{

    //获取发射power的service------->1804
    public static final UUID TXPOWER_SERVICE_UUID = UUID.fromString("00001804-0000-1000-8000-00805f9b34fb");

    //发射power的特征值               --> 2A07
    public static final UUID TXPOWER_MEASUREMENT_CHARA = UUID.fromString("00002A07-0000-1000-8000-00805f9b34fb");

    //报警sevice(Immeidiate alert)---------->1802
    public static final UUID IMMEIDIATE_ALERT_SERVICE_UUID = UUID.fromString("00001802-0000-1000-8000-00805f9b34fb");

    //连接丢失告警设备(Link Loss service)uuid -----> 1803
    public static final UUID LINKLOSS_SERVICE_UUID = UUID.fromString("00001803-0000-1000-8000-00805f9b34fb");

    //获取设备信息(Device Information) --------> 180A
    public static final UUID DEVICE_INFO_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    //软件版本号 -------> 2a28
    public static final UUID DEVICE_SOFTWEAR_VERSION_CHARA = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    //获取硬件版本号 ------> 2a27
    public static final UUID DEVICE_HARDWEAR_CHARACTERISTIC_UUID = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");

    //执行报警的特征值                 ---> 2A06
    public static final UUID ALERT_LEVEL_CHARACTERISTIC_UUID = UUID.fromString("00002A06-0000-1000-8000-00805f9b34fb");

    //获取速度与步数的 RSC(Running Speed and Cadence)   ------->1814
    public static final UUID RUNNING_SPEED_AND_CADENCE_SERVICE_UUID = UUID.fromString("00001814-0000-1000-8000-00805f9b34fb");
    //获取速度与步数 RSC(Running Speed and Cadence)          -->2A53
    public static final UUID RSC_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00002A53-0000-1000-8000-00805f9b34fb");


    //设置个人信息的uuid   ----------->1523
    public static final UUID PERSONAL_INFORMATION_UUID = UUID.fromString("00001523-0000-1000-8000-00805f9b34fb");
    //读写时间的uuid    ----------->1524
    public static final UUID TIME_UUID = UUID.fromString("00001524-0000-1000-8000-00805f9b34fb");
    //读取历史运动数据的UUID  ----------->1525
    public static final UUID RSC_DATA_HISTORY_CHARACTERISTIC = UUID.fromString("00001525-0000-1000-8000-00805f9b34fb");
    //来电的uuid   ----------->1526
    public static final UUID CALL_CHARACTERISTIC_UUID = UUID.fromString("00001526-0000-1000-8000-00805f9b34fb");
    //读写闹钟(clockAlarm)的uuid    ----------->1527
    public static final UUID CLOCK_ALARM_CHARACTERISTIC_UUID = UUID.fromString("00001527-0000-1000-8000-00805f9b34fb");
    //消息推送的uuid    ----------->1528
    public static final UUID MESSAGE_PUSH_CHARACTERISTIC = UUID.fromString("00001528-0000-1000-8000-00805f9b34fb");
    //历史数据$之7天准备数据的uuid    ----------->1529
    public static final UUID PRE_HISTORY_DATA_$_SEVEN_DAY_CHARA = UUID.fromString("00001529-0000-1000-8000-00805f9b34fb");
    //历史数据$之7天读取  ------------>1533
    public static final UUID HISTORY_DATA_$_SEVEN_DAY_CHARA = UUID.fromString("00001533-0000-1000-8000-00805f9b34fb");
    //短信通知(Messages Alarm) -------->1530
    public static final UUID MESSAGES_ALARM_CHARA = UUID.fromString("00001530-0000-1000-8000-00805f9b34fb");
    //血压测量(Blood Measurement) -------->1531
    public static final UUID BLOOD_MEASUREMENT_CHARACTERISTIC = UUID.fromString("00001531-0000-1000-8000-00805f9b34fb");
    //睡眠模式设置(sleep mode set) ----------->1532
    public static final UUID SLEEP_MODE_SET_CHARACTERISTIC = UUID.fromString("00001532-0000-1000-8000-00805f9b34fb");


    //获取电源服务的uuid  --------------->180F
    public static final UUID BATTERY_SERVICE_UUID = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");
    //电量特征值uuid  -----------------2A19
    public static final UUID BATTERY_LEVEL_CHARACTERISTIC_UUID = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb");

    /**
     * Under the Bluetooth GATT standard this is the Client Characteristic Configuration
     * descriptor. A client writes it on a characteristic to turn that characteristic's
     * notifications or indications on or off. On Android, enabling notifications only locally does
     * not make the remote device start sending them.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    //血压 notify 描述
    public static final UUID CHARACTERISTIC_NOTIFY_DESC_BLOOD_PRESSURE = UUID
            .fromString("00001007-0000-1000-8000-00805f9b34fb");

    //微信
    public static final UUID WX_SERVICE_UUID = UUID
            .fromString("0000FEE7-0000-1000-8000-00805f9b34fb");

    //当前计步数据
    public static final UUID CURRENT_PEDOMETER_MEASUREMENT_UUID = UUID
            .fromString("0000FEA1-0000-1000-8000-00805f9b34fb");
    //微信目标
    public static final UUID WX_TARGET_UUID = UUID
            .fromString("0000FEA2-0000-1000-8000-00805f9b34fb");

}
