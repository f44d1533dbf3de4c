package com.jalritec.nine.bean.im

/**
 * Every field has a default, giving a no-argument constructor; nullable fields may still hold
 * null.
 */
data class IMExtraBean(

    var compass: Boolean? = false, // 是否指南针搜索
    var compassStatus: Int = 0, // 指南针状态
    var isNine: Boolean? = false, // 是否九宫搜索
    var receiveName: String? = "", // 接收人name
    var receiverHeadUrl: String? = "", // 接收人头像
    var receiverId: String? = "", // 接收人id
    var senderHeadUrl: String? = "", // 发送人头像
    var senderId: String? = "", // 发送人id
    var senderName: String? = "", // 发送人name
)
