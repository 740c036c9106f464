/*
 * Stores app and user settings in one private SharedPreferences file named "sunpig_nor", reached
 * through a lazily created singleton. `init(context)` must run before any other method, because
 * `sp` stays null until then and every reader and writer uses it. Generic typed put and get
 * helpers sit next to named accessors for user, store, location, IM and flag keys. Three methods
 * copy fields from login or user beans in one batch. `reset()` writes default values back for the
 * per-user keys. Single writes and the bean batches use synchronous `commit()`, while `clear()`
 * and `reset()` use asynchronous `apply()`.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.welviren.club.bean.LoginUserInfoBean;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.bean.UserLoginBean;

import java.util.Map;

/**
 * 本地存储工具类
 */

public class GzSpUtil {

    private static GzSpUtil          gzSpUtil;
    private        SharedPreferences sp;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet. The object
     * returned still needs `init` before use.
     */
    public static GzSpUtil instance() {
        if (gzSpUtil == null) {
            synchronized (GzSpUtil.class) {
                if (gzSpUtil == null) gzSpUtil = new GzSpUtil();
            }
        }
        return gzSpUtil;
    }

    public final void init(Context context) {
        // Only the first call opens the file; later calls, even with another context, are ignored.
        if (sp == null) sp = context.getSharedPreferences("sunpig_nor", Context.MODE_PRIVATE);
    }

    public SharedPreferences sp() {
        return sp;
    }

    public SharedPreferences.Editor edit() {
        // Each call returns a fresh editor, so every helper below builds and writes its own change
        // set.
        return sp.edit();
    }

    public void putString(String key, String value) {
        // `commit()` writes to disk on the calling thread; its boolean result is ignored.
        edit().putString(key, value).commit();
    }

    public String string(String key) {
        return sp.getString(key, "");
    }

    public void putInt(String key, Integer value) {
        // Takes a boxed Integer, so passing null throws on unboxing; the same holds for the
        // Boolean and Float setters.
        edit().putInt(key, value).commit();
    }

    public Integer integer(String key) {
        // A missing key returns -1, so a stored -1 cannot be told apart from an absent key.
        return sp.getInt(key, -1);
    }

    public void putBoolean(String key, Boolean value) {
        edit().putBoolean(key, value).commit();
    }

    public Boolean bool(String key) {
        return sp.getBoolean(key, false);
    }

    public void putFloat(String key, Float value) {
        edit().putFloat(key, value).commit();
    }

    public Float flot(String key) {
        return sp.getFloat(key, 0F);
    }

    public void clear() {
        // `apply()` clears the in-memory values at once and writes to disk in the background.
        edit().clear().apply();
    }

    /**
     * 返回所有的键值对
     *
     * @return
     */
    public Map<String, ?> all() {
        return sp.getAll();
    }

    public boolean first() {
        // Returns true while the key is absent; this class has no setter for it.
        return sp.getBoolean("sunpig_sp_index_video_display", true);
    }

    public void reset() {
        // Writes defaults instead of removing keys, and some differ from the getters' defaults:
        // the nickname becomes "" rather than "健身爱好者", so `showName()` then falls back to the user
        // name. The city goes back to 北京市 and positioning to true. Keys not listed here, such as
        // the phone number, the unique id and the first-in flags, are left as they are.
        sp.edit().putString("sunpig_sp_user_home_state", "").putString("sunpig_sp_user_header", "").putString("sunpig_sp_user_nickname", "")
                .putString("sunpig_sp_user_name", "").putString("sunpig_sp_user_store_name", "").putBoolean("sunpig_sp_user_store_name_num", false)
                .putString("departmentName", "").putString("sunpig_sp_user_store_id", "").putString("sunpig_sp_is_main_activity", "-1")
                .putInt("sunpig_sp_user_state", -1).putString("sunpig_sp_user_city","北京市").putString("sunpig_sp_user_longitude", "0").putString("sunpig_sp_user_latitude", "0")
                .putString("sunpig_sp_user_id", "").putInt("sunpig_sp_band_step_target", 0).putString("sunpig_sp_im_token", "").putBoolean("sunpig_sp_msg_show", false)
                .putBoolean("sunpig_sp_moment_msg_show", false).putBoolean("sunpig_sp_jpush_alias", false).putString("sunpig_sp_user_brand_id", "")
                .putString("sunpig_sp_user_is_available_store", "").putString("sunpig_sp_order_brand_name", "").putBoolean("sunpig_sp_is_positioning", true)
                .putInt("sunpig_sp_moment_im_msg_unread_count", 0)
                .putLong("sunpig.sp_unreview_lessson_daily_show", 0)
                .putBoolean("sunpig_sp_user_register", false)
                .putInt("buy_into_page", 0)
                .putString("sunpig_sp_user_club_name", "")
                .apply();
    }

