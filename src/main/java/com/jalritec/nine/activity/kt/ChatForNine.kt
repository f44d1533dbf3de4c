/*
 * Runs a chat screen for one friend (TYPE 0) or a group (TYPE 1). It loads RongIM history page by
 * page, sends text, image, GIF and voice messages, and shows incoming messages that arrive over
 * EventBus. Each outgoing message first gets a row marked not uploaded, and the send callback
 * later replaces that row. Presenter callbacks copy the user's and the friend's profile and
 * compass fields into imExtraBean, which is serialized as the extra JSON of every send. initViews
 * calls initType first, so targetId, nickname and the compass fields exist before the other init
 * steps, and one Handler sizes the bottom panel and scrolls the list for the emoji, option and
 * keyboard code.
 */
package com.jalritec.nine.activity.kt

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.GlideEngine
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.commonbase.util.Logger
import com.jalritec.commonbase.util.MmkvUtils
import com.jalritec.commonbase.widget.CustomToast
import com.jalritec.nine.R
import com.jalritec.nine.activity.DeleteFriendsActivity
import com.jalritec.nine.activity.FriendsUserInfoActivity
import com.jalritec.nine.bean.CompassBean
import com.jalritec.nine.bean.FriendSendFirstMessageBean
import com.jalritec.nine.bean.FriendsInfoBean
import com.jalritec.nine.bean.GifListBean
import com.jalritec.nine.bean.IceImageBean
import com.jalritec.nine.bean.UserInfoBean
import com.jalritec.nine.bean.im.ChatBean
import com.jalritec.nine.bean.im.IMCompassEvent
import com.jalritec.nine.bean.im.IMExtraBean
import com.jalritec.nine.bean.im.MsgBean
import com.jalritec.nine.mvp.contract.AuthorizeContract
import com.jalritec.nine.mvp.contract.IFriendsContract
import com.jalritec.nine.mvp.contract.IGifContract
import com.jalritec.nine.mvp.contract.IImChatContract
import com.jalritec.nine.mvp.presenter.AuthorizePresenter
import com.jalritec.nine.mvp.presenter.FriendsPresenter
import com.jalritec.nine.mvp.presenter.GifPresenter
import com.jalritec.nine.mvp.presenter.ImChatPresenter
import com.jalritec.nine.popup.ChatBlockPopup
import com.jalritec.nine.popup.CompassSuccessPopup
import com.jalritec.nine.popup.CompassUsedPopup
import com.jalritec.nine.popup.GifPopup
import com.jalritec.nine.popup.NewEmotionalCompassPopup
import com.jalritec.nine.popup.SendIcePopup
import com.jalritec.nine.popup.TutorialPopup
import com.jalritec.nine.ui.chat.MessageAdapter
import com.jalritec.nine.util.BuriedPointUtils
import com.jalritec.nine.util.ImUtils
import com.jalritec.nine.util.PlayVoiceUtils
import com.jalritec.nine.util.SoftKeyBoardListener
import com.jalritec.nine.util.SoundTextView
import com.jalritec.nine.util.ViewUtil

import io.github.rockerhieu.emojicon.EmojiconGridFragment
import io.github.rockerhieu.emojicon.EmojiconsFragment
import io.github.rockerhieu.emojicon.emoji.Emojicon
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage

import java.io.File

import kotlinx.android.synthetic.main.activity_chat1.*
import kotlinx.android.synthetic.main.activity_chat1.view.*

import me.leefeng.promptlibrary.PromptDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.BasePopupWindow

/**
 * Emoji clicks come in through the two Emojicon listeners, and the four presenter view interfaces
 * deliver network results to the callbacks below, which update imExtraBean, the header and the
 * message list.
 */
