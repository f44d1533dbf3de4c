/*
 * Runs a multi-step screen for writing and posting a pebble, and for editing or deleting an
 * existing one when the launching intent carries a pebble_id. In the create flow, currentPos moves
 * through type choice (1), text and background editing (2) and preview (3); the next tap submits.
 * Submitting either sends the chosen preset background's URL directly, or first uploads the picked
 * photo through preferencesPresenter and sends from uploadPhotoSuccess. In edit mode, initData
 * starts at step 2 and replaces the bottom button's handler with one that edits in place. Outcomes
 * post REFRESH_PEBBLE_EVENT on EventBus and close the screen; failures call
 * btn_bottom.backToStart() so the user can retry.
 */
package com.jalritec.nine.ui.pebble

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.http.request.RequestParams
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.GlideEngine
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.commonbase.widget.CustomToast
import com.jalritec.nine.R
import com.jalritec.nine.bean.BaseRequestBean
import com.jalritec.nine.bean.UploadPhotoBean
import com.jalritec.nine.bean.pebble.EditPebbleBean
import com.jalritec.nine.bean.pebble.SendPebbleBean
import com.jalritec.nine.bean.pebble.SendPebbleRequest
import com.jalritec.nine.mvp.contract.IPebbleContract
import com.jalritec.nine.mvp.contract.IPreferencesContract
import com.jalritec.nine.mvp.presenter.PebblePresenter
import com.jalritec.nine.mvp.presenter.PreferencesPresenter
import com.jalritec.nine.popup.CancelConfirmPop
import com.jalritec.nine.popup.registration.RegistrationPopUtil
import com.jalritec.nine.util.BuriedPointUtils
import kotlinx.android.synthetic.main.activity_pebble_send.*
import org.greenrobot.eventbus.EventBus

class PebbleSendActivity : BaseActivity(), IPreferencesContract.IPreferencesView, IPebbleContract.IPebbleView {

    /**
     * Current step of the flow: 1 type, 2 edit, 3 preview; a tap past 3 submits. Edit mode starts
     * at 2.
     */
    private var currentPos: Int = 1
    /**
     * Chosen pebble type, 1 to 4, set by the type tiles or from pebble_type in edit mode; 0 means
     * none chosen yet and falls back to the first type icon.
     */
    private var currentType: Int = 0
    private lateinit var confirmPopup: CancelConfirmPop

    @InjectPresenter
    private lateinit var preferencesPresenter: PreferencesPresenter

    @InjectPresenter
    private lateinit var pebblePresenter: PebblePresenter
    /**
     * Cropped file path of the photo picked in the gallery; stays empty until a photo is picked,
     * which edit mode uses to tell a new photo from the pebble's existing one.
     */
    private var uploadPath: String = ""
    /**
     * URL list sent with a send or edit request; it holds either the preset background URL or the
     * single uploaded photo URL.
     */
    private var imageUrls: MutableList<String> = mutableListOf()
    private lateinit var bgAdapter: PebbleSendAdapter
    /**
     * Index of the chosen preset background, used for both bgList and bgListUrl; defaults to the
     * first entry.
     */
    private var bgImgPos = 0
    /**
     * True when the pebble uses a user photo (newly picked, or the existing one in edit mode)
     * instead of a preset background.
     */
    private var hasPhoto = false
    /**
     * Empty when creating; a non-empty value switches the screen into edit mode and changes how
     * back, the bottom button and upload results behave.
     */
    private var pebbleId = ""
    private var pebbleType = ""
    private var pebbleCreateTime = ""
    private var pebbleContent = ""
    private var pebbleLike = ""
    private var pebbleImgUrls = listOf<String>()
    /**
     * Preset index passed in by the caller for edit mode; -1 when absent.
     */
    private var imagePosition = -1
    override fun initLayout(savedInstanceState: Bundle?) {
        // Sets the status bar colour and uses pan mode so the keyboard shifts the window instead
        // of resizing the layout.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.res_color_33000000))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_pebble_send)
    }

    override fun initViews() {
        initCommon()
        initType()
        initEdit()
    }

