/*
 * Shows one pebble's detail: its image, author, typed text and like state, and in edit mode also
 * who liked it and who viewed it. The pebble_id from the intent goes to
 * PebblePresenter.getPebbleDetail, and its callback getPebbleDetailSuccess fills the views and the
 * fields that the click handlers, the edit hand-off and the close result read. Like, unlike and
 * the seen-list unlock go through the two presenters, and their callbacks ask for the detail
 * again. Most fields keep their defaults until a detail with code 0 arrives, and the detail is
 * requested again on every resume.
 */
package com.jalritec.nine.ui.pebble

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.commonbase.widget.CustomToast
import com.jalritec.nine.R
import com.jalritec.nine.activity.FriendsUserInfoActivity
import com.jalritec.nine.bean.pebble.PebbleDetailBean
import com.jalritec.nine.bean.pebble.PebbleLikeBean
import com.jalritec.nine.bean.post.BuyPebbleBean
import com.jalritec.nine.mvp.contract.ICrayonContract
import com.jalritec.nine.mvp.contract.IPebbleContract
import com.jalritec.nine.mvp.presenter.CrayonPresenter
import com.jalritec.nine.mvp.presenter.PebblePresenter
import com.jalritec.nine.popup.registration.RegistrationPopUtil
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup
import com.jalritec.nine.util.BuriedPointUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: pebble详情页
 */
class PebbleDetailActivity : BaseActivity(), IPebbleContract.IPebbleView, ICrayonContract.ICrayonView {

    /**
     * Filled through the InjectPresenter annotation; it carries the detail, like and unlike
     * requests, whose results come back through the IPebbleView callbacks below.
     */
    @InjectPresenter
    private lateinit var pebblePresenter: PebblePresenter
    /**
     * Used only to request the paid unlock of the seen-users list; its answer arrives in
     * buySeenPebbleSuccess.
     */
    @InjectPresenter
    private lateinit var crayonPresenter: CrayonPresenter
    /**
     * Read once from the "is_edit" extra in initData; it gates the liked-users panel, the edit
     * button and the seen-users panel.
     */
    private var isEdit = false
    /**
     * Mirrors the server's isiLike from the last detail with code 0, so the like button picks like
     * or unlike and the close result reports it.
     */
    private var isLike = false
    private var pebbleId = ""
    private var pebbleContent = ""
    /**
     * The like count as a string, kept only to pass as "pebble_like" to the edit screen.
     */
    private var pebbleLike = ""
    private var likeCount = 0
    private var pebbleType = ""
    private var pebbleCreateTime = ""
    /**
     * Assigned only by a detail with code 0; the edit button checks isInitialized before reading
     * it.
     */
    private lateinit var pebbleImgList : List<String>
    private var imagePosition = -1 // 记录文字在图片上的位置
    /**
     * The latest detail bean, stored even when its code is not 0, so that buySeenPebbleSuccess can
     * read the image and viewer avatars after the request has ended.
     */
    private var signUpUserListNow = PebbleDetailBean()

    override fun initLayout(savedInstanceState: Bundle?) {
        // Tints the status bar, and SOFT_INPUT_ADJUST_PAN pans the window instead of resizing it
        // when the keyboard opens; both are set before setContentView inflates the layout.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.res_color_33000000))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_pebble_detail)
    }

