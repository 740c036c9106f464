package cn.welviren.club.ui.my.band.callback;

/**
 * 运动数据读取
 */
public interface BandSportDataCallback
{
}