    private fun initCommon() {
        // The button starts disabled and is enabled only once a type tile is tapped in initType.
        btn_bottom.isSmartClickable = false
        iv_close.setOnClickListener {
            // In this popup the confirm callback only dismisses it, while the cancel callback logs
            // a cancel event and closes the screen.
            confirmPopup = CancelConfirmPop(
                this,
                StringUtils.getString(R.string.pebble_edit_popup_title),
                "",
                StringUtils.getString(R.string.pebble_edit_popup_cancel),
                StringUtils.getString(R.string.pebble_edit_popup_continue)
            )
            confirmPopup.setBtnConfirmClick {
                confirmPopup.dismiss()
            }
            confirmPopup.setBtnCancelClick {
                BuriedPointUtils.buriedPoint("Pebble_cancel")
                confirmPopup.dismiss()
                finish()
            }
            confirmPopup.showPopupWindow()

        }
        iv_back.setOnClickListener {
            // Steps back one stage and restores the "next" label, which step 3 had changed to the
            // send label. For example, from preview (3) this shows the edit layout (2); from 2 it
            // returns to type choice (1).
            currentPos--
            btn_bottom.text = getString(R.string.send_pebble_next)
            when (currentPos) {
                1 -> {
                    layout_type.visibility = View.VISIBLE
                    layout_edit.visibility = View.GONE
                    iv_back.visibility = View.GONE
                }
                2 -> {
                    // In edit mode step 2 is the first stage, so the back arrow is hidden and the
                    // delete row stays visible.
                    if (pebbleId.isNotEmpty()) {
                        layout_edit.visibility = View.VISIBLE
                        layout_preview.visibility = View.GONE
                        layout_delete.visibility = View.VISIBLE
                        iv_back.visibility = View.GONE
                    } else {
                        layout_edit.visibility = View.VISIBLE
                        layout_preview.visibility = View.GONE
                        layout_delete.visibility = View.GONE
                        iv_back.visibility = View.VISIBLE
                    }
                }
            }
        }
        btn_bottom.setOnClickListener {
            // Each tap moves one stage forward: 1 to 2 shows the editor, 2 to 3 shows the preview,
            // and any tap after 3 submits.
            currentPos++
            iv_back.visibility = View.VISIBLE
            when (currentPos) {
                2 -> {
                    layout_edit.visibility = View.VISIBLE
                    layout_type.visibility = View.GONE
                    // Picks the type icon for the editor and the preview; any value other than 1
                    // to 4 uses the first icon.
                    val resId = when (currentType) {
                        1 -> R.mipmap.img_pebble_1
                        2 -> R.mipmap.img_pebble_2
                        3 -> R.mipmap.img_pebble_3
                        4 -> R.mipmap.img_pebble_4
                        else -> R.mipmap.img_pebble_1
                    }
                    iv_type.setImageResource(resId)
                    iv_type_preview.setImageResource(resId)
                    // Tapping the editor background hides the keyboard; the listener is set again
                    // each time step 2 is entered.
                    layout_parent_edit.setOnClickListener {
                        KeyboardUtils.hideSoftInput(this)
                    }
                    // The button is enabled only when a preset background is selected or a photo
                    // has been picked; selectedPos of -1 means no preset is selected.
                    if (bgAdapter.selectedPos == -1 && !hasPhoto) {
                        btn_bottom.isSmartClickable = false
                    } else {
                        btn_bottom.isSmartClickable = true
                    }
                }
                3 -> {
                    layout_edit.visibility = View.GONE
                    layout_delete.visibility = View.GONE
                    layout_preview.visibility = View.VISIBLE
                    btn_bottom.text = getString(R.string.send_pebble)
                }
                else -> {
                    // Starts the button's busy state; every failure callback below calls
                    // backToStart() to undo it.
                    btn_bottom.start()
                    imageUrls.clear()
                    // The preset URL is always added first. On the photo path, uploadPhotoSuccess
                    // replaces the whole list with the uploaded URL, so the preset URL is only
                    // sent when no photo is used.
                    imageUrls.add(bgListUrl[bgImgPos])
                    if (hasPhoto) {
                        // 通过接口先上传图片，再提交feed
                        upLoadImg()
                    } else {
                        // 直接提交feed
                        sendPebble(imageUrls)
                    }
                }
            }
        }

    }

