/*
 * Shows a two-column staggered grid of matched users and their pebbles, and lets the user open a
 * pebble, like or unlike it, or go to the sender's profile. Loading is chained: initData asks for
 * the user's info, and getUserInfoSuccess requests the matched list only when that user is not
 * hidden; getPebbleMatchedSuccess then copies the rows into the grid. Each tap stores the tapped
 * row in oldPosition before a presenter call. The later like, unlike, detail or activity-result
 * callback updates that row and redraws only it. EventBus strings and onResume trigger reloads of
 * the list, the user info and the invite red dot.
 */
package com.jalritec.nine.ui.pebble

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.base.BaseFragment
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.widget.CustomToast
import com.jalritec.nine.R
import com.jalritec.nine.activity.FriendsPendingActivity
import com.jalritec.nine.activity.FriendsUserInfoActivity
import com.jalritec.nine.activity.UserPreferenceSettingActivity
import com.jalritec.nine.bean.RedDotStatusBean
import com.jalritec.nine.bean.ShareContentBean
import com.jalritec.nine.bean.UserInfoBean
import com.jalritec.nine.bean.pebble.PebbleDetailBean
import com.jalritec.nine.bean.pebble.PebbleLikeBean
import com.jalritec.nine.bean.pebble.PebbleMatchedBean
import com.jalritec.nine.mvp.contract.AuthorizeContract
import com.jalritec.nine.mvp.contract.IFriendsContract
import com.jalritec.nine.mvp.contract.IPebbleContract
import com.jalritec.nine.mvp.presenter.AuthorizePresenter
import com.jalritec.nine.mvp.presenter.FriendsPresenter
import com.jalritec.nine.mvp.presenter.PebblePresenter
import com.jalritec.nine.popup.NineSharePopup
import com.jalritec.nine.popup.registration.RegistrationPopUtil
import com.jalritec.nine.ui.pup.PebbleQAPopup
import com.jalritec.nine.util.BuriedPointUtils
import com.jalritec.nine.util.InviteCodePopupUtil
import com.jalritec.nine.util.IsCurrentInTimeScopeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for three presenters at once; each injected presenter answers through the
 * matching callback overrides below.
 */
