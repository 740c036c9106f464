package cn.welviren.club.ui.my.band.callback;

/**
 * 睡眠数据读取
 */
public interface BandSleepDataCallback
{
}
