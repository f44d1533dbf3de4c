/*
 * Builds every endpoint address the app calls by joining path fragments onto two root strings:
 * BASE_URL for the /api routes and ICE_URL for the /v2 and legal routes. Fixed endpoints are
 * static fields built once, when the class is first loaded. Endpoints that need an id, flag or
 * page are static methods that join the strings each time they are called. The two kinds therefore
 * react differently if a root string is reassigned at runtime. No member keeps any state beyond
 * these strings.
 */
package com.jalritec.nine.api;

/**
 * Only static members; nothing here needs an instance. Every String field is public and non-final,
 * so any code can reassign it, except USER_PRIVACY_URL and USER_AGREEMENT_URL. Static fields are
 * initialised in textual order, so a derived field must stay below the root it reads. Moved above
 * BASE_URL, it would read null and start with the text "null".
 */
public class HttpConstants {

    /**
     * Root for the /api routes. Fields built from it copy its value at class load, so reassigning
     * it later changes only the URLs that the methods build afterwards.
     */
    public static String BASE_URL = "https://api.sample-app.example/api";
    /**
     * The same string as BASE_URL without the trailing /api segment. The /v2 routes and the legal
     * pages hang off it, so a path placed under the wrong root loses or gains "/api".
     */
    public static String ICE_URL = "https://api.sample-app.example";
    /**
     * Ends in a slash, ready for one more path segment to be appended. It reads
     * HttpConstants.BASE_URL, which is already set because it is declared on an earlier line.
     */
    public static String IMAGE_SHOW = HttpConstants.BASE_URL + "/container/avatar/download/";
    /**
     * A standalone absolute prefix, not derived from BASE_URL or ICE_URL, so changing either root
     * does not move it.
     */
    public static String MBTI_SHOW = "https://oss.sample-app.example/backend/mbti/";

    /**
     * 用户隐私协议
     */
    public static final String USER_PRIVACY_URL = ICE_URL + "/legal/user-privacy.html";

    /**
     * 用户协议
     */
    public static final String USER_AGREEMENT_URL = ICE_URL + "/legal/user-agreement.html";


    /**
     * 登录授权
     */
    public static String POST_AUTHORIZE = BASE_URL + "/user/authorize";
    /**
     * 创建setting
     */
    public static String POST_SETTING = BASE_URL + "/settings";
    /**
     * 创建基本信息的接口
     */
    public static String POST_BIND = BASE_URL + "/user/bind";
    /**
     * 完成注册信息
     */
    public static String POST_REGISTER = BASE_URL + "/user/register";
    /**
     * 获取注册问题
     */
    public static String GET_REGISTER_QUESTION = BASE_URL + "/signup-questions";
    /**
     * 绑定 LinkedIn
     */
    public static String GET_LINKED_IN_BIND = BASE_URL + "/user/linkedin/bind";
    /**
     * 获取用户邀请码
     */
    public static String GET_MY_INVITE_CODE = BASE_URL + "/user/my/signup-invitation-code";
    /**
     * 获取个人信息
     */
    public static String GET_USER = BASE_URL + "/user";
    /**
     * 签到
     */
    public static String POST_SIGN = ICE_URL + "/v2/user/signIn";
    /**
     * 获取邀请码信息
     */
    public static String GET_MY_INVITE_CODE_NEW = ICE_URL + "/v2/user/getInvite";
    /**
     * 获取用户所有状态配置
     */
    public static String FEATURE_CONFIG = ICE_URL + "/v2/settings/featureConfigs";
    /**
     * 解锁隐身上线
     */
    public static String UNLOCK_HIDDEN_ONLINE = ICE_URL + "/v2/user/unlockHiddenOnline";
    /**
     * 设置邀请码
     */
    public static String SET_INVITE_CODE = ICE_URL + "/v2/user/setInvite/";
    /**
     * 解锁隐身模式
     */
    public static String UNLOCK_HIDDEN = ICE_URL + "/v2/user/unlockHidden";
    /**
     * 解锁高级筛选条件
     */
    public static String UNLOCK_FILTER = ICE_URL + "/v2/user/unlockAdvancedFilter";
    /**
     * 获取匹配好友用户信息
     */
    public static String MAKING_USER = ICE_URL + "/v2/daily9/making/";
    /**
     * 直接添加好友
     */
    public static String ADD_FRIEND_DIRECTLY = ICE_URL + "/v2/friends/addFriendDirectly/";


