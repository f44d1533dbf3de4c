/*
 * Collects a reason for deleting the account from five rows, then runs the deletion through
 * PreferencesPresenter. Tapping a row stores its number and label text in selectReason and
 * selectReasonInfo and highlights it, and confirm does nothing until a row is picked. Reason 2
 * takes a detour: a congratulation panel, then a name and phone form whose successful post opens
 * the delete popup. Other reasons open the popup at once. Its delete button sends the request, and
 * success clears local login data, logs out of IM and leaves only the register screen.
 */
package com.jalritec.nine.ui.pup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.LogoutUtil
import com.jalritec.commonbase.widget.CustomToast
import com.jalritec.nine.R
import com.jalritec.nine.activity.RegisterActivity
import com.jalritec.nine.bean.BaseRequestBean
import com.jalritec.nine.bean.UserInfoBean
import com.jalritec.nine.mvp.contract.IPreferencesContract
import com.jalritec.nine.mvp.presenter.PreferencesPresenter
import com.jalritec.nine.popup.DeleteAccountPopup
import com.jalritec.nine.util.ImUtils
import com.jalritec.nine.util.L

import www.linwg.org.lib.LCardView

class DeleteAccountReasonActivity : BaseActivity(), View.OnClickListener,
    IPreferencesContract.IPreferencesView {
    companion object {
        /**
         * A null activity starts nothing; otherwise the screen enters with the slide-in-down
         * animation and the old one gets no exit animation (0).
         */
        fun start(activity: Activity?) {
            activity?.let {
                it.startActivity(Intent(it, DeleteAccountReasonActivity::class.java))
                it.overridePendingTransition(R.anim.activity_slide_in_down, 0)
            }
        }
    }

    /**
     * Every request goes through presenter?. so a null presenter means taps that should call the
     * server do nothing.
     */
    @InjectPresenter
    var presenter: PreferencesPresenter? = null

    private var deleteAccountPopup: DeleteAccountPopup? = null

    /**
     * 0 means nothing is picked yet; 1 to 5 match the reason rows, and the number is sent as a
     * string in the delete request.
     */
    private var selectReason = 0
    /**
     * Label text of the picked row, copied in ChangeUi and sent with the reason number.
     */
    private var selectReasonInfo = ""

    override fun initData() {}

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_delete_account_reason)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.res_color_33000000))
    }

    override fun initViews() {
        // The five reason rows are ConstraintLayouts despite their tv_ ids, and all these clicks
        // are routed to onClick below.
        findViewById<ConstraintLayout>(R.id.tv_reason_1).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.tv_reason_2).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.tv_reason_3).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.tv_reason_4).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.tv_reason_5).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<View>(R.id.layout_save_info).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_reason_1 -> ChangeUi(1)
            R.id.tv_reason_2 -> ChangeUi(2)
            R.id.tv_reason_3 -> {
                ChangeUi(3)
            }

            R.id.iv_close -> {
                finish()
            }

            R.id.tv_reason_4 -> {
                ChangeUi(4)
            }

            R.id.tv_reason_5 -> {
                ChangeUi(5)
            }

            R.id.btn_confirm -> {
                // With no reason picked the confirm tap is ignored, so the popup can't open with
                // reason 0.
                if (selectReason == 0) {
                    return
                }
                // Only reason 2 gets the extra steps before the popup; reasons 1, 3, 4 and 5 go
                // straight to showDeletePopup.
                if (selectReason == 2) {
                    findViewById<View>(R.id.layout_delete_congratulation).visibility = View.VISIBLE
                    findViewById<LCardView>(R.id.layout_parent).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                    // The not-really button hides the congratulation panel and brings the title
                    // back, leaving the reason list on screen.
                    findViewById<TextView>(R.id.tv_not_really).setOnClickListener {
                        findViewById<View>(R.id.layout_delete_congratulation).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                        findViewById<LCardView>(R.id.layout_parent).visibility = View.VISIBLE
                    }

                    // The sure button turns the title into the contact prompt and shows the
                    // contact form and a back arrow; the back arrow hides all three again.
                    findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                        findViewById<TextView>(R.id.tv_title).text = getString(R.string.delete_account_contact_info)
                        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                        findViewById<View>(R.id.layout_save_info).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                            findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                            findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
                            findViewById<View>(R.id.layout_save_info).visibility = View.GONE
                        }

                        findViewById<TextView>(R.id.tv_submit_info).setOnClickListener {
                            // TextUtils.isEmpty only checks for null or zero length, so a field
                            // holding just a space passes this check.
                            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_name).text.toString()) ||
                                TextUtils.isEmpty(findViewById<EditText>(R.id.et_phone).text.toString())
                            ) {
                                CustomToast.showToast("请输入内容", false)
                                return@setOnClickListener
                            } else {
                                // No loading indicator is shown here; on success
                                // postSaveContactSuccess opens the delete popup, and on error
                                // postSaveContactError shows a toast.
                                presenter?.requestPostSaveContact(findViewById<EditText>(R.id.et_name).text.toString(),
                                    findViewById<EditText>(R.id.et_phone).text.toString())
                            }
                        }
                    }
                } else {
                    showDeletePopup()
                }
            }

            R.id.layout_save_info -> {
                // Tapping the contact form's background closes the soft keyboard.
                KeyboardUtils.hideSoftInput(this)
            }

            // This branch is matched against the tv_cancel id from the commonbase module's R
            // class, not this module's R.
            com.jalritec.commonbase.R.id.tv_cancel -> {
                finish()
            }
        }
    }

    /**
     * Hides the reason card while the popup is up; the popup is created on the first call and
     * reused after that, and its click handlers are set again on each call.
     */
    fun showDeletePopup() {
        findViewById<LCardView>(R.id.layout_parent).visibility = View.GONE
        if (deleteAccountPopup == null) {
            deleteAccountPopup = DeleteAccountPopup(this)
        }
        deleteAccountPopup!!.setBtnDeleteClick {
            deleteAccountPopup!!.dismiss()
            showLoading()
            // selectReason and selectReasonInfo are read when the delete button is tapped, so they
            // hold the row picked last.
            presenter?.requestDeleteAccount(selectReason.toString(), selectReasonInfo)
        }
        deleteAccountPopup!!.setTvCancelClick {
            deleteAccountPopup!!.dismiss()
            // Cancelling brings the reason card back so another reason can be picked.
            findViewById<LCardView>(R.id.layout_parent).visibility = View.VISIBLE
        }
        deleteAccountPopup!!.showPopupWindow()
    }


    /**
     * Tapping the row that is already picked returns at once. Picking 3, for example, sets
     * selectReason to 3, copies tv_reason_3_text into selectReasonInfo, paints row 3 with
     * shape_00c4cc_15 and paints the other four white. A value outside 1 to 5 changes nothing.
     */
    private fun ChangeUi(i: Int) {
        if (i == selectReason) {
            return
        }
        when (i) {
            1 -> {
                selectReason = 1
                selectReasonInfo = findViewById<TextView>(R.id.tv_reason_1_text).text.toString()
                //选中1 排除其他
                findViewById<ConstraintLayout>(R.id.tv_reason_1).setBackgroundResource(R.drawable.shape_00c4cc_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_2).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_3).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_4).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_5).setBackgroundResource(R.drawable.shape_ffffff_15)

            }

            2 -> {
                selectReason = 2
                selectReasonInfo = findViewById<TextView>(R.id.tv_reason_2_text).text.toString()
                //选中2 排除其他
                findViewById<ConstraintLayout>(R.id.tv_reason_1).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_2).setBackgroundResource(R.drawable.shape_00c4cc_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_3).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_4).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_5).setBackgroundResource(R.drawable.shape_ffffff_15)
            }

            3 -> {

                selectReason = 3
                selectReasonInfo = findViewById<TextView>(R.id.tv_reason_3_text).text.toString()
                //选中3 排除其他
                findViewById<ConstraintLayout>(R.id.tv_reason_1).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_2).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_3).setBackgroundResource(R.drawable.shape_00c4cc_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_4).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_5).setBackgroundResource(R.drawable.shape_ffffff_15)
            }

            4 -> {
                selectReason = 4
                selectReasonInfo = findViewById<TextView>(R.id.tv_reason_4_text).text.toString()
                //选中4 排除其他
                findViewById<ConstraintLayout>(R.id.tv_reason_1).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_2).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_3).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_4).setBackgroundResource(R.drawable.shape_00c4cc_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_5).setBackgroundResource(R.drawable.shape_ffffff_15)
            }

            5 -> {
                selectReason = 5
                selectReasonInfo = findViewById<TextView>(R.id.tv_reason_5_text).text.toString()
                //选中5 排除其他
                findViewById<ConstraintLayout>(R.id.tv_reason_1).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_2).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_3).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_4).setBackgroundResource(R.drawable.shape_ffffff_15)
                findViewById<ConstraintLayout>(R.id.tv_reason_5).setBackgroundResource(R.drawable.shape_00c4cc_15)
            }
        }
        // Once any reason is picked, the confirm button gets the solid background; the else branch
        // is for selectReason still being 0.
        if (selectReason > 0) {
            findViewById<TextView>(R.id.btn_confirm).setBackgroundResource(R.drawable.shape_00cecc_15_solid)
        } else {
            findViewById<TextView>(R.id.btn_confirm).setBackgroundResource(R.drawable.shape_ffffff_15)
        }

    }

    /**
     * Deletion succeeded on the server, so local state is wiped and the user is sent to
     * registration.
     */
    override fun getDeleteAccountSuccess(userInfoBean: UserInfoBean?) {
        hideLoading()
        clearData()
    }

    /**
     * Saving the contact info is the last step of the reason 2 path, and only then does the delete
     * confirmation popup appear.
     */
    override fun postSaveContactSuccess(bean: BaseRequestBean?) {
        hideLoading()
        showDeletePopup()
    }

    override fun postSaveContactError(obj: Any?) {
        hideLoading()
        // The form stays open so the name and phone can be sent again.
        L.showErrorToast(obj)
    }

    /**
     * Clears local session data, logs out of IM, then starts RegisterActivity.
     */
    fun clearData() {
        LogoutUtil.clearDataForLogout()
        ImUtils.logout() //退出IM
        val intent = Intent(this, RegisterActivity::class.java)
        this.startActivity(intent)
        // Closes every activity except RegisterActivity, including this one, so back can't return
        // to the account screens.
        ActivityUtils.finishOtherActivities(RegisterActivity::class.java)
    }

    override fun getDeleteAccountError(obj: Any?) {
        // The popup was already dismissed and the reason card hidden, so the card is made visible
        // again to let the user retry or pick another reason.
        L.showErrorToast(obj)

        hideLoading()
        findViewById<LCardView>(R.id.layout_parent).visibility = View.VISIBLE
    }

}
