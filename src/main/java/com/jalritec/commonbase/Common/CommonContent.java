/*
 * Holds the app's shared constant values as static fields: integer codes, string keys, status
 * strings, lowercase hyphenated names, directory paths and Android package names. Other classes
 * read them directly by name, and nothing here computes or checks a value. Fields that are final
 * static with literal values are compile-time constants, copied into each class that uses them, so
 * changing one means recompiling those users. Fields without final are read at runtime and any
 * code may reassign them, which changes the value for the whole process from then on.
 */
package com.jalritec.commonbase.Common;

/**
 * No constructor is declared, so the default public one exists, but an instance carries no state
 * because every field is static.
 */
public class CommonContent {

    /**
     * GROUP and SINGLE are distinct ints, 1 and 0, so a value can be tested with == against
     * either. Since 0 is also the default of an unset int field, an int that was never assigned
     * compares equal to SINGLE.
     */
    public final static int GROUP = 1;
    public final static int SINGLE = 0;
    /**
     * REQUEST_CODE is not final, so it cannot be a switch case label and any class can overwrite
     * it. Its value of 100 lies outside the 10086 to 10092 block used by the other int codes in
     * this class.
     */
    public static int REQUEST_CODE = 100;
    public static final String INVITATION = "INVITATION";
    public static final String RECEIVE_ID = "RECEIVE_ID";
    public static final String RECEIVE_NAME = "RECEIVE_NAME";
    public static final String RECEIVE_ICON = "RECEIVE_ICON";
    public static final String SEND_ICON = "SEND_ICON";
    /**
     * The lowercase value "message_count" does not follow the field name. Code that matches this
     * key must use the constant rather than retype the name.
     */
    public static final String MESSAGE_COUNT = "message_count";
    public static final String VIDEO_PHONE = "VIDEO_PHONE";
    public static final String IMG = "IMG";
    public static final String DATA = "DATA";
    public static final String DATA_TWO = "DATA_TWO";
    public static final String VIDEO = "VIDEO";
    public static final String TITLE = "TITLE";
    public static final String TYPE = "TYPE";
    public static final String ADDRESS = "ADDRESS";
    public static final String RESULT = "RESULT";
    public static final String NEW_MESSAGE = "NEW_MESSAGE";
    public static final String NINE_MESSAGE = "NINE_MESSAGE";
    public static final String RED_PACKEGE = "RED_PACKEGE";
    /**
     * Values here differ from their field names in case: IS_FIRST_CHAT holds "isFirstChat" and
     * IS_FIRST_ICE holds "isFirstIce". String matching is case-sensitive, so "IS_FIRST_CHAT" typed
     * as text would not match.
     */
    public static final String IS_FIRST_CHAT = "isFirstChat";
    public static final String IS_FIRST_ICE = "isFirstIce";
    public static final String IS_FIRST_GET_HISTORY_MSG = "IS_FIRST_GET_HISTORY_MSG";
    public static final String CARD = "CARD";
    public static final String PRODUCT = "PRODUCT";

    public static final String REFRESH_CHAT_LIST_EVENT = "REFRESH_CHAT_LIST_EVENT";
    public static final String REFRESH_CHAT_LIST_DELAY_EVENT = "REFRESH_CHAT_LIST_DELAY_EVENT";
    public static final String REFRESH_PEBBLE_EVENT = "REFRESH_PEBBLE_EVENT";
    public static final String REFRESH_FRIEND_COMPASS_EVENT = "REFRESH_FRIEND_COMPASS_EVENT";
    public final static String REFRESH_DISCOVER = "refreshDiscover";
    public final static String REFRESH_DISCOVER_ENABLED_EVENT = "REFRESH_DISCOVER_ENABLED_EVENT";

    public final static String ADDED_FRIEND_SUCCESS_EVENT = "ADDED_FRIEND_SUCCESS_EVENT";

