/*
 * Adds the share-eligibility callback fed by FmHome_NearPresenter.canShowShare.
 */
package cn.welviren.club.fragment.home;

/**
 * 首页->附近门店->附近门店list  (IHomeNearView)
 */
public interface IHomeNearView extends IFmHome_NearView
{
    void onShareEnable(boolean showOldShare, boolean showFirstShare);
}