    override fun initViews() {
        // Registers this screen for the "buyPebbleSeenSuccess" event that event() handles.
        RegisterEventBus()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            // Returns the launching intent itself as the result data, with the current like flag
            // and count added, under result code 100; the layout_parent handler below returns the
            // same result.
            intent.putExtra("IS_LIKE",isLike)
            intent.putExtra("LIKE_COUNT",likeCount)
            setResult(100,intent)
            finish()
        }
        findViewById<ImageView>(R.id.seen_tv_close).setOnClickListener{
            findViewById<View>(R.id.view_pebble_seen).visibility = View.GONE
        }
        // The liker list can be opened only in edit mode; in view mode the tap is still tracked,
        // but nothing is shown.
        findViewById<TextView>(R.id.tv_like_num).setOnClickListener {
            BuriedPointUtils.buriedPoint("Pebble_liker")
            if (isEdit) {
                findViewById<View>(R.id.layout_pebble_liked).visibility = View.VISIBLE
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            if (isEdit) {
                findViewById<View>(R.id.layout_pebble_liked).visibility = View.GONE
            }
        }
        // The empty listener makes the background image clickable, so taps on it are used up here
        // and do not reach layout_parent's close handler.
        findViewById<ImageView>(R.id.iv_bg).setOnClickListener {

        }
        // Shows the loading state, then asks for the opposite of the current like state;
        // hideLoading runs in getPebbleLikeSuccess or getPebbleUnLikeSuccess.
        findViewById<ImageView>(R.id.iv_pebble_like).setOnClickListener {
            BuriedPointUtils.buriedPoint("Pebble_like2")
            if (isLike) {
                showLoading()
                pebblePresenter.getUnLikePebble(pebbleId)
            } else {
                showLoading()
                pebblePresenter.getLikePebble(pebbleId)
            }
        }
        // A tap anywhere on the parent layout that no child uses closes the screen with the same
        // result as the close button.
        findViewById<ConstraintLayout>(R.id.layout_parent).setOnClickListener {
            intent.putExtra("IS_LIKE",isLike)
            intent.putExtra("LIKE_COUNT",likeCount)
            setResult(100,intent)
            finish()
        }
        // Hands the loaded fields to PebbleSendActivity and then finishes, so after editing the
        // user returns to the screen below this one, not to this one.
        findViewById<ImageView>(R.id.iv_edit_pebble).setOnClickListener {
            // Returns early until a detail with code 0 has set pebbleImgList.
            if (!::pebbleImgList.isInitialized) return@setOnClickListener
            val intent = Intent(context, PebbleSendActivity::class.java)
            intent.putExtra("pebble_id",pebbleId)
            intent.putStringArrayListExtra("pebble_img", pebbleImgList as ArrayList<String>?)
            intent.putExtra("pebble_content",pebbleContent)
            intent.putExtra("pebble_type",pebbleType)
            intent.putExtra("pebble_like",pebbleLike)
            intent.putExtra("pebble_time",pebbleCreateTime)
            intent.putExtra("imagePosition",imagePosition)
            startActivity(intent)
            finish()
        }
        initPebbleLikedList()
    }