    /**
     * SCROLL_BOTTOM, HIDEN_BOTTOM and SHOW_BOTTOM interleave with REQUEST_CODE_ONE to FOUR.
     * Together the seven take every value from 10086 to 10092 exactly once, so all of them can
     * share one switch without a duplicate-label compile error. Any new code must avoid this
     * range.
     */
    public final static  int SCROLL_BOTTOM = 10089;
    public final static int HIDEN_BOTTOM = 10091;
    public final static int SHOW_BOTTOM = 10092;

    public static final String COMPASS_START = "compass_start";
    public static final String COMPASS_USED = "compass_used";

    public static final String BOOST_START = "Boost_start";
    public static final String BOOST_PAY =  "Boost_pay";

    public static final String SUPER_BOOST_EDIT = "SuperBoost_edit";
    public static final String SUPER_BOOST_SELECT = "SuperBoost_Select";
    public static final String SUPER_BOOST_PAY =  "SuperBoost_pay";

    /**
     * These names are not final, so reassigning one anywhere changes the name that every later
     * reader sees.
     */
    public static String X_TOKEN="x-token";
    public static String X_ACCESS_TOKEN="x-access-token";
    public static String X_LOGIN_TOKEN="x-login-token";
    public static String X_LATITUDE="x-latitude";
    public static String X_LONGITUDE="x-longitude";

    /**
     * REQUEST_CODE_FOUR is 10090 and not 10089, because 10089 is already held by SCROLL_BOTTOM.
     * The four codes therefore do not form a plain run.
     */
    public final static int    REQUEST_CODE_ONE =10086;
    public final static int    REQUEST_CODE_TWO = 10087;
    public final static int    REQUEST_CODE_THREE = 10088;
    public final static int    REQUEST_CODE_FOUR = 10090;

    /**
     * These key fields are not final, so they can be assigned at runtime before first use, and
     * readers get whatever value was stored last.
     */
    public static String TRACUP_API_KEY = "YOUR_TRACUP_API_KEY";
    public static String TRACUP_USER_KEY = "YOUR_TRACUP_USER_KEY";
    public static String TRACUP_P_KEY = "YOUR_TRACUP_P_KEY";

    /**
     * None of these status strings is final, so a switch cannot use them as case labels, and
     * callers compare with equals instead. EVENT_STATUS_STARTED and EVENT_STARTED both hold
     * "started", so equals cannot tell which constant a value was meant to match.
     */
    public static String EVENT_IN_PROGRESS = "in_progress";
    public static String EVENT_STATUS_CANCEL = "cancel";
    public static String EVENT_STATUS_FULL = "full";
    public static String EVENT_STATUS_OVER = "over";
    public static String EVENT_STATUS_STARTED = "started";
    public static String EVENT_STATUS_JOIN = "join";
    public static String EVENT_ENDED = "ended";
    public static String EVENT_STARTED = "started";

