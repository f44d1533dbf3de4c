/*
 * Holds one RongCloud IM message plus a row type code, so a BaseRecyclerViewAdapterHelper
 * multi-type adapter can choose a layout for each chat row through itemType.
 */
package com.jalritec.nine.bean.im

import com.chad.library.adapter.base.entity.MultiItemEntity

import io.rong.imlib.model.Message

data class MsgBean(

    var message: Message,

    var type: Int,

    var uploaded: Boolean = true,

    var isBlack: Boolean = false

) : MultiItemEntity {

    /**
     * Reads type each time instead of storing it, so reassigning type changes the itemType
     * reported from then on.
     */
    override val itemType: Int
        get() = type

    companion object {

        /**
         * Codes 1 to 20 come in send/receive pairs, odd for send and even for receive. 21 to 23
         * stand alone, and the GIF pair starts on an even number, 30.
         */
        const val TEXT_SEND = 1
        const val TEXT_RECEIVE = 2

        const val IMG_SEND = 3
        const val IMG_RECEIVE = 4

        const val VOICE_SEND = 5
        const val VOICE_RECEIVE = 6

        const val FILE_SEND = 7
        const val FILE_RECEIVE = 8


        const val REDP_SEND = 9
        const val REDP_RECEIVE = 10

        const val ADDRESS_SEND = 11
        const val ADDRESS_RECEIVE = 12

        const val CARD_SEND = 13
        const val CARD_RECEIVE = 14

        const val VIDEO_SEND = 15
        const val VIDEO_RECEIVE = 16

        const val GROUP_INVITA_SEND = 17
        const val GROUP_INVITA_RECEIVE = 18

        const val VIDEO_PHONE_SEND = 19
        const val VIDEO_PHONE_RECEIVE = 20

        const val SINGLE_NINE_MESSAGE_SEND = 21

        const val SINGLE_NINE_TEXT_MESSAGE_SEND = 22   //单聊文本消息发送

        const val FLASH_MEET_HEADER = 23   //闪聊会话头


        const val GIF_SEND = 30
        const val GIF_RECEIVE = 31



        const val RETRACT = 99 // 消息撤回

        const val UNKNOWN = 100 // 未知的消息类型

    }

}