    /**
     * 付费购买
     */

    /**
     * 获取蜡笔列表
     */
    public static String CRAYONS_LIST = ICE_URL + "/v2/gold/goods";
    /**
     * 购买蜡笔
     */
    public static String CRAYONS_BUY = ICE_URL + "/v2/gold/submit/weChatPay";
    /**
     * 获取一条状态
     */
    public static String GET_SIGNAL = ICE_URL + "/v2/friends/signal/";
    /**
     * 解锁一条状态
     */
    public static String BUY_SIGNAL = ICE_URL + "/v2/friends/showSignal/";
    /**
     * 解锁卵石
     */
    public static String BUY_SEEN_PEBBLE = ICE_URL + "/v2/pebble/showSeen/";
    /**
     * 更新用户身份信息
     */
    public static String UPDATE_USER_INFO = BASE_URL + "/user/preference";
    /**
     * 获取已使用的邀请码
     */
    public static String GET_INVITE_CODE_USED = BASE_URL + "/user/invite-codes/";
    /**
     * A complete URL with no trailing slash, unlike GET_INVITE_CODE_USED just above, which ends in
     * a slash for an appended segment.
     */
    public static String GET_INVITE_CODES = BASE_URL + "/user/retrieve/invite-codes";
    /**
     * 删除账户
     */
    public static String DELETE_ACCOUNT = BASE_URL + "/user/delete-my-account";
    /**
     * 根据地理位置获取用户城市
     */
    public static String GET_USER_CITY = BASE_URL + "/user/geolocation/translate";
    /**
     * 获取圈子熟人列表
     */
    public static String GET_DISCOVER_FRIENDS = BASE_URL + "/discover/friends";
    /**
     * 用户圈子倒计时
     */
    public static String GET_DISCOVER_TIMER = BASE_URL + "/discover/timer";
    /**
     * 圈子状态
     */
    public static String DISCOVER_STATUS = BASE_URL + "/discover/status";
    /**
     * 获取所有链接的好友
     */
    public static String GET_ALL_FRIENDS = BASE_URL + "/friends";
    /**
     * 获取发送的好友
     */
    public static String GET_SENT_FRIENDS = BASE_URL + "/friends/sent";
    /**
     * 获取待处理的好友
     */
    public static String GET_PENDING_FRIENDS = BASE_URL + "/friends/pending";
    /**
     * 删除好友
     */
    public static String DELETE_FRIENDS = BASE_URL + "/friends/";
    /**
     * 获取他人的信息
     */
    public static String GET_FRIENDS_INFO = BASE_URL + "/friends/";
    /**
     * 查找好友
     */
    public static String GET_SEARCH_FRIENDS = BASE_URL + "/friends/";
    /**
     * 获取闪现倒计时
     */
    public static String GET_FLASH_TIMER = BASE_URL + "/flash/timer";
    /**
     * 离开闪现
     */
    public static String GET_LEAVE_FLASH = BASE_URL + "/flash/leave";
    /**
     * 获取闪现列表
     */
    public static String GET_FLASH = BASE_URL + "/flash";
    /**
     * 获取应用状态配置信息
     */
    public static String GET_INPUT_STATUS = BASE_URL + "/status/app";
    /**
     * 脱离闪现
     */
    public static String GET_FLASH_OUT = ICE_URL + "/v2/flash/out";
    /**
     * 保存九问排序
     */
    public static String POST_RANK_SORT = ICE_URL + "/v2/daily9/saveScoreSorting";
    /**
     * 获取闪现推送文本
     */
    public static String GET_FLASH_INFO = BASE_URL + "/flash/info";
    /**
     * 更新我的位置信息
     */
    public static String POST_UPDATE_COMPASS = BASE_URL + "/user/update/compass";
    /**
     * 上传头像
     */
    public static String POST_UPLOAD_PHOTO = BASE_URL + "/container/avatar/upload";
    /**
     * 获取 compass 弹窗信息
     */
    public static String GET_USER_COMPASS_POPUP = BASE_URL + "/chat/getCompassPopup/";
    /**
     * 获取红点显示状态
     */
    public static String GET_RED_DOT_STATUS = ICE_URL + "/v2/RedDotStatus/getRedDotStatus";
    /**
     * 获取闪现确认状态
     */
    public static String GET_FLASH_CONFIRM_STATE = ICE_URL + "/v2/flash/confirmState";
    /**
     * 获取注册状态
     */
    public static String GET_USER_REGISTRATION_STATUS = ICE_URL + "/v2/user/getRegistrationPopup";
    /**
     * 获取活动列表
     */
    public static String GET_EVENT_LIST = ICE_URL + "/v2/event/list";
    /**
     * 获取我已报名的活动
     */
    public static String GET_CURRENT_EVENT_LIST = ICE_URL + "/v2/event/myEvents";
    /**
     * 获取充值会员列表(V2)
     */
    public static String GET_MEMBER_LIST_NEW = ICE_URL + "/v2/orders/goodsV2";
    /**
     * 获取充值会员列表
     */
    public static String GET_MEMBER_LIST = ICE_URL + "/v2/orders/goods";
    /**
     * 调起微信 支付
     */
    public static String POST_WE_CHAT_PAY = ICE_URL + "/v2/orders/submit/weChatPay";