    /*------------------------ user 个人容相关信息 ------------------------*/

    public String isMainActivity() {
        // "-1" is returned when absent and is also the value `reset()` writes; `localSignin`
        // stores the caller's string under the same key.
        return sp.getString("sunpig_sp_is_main_activity", "-1");
    }

    public void localSignin(String isLogin) {
        edit().putString("sunpig_sp_is_main_activity", isLogin).commit();
    }

    public int userState() {
        return sp.getInt("sunpig_sp_user_state", -1);
    }

    public String userName() {
        return sp.getString("sunpig_sp_user_name", "");
    }

    public String showName() {
        // `nickName()` is non-empty when the key is absent, so the user name is shown only when an
        // empty nickname was stored, as after `reset()`.
        return TextUtils.isEmpty(nickName()) ? userName() : nickName();
    }

    public String nickName() {
        return sp.getString("sunpig_sp_user_nickname", "健身爱好者");
    }

    public String getNickName(){
        // Unlike `nickName()`, this also maps a stored empty string to "健身爱好者".
        return !TextUtils.isEmpty(nickName())?nickName():"健身爱好者";
    }

    public String userHeader() {
        return sp.getString("sunpig_sp_user_header", "");
    }

    public String userHomeState() {
        return sp.getString("sunpig_sp_user_home_state", "");
    }

    public String storeName() {
        return sp.getString("sunpig_sp_user_store_name", "");
    }

    public Boolean storeNum() {
        // Reads the same key as `isStoreNum()`, boxed.
        return sp.getBoolean("sunpig_sp_user_store_name_num", false);
    }
    public String departmentName(){
        return sp.getString("departmentName", "");
    }
    public String storeId() {
        return sp.getString("sunpig_sp_user_store_id", "");
    }

    public String userLocX() {
        return sp.getString("sunpig_sp_user_longitude", "0");
    }

    public String userLocY() {
        return sp.getString("sunpig_sp_user_latitude", "0");
    }

    /**
     * 获取用户已经对那个场馆进行定位
     * sunpig_sp_is_positioning
     *
     * @return
     */
    public Boolean isPositioning() {
        return sp.getBoolean("sunpig_sp_is_positioning", true);
    }


    public String userLocCity() {
        // Both a missing key and a stored empty string give 北京市; `setLocCity` applies the same
        // fallback when writing.
        return !TextUtils.isEmpty(sp.getString("sunpig_sp_user_city", "北京市"))?sp.getString("sunpig_sp_user_city", "北京市"):"北京市";
    }

    /**
     * 设置定位城市
     *
     * @param city
     */
    public void setLocCity(String city) {
        edit().putString("sunpig_sp_user_city", TextUtils.isEmpty(city) ? "北京市" : city).commit();
    }

    public String userId() {
        // Returns "-1" when the id is absent or empty, as after `reset()`.
        return !TextUtils.isEmpty(sp.getString("sunpig_sp_user_id", ""))?sp.getString("sunpig_sp_user_id", ""):"-1";
    }

    public String orderBrandNamed() {
        return sp.getString("sunpig_sp_order_brand_name", "");
    }