class PebbleFragment : BaseFragment(), IFriendsContract.IFriendsView,
    IPebbleContract.IPebbleView, AuthorizeContract.IAuthorizeView {

    /**
     * Rows backing the grid. Each load clears and refills this same instance, then notifies the
     * adapter.
     */
    private var list: MutableList<PebbleMatchedBean.DataDTO> = arrayListOf()

    @InjectPresenter
    private lateinit var pebblePresenter: PebblePresenter

    private lateinit var adapter: PebbleAdapter
    /**
     * Index of the row whose request is in flight, or -1 when none is pending. Only one position
     * is held, so the latest tap replaces any earlier one.
     */
    var oldPosition: Int = -1
    /**
     * Like state read back from the detail screen in onActivityResult and copied into the row
     * right away.
     */
    var isLike:Boolean = false;

    @InjectPresenter
    private lateinit var friendsPresenter: FriendsPresenter

    @InjectPresenter
    private lateinit var authPresenter: AuthorizePresenter

    /**
     * Assigned only when share content loads with code 0; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var nineSharePopup: NineSharePopup

    override fun setLayout(): Int {
        return R.layout.fragment_pebble
    }

    /**
     * initAdapter must run before any list callback arrives, since those callbacks use the
     * lateinit adapter. The remaining lines only connect buttons to screens or popups.
     */
    override fun initViews(savedInstanceState: Bundle?) {

        changeBgWithTime()
        RegisterEventBus()

        initAdapter()

        // Some buttons first record a named point through BuriedPointUtils. Both the invite icon
        // and the invite text open FriendsPendingActivity.
        view!!.findViewById<ImageView>(R.id.iv_send).setOnClickListener {
            BuriedPointUtils.buriedPoint("Pebble_start1")
            PebbleSendActivity.start(activity)
        }

        view!!.findViewById<ConstraintLayout>(R.id.layout_my_pebble).setOnClickListener {
            BuriedPointUtils.buriedPoint("Pebble_my")
            MyPebbleActivity.start(context)
        }

        view!!.findViewById<ImageView>(R.id.iv_invite).setOnClickListener {
            startActivity(Intent(activity, FriendsPendingActivity::class.java))
        }

        view!!.findViewById<ImageView>(R.id.pre_setting).setOnClickListener {
            startActivity(Intent(activity, UserPreferenceSettingActivity::class.java))
        }

        view!!.findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            BuriedPointUtils.buriedPoint("Share_App")
            InviteCodePopupUtil.showInviteCode(activity)
        }

        view!!.findViewById<TextView>(R.id.tv_invite).setOnClickListener {
            startActivity(Intent(activity, FriendsPendingActivity::class.java))
        }

        view!!.findViewById<ImageView>(R.id.iv_qa).setOnClickListener {
            // PebbleQAPopup is started as an Activity through an Intent, not shown as a popup
            // view.
            startActivity(Intent(activity, PebbleQAPopup::class.java))
        }

        // Pull-to-refresh reloads the list directly and skips the user-info check that initData
        // goes through. The success and error callbacks both end the refresh animation.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
            pebblePresenter.getPebbleMatched()
        }
    }

    /**
     * Code 0 builds a share popup from the server's title, description and link and shows it; any
     * other code shows the server message as a toast.
     */
    override fun getShareContentSuccess(shareContentBean: ShareContentBean) {
        when (shareContentBean.code) {
            0 -> {
                //分享到媒体
                nineSharePopup = NineSharePopup(
                    activity,
                    shareContentBean.data.cnTitle,
                    shareContentBean.data.cnDesc,
                    shareContentBean.data.url,
                    null,
                    "APP"
                )
                nineSharePopup.showPopupWindow()
            }
            else -> {
                CustomToast.showToast(shareContentBean.message, false)
            }
        }
    }

    /**
     * Picks a background by the current time. The windows are tried in order, 6-10, 10-16, 16-22
     * and then 22-6 (hours), and the first one the util reports as current wins. If none matches,
     * the layout's own background stays.
     */
    private fun changeBgWithTime() {
        var isInTime = IsCurrentInTimeScopeUtil.isCurrentInTimeScope(6, 0, 10, 0)
        if (isInTime) {
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setBackgroundResource(R.mipmap.bg_pebble_1)
        } else if (IsCurrentInTimeScopeUtil.isCurrentInTimeScope(10, 0, 16, 0)) {
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setBackgroundResource(R.mipmap.bg_pebble_2)
        } else if (IsCurrentInTimeScopeUtil.isCurrentInTimeScope(16, 0, 22, 0)) {
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setBackgroundResource(R.mipmap.bg_pebble_3)
        } else if (IsCurrentInTimeScopeUtil.isCurrentInTimeScope(22, 0, 6, 0)) {
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setBackgroundResource(R.mipmap.bg_pebble_4)
        }
    }

    /**
     * Builds the adapter over a fresh list and registers taps on the avatar and the like button.
     * It then attaches the adapter to the RecyclerView with a two-column vertical staggered
     * layout.
     */
    private fun initAdapter() {
        list = arrayListOf()
        adapter = PebbleAdapter(list).apply {
            addChildClickViewIds(R.id.iv_head, R.id.iv_like)
            // Inside apply, list is the fragment's field, and the position passed to this listener
            // is used as an index into it.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_head -> {
                        // A row with a pebble fetches that pebble's detail first. A row without
                        // one goes straight to that user's profile. For example, a row with a null
                        // pebble and id "u1" starts FriendsUserInfoActivity with USER_ID "u1" and
                        // is_from_pebble true.
                        if (list.get(position).pebble != null){
                            // The loader is hidden again in getPebbleDetailSuccess.
                            showLoading()
                            // Saved so that onActivityResult can later update this row with what
                            // the detail screen reports.
                            oldPosition = position
                            pebblePresenter.getPebbleDetail(list.get(position).pebble.id)
                            BuriedPointUtils.buriedPoint("Pebble_click")
                        } else{
                            var intent = Intent(this@PebbleFragment.context,FriendsUserInfoActivity::class.java)
                            intent.putExtra("is_from_pebble",true)
                            intent.putExtra(CommonContent.USER_ID,list[position].id)
                            startActivity(intent)
                        }

                    }
                    R.id.iv_like -> {
                        BuriedPointUtils.buriedPoint("Pebble_like1")

                        //like unlike接口
                        if (list.get(position).pebble?.iLike!!) {
                            oldPosition = position
                            pebblePresenter.getUnLikePebble(list.get(position).pebble.id)
                        } else {
                            oldPosition = position
                            pebblePresenter.getLikePebble(list.get(position).pebble.id)
                        }

                    }
                }
            }
        }
        // Set before the adapter is attached, because RecyclerView.Adapter refuses to change this
        // once an observer is registered.
        adapter.setHasStableIds(true)
        view!!.findViewById<RecyclerView>(R.id.rv_pebble).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        view!!.findViewById<RecyclerView>(R.id.rv_pebble).adapter = adapter

    }

    /**
     * Only delegates to the inherited handling; no row is touched and oldPosition stays as it was.
     */
    override fun getPebbleLikeError(obj: Any?) {
        super.getPebbleLikeError(obj)
    }

    /**
     * On code 0, the saved row gains one like and is marked liked (for example, likeCount 3
     * becomes 4), and only that item is rebound. Codes 1026, 1025 and 1023 open the registration
     * popup with 6, 5 and 2 respectively. Any other code toasts the server message.
     */
    override fun getPebbleLikeSuccess(pebbleLikeBean: PebbleLikeBean?) {
        pebbleLikeBean?.let {
            when (it.code) {
                0 -> {

                    list[oldPosition].pebble.likeCount = list.get(oldPosition).pebble.likeCount + 1
                    list[oldPosition].pebble.iLike = true
                    adapter.notifyItemChanged(oldPosition)
                }
                1026->{

                    RegistrationPopUtil
                        .showRegistrationPop(ActivityUtils.getTopActivity(),6)

                }
                1025->{

                    RegistrationPopUtil
                        .showRegistrationPop(ActivityUtils.getTopActivity(),5)

                }
                1023 ->{

                    RegistrationPopUtil
                        .showRegistrationPop(ActivityUtils.getTopActivity(),2)

                }
                else -> {
                    CustomToast.showToast(pebbleLikeBean.message, false)
                }
            }
        }
    }

    /**
     * Mirrors getPebbleLikeSuccess. On code 0 the row loses one like and is unmarked (for example,
     * 4 becomes 3), and the same three codes open the same registration popups.
     */
    override fun getPebbleUnLikeSuccess(pebbleLikeBean: PebbleLikeBean?) {
        pebbleLikeBean?.let {
            when (it.code) {
                0 -> {
                    list[oldPosition].pebble.likeCount = list.get(oldPosition).pebble.likeCount - 1
                    list[oldPosition].pebble.iLike = false
                    adapter.notifyItemChanged(oldPosition)
                }
                1026->{

                    RegistrationPopUtil
                        .showRegistrationPop(ActivityUtils.getTopActivity(),6)

                }
                1025->{

                    RegistrationPopUtil
                        .showRegistrationPop(ActivityUtils.getTopActivity(),5)

                }
                1023 ->{

                    RegistrationPopUtil
                        .showRegistrationPop(ActivityUtils.getTopActivity(),2)

                }
                else -> {
                    CustomToast.showToast(pebbleLikeBean.message, false)
                }
            }
        }
    }

    /**
     * Hides the loader shown on the avatar tap. On code 0 it opens the detail screen with the
     * pebble's id, images, text and type, using request code 100. Otherwise it toasts the message
     * and reloads the whole list, which also resets oldPosition.
     */
    override fun getPebbleDetailSuccess(pebbleDetailBean: PebbleDetailBean?) {
        hideLoading()
        pebbleDetailBean?.let {
            when (it.code) {

                0 -> {
                    var intent = Intent(context, PebbleDetailActivity::class.java)
                    intent.putExtra("pebble_id", it.data._id)
                    // putStringArrayListExtra takes an ArrayList, so the image list must be a
                    // java.util.ArrayList or null for this cast to succeed.
                    intent.putStringArrayListExtra("pebble_img",
                        it.data.imageUrls as java.util.ArrayList<String>?
                    )
                    intent.putExtra("pebble_content", it.data.content)
                    intent.putExtra("pebble_type", it.data.type)
                    startActivityForResult(intent,100)
                }

                else -> {
                    CustomToast.showToast(pebbleDetailBean.message, false)
                    pebblePresenter.getPebbleMatched()
                }
            }
        }
    }

    /**
     * Applies the like state sent back by the detail screen to the row that opened it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check is on resultCode, not requestCode, so nothing changes unless the detail screen
        // finishes with result code 100. The index check skips the update when oldPosition is -1
        // or the list no longer reaches that index after a reload.
        if (resultCode == 100 && oldPosition in list.indices){
            // A missing intent or a missing extra reads as not liked.
            isLike = data?.getBooleanExtra("IS_LIKE",false)?:false
            if (data != null) {
                // The count is replaced only when an intent came back. With no intent, the old
                // count stays while iLike is still set from the fallback.
                list[oldPosition].pebble.likeCount = data.getIntExtra("LIKE_COUNT",0)
            }
            list[oldPosition].pebble.iLike = isLike
            adapter.notifyItemChanged(oldPosition)
        }
    }

    /**
     * Ends the pull-to-refresh spinner; the grid keeps whatever it showed before.
     */
    override fun getPebbleMatchedError(obj: Any?) {
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
    }

    /**
     * Starts the load chain: the user-info reply decides whether the list is fetched. The red dot
     * is also requested here and again in onResume.
     */
    override fun initData() {
        authPresenter.requestGetUserInfo()
        friendsPresenter.requestGetDotStatus()
    }

    /**
     * If either pending-invite flag is set, the invite icon turns active and the Lottie badge
     * shows. With both false, the normal icon returns and the badge is removed from the layout.
     */
    override fun getDotStatusSuccess(redDotStatusBean: RedDotStatusBean) {
        if (redDotStatusBean.data.taInvite || redDotStatusBean.data.myInvite) {
            view!!.findViewById<ImageView>(R.id.iv_invite).setImageResource(R.mipmap.icon_invite_active)
            view!!.findViewById<LottieAnimationView>(R.id.lottie_view_invite).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.iv_invite).setImageResource(R.mipmap.icon_invite_normal)
            view!!.findViewById<LottieAnimationView>(R.id.lottie_view_invite).visibility = View.GONE
        }
    }

    /**
     * Refreshes the red dot each time the fragment resumes, for example after returning from
     * FriendsPendingActivity.
     */
    override fun onResume() {
        super.onResume()
        friendsPresenter.requestGetDotStatus()
    }

    /**
     * EventBus delivers every posted String to both String subscribers in this class. Each one
     * acts only on the values it matches and ignores the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: String) {
        // "REFRESH_PEBBLE_EVENT" reloads the list without re-checking user info. "refreshDot" and
        // "refresh" only refresh the red dot.
        when (event) {
            "REFRESH_PEBBLE_EVENT" -> {
                pebblePresenter.getPebbleMatched()
            }

            "refreshDot", "refresh" -> {
                friendsPresenter.requestGetDotStatus()
            }
        }
    }

    /**
     * The spinner is ended before the code check, so it also stops on non-zero codes and on a null
     * bean.
     */
    override fun getPebbleMatchedSuccess(pebbleMatchedBean: PebbleMatchedBean?) {
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
        pebbleMatchedBean?.let {
            when (it.code) {
                0 -> {
                    // Replaces the contents rather than appending, so a reload shows only the
                    // latest server rows.
                    list.clear()
                    this.list.addAll(it.data)
                    // Both branches redraw the whole grid. The first also clears oldPosition,
                    // because after a reload that index may point at a different row.
                    if (oldPosition > -1){
                        adapter.notifyDataSetChanged()
                        oldPosition = -1
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
                else -> {
                    CustomToast.showToast(pebbleMatchedBean.message, false)
                }

            }
        }
    }

    /**
     * Reacts only to "REFRESH_DISCOVER_ENABLED_EVENT" and re-runs the user-info step, which may
     * hide the grid or reload it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newMsgEvent(event: String) {
        when (event) {
            "REFRESH_DISCOVER_ENABLED_EVENT" -> {
                authPresenter.requestGetUserInfo()
            }
        }
    }

    /**
     * When data is present and isHidden is true, the texts switch to the hidden-state strings, the
     * grid, bottom bar and QA button are hidden, and the common popup layout is shown. No list
     * request is made in that case. A null bean, null data or isHidden false restores the normal
     * views and requests the list.
     */
    override fun getUserInfoSuccess(userInfoBean: UserInfoBean?) {
        if (userInfoBean?.data != null && userInfoBean.data!!.isHidden) {
            view!!.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.pebble_hidden_title))
            view!!.findViewById<TextView>(R.id.tv_tips).setText(getString(R.string.pebble_hidden_tips))
            view!!.findViewById<TextView>(R.id.tv_bottom_text).setText(getString(R.string.pebble_hidden_info))
            view!!.findViewById<RecyclerView>(R.id.rv_pebble).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_qa).visibility = View.GONE
            view!!.findViewById<View>(R.id.layout_common_popup).visibility = View.VISIBLE
        } else {
            view!!.findViewById<View>(R.id.layout_common_popup).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.rv_pebble).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.iv_qa).visibility = View.VISIBLE
            view!!.findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.VISIBLE
            // The only place in the load chain that fetches the list after user info arrives.
            // Pull-to-refresh, events and detail errors call it directly.
            pebblePresenter.getPebbleMatched()
        }
    }

    private fun initListData() {
        list.clear()
        var pebbleDto1: PebbleMatchedBean.DataDTO = PebbleMatchedBean.DataDTO()
        var pebbleDto2: PebbleMatchedBean.DataDTO = PebbleMatchedBean.DataDTO()
        var pebbleDto3: PebbleMatchedBean.DataDTO = PebbleMatchedBean.DataDTO()
        var pebbleDto4: PebbleMatchedBean.DataDTO = PebbleMatchedBean.DataDTO()
        var pebbleDto5: PebbleMatchedBean.DataDTO = PebbleMatchedBean.DataDTO()
        var pebbleDto6: PebbleMatchedBean.DataDTO = PebbleMatchedBean.DataDTO()
        var pebbleDto7: PebbleMatchedBean.DataDTO = PebbleMatchedBean.DataDTO()
        var pebbleDto8: PebbleMatchedBean.DataDTO = PebbleMatchedBean.DataDTO()

        pebbleDto1.mbti = "INFP"
        pebbleDto1.age = "1998-03-20"
        pebbleDto1.albumPictures = ArrayList<String>()
        pebbleDto1.albumPictures.add("https://media.example/test/albumPics/78414841.jpg")
        pebbleDto1.id = "07eb100c-2289-5889-807f-f523ec29bbc5"
        pebbleDto1.location = "上海"
        pebbleDto1.nickName = "Robin"
        pebbleDto1.pebbleSize = 1
        pebbleDto1.work = "acme"

        pebbleDto2.mbti = "INFP"
        pebbleDto2.age = "1998-03-20"
        pebbleDto2.albumPictures = ArrayList<String>()
        pebbleDto2.albumPictures.add("https://media.example/test/albumPics/78414841.jpg")
        pebbleDto2.id = "07eb100c-2289-5889-807f-f523ec29bbc5"
        pebbleDto2.location = "上海"
        pebbleDto2.nickName = "Robin"
        pebbleDto2.pebbleSize = 2
        pebbleDto2.work = "acme"
        pebbleDto2.pebble = PebbleMatchedBean.DataDTO.PebbleDTO()
        pebbleDto2.pebble.id = "b4e9676f-a567-43bd-9ed1-447c3a17e895"
        pebbleDto2.pebble.content = "咨询收拾收拾飒飒发发"
        pebbleDto2.pebble.iLike = false
        pebbleDto2.pebble.imageUrls = ArrayList<String>()
        pebbleDto2.pebble.imageUrls.add("https://media.example/uploads/albumPictures/7a87c9bb-ddac-4a8d-9f6c-a4c92ae8d2ee.jpg")
        pebbleDto2.pebble.likeCount = 0
        pebbleDto2.pebble.type = 2
        pebbleDto2.pebble.timestamp = 1628217558183
        pebbleDto2.pebble.userId = "254fe088-4ab0-5da4-ba07-ff7014106552"

        pebbleDto3.mbti = "INFP"
        pebbleDto3.age = "1998-03-20"
        pebbleDto3.albumPictures = ArrayList<String>()
        pebbleDto3.albumPictures.add("https://media.example/test/albumPics/78414841.jpg")
        pebbleDto3.id = "07eb100c-2289-5889-807f-f523ec29bbc5"
        pebbleDto3.location = "上海"
        pebbleDto3.nickName = "Robin"
        pebbleDto3.pebbleSize = 3
        pebbleDto3.work = "acme"
        pebbleDto3.pebble = PebbleMatchedBean.DataDTO.PebbleDTO()
        pebbleDto3.pebble.id = "b4e9676f-a567-43bd-9ed1-447c3a17e895"
        pebbleDto3.pebble.content = "咨询收拾"
        pebbleDto3.pebble.iLike = false
        pebbleDto3.pebble.imageUrls = ArrayList<String>()
        pebbleDto3.pebble.imageUrls.add("https://media.example/uploads/albumPictures/7a87c9bb-ddac-4a8d-9f6c-a4c92ae8d2ee.jpg")
        pebbleDto3.pebble.likeCount = 0
        pebbleDto3.pebble.type = 2
        pebbleDto3.pebble.timestamp = 1628217558183
        pebbleDto3.pebble.userId = "254fe088-4ab0-5da4-ba07-ff7014106552"

        pebbleDto4.mbti = "INFP"
        pebbleDto4.age = "1998-03-20"
        pebbleDto4.albumPictures = ArrayList<String>()
        pebbleDto4.albumPictures.add("https://media.example/test/albumPics/78414841.jpg")
        pebbleDto4.id = "07eb100c-2289-5889-807f-f523ec29bbc5"
        pebbleDto4.location = "上海"
        pebbleDto4.nickName = "Robin"
        pebbleDto4.pebbleSize = 4
        pebbleDto4.work = "acme"

        pebbleDto5.mbti = "INFP"
        pebbleDto5.age = "1998-03-20"
        pebbleDto5.albumPictures = ArrayList<String>()
        pebbleDto5.albumPictures.add("https://media.example/test/albumPics/78414841.jpg")
        pebbleDto5.id = "07eb100c-2289-5889-807f-f523ec29bbc5"
        pebbleDto5.location = "上海"
        pebbleDto5.nickName = "Robin"
        pebbleDto5.pebbleSize = 5
        pebbleDto5.work = "acme"

        pebbleDto6.mbti = "INFP"
        pebbleDto6.age = "1998-03-20"
        pebbleDto6.albumPictures = ArrayList<String>()
        pebbleDto6.albumPictures.add("https://media.example/test/albumPics/78414841.jpg")
        pebbleDto6.id = "07eb100c-2289-5889-807f-f523ec29bbc5"
        pebbleDto6.location = "上海"
        pebbleDto6.nickName = "Robin"
        pebbleDto6.pebbleSize = 6
        pebbleDto6.work = "acme"
        pebbleDto6.pebble = PebbleMatchedBean.DataDTO.PebbleDTO()
        pebbleDto6.pebble.id = "b4e9676f-a567-43bd-9ed1-447c3a17e895"
        pebbleDto6.pebble.content = "asfasgaaagaa"
        pebbleDto6.pebble.iLike = false
        pebbleDto6.pebble.imageUrls = ArrayList<String>()
        pebbleDto6.pebble.imageUrls.add("https://media.example/uploads/albumPictures/7a87c9bb-ddac-4a8d-9f6c-a4c92ae8d2ee.jpg")
        pebbleDto6.pebble.likeCount = 0
        pebbleDto6.pebble.type = 2
        pebbleDto6.pebble.timestamp = 1628217558183
        pebbleDto6.pebble.userId = "254fe088-4ab0-5da4-ba07-ff7014106552"

        pebbleDto7.mbti = "INFP"
        pebbleDto7.age = "1998-03-20"
        pebbleDto7.albumPictures = ArrayList<String>()
        pebbleDto7.albumPictures.add("https://media.example/test/albumPics/78414841.jpg")
        pebbleDto7.id = "07eb100c-2289-5889-807f-f523ec29bbc5"
        pebbleDto7.location = "上海"
        pebbleDto7.nickName = "Robin"
        pebbleDto7.pebbleSize = 7
        pebbleDto7.work = "acme"

        pebbleDto8.mbti = "INFP"
        pebbleDto8.age = "1998-03-20"
        pebbleDto8.albumPictures = ArrayList<String>()
        pebbleDto8.albumPictures.add("https://media.example/test/albumPics/78414841.jpg")
        pebbleDto8.id = "07eb100c-2289-5889-807f-f523ec29bbc5"
        pebbleDto8.location = "上海"
        pebbleDto8.nickName = "Robin"
        pebbleDto8.pebbleSize = 8
        pebbleDto8.work = "acme"


        list.add(pebbleDto1)
        list.add(pebbleDto2)
        list.add(pebbleDto3)
        list.add(pebbleDto4)
        list.add(pebbleDto5)
        list.add(pebbleDto6)
        list.add(pebbleDto7)
        list.add(pebbleDto8)
        adapter.notifyDataSetChanged()
    }


}