    /**
     * 获取好友列表
     */
    public static String CHAT_GET_FRIENDS_LIST = BASE_URL + "/chat/friends";
    /**
     * 给好友发送消息
     */
    public static String POST_CHAT_FRIENDS(String friendId) {
        // Joined at call time, so it uses the current BASE_URL. For example, "42" gives BASE_URL +
        // "/chat/friends/42/message/text". A null argument becomes the text "null" inside the
        // path.
        return BASE_URL + "/chat/friends/" + friendId + "/message/text";
    }

    /**
     * 接受好友
     */
    public static String POST_ACCEPT_FRIENDS(String friendId) {
        // The same /chat/friends/{id}/ prefix as the message path, with "accept" as the final
        // segment.
        return BASE_URL + "/chat/friends/" + friendId + "/accept";
    }

    /**
     * 给好友评分
     */
    public static String POST_CHAT_RATING(String friendId) {
        // The same prefix again, ending in "rating". The id is appended as given, so it should
        // already be a single path segment with no slash or query characters.
        return BASE_URL + "/chat/friends/" + friendId + "/rating";
    }

    /**
     * 获取破冰图片
     */
    public static String CHAT_GET_ICE_IMAGE = BASE_URL + "/chat/icebreaker/images";
    /**
     * A fixed URL with no friend id, unlike GET_IS_SEND_FIRST_MESSAGE further down. That method
     * appends an id under /v2/chat/friends/firstMessage/.
     */
    public static String CHAT_GET_IS_SEND_FIRST_MESSAGE_NINE = ICE_URL + "/v2/chat/firstMessage";


    /**
     * Built once from ICE_URL at class load. It carries no parameters, so any filtering has to
     * travel outside this string.
     */
    public static String GET_J_MESSAGE_HISTORY = ICE_URL + "/v2/chat/jmessage/history";
    /**
     * 九问排名接口
     */
    public static String GET_RANK_SORTING = ICE_URL + "/v2/daily9/getScoreSorting";
    /**
     * 获取gif列表
     */
    public static String GET_GIF_LIST = ICE_URL + "/v2/chat/expression";
    /**
     * 标记消息已读
     */
    public static String POST_CHAT_READ(String friendId) {
        // The id comes last here, after "read/", unlike the other chat friend paths where the id
        // sits before the action segment.
        return BASE_URL + "/chat/friends/read/" + friendId;
    }

    /**
     * 隐藏红点
     */
    public static String GET_HIDE_RED_DOT_STATUS(String type) {
        // The type text becomes the final path segment. For example, "x" gives ICE_URL +
        // "/v2/RedDotStatus/hideRedDot/x".
        return ICE_URL + "/v2/RedDotStatus/hideRedDot/" + type;
    }

    /**
     * 获取首页弹窗
     */
    public static String GET_HOME_ACTIVITY = ICE_URL + "/v2/popover/getPopover/4.0.0";
    /**
     * 获取首页弹窗展示邀请码
     */
    public static String GET_HOME_INVITE_CODE = ICE_URL + "/v2/popover/getInvitationPopover/4.0.0";
    /**
     * 发送点子
     */
    public static String SEND_PEBBLE = ICE_URL + "/v2/pebble/add";
    /**
     * 编辑点子
     */
    public static String EDIT_PEBBLE = ICE_URL + "/v2/pebble/edit";
    /**
     * 保存用户通讯录
     */
    public static String SAVE_CONTACT = ICE_URL + "/v2/user/saveContact";
    /**
     * 获取匹配好友
     */
    public static String GET_MATCHED_FRIEND = ICE_URL + "/v2/friends/getMatchedFriend";