    public void setOrderBrandName(String name) {
        edit().putString("sunpig_sp_order_brand_name", name).commit();
    }

    /**
     * 设置场馆正在定位的标记
     *
     * @param isPositioning
     */
    public void setIsPositioning(Boolean isPositioning) {
        edit().putBoolean("sunpig_sp_is_positioning", isPositioning).commit();
    }

    /**
     * 获取定位选中的场馆
     *
     * @return sunpig_sp_user_is_available_store
     */
    public String homeIsAvailableStore() {
        return sp.getString("sunpig_sp_user_is_available_store", "");
    }

    /**
     * 设置定位选中的场馆
     *
     * @param store
     */
    public void setIsFmAvailableStore(String store) {
        edit().putString("sunpig_sp_user_is_available_store", store).commit();
    }

    /**
     * 设置场馆名称
     *
     * @param store
     */
    public void setLocalDataStoreName(String store) {
        edit().putString("sunpig_sp_user_store_name", store).commit();
    }

    public void setLocalPhone(String phone) {
        edit().putString("sunpig_sp_user_phone", phone).commit();
    }

    public String userPhone() {
        return sp.getString("sunpig_sp_user_phone", "");
    }

    /**
     * 设置用户点击注册的标记
     *
     * @param isRegister
     */
    public void setIsRegister(boolean isRegister) {
        edit().putBoolean("sunpig_sp_user_register", isRegister).commit();
    }

    /**
     * 获取用户点击注册的标记
     *
     * @return
     */
    public boolean isRegister() {
        return sp.getBoolean("sunpig_sp_user_register", false);
    }

    public void setIsStoreNum(Boolean storeNum) {
        edit().putBoolean("sunpig_sp_user_store_name_num", storeNum).commit();
    }

    public void setOrderBrandId(String brandId) {
        edit().putString("sunpig_sp_user_brand_id", brandId).commit();
    }

    public boolean userSelfFirstFlag() {
        // This class only reads this flag, the moments first-in flag and the moment message-list
        // flag; none of them is written here.
        return sp.getBoolean("sunpig_sp_user_self_first_in", false);
    }

    public boolean jpushAliasFlag() {
        return sp.getBoolean("sunpig_sp_jpush_alias", false);
    }

    public boolean momentsFirstFlag() {
        return sp.getBoolean("sunpig_sp_moments_first_in", false);
    }

    /**
     * 获取通知显示
     *
     * @return
     */
    public boolean msgFlag() {
        return sp.getBoolean("sunpig_sp_msg_show", false);
    }

    /**
     * 是否存在于消息列表当中的 flag
     *
     * @return
     */
    public boolean msgList4MomentFlag() {
        return sp.getBoolean("sunpig_sp_moment_msg_list_show", false);
    }

    /**
     * 本地MsgFlag
     *
     * @return
     */
    public boolean msgMomentFlag() {
        return sp.getBoolean("sunpig_sp_moment_msg_show", false);
    }

    public String momentsImToken() {
        return sp.getString("sunpig_sp_im_token", "");
    }

    /**
     * 登录后保存用户信息
     */
    public void localDataAfterSignin(UserLoginBean loginBean) {
        // Writes the ids, state and store data from the login response; name, nickname and avatar
        // are written by `localMainUserInfo` instead.
        edit().putInt("sunpig_sp_user_state", loginBean.getUserStateType())
                .putString("sunpig_sp_user_id", loginBean.getUserId())
                .putString("sunpig_sp_user_home_state", loginBean.getUserStatus())
                .putString("sunpig_sp_user_store_id", loginBean.getStoreId())
                .putString("sunpig_sp_user_store_name", loginBean.getStoreName())
                .putString("sunpig_sp_user_brand_id", loginBean.getBrandId())
                .putString("departmentName", loginBean.getDepartmentName())
                .commit();
    }

