/*
 * Shows a user's pebbles in a three-column grid and opens a detail screen when one is tapped. The
 * user id comes from the starting intent or, when that is absent, from the stored own id. That id
 * decides whether the send button shows and whether the detail screen opens in edit mode. initData
 * asks PebblePresenter for the list and FriendsPresenter for the invite dot status. Their success
 * callbacks refill the shared pebbleList behind the adapter and switch the invite icon. A string
 * EventBus event reloads the list for the same userId.
 */
package com.jalritec.nine.ui.pebble

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.MmkvUtils
import com.jalritec.nine.R
import com.jalritec.nine.activity.FriendsPendingActivity
import com.jalritec.nine.bean.RedDotStatusBean
import com.jalritec.nine.bean.pebble.PebbleUserListBean
import com.jalritec.nine.bean.pebble.PebbleUserListData
import com.jalritec.nine.mvp.contract.IFriendsContract
import com.jalritec.nine.mvp.contract.IPebbleContract
import com.jalritec.nine.mvp.presenter.FriendsPresenter
import com.jalritec.nine.mvp.presenter.PebblePresenter
import com.jalritec.nine.util.BuriedPointUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPebbleActivity : BaseActivity(),IFriendsContract.IFriendsView,IPebbleContract.IPebbleView {
    @InjectPresenter
    private lateinit var pebblePresenter : PebblePresenter

    @InjectPresenter
    private lateinit var friendsPresenter : FriendsPresenter

    private lateinit var adapter: MyPebbleAdapter
    /**
     * This is the same list object handed to MyPebbleAdapter, so it is changed in place and never
     * replaced; reassigning it would leave the adapter drawing the old list.
     */
    private lateinit var pebbleList : MutableList<PebbleUserListData>
    /**
     * Stays empty until initData fills it; getPebbleList sends whatever value it holds at that
     * moment.
     */
    private var userId = ""
    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_my_pebble)
    }

    override fun initViews() {
        RegisterEventBus()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.iv_send).setOnClickListener {
            BuriedPointUtils.buriedPoint("Pebble_start2")
            PebbleSendActivity.start(this)
        }

        findViewById<ImageView>(R.id.iv_invite).setOnClickListener {
            startActivity(Intent(this, FriendsPendingActivity::class.java))
        }

        initAdapter()
    }

    private fun initAdapter() {
        pebbleList = ArrayList()
        adapter = MyPebbleAdapter(pebbleList)

        // The click reads pebbleList by position, which lines up with the adapter rows because
        // both use one list.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, PebbleDetailActivity::class.java)
            // Edit mode is on only when the shown user equals the stored own id, e.g. when opened
            // through start() with no extra, or with an extra equal to the own id.
            if (userId == MmkvUtils.getString(CommonContent.USER_ID)){
                intent.putExtra("is_edit", true)
            }else{
                intent.putExtra("is_edit", false)
            }
            intent.putExtra("pebble_id", pebbleList[position]._id)
            intent.putStringArrayListExtra("pebble_img", pebbleList[position].imageUrls as java.util.ArrayList<String>?)
            intent.putExtra("pebble_content", pebbleList[position].content)
            intent.putExtra("pebble_type", pebbleList[position].type)
            startActivity(intent)
        }

        findViewById<RecyclerView>(R.id.rv_pebble).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rv_pebble).adapter = adapter
    }

    override fun initData() {
        // A missing USER_ID extra means the own list, so the send button shows and the stored id
        // is used; any passed id hides the send button.
        userId = if (intent.getStringExtra(CommonContent.USER_ID) == null) {
            findViewById<ImageView>(R.id.iv_send).visibility = View.VISIBLE
            MmkvUtils.getString(CommonContent.USER_ID)
        } else {
            findViewById<ImageView>(R.id.iv_send).visibility = View.GONE
            intent.getStringExtra(CommonContent.USER_ID)!!
        }

        getPebbleList()
        friendsPresenter.requestGetDotStatus()
    }

    private fun getPebbleList(){
        pebblePresenter.getPebbleList(userId)
    }

    /**
     * A null bean or null data leaves the grid as it is; otherwise the list is cleared, refilled
     * and the whole adapter redrawn.
     */
    override fun getPebbleListSuccess(pebbleUserListBean: PebbleUserListBean?) {
        if (pebbleUserListBean != null) {
            val pebbles = pebbleUserListBean.data
            if (pebbles != null) {
                pebbleList.clear()
                pebbleList.addAll(pebbles)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getPebbleListError(any: Any?) {
    }

    override fun getDotStatusSuccess(redDotStatusBean: RedDotStatusBean) {
        // Either pending invite flag, taInvite or myInvite, turns the invite icon active.
        if (redDotStatusBean.data.taInvite || redDotStatusBean.data.myInvite){
            findViewById<ImageView>(R.id.iv_invite).setImageResource(R.mipmap.icon_invite_active)
        }else{
            findViewById<ImageView>(R.id.iv_invite).setImageResource(R.mipmap.icon_invite_normal)
        }
    }

    /**
     * Delivered on the main thread; only the REFRESH_PEBBLE_EVENT string reloads, and any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: String) {
        if ("REFRESH_PEBBLE_EVENT" == event) {
            getPebbleList()
        }
    }

    companion object {
        /**
         * Starts the screen with no USER_ID extra, so it shows the own pebbles; a null context
         * does nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MyPebbleActivity::class.java))
        }
    }
}