    private fun upLoadImg() {
        // The loading indicator is hidden again in both uploadPhotoSuccess and uploadPhotoError.
        showLoading()
        val params = RequestParams()
        // Uploads the cropped file at uploadPath under the pebbleImages image type; the result
        // comes back through uploadPhotoSuccess or uploadPhotoError.
        params.put("file", uploadPath)
        params.put("imgType", "pebbleImages")
        preferencesPresenter.requestUploadPhoto(params)
    }


    private fun sendPebble(imgUrl: MutableList<String>) {
        BuriedPointUtils.buriedPoint("Pebble_post")
        // The background index is sent as -1 when a photo is used, and as bgImgPos otherwise. For
        // example, choosing the third preset sends index 2 together with bgListUrl[2].
        pebblePresenter.sendPebble(
            SendPebbleRequest(
                currentType,
                if (hasPhoto) -1 else bgImgPos,
                et_pebble.text.toString(),
                imgUrl
            )
        )
    }

    private fun editPebble(imgUrl: MutableList<String>) {
        // Edit requests send only the id, the current text and the image URLs; the type cannot be
        // changed in edit mode.
        pebblePresenter.postEditPebble(
            EditPebbleBean(
                pebbleId,
                et_pebble.text.toString(),
                imgUrl
            )
        )
    }

    override fun postEditPebbleSuccess(messageBean: BaseRequestBean?) {
        messageBean?.let {
            // Code 0 means the edit was saved, so the screen confirms, asks listeners to refresh
            // and closes. Any other code shows the server message and re-enables the button.
            if (it.code == 0) {
                CustomToast.showToast(getString(R.string.pebble_edit_toast), false)
                EventBus.getDefault().post("REFRESH_PEBBLE_EVENT")
                finish()
            } else {
                btn_bottom.backToStart()
                CustomToast.showToast(it.message, false)
            }
        }
    }

    override fun sendPebbleSuccess(sendPebbleBean: SendPebbleBean?) {
        sendPebbleBean?.let {
            when (it.code) {
                0 -> {
                    // On success, hides all controls and shows the success layout, then after 3000
                    // ms posts the refresh event and closes. The delay is scheduled on
                    // layout_preview's handler.
                    btn_bottom.visibility = View.GONE
                    iv_close.visibility = View.GONE
                    iv_back.visibility = View.GONE
                    layout_preview.visibility = View.GONE
                    layout_success.visibility = View.VISIBLE
                    layout_preview.postDelayed({
                        EventBus.getDefault().post("REFRESH_PEBBLE_EVENT")
                        finish()
                    }, 3000)
                }
                // Each of these three server codes opens the registration popup on the top
                // activity with its own variant number, then re-enables the button.
                1023 -> {
                    RegistrationPopUtil.showRegistrationPop(ActivityUtils.getTopActivity(), 2)
                    btn_bottom.backToStart()
                }
                1025 -> {
                    RegistrationPopUtil.showRegistrationPop(ActivityUtils.getTopActivity(), 5)
                    btn_bottom.backToStart()
                }
                1026 -> {
                    RegistrationPopUtil.showRegistrationPop(ActivityUtils.getTopActivity(), 6)
                    btn_bottom.backToStart()
                }
                else -> {
                    btn_bottom.backToStart()
                    CustomToast.showToast(it.message, false)
                }

            }
        }
    }

    override fun sendPebbleError(`object`: Any?) {
        btn_bottom.backToStart()
    }

    override fun uploadPhotoSuccess(uploadPhotoBean: UploadPhotoBean?) {
        hideLoading()
        // Starts from a fresh list so the preset URL added before the upload is dropped. If the
        // bean is null, the list stays empty and no send or edit request is made.
        imageUrls = mutableListOf()
        uploadPhotoBean?.let {
            imageUrls.add(it.result)
            // The same upload callback serves both flows; the pebble id decides whether the
            // uploaded URL goes to an edit or a new post.
            if (pebbleId.isNotEmpty()) {
                editPebble(imageUrls)
            } else {
                sendPebble(imageUrls)
            }
        }
    }