    /**
     * Both are created in initPebbleLikedList, which initViews calls, and getPebbleDetailSuccess
     * later refills the list in place.
     */
    private lateinit var pebbleLikedAdapter: PebbleLikedAdapter
    lateinit var pebbleLikedList : MutableList<PebbleDetailBean.LikeUsers>
    private fun initPebbleLikedList() {
        pebbleLikedList = ArrayList()
        pebbleLikedAdapter = PebbleLikedAdapter(pebbleLikedList).apply {
            // Opens the profile of the tapped liker, marked as coming from a pebble.
            setOnItemClickListener { adapter, view, position ->
                val intent = Intent(this@PebbleDetailActivity.context, FriendsUserInfoActivity::class.java)
                intent.putExtra("is_from_pebble", true)
                intent.putExtra(CommonContent.USER_ID,pebbleLikedList[position].get_id())
                startActivity(intent)
            }
        }
        // The same list object goes to the adapter, so getPebbleDetailSuccess can clear and refill
        // it and then notify the adapter without setting a new adapter.
        findViewById<RecyclerView>(R.id.recycle_view_liked).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycle_view_liked).adapter = pebbleLikedAdapter
    }

    override fun initData() {
        // Edit mode shows the edit button and the divider under the like count, and hides both
        // otherwise.
        isEdit = intent.getBooleanExtra("is_edit", false)
        // The caller must give a "pebble_id" extra, as start() does; the non-null assertion throws
        // without it.
        pebbleId = intent.getStringExtra("pebble_id")!!
        if (isEdit){
            findViewById<ImageView>(R.id.iv_edit_pebble).visibility = View.VISIBLE
            findViewById<View>(R.id.tv_like_num_line).visibility = View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.iv_edit_pebble).visibility = View.GONE
            findViewById<View>(R.id.tv_like_num_line).visibility = View.GONE
        }
        // onResume asks again using the same pebbleId, so pebbleId must be set here before that.
        pebblePresenter.getPebbleDetail(pebbleId)
    }

    /**
     * Applies one detail response. A null bean is ignored, a non-zero code only shows the server
     * message, and code 0 updates every field, the images, the like state, the text and the liker
     * list.
     */
    override fun getPebbleDetailSuccess(pebbleDetailBean: PebbleDetailBean?) {
        if (pebbleDetailBean != null){
            signUpUserListNow = pebbleDetailBean
            // The seen-users panel appears only in edit mode with at least one viewer; otherwise
            // it is hidden, and this runs before the code is checked.
            if (!pebbleDetailBean.data.lookedUsers.isNullOrEmpty() && isEdit) {
                initJoinUserIcon(pebbleDetailBean)
            }else{
                findViewById<ConstraintLayout>(R.id.layout_view_me).visibility = View.GONE
            }
            if (pebbleDetailBean.getCode() == 0){
                pebbleId = pebbleDetailBean.data._id
                pebbleContent = pebbleDetailBean.data.content
                pebbleType = pebbleDetailBean.data.type
                pebbleCreateTime = pebbleDetailBean.data.timestamp
                imagePosition = pebbleDetailBean.data.imagePostion
                pebbleLike = pebbleDetailBean.data.likeCount.toString()
                pebbleImgList = pebbleDetailBean.data.imageUrls
                // Shows the first image URL as the background, with a loading placeholder until it
                // is ready.
                GlideUtil.pebbleSetImage(this, pebbleDetailBean.data.imageUrls[0], findViewById<ImageView>(R.id.iv_bg),R.mipmap.icon_pebble_detail_loading)
                GlideUtil.setImage(this, pebbleDetailBean.data.avatar,findViewById<ImageView>(R.id.iv_head_icon))
                // The avatar, the name and the date each open the author's profile, marked as
                // coming from a pebble.
                findViewById<RoundedImageView>(R.id.iv_head_icon).setOnClickListener {
                    val intent = Intent(context, FriendsUserInfoActivity::class.java)
                    intent.putExtra(CommonContent.USER_ID,pebbleDetailBean.data.userId )
                    intent.putExtra("is_from_pebble",true)
                    startActivity(intent)
                }
                findViewById<TextView>(R.id.tv_user_name).setOnClickListener {
                    val intent = Intent(context, FriendsUserInfoActivity::class.java)
                    intent.putExtra("is_from_pebble", true)
                    intent.putExtra(CommonContent.USER_ID,pebbleDetailBean.data.userId )
                    startActivity(intent)
                }
                findViewById<TextView>(R.id.create_time).setOnClickListener {
                    val intent = Intent(context, FriendsUserInfoActivity::class.java)
                    intent.putExtra("is_from_pebble", true)
                    intent.putExtra(CommonContent.USER_ID,pebbleDetailBean.data.userId )
                    startActivity(intent)
                }
                isLike = pebbleDetailBean.data.isiLike
                likeCount = pebbleDetailBean.data.likeCount
                // Swaps the like icon to match the server's state; this is how a like or unlike
                // click shows up, since those callbacks ask for the detail again.
                if(pebbleDetailBean.data.isiLike){
                    findViewById<ImageView>(R.id.iv_pebble_like).setImageResource(R.mipmap.icon_pebble_like)
                }else{
                    findViewById<ImageView>(R.id.iv_pebble_like).setImageResource(R.mipmap.icon_pebble_unlike)
                }
                checkLikeNum(pebbleDetailBean.data.likeCount)
                // A positive imagePostion puts the text in tv_center; 0 or -1 puts it in
                // tv_pebble_content. Either way the other view is hidden. Type "1" to "4" picks a
                // fixed prefix for the content, and any other type leaves the view's text
                // unchanged.
                if (pebbleDetailBean.data.imagePostion > 0){
                    findViewById<TextView>(R.id.tv_center).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_pebble_content).visibility = View.GONE
                    if (pebbleDetailBean.data.type.equals("1")){
                        findViewById<TextView>(R.id.tv_center).text = "\uD83D\uDCA1" + pebbleDetailBean.data.content
                    }else if (pebbleDetailBean.data.type.equals("2")){
                        findViewById<TextView>(R.id.tv_center).text = "\uD83E\uDDE0" + pebbleDetailBean.data.content
                    }else if (pebbleDetailBean.data.type.equals("3")){
                        findViewById<TextView>(R.id.tv_center).text = "\uD83E\uDE90" + pebbleDetailBean.data.content
                    }else if (pebbleDetailBean.data.type.equals("4")){
                        findViewById<TextView>(R.id.tv_center).text = "❤️" + pebbleDetailBean.data.content
                    }
                }else{
                    findViewById<TextView>(R.id.tv_pebble_content).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_center).visibility = View.GONE
                    if (pebbleDetailBean.data.type.equals("1")){
                        findViewById<TextView>(R.id.tv_pebble_content).text = "\uD83D\uDCA1" + pebbleDetailBean.data.content
                    }else if (pebbleDetailBean.data.type.equals("2")){
                        findViewById<TextView>(R.id.tv_pebble_content).text = "\uD83E\uDDE0" + pebbleDetailBean.data.content
                    }else if (pebbleDetailBean.data.type.equals("3")){
                        findViewById<TextView>(R.id.tv_pebble_content).text = "\uD83E\uDE90" + pebbleDetailBean.data.content
                    }else if (pebbleDetailBean.data.type.equals("4")){
                        findViewById<TextView>(R.id.tv_pebble_content).text = "❤️" + pebbleDetailBean.data.content
                    }
                }
                findViewById<TextView>(R.id.tv_user_name).text = pebbleDetailBean.data.nickName
                // timestamp is a string of epoch milliseconds; it is parsed to Long and shown as a
                // date only.
                findViewById<TextView>(R.id.create_time).text = TimeUtils.millis2String(pebbleDetailBean.data.timestamp.toLong(), "yyyy-MM-dd")
                // Clears and refills in place, because the adapter holds this same list object.
                pebbleLikedList.clear()
                pebbleLikedList.addAll(pebbleDetailBean.data.likeUsers)
                pebbleLikedAdapter.notifyDataSetChanged()
            }else{
                CustomToast.showToast(pebbleDetailBean.getMessage(), false)
            }
        }
    }

    /**
     * Code 0 shows the new count from the response at once and asks for the detail again to update
     * the icon and isLike. Codes 1023, 1025 and 1026 each open the registration popup with their
     * own argument (2, 5, 6) over the top activity; any other code shows the server message.
     */
    override fun getPebbleLikeSuccess(pebbleLikeBean: PebbleLikeBean?) {
        hideLoading()
        if (pebbleLikeBean != null){
            when(pebbleLikeBean.code){
                0->{
                    pebblePresenter.getPebbleDetail(pebbleId)
                    checkLikeNum(pebbleLikeBean.data.likeCount)
                }
                1023->{
                    RegistrationPopUtil.showRegistrationPop(ActivityUtils.getTopActivity(), 2)
                }
                1025->{
                    RegistrationPopUtil.showRegistrationPop(ActivityUtils.getTopActivity(), 5)
                }
                1026->{
                    RegistrationPopUtil.showRegistrationPop(ActivityUtils.getTopActivity(), 6)
                }
                else->{
                    CustomToast.showToast(pebbleLikeBean.getMessage(), false)
                }
            }
        }
    }

    /**
     * Shows the formatted count only when it is positive. For example, 3 shows the
     * pebble_liked_num text made with 3, and 0 hides the view.
     */
    private fun checkLikeNum(likeCount: Int){
        if (likeCount > 0){
            findViewById<TextView>(R.id.tv_like_num).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_like_num).text = String.format(StringUtils.getString(R.string.pebble_liked_num,likeCount))
        } else{
            findViewById<TextView>(R.id.tv_like_num).visibility = View.GONE
        }
    }


    /**
     * Runs on the main thread for every String posted on the bus, but acts only on
     * "buyPebbleSeenSuccess", which opens the seen-users overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: String){
        if (event == "buyPebbleSeenSuccess"){
            findViewById<View>(R.id.view_pebble_seen).visibility = View.VISIBLE
        }
    }

    /**
     * Same as the like callback, but without the registration codes: 0 refreshes and any other
     * code shows the message.
     */
    override fun getPebbleUnLikeSuccess(pebbleLikeBean: PebbleLikeBean?) {
        hideLoading()
        if (pebbleLikeBean != null){
            when(pebbleLikeBean.code){
                0->{
                    pebblePresenter.getPebbleDetail(pebbleId)
                    checkLikeNum(pebbleLikeBean.data.likeCount)
                }
                else->{
                    CustomToast.showToast(pebbleLikeBean.getMessage(), false)
                }
            }
        }
    }

    companion object {
        /**
         * Opens the pebble with this id; does nothing for a null activity. The screen slides in
         * from the top with no exit animation for the caller.
         */
        fun start(activity: Activity?, pebbleId: String) {
            // The exit animation argument is 0, so the caller's own screen has no exit animation
            // while this one slides in.
            if (activity != null) {
                activity.startActivity(Intent(activity, PebbleDetailActivity::class.java).putExtra("pebble_id", pebbleId))
                activity.overridePendingTransition(R.anim.activity_slide_in_down, 0)
            }
        }
    }

    /**
     * Builds the seen-users panel from one detail. When isShowSeenUser is false, the lock icon
     * shows, the preview avatars are blurred, and a tap asks to buy access instead of opening the
     * list. It runs again on every detail load, so the list adapter and both click listeners are
     * replaced each time.
     */
    private fun initJoinUserIcon(signUpUserList: PebbleDetailBean) {
        var rvAdapter: BaseQuickAdapter<PebbleDetailBean.LikeUsers, BaseViewHolder>?
        findViewById<ConstraintLayout>(R.id.layout_view_me).visibility = View.VISIBLE
        if (signUpUserList.data.isShowSeenUser) {
            findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
        }
        // The listener reads the bean passed in this call, so after each reload it uses the newest
        // isShowSeenUser.
        findViewById<ConstraintLayout>(R.id.layout_view_me).setOnClickListener {
            if (signUpUserList.data.isShowSeenUser) {
                findViewById<View>(R.id.view_pebble_seen).visibility = View.VISIBLE
            } else {
                // Sends the unlock request with an empty second argument; the answer arrives in
                // buySeenPebbleSuccess.
                crayonPresenter.requestBuyPebble(pebbleId, "")
            }
        }
        GlideUtil.setImage(this, signUpUserList.data.imageUrls[0], findViewById<ImageView>(R.id.iv_user_content))
        findViewById<TextView>(R.id.tv_seen_like).text = signUpUserList.data.likeCountStr
        findViewById<TextView>(R.id.tv_seen_num).text = signUpUserList.data.lookedCountStr
        // The label is the string resource followed by lookedCountStr and a closing parenthesis.
        findViewById<TextView>(R.id.seen_bottom_num).text =  getString(R.string.who_s_viewed_this_post) + signUpUserList.data.lookedCountStr + ")"
        rvAdapter = object : BaseQuickAdapter<PebbleDetailBean.LikeUsers, BaseViewHolder>(R.layout.item_pebble_seen_user){
            override fun convert(helper: BaseViewHolder, item: PebbleDetailBean.LikeUsers) {
                GlideUtil.setRoundImage(this@PebbleDetailActivity, item.avatar, helper.getView<ImageView>(R.id.item_iv_head))
                helper.setText(R.id.item_tv_name, item.nickName)
                helper.setText(R.id.item_tv_age, item.age)
                helper.setText(R.id.item_tv_work, item.school + " · " + item.work)
            }
        }
        // The position indexes lookedUsers, the same list given to setList below, so a row and its
        // profile id match.
        rvAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, FriendsUserInfoActivity::class.java)
            intent.putExtra(CommonContent.USER_ID, signUpUserList.data.lookedUsers.get(position)._id)
            startActivity(intent)
        }
        findViewById<RecyclerView>(R.id.rv_user).setAdapter(rvAdapter)
        rvAdapter.setList(signUpUserList.data.lookedUsers)
        rvAdapter.notifyDataSetChanged()
        // Shows up to three preview avatars in order. For example, 2 viewers show icons 1 and 2
        // and hide icon 3 and the count, while 4 viewers show all three icons and the count text
        // lookedCountStr. The count appears only when there are more than three viewers.
        if (signUpUserList.data.lookedUsers != null  && signUpUserList.data.lookedUsers.size > 0){
            findViewById<RoundedImageView>(R.id.user_icon_1).visibility = View.VISIBLE
            if (!signUpUserList.data.isShowSeenUser){
                GlideUtil.setBlurImage(context, signUpUserList.data.lookedUsers.get(0).avatar, findViewById<ImageView>(R.id.user_icon_1), R.mipmap.profile_bg_default)
            }else{
                GlideUtil.setImage(context, signUpUserList.data.lookedUsers.get(0).avatar, findViewById<ImageView>(R.id.user_icon_1))
            }
            if (signUpUserList.data.lookedUsers.size > 1){
                findViewById<RoundedImageView>(R.id.user_icon_2).visibility = View.VISIBLE
                if (!signUpUserList.data.isShowSeenUser){
                    GlideUtil.setBlurImage(context, signUpUserList.data.lookedUsers.get(1).avatar, findViewById<ImageView>(R.id.user_icon_2), R.mipmap.profile_bg_default)
                }else{
                    GlideUtil.setImage(context, signUpUserList.data.lookedUsers.get(1).avatar, findViewById<ImageView>(R.id.user_icon_2))
                }
                if (signUpUserList.data.lookedUsers.size > 2){
                    findViewById<RoundedImageView>(R.id.user_icon_3).visibility = View.VISIBLE
                    if (!signUpUserList.data.isShowSeenUser){
                        GlideUtil.setBlurImage(context, signUpUserList.data.lookedUsers.get(2).avatar, findViewById<ImageView>(R.id.user_icon_3), R.mipmap.profile_bg_default)
                    }else{
                        GlideUtil.setImage(context, signUpUserList.data.lookedUsers.get(2).avatar, findViewById<ImageView>(R.id.user_icon_3))
                    }
                    if (signUpUserList.data.lookedUsers.size > 3){
                        findViewById<TextView>(R.id.event_join_num).text = signUpUserList.data.lookedCountStr
                        findViewById<TextView>(R.id.event_join_num).visibility = View.VISIBLE
                    }else{
                        findViewById<TextView>(R.id.event_join_num).visibility = View.GONE
                    }
                }else{
                    findViewById<TextView>(R.id.event_join_num).visibility = View.GONE
                    findViewById<RoundedImageView>(R.id.user_icon_3).visibility = View.GONE
                }
            }else{
                findViewById<TextView>(R.id.event_join_num).visibility = View.GONE
                findViewById<RoundedImageView>(R.id.user_icon_3).visibility = View.GONE
                findViewById<RoundedImageView>(R.id.user_icon_2).visibility = View.GONE
            }
        }else{
            findViewById<TextView>(R.id.event_join_num).visibility = View.GONE
            findViewById<RoundedImageView>(R.id.user_icon_3).visibility = View.GONE
            findViewById<RoundedImageView>(R.id.user_icon_2).visibility = View.GONE
            findViewById<RoundedImageView>(R.id.user_icon_1).visibility = View.GONE
        }
    }

    /**
     * Asks for the detail again on each resume, so changes made on screens opened from here, such
     * as a profile or the purchase popup, appear when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        pebblePresenter.getPebbleDetail(pebbleId)
    }

    /**
     * Calls the interface's default version first. Code 1048 opens ByCrayonCommonPopup with the
     * first image, the pebble id and up to three viewer avatars taken from the stored bean; any
     * other non-null or null result asks for the detail again and opens the seen overlay.
     */
    override fun buySeenPebbleSuccess(baseBean: BuyPebbleBean?) {
        super<ICrayonContract.ICrayonView>.buySeenPebbleSuccess(baseBean)
        if (baseBean != null && baseBean.code == 1048){
            val crayonIntent = Intent(this,ByCrayonCommonPopup::class.java)
            crayonIntent.putExtra("type", CommonContent.CRAYON_WHO_VIEW_ME_POST)
            crayonIntent.putExtra("postImg", signUpUserListNow.data.imageUrls[0])
            crayonIntent.putExtra("pebbleId",pebbleId)
            // Picks how many avatar extras to send. For example, 5 viewers send lookUser1 to
            // lookUser3, 2 viewers send lookUser1 and lookUser2, and the exact count goes
            // separately as "lookUserSize".
            if (signUpUserListNow.data.lookedUsers.size >= 3){
                crayonIntent.putExtra("lookUser1", signUpUserListNow.data.lookedUsers[0].avatar)
                crayonIntent.putExtra("lookUser2", signUpUserListNow.data.lookedUsers[1].avatar)
                crayonIntent.putExtra("lookUser3", signUpUserListNow.data.lookedUsers[2].avatar)
            }else if (signUpUserListNow.data.lookedUsers.size >= 2){
                crayonIntent.putExtra("lookUser1", signUpUserListNow.data.lookedUsers[0].avatar)
                crayonIntent.putExtra("lookUser2", signUpUserListNow.data.lookedUsers[1].avatar)
            }else{
                crayonIntent.putExtra("lookUser1", signUpUserListNow.data.lookedUsers[0].avatar)
            }
            crayonIntent.putExtra("lookUserSize", signUpUserListNow.data.lookedUsers.size.toString())
            startActivity(crayonIntent)
        }else{
            pebblePresenter.getPebbleDetail(pebbleId)
            findViewById<View>(R.id.view_pebble_seen).visibility = View.VISIBLE
        }
    }
}
