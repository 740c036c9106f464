package cn.welviren.club.widget.banner_youth.listener;

/**
 * 点击轮播图: position 是图片在 setImages 列表里的位置.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