    override fun uploadPhotoError(`object`: Any?) {
        hideLoading()
        btn_bottom.backToStart()
    }

    override fun updateUserInfoError(`object`: Any?) {
        btn_bottom.backToStart()
    }

    private fun initType() {
        // The four type tiles act as a single choice: each one records its type, highlights its
        // own background, clears the other three and enables the button.
        layout_type_1.setOnClickListener {
            btn_bottom.isSmartClickable = true
            currentType = 1
            layout_type_1.setBackgroundResource(R.drawable.shape_00c4cc_10)
            layout_type_2.setBackgroundResource(R.color.res_color_00000000)
            layout_type_3.setBackgroundResource(R.color.res_color_00000000)
            layout_type_4.setBackgroundResource(R.color.res_color_00000000)
        }
        layout_type_2.setOnClickListener {
            btn_bottom.isSmartClickable = true
            currentType = 2
            layout_type_2.setBackgroundResource(R.drawable.shape_00c4cc_10)
            layout_type_1.setBackgroundResource(R.color.res_color_00000000)
            layout_type_3.setBackgroundResource(R.color.res_color_00000000)
            layout_type_4.setBackgroundResource(R.color.res_color_00000000)
        }
        layout_type_3.setOnClickListener {
            btn_bottom.isSmartClickable = true
            currentType = 3
            layout_type_3.setBackgroundResource(R.drawable.shape_00c4cc_10)
            layout_type_1.setBackgroundResource(R.color.res_color_00000000)
            layout_type_2.setBackgroundResource(R.color.res_color_00000000)
            layout_type_4.setBackgroundResource(R.color.res_color_00000000)
        }
        layout_type_4.setOnClickListener {
            btn_bottom.isSmartClickable = true
            currentType = 4
            layout_type_4.setBackgroundResource(R.drawable.shape_00c4cc_10)
            layout_type_1.setBackgroundResource(R.color.res_color_00000000)
            layout_type_2.setBackgroundResource(R.color.res_color_00000000)
            layout_type_3.setBackgroundResource(R.color.res_color_00000000)
        }
    }

    private fun initEdit() {
        initAdapter()
        // Every keystroke mirrors the text into the editor label and the preview label and updates
        // the character counter. For example, typing "hello" sets the counter to 5.
        et_pebble.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_edit.text = et_pebble.text.toString()
                tv_preview.text = et_pebble.text.toString()
                tv_number.text =
                    String.format(StringUtils.getString(R.string.send_pebble_number, et_pebble.text.toString().length))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        iv_pebble_select.setOnClickListener {
            // The large preview opens the picker only while no photo is set; iv_select2 always
            // opens it, so the user can replace a photo.
            if (!hasPhoto) {
                selectPhoto()
            }
        }
        iv_select2.setOnClickListener {
            selectPhoto()
        }
    }

    private fun initAdapter() {
        // The adapter gets its own copy of the preset drawables; positions it reports match
        // indexes in bgList and bgListUrl.
        bgAdapter = PebbleSendAdapter(bgList.toMutableList())
        // Picking a preset drops any photo, records the index for both arrays and shows that
        // drawable in the editor and the preview. Because a position is now selected, the check
        // below enables the button.
        bgAdapter.setOnItemClickListener { adapter, view, position ->
            hasPhoto = false
            (adapter as PebbleSendAdapter).selectedPos = position
            bgImgPos = position
            iv_pebble_select.setImageResource(bgList[position])
            iv_pebble_photo.setImageResource(bgList[position])
            if (bgAdapter.selectedPos == -1 && !hasPhoto) {
                btn_bottom.isSmartClickable = false
            } else {
                btn_bottom.isSmartClickable = true
            }
        }
        // A horizontal grid with two rows, scrolled sideways; positions fill each column top to
        // bottom before moving to the next column.
        rv_bg.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        rv_bg.adapter = bgAdapter
    }

