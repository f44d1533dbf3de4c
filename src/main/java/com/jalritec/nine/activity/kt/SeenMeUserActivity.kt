/*
 * Shows the users who viewed the current user's profile, with avatars blurred and the list locked
 * until an unlock with remaining time exists. initViews registers for events and asks the
 * presenter for the list. Its success callback stores the expiry and the list, then builds a fresh
 * adapter. Tapping the red lock panel while locked requests a purchase. A successful purchase
 * either opens the crayon popup or reloads the list, and a "buySeeMe" event also reloads it. The
 * shared expTime value decides which lock panel shows, how avatars are drawn and whether rows open
 * a profile.
 */
package com.jalritec.nine.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.BaseUtils
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.jalritec.nine.activity.FriendsUserInfoActivity
import com.jalritec.nine.bean.BuySeeMeBean
import com.jalritec.nine.bean.SeeMeUserListBean
import com.jalritec.nine.mvp.contract.IFriendsContract
import com.jalritec.nine.mvp.presenter.FriendsPresenter
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SeenMeUserActivity : BaseActivity(), IFriendsContract.IFriendsView {

    /**
     * Replaced each time a row is bound while an unlock is active; it drives the countdown shown
     * in exp_time.
     */
    private var countdownTimerUtil: BaseUtils.CountdownTimerUtil? = null
    private lateinit var seeMeUserAdapter : BaseQuickAdapter<SeeMeUserListBean.DataBean.LookedMeListBean, BaseViewHolder>
    private var seeMeList = arrayListOf<SeeMeUserListBean.DataBean.LookedMeListBean>()
    /**
     * Starts at -1 until the first list response, so the screen counts as locked before data
     * arrives. Any value of 0 or below counts as locked.
     */
    private var expTime = -1
    @InjectPresenter
    var friendsPresenter = FriendsPresenter()

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_seen_me_user)
    }

    override fun initViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Registering lets event() receive the "buySeeMe" broadcast and reload the list.
        RegisterEventBus()
        friendsPresenter.requestGetSeeMeUserList()
        // Buying access is only offered while no unlock is active
        findViewById<ConstraintLayout>(R.id.layout_red_lock).setOnClickListener {
            if (expTime <= 0) {
                friendsPresenter.requestBuySeeMe("")
            }
        }
    }

    override fun initData() {

    }

    override fun buySeeMeSuccess(messageBean: BuySeeMeBean?) {
        super.buySeeMeSuccess(messageBean)
        // A response code of 1048 opens the crayon popup instead of reloading; any other code,
        // including a null message, refreshes the list.
        if (messageBean?.code == 1048) {
            val startIntent = Intent(this, ByCrayonCommonPopup::class.java)
            startIntent.putExtra("type", CommonContent.CRAYON_WHO_VIEW_ME_INFO)
            startActivity(startIntent)
        } else {
            friendsPresenter.requestGetSeeMeUserList()
        }
    }

    override fun buySeeMeError( obj: Any?) {
        super.buySeeMeError(obj)
    }

    override fun getSeeMeUserListSuccess(seeMeUserListBean: SeeMeUserListBean?) {
        super.getSeeMeUserListSuccess(seeMeUserListBean)
        // The expiry is stored before the adapter is rebuilt, so every row bound afterwards reads
        // the new value.
        expTime = seeMeUserListBean?.data?.expire!!
        // The field is swapped for the response's list, so the click listener indexes the same
        // list the adapter displays.
        seeMeList = seeMeUserListBean.data.lookedMeList
        initSeeMeRv()
    }

    override fun getSeeMeUserListError(obj: Any?) {
        super.getSeeMeUserListError(obj)
    }

    /**
     * A new adapter is built on every successful load rather than updating the old one, and the
     * RecyclerView's adapter is replaced.
     */
    private fun initSeeMeRv() {
        seeMeUserAdapter = object :
            BaseQuickAdapter<SeeMeUserListBean.DataBean.LookedMeListBean, BaseViewHolder>(
                R.layout.item_seen_me,
                seeMeList
            ) {
            override fun convert(holder: BaseViewHolder, s: SeeMeUserListBean.DataBean.LookedMeListBean) {
                holder.setText(R.id.tvContent, s.age.toString() + " , " + s.location)
                // The activity-level lock panels are toggled from inside row binding, so an empty
                // list never runs this and leaves the panels as the layout defines them.
                if (expTime < 1) {
                    findViewById<ConstraintLayout>(R.id.layout_lock).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.layout_red_lock).visibility = View.VISIBLE
                    GlideUtil.setBlurImage(
                        this@SeenMeUserActivity, s.avatar + "?x-oss-process=image/resize,w_300",
                        holder.getView<ImageView>(R.id.ivAvatar), R.mipmap.profile_bg_default)
                } else {
                    // The expiry is passed as text; for example, expTime 3600 becomes "3600".
                    countdownTimerUtil = BaseUtils.CountdownTimerUtil(expTime.toString(), findViewById<TextView>(R.id.exp_time))
                    findViewById<ConstraintLayout>(R.id.layout_lock).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.layout_red_lock).visibility = View.INVISIBLE
                    GlideUtil.setRoundImage(
                        this@SeenMeUserActivity, s.avatar + "?x-oss-process=image/resize,w_300",
                        holder.getView<ImageView>(R.id.ivAvatar), R.mipmap.profile_bg_default)
                }
            }
        }

        // Position indexes seeMeList; rows open the user's profile only while unlocked, so taps on
        // locked rows do nothing.
        seeMeUserAdapter.setOnItemClickListener { _, _, position ->
            if (seeMeList.isNotEmpty() && expTime > 0) {
                val intent = Intent(this@SeenMeUserActivity, FriendsUserInfoActivity::class.java)
                intent.putExtra(CommonContent.USER_ID, seeMeList[position]._id)
                startActivity(intent)
            }
        }

        val rvUser : RecyclerView = findViewById(R.id.rvUser)
        rvUser.adapter = seeMeUserAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event : String){
        // Any string other than "buySeeMe" is ignored.
        when(event){
            "buySeeMe" ->{
                friendsPresenter.requestGetSeeMeUserList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