    /**
     * Most key fields from here on are plain static, not final. Their values are read at runtime,
     * and a reassignment in one place is seen by every class.
     */
    public static String USER_ID = "USER_ID";
    public static String USER_TOKEN = "USER_TOKEN" ;
    public static String USER_ICON = "USER_ICON" ;
    public static String USER_HEAD_ICON = "USER_HEAD_ICON";
    public static String USER_NICK_NAME = "USER_NICK_NAME";
    public static String CRAYONS_BALANCE = "CRAYONS_BALANCE";
    public static String IM_TOKEN = "imToken";
    public static String INVITE_URL = "INVITE_URL";
    public static String INVITE_CODE = "INVITE_CODE";
    public static String BOOST_PRICE = "BOOST_PRICE";
    public static String CRAYON_INVITE = "CRAYON_INVITE";
    public static String CRAYON_ACCEPT_INVITE = "CRAYON_ACCEPT_INVITE";
    public static String CRAYON_ONLINE = "CRAYON_ONLINE";
    public static String CRAYON_HIDE = "CRAYON_HIDE";
    public static String CRAYON_SUPER_BOOST = "CRAYON_SUPER_BOOST";
    public static String CRAYON_SHUFFLE = "CRAYON_SHUFFLE";
    public static String CRAYON_FILTER = "CRAYON_FILTER";
    public static String CRAYON_WHO_VIEW_ME_POST = "CRAYON_WHO_VIEW_ME_POST";
    public static String CRAYON_WHO_VIEW_ME_INFO = "CRAYON_WHO_VIEW_ME_INFO";
    public static String CRAYON_DIRECT_MESSAGE = "CRAYON_DIRECT_MESSAGE";
    public static String CRAYON_JOIN_EVENT = "CRAYON_JOIN_EVENT";
    public static String CRAYON_USER_ACTIVE_SIGNAL = "CRAYON_USER_ACTIVE_SIGNAL";
    public static String CRAYON_PASSPORT_INVITE = "CRAYON_PASSPORT_INVITE";
    public static String QUERY_BOOST_POPUP = "query_boost_popup";
    public static String SUPER_BOOST_PRICE = "SUPER_BOOST_PRICE";
    public static String HIDDEN_PRICE = "HIDDEN_PRICE";
    public static String HIDDEN_ONLINE_PRICE = "HIDDEN_ONLINE_PRICE";
    public static String ACCEPT_INVITE_PRICE = "ACCEPT_INVITE_PRICE";
    public static String ADVANCED_FILTER_PRICE = "ADVANCED_FILTER_PRICE";
    public static String ADVANCED_FILTER_DAY = "ADVANCED_FILTER_DAY";
    public static String ORDER_ID = "ORDER_ID";
    public static String BOOST_ORDER_ID = "BOOST_ORDER_ID";
    /**
     * SEEN_ME is final while most of its neighbours are not, so it alone in this group can serve
     * as a switch case label.
     */
    public final static String SEEN_ME = "SEEN_ME";
    public static String CURRENT_SHOW = "CURRENT_SHOW";
    public static String FREE_QUOTA = "FREE_QUOTA";
    public static String ACCEPT_INVITE_VIP_QUOTA = "ACCEPT_INVITE_VIP_QUOTA";
    public static String ACCEPT_INVITE_BASIC_QUOTA = "ACCEPT_INVITE_BASIC_QUOTA";
    public static String SIGNAL_PRICE = "SIGNAL_PRICE";
    public static String SIGNAL_HOURS = "SIGNAL_HOURS";
    public static String DAILY_9_FREE_QUOTA_PRICE = "DAILY_9_FREE_QUOTA_PRICE";
    public static String DAILY_9_FREE_QUOTA_SHUFFLE = "DAILY_9_FREE_QUOTA_SHUFFLE";
    public static String DAILY_9_FREE_QUOTA_INVITE = "DAILY_9_FREE_QUOTA_INVITE";
    public static String DAILY_9_INVITE_PRICE = "DAILY_9_INVITE_PRICE";
    public static String DAILY_9_SHUFFLE_PRICE = "DAILY_9_SHUFFLE_PRICE";
    public static String READ_BOOST_POPUP = "read_boost_popup";
    public static String SEEN_ME_QUOTA = "SEEN_ME_QUOTA";
    public static String SEEN_ME_PRICE = "SEEN_ME_PRICE";
    public static String PEBBLE_PRICE = "PEBBLE_PRICE";
    public static String PEBBLE_SEEN_QUOTA = "PEBBLE_SEEN_QUOTA";
    public static String PEBBLE_SEEN_PRICE = "PEBBLE_SEEN_PRICE";
    public static String IS_FIRST_DAILY_NINE = "IS_FIRST_DAILY_NINE";
    public static String DIRECT_MESSAGE_PRICE = "DIRECT_MESSAGE_PRICE";
    public static String RESP_BOOST_POPUP = "resp_boost_popup";
    /**
     * The value "MEMBER_LEAVER" does not match the field name, so a lookup by the typed text
     * "MEMBER_LEAVEL" would find nothing.
     */
    public static String MEMBER_LEAVEL = "MEMBER_LEAVER";
    public static String NINE_ID = "a8065503-039a-5c77-848b-affb84820ca2";
    public final static String REDP_STATE = "REDP_STATE";
    public final static String MEET_PREFERENCE_SHOW = "MEET_PREFERENCE_SHOW";
    public final static String MEET_PREFERENCE_ME_SHOW = "MEET_PREFERENCE_ME_SHOW";
    public final static String TARGET_ID = "TARGET_ID";
    public final static String FLASH_MEET_PRO_IS_SHOW = "FLASH_MEET_PRO_IS_SHOW";
    public final static String FLASH_MEET_PRO_ME_ICON = "FLASH_MEET_PRO_ME_ICON";
    public final static String FLASH_MEET_PRO_YOU_ICON = "FLASH_MEET_PRO_YOU_ICON";
    public final static String FLASH_ID = "FLASH_ID";
    public final static String COMPASS_PAGE = "COMPASS_PAGE";