    private fun selectPhoto() {
        // Opens the gallery for one image with cropping and compression turned on; the result
        // arrives in onActivityResult under request code 10086.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)// 最大图片选择数量 int
            .isCompress(true)
            .minimumCompressSize(120)
            .isMultipleSkipCrop(true)
            .selectionMode(PictureConfig.SINGLE)
            .isEnableCrop(true)
            .isMaxSelectEnabledMask(true)
            .setRecyclerAnimationMode(1)
            .forResult(10086)//结果回调onActivityResult code
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.let {
                // The slide-in-from-top entry animation pairs with the slide-out-down exit in
                // finish().
                it.startActivity(Intent(it, PebbleSendActivity::class.java))
                it.overridePendingTransition(
                    R.anim.activity_slide_in_down, 0
                )
            }
        }
    }

    override fun initData() {
        // The screen enters edit mode only when a non-empty pebble_id extra is present; otherwise
        // it stays in the create flow set up by initViews.
        if (!intent.getStringExtra("pebble_id").isNullOrEmpty()) {
            pebbleId = intent.getStringExtra("pebble_id")
            pebbleType = intent.getStringExtra("pebble_type")
            pebbleImgUrls = intent.getStringArrayListExtra("pebble_img")
            // Edit mode starts with the pebble's own photo set; confirming keeps it unless a new
            // photo is picked (uploaded first) or a preset background is tapped.
            hasPhoto = true
            pebbleContent = intent.getStringExtra("pebble_content")
            pebbleLike = intent.getStringExtra("pebble_like")
            // pebble_type is read as a numeric string; it sets currentType and chooses the type
            // icon further down.
            currentType = pebbleType.toInt()
            pebbleCreateTime = intent.getStringExtra("pebble_time")
            imagePosition = intent.getIntExtra("imagePosition", -1)
            // 展示编辑样式
            layout_edit.visibility = View.VISIBLE
            layout_like.visibility = View.VISIBLE
            tv_create_time.visibility = View.VISIBLE
            layout_type.visibility = View.GONE
            iv_type.visibility = View.GONE
            iv_back.visibility = View.GONE
            layout_delete.visibility = View.VISIBLE
            // The delete popup sends the delete request on confirm and does not dismiss itself
            // there; the result is handled in getDeletePebbleSuccess, which closes the screen on
            // code 0.
            layout_delete.setOnClickListener {
                confirmPopup = CancelConfirmPop(
                    this,
                    StringUtils.getString(R.string.pebble_delete_popup_title),
                    "",
                    StringUtils.getString(R.string.pebble_delete_popup_cancel),
                    StringUtils.getString(R.string.pebble_delete_popup_continue)
                )
                confirmPopup.setBtnConfirmClick {
                    pebblePresenter.getPebbleDeletePebble(pebbleId)
                }
                confirmPopup.setBtnCancelClick {
                    confirmPopup.dismiss()
                }
                confirmPopup.showPopupWindow()
            }
            // Setting the step to 2 lets onBackPressed and the back arrow treat the editor as the
            // starting stage.
            currentPos = 2
            et_pebble.setText(pebbleContent)
            tv_like.text = pebbleLike
            tv_edit.text = pebbleContent
            tv_preview.text = pebbleContent
            // pebble_time is epoch milliseconds given as a string, formatted here as
            // year-month-day.
            tv_create_time.text =
                TimeUtils.millis2String(pebbleCreateTime.toLong(), "yyyy-MM-dd")
            tv_number.text =
                String.format(StringUtils.getString(R.string.send_pebble_number, pebbleContent.length))
            btn_bottom.isSmartClickable = true
            btn_bottom.text = StringUtils.getString(R.string.pebble_edit_btn_confirm)
            // A View keeps one click listener, so this replaces any listener set earlier on
            // btn_bottom; in edit mode the button saves directly instead of stepping through the
            // stages.
            btn_bottom.setOnClickListener {
                imageUrls.clear()
                imageUrls.add(bgListUrl[bgImgPos])
                // There are three cases. A newly picked photo (uploadPath set) is uploaded first
                // and saved from uploadPhotoSuccess. If the photo is unchanged, the pebble's
                // existing image URLs are sent again. If a preset was tapped, which clears
                // hasPhoto, its URL at bgImgPos is sent.
                if (hasPhoto && uploadPath.isNotEmpty()) {
                    upLoadImg()
                } else {
                    editPebble(if (hasPhoto) pebbleImgUrls.toMutableList() else imageUrls)
                }
            }
            val resId = when (pebbleType) {
                "1" -> R.mipmap.img_pebble_1
                "2" -> R.mipmap.img_pebble_2
                "3" -> R.mipmap.img_pebble_3
                "4" -> R.mipmap.img_pebble_4
                else -> R.mipmap.img_pebble_1
            }
            // A positive imagePosition shows that preset drawable locally; otherwise the first
            // stored image URL is loaded with Glide.
            if (imagePosition > 0) {
                iv_pebble_select.setImageResource(bgList[imagePosition])
                iv_pebble_photo.setImageResource(bgList[imagePosition])
            } else {
                GlideUtil.setImage(this, pebbleImgUrls[0], iv_pebble_select)
                GlideUtil.setImage(this, pebbleImgUrls[0], iv_pebble_photo)
            }

            iv_type.setImageResource(resId)
            iv_type_preview.setImageResource(resId)
        }
    }

    override fun getDeletePebbleSuccess(baseRequestBean: BaseRequestBean?) {
        baseRequestBean?.let {
            // Code 0 posts the refresh event and closes the screen; any other code shows the
            // server message and keeps the popup and the screen open.
            if (it.code == 0) {
                EventBus.getDefault().post("REFRESH_PEBBLE_EVENT")
                finish()
            } else {
                CustomToast.showToast(baseRequestBean.message, false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10086) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                // Only a non-null single selection is accepted. The Android Q path is used for
                // display, while the cropped path is kept for upload.
                if (selectList != null && selectList.size == 1) {
                    if (selectList[0] != null) {
                        hasPhoto = true
                        val path = selectList[0].androidQToPath
                        GlideUtil.setImage(this, path, iv_pebble_select)
                        GlideUtil.setImage(this, path, iv_pebble_photo)
                        uploadPath = selectList[0].cutPath
                        // Clears the preset highlight so the photo becomes the only background
                        // choice; with hasPhoto just set, the check below enables the button.
                        bgAdapter.selectedPos = -1
                        if (bgAdapter.selectedPos == -1 && !hasPhoto) {
                            btn_bottom.isSmartClickable = false
                        } else {
                            btn_bottom.isSmartClickable = true
                        }
                    }
                }
            }
        }
    }

    /**
     * System back steps back through the flow like the back arrow and only leaves the screen from
     * step 1. In edit mode the flow starts at step 2, so back there leaves the screen.
     */
    override fun onBackPressed() {
        if (currentPos == 1 || pebbleId.isNotEmpty()) {
            super.onBackPressed()
        } else {
            iv_back.performClick()
        }
    }

    /**
     * Every way of closing, including success, delete and cancel, uses the slide-out-down exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_slide_out_down)
    }

    /**
     * Twenty preset background drawables, indexed by the adapter position and by bgImgPos.
     */
    private val bgList: IntArray = intArrayOf(
        R.mipmap.bg_pebble0,
        R.mipmap.bg_pebble1,
        R.mipmap.bg_pebble2,
        R.mipmap.bg_pebble3,
        R.mipmap.bg_pebble4,
        R.mipmap.bg_pebble5,
        R.mipmap.bg_pebble6,
        R.mipmap.bg_pebble7,
        R.mipmap.bg_pebble8,
        R.mipmap.bg_pebble9,
        R.mipmap.bg_pebble10,
        R.mipmap.bg_pebble11,
        R.mipmap.bg_pebble12,
        R.mipmap.bg_pebble13,
        R.mipmap.bg_pebble14,
        R.mipmap.bg_pebble15,
        R.mipmap.bg_pebble16,
        R.mipmap.bg_pebble17,
        R.mipmap.bg_pebble18,
        R.mipmap.bg_pebble19
    )
    /**
     * Remote addresses of the same twenty backgrounds, in the same order as bgList, so one index
     * selects both the preview drawable and the URL sent to the server.
     */
    private val bgListUrl: Array<String> = arrayOf(
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_0.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_1.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_2.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_3.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_4.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_5.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_6.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_7.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_8.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_9.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_10.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_11.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_12.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_13.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_14.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_15.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_16.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_17.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_18.png",
        "https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_19.png"
    )
}
