/*
 * Runs a one-to-one chat screen. It loads conversation history page by page through ImUtils and
 * shows it in a RecyclerView backed by the shared msgList. It sends text, image, GIF, voice and
 * ice-breaker messages. Presenter callbacks for friend info, own user info, ice image and GIF list
 * feed imExtraBean, which getExtraInfo turns into JSON for each outgoing message, and write
 * several MMKV keys. Each outgoing message first appears as a placeholder with uploaded=false,
 * which sendMsgSuccess replaces in place. Handler messages resize the emoji and option panel, and
 * the flash-meet leave flow clears stored state before finishing.
 */
package com.jalritec.nine.activity.kt

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lzf.easyfloat.EasyFloat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.GlideEngine
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.commonbase.util.Logger
import com.jalritec.commonbase.util.MmkvUtils
import com.jalritec.commonbase.widget.CustomToast
import com.jalritec.nine.R
import com.jalritec.nine.activity.FriendsUserInfoActivity
import com.jalritec.nine.bean.AddFriendsCountBean
import com.jalritec.nine.bean.FriendsInfoBean
import com.jalritec.nine.bean.GifListBean
import com.jalritec.nine.bean.IceImageBean
import com.jalritec.nine.bean.UserInfoBean
import com.jalritec.nine.bean.im.IMCompassEvent
import com.jalritec.nine.bean.im.IMExtraBean
import com.jalritec.nine.bean.im.MsgBean
import com.jalritec.nine.bean.post.PostRatingBean
import com.jalritec.nine.mvp.contract.AuthorizeContract
import com.jalritec.nine.mvp.contract.IFriendsContract
import com.jalritec.nine.mvp.contract.IGifContract
import com.jalritec.nine.mvp.contract.IImChatContract
import com.jalritec.nine.mvp.presenter.AuthorizePresenter
import com.jalritec.nine.mvp.presenter.FriendsPresenter
import com.jalritec.nine.mvp.presenter.GifPresenter
import com.jalritec.nine.mvp.presenter.ImChatPresenter
import com.jalritec.nine.popup.FlashMeetExperiencePopup
import com.jalritec.nine.popup.FlashMeetQuitPopup
import com.jalritec.nine.popup.GifPopup
import com.jalritec.nine.popup.OneToOneThanksPop
import com.jalritec.nine.popup.SendIcePopup
import com.jalritec.nine.ui.chat.OneToOneMsgAdapter
import com.jalritec.nine.util.BuriedPointUtils
import com.jalritec.nine.util.HoroscopeUtils
import com.jalritec.nine.util.ImUtils
import com.jalritec.nine.util.PlayVoiceOneToOneUtil
import com.jalritec.nine.util.SoftKeyBoardListener
import com.jalritec.nine.util.ViewUtil
import io.github.rockerhieu.emojicon.EmojiconGridFragment
import io.github.rockerhieu.emojicon.EmojiconsFragment
import io.github.rockerhieu.emojicon.emoji.Emojicon
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import java.io.File
import kotlin.random.Random
import kotlinx.android.synthetic.main.activity_chat_one_to_one.*
import me.leefeng.promptlibrary.PromptDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow

/**
 * Implements the presenter view contracts, so the presenter results come back through the
 * get...Success, get...Error and post... methods below. It also implements the emoji fragment
 * listeners, which edit et_input.
 */