    /**
     * 切换场馆后保存用户信息
     */
    public void localDataAfterChangeClub(LoginUserInfoBean loginBean) {
        // The store name key is filled from the department name, the same value stored under
        // "departmentName", and the brand id comes from `getBranchId()`.
        edit().putString("sunpig_sp_user_id", loginBean.getUserId())
                .putString("sunpig_sp_user_store_id", loginBean.getStoreId())
                .putString("sunpig_sp_user_store_name", loginBean.getDepartmentName())
                .putString("sunpig_sp_user_brand_id", loginBean.getBranchId())
                .putInt("sunpig_sp_user_state", loginBean.getUserStateType())
                .putString("sunpig_sp_user_home_state", loginBean.getUserStatus())
                .putString("sunpig_sp_user_store_id", loginBean.getStoreId())
                .putString("departmentName", loginBean.getDepartmentName())
                .commit();
    }


    /*------------------------ 用户信息 ------------------------*/

    /**
     * 保存用户信息
     *
     * @param mainUserInfoBean
     */
    public void localMainUserInfo(MainUserInfoBean mainUserInfoBean) {
        // The int user state comes from `getUserStatus()` and the home-state string from
        // `getStatusId()`; the brand id key is filled from the club id.
        edit().putInt("sunpig_sp_user_state", mainUserInfoBean.getUserStatus())
                .putString("sunpig_sp_user_home_state", mainUserInfoBean.getStatusId())
                .putString("sunpig_sp_user_store_id", mainUserInfoBean.getStoreId())
                .putString("sunpig_sp_user_name", mainUserInfoBean.getMemberName())
                .putString("sunpig_sp_user_nickname", mainUserInfoBean.getNickName())
                .putString("sunpig_sp_user_header", mainUserInfoBean.getHeadUrl())
                .putString("sunpig_sp_user_store_name", mainUserInfoBean.getStoreName())
                .putString("sunpig_sp_user_brand_id", mainUserInfoBean.getClubId())
                .putString("sunpig_sp_user_club_name",mainUserInfoBean.getClubName())
                .commit();
    }

    /*------------------------ IM相关 ------------------------*/

    /**
     * 获取用户IM 未读消息数
     *
     * @return
     */
    public int msgIMUnreadCount() {
        return sp.getInt("sunpig_sp_moment_im_msg_unread_count", 0);
    }

    /*------------------------ 未评价课程Dialog show 相关 ------------------------*/

    /**
     * 获取未评价课程Dialog show状态
     */
    public long unevaluateLessonDailyShowDate() {
        // Stored as a long and reset to 0; 0 is returned while the key is absent.
        return sp.getLong("sunpig.sp_unreview_lessson_daily_show", 0L);
    }

    /*------------------------ 会籍信息 ------------------------*/
    public String brandId() {
       return sp.getString("sunpig_sp_user_brand_id", "");
    }
    public boolean debug(){
        return sp.getBoolean("sunpig.debug_enable",false);
    }

    public boolean isStoreNum() {
      return sp.getBoolean("sunpig_sp_user_store_name_num", false);
    }
    public String uniqueId() {
        return sp.getString("sunpig_sp_unque_id", "");
    }
    public int bandUserStepTarget() {
        return sp.getInt("sunpig_sp_band_step_target", 0);
    }
    public boolean privacyAgreementUpdate1912(){
        return sp.getBoolean("sunpig.sp_privacy_agreement_update_201912",false);
    }
    public String clubName(){
        return sp.getString("sunpig_sp_user_club_name","");
    }

    public int getMembershipDetailPage() {
        return sp.getInt("buy_into_page", 0);
    }

    public void setMembershipDetailPage(int page) {
        // `reset()` sets this value back to 0.
        edit().putInt("buy_into_page", page).commit();
    }

    /**
     * 设置用户定位经纬度
     *
     * @param x
     * @param y
     */
    public void setLocXLocY(String x, String y) {
        // x is stored as longitude and y as latitude, both as strings; `userLocX`/`userLocY` read
        // them back with "0" as the default.
        edit()
                .putString("sunpig_sp_user_latitude", y) //纬度
                .putString("sunpig_sp_user_longitude", x) //经度
                .commit();
    }

}
