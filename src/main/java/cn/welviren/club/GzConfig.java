/*
 * Holds the app's shared configuration: relative API paths and hosts as instance fields read
 * through the singleton, fixed key, action, request-code and state constants as statics, and
 * static methods that build web page URLs by concatenating query parameters. init must run once
 * with the Application before instance() returns anything but null. The static URL builders read
 * the current user, brand and store ids from GzSpUtil.instance() at each call, so every link
 * reflects whatever is stored at that moment. Instance fields also carry mutable runtime state,
 * such as Bluetooth flags, network type, app version and an in-memory log list, that callers
 * overwrite directly.
 */
package cn.welviren.club;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import cn.welviren.club.bean.GzLogcatListBean;
import cn.welviren.club.utils.GzSpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class GzConfig
{
    /**
     * Base host for the paths below. It is an instance field, so code reads it through instance(),
     * and a change made on that object is seen by every later reader of the same object.
     */
    public String DOMAIN = "http://api.club.example";

    /**
     * DOMAING and DOMAIN_TONDIAN_CARD hold the same host, so the two give identical addresses
     * until one of them is changed.
     */
    public String DOMAING = "http://gym-api.club.example";

    public String DOMAIN_TONDIAN_CARD = "http://gym-api.club.example";

    /**
     * Unlike the hosts above, these two are static, so they can be read without init having run
     * and without an instance.
     */
    public static String LDD_MALL_DUODUO_MALL_MESSAGE = "http://shopapi.mall.example";

    public static String LDD_POINTS_MALL_DUODUO_MALL = "http://shop.mall.example";

    /**
     * From here on, paths start with a slash and carry no host of their own. A host such as DOMAIN
     * or DOMAING has to be prefixed to them to form a full address.
     */
    public String SIGN_IN = "/member/lddLogin";

    /**
     * The two banner paths differ only in the tourist_ prefix of their last segment.
     */
    public String BANNER_LIST = "/ldd/home/index";
    public String BANNER_LIST_TOURIST = "/ldd/home/tourist_index";
    public String HOME_DATA_LIST_1 = "/homepage/getAdvertAll";
    public String DATA_EXPEND_MAIN = "/data/cumulativeLdd";
    public String DATA_USER_DATA_HOME = "/data/cumulativeNew";
    public String DATA_DETAIL_EXPEND_TUANKE = "/data/curriculumPageCumulativeLdd";
    public String DATA_DETAIL_EXPEND_TUANKE_LIST = "/ldd/course/group_calorieList";
    public String DATA_DETAIL_EXPEND_COACH_LIST = "/ldd/course/coach_calorieList";
    public String MOMENTS_USERHOME_SPORT_RECORD = "/motion/getFriendsListLdd";
    public String CLUB_MAIN_DATA = "/homepage/getDataNew";
    public String CLUB_MAIN_DATA_G = "/ldd/home/data";
    public String SLEF_MY_LESSON_DATE_STATUS = "/ldd/course/month";
    public String SELF_MY_LESSONS = "/ldd/course/day";
    public String TK_BASIC_INFO = "/ldd/course/curriculumDetail";
    public String TK_BASIC_CLASS_STAR = "/coach/getClassStar";
    public String REFINEMENT_COACH_LESSON_LIST = "/ldd/home/supreme_list";
    public String REFINEMENT_COACH_LESSON_DETAIL = "/ldd/home/supreme_detail";
    public String CLUB_DETAIL_MEMBERCARD_HISTORY = "/ldd/order/card_history";
    public String CLUB_ONLINE_COUNT = "/ldd/home/store_members";
    public String SELF_APPRAISE_TAGS = "/ldd/course/appraise";
    public String SELF_APPRAISE_SUBMIT_1 = "/ldd/course/evaluate";
    public String SELF_ORDER_LIST_180709 = "/ldd/order/order_list";
    public String SELF_ORDER_DETAIL_180713 = "/ldd/order/detail";
    /**
     * Differs from USER_MSG_DETAIL further down only by the leading /ldd segment.
     */
    public String USER_MSG_DETAILGG = "/ldd/message/list";
    public String CLUB_DETAIL_MEMBERCARD = "/ldd/order/cardList";
    public String CLUB_DETAIL_GROUP_CARD = "/ldd/order/teamCardList";
    public String CLUB_DETAIL_COACH = "/ldd/order/coachList";
    public String CLUB_DETAIL_COACH_HISTORY = "/ldd/order/coach_history";
    public String CLUB_DETAIL_COACH_LESSON = "/ldd/course/historyList";
    public String CLUB_DETAIL_LOCKER = "/ldd/order/lockerList";
    public String CLUB_DETAIL_LOCKER_HISTORY = "/ldd/order/lockerHistory";
    public String CLUB_DETAIL_SHOWER = "/ldd/order/showerList";
    public String CLUB_DETAIL_SHOWER_HISTORY = "/ldd/order/showerHistory";
    public String CLUB_DETAIL_SHOWER_USING = "/ldd/order/showerRecordList";
    public String CLUB_DETAIL_TUAN_CAO = "/ldd/order/curriculumList";
    public String CLUB_DETAIL_LEAVE = "/ldd/order/leaveList";
    public String CLUB_DETAIL_TUAN_CAO_HISTORY = "/ldd/order/curriculum_history";
    public String CLUB_DETAIL_LEAVE_HISTORY = "/ldd/order/leaveHistoryList";
    public String CLUB_DETAIL_LEAVE_USING = "/ldd/order/leaveRecordList";
    public String CLUB_PRODUCTS_LIST = "/ldd/home/store_products";
    public String SELF_MY_LESSONS_SORT = "/ldd/course/list";
    public String SELF_MY_LESSONS_SORT_INFO = "/ldd/config/info";
    public String SELF_CLASS_NUM = "/ldd/course/summary";
    public String LDD_HOME_CLUB_LIST = "/ldd/store/list";
    public String LDD_HOME_CLUB_LIST_INFO = "/member/lddHomePage";
    /**
     * Holds the same path as CLUB_RESERVE_TUANKE, so the cancel and booking constants reach one
     * endpoint. Whatever tells the two calls apart lies outside this string.
     */
    public String SELF_CANCEL_TK_RESERVATION = "/web/course/book_schedule";
    /**
     * Same path as the static BUY_PRODUCT_LIST further down.
     */
    public String MEMBER_SHIP_CARD_LIST = "/ldd/product/list";
    public String MEMBER_SHIP_CARD_USED_DETAIL_LIST = "/ldd/cardExpend/list";
    public String MEMBER_SHIP_CARD_TEAMMEMBER_LIST = "/ldd/teamMember/list";
    public String GG_MY_PUSH_ORDER_LIST = "/ldd/pushOrder/list";
    public String MY_PUSH_ORDER_CANCEL = "/coupons/cancelPushorder";
    public String GG_MY_PUSH_ORDER_COUNT = "/ldd/pushOrder/num";

    public String SIGN_KEY = "/account/getAESKeyAndVI";
    @Deprecated
    public String SIGN_UP = "/accountApp/register";
    /**
     * The $ in names such as SIGN_UP_$_NO_PWD is an ordinary Java identifier character and has no
     * meaning to the compiler.
     */
    public String SIGN_UP_$_NO_PWD = "/accountApp/registerNoPassWord";
    @Deprecated
    public String SIGN_FORGET_PWD = "/login/forgetPassword";
    @Deprecated
    public String SIGN_UP_PROFILE_INFO = "/validation/perfectInformation";
    public String SIGN_UP_PROFILE_NO_PWD = "/validation/perfectInformationNoPassWord";
    //免登录
    public String SIGN_IN_TOKEN = "/account/sessionValidate";
    public String VERIFY_CODE_SIGN_UP = "/validation/code";
    public String VERIFY_CODE_SIGN_IN = "/loginApp/code";
    public String VERIFY_VOICE_CODE = "/validation/smcode";
    @Deprecated
    public String VERIFY_CODE_RESET_PWD = "/porgetPwd/code";
    public String INDEX_ADS = "/homepage/peacockAdvertiser";
    public String INDEX_OVERLORD_CARD_DIALOG = "/homepage/getHomeView";

    //首页数据
    @Deprecated
    public String HOME_DATA_LIST = "/homepage/leagueAll";
    //城市列表
    public String HOME_CLUB_CITY = "/homepage/cityAll";
    /**
     * Same path as SELF_PAYCARD4ONE_FIND_CITIES; HOME_CLUB_CITY just above uses the /homepage
     * prefix instead of /store.
     */
    public String HOME_CLUB_STORE_CITY = "/store/cityAll";
    //所有的品牌
    public String HOME_CLUB_ALL_LIST = "/store/selectBrandList";
    public String HOME_CLUB_STORE_LIST = "/store/selectBrandToStoreList";
    @Deprecated
    public String HOME_CLUB_MORE_LIST = "/store/depAll";
    //品牌下所有门店列表
    public String HOME_CLUB_MORE_LIST_STORD = "/store/selectMoreStoreList";
    //分店列表
    public String HOME_CLUB_LIST = "/store/selectStoreClubList";
    //搜索
    public String SEARCH_TODO = "/store/depeatAll";

    public String TK_SEAT_INFO = "/curriculum/getSeatInfo";
    public String TK_REVIEW_DETAIL = "/appraise/getCurriculumAppraiseList";
    public String TK_LINE_UP = "/lineup/append";
    /**
     * Ends with a slash, as MEMBER_CARD_DETAIL_GG does, so anything appended lands as a new path
     * segment after detail.
     */
    public String COACH_BASIC_INFO = "/web/staff/detail/";
    public String COACH_REVIEW_DETAIL = "/appraise/getCoachAppraiseList";
    public String MEMBER_CARD_DETAIL = "/buyList/getMemberShipTypeDetailInfo";
    public String MEMBER_CARD_DETAIL_GG = "/ldd/product/detail/";
    public String CLUB_INTRODUCE = "/store/selectStoreHomepage";
    public String MAIN_REDPACKET_DATA = "/homepage/getredPageAll";
    public String MAIN_HOME_SHARE_CAN_SHOW = "/homepage/getMemberIsDrawCoupons";
    public String MAIN_HOME_GIFT_LIST = "/homepage/getMemberCouponsList";
    public String PRODUCT_BANDS_DETAIL = "/commodity/getAppCommodityDetail";
    public String SETTING_LABORATORY_ACTIVITY = "/scoreaccount/getMemberScoreInfo";
    public String SETTING_LABORATORY_INTEGRAL = "/scoreaccount/joinElectronic";

    //门店管理
    public String CLUB_USER_LEVEL_DETAIL = "/level/getLevelData";
    public String CLUB_PPRODUCT_LIST = "/buyList/getPageList";
    public String CLUB_PPRODUCT_BAND_LIST = "/commodity/getAppCommodityList";
    @Deprecated
    public String CLUB_RESERVE_LIST = "/appointment/appointmentInFo";

    public String CLUB_RESERVE_TK_LIST = "/web/course/schedule_list";
    // 门店主页预约团操内容列表
    public String CLUB_RESERVE_TK_LIST_HOME = "/ldd/course/curriculum_list";
    public String CLUB_RESERVE_COACH_LIST = "/web/course/coachcourse_list";
    public String CLUB_RESERVABLE_COACH_DATE_LIST = "/web/course/used_times";
    public String CLUB_MEMBER_AVAILABLE_STORE = "/ldd/member/available_store";
    public String CLUB_RESERVE_COACH = "/web/course/book";
    /**
     * Identical to SELF_CANCEL_TK_RESERVATION above; editing one leaves the other pointing at the
     * old path.
     */
    public String CLUB_RESERVE_TUANKE = "/web/course/book_schedule";
    public String CLUB_USER_LEAVE_APPLY = "/leave/determineLeave";
    public String CLUB_USER_LEAVE_RECORD = "/leave/getPageList";
    public String CLUB_USER_LEAVE_CANCEL = "/leave/cancelLeave";
    public String CLUB_USER_LEAVE_DATA = "/leave/leaveInFo";
    public String CLUB_RANKING_SUB_LIST = "/ranking/getPageList";
    //打卡签到
    public String EVENT_1908_DAILY_CHECK_DATA = "/fundClockRecord/isClockAndClockList";
    public String EVENT_1908_DAILY_CHECK_ACTION = "/fundClockRecord/addClock";

    public String DATA_EXPEND_COACH = "/data/coachCumulative";
    public String DATA_EXPEND_TUANKE = "/data/curriculumCumulative";
    public String DATA_EXPEND_NO_OYX = "/data/powerCumulative";
    public String DATA_EXPEND_OYX = "/data/runCumulative";
    @Deprecated
    public String DATA_EXPEND_NO_OYX_LIST = "/data/powerDetails";
    @Deprecated
    public String DATA_EXPEND_OYX_LIST = "/data/runDetails";
    /* -----------------------------------------------------
     * 主界面
     * -----------------------------------------------------*/
    public String DATA_BODY_MAIN = "/physicaltest/homeData";
    /* ---------------------------------------------------------------------
     * 主页面，详情列表-展开
     * ---------------------------------------------------------------------*/
    public String DATA_BODY_MAIN_LIST_UNFOLD = "/physicaltest/listDataDetails";
    /* ---------------------------------------------------------------------
     * 主页面，详情列表-其他
     * ---------------------------------------------------------------------*/
    public String DATA_BODY_MAIN_LIST_OTHER = "/physicaltest/detailsData";
    /* ---------------------------------------------------------------------
     * data,健身数据新版详情
     * ---------------------------------------------------------------------*/
    public String DATA_BM_DETAIL_190313 = "/physicaltest/homeDataNew";
    /* ---------------------------------------------------------------------
     * 趋势数据
     * ---------------------------------------------------------------------*/
    public String DATA_BODY_TREND = "/physicaltest/trendListData";
    /* ---------------------------------------------------------------------
     * data,体测记录
     * ---------------------------------------------------------------------*/
    public String DATA_BM_HISTORY_190313 = "/physicaltest/testHistroyList";
    /* -----------------------------------------------------
     * 历史记录页面
     * ------------------------------------------------------*/
    public String DATA_HISTORY_LIST = "/physicaltest/testList";
    @Deprecated
    public String DATA_DETAIL_EXPEND_NO_OYX_OLD = "/data/powerCumulativePage";
    public String DATA_DETAIL_EXPEND_NO_OYX = "/data/powerCumulativePageNew";
    public String DATA_DETAIL_EXPEND_NO_OYX_DETEAIL = "/data/powerCumulativePageNewDetails";
    /* ---------------------------------------------------------------------
     * 无氧数据统计,按动作分类
     * -----------------------------------------------------*/
    public String DATA_DETAIL_NOYX_GROUP_181228 = "/data/anaerobicCumulativeNewDetails";
    /* ---------------------------------------------------------------------
     * 有氧数据首页
     * -----------------------------------------------------*/
    public String DATA_DETAIL_OYX_181228 = "/data/runCumulativePageNew";
    /* ---------------------------------------------------------------------
     * 无氧数据首页
     * -----------------------------------------------------*/
    public String DATA_DETAIL_NOYX_181228 = "/data/anaerobicCumulativePageNew";
    /* ---------------------------------------------------------------------
     * 团操
     * -----------------------------------------------------*/
    public String DATA_DETAIL_TUANKE_181228 = "/data/curriculumCumulativePageNew";
    public String DATA_DETAIL_EXPEND_OYX = "/data/runCumulativePage";
    public String DATA_DETAIL_EXPEND_COACH = "/data/coachPageCumulative";
    /* ---------------------------------------------------------------------
     * 私教数据统计
     * -----------------------------------------------------*/
    public String DATA_DETAIL_COACH_181228 = "/data/coachCumulativePageNew";
    /* ---------------------------------------------------------------------
     * 运动历史
     * -----------------------------------------------------*/
    public String DATA_HISTORY_181228 = "/data/exerciseHistoryCumulativePageNew";
    @Deprecated
    public String SELF_BASIC_INFO = "/member/myDetails";
    public String SELF_BASIC_INFO_180613 = "/member/myDetailsNew";
    public String SELF_BASIC_INFO_CHECK = "/member/select";
    public String SELF_BASIC_INFO_EDIT_SUBMIT = "/member/update";

    public String SELF_MY_COUPON = "/member/coupon";
    public String SELF_COUPON_RULE = "/member/couponRule";
    public String SELF_MY_COUPON_DETAIL = "/member/couponForStore";
    public String SELF_REDEEM_VERIFY = "/redeem/verify";
    public String SELF_REDEEM_SELECT_CLUB = "/redeem/sureStore";
    public String SELF_REDEEM_RULE = "/redeem/rule";
    public String SELF_REDEEM_RECORD = "/redeem/record";

    @Deprecated
    public String SELF_ORDER_LIST = "/order/myOrder";
    @Deprecated
    public String SELF_ORDER_DETAIL = "/order/myOrderDetails";
    public String SELF_ORDER_DEL = "/order/delete";
    public String SELF_ORDER_DEL_180717 = "/order/deleteOrder";

    public String SELF_CANCEL_COACH_COURSE = "/coach/unexpending";
    public String SELF_CANCEL_COACH_COURSE_GG = "/ldd/course/cancel";
    public String SELF_CANCEL_TK_COURSE = "/curriculumAppoint/cancel";
    @Deprecated
    public String SELF_APPRAISE_SUBMIT = "/course/evaluate";
    /**
     * SELF_APPRAISE_SUBMIT_GG and SELF_APPRAISE_SUBMIT_1 hold the same path.
     */
    public String SELF_APPRAISE_SUBMIT_GG = "/ldd/course/evaluate";

    public String SELF_TKCARD_INFO = "/buyList/getCardList";
    public String SELF_TKCARD_RECORD = "/order/groupCardDetail";

    public String SELF_PAYCARD4ONE_CHECK_MEMBER = "/store/selectmemberdetail";
    /**
     * Same path as HOME_CLUB_STORE_CITY.
     */
    public String SELF_PAYCARD4ONE_FIND_CITIES = "/store/cityAll";
    public String SELF_PAYCARD4ONE_FIND_CLUBOFCITY = "/store/departmentByName";

    public String SELF_REDPACKET_LIST = "/coupons/couponsList";
    public String SELF_REDPACKET_DETAIL = "/coupons/couponDetails";
    public String SELF_REDPACKET_APPLY_CLUB = "/coupons/couponApplyToStores";
    public String SELF_REDPACKET_NOTICE = "/coupons/couponsNotice";
    public String SELF_REDPACKET_CASH_LIST = "/coupons/balanceAndDetails";

    public String ORDER_SHARE_GIFT_QUERY = "/order/getredPageAll";
    public String ORDER_SHARE_FIRST_GIFT_ATHOME = "/order/getFirstRedList";
    public String ORDER_CHECK_FIRST = "/order/getFirstOrderType";

    public String ENTERPRISE_INDEX_LIST = "/company/empAccountList";
    public String ENTERPRISE_USING_HISTORY = "/company/useDetail";
    public String ENTERPRISE_RESTORE = "/company/operateMembership";

    public String COIN_INDEX = "/scoreaccount/getScoreAccount";
    public String COIN_INTEGRAL_TO_COIN = "/scoreaccount/getChangeScoreAccount";
    public String COIN_TASKS_LIST = "/scoreaccount/getTaskList";
    public String COIN_USING_HISTORY = "/scoreaccount/getScoreDetailList";

    public String REDPACKET_SIGNED_DETAIL = "/fundClockRecord/fundDetailList";

    public String SELF_USER_FEEDBACK = "/feedback";
    public String USER_MSG_GROUP = "/message/main";
    @Deprecated
    public String USER_MSG_GROUP_$_MOMENT = "/message/mainAddCircle";
    public String USER_MSG_DETAIL = "/message/list";
    public String USER_MSG_DEL = "/message/delete";
    public String USER_MSG_MOMENT_NOTIFY = "/message/noticeByCircle";
    public String USER_MSG_BOX = "/message/messageCenter";
    public String USER_MSG_ALL_READ = "/message/cleanNoRead";
    public String USER_MSG_FINISH_DETAIL = "/message/outRefresh";
    public String USER_MSG_DETAIL_190524 = "/message/listNew";

    public String ORDER_BUY_INFO_TUANKE = "/curriculum/placeOrder";
    @Deprecated
    public String ORDER_BUY_INFO_COACH = "/coach/placeOrder";
    public String ORDER_BUY_INFO_COACH_180614 = "/coach/placeOrderNew";
    @Deprecated
    public String ORDER_BUY_INFO_MEMBER = "/buyList/placeOrder";
    public String ORDER_BUY_INFO_MEMBER_180614 = "/buyList/placeOrderNew";
    @Deprecated
    public String ORDER_BUY_INFO_SHOWER = "/extendproductprice/placeOrder";
    public String ORDER_BUY_INFO_SHOWER_180614 = "/extendproductprice/placeOrderNew";
    @Deprecated
    public String ORDER_BUY_INFO_LOCKER = "/locker/placeOrder";
    public String ORDER_BUY_INFO_LOCKER_180614 = "/locker/placeOrderNew";
    public String ORDER_BUY_INFO_TKCARD = "/groupcard/placeOrder";
    public String ORDER_BUY_INFO_BAND = "/commodity/placeOrder";

    public String ORDER_PAY_$_SUBMIT = "/buy/payInfo";
    public String ORDER_PAY_$_SUBMIT_$_PRESENT = "/buy/payInfobyMember";
    public String ORDER_BUY_DESC = "/buy/getEmptionExplain";
    @Deprecated
    public String ORDER_CHECK_COUPON = "/coupon/getUseableCoupons";
    /**
     * Same path as ORDER_CHECKOUT_COUPON_LIST below.
     */
    public String ORDER_CHECK_COUPON_180614 = "/coupons/getIsAvailableCoupons";

    /**
     * A format template with two %s placeholders, so it has to go through String.format with two
     * arguments. For example, values 12 and 34 give /web/product/detail/12/34. With fewer
     * arguments, String.format throws MissingFormatArgumentException.
     */
    public String ORDER_CHECKOUT_PRODUCT_DETAIL = "/web/product/detail/%s/%s";
    public String ORDER_CHECKOUT_PRODUCT_MEMBERSHIP_SALERS = "/web/staff/listAdvisor";
    /**
     * One %s placeholder fills the first path segment. For example, formatting with coach yields
     * /coach/placeOrderNew, the same path as ORDER_BUY_INFO_COACH_180614 above.
     */
    public String ORDER_CHECKOUT_CHECK_COUPON = "/%s/placeOrderNew";
    /**
     * Same path as ORDER_CHECK_COUPON_180614.
     */
    public String ORDER_CHECKOUT_COUPON_LIST = "/coupons/getIsAvailableCoupons";

    public String PUSH_ORDER_CHECKOUT_DETAIL = "/ldd/pushOrder/order_detail";
    public String PUSH_ORDER_CHECKOUT_SUBMIT = "/buy/payInfoByPo";
    public String PUSH_ORDER_CHECK_USED_COUPON = "/buy/couponInfoByOrderNum";
    public String PUSH_ORDER_CHECK_ORDER_AVAILABLE = "/ldd/pushOrder/order_status";

    public String ORDER_CHECKOUT_DESC = "/ldd/product/agreement";

    //手环
    public String BAND_MAIN_DATA = "/band/GetHomeData";
    public String BAND_HISTORY_DATA_UPLOAD = "/band/UploadData";
    public String BAND_STEPS_TARGET = "/band/SetTarget";
    public String BAND_DATA_RECORD_$_STEPS = "/band/GetSport";
    public String BAND_DATA_RECORD_$_SLEEP = "/band/GetSleep";
    public String BAND_DATA_RECORD_$_HEART_RATE = "/band/GetHeart";
    public String BAND_DATA_HEART_RATE_UPLOAD = "/band/UploadHeart";
    public String BAND_DATA_RECORD_$_BLOOD = "/band/GetBlood";
    public String BAND_DATA_BLOOD_UPLOAD = "/band/UploadBlood";

    //朋友圈聊天
    public String MOMENTS_MOUDLE_INDEX = "/messageInfo/list";
    public String MOMENTS_PUBLISH = "/messageInfo/insertDynamicNew";

    public String MOMENTS_MINE_DELETE = "/messageInfo/deleteDynamic";
    public String MOMENTS_USER_INDEX = "/messageInfo/homepage";
    public String MOMENTS_FAVORATE_ORNOT = "/collection/collectionMsgInfo";
    public String MOMENTS_LIKE_ORNOT = "/like/likeMsgInfoNew";
    public String MOMENTS_FOLLOW_ORNOR = "/relation/followNew";
    public String MOMENTS_FOLLOWER_LIST = "/relation/relationList";
    public String MOMENTS_FRIENDS_LIST = "/friend/friendList";
    public String MOMENTS_MY_LIKE_LIST = "/like/mylist";
    public String MOMENTS_LIKE_LIST = "/like/list";
    public String MOMENTS_MY_FAVORATE_LIST = "/collection/list";
    public String MOMENTS_REVIEW_LIST = "/comment/list";
    public String MOMENTS_REVIEW_SUBMIT = "/comment/insertCommentNew";
    public String MOMENTS_REVIEW_DELETE = "/comment/deleteComment";
    public String MOMENTS_REPORT_TYPE_LIST = "/reporttypes/selectreporttype";
    public String MOMENTS_REPORT = "/reporttypes/insertrseportedinfo";
    public String MOMENTS_IM_TOKEN = "/chat/getToken";
    public String MOMENTS_USER_RELATION = "/relation/relationStatusNew";
    public String MOMENTS_DETAIL = "/messageInfo/msginfoDetail";
    public String MOMENTS_USERHOME_INDEX = "/cuser/homePage";

    public String MOMENT_USER_SETREMARK = "/relation/updateRemarkName";
    public String MOMENT_USER_BACKGROUD = "/cuser/backGroundPic";
    public String MOMENT_TOPIC_LIST = "/topic/pageList";
    public String MOMENT_TOPIC_DETAIL = "/topic/topicMsginfo";
    public String MOMENT_VIEWS = "/messageInfo/memberRecords";
    //圈子黑名单
    public String MOMENTS_BLOCK_ADD = "/circleBlacklist/add";
    public String MOMENTS_BLOCK_REMOVE = "/circleBlacklist/delete";
    public String MOMENTS_BLOCK_LIST = "/circleBlacklist/getMyCircleBlackList";
    public String MOMENTS_OTHER_BLOCK_SETTING = "/circleBlacklist/getBlackTypeList";
    //点赞评论
    public String MOMENTS_REVIEW_LIKE_ORNOT = "/commentLikes/addOrDeleteCommentLikes";
    public String MOMENTS_ACTIVITIES = "/marketingActivities/marketingActivitiesAPPList";
    public String CLUB_VIGOR_INFO = "/giveActivity/giveVitalityLine";
    //获取领取会籍卡的列表
    public String CLUB_MY_OVERLORD_CARD_LIST = "/giveActivity/getMemberCardBagAll";
    //领取会籍卡
    public String CLUB_MY_GIVE_MEMBER_CARD = "/giveActivity/giveMemberCard";
    public String CLUB_MY_GIVE_MEMBER_CARD_RIGHT = "/giveActivity/giveMemberCardRight";
    public String CLUB_MY_GIVE_MEMBER_CARD_OVERLORD_INFO = "/ldd/product/overlordcard";
    public String CLUB_MY_GIVE_MEMBER_CARD_OVERLORD_INFO2 = "/giveActivity/getShareMemberByNum";
    public String CLUB_DETAIL_OVER_DETAIL = "/giveActivity/getMemberCardBagDetail";

    public String MAIN_PUY_MEMBER_CARD_SELECT = "/ldd/member/check_buyCard";
    public String MAIN_PUY_ClASS_SELECT = "/ldd/member/check_buyProduct";

    public String MAIN_USER_BASIC_INFO = "/member/info";
    public String MAIN_TOURIST_CLUB = "/store/selectBrandByCityOne";
    public String MAIN_USER_INFO_ON_CHAT = "/chat/getInfo";
    public String MAIN_DAY_OPEN_APP = "/member/openApp";
    public String MAIN_VER_UPGRADE = "/homepage/checkVersion";
    public String ANALYSIS_SHARE_GIFT = "/coupons/shareCount";
    public String INTEGRAL_MARKET_INDEX_REDIECT = "/score/scoreRedirect";

    public String SHARE_DAILY = "/sunpigCalendar/getCurrentSunpigCalendar";
    public String SHARE_DATA_COVER = "/sharePic/selectSharePicDetail";
    public String SHARE_DATA_DETAIL = "/sharePic/selectShareDataDetail";
    public String SHARE_DATA_BEST_URL = "/physicaltest/getSharePicUrl";
    public String SHARE_MINE_DATA = "/physicaltest/getHistoryDataDetail";

    /**
     * Every LOGIN_AUTO path shares the /openRegister prefix.
     */
    public String LOGIN_AUTO_CLUB_LIST = "/openRegister/getNearBrands";
    public String LOGIN_AUTO_CLUB_STORE_LIST = "/openRegister/getNearStores";
    public String LOGIN_AUTO_REGISTER_OK = "/openRegister/openAutoRegister";
    public String LOGIN_AUTO_IS_REGISTER = "/openRegister/isRegister";
    public String LOGIN_AUTO_CRASH_INFO = "/openRegister/isPopup";

    public String BADGE_CHECK_HAS_NEW = "/homepage/getMemberMedal";
    @Deprecated
    public String BADGE_PREVIEW_LIST = "/membermedal/getMemberMedalList";
    public String BADGE_PREVIEW_LIST_1907 = "/membermedal/getMemberMedalListNew";
    @Deprecated
    public String BADGE_WALL_LIST = "/membermedal/getMemberToMedalAll";
    public String BADGE_WALL_LIST_1907 = "/membermedal/getMemberToMedalAllNew";
    public String BADGE_FORE_DETAIL = "/membermedal/getMemberToMedalDetail";
    public String BADGE_FORE_DETAIL_1907 = "/membermedal/getMemberToOtherMedalDetail";
    public String BADGE_BACK_DETAIL = "/membermedal/getMemberToMarathonRecord";

    public String BADGE_MINE_HEAD_INFO = "/membermedal/getMedalLabels";
    /**
     * Same path as BADGE_WALL_LIST_1907.
     */
    public String BADGE_MINE_DETAIL = "/membermedal/getMemberToMedalAllNew";

    /**
     * The one shared instance. It is set only by init and stays null until then.
     */
    private static GzConfig config;

    /**
     * Double-checked creation. The outer test skips the lock once the instance exists. The inner
     * test under the class lock stops two threads that both saw null from each building an object.
     * Only the first Application passed is kept; later calls, even with another Application,
     * change nothing.
     */
    public static void init(Application application){

        if(config == null){
            synchronized (GzConfig.class){
                if(config == null){
                    config = new GzConfig(application);
                }
            }
        }
    }

    /**
     * Returns null if init has not run, so any field read through it before then throws
     * NullPointerException.
     */
    public static GzConfig instance(){ return config; }

    /**
     * Objects built here directly are separate from the one init stores. Edits to their instance
     * fields are not seen through instance().
     */
    public GzConfig(Application application){
        this.applicationContext = application;
    }

    /**
     * Leaves applicationContext null, so app() on such an object returns null.
     */
    public GzConfig() {}

    /**
     * Returns the Application given to the constructor. For the object from instance(), that is
     * the first one passed to init.
     */
    public Application app(){ return applicationContext; }

    private Application applicationContext;

    //当前进程名
    public static String curProcessName(Context context) {
        // Matches this process's pid against the running app processes reported by
        // ActivityManager. It returns null when the service is unavailable or no entry matches.
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        // The first entry whose pid equals myPid decides the result, and its processName is
        // returned as reported.
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (info.pid == myPid) {
                return info.processName;
            }
        }
        return null;
    }

    //分享视图

    //订单分享
    public static String shareWebOfOrder(int type, String voucherId){
        // Uses the stored user id as refereeId. When type is 0, voucherId is left out; any other
        // type appends it, so type 1 with voucherId v9 ends in &type=1&voucherId=v9. None of the
        // values are URL-encoded.
        return DOMAIN_ACTIVITIES_WEB_PAGE + "/redPacketLDD/index.html" + "?refereeId=" + GzSpUtil.instance().userId() +
                "&type=" + type +
                (type == 0 ? "" : "&voucherId=" + voucherId);
    }
    //首单礼
    public static String shareWebOfFirstGift(){
        // Passes null, so the link carries no voucherId parameter.
        return shareWebOfFirstGift(null);
    }

    /**
     * 首单礼
     * @param voucherId 首页共享过程中回填的id
     */
    public static String shareWebOfFirstGift(String voucherId){
        // Always sends type=3. voucherId is appended only when it is not null, so a null call
        // gives a link ending in &type=3.
        return DOMAIN_ACTIVITIES_WEB_PAGE + "/redPacketLDD/index160.html" + "?refereeId=" + GzSpUtil.instance().userId() +
                "&type=3" +
                (voucherId == null ? "" : "&voucherId=" + voucherId);
    }

    //分享给老人课优惠券
    public static String shareWebOfElderGift(){
        // Fixed type=2 and no voucher; only the referee id varies between calls.
        return DOMAIN_ACTIVITIES_WEB_PAGE + "/redPacketLDD/shareRedpacket.html" + "?refereeId=" + GzSpUtil.instance().userId() + "&type=2";
    }
    //老带新红包分享
    public static String shareWeb2Friend(String type){

        // storeName() has to return a non-null string, because contains is called on it directly
        // below.
        String storeName = GzSpUtil.instance().storeName();

        StringBuilder builder = new StringBuilder();

        // Names with the · separator are shortened: exactly three parts keep the first and third
        // and drop the middle, so A·B·C becomes AC. Any other part count, or no separator at all,
        // keeps the whole name.
        if (storeName.contains("·")) {
            // split takes a regular expression, but · is not a regex metacharacter, so it matches
            // literally. Trailing empty strings are dropped, so A·B· yields two parts and the
            // whole name is kept.
            String[] split = storeName.split("·");
            if(split.length == 3) {
                builder
                        .append(split[0])
                        .append(split[2]);

            } else{
                builder.append(storeName);
            }
        }else{
            builder.append(storeName);
        }


        // Only the store name goes through encodeQuery; userId and type are appended exactly as
        // they are.
        return DOMAIN_ACTIVITIES_WEB_PAGE + "/redPacketLDD/redPack.html" + "?refereeId=" + GzSpUtil.instance().userId() + "&type=" + type +
                "&storeName=" + encodeQuery(builder.toString());
    }

    /**
     * Percent-encodes a query value as UTF-8. URLEncoder writes spaces as +, which are then
     * changed to %20. A literal + in the input was already turned into %2B, so the replace cannot
     * touch it. For example, Main Hall becomes Main%20Hall. A null input comes back as null.
     */
    private static String encodeQuery(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String GgMemberDetail(String id,String storeId) {
        // clubId is filled from the stored brand id, as in the other Gg builders, while id and
        // storeId come from the caller. No value here is encoded.
        return GG_MEMBER_DETAIL + "?id=" + id + "&clubId=" + GzSpUtil.instance().brandId() + "&storeId=" + storeId + "&memberId=" + GzSpUtil.instance().userId();
    }

    public static String GgBuyLingyu(String id) {
        // Carries only id; the overload below adds club, store and member ids.
        return GG_BUY_LINGYU + "?id=" + id ;
    }

    public static String GgBuyLingyu(String id,String storeId,String clubId) {
        // The parameters arrive as id, storeId, clubId, but the URL writes clubId before storeId.
        // Swapping the two arguments still compiles, since both are String.
        return GG_BUY_LINGYU + "?id=" + id  +"&clubId=" + clubId+"&storeId="+storeId+"&memberId=" +GzSpUtil.instance().userId();
    }

    public  static String selectGgGymReservation(){
        // selectGgGymReservation, selectGgGymBuy and selectGgGymLeave build the same query from
        // the stored brand, store and user ids and differ only in path. GG_GYM_RESERVATION and
        // GG_GYM_BUY share their paths with GG_BUY_TUAN_CLASS and GG_SELECT_MEMBER_CARD.
        return GG_GYM_RESERVATION+"?clubId="+GzSpUtil.instance().brandId()+"&storeId="+
                GzSpUtil.instance().storeId()+"&memberId="+GzSpUtil.instance().userId();
    }
    public  static String selectGgGymBuy(){
        return GG_GYM_BUY+"?clubId="+GzSpUtil.instance().brandId()+"&storeId="+
                GzSpUtil.instance().storeId()+"&memberId="+GzSpUtil.instance().userId();
    }

    public  static String selectGgGymLeave(){
        return GG_GYM_LEAVE+"?clubId="+GzSpUtil.instance().brandId()+"&storeId="+
                GzSpUtil.instance().storeId()+"&memberId="+GzSpUtil.instance().userId();
    }

    public static String GgSelectMemberCard() {
        // type=card is what separates this /buy link from GgSelectZongPrivateClass, which opens
        // the same /buy path with type=private.
        return GG_SELECT_MEMBER_CARD + "?type=card&clubId=" + GzSpUtil.instance().brandId() + "&storeId=" +
                GzSpUtil.instance().storeId() + "&memberId=" + GzSpUtil.instance().userId();
    }

    public static String GgSelectMemberCardList(String storeId) {
        // Uses the storeId argument rather than the stored store id, so the card list can be
        // opened for any store the caller names.
        return GG_BUY_HUIJI_LIST + "?clubId=" + GzSpUtil.instance().brandId() + "&storeId=" +
                storeId + "&memberId=" + GzSpUtil.instance().userId();
    }

    public static String GgSelectCourseList(String id,String storeId) {
        return GG_GYM_COURSE_LIST + "?id=" + id + "&clubId=" + GzSpUtil.instance().brandId() + "&storeId=" +
                storeId + "&memberId=" + GzSpUtil.instance().userId();
    }

    public static String GgTuanClass() {
        // type=group on the /book path, the same path selectGgGymReservation opens without any
        // type parameter.
        return GG_BUY_TUAN_CLASS + "?type=group&clubId=" + GzSpUtil.instance().brandId() + "&storeId=" +
                GzSpUtil.instance().storeId() + "&memberId=" + GzSpUtil.instance().userId();
    }

    public static String GgJingClassDetail(String id,String coachid,String storeid) {
        // GG_BUY_JING_CLASS equals GG_BUY_CLASS, so this and GgClassDetail open one page. The same
        // parameters appear, only in a different order, with id placed last here.
        return GG_BUY_JING_CLASS + "?clubId=" + GzSpUtil.instance().brandId()  + "&storeId=" +
                storeid + "&memberId=" + GzSpUtil.instance().userId()+ "&coachId=" +coachid+"&id="+id;
    }

    public static String GgClassDetail(String id,String coachid,String storeid) {
        // This three-argument form takes clubId from the stored brand id; the four-argument form
        // below takes it from the caller.
        return GG_BUY_CLASS + "?id=" + id+"&coachId="+coachid+"&clubId=" + GzSpUtil.instance().brandId()  + "&storeId=" +
                storeid + "&memberId=" + GzSpUtil.instance().userId();
    }

    public static String GgClassDetail(String id,String coachid,String storeid,String clubId) {
        return GG_BUY_CLASS + "?id=" + id+"&coachId="+coachid+"&clubId=" + clubId  + "&storeId=" +
                storeid + "&memberId=" + GzSpUtil.instance().userId();
    }

    public static String GgZongPrivateClass(String id) {
        // Takes storeId from storage; GgZongPrivateClassBrand below is the same except that
        // storeId comes from its argument.
        return GG_BUY_ZONG_PRIVATE_CLASS + "?id=" + id + "&clubId=" + GzSpUtil.instance().brandId() + "&storeId=" +
        GzSpUtil.instance().storeId() + "&memberId=" + GzSpUtil.instance().userId();
    }

    public static String GgZongPrivateClassBrand(String id,String storeId) {
        return GG_BUY_ZONG_PRIVATE_CLASS + "?id=" + id + "&clubId=" + GzSpUtil.instance().brandId() + "&storeId=" +
        storeId + "&memberId=" + GzSpUtil.instance().userId();
    }

    public static String GgSelectZongPrivateClass(String storeId,String mainStoreId,int hasCard,String mainStoreName) {
        // Only mainStoreName passes through encodeQuery. hasCard is an int written in decimal, so
        // 1 gives &hascard=1.
        return GG_SELECT_ZONG_PRIVATE_CLASS + "?type=private&clubId=" + GzSpUtil.instance().brandId() + "&storeId=" +
                storeId + "&memberId=" + GzSpUtil.instance().userId()+"&mainstroeid="+mainStoreId+"&hascard="+hasCard+"&mainstroeName="+encodeQuery(mainStoreName);
    }

    public static String GgSelectZongPrivateClassBrand(String storeId,String mainStoreId,int hasCard,String mainStoreName) {
        // Builds exactly the same string as GgSelectZongPrivateClass for the same arguments.
        return GG_SELECT_ZONG_PRIVATE_CLASS + "?type=private&clubId=" + GzSpUtil.instance().brandId() + "&storeId=" +
                storeId + "&memberId=" + GzSpUtil.instance().userId()+"&mainstroeid="+mainStoreId+"&hascard="+hasCard+"&mainstroeName="+encodeQuery(mainStoreName);
    }

    public static String getDuoDuoMall() {
        // getDuoDuoMall and getDuoDuoMallCenter differ only in the path, /homepage or /customer.
        // Both read the static mall host and fix platform=android.
        return LDD_POINTS_MALL_DUODUO_MALL + "/homepage?memberId=" + GzSpUtil.instance().userId() + "&platform=android&from=exampleclub";
    }

    public static String getDuoDuoMallCenter() {
        return LDD_POINTS_MALL_DUODUO_MALL + "/customer?memberId=" + GzSpUtil.instance().userId() + "&platform=android&from=exampleclub";
    }

    /**
     * SIGN_IN_STATE_KT_SPAEICAL further down repeats the value 1 of SIGN_IN_STATE_$_SPAEICAL.
     */
    public static final int SIGN_IN_STATE_$_NORMAL = 0;           //正常
    public static final int SIGN_IN_STATE_$_SPAEICAL = 1;         //特殊情况

    //-4,  等待
    //-3,  无网络
    //-2,  加载失败
    //-1,  加载中
    // 0,  正常状态
    public static final int STATE_WAIT_$_FM_LOAD = -4;
    public static final int STATE_NOTNET_$_FM_LOAD = -3;
    public static final int STATE_FAILED_$_FM_LOAD = -2;
    public static final int STATE_LOADING_$_FM_LOAD = -1;
    public static final int STATE_NORMAL_$_FM_LOAD = 0;

    //首页底部导航图(竖)
    public static final int HOME_BTM_NAG_IMG_NOR[] = {
            R.mipmap.icon_bottom_home_nor,
            R.mipmap.icon_bottom_jianshen_nor,
            R.mipmap.icon_bottom_moments_nor,
            R.mipmap.icon_bottom_data_nor,
            R.mipmap.icon_bottom_me_nor
    };

    /**
     * Pressed-state icons in the same tab order as the array above.
     */
    public static final int HOME_BTM_NAG_IMG_SELECTED[] = {
            R.mipmap.icon_bottom_home_press,
            R.mipmap.icon_bottom_jianshen_press,
            R.mipmap.icon_bottom_moments_press,
            R.mipmap.icon_bottom_data_press,
            R.mipmap.icon_bottom_me_press
    };

    /**
     * Mutable runtime values on the shared instance. They start at false and unknown, and any code
     * holding instance() can overwrite them without locking.
     */
    public boolean bleGattState = false;
    public boolean bleEnable = false;
    public String NETWORK_TYPE = "unknown";
    public String APP_VERSION = "unknown";


    /**
     * 1000 × 3600 × 24 = 86,400,000 ms, one day. The product fits in int before widening to long.
     * Despite the name, the value is a whole day, not a millisecond.
     */
    public static final long UNIT_MILLI_SECOND = 1000 * 3600 * 24;      //1d

    /**
     * String and int forms of the same page size, 15; changing one without the other lets them
     * disagree.
     */
    public static final String REFRESH_DATA_COUNT = "15";
    public static final int REFRESH_DATA_LIST_COUNT = 15;

    /**
     * Groups of Android Manifest.permission names, each held as a String array.
     */
    public static final String PERMISSION_REQ_$_CAMERA_STORAGE[] = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String PERMISSION_REQ_$_STORAGE[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String PERMISSION_REQ_$_WRITE_FILE[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String PERMISSION_REQ_$_LOC[] = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String PERMISSION_REQ_$_CALL_PHONE[] = {
            Manifest.permission.CALL_PHONE
    };

    /**
     * Has package access, unlike the other public arrays, so only classes in cn.welviren.club can
     * read it.
     */
    static final String PERMISSION_REQ_$_PHONE_STATE[] = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * BLE_LOC adds fine location to the Bluetooth permission in PERMISSION_REQ_$_BLE.
     */
    public static final String PERMISSION_REQ_$_BLE_LOC[] = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH
    };

    public static final String PERMISSION_REQ_$_BLE[] = {
            Manifest.permission.BLUETOOTH
    };

    //朋友圈对应IM一些表的更新回传
    public String MOMENT_DATA_UPDATE_PAYLOAD = "Payload";

    //我的界面用到的
    public static final String KEY_SP_IM_TOKEN = "sunpig_sp_im_token";
    public static final String KEY_SP_MOMENTS_FIRST = "sunpig_sp_moments_first_in";
    public static final String KEY_SP_USER_SELF_FIRST = "sunpig_sp_user_self_first_in";
    public static final String KEY_SP_MOMENT_IM_UNREAD = "sunpig_sp_moment_im_msg_unread_count";
    public static final String KEY_SP_MSG_AVAILIABLE = "sunpig_sp_msg_show";

    public static final String KEY_SP_MOMENT_MSG_FLAG = "sunpig_sp_moment_msg_show";
    public static final String KEY_SP_MOMENT_MSG_LIST_FLAG = "sunpig_sp_moment_msg_list_show";

    public static final String ACTION_MAIN_CHECK_PERMISSION = "sunpig.action_main_check_permissions";

    public static final String ACTION_SELF_MAIN_RELOAD = "sunpig.action_user_self_reload";


    //首次进入引导页
    public static final String KEY_SP_FIRST_OPEN = "sunpig_sp_index_video_display";
    //头像Url
    public static final String KEY_SP_USER_HEADER = "sunpig_sp_user_header";
    public static final String KEY_SP_USER_LATITUDE = "sunpig_sp_user_latitude";
    public static final String KEY_SP_USER_LONGITUDE = "sunpig_sp_user_longitude";
    public static final String KEY_SP_USER_LOC_CITY = "sunpig_sp_user_city"; // '用户所在城市'
    //手机号
    public static final String KEY_SP_USER_PHONE = "sunpig_sp_user_phone"; // '手机号'
    public static final String KEY_SP_USER_BRAND_ID = "sunpig_sp_user_brand_id"; // '品牌id'
    public static final String KEY_SP_USER_CLUB = "sunpig_sp_user_club_name"; // '用户所在俱乐部'
    public static final String KEY_SP_USER_STORE = "sunpig_sp_user_store_name"; // '用户所在门店'
    public static final String KEY_SP_USER_STORE_ID = "sunpig_sp_user_store_id"; // '用户所在门店id'
    public static final String KEY_SP_USER_STORE_NUM = "sunpig_sp_user_store_name_num"; // '用户所在门店编号'

    public static final String KEY_SP_UNIQUE_ID = "sunpig_sp_unque_id";

    public static final String KEY_SP_$_STEP_TARGET = "sunpig_sp_band_step_target";

    public static final String KEY_SP_PRIVACY_AGREEMENT_SHOW = "sunpig.sp_privacy_agreement_update_201912";
    public static final String KEY_SP_DAILY_SHOW_UNREVIEW_LESSON = "sunpig.sp_unreview_lessson_daily_show";
    public static final String KEY_SP_ORDER_BRAND_NAME = "sunpig_sp_order_brand_name";

    public static final String KEY_SP_USER_NAME = "sunpig_sp_user_name";
    public static final String KEY_SP_USER_NICKNAME = "sunpig_sp_user_nickname";
    public static final String KEY_SP_USER_ID = "sunpig_sp_user_id";
    public static final String KEY_SP_USER_IS_REGISTER = "sunpig_sp_user_register";    //是否完善了注册信息
    public static final String KEY_SP_USER_IS_AVAILABLE = "sunpig_sp_user_is_available_store";
    public static final String KEY_SP_IS_MAIN_ACIVITY = "sunpig_sp_is_main_activity";    //判断当前有没有mainActivity在跑
    public static final String KEY_SP_IS_POSITIONING = "sunpig_sp_is_positioning";

    /**
     * Unlike its neighbours, this key has no sunpig_sp_ prefix.
     */
    public static final String KEY_SP_USER_departmentName = "departmentName";


    public static final String KEY_SP_USER_STATE = "sunpig_sp_user_state";
    public static final String KEY_SP_USER_TYPE = "sunpig_sp_user_type";
    public static final String KEY_SP_USER_HOME_STATE = "sunpig_sp_user_home_state";

    public static final int SUNPIG_MEMBER_STATE_HISTORY = 0;  // 老会员
    public static final int SUNPIG_MEMBER_STATE_CORRECT = 1;   // 正式会员
    public static final int SUNPIG_MEMBER_STATE_REGIST = 2;   // 注册会员
    public static final int SUNPIG_MEMBER_STATE_TOURIST = -1; // 游客


    /**
     * Layout codes run from 0 to 5, then from 9 to 12. Values 6 to 8 are unassigned here, so a new
     * type given one of them does not clash with these.
     */
    public static final int LAYOUT_TYPE_$_HUIJI = 0;
    public static final int LAYOUT_TYPE_$_TUANKE = 1;
    public static final int LAYOUT_TYPE_$_COACH = 2;
    public static final int LAYOUT_TYPE_$_SHOWER = 3;
    public static final int LAYOUT_TYPE_$_TKCARD = 4;
    public static final int LAYOUT_TYPE_$_LOCKER = 5;
    public static final int LAYOUT_TYPE_$_HEADER = 9;
    public static final int LAYOUT_TYPE_$_LEAVE = 10;
    public static final int LAYOUT_TYPE_$_RMCOACHLESSON = 11;
    public static final int LAYOUT_TYPE_$_BANDS = 12;

    public static final int JPUSH_SEQUENCE_FLAG = 10017;

    public static final String ACTION_HOME_TOGGLE_TAB = "sunpig.action_home_toggle_tab";
    public static final String ACTION_HOME_MSG_FLAG = "sunpig.action_home_msg_flag";

    /**
     * 10086 and 10087 are reused by SIGN_IN_KT_REQ and SIGN_IN_KT_RESP, so a code alone cannot
     * tell the two pairs apart. MY_IN_KT_RESP and CITY_HOME_IN_RESP continue at 10088 and 10089.
     */
    public static final int SIGN_IN_$_REQ = 10086;
    public static final int SIGN_IN_$_RESP = 10087;
    public static final int MY_IN_KT_RESP = 10088;
    public static final int CITY_HOME_IN_RESP = 10089;

    public static final int SIGN_IN_KT_REQ = 10086;
    public static final int SIGN_IN_KT_RESP = 10087;
    public static final int SIGN_IN_STATE_KT_SPAEICAL = 1;

    public static final String ACTION_LOCATION_STATE_CHANGED = "sunpig.action_location_state_changed";
    /**
     * These two alias framework broadcast actions, LocationManager.PROVIDERS_CHANGED_ACTION and
     * ConnectivityManager.CONNECTIVITY_ACTION. The sunpig.* strings around them are app-defined
     * actions.
     */
    public static final String ACTION_LOCATION_STATE_$_RECEIVER = LocationManager.PROVIDERS_CHANGED_ACTION;

    public static final String ACTION_NETSTATE_INTENT_$_BROADCAST = ConnectivityManager.CONNECTIVITY_ACTION;

    /**
     * App-defined broadcast actions. A receiver matches on the exact text, so each string has to
     * stay distinct.
     */
    public static final String ACTION_MOMENT_FRIEND_LIST = "sunpig.action_moment_friends_list";

    public static final String ACTION_ORDER_LIST_RELOAD = "sunpig.action_order_list";
    public static final String ACTION_TKCARD_PAY_RELOAD = "sunpig.action_tkcard_reload";
    public static final String ACTION_BLE_GATT_STATE = "sunpig.action_ble_gatt_state";
    public static final String ACTION_BLE_SUB_STATE = "sunpig.action_ble_sub_state";
    public static final String ACTION_CUR_CLUB_MAIN_RELOAD = "sunpig.action_club_main_reload";
    public static final String ACTION_WECHAT_PAY_RESULT = "sunpig.action_wechat_pay_result";

    public static final String ACTION_MAIN_RELOAD = "sunpig.action_main_reload";

    @Deprecated
    public static final String ACTION_WEB_RELOAD = "sunpig.action_web_reload";

    public static final String ACTION_ORDER_CHECKOUT_PAY_SUCCESS = "sunpig.action_order_checkout_pay_result";

    public static final String ACTION_MOMENT_DATA_UPDATE = "sunpig.action_moment_data_update";
    public static final String ACTION_MOMENTS_MSG_FLAG = "sunpig.action_moment_msg_flag";
    public static final String ACTION_MOMENT_MAIN_REFRESH = "sunpig.action_moment_main_refresh";
    public static final String ACTION_MOMENTS_MAIN_ITEM_REFRESH = "sunpig.action_moments_main_item_refresh";
    public static final String ACTION_MOMENT_UPDATE_USER_INFO = "sunpig.action_moment_update_user_info";
    public static final String ACTION_TMP_1908_DAILY_CHECK = "sunpig.tmpaction_1908_daily_check";
    public static final String ACTION_REFRESH_PUSH_ORDER_LIST = "sunpig.action_refresh_push_order_list";

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the same value as UNIT_MILLI_SECOND.
     */
    public static final long DATE_PICKER_$_DAY_UNIT = 24 * 60 * 60 * 1000;
    /**
     * SimpleDateFormat patterns: MM is the month, mm the minute and HH a 24-hour clock. The _S_S
     * and _C forms embed literal year, month and day characters between the fields.
     */
    public static final String DATE_PICKER_$_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DATE_PICKER_$_PATTERN_S = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PICKER_$_PATTERN_S_S = "yyyy年MM月dd日 HH:mm:ss";
    public static final String DATE_PICKER_$_PATTERN_C = "yyyy年MM月dd日 HH:mm";
    public static final String DATE_PICKER_$_PATTERN_D = "yyyy-MM-dd";

    public static final String PRODUCT_TYPE_$_COURSE = "course"; //课
    public static final String PRODUCT_TYPE_$_CARD = "card";     //会籍
    public static final String PRODUCT_TYPE_$_SHOWER = "shower"; //淋浴

    /**
     * Both countdown constants equal 30 × 60 × 1000 = 1,800,000 ms, thirty minutes.
     */
    public static final int ORDER_TIME_UNIT_$_COUNT_DOWN = 30 * 60 * 1000;
    public static final int ORDER_TIME_UNIT_OF_COUNT_DOWN=30*60*1000;

    /**
     * Order state codes 0 to 3 as ints.
     */
    public static final int ORDER_TYPE_$_WAIT_PAY = 0;
    public static final int ORDER_TYPE_$_PAYED = 1;
    public static final int ORDER_TYPE_$_CLOSED = 2;
    public static final int ORDER_TYPE_$_CANCELED = 3;

    /**
     * Group class states are Strings "0" to "5", so comparisons need String equals, not == or int
     * parsing.
     */
    public static final String TK_STAET_$_INLINE = "0";         //团操已上排
    public static final String TK_STAET_$_RESERVED = "1";       //团操已预约
    public static final String TK_STAET_$_RESERVE_NOR = "2";    //团操可预约
    public static final String TK_STAET_$_RESERVE_SEAT = "3";   //团操选座
    public static final String TK_STAET_$_LINEUP = "4";         //团操排队
    public static final String TK_STAET_$_PUY = "5";            //团操购买

    public static final String PAY_ID_$_WECHAT = "YOUR_WECHAT_APP_ID";

    public static final String CONFIG_BUGLY_KEY = "YOUR_BUGLY_APP_ID";

    public static final String BUY_INTO_PAGE_TYPE = "buy_into_page";

    public static final String FM_BUY_LIST_TAG = "fm_buy_list_tag";

    public static final CharSequence mH5BuyTitle[] = {
            "会籍", "私教", "淋浴"
    };

    //卡有效期
    public static final String CARD_TYPE_$_MONTH = "1";
    public static final String CARD_TYPE_$_REASON = "2";
    public static final String CARD_TYPE_$_HALF_YEAR = "3";
    public static final String CARD_TYPE_$_YEAR = "4";
    public static final String CARD_TYPE_$_OTHER = "5";

    /**
     * These paths are static and non-final, unlike the instance endpoint fields. They can be read
     * without an instance, and one assignment changes them for all code.
     */
    public static String BUY_COACH_LIST = "/ldd/staff/list";
    public static String BUY_PRODUCT_LIST = "/ldd/product/list";

    public static String BUY_LEAVE_LIST = "/ldd/card/my_list";
    //确定请假
    public static String BUY_LEAVE_OK = "/ldd/card/leave";

    /* ---------------------------------------------------------------------
     * 下载网页
     * -----------------------------------------------------*/
    public static final String APP_DOWN_LOAD_URL = "https://fir.im/exampleclub";

    /**
     * The storeId argument is sent as clubId, and userId comes from the argument rather than from
     * GzSpUtil; no value is encoded.
     */
    public static String getLddActivityManagement(String userId, String storeId, String activityId) {
        return DOMAIN_ACTIVITIES_WEB_PAGE + "/activityh5/" + "?userId=" + userId + "&clubId=" + storeId + "&activityId=" + activityId;
    }

    public static String datePickerCurrentFormat() {
        // A fresh SimpleDateFormat is made per call, because the class keeps internal state while
        // formatting and one shared instance could not be used across threads. Output is at minute
        // precision, in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(GzConfig.DATE_PICKER_$_PATTERN, Locale.getDefault());
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
    public static String getNextDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(GzConfig.DATE_PICKER_$_PATTERN, Locale.getDefault());
        long currentTimeMillis = System.currentTimeMillis();
        // Adds exactly 24 hours rather than one calendar day. 23:30 becomes 23:30 of the next day,
        // except across a daylight-saving change, where the shown hour moves by one.
        long time = currentTimeMillis+GzConfig.UNIT_MILLI_SECOND;
        return simpleDateFormat.format(new Date(time));
    }

    public static String bodyMeasure2nd(String testId,String model){
        // bodyMeasure2nd and bodyMeasure$2nd return the same string. userId comes from GzSpUtil,
        // while testId and model are appended unencoded.
        String ret = BODY_MEASURE_2ND;
        return ret + "?userId="+GzSpUtil.instance().userId()+"&testId="+testId+"&model="+model;
    }
    public static String bodyMeasure$2nd(String testId,String model){
        String ret = BODY_MEASURE_2ND;
        return ret + "?userId="+GzSpUtil.instance().userId()+"&testId="+testId+"&model="+model;
    }

   /**
    * These are full page addresses, unlike the relative paths above, and need no host prefixed.
    */
   public static final String PROTOCOL_CREDIT_RULE = "http://static.club.example/club_h5/protocol/credibility_rule.html";                      //credibility_rule.html
    public static final String PROTOCOL_HEALTH_LEVEL_RULE = "http://static.club.example/club_h5/protocol/sport_rule.html";                      //sport_rule.html
    public static final String PROTOCOL_PAY_LEVEL_RULE = "http://static.club.example/club_h5/protocol/pay_rule.html";                        //pay_rule.html
    public static final String PROTOCOL_DESC_CHECKOUT_ORDER = "http://static.club.example/club_h5/protocol/buydescription.html";               //buydescription.html
    @Deprecated
    public static final String PROTOCOL_BUY_DESC = "http://static.club.example/club_h5/protocol/buyInstruction.html";                          //buyInstruction.html
    @Deprecated
    public static final String PROTOCOL_REDEEM_RULE = "http://static.club.example/club_h5/protocol/codeUse.html";                              //codeUse.html
    @Deprecated
    public static final String PROTOCOL_COUPON_RULE = "http://static.club.example/club_h5/protocol/Rule.html";                                 //Rule.html
    @Deprecated
    public static final String PROTOCOL_PRIVACY = "http://static.club.example/club_h5/protocol/protocol.html";                             //protocol.html
    public static final String PROTOCOL_APP_SERVICE = "http://h5.club.example/ldd_service/service_member.html";                          //service_member.html

    public static final String PROTOCOL_BAND_TIP_FENVETIX = "http://static.club.example/club_h5/protocol/sunpig_band_tip_lakalab3.html";        //sunpig_band_tip_lakalab3.html
    public static final String PROTOCOL_BAND_TIP_YL     = "http://static.club.example/club_h5/protocol/sunpig_band_tip_ylband.html";                //sunpig_band_tip_ylband.html
    public static final String PROTOCOL_REDPACKET_CASH = "http://static.club.example/club_h5/protocol/redPacket.html";

    public static final String PROTOCOL_S_COIN_RULE = "http://static.club.example/club_h5/protocol/cionRule.html";                          //cionRule.html
    public static final String PROTOCOL_S_COIN_FAQ = "http://static.club.example/club_h5/protocol/coinQuestion.html";                         //coinQuestion.html

    public static final String HOME_BE_PROMOTION_180713 = "http://h5.club.example/appPromotionH5/index.html";
    public static final String HOME_BE_PROMOTION = "http://h5.club.example/appPromotionH5/become/becomeLogin.html";

    private static final String DOMAIN_PROTOCOL = "http://static.club.example/club_h5/protocol";           //协议服务器地址
    private static final String DOMAIN_PRIVATE = "http://h5.club.example/ldd_service";
    /**
     * A compile-time constant, so the share builders above can use it even though it is declared
     * after them.
     */
    private static final String DOMAIN_ACTIVITIES_WEB_PAGE = "http://h5.club.example";                    //市场活动

    /**
     * Host of the gym web pages; each GG_ constant below appends one path. Several share a path
     * (/buy, /book, /pay), so query parameters such as type tell the pages apart.
     */
    private static final String GGH5HTTP = "http://gym-h5.club.example";

    private static final String GG_BUY_CLASS = GGH5HTTP+"/pay";        //购买课程
    /**
     * Written as a full literal, but its value equals GG_BUY_CLASS.
     */
    private static final String GG_BUY_JING_CLASS = "http://gym-h5.club.example/pay";
    private static final String GG_SELECT_MEMBER_CARD = GGH5HTTP+"/buy";        //购买会籍
    private static final String GG_BUY_TUAN_CLASS = GGH5HTTP+"/book";        //预约团操
    private static final String GG_BUY_ZONG_PRIVATE_CLASS = GGH5HTTP+"/coachInfo";//购买私教
    private static final String GG_SELECT_ZONG_PRIVATE_CLASS = GGH5HTTP+"/buy";//选择私教课程

    private static final String GG_MEMBER_DETAIL = GGH5HTTP+"/payMember";//会籍详情
    private static final String GG_BUY_LINGYU = GGH5HTTP+"/paySwim";
    private static final String GG_GYM_RESERVATION = GGH5HTTP+"/book";//健身房自行预约
    private static final String GG_GYM_BUY = GGH5HTTP+"/buy";//健身房自行购买
    private static final String GG_GYM_LEAVE = GGH5HTTP+"/leave";//健身房自行请假
    private static final String GG_GYM_COURSE_LIST = GGH5HTTP+"/courseList";//选择课程套餐

    private static final String GG_BUY_HUIJI_LIST =GGH5HTTP+"/cardList";//选择会籍列表

    /* ---------------------------------------------------------------------
     * 获取消息的短连接
     * -----------------------------------------------------*/
    public static String LDD_DD_MALL_MSG_LIST = "/open/conversation/message";

    public static final String REDEEM_VERIFY_DEBUG = "<Of Course I Still Love DEBUG>";

    private static final String BODY_MEASURE_2ND = "http://model.club.example:89/suaniermodel/index.html";


    public static final String STATISTICS = "/statistics/basic";

    /**
     * Log entries kept in memory on the shared instance. LinkedList is not synchronized, so
     * writers on different threads have to coordinate.
     */
    public LinkedList<GzLogcatListBean> logsList = new LinkedList<>();

    /**
     * Read once when this object is built, from GzSpUtil.instance(), so GzSpUtil must be ready
     * before any GzConfig is constructed. Later changes to the stored flag do not update this
     * field.
     */
    public boolean DEBUG = GzSpUtil.instance().debug();
    public boolean debugForRelease = false; // 正式包不开放测试价
}