class ChatOneToOneActivity : BaseActivity(), EmojiconGridFragment.OnEmojiconClickedListener,
    EmojiconsFragment.OnEmojiconBackspaceClickedListener, IFriendsContract.IFriendsView,
    IImChatContract.IImChatView, AuthorizeContract.IAuthorizeView, IGifContract.IGifView {
    /**
     * The partner's id, read from the intent in initType. It is the key for history paging, every
     * send, the MMKV draft entry written by the text watcher and the conversation deleted in
     * finish. It stays empty when the extra is missing.
     */
    var targetId = ""

    var nickname = ""
    var userIcon = ""
    var myName = ""

    var friendId = ""
    /**
     * The adapter wraps this same list instance, so each change here needs a matching notify call.
     * Placeholder rows are found again by identity through indexOf, not by stored positions.
     */
    val msgList = mutableListOf<MsgBean>()
    val msgAdapter = OneToOneMsgAdapter(msgList)
    /**
     * Holds the sender and receiver metadata sent with each message. Each send method overwrites
     * isNine before calling getExtraInfo, so the JSON always carries the flag chosen by the
     * current send.
     */
    val imExtraBean = IMExtraBean()
    /**
     * Paging cursor for getChatHistory. It starts at -1 and, after each page, holds the messageId
     * of the last element of that page, which the next refresh passes back.
     */
    var lastMsgId = -1
    /**
     * Tracks whether layout_more is expanded. The iv_change listener flips it.
     */
    private var isOpen = false
    private var gifListBean: GifListBean? = null

    var playVoiceUtil: PlayVoiceOneToOneUtil? = null

    /**
     * Indexes into PRIVACY_USER_ICON and stay -1 until chosen. They are picked with
     * Random.nextInt(10), which gives 0..9, and stored in MMKV so the same anonymous avatar is
     * reused until the leave flow resets the keys to -1.
     */
    var flashMeetMeIcon = -1
    var flashMeetYouIcon = -1
    var sendIcePopup: SendIcePopup? = null
    private var gifPopup: GifPopup? = null

    /**
     * Ten anonymous avatars. The 0..9 range from Random.nextInt(10) relies on this array holding
     * exactly ten entries.
     */
    val PRIVACY_USER_ICON = intArrayOf(
        R.mipmap.img_profile_animal_1_large, R.mipmap.img_profile_animal_2_large,
        R.mipmap.img_profile_animal_3_large, R.mipmap.img_profile_animal_4,
        R.mipmap.img_profile_animal_5_large, R.mipmap.img_profile_animal_6_large,
        R.mipmap.img_profile_animal_7_large, R.mipmap.img_profile_animal_8_large,
        R.mipmap.img_profile_animal_9_large, R.mipmap.img_profile_animal_10_large
    )

    /**
     * Both emoji callbacks pass et_input to the emoji library helpers, which delete or insert at
     * the cursor.
     */
    override fun onEmojiconBackspaceClicked(v: View?) {
        EmojiconsFragment.backspace(findViewById(R.id.et_input))
    }

    override fun onEmojiconClicked(emojicon: Emojicon?) {
        EmojiconsFragment.input(findViewById(R.id.et_input), emojicon)
    }


    /**
     * Copies the sender and receiver ids and names into imExtraBean, then starts three loads:
     * partner info, own user info and the first history page. targetId must already be set by
     * initType, or the receiver id and the history lookup use an empty string.
     */
    override fun initData() {
        imExtraBean.apply {
            // This is only the initial value. sendTextMsg, sendImgMsg, sendGifMsg and sendVoiceMsg
            // each overwrite isNine before serialising.
            isNine = targetId == CommonContent.NINE_ID
            receiverId = targetId
            senderId = MmkvUtils.getString(CommonContent.USER_ID)
            senderName = MmkvUtils.getString(CommonContent.USER_NICK_NAME)
        }
        friendsPresenter.requestGetFriendsInfo(targetId)
        authPresenter.requestGetUserInfo()
        getHistoryMsg()
    }

    /**
     * Fetches one page before lastMsgId and puts it ahead of the rows already shown. The page is
     * walked from its last element to its first, so its order is reversed. For example, existing
     * [C] plus a returned page [B, A] gives [A, B, C]. Messages that msgTrans maps to null are
     * skipped. Only the first load, when temp is empty, jumps to the bottom. finishRefresh runs on
     * both success and error, which ends the pull-to-refresh indicator.
     */
    private fun getHistoryMsg() {
        ImUtils.getChatHistory(targetId, lastMsgId, object : RongIMClient.ResultCallback<List<Message>?>(){
            override fun onSuccess(messages: List<Message>?) {
                messages?.let {
                    // Keeps a copy of the current rows so the older page can be inserted in front
                    // of them.
                    val temp = mutableListOf<MsgBean>()
                    temp.addAll(msgList)
                    msgList.clear()
                    var i = it.size - 1
                    while (i >= 0) {
                        ImUtils.msgTrans(it[i])?.let{ bean ->
                            msgList.add(bean)
                        }
                        // The first element visited, at index size-1, becomes the cursor for the
                        // next page, even when msgTrans drops it.
                        if (i == it.size - 1) {
                            lastMsgId = it[i].messageId
                        }
                        --i
                    }
                    msgList.addAll(temp)
                    msgAdapter.notifyDataSetChanged()
                    if (temp.isEmpty()) {
                        recyc_chat.scrollToPosition(msgList.size - 1)
                    }
                }
                smartRefresh.finishRefresh()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                smartRefresh.finishRefresh()
            }
        })
    }

    /**
     * Fills in the sender name and avatar for outgoing extras. It also decides how this user's own
     * identity is shown during a flash meet.
     */
    override fun getUserInfoSuccess(userInfoBean: UserInfoBean?) {
        myName = userInfoBean?.data?.nickName.toString()
        userInfoBean?.data?.apply {
            imExtraBean.senderName = nickName
            imExtraBean.senderHeadUrl = albumPictures[0]
        }
        // When this user's meet-preference privacy is on, an avatar index is picked once and
        // cached under FLASH_MEET_PRO_ME_ICON. MEET_PREFERENCE_ME_SHOW is also set to a non-empty
        // value, which makes startFriendUserInfo refuse to open the partner's profile. Otherwise
        // the first album picture is stored under SEND_ICON.
        if (userInfoBean?.data?.isMeetPreferenceShow == true) {
            if (MmkvUtils.getInt("FLASH_MEET_PRO_ME_ICON", -1) == -1) {
                flashMeetMeIcon = Random.nextInt(10)
                MmkvUtils.put("FLASH_MEET_PRO_ME_ICON", flashMeetMeIcon)
                MmkvUtils.put("MEET_PREFERENCE_ME_SHOW", "show")
            } else {
                flashMeetMeIcon = MmkvUtils.getInt("FLASH_MEET_PRO_ME_ICON", flashMeetMeIcon)
            }
        } else {
            MmkvUtils.put("SEND_ICON", userInfoBean!!.data.albumPictures[0])
        }
    }

    /**
     * The latest non-null partner info, which initTop's quit popup reads. Until the first response
     * arrives it is a blank FriendsInfoBean.
     */
    private var friendsInfoBeanNow = FriendsInfoBean()
    /**
     * Runs after initData's request and again after the leave flow refreshes. It copies partner
     * data into imExtraBean, posts an IMCompassEvent for targetId, writes the RECEIVE_* and
     * MEET_PREFERENCE_SHOW keys, and fills the header card. Each call sets the click listeners
     * again, and the new ones capture this response.
     */
    override fun getFriendsInfoSuccess(friendsInfoBean: FriendsInfoBean?) {
        if (friendsInfoBean != null) {
            friendsInfoBeanNow = friendsInfoBean
            // Ends the loading state that the leave flow starts with showLoading.
            hideLoading()
        }
        friendsInfoBean?.data?.apply {
            imExtraBean.compass = isCompass
            imExtraBean.receiveName = nickName
            EventBus.getDefault().post(IMCompassEvent(targetId, isCompass))
            albumPictures?.let {
                imExtraBean.receiverHeadUrl = it[0]
            }
        }
        // Stored as text for the block request in the leave flow. A null id becomes the string
        // "null" here.
        friendId = friendsInfoBean?.data?.id.toString()
        if (null != friendsInfoBean!!.data.albumPictures) {
            MmkvUtils.put("RECEIVE_ICON", friendsInfoBean.data.albumPictures[0])
        }
        MmkvUtils.put("RECEIVE_NAME", friendsInfoBean.data.nickName)
        MmkvUtils.put("RECEIVE_ID", friendsInfoBean.data.id)
        MmkvUtils.put("MEET_PREFERENCE_SHOW", friendsInfoBean.data.messyPreference)
        // The horoscope is computed only when age holds a real date. An empty value or the literal
        // YYYY-MM-DD placeholder leaves tv_constellation unchanged.
        if (!TextUtils.isEmpty(friendsInfoBean.data.age) && friendsInfoBean.data.age != "YYYY-MM-DD") {
            tv_constellation.text =
                HoroscopeUtils.getHoroscopeUtils(friendsInfoBean.data.age)
        }
        // Only the exact string "male" selects the blue card. Any other value, including null,
        // selects the red one.
        if (friendsInfoBean.data.gender == "male") {
            layout_zodiac.setCardBackgroundColor(
                ContextCompat.getColor(
                    this@ChatOneToOneActivity,
                    R.color.res_color_5C91C5
                )
            )
        } else {
            layout_zodiac.setCardBackgroundColor(
                ContextCompat.getColor(
                    this@ChatOneToOneActivity,
                    R.color.res_color_FF8181
                )
            )
        }
        tv_work_pos.text = friendsInfoBean.data.workPosition
        school.text = friendsInfoBean.data.school
        iv_change.setOnClickListener {
            if (!isOpen) {
                layout_more.visibility = View.VISIBLE
                isOpen = true
            } else {
                layout_more.visibility = View.GONE
                isOpen = false
            }
        }
        // The partner profile opens only when the partner's meet-preference privacy is off. While
        // it is on, the link is also hidden further down.
        tv_more_info.setOnClickListener {
            if (!friendsInfoBean.data.isMeetPreferenceShow) {
                val intent =
                    Intent(context, FriendsUserInfoActivity::class.java).apply {
                        this.putExtra(CommonContent.USER_ID, friendsInfoBean.data.id)
                    }
                ActivityUtils.startActivity(intent)
            }
        }
        // Hides the add button right away. The server's answer arrives in postAddFriendSuccess.
        iv_add.setOnClickListener {
            friendsPresenter.requestPostAddFriends(friendsInfoBean.data.id, "flash")
            BuriedPointUtils.buriedPoint("flash_add")
            iv_add.visibility = View.GONE
        }
        // With partner privacy on, the header shows an anonymous avatar whose index is cached
        // under FLASH_MEET_PRO_YOU_ICON. Without privacy, it loads the first album picture if a
        // list is present.
        if (friendsInfoBean.data.isMeetPreferenceShow) {
            MmkvUtils.put("FLASH_MEET_PRO_IS_SHOW", "show")
            if (MmkvUtils.getInt("FLASH_MEET_PRO_YOU_ICON", -1) == -1 ||
                MmkvUtils.getInt("FLASH_MEET_PRO_YOU_ICON", -1) == -1
            ) {
                flashMeetYouIcon = Random.nextInt(10)
                MmkvUtils.put("FLASH_MEET_PRO_YOU_ICON", flashMeetYouIcon)
            } else {
                flashMeetYouIcon = MmkvUtils.getInt("FLASH_MEET_PRO_YOU_ICON", flashMeetYouIcon)
            }
            iv_user_head.setImageResource(PRIVACY_USER_ICON[flashMeetYouIcon])
            tv_more_info.visibility = View.GONE
        } else {
            tv_more_info.visibility = View.VISIBLE
            friendsInfoBean.data.albumPictures?.let {
                GlideUtil.setImage(
                    context,
                    it[0],
                    iv_user_head
                )
            }
        }
        user_name.text = friendsInfoBean.data.nickName
    }

    /**
     * The back button only calls finish, which also deletes the conversation. The quit button
     * builds the leave chain: quit popup, then rating popup, then thank-you popup, then the
     * cleanup and finish.
     */
    fun initTop() {
        iv_back.setOnClickListener {
            finish()
        }
        iv_quit.setOnClickListener {
            val flashMeetQuitPopup = FlashMeetQuitPopup(this)
            flashMeetQuitPopup.tvName.text = friendsInfoBeanNow.data.nickName
            flashMeetQuitPopup.setBtnAllowClick {
                flashMeetQuitPopup.dismiss()
            }
            flashMeetQuitPopup.setTvLeaveClick {
                // Both ratings default to 1. The rating popup's callback overwrites them, and the
                // button handler reads them when clicked.
                var peopleRating = 1
                var qualityRating = 1
                val popup = FlashMeetExperiencePopup(this) { people: Int, quality: Int ->
                    peopleRating = people
                    qualityRating = quality
                }
                // Refreshes partner info and posts a leave notice as an isNine text message. It
                // then submits both ratings for the partner and shows the thank-you popup, and
                // dismisses the two earlier popups right after showing it.
                popup.setBtnClick {
                    showLoading()
                    friendsPresenter.requestGetFriendsInfo(targetId)
                    sendTextMsg(
                        myName + " " + StringUtils.getString(R.string.chat_one_to_one_left_chat),
                        true
                    )
                    val data = PostRatingBean.DataEntity(peopleRating, qualityRating)
                    val ratingBean = PostRatingBean().also {
                        it.data = data
                    }
                    chatPresenter.requestPostChatRating(friendsInfoBeanNow.data.id, ratingBean)
                    val pop = OneToOneThanksPop(this)
                    pop.setBtnClick {
                        pop.dismiss()
                        // The partner is blocked only when no friend request exists and they are
                        // not already friends. The values come from whatever friendsInfoBeanNow
                        // holds when the button is clicked.
                        if (!friendsInfoBeanNow.data.isRequested && !friendsInfoBeanNow.data.isFriend) {
                            friendsPresenter.requestGetBlockFriend(friendId)
                        }
                        ImUtils.deleteConversation(friendsInfoBeanNow.data.id)
                        // Resets the flash-meet keys. The icon indices go back to -1, so the next
                        // session picks new avatars, and MEET_PREFERENCE_ME_SHOW is emptied, so
                        // startFriendUserInfo stops blocking. It then dismisses the floating
                        // window, sends the leave request, broadcasts "leave_flash" and finishes.
                        msgList.clear()
                        MmkvUtils.put("FLASH_TAG", "")
                        MmkvUtils.put("FLASH_ID", "")
                        MmkvUtils.put("FLASH_MEET_PRO_YOU_ICON", -1)
                        MmkvUtils.put("FLASH_MEET_PRO_IS_SHOW", "")
                        MmkvUtils.put("FLASH_MEET_PRO_ME_ICON", -1)
                        MmkvUtils.put("MEET_PREFERENCE_ME_SHOW", "")
                        EasyFloat.dismissAppFloat("FLOAT_FLASH")
                        friendsPresenter.requestGetOutFlash()
                        EventBus.getDefault().post("leave_flash")
                        finish()
                    }
                    pop.showPopupWindow()
                    popup.dismiss()
                    flashMeetQuitPopup.dismiss()
                }
                popup.showPopupWindow()
            }
            // The quit popup shows the same avatar as the header: either the cached anonymous
            // index set in getFriendsInfoSuccess, or the first album picture when the list is not
            // empty.
            if (friendsInfoBeanNow.data.isMeetPreferenceShow) {
                flashMeetQuitPopup.ivHead.setImageResource(PRIVACY_USER_ICON[flashMeetYouIcon])
            } else {
                if (friendsInfoBeanNow.data.albumPictures != null && friendsInfoBeanNow.data.albumPictures.size > 0) {
                    GlideUtil.setImage(
                        context,
                        friendsInfoBeanNow.data.albumPictures[0],
                        flashMeetQuitPopup.ivHead
                    )
                }
            }
            flashMeetQuitPopup.setAddClick {
                flashMeetQuitPopup.ivAdd.visibility = View.GONE
                friendsPresenter.requestPostAddFriends(friendsInfoBeanNow.data.id, "flash")
            }
            // The add button is offered only when no friend request is already pending.
            if (friendsInfoBeanNow.data.isRequested) {
                flashMeetQuitPopup.ivAdd.visibility = View.GONE
            } else {
                flashMeetQuitPopup.ivAdd.visibility = View.VISIBLE
            }
            flashMeetQuitPopup.showPopupWindow()
            BuriedPointUtils.buriedPoint("flash_exit")
        }
    }

    /**
     * True while the hold-to-record view tv_sound replaces the text field.
     */
    var showSound = false

    /**
     * Creates the voice player bound to msgAdapter so it can update rows while playing. iv_voice
     * toggles voice mode only after RECORD_AUDIO is granted, and a denial does nothing. A finished
     * recording is sent with its duration, and a null file sends nothing.
     */
    private fun initVoice() {
        playVoiceUtil = PlayVoiceOneToOneUtil(this, msgAdapter)
        iv_voice.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@ChatOneToOneActivity)
            XXPermissions.with(this@ChatOneToOneActivity)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (showSound) {
                            tv_sound.visibility = View.INVISIBLE
                            et_input.visibility = View.VISIBLE
                            iv_voice.visibility = View.VISIBLE
                            iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_nine)
                        } else {
                            // Entering voice mode closes the option panel and swaps in the
                            // keyboard icon, so the next tap on that icon returns to text input.
                            hideOption()
                            tv_sound.visibility = View.VISIBLE
                            iv_voice.visibility = View.GONE
                            et_input.visibility = View.INVISIBLE
                            iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_key)
                            chat_layout.setBackgroundResource(R.drawable.shape_fff_15)
                        }
                        showSound = !showSound
                    }

                    override fun onDenied(permissions: MutableList<String>, refuse: Boolean) {

                    }
                })
        }
        // The same icon does two jobs. In voice mode it switches back to text input; otherwise it
        // opens the ice-breaker popup.
        iv_ice_breaker_keyboard.setOnClickListener {
            if (showSound) {
                showSound = !showSound
                hideOption()
                chat_layout.setBackgroundResource(R.drawable.shape_strok_db_chat)
                tv_sound.visibility = View.INVISIBLE
                et_input.visibility = View.VISIBLE
                iv_voice.visibility = View.VISIBLE
                iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_nine)
            } else {
                showIcePopup()
            }
        }

        tv_sound.onNewMessage = { file, duration ->
            file?.let {
                sendVoiceMsg(it.path, duration)
            }
        }
    }

    /**
     * The popup is created once and reused. Its dismiss listener restores the idle icon. The
     * button handler is set again on each call, and clicking it requests an ice image, which
     * getIceImageUrlSuccess sends.
     */
    private fun showIcePopup() {
        if (sendIcePopup == null) {
            sendIcePopup = SendIcePopup(this)
            sendIcePopup!!.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_nine)
                }
            })
        }
        sendIcePopup!!.setBtnClick {
            chatPresenter.requestGetIceImage()
            sendIcePopup!!.dismiss()
            BuriedPointUtils.buriedPoint("ice_used")
        }
        sendIcePopup!!.showPopupWindow()
        iv_ice_breaker_keyboard.setImageResource(R.mipmap.keyboard_icon_nine_active)
        BuriedPointUtils.buriedPoint("ice_start")
    }

    /**
     * Routes taps on rows. A photo opens a preview, the partner's head opens the profile, and the
     * content area plays the voice message at that position.
     */
    private fun initList() {
        recyc_chat.adapter = msgAdapter
        recyc_chat.layoutManager = LinearLayoutManager(this)
        msgAdapter.addChildClickViewIds(R.id.iv_head_receive, R.id.iv_photo, R.id.ll_content)
        msgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_photo -> {
                    // Prefers the local file path over the remote URI for both images and GIFs.
                    // Any other content type passes an empty path to the preview.
                    val path: String = when (val content = msgList[position].message.content) {
                        is ImageMessage -> {
                            if (content.localUri != null) {
                                content.localUri.path ?: ""
                            } else {
                                content.remoteUri.toString() ?: ""
                            }
                        }
                        is GIFMessage -> {
                            if (content.localUri != null) {
                                content.localUri.path ?: ""
                            } else {
                                content.remoteUri.toString() ?: ""
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                    val intent = Intent(this, PreviewImageActivity::class.java)
                        .apply { putExtra("DATA", path) }
                    startActivity(intent)
                }
                R.id.iv_head_receive -> {
                    startFriendUserInfo()
                }
                R.id.ll_content -> {
                    playVoiceUtil?.playVoice(msgList, position)
                }
            }
        }
    }

    /**
     * Returns without opening anything while MEET_PREFERENCE_ME_SHOW is non-empty.
     * getUserInfoSuccess sets it when this user's privacy is on, and the leave flow clears it.
     */
    private fun startFriendUserInfo() {
        if (!TextUtils.isEmpty(MmkvUtils.getString("MEET_PREFERENCE_ME_SHOW"))) {
            return
        }
        val intent = Intent(this, FriendsUserInfoActivity::class.java).apply {
            putExtra(CommonContent.USER_ID, targetId)
        }
        startActivity(intent)
    }

    /**
     * Mirrors whether et_input has text. tv_send sends text when it is true and opens the gallery
     * otherwise.
     */
    var isSend = false

    private fun initInput() {
        tv_send.setOnClickListener {
            if (isSend) {
                // Clearing the field afterwards fires onTextChanged, which sets isSend back to
                // false and restores the camera icon.
                sendTextMsg(et_input.text.toString())
                et_input.setText("")
                BuriedPointUtils.buriedPoint("message_count")
            } else {
                // Single-image picker with crop and compression enabled and a minimum compress
                // size of 120. The result comes back in onActivityResult under request code 10086.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine() as ImageEngine?)
                    .maxSelectNum(1)
                    .isCompress(true)
                    .minimumCompressSize(120)
                    .isMultipleSkipCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .isEnableCrop(true)
                    .isMaxSelectEnabledMask(true)
                    .setRecyclerAnimationMode(1)
                    .forResult(10086)
            }
            if (!TextUtils.isEmpty(et_input.text.toString())) {
            }
        }
        et_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Non-empty text switches to the send icon and hides the voice and GIF buttons.
                // Empty text brings back the camera icon and both buttons.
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

                // Saves the trimmed draft under targetId on every change. After a send clears the
                // field, an empty string is stored.
                MmkvUtils.put(targetId, s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Shows the popup at once. The list is fetched again on each click until one load
        // succeeds, because gifListBean is set only in getGifListSuccess.
        iv_gif.setOnClickListener {
            showGifPop()
            if (gifListBean == null) {
                gifPresenter.getGifList()
            }
        }
    }

    /**
     * Creates the popup once. Picking a GIF sends it through sendGif, and the popup's refresh
     * callback fetches the list again.
     */
    private fun showGifPop() {
        if (gifPopup == null) {
            gifPopup = GifPopup(this, object : GifPopup.CallBacks {
                override fun selected(url: String) {
                    sendGif(url)
                }

                override fun refresh() {
                    gifPresenter.getGifList()
                }
            })
        }
        gifPopup?.showPopupWindow()
    }

    /**
     * Downloads the GIF into Glide's cache as a File and sends that local path. A failed load
     * shows the send-failed toast. Returning false from both callbacks keeps Glide's default
     * handling. The caller ignores the returned Target.
     */
    private fun sendGif(url: String): Target<File> {
        return Glide.with(context).downloadOnly().load(url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    CustomToast.showToast(getString(R.string.send_failed), false)
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        sendGifMsg(it.path)
                    }
                    return false
                }
            })
            .preload()
    }

    var keyBoardShow = false
    var showEmoji = false
    var showOption = false
    var chatOptionFragment = ChatOptionFragment()
    var emotionFragment: EmojiconsFragment = EmojiconsFragment.newInstance(false)
    /**
     * Adds both fragments to frame_layout and hides them, then collapses the container to 0 dp
     * with message 10091. The emoji and option buttons close the keyboard first. When the keyboard
     * appears, both panel flags are reset, the panel collapses and the list scrolls to the last
     * row.
     */
    private fun initOptionEmotion() {
        supportFragmentManager.beginTransaction().add(R.id.frame_layout, chatOptionFragment)
            .commit()
        supportFragmentManager.beginTransaction().add(R.id.frame_layout, emotionFragment).commit()
        supportFragmentManager.beginTransaction().hide(chatOptionFragment).commit()
        supportFragmentManager.beginTransaction().hide(emotionFragment).commit()
        handler.sendEmptyMessage(10091)
        iv_emoji.setOnClickListener {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(et_input.windowToken, 0)
            // Closes the option panel before toggling the emoji panel. Both fragments share
            // frame_layout, so its height is set by whichever call runs last.
            if (showOption) {
                showOption = false
                hideOption()
            }
            showHideEmoji(!showEmoji)
            showEmoji = !showEmoji
        }
        iv_option.setOnClickListener {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(et_input.windowToken, 0)
            if (showOption) {
                showOption = false
                hideOption()
            } else {
                showOption = true
                showOption()
            }
        }
        SoftKeyBoardListener.setListener(
            this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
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
     * Showing expands frame_layout to 270 dp (message 10092) before revealing the fragment. Hiding
     * collapses it to 0 dp (message 10091).
     */
    private fun showHideEmoji(boolean: Boolean) {
        if (boolean) {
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

    /**
     * Also called when voice mode starts, which collapses the bottom area even when the option
     * panel was not open.
     */
    fun hideOption() {
        handler.sendEmptyMessage(10091)
        supportFragmentManager.beginTransaction().hide(chatOptionFragment).commit()
    }

    /**
     * Opens a local file in an external viewer. The extension is the text after the last dot,
     * lowercased: "report.PDF" gives "pdf". With no dot, lastIndexOf returns -1, so the whole name
     * is used. The MIME type may be null for unknown extensions. From API 24 a FileProvider
     * content URI with a read grant is used; earlier versions get a file URI. Any exception, such
     * as no matching viewer, is printed and ignored.
     */
    fun browseDocument(fileName: String, path: String) {
        //浏览文件
        try {
            // 获取扩展名
            val ext = fileName.substring(fileName.lastIndexOf('.') + 1)
            val type = ext.toLowerCase()
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)
            val file = File(path)
            val intent = Intent("android.intent.action.VIEW").apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //android 7.0以上用FileProvider
                val contentUri = FileProvider.getUriForFile(
                    this,
                    "com.yzyt.zzw.im.fileprovider",
                    file
                )
                intent.setDataAndType(contentUri, mime)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                intent.setDataAndType(Uri.fromFile(file), mime)
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var dialog: PromptDialog? = null

    @InjectPresenter
    var friendsPresenter = FriendsPresenter()

    @InjectPresenter
    var authPresenter = AuthorizePresenter()

    @InjectPresenter
    var chatPresenter = ImChatPresenter()

    @InjectPresenter
    private var gifPresenter = GifPresenter()

    /**
     * A Handler built with no looper argument binds to the thread that creates it, here the main
     * thread. 10089 scrolls to the last row. 10091 and 10092 set frame_layout to 0 dp and 270 dp,
     * converted to pixels. Reassigning layoutParams triggers a new layout.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            when (msg.what) {
                10089 -> {
                    findViewById<RecyclerView>(R.id.recyc_chat)
                        .scrollToPosition(msgList.size - 1)
                }
                10091 -> {
                    findViewById<FrameLayout>(R.id.frame_layout).apply {
                        layoutParams.apply {
                            height = ViewUtil.Dp2px(this@ChatOneToOneActivity, 0f)
                        }.also {
                            layoutParams = it
                        }
                    }
                }
                10092 -> {
                    findViewById<FrameLayout>(R.id.frame_layout).apply {
                        layoutParams.apply {
                            height = ViewUtil.Dp2px(this@ChatOneToOneActivity, 270f)
                        }.also {
                            layoutParams = it
                        }
                    }
                }
            }

        }
    }


    /**
     * Drops pending scroll and resize messages so none run after destruction, and stops any voice
     * playback in progress.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        if (playVoiceUtil != null) {
            playVoiceUtil!!.mp.stop()
        }
    }


    /**
     * Cancelled or failed results are ignored. Request 10086 carries the picked image. Request
     * 10087 empties the chat list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            10086 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                // Only a single non-null selection is sent. The compressed path comes first, then
                // the cut path, then the Q path or original path.
                if (selectList != null && selectList.size == 1 && selectList[0] != null) {
                    val media = selectList[0]
                    val imgPath = when {
                        media.isCompressed -> media.compressPath
                        media.isCut -> media.cutPath
                        else -> media.androidQToPath ?: media.path
                    }
                    sendImgMsg(imgPath)
                }
            }
            10087 -> {
                msgList.clear()
                msgAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Must run before anything reads targetId. When an icon extra is present, the option fragment
     * also receives targetId as its userName.
     */
    fun initType() {
        targetId = intent.getStringExtra(CommonContent.USER_ID) ?: ""
        chatOptionFragment.type = 0
        if (intent.getStringExtra(CommonContent.USER_ICON) != null) {
            userIcon = intent.getStringExtra(CommonContent.USER_ICON) ?: ""
            chatOptionFragment.userName = targetId
        }
    }

    /**
     * iv_photo opens the same single-image picker as tv_send and returns through request code
     * 10086.
     */
    fun initSendImage() {
        iv_photo.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine() as ImageEngine?)
                .maxSelectNum(1)
                .isCompress(true)
                .minimumCompressSize(120)
                .isMultipleSkipCrop(true)
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .isMaxSelectEnabledMask(true)
                .setRecyclerAnimationMode(1)
                .forResult(10086)
        }
    }

    /**
     * Sends the fixed ice-breaker text as an isNine message first, then downloads the returned
     * image and sends it as an isNine image. The text placeholder is added synchronously, so it
     * comes before the image row, which is added only after the download. A failed download shows
     * the send-failed toast.
     */
    override fun getIceImageUrlSuccess(iceImageBean: IceImageBean?) {
        sendTextMsg(getString(R.string.flash_meet_chat_ice_text), true)
        Glide.with(context).downloadOnly().load(iceImageBean?.data?.url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    CustomToast.showToast(getString(R.string.send_failed), false)
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        sendImgMsg(it.path, true)
                    }
                    return false
                }
            })
            .preload()
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_chat_one_to_one)
    }

    /**
     * Registers for EventBus before the other setup, then runs initType first so targetId is set
     * before any listener that reads it can fire.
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
        // Asks for WRITE_EXTERNAL_STORAGE before opening the ice-breaker popup. It shares the
        // sendIcePopup instance with showIcePopup and resets the same button handler.
        iv_ice.setOnClickListener {
            XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (sendIcePopup == null) {
                            sendIcePopup = SendIcePopup(this@ChatOneToOneActivity)
                        }
                        sendIcePopup!!.setBtnClick {
                            chatPresenter.requestGetIceImage()
                            sendIcePopup!!.dismiss()
                            BuriedPointUtils.buriedPoint("ice_used")
                        }
                        sendIcePopup!!.showPopupWindow()
                        BuriedPointUtils.buriedPoint("ice_start")
                    }

                    override fun onDenied(permissions: MutableList<String>, refuse: Boolean) {

                    }
                })
        }

    }

    /**
     * Each pull loads the next older page with the current lastMsgId.
     */
    private fun initSmartRefresh() {
        smartRefresh.setOnRefreshListener {
            getHistoryMsg()
        }
    }

    /**
     * Any positive count shows the toast. A count of exactly 3 also broadcasts
     * "show_add_friends_count", and a count of 0 broadcasts "show_add_friends_done" with no toast.
     * For example, a count of 2 gives only the toast.
     */
    override fun postAddFriendSuccess(messageBean: AddFriendsCountBean?) {
        if (messageBean!!.data.count > 0) {
            CustomToast.showToast(getString(R.string.discover_flash_meet_toast), false)
        }
        if (messageBean.data.count == 3) {
            EventBus.getDefault().post("show_add_friends_count")
        } else if (messageBean.data.count == 0) {
            EventBus.getDefault().post("show_add_friends_done")
        }
    }

    /**
     * On ACTION_DOWN, hides the keyboard when isShouldHideInput says so, then dispatches normally.
     * Other actions go to the window and then to onTouchEvent. This matches the default Activity
     * path, which calls onUserInteraction only for ACTION_DOWN.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is recyc_chat and the touch falls outside its
     * vertical band. The right edge used is the screen width, not the view's own width. For
     * example, a list at top 200 with height 1000 counts y=1300 as outside, so the method returns
     * true.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            if (v.id == R.id.recyc_chat) {
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + v.height
                val screenWidth = ScreenUtils.getScreenWidth()
                return !(event.x > left && event.x < screenWidth && event.y > top && event.y < bottom)
            }
            return false
        }
        return false
    }

    /**
     * Caches the list so later GIF clicks skip the request. If the popup exists, it is filled with
     * status 1; errors set status 2.
     */
    override fun getGifListSuccess(data: GifListBean?) {
        this.gifListBean = data
        if (gifPopup != null) {
            gifPopup?.setStatus(1, data?.data?.toMutableList())
        }
    }

    override fun getGifListError(any: Any?) {
        gifPopup?.setStatus(2)
    }


    /**
     * Ignores empty text. The list size before the add is where the placeholder lands: with 4 rows
     * it goes to index 4. Type 22 is used for isNine sends and 1 otherwise. The callback looks the
     * bean up by identity. If it fires before bean is assigned, or the row is gone, indexOf
     * returns -1 and sendMsgSuccess does nothing. The text is also posted to the chat-friends-list
     * request.
     */
    private fun sendTextMsg(text: String, isNine: Boolean = false) {
        if (text.isEmpty()) {
            return
        }
        imExtraBean.isNine = isNine
        // The list size before the add is the index this placeholder will occupy. sendMsgSuccess
        // later writes the sent message back to the placeholder's current row.
        val id = msgList.size
        var bean: MsgBean? = null
        val message = ImUtils.sendTextMsg(
            text, targetId, getExtraInfo()
        ) {
            it?.let {
                sendMsgSuccess(it, msgList.indexOf(bean))
            }
        }
        msgList.add(MsgBean(message, if (isNine) 22 else 1).apply {
            uploaded = false
        }.also { bean = it })
        msgAdapter.notifyItemInserted(id)
        scrollBottom()
        chatPresenter.requestPostChatFriendsList(targetId, text)
    }

    /**
     * Nothing is shown until the library hands back the created message in onAttached. Only then
     * is the placeholder appended, with type 21 for isNine and 3 otherwise. For example, a
     * placeholder added at index 5 is found at index 7 if a two-message history page is prepended
     * before onSuccess.
     */
    private fun sendImgMsg(imgPath: String, isNine: Boolean = false) {
        imExtraBean.isNine = isNine
        // The placeholder bean is kept so sendMsgSuccess can find its current row.
        var bean: MsgBean? = null
        ImUtils.sendImgMsg(imgPath, targetId, getExtraInfo(),
            object : ImUtils.ISendMsgCallback {
                override fun onAttached(message: Message?) {
                    message?.let {
                        msgList.add(MsgBean(it, if (isNine) 21 else 3).apply {
                            uploaded = false
                        }.also { b -> bean = b })
                        msgAdapter.notifyItemInserted(msgList.size - 1)
                        scrollBottom()
                    }
                }

                override fun onSuccess(message: Message?) {
                    message?.let {
                        sendMsgSuccess(it, msgList.indexOf(bean))
                    }
                }
            }
        )
    }

    /**
     * Uses the image send path with type 3 and isNine forced to false. The same placeholder and
     * success lookup rules as sendImgMsg apply.
     */
    private fun sendGifMsg(gifPath: String) {
        imExtraBean.isNine = false
        var bean: MsgBean? = null
        ImUtils.sendImgMsg(gifPath, targetId, getExtraInfo(),
            object : ImUtils.ISendMsgCallback {
                override fun onAttached(message: Message?) {
                    message?.let {
                        msgList.add(MsgBean(it, 3).apply {
                            uploaded = false
                        }.also { b -> bean = b })
                        msgAdapter.notifyItemInserted(msgList.size - 1)
                        scrollBottom()
                    }
                }

                override fun onSuccess(message: Message?) {
                    message?.let {
                        sendMsgSuccess(it, msgList.indexOf(bean))
                    }
                }
            }
        )
    }

    /**
     * Same placeholder flow as sendImgMsg, using type 5, isNine false and the recorded duration.
     */
    private fun sendVoiceMsg(voicePath: String, duration: Int) {
        imExtraBean.isNine = false
        var bean: MsgBean? = null

        ImUtils.sendVoiceMsg(voicePath, duration, targetId, getExtraInfo(),
            object : ImUtils.ISendMsgCallback {
                override fun onAttached(message: Message?) {
                    message?.let {
                        msgList.add(MsgBean(it, 5).apply {
                            uploaded = false
                        }.also { b -> bean = b })
                        msgAdapter.notifyItemInserted(msgList.size - 1)
                        scrollBottom()
                    }
                }

                override fun onSuccess(message: Message?) {
                    message?.let {
                        sendMsgSuccess(it, msgList.indexOf(bean))
                    }
                }
            }
        )
    }

    /**
     * Ignores positions outside the list, which covers the -1 that indexOf returns for a missing
     * placeholder. Otherwise it swaps in the sent message, marks the row uploaded, refreshes only
     * that row and scrolls.
     */
    private fun sendMsgSuccess(message: Message, id: Int) {
        Logger.e("sendMsgSuccess： $id")
        if (id < 0 || id >= msgList.size) {
            return
        }
        msgList[id].apply {
            this.message = message
            uploaded = true
        }
        msgAdapter.notifyItemChanged(id)
        scrollBottom()
    }

    /**
     * Serialises the current state of imExtraBean, so any field set before the call is included. A
     * new Gson instance is created on each call.
     */
    private fun getExtraInfo(): String {
        val gson = Gson()
        val extra = gson.toJson(imExtraBean)
        Logger.e("extra: $extra")
        return extra
    }

    /**
     * Receives Message events from EventBus on the main thread. Only messages whose targetId
     * matches this conversation are appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newMsgEvent(message: Message) {
        if (message.targetId == targetId) {
            scrollBottom(message)
        }
    }

    /**
     * With a message, converts it and appends it at the end. Without one, it only scrolls. The
     * scroll is posted 100 ms later through message 10089, after the current insert has been
     * handled.
     */
    private fun scrollBottom(message: Message? = null) {
        message?.let {
            val bean = ImUtils.msgTrans(it)
            msgList.add(bean)
            msgAdapter.notifyItemInserted(msgList.size - 1)
        }
        handler.sendEmptyMessageDelayed(10089, 100L)
    }

    /**
     * Every exit path runs through here, including back and the leave flow, so the conversation
     * with targetId is deleted each time the screen finishes.
     */
    override fun finish() {
        ImUtils.deleteConversation(targetId)
        super.finish()
    }

    /**
     * The three error callbacks do nothing, so a failed request leaves the header, extras and
     * cached values as they were.
     */
    override fun getUserInfoError(any: Any?) {

    }

    override fun getFriendsInfoError(any: Any?) {

    }

    override fun postAddFriendsError(any: Any?) {

    }
}