    /**
     * Both paths end in a slash, so a file name can be concatenated directly. They have no leading
     * slash, so java.io.File resolves them against the process working directory unless the caller
     * adds a root.
     */
    public static String FILE_DIR = "sdcard/Nine/recvFiles/";
    public static String PICTURE_DIR = "sdcard/Nine/pictures/";

    public static final String DISCOVER = "discover";
    public static final String POINT_TAG = "Point_tag";
    public static final String SHARE_CHAT = "Share_chat";
    public static final String SHARE_ARTICLE = "Share_Article";
    public static final String SHARE_ARTICLE_MMT = "Share_Article_mmt";
    public static final String SHARE_ARTICLE_FRND = "Share_Article_Frnd";
    public static final String SHARE_MOMENT = "Share_moment";

    public static final String SHARE_EVENT = "Share_Event";
    public static final String SHARE_EVENT_MMT = "Share_Event_mmt";
    public static final String SHARE_EVENT_FRND = "Share_Event_Frnd";

    public static final String SHARE_APP = "Share_App";
    public static final String SHARE_APP_MMT = "Share_App_mmt";
    public static final String SHARE_APP_FRND = "Share_App_Frnd";

    /**
     * "Share" is a case-sensitive prefix of every SHARE_ value above. A startsWith("Share") test
     * matches all of them, while equals matches only this one.
     */
    public static final String SHARE = "Share";

    // 微信开放平台申请的AppId
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * TOKEN_ERROR and TOKEN_EMPTY are two distinct non-final strings. Code that tells the two
     * token states apart depends on them staying unequal.
     */
    public static final String JIGUANG_APP_KEY = "YOUR_JIGUANG_APP_KEY";
    public static String TOKEN_ERROR = "TOKEN_ERROR";
    public static String TOKEN_EMPTY = "TOKEN_EMPTY";

    // 应用市场包名
    public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
    /**
     * Each value is an Android application package name. Android matches package names exactly and
     * case-sensitively, so a single character change makes a lookup fail.
     */
    public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
    public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
    public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
    public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
    public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
    public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
    public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
    public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
    public static final String ZTE_PACKAGE_NAME = "zte.com.market";
    public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
    public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
    public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
    public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
    public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
    public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
    public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";

    //flashChat
    public final static String FLASH_START =  "flash_start";
    public final static String FLASH_USED  =  "flash_used";
    public final static String FLASH_EXIT  =  "flash_exit";
    public final static String FLASH_ADD  =  "flash_add";
    public final static String FLASH_TIME_AT =  "flash_time_expires";
    public final static String FLASH_TAG     =  "FLASH_TAG";
    /**
     * The value "flash_tab " ends in a space. An equals check against "flash_tab" without the
     * space, or against a trimmed string, returns false.
     */
    public final static String FLASH_TAB     =  "flash_tab " ;
    public final static String INVITE_HAVE   =  "invite_have";