    /**
     * 提升曝光度类型列表
     */
    public static String GET_BOOST_LIST = ICE_URL + "/v2/boost/goods";
    /**
     * 获取mbti 题目
     */
    public static String GET_MBTI_PRE = ICE_URL + "/v2/user/getMBTI";
    /**
     * 活动提醒
     */
    public static String GET_EVENT_REMIND = ICE_URL + "/v2/event/remind";

    /**
     * 获取分享文案
     */
    public static String GET_SHARE_CONTENT = ICE_URL + "/v2/share/lastSharePage";
    /**
     * 获取匹配的点子列表
     */
    public static String GET_PEBBLE_MATCHED = ICE_URL + "/v2/pebble/getMatchedPebbles";
    /**
     * 获取文章列表
     */
    public static String GET_ARTICLE_LIST = ICE_URL + "/v2/article/list";
    /**
     * 获取消息列表
     */
    public static String GET_MESSAGE_LIST = ICE_URL + "/v2/message/list";
    /**
     * 提升曝光度 提交订单
     */
    public static String POST_BOOST_WE_CHAT_PAY = ICE_URL + "/v2/boost/submit/weChatPay";

    /**
     * 根据订单号查询是否支付成功
     */
    public static String GET_WE_CHAT_PAY_RESULT(String orderId) {
        // Checks under the orders path, the same path family as POST_WE_CHAT_PAY. The boost check
        // below uses the boost path instead.
        return ICE_URL + "/v2/orders/checkWeChatPay/" + orderId;
    }

    /**
     * 根据订单号查询是否支付成功
     */
    public static String GET_BOOST_WE_CHAT_PAY_RESULT(String orderId) {
        // Split over two lines, but it is a single concatenation. "abc" gives ICE_URL +
        // "/v2/boost/checkWeChatPay/abc".
        return ICE_URL + "/v2/boost/checkWeChatPay/" +
                orderId;
    }

    /**
     * 查询应用是否需要更新
     */
    public static String GET_APP_UPDATE_STATUS(String p) {
        // The only method that puts its argument in a query string on BASE_URL. p is inserted
        // without encoding, so "a b" would yield a raw space in the URL.
        return BASE_URL + "/status?p=" + p;
    }

    /**
     * 按闪现 ID 确认闪现
     */
    public static String GET_FLASH_CONFIRM(String id) {
        // The id is appended after "confirm/". GET_FLASH_CONFIRM_STATE is a separate fixed field
        // with no id.
        return ICE_URL + "/v2/flash/confirm/" + id;
    }

    /**
     * 拉黑用户
     */
    public static String GET_BLOCK_FRIEND(String friendId) {
        // Blocking uses the chat friends path on BASE_URL.
        return BASE_URL + "/chat/friends/block/" + friendId;
    }
    /**
     * 移除黑名单用户
     */
    public static String GET_REMOVE_BLOCK_FRIEND(String id) {
        // Unblocking uses a different prefix, /blocked/removeBlackUser/, so the two actions share
        // no path segment beyond the root.
        return BASE_URL + "/blocked/removeBlackUser/" + id;
    }


    /**
     * 获取是否可以发送首句消息
     */
    public static String GET_IS_SEND_FIRST_MESSAGE(String friendId) {
        // Per-friend version of CHAT_GET_IS_SEND_FIRST_MESSAGE_NINE, with the extra "friends"
        // segment and the id at the end.
        return ICE_URL + "/v2/chat/friends/firstMessage/" + friendId;
    }

    /**
     * 清除新匹配标记
     */
    public static String GET_CLEAR_NEW(String id) {
        // The id is appended as the last segment under /v2/friends/clearNew/.
        return ICE_URL + "/v2/friends/clearNew/" + id;
    }

    /**
     * 获取融云用户信息
     */
    public static String GET_INFO_FROM_RONG(String id) {
        // Built from ICE_URL, so the result has no /api segment.
        return ICE_URL + "/v2/user/getRYUserInfo/" + id;
    }