class ChatActivity : BaseActivity(), EmojiconGridFragment.OnEmojiconClickedListener,
    EmojiconsFragment.OnEmojiconBackspaceClickedListener, IFriendsContract.IFriendsView, IImChatContract.IImChatView, AuthorizeContract.IAuthorizeView, IGifContract.IGifView {

    /**
     * Read from the intent only when type is 1, then passed on to chatOptionFragment.
     */
    var group_id: Long = 0L
    var group_name = ""
    /**
     * Assigned only in getUserInfoSuccess, which is why initPopup checks isInitialized before it
     * reads the gender fields.
     */
    lateinit var userInfoBeanNow:UserInfoBean
    /**
     * These three popups are built again each time initPopup takes their branch, so each field
     * holds the last one shown.
     */
    private lateinit var compassUsedPopup: CompassUsedPopup
    private lateinit var compassSuccessPopup: CompassSuccessPopup
    private lateinit var newCompassPopup: NewEmotionalCompassPopup
    /**
     * Set to -1 before the first page. After each page it holds the id of the last element of the
     * returned list, which becomes the top row, and getHistoryMsg passes it as the anchor for the
     * next older page.
     */
    var lastMsgId = -1
    var dialog: PromptDialog? = null

    /**
     * Deletes from et_input, the same field that onEmojiconClicked types into.
     */
    override fun onEmojiconBackspaceClicked(v: View?) {
        EmojiconsFragment.backspace(et_input)
    }

    override fun onEmojiconClicked(emojicon: Emojicon?) {
        EmojiconsFragment.input(et_input, emojicon)
    }

    /**
     * Fills the sender side of imExtraBean from values cached in MMKV, so a message sent before
     * getUserInfoSuccess still carries a name. isNine is true only when the target is NINE_ID.
     * Then it requests the friend info, the user info and the first history page.
     */
    override fun initData() {
        imExtraBean.isNine = targetId == CommonContent.NINE_ID
        imExtraBean.receiverId = targetId
        imExtraBean.senderId = MmkvUtils.getString(CommonContent.USER_ID)
        imExtraBean.senderName = MmkvUtils.getString(CommonContent.USER_NICK_NAME)
        friendsPresenter.requestGetFriendsInfo(targetId)
        authPresenter.requestGetUserInfo()
        getHistoryMsg()
    }

    /**
     * Loads one page of messages before lastMsgId and puts it in front of the rows already shown,
     * so pull-to-refresh keeps adding older pages at the top.
     */
    private fun getHistoryMsg() {
        ImUtils.getChatHistory(targetId, lastMsgId, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(messages: List<Message>?) {
                messages?.let {
                    // The rows already shown are saved and the list is cleared, so the new page
                    // can be added first and the saved rows appended after it.
                    val tmpMsgList: MutableList<MsgBean> = mutableListOf()
                    tmpMsgList.addAll(msgList)
                    msgList.clear()
                    // The page is walked from its last element down to its first, so it is placed
                    // in reverse. Example: returned [c, b, a] with rows [d, e] gives [a, b, c, d,
                    // e], and lastMsgId becomes the id of a.
                    var index = it.size - 1
                    while (index >= 0) {
                        // A message that msgTrans turns into null gets no row, but when it is the
                        // page's last element its id still becomes lastMsgId.
                        ImUtils.msgTrans(it[index])?.let { msg ->
                            msgList.add(msg)
                        }
                        if (index == it.size - 1) {
                            lastMsgId = it[index].messageId
                        }
                        index--
                    }
                    msgList.addAll(tmpMsgList)
                    // The whole adapter is refreshed because every existing row has moved down by
                    // the size of the page.
                    msgAdapter.notifyDataSetChanged()
                    if (tmpMsgList.isEmpty()) {
                        //第一次加载
                        recyc_chat.scrollToPosition(msgList.size - 1)
                    }
                }
                // Called on success and in onError, so the pull-to-refresh spinner stops in every
                // case. A null list changes no rows.
                smartRefresh.finishRefresh()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                smartRefresh.finishRefresh()
            }
        })
    }

    /**
     * Sends the intro text only when the response data is present and its isFirstMessage is false.
     * A null bean or null data sends nothing.
     */
    override fun getFirstMessageSuccess(friendSendFirstMessageBean: FriendSendFirstMessageBean?) {
        var isFirst = false
        if (friendSendFirstMessageBean != null) {
            if (friendSendFirstMessageBean.data != null) {
                if (!friendSendFirstMessageBean.data.isFirstMessage) {
                    isFirst = true
                }
            }
        }
        if (isFirst) {
            this.getString(R.string.chat_new_match_nine_msg).let {
                sendTextMsg(it, true)
                // Setting isFirstMessage makes getIceImageUrlSuccess skip its own ice text, since
                // the intro was just sent, and the ice image request follows.
                isFirstMessage = true
                chatPresenter.requestGetIceImage()
            }
        }
    }

    override fun getUserInfoSuccess(userInfoBean: UserInfoBean?) {
        // The lateinit is set here. initPopup reads it in its last branch only once it is set, so
        // the help image there is the "all" one before this callback.
        userInfoBeanNow = userInfoBean!!
        if (userInfoBean != null) {
            if (userInfoBean.data != null) {
                imExtraBean.senderName = userInfoBean.data.nickName
                // The first album picture becomes the sender head URL and is stored under
                // "SEND_ICON".
                imExtraBean.senderHeadUrl = userInfoBean.data.albumPictures[0]
                MmkvUtils.put("SEND_ICON",userInfoBean.data.albumPictures[0])
                // Only non-null profile fields replace the empty-string defaults of aName,
                // aSchool, aWorkPos and aWork.
                if (userInfoBean.data.nickName != null) {
                    aName = userInfoBean.data.nickName
                }
                if (userInfoBean.data.school != null) {
                    aSchool = userInfoBean.data.school
                }
                if (userInfoBean.data.workPosition != null) {
                    aWorkPos = userInfoBean.data.workPosition
                }
                if (userInfoBean.data.work != null) {
                    aWork = userInfoBean.data.work
                }
                // Which first-message request goes out depends on the target. The NINE_ID chat
                // uses requestGetNineFirstMessage, and any other target uses
                // requestGetFirstMessage(targetId), whose callback can send the intro and ice
                // image.
                if (targetId == CommonContent.NINE_ID) {
                    chatPresenter.requestGetNineFirstMessage()
                } else {
                    chatPresenter.requestGetFirstMessage(targetId)
                }
            }
        }
    }

    override fun getNineFirstMessageSuccess(friendSendFirstMessageBean: FriendSendFirstMessageBean?) {
        if (friendSendFirstMessageBean != null) {
            if (friendSendFirstMessageBean.data != null) {
                if (friendSendFirstMessageBean.data.isFirstMessage) {

                }
            }
        }
    }

    /**
     * Copies the friend's compass flag, compass state and name into imExtraBean and announces the
     * compass state on EventBus. Runs after initData and again after every successful compass
     * update.
     */
    override fun getFriendsInfoSuccess(friendsInfoBean: FriendsInfoBean?) {
        if (friendsInfoBean != null) {
            if (friendsInfoBean.data != null) {
                imExtraBean.compass = friendsInfoBean.data.isCompass
                imExtraBean.receiveName = friendsInfoBean.data.nickName
                imExtraBean.compassStatus = friendsInfoBean.data.compassState
                EventBus.getDefault().post(IMCompassEvent(targetId, true, friendsInfoBean.data.compassState))
                // When albumPictures is non-null, its first entry becomes the receiver head URL,
                // is stored under "RECEIVE_ICON" and is loaded into the title logo.
                friendsInfoBean.data.albumPictures?.let {
                    imExtraBean.receiverHeadUrl = it[0]
                    MmkvUtils.put("RECEIVE_ICON",it[0])
                    GlideUtil.setImage(context, it[0], title_layout.ivLogo)
                }
                // Same rule as for the user's own fields: only non-null values replace the bName,
                // bSchool, bWorkPos and bWork defaults.
                if (friendsInfoBean.data.nickName != null) {
                    bName = friendsInfoBean.data.nickName
                }
                if (friendsInfoBean.data.school != null) {
                    bSchool = friendsInfoBean.data.school
                }
                if (friendsInfoBean.data.workPosition != null) {
                    bWorkPos = friendsInfoBean.data.workPosition
                }
                //B端的工作地点
                if (friendsInfoBean.data.work != null) {
                    bWork = friendsInfoBean.data.work
                }
                // For the NINE_ID friend both header buttons are hidden: iv_phone, which opens the
                // block/report popup, and iv_message, which opens the compass popup.
                if (friendsInfoBean.data.id.equals(CommonContent.NINE_ID)) {
                    iv_phone.visibility = View.GONE
                    iv_message.visibility = View.GONE
                } else {
                    iv_phone.visibility = View.VISIBLE
                    iv_message.visibility = View.VISIBLE
                }
                // The server expiry and level replace the intent values only when the expiry is
                // non-null and not "0". Otherwise the values from initType stay.
                if (friendsInfoBean.data.emotionalCompassExpiry != null && friendsInfoBean.data.emotionalCompassExpiry != "0") {
                    emotionalCompassExpiry = friendsInfoBean.data.emotionalCompassExpiry
                    emotionalCompass = friendsInfoBean.data.emotionalCompass.toInt()
                }
            }
        }
    }

    /**
     * Wires the two header buttons: iv_message leads to the compass popups, and iv_phone to a
     * popup with block and report actions.
     */
    fun initTop() {
        iv_message.setOnClickListener {
            initPopup()
        }
        iv_phone.setOnClickListener {
            val chatBlockPopup = ChatBlockPopup(this)
            // Block opens DeleteFriendsActivity with TYPE 0 and the friend's id, name and icon,
            // then closes the popup.
            chatBlockPopup.setLayoutBlockClick {
                val intent0 = Intent(this, DeleteFriendsActivity::class.java)
                intent0.putExtra("TYPE", 0)
                intent0.putExtra(CommonContent.USER_ID, targetId)
                intent0.putExtra("USERNAME", nickname)
                intent0.putExtra(CommonContent.USER_ICON, userIcon)
                startActivity(intent0)
                chatBlockPopup.dismiss()
            }
            // Report opens another ChatActivity aimed at NINE_ID. The intent sets no "TYPE" extra,
            // so initType reads 0 and treats it as a single chat, taking DATA as targetId and
            // DATA_TWO as nickname.
            chatBlockPopup.setLayoutReportClick {
                val intent02 = Intent(this, ChatActivity::class.java)
                intent02.putExtra("TARGET_ID", CommonContent.NINE_ID)
                intent02.putExtra("TARGET_APP_KEY", "YOUR_APP_KEY")
                intent02.putExtra(CommonContent.DATA, CommonContent.NINE_ID)
                intent02.putExtra(CommonContent.DATA_TWO, "Nine你呢")
                startActivity(intent02)
                chatBlockPopup.dismiss()
            }
            chatBlockPopup.showPopupWindow(iv_phone)
        }
    }

    /**
     * Picks one of three popups. If the friend opened the compass, the success popup is shown. If
     * a compass level is set and its expiry in milliseconds is still ahead, the in-use popup is
     * shown. Otherwise the popup to start a new compass is shown. Example: isCompass false, level
     * 3, expiry "0": now < 0 fails, so the new-compass popup appears.
     */
    private fun initPopup() {
        BuriedPointUtils.buriedPoint("compass_start")
        if (isCompass) {
            //人为开启
            compassSuccessPopup = CompassSuccessPopup(this, userIcon, nickname, emotionalCompassExpiry, emotionalCompass)
            compassSuccessPopup.showPopupWindow()
        } else if (emotionalCompass != 0 && TimeUtils.getNowMills() < java.lang.Long.parseLong(emotionalCompassExpiry)) {
            //罗盘使用中
            compassUsedPopup = CompassUsedPopup(this, emotionalCompass, emotionalCompassExpiry)
            compassUsedPopup.showPopupWindow()
        } else {
            // The first callback posts the chosen compass value for targetId, and success
            // refreshes the friend info. The second closes the popup and shows tutorial 2 only
            // once, using the "isFirstCompass" flag in MMKV.
            newCompassPopup = NewEmotionalCompassPopup(this, nickname, userIcon, {
                //使用
                friendsPresenter.requestPostUpdateCompass(targetId, it)
                BuriedPointUtils.buriedPoint("compass_used")
            }, {
                newCompassPopup.dismiss()
                if (TextUtils.isEmpty(MmkvUtils.getString("isFirstCompass"))) {
                    val tutorialPopup = TutorialPopup(this, 2)
                    tutorialPopup.showPopupWindow()
                    MmkvUtils.put("isFirstCompass", "1")
                }
            })
            if (LanguageUtils.getSystemLanguage().language == "zh") {
                // The help image depends on the user's gender and genderPreference: boy when both
                // are "male", girl when both are "female", and the "all" image otherwise or before
                // user info has arrived.
                if (::userInfoBeanNow.isInitialized && userInfoBeanNow.data.gender == "male" && userInfoBeanNow.data.genderPreference == "male") {
                    newCompassPopup.setImageForGender(R.mipmap.compass_img_help_boy_en)
                } else if (::userInfoBeanNow.isInitialized && userInfoBeanNow.data.gender == "female" && userInfoBeanNow.data.genderPreference == "female") {
                    newCompassPopup.setImageForGender(R.mipmap.compass_img_help_girl_en)
                } else {
                    newCompassPopup.setImageForGender(R.mipmap.compass_img_help_all_en)
                }
            } else {
                if (::userInfoBeanNow.isInitialized && userInfoBeanNow.data.gender == "male" && userInfoBeanNow.data.genderPreference == "male") {
                    newCompassPopup.setImageForGender(R.mipmap.compass_img_help_boy_en)
                } else if (::userInfoBeanNow.isInitialized && userInfoBeanNow.data.gender == "female" && userInfoBeanNow.data.genderPreference == "female") {
                    newCompassPopup.setImageForGender(R.mipmap.compass_img_help_girl_en)
                } else {
                    newCompassPopup.setImageForGender(R.mipmap.compass_img_help_all_en)
                }
            }
            newCompassPopup.showPopupWindow()
        }
    }

    /**
     * 语音消息
     */
    var showSound = false
    /**
     * Created in initVoice with the adapter, used when a voice row is tapped, and its mp is
     * stopped in onDestroy.
     */
    var playVoiceUtil: PlayVoiceUtils? = null
    private fun initVoice() {
        playVoiceUtil = PlayVoiceUtils(this, msgAdapter)
        iv_voice.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The mode switch happens only after RECORD_AUDIO is granted. A denial leaves the
            // input as it was.
            XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(object : OnPermissionCallback {
                override fun onGranted(granted: MutableList<String>, all: Boolean) {
                    // showSound true means the record button is showing, so this branch returns to
                    // the text field. The other branch closes the option panel and swaps the text
                    // field for the record button.
                    if (showSound) {
                        tv_sound.visibility = View.INVISIBLE
                        et_input.visibility = View.VISIBLE
                        iv_voice.visibility = View.VISIBLE
                        iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_nine)
                    } else {
                        hideOption()
                        tv_sound.visibility = View.VISIBLE
                        iv_voice.visibility = View.GONE
                        et_input.visibility = View.INVISIBLE
                        iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_key)
                        chat_layout.setBackgroundResource(R.drawable.shape_fff_15)
                    }
                    showSound = !showSound
                }

                override fun onDenied(denied: MutableList<String>, never: Boolean) {

                }
            })
        }
        // This button has two jobs. In voice mode it switches back to text input with the stroked
        // background. Otherwise it opens the ice-breaker popup.
        iv_ice_breaker_keyboard.setOnClickListener {
            if (showSound) {
                showSound = !showSound
                hideOption()
                iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_nine)
                chat_layout.setBackgroundResource(R.drawable.shape_strok_db_chat)
                tv_sound.visibility = View.INVISIBLE
                et_input.visibility = View.VISIBLE
                iv_voice.visibility = View.VISIBLE
            } else {
                showIcePopup()
            }
        }
        // Each finished recording is sent with its length, and a null file is ignored.
        tv_sound.onNewMessage = SoundTextView.OnNewMessage { file, timeLength ->
            file?.run {
                sendVoiceMsg(file.path, timeLength)
            }
        }
    }

    private fun startFriendUserInfo() {
        val intent0 = Intent(this, FriendsUserInfoActivity::class.java)
        intent0.putExtra(CommonContent.USER_ID, targetId)
        startActivity(intent0)
    }

    /**
     * 聊天列表
     */
    val msgList = mutableListOf<MsgBean>()
    /**
     * The adapter is backed by msgList itself, so every add or replace in msgList must be followed
     * by the matching notify call on msgAdapter.
     */
    val msgAdapter = MessageAdapter(msgList)
    private fun initList() {
        recyc_chat.adapter = msgAdapter
        recyc_chat.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        // stackFromEnd keeps a short list pinned to the bottom, next to the input bar.
        layoutManager.stackFromEnd = true
        layoutManager.scrollToPositionWithOffset(msgList.size - 1,Integer.MIN_VALUE)
        recyc_chat.layoutManager = layoutManager
        // Only taps on these three child views reach the listener below.
        msgAdapter.addChildClickViewIds(R.id.iv_head_receive, R.id.iv_content, R.id.ll_content)
        msgAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_head_receive -> {
                    startFriendUserInfo()
                }
                R.id.ll_content -> {
                    playVoiceUtil?.playVoice(msgList, position)
                }
                // The preview gets the local file path when localUri is set, otherwise the remote
                // URI. Content that is neither ImageMessage nor GIFMessage, or a localUri without
                // a path, sends an empty string.
                R.id.iv_content -> {
                    var url = ""
                    if (msgList[position].message.content is ImageMessage) {
                        val imgMsg = msgList[position].message.content as ImageMessage
                        if (imgMsg.localUri != null) {
                            imgMsg.localUri.path?.let {
                                url = it
                            }
                        } else {
                            url = imgMsg.remoteUri.toString()
                        }
                    } else if (msgList[position].message.content is GIFMessage) {
                        val gifMsg = msgList[position].message.content as GIFMessage
                        if (gifMsg.localUri != null) {
                            gifMsg.localUri.path?.let {
                                url = it
                            }
                        } else {
                            url = gifMsg.remoteUri.toString()
                        }
                    }
                    val intent = Intent(this, PreviewImageActivity::class.java)
                    intent.putExtra(CommonContent.DATA, url)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Follows the text watcher: true while et_input holds text. That makes tv_send send the text
     * instead of opening the gallery.
     */
    var isSend = false

    private fun initInput() {
        tv_send.setOnClickListener {
            if (isSend) {
                sendTextMsg(et_input.text.toString())
                et_input.setText("")
                BuriedPointUtils.buriedPoint("message_count")
            } else {
                // Opens a single-image picker with cropping and compression. Its result comes back
                // under request code 10086, which onActivityResult handles.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .isCompress(true)
                    .minimumCompressSize(120)
                    .isMultipleSkipCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .isEnableCrop(true)
                    .isMaxSelectEnabledMask(true)
                    .setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION)
                    .forResult(10086)
            }
        }
        et_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Non-empty text turns tv_send into the send icon and hides the voice and GIF buttons.
            // Empty text restores the camera icon and both buttons.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tv_send.setImageResource(R.mipmap.new_ui_send)
                    iv_voice.visibility = View.GONE
                    iv_gif.visibility = View.GONE
                    isSend = true
                } else {
                    tv_send.setImageResource(R.mipmap.keyboard_icon_camera)
                    iv_voice.visibility = View.VISIBLE
                    iv_gif.visibility = View.VISIBLE
                    isSend = false
                }
                // Every change is saved as a draft under the key targetId, trimmed, and initType
                // puts it back into et_input the next time this chat opens. Clearing the field
                // stores "".
                MmkvUtils.put(targetId, s.toString().trim())
            }

        })
        // The popup opens at once. The GIF list is fetched only while nothing is cached, and
        // getGifListSuccess fills the cache.
        iv_gif.setOnClickListener {
            showGifPop()
            if (gifListBean == null) {
                gifPresenter.getGifList()
            }
        }
    }

    private var gifListBean: GifListBean? = null
    /**
     * Built once on first use and reused later, so its callbacks stay bound to this activity.
     */
    private var gifPopup: GifPopup? = null
    private fun showGifPop() {
        if (gifPopup == null) {
            gifPopup = GifPopup(this, object : GifPopup.CallBacks {
                override fun refresh() {//重试
                    gifPresenter.getGifList()
                }

                override fun selected(url: String) {//发送gif
                    sendGif(url)
                }
            })
        }
        gifPopup?.showPopupWindow()
    }

    /**
     * Downloads the GIF to a local file with Glide and hands the file path to sendGifMsg. A failed
     * download only shows the send_failed toast. Both listener methods return false, so Glide
     * still runs its normal handling.
     */
    private fun sendGif(url: String): Target<File> {
        return Glide.with(this.context)
            .downloadOnly()
            .load(url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                    CustomToast.showToast(this@ChatActivity.getString(R.string.send_failed), false)
                    return false
                }

                override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.run {
                        sendGifMsg(resource.path)
                    }
                    return false
                }

            })
            .preload()
    }

    /**
     * 聊天选项 表情
     */
    var showEmoji = false//表情
    var showOption = false

    /**
     * initType sets its type, userName and group_id before initOptionEmotion adds it to
     * frame_layout, so the fragment already has them when it is shown.
     */
    var chatOptionFragment = ChatOptionFragment()
    var emotionFragment: EmojiconsFragment = EmojiconsFragment.newInstance(false)
    /**
     * Adds both panels to frame_layout hidden and collapses the panel to 0 dp. From then on,
     * showing a panel only flips fragment visibility and the panel height.
     */
    fun initOptionEmotion() {
        supportFragmentManager.beginTransaction().add(R.id.frame_layout, chatOptionFragment).commit()
        supportFragmentManager.beginTransaction().add(R.id.frame_layout, emotionFragment).commit()
        supportFragmentManager.beginTransaction().hide(chatOptionFragment).commit()
        supportFragmentManager.beginTransaction().hide(emotionFragment).commit()
        handler.sendEmptyMessage(10091)
        // Closes the keyboard, closes the option panel if it is open, then toggles the emoji
        // panel.
        iv_emoji.setOnClickListener {
            val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(et_input.windowToken, 0) //强制隐藏键盘
            if (showOption) {
                showOption = false
                hideOption()
            }
            showHideEmoji(!showEmoji)
            showEmoji = !showEmoji
        }
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            // When the keyboard opens, both panel flags are reset, the panel is collapsed, and a
            // scroll to the last row is queued.
            override fun keyBoardShow(height: Int) {
                keyBoardShow = true
                showEmoji = false
                showOption = false
                handler.sendEmptyMessage(10091)
                handler.sendEmptyMessage(10089)
            }

            override fun keyBoardHide(height: Int) {
                keyBoardShow = false
            }
        })
    }

    /**
     * 表情
     */
    private fun showHideEmoji(showEmoji: Boolean) {
        // The panel height is queued through handler codes (10092 to open, 10091 to close), while
        // the fragment visibility changes in a transaction.
        if (showEmoji) {
            handler.sendEmptyMessage(10092)
            supportFragmentManager.beginTransaction().show(emotionFragment).commit()
        } else {
            handler.sendEmptyMessage(10091)
            supportFragmentManager.beginTransaction().hide(emotionFragment).commit()
        }
    }

    fun showOption() {
        handler.sendEmptyMessage(10092)
        supportFragmentManager.beginTransaction().show(chatOptionFragment).commit()
    }

    fun hideOption() {
        handler.sendEmptyMessage(10091)
        supportFragmentManager.beginTransaction().hide(chatOptionFragment).commit()
    }

    /**
     * 10089 滚动到底部，10091 收起选项区，10092 展开选项区
     */
    var handler = object : Handler() {
        // Messages run in the order they were sent. Example: tapping iv_emoji while the option
        // panel is open queues 10091 from hideOption and then 10092, so the panel ends at 270 dp.
        override fun handleMessage(msg: android.os.Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                10091 -> {
                    val layoutParams = frame_layout.layoutParams
                    layoutParams.height = ViewUtil.Dp2px(this@ChatActivity, 0f)
                    frame_layout.layoutParams = layoutParams
                }
                10089 -> {
                    recyc_chat.scrollToPosition(msgList.size - 1)
                }
                10092 -> {
                    val layoutParams = frame_layout.layoutParams
                    layoutParams.height = ViewUtil.Dp2px(this@ChatActivity, 270f)
                    frame_layout.layoutParams = layoutParams
                }
            }
        }
    }
    var keyBoardShow = false

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Pending handler messages are removed so no resize or scroll runs on views after destroy. The
     * voice player is stopped only if initVoice created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        if (playVoiceUtil != null) {
            playVoiceUtil!!.mp.stop()
        }
    }

    /**
     * Takes the MIME type from the lowercase text after the last dot, or from the whole name when
     * there is no dot. Example: "a.PDF" gives "pdf". On API 24 and up the file is shared as a
     * FileProvider content URI with read permission, before that as a file URI. Any exception is
     * only printed.
     */
    fun browseDocument(fileName: String, path: String) {
        try {
            val pos = fileName.lastIndexOf('.')
            val ext = fileName.substring(pos + 1)
            val mime = MimeTypeMap.getSingleton()
            val type = mime.getMimeTypeFromExtension(ext.toLowerCase())
            val file = File(path)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= 24) {
                val uri = FileProvider.getUriForFile(
                    this@ChatActivity,
                    "com.yzyt.zzw.im.fileprovider",
                    file
                )
                intent.setDataAndType(uri, type)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                intent.setDataAndType(Uri.fromFile(file), type)
            }
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                10086 -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    if (selectList != null && selectList.size == 1 && selectList[0] != null) {
                        // A result is sent only when exactly one item was chosen. The compressed
                        // path comes first, then the cut path, then the Q path or original path.
                        val media = selectList[0]
                        val imgPath = when {
                            media.isCompressed -> media.compressPath
                            media.isCut -> media.cutPath
                            else -> media.androidQToPath ?: media.path
                        }
                        sendImgMsg(imgPath)
                    }
                }
                // Request 10087 clears every row from the list.
                10087 -> {
                    msgList.clear()
                    msgAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    var type = 0

    /**
     * TYPE 0 sets up a single chat from the intent, TYPE 1 a group chat. Any other value fills in
     * neither one.
     */
    fun initType() {
        type = intent.getIntExtra("TYPE", 0)
        chatOptionFragment.type = type
        //单人
        if (type == 0) {
            targetId = intent.getStringExtra(CommonContent.DATA)
            nickname = intent.getStringExtra(CommonContent.DATA_TWO)
            // The saved draft is put back into et_input. This fires the text watcher, so the
            // screen opens in send mode when a draft exists.
            if (!TextUtils.isEmpty(MmkvUtils.getString(targetId))) {
                et_input.setText(MmkvUtils.getString(targetId))
            }
            if (intent.getStringExtra(CommonContent.USER_ICON) != null) {
                userIcon = intent.getStringExtra(CommonContent.USER_ICON)
            }
            isCompass = intent.getBooleanExtra("compass", false)
            // A missing level reads as 0, and a missing or empty expiry becomes "0", so initViews
            // and initPopup always get a number in a single chat.
            emotionalCompass = (intent.getStringExtra("emotionalCompass") ?: "0").toInt()
            emotionalCompassExpiry = if (TextUtils.isEmpty(intent.getStringExtra("emotionalCompassExpiry"))) "0" else intent.getStringExtra(
                "emotionalCompassExpiry"
            )
            title_layout.tv.text = nickname
            title_layout.tv.setOnClickListener {
                startFriendUserInfo()
            }
            title_layout.ivLogo.setOnClickListener {
                startFriendUserInfo()
            }
            chatOptionFragment.userName = targetId
            // The chat tutorial appears once per install, tracked by "isFirstChat", and never in
            // the NINE_ID chat.
            if (targetId != CommonContent.NINE_ID && TextUtils.isEmpty(MmkvUtils.getString("isFirstChat"))) {
                //新手指引
                val tutorialPopup = TutorialPopup(this, 1)
                tutorialPopup.showPopupWindow()
                MmkvUtils.put("isFirstChat", "1")
            }
        }
        //群
        if (type == 1) {
            group_id = intent.getLongExtra(CommonContent.DATA, 0L)
            group_name = intent.getStringExtra(CommonContent.DATA_TWO)
            title_layout.tv.text = group_name
            iv_phone.visibility = View.INVISIBLE
            chatOptionFragment.group_id = group_id
        }
    }

    /**
     * The compass level and its expiry in milliseconds (kept as a string) come from the intent and
     * can be replaced by getFriendsInfoSuccess.
     */
    var emotionalCompass = 0
    var emotionalCompassExpiry = ""
    /**
     * iv_photo opens the same picker as tv_send in its camera state, with the same result code
     * 10086.
     */
    fun initSendImage() {
        iv_photo.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCompress(true)
                .minimumCompressSize(120)
                .isMultipleSkipCrop(true)
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .isMaxSelectEnabledMask(true)
                .setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION)
                .forResult(10086)
        }
    }

    @InjectPresenter
    private var gifPresenter = GifPresenter()
    /**
     * The chat key used for RongIM history and sends, the MMKV draft, the presenter requests and
     * the unread reset in finish.
     */
    var targetId = ""
    var nickname = ""
    var userIcon = ""// 对方的头像
    /**
     * True only between the intro text in getFirstMessageSuccess and the next
     * getIceImageUrlSuccess, which uses it to skip the second text.
     */
    var isFirstMessage = false
    var aName = ""
    var aSchool = ""
    var aWorkPos = ""
    var aWork = ""
    var bName = ""
    var bSchool = ""
    var bWorkPos = ""
    var bWork = ""

    /**
     * 接口回调
     */
    @InjectPresenter
    var friendsPresenter = FriendsPresenter()
    @InjectPresenter
    var authPresenter = AuthorizePresenter()
    /**
     * Kept for the whole screen. getExtraInfo serializes it at the moment of each send, so later
     * changes affect only later messages.
     */
    val imExtraBean = IMExtraBean()
    /**
     * Sends the ice text unless the intro was just sent, then downloads the ice image and sends it
     * as an isNine image. A failed download shows the send_failed toast.
     */
    override fun getIceImageUrlSuccess(iceImageBean: IceImageBean?) {
        if (!isFirstMessage) {
            this.getString(R.string.flash_meet_chat_ice_text).let {
                sendTextMsg(it, true)
            }
        }
        //加载图片为file
        Glide.with(this.context)
            .downloadOnly()
            .load(iceImageBean?.data?.url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    CustomToast.showToast(this@ChatActivity.getString(R.string.send_failed), false)
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.run {
                        sendImgMsg(resource.path, true)
                    }
                    return false
                }

            })
            .preload()
        // The last-message summary is posted right away, before the image download finishes, and
        // isFirstMessage is cleared at the same time.
        chatPresenter.requestPostChatFriendsList(targetId, this.getString(R.string.chat_last_message_img))
        isFirstMessage = false
    }

    @InjectPresenter
    var chatPresenter = ImChatPresenter()
    var chatList: MutableList<ChatBean> = mutableListOf()

    var isCompass = false//friend 是不是人为开启了罗盘

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_chat1)
    }

    /**
     * The order matters: initType fills targetId and the compass fields that initTop, initInput
     * and the icon choice below read, and it configures chatOptionFragment before
     * initOptionEmotion adds it.
     */
    override fun initViews() {
        RegisterEventBus()
        initType()
        initTop()
        initList()
        initSmartRefresh()
        initInput()
        initOptionEmotion()
        initVoice()
        initSendImage()
        // Three icons are possible: active when the friend opened the compass, on while the expiry
        // is still ahead, and off otherwise.
        if (isCompass) {
            iv_message.setImageResource(R.mipmap.new_ui_compass_active)
        } else {
            val nowTime = TimeUtils.getNowMills()
            // initType sets isCompass. For a single chat it also makes emotionalCompassExpiry
            // numeric ("0" when absent); an empty group value reads as 0. Example: expiry 0 shows the off icon
            // at any current time.
            val expireTime = emotionalCompassExpiry.toLongOrNull() ?: 0L
            if (nowTime < expireTime) {
                //罗盘使用中
                iv_message.setImageResource(R.mipmap.new_ui_compass_on)
            } else {
                iv_message.setImageResource(R.mipmap.new_ui_compass_off)
            }
        }
        // The ice popup opens only after WRITE_EXTERNAL_STORAGE is granted.
        iv_ice.setOnClickListener {
            XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
                override fun onGranted(granted: MutableList<String>, all: Boolean) {
                    showIcePopup()
                }

                override fun onDenied(denied: MutableList<String>, never: Boolean) {
                }
            })
        }
    }

    private fun initSmartRefresh() {
        // Each pull loads the next older page, anchored at lastMsgId.
        smartRefresh.setOnRefreshListener {
            getHistoryMsg()
        }
    }

    /**
     * Built once. Its dismiss listener resets the keyboard icon that showIcePopup turns active.
     */
    var sendIcePopup: SendIcePopup? = null
    fun showIcePopup() {
        if (sendIcePopup == null) {
            sendIcePopup = SendIcePopup(this)
            sendIcePopup!!.onDismissListener = object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_nine)
                }

            }
        }
        // The click handler is set again on every show. It requests the ice image, and
        // getIceImageUrlSuccess does the send.
        sendIcePopup!!.setBtnClick {
            // 发送图片
            chatPresenter.requestGetIceImage()
            sendIcePopup!!.dismiss()
            BuriedPointUtils.buriedPoint("ice_used")
        }
        sendIcePopup!!.showPopupWindow()
        iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_nine_active)
        BuriedPointUtils.buriedPoint("ice_start")
    }

    /**
     * A non-null result fetches the friend info again, which refreshes the compass fields,
     * imExtraBean and the EventBus state.
     */
    override fun postUpdateCompassSuccess(compassBean: CompassBean?) {
        compassBean?.run {
            friendsPresenter.requestGetFriendsInfo(targetId)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key posts the string "refresh" to EventBus before normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("refresh")
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_DOWN the keyboard may be hidden before the normal dispatch. Other actions go
        // to the window first and fall back to onTouchEvent.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            val v: View? = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm =
                    this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Hides the keyboard only while et_input has focus and the touch is outside its box, which
        // runs from the field's left edge to the screen's right edge and from its top to top plus
        // height. Example: top 1800 and height 120 keep y values between 1800 and 1920.
        if (v != null) {
            if (v.id == R.id.et_input) {
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + v.height
                val right = ScreenUtils.getScreenWidth()
                // 保留点击EditText的事件
                return !(event.x > left && event.x < right
                        && event.y > top && event.y < bottom)
            }
        }
        return false
    }

    /**
     * The list is cached so iv_gif does not request it again, and the popup gets status 1 with the
     * list. An error sets status 2.
     */
    override fun getGifListSuccess(gifListBean: GifListBean?) {
        this@ChatActivity.gifListBean = gifListBean
        gifPopup?.setStatus(1, gifListBean?.data?.toMutableList())
    }

    override fun getGifListError(any: Any?) {
        gifPopup?.setStatus(2)
    }

    /**
     * Only fully empty text is dropped. Spaces are sent. The text is also posted to the server as
     * the last-message summary.
     */
    private fun sendTextMsg(text: String, isNine: Boolean = false) {
        if (text.isEmpty()) return
        // isNine is written into the shared imExtraBean just before getExtraInfo serializes it, so
        // each message carries its own flag.
        imExtraBean.isNine = isNine
        // This is the slot the placeholder row will take, and sendMsgSuccess falls back to that
        // slot when no row has the message id. It holds only while no row is inserted before it.
        val current = msgList.size
        val sendMsg: Message = ImUtils.sendTextMsg(text, targetId, getExtraInfo()) { message: Message? ->
            if (message != null) {
                sendMsgSuccess(message, current)
            }
        }
        msgList.add(MsgBean(sendMsg, if (isNine) 22 else 1).apply { uploaded = false })
        msgAdapter.notifyItemInserted(current)
        scrollBottom()
        //保存到服务器
        chatPresenter.requestPostChatFriendsList(targetId, text)
    }

    /**
     * Unlike text, the row is added in onAttached, and onSuccess later replaces it through
     * sendMsgSuccess using the slot captured as current.
     */
    private fun sendImgMsg(imgPath: String, isNine: Boolean = false) {
        imExtraBean.isNine = isNine
        val current = msgList.size
        ImUtils.sendImgMsg(imgPath, targetId, getExtraInfo(), object : ImUtils.ISendMsgCallback {
            override fun onAttached(message: Message?) {
                message?.run {
                    msgList.add(MsgBean(message, if (isNine) 21 else 3).apply { uploaded = false })
                    msgAdapter.notifyItemInserted(current)
                    scrollBottom()
                }
            }

            override fun onSuccess(message: Message?) {
                message?.run {
                    sendMsgSuccess(message, current)
                }
            }
        })
    }

    // 发送Gif
    private fun sendGifMsg(gifPath: String) {
        // Sent through ImUtils.sendImgMsg, so its row uses the same view type 3 as a user image,
        // and isNine is always false.
        imExtraBean.isNine = false
        val current = msgList.size
        ImUtils.sendImgMsg(gifPath, targetId, getExtraInfo(), object : ImUtils.ISendMsgCallback {
            override fun onAttached(message: Message?) {
                message?.run {
                    msgList.add(MsgBean(message, 3).apply { uploaded = false })
                    msgAdapter.notifyItemInserted(current)
                    scrollBottom()
                }
            }

            override fun onSuccess(message: Message?) {
                message?.run {
                    sendMsgSuccess(message, current)
                }
            }
        })
    }


    /**
     * Follows the same attach-then-replace flow as images, with view type 5 and the recorded
     * duration.
     */
    private fun sendVoiceMsg(voicePath: String, duration: Int) {
        imExtraBean.isNine = false
        val current = msgList.size
        ImUtils.sendVoiceMsg(voicePath, duration, targetId, getExtraInfo(), object : ImUtils.ISendMsgCallback {
            override fun onAttached(message: Message?) {
                message?.run {
                    msgList.add(MsgBean(message, 5).apply { uploaded = false })
                    msgAdapter.notifyItemInserted(current)
                    scrollBottom()
                }
            }

            override fun onSuccess(message: Message?) {
                message?.run {
                    sendMsgSuccess(message, current)
                }
            }
        })
    }

    /**
     * The placeholder is found by message id; index, the slot captured before the send, is used
     * when no row matches, and nothing happens when the list no longer reaches that slot (it was
     * cleared). The message from the callback replaces the row and marks it uploaded.
     */
    private fun sendMsgSuccess(message: Message, index: Int) {
        val pos = msgList.indexOfLast { it.message.messageId == message.messageId }.let { if (it >= 0) it else index }
        Logger.e("sendMsgSuccess： $pos")
        if (pos !in msgList.indices) {
            return
        }
        msgList[pos].message = message
        msgList[pos].uploaded = true
        // Example: a send captured slot 5 and no row has its id. With 8 rows, row 5 is updated.
        // After request 10087 cleared the list, the slot is out of range and nothing happens.
        msgAdapter.notifyItemChanged(pos)
        scrollBottom()
    }

    private fun getExtraInfo(): String {
        // A new JSON snapshot of imExtraBean on every call, so it reflects the fields as they are
        // at that moment.
        val extra = Gson().toJson(imExtraBean)
        Logger.e("extra: $extra")
        return extra
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newMsgEvent(message: Message) {
        // Only messages whose targetId matches this chat are added. Others are ignored.
        if (message.targetId == targetId) {
            scrollBottom(message)
        }
    }

    /**
     * With a message, it is converted and appended as the last row. In every case a scroll is
     * queued 100 ms later through code 10089, to the list size at that time.
     */
    private fun scrollBottom(message: Message? = null) {
        if (message != null) {
            msgList.add(ImUtils.msgTrans(message))
            msgAdapter.notifyItemInserted(msgList.size - 1)
        }
        handler.sendEmptyMessageDelayed(10089, 100)
    }

    override fun getFriendsInfoError(any: Any?) {
        //什么都不干
    }

    override fun getUserInfoError(any: Any?) {
        //什么都不用管
    }

    override fun postUpdateCompassError(any: Any?) {
        //failed
    }

    override fun finish() {
        // The unread state for targetId is cleared before the activity closes, whichever way it
        // closes.
        ImUtils.clearMsgUnreadStatus(targetId)
        super.finish()
    }

}