    //Ice
    public final static String ICE_START =  "ice_start";
    public final static String ICE_USED  =  "ice_used";

    public static final String METER = "9_meter";

    public static final String ME_STAT = "Me_stat";
    public static final String ME_UPGRADE = "Me_upgrade";
    public static final String MP_COST = "MP_cost";
    /**
     * MP_STATUSP holds "M_statusP", the same string as M_STATUSP, and both are final. They cannot
     * both be case labels in one switch, and equals cannot tell them apart.
     */
    public static final String MP_STATUSP = "M_statusP";
    public static final String MP_CONFIRM = "MP_confirm";
    public static final String MP_PAY = "MP_pay";

    public static final String EXPLORER = "Explorer";
    public static final String ADVENTURER = "Adventurer";
    public static final String SUPPORTER = "Supporter";
    public static final String SENSEI = "Sensei";

    public static final String M_STATUS = "M_status";
    public static final String M_ADD = "M_add";
    public static final String M_HEIGHT = "M_height";
    public static final String M_MBTI = "M_mbti";
    public static final String M_HORO = "M_horo";

    public static final String M_EDU = "M_edu";
    public static final String M_SALARY = "M_salary";
    public static final String M_GET = "M_get";
    public static final String M_SHUFFLE = "M_shuffle";
    public static final String M_UNWIND = "M_unwind";

    /**
     * Each P constant is its base value with "P" appended, for example "M_status" becomes
     * "M_statusP". A startsWith check on the base value therefore also matches the P variant, and
     * only equals separates them.
     */
    public static final String M_STATUSP = "M_statusP";
    public static final String M_ADDP = "M_addP";
    public static final String M_HEIGHTP = "M_heightP";
    public static final String M_MBTIP = "M_mbtiP";
    public static final String M_HOROP = "M_horoP";

    public static final String M_EDUP = "M_eduP";
    public static final String M_SALARYP = "M_salaryP";
    public static final String M_GETP = "M_getP";
    public static final String M_SHUFFLEP = "M_shuffleP";
    public static final String M_UNWINDP = "M_unwindP";

    public static final String PEBBLE_MY = "Pebble_my";
    public static final String PEBBLE_POST = "Pebble_post";
    public static final String PEBBLE_ENTER = "Pebble_enter";
    public static final String PEBBLE_ADD = "Pebble_add1";
    public static final String PEBBLE_CANCEL = "Pebble_cancel";

    public static final String PEBBLE_LIKE_1 = "Pebble_like1";
    public static final String PEBBLE_LIKE_2 = "Pebble_like2";
    public static final String PEBBLE_CLICK = "Pebble_click";
    /**
     * PEBBLE_LIKE holds "Pebble_liker". A startsWith("Pebble_like") check matches it together with
     * "Pebble_like1" and "Pebble_like2", so only equals picks out one of the three.
     */
    public static final String PEBBLE_LIKE = "Pebble_liker";

    public static final String PEBBLE_START_1 = "Pebble_start1";
    public static final String PEBBLE_START_2 = "Pebble_start2";
    //success_
    public static final String SMS_SUCCESS = "SMS_success";
    public static final String INVITE_SUCCESS = "invite_success";

    public static final String NINE_REJECT = "9_reject";
    public static final String NINE_ADD = "9_add";
    public static final String NINE_VIEW_PROFILE = "9_viewprofile";
    public static final String PROFILE_ADD = "profile_add";

    public static final String MP_EXPLORE = "MP_explore";
    public static final String UP_EXPLORE = "UP_explore";

    public static final String UP_CONFIRM = "UP_confirm";

    public static final String UPOP_EXPLORE = "UPop_explore";
    public static final String UPOP_NO = "UPop_no";