    /**
     * 获取卵石列表
     */
    public static String GET_PEBBLE_LIST(String id) {
        // The pebble methods share the /v2/pebble/ prefix and differ only in the action segment
        // before the id.
        return ICE_URL + "/v2/pebble/list/" + id;
    }


    /**
     * 删除卵石
     */
    public static String GET_DELETE_PEBBLE(String id) {
        // The same shape as the list path, with "delete" as the action.
        return ICE_URL + "/v2/pebble/delete/" + id;
    }
    /**
     * 卵石详情
     */
    public static String GET_PEBBLE_DETAIL(String pebbleId) {
        // "get" is the action and the pebbleId is the last segment.
        return ICE_URL + "/v2/pebble/get/" + pebbleId;
    }

    /**
     * 卵石点赞
     */
    public static String GET_PEBBLE_LIKE(String pebbleId) {
        // Like and unlike differ only in the action segment, "like" or "unLike", and that text is
        // case-sensitive as written.
        return ICE_URL + "/v2/pebble/like/" + pebbleId;
    }

    /**
     * 卵石取消点赞
     */
    public static String GET_PEBBLE_UNLIKE(String pebbleId) {
        // For example, "7" gives ICE_URL + "/v2/pebble/unLike/7".
        return ICE_URL + "/v2/pebble/unLike/" + pebbleId;
    }

    //    活动报名
    public static String JOIN_EVENT(String eventId) {
        // The event actions follow the pebble shape: /v2/event/{action}/{eventId}.
        return ICE_URL + "/v2/event/signUp/" + eventId;
    }

    //    取消活动报名
    public static String CANCEL_EVENT(String eventId) {
        // Cancelling uses the action "cancelSignUp", not a different HTTP path root.
        return ICE_URL + "/v2/event/cancelSignUp/" + eventId;
    }

    //    点赞活动
    public static String LIKE_EVENT(String eventId) {
        // The like action for events.
        return ICE_URL + "/v2/event/like/" + eventId;
    }

    //    取消点赞活动
    public static String UN_LIKE_EVENT(String eventId) {
        // The event un-like action is "cancelLike", unlike the pebble action "unLike".
        return ICE_URL + "/v2/event/cancelLike/" + eventId;
    }


    /**
     * 活动详情
     */
    public static String GET_EVENT_DETAIL(String eventId) {
        // Detail uses "get" as its action, the same as GET_PEBBLE_DETAIL.
        return ICE_URL + "/v2/event/get/" + eventId;
    }

    /**
     * 查看看过我用户列表
     */
    public static String GET_SEE_ME_USER() {
        // Takes no arguments and returns the same text on every call, but rebuilds it from the
        // current ICE_URL each time.
        return ICE_URL + "/v2/friends/seenMeList";
    }

    /**
     * 付费解锁看过我列表用户
     */
    public static String BUY_SEE_ME_USER(String payment) {
        // payment goes in as a raw query value. For example, "1" gives ICE_URL +
        // "/v2/friends/showSeenMe?payment=1".
        return ICE_URL + "/v2/friends/showSeenMe?payment=" + payment;
    }

    //    最近匹配
    public static String GET_LATEST_FRIENDS(int pageNum, int pageSize) {
        // The ints are converted by string concatenation. pageNum 1 and pageSize 20 give BASE_URL
        // + "/friends/latest?pageNum=1&pageSize=20". Negative values keep their minus sign, since
        // nothing here checks the range.
        return BASE_URL + "/friends/latest?pageNum=" + pageNum + "&pageSize=" + pageSize;
    }

    /**
     * 收费会员
     */
    public static String VIP_STRINGS = ICE_URL + "/v2/settings/offerings";
    /**
     * 获取匹配状态
     */
    public static String GET_MATCHED_STATUS(boolean forceRefresh) {
        // There are only two outcomes, because the flag is either added as "=1" or left off
        // entirely. No "=0" form is ever produced.
        if (forceRefresh) {
            // true gives the path with ?forceRefresh=1 appended.
            return ICE_URL + "/v2/daily9/getMatchedStatus?forceRefresh=1";
        } else {
            // false gives the bare path with no query string.
            return ICE_URL + "/v2/daily9/getMatchedStatus";
        }
    }
}
