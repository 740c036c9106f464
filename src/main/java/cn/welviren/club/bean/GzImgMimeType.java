package cn.welviren.club.bean;

/**
 * Kind of media item. ImgBean stores it but never writes it to a Parcel.
 */
public enum GzImgMimeType {
    GIF,//动图
    NOR,//普通
    LONG,//长图
    MP4,//视频
}