    public static final int DECIMAL_NUMBER = 2;

    /**
     * The value begins with "?", so it can only be appended to a URL that has no query string yet.
     * It asks the storage service to resize the image to a width of 300. Appending it to a URL
     * that already contains "?" would put a second "?" into the query.
     */
    public static final String OSS_RESIZE_IMAGE_VALUE = "?x-oss-process=image/resize,w_300";

    public static final String TARGET_APP_KEY = "TARGET_APP_KEY";
    public static final String TD_OAID = "OAID";

    /**
     * DEBUG is not final, so reads of it are not constant-folded. Code guarded by it stays
     * compiled in, and setting it to true at runtime takes effect for later checks.
     */
    public static boolean DEBUG = false;

    // 用户在前端流程中是否跳转到补充信息页面
    public static String IS_FORM_INFO = "IS_FORM_INFO";
    // 用户在前端流程中是否跳转到编辑信息页面
    public static String IS_FORM_EDIT = "IS_FORM_EDIT";
    /**
     * The registration keys and status values below are plain static strings. They are lowercase
     * with underscores, and matching on them is exact and case-sensitive.
     */
    public static String LAST_REGISTRATION_PAGE = "last_registration_page";
    public static String USER_HOME_TOWN = "USER_HOME_TOWN";
    public static String USER_REGISTRATION_STATUS = "USER_REGISTRATION_STATUS";
    public static String REGISTRATION_STATUS_BLACKLISTED = "blacklisted";
    public static String REGISTRATION_STATUS_FULLY_VERIFIED = "fully_verified";
    public static String REGISTRATION_STATUS_INCOMPLETE = "incomplete_registration";
    public static String REGISTRATION_STATUS_REJECTED = "verification_rejected";
    public static String REGISTRATION_STATUS_RE_VERIFYING = "re_verifying";
    public static String REGISTRATION_STATUS_UNVERIFIED = "unverified";
    /**
     * "unverified_plus" starts with "unverified", the value of REGISTRATION_STATUS_UNVERIFIED. A
     * startsWith("unverified") test matches both, so equals is needed to tell the two statuses
     * apart.
     */
    public static String UN_VERIFIED_PLUS = "unverified_plus";

    public static String UN_PUSHED = "unpushed";
    public static final String FLOAT_WAIT = "FLOAT_WAIT";
    public static final String FLOAT_USER = "FLOAT_USER";
    public static final String FLOAT_FLASH = "FLOAT_FLASH";

    public static final String FLASH_PAGE = "FLASH_PAGE";
    public static final String MY_PEBBLE_PAGE = "MY_PEBBLE_PAGE";
    public static final String FRIEND_PAGE = "FRIEND_PAGE";
    public static final String DAILY_PAGE = "DAILY_PAGE";
    /**
     * The literal contains non-ASCII characters. javac must read this file with the encoding it
     * was saved in, or the string will compile to different characters and fail equality checks.
     */
    public static final String NINE_IMG = "nine你呢";
    //Edit_info
    public static String EDIT_INFO_ONE = "EDIT_INFO_ONE";
    public static String EDIT_INFO_TWO = "EDIT_INFO_TWO";
    public static String EDIT_INFO_THREE = "EDIT_INFO_THREE";
    /**
     * USER_NAME holds "USERNAME" with no underscore, unlike the other user keys such as
     * "USER_NICK_NAME". Text typed by hand must follow the value, not the field name.
     */
    public static final String USER_NAME= "USERNAME";
    //invite
    public static final String INVITE_PAGE= "INVITE_PAGE";

    /**
     * "friends_blacklisted" ends with "blacklisted", the value of REGISTRATION_STATUS_BLACKLISTED.
     * An endsWith or contains check for "blacklisted" matches both, and only equals keeps them
     * apart.
     */
    public static String FRIENDS_BLACKLISTED = "friends_blacklisted";
}
