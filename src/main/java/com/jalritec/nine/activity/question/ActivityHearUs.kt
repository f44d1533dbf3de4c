/*
 * Onboarding question screen that asks where the user heard about the app and saves the answer.
 * The four option panels share one pattern. Each sets currentType to its number (1–4), highlights
 * its own panel and label, resets the other three, and enables the Next button. Next sends a
 * one-entry answer list under the key "hear" through the injected presenter. On success the screen
 * opens the email input page; on error it parses the error body and shows its message as a toast.
 * Other screens launch it through the companion start().
 */
package com.jalritec.nine.activity.question

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson
import com.lihang.smartloadview.SmartLoadingView
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.widget.CustomToast
import com.jalritec.nine.R
import com.jalritec.nine.activity.PageInputEmailActivity
import com.jalritec.nine.bean.RequestErrorBean
import com.jalritec.nine.bean.UserInfoBean
import com.jalritec.nine.mvp.contract.IPreferencesContract
import com.jalritec.nine.mvp.presenter.PreferencesPresenter

class ActivityHearUs: BaseActivity(),IPreferencesContract.IPreferencesView {

  /**
   * Stays 0 until an option is tapped; it is sent as a string, so choosing the third option sends
   * answer "3".
   */
  var currentType = 0
  @InjectPresenter
  var preferencesPresenter: PreferencesPresenter? = null

  override fun initLayout(savedInstanceState: Bundle?) {
    setContentView(R.layout.activity_hear_us)
  }

  override fun initData() {
    findViewById<SmartLoadingView>(R.id.btn_next).setOnClickListener {
      this.requestInfo()
    }
    findViewById<ImageView>(R.id.iv_back).setOnClickListener {
      finish()
    }
  }

  private fun requestInfo() {
    // Builds the payload the presenter expects: a list of key/answer maps, here a single entry
    // such as key "hear", answer "2".
    val answerList: ArrayList<Map<*, *>> = ArrayList()
    val map: MutableMap<String, String> = java.util.HashMap()
    map["key"] = "hear"
    map["answer"] = "$currentType"
    answerList.add(map)
    // The non-null assertion relies on @InjectPresenter having filled the field before Next can be
    // clicked.
    preferencesPresenter!!.requestUpdateUserInfo(answerList)
  }

  override fun initViews() {
    initType()
  }

  /**
   * Every handler restyles all four panels and labels explicitly. Adding a fifth option means
   * resetting it in each of the other handlers too, or its highlight would stay on.
   */
  private fun initType() {
    findViewById<ConstraintLayout>(R.id.layout_type_1).setOnClickListener {
      // Next is only made clickable from an option tap, and nothing here disables it again
      // afterwards.
      findViewById<SmartLoadingView>(R.id.btn_next).setSmartClickable(true)
      currentType = 1
      findViewById<ConstraintLayout>(R.id.layout_type_1).setBackgroundResource(R.drawable.shape_00c4cc_10)
      findViewById<ConstraintLayout>(R.id.layout_type_2).setBackgroundResource(R.color.res_color_00000000)
      findViewById<ConstraintLayout>(R.id.layout_type_3).setBackgroundResource(R.color.res_color_00000000)
      findViewById<ConstraintLayout>(R.id.layout_type_4).setBackgroundResource(R.color.res_color_00000000)
      findViewById<TextView>(R.id.tv_1).setTextColor(resources.getColor(R.color.res_color_00C4CC))
      findViewById<TextView>(R.id.tv_2).setTextColor(resources.getColor(R.color.res_color_17191C))
      findViewById<TextView>(R.id.tv_3).setTextColor(resources.getColor(R.color.res_color_17191C))
      findViewById<TextView>(R.id.tv_4).setTextColor(resources.getColor(R.color.res_color_17191C))
    }
    findViewById<ConstraintLayout>(R.id.layout_type_2).setOnClickListener {
      findViewById<SmartLoadingView>(R.id.btn_next).setSmartClickable(true)
      currentType = 2
      findViewById<ConstraintLayout>(R.id.layout_type_2).setBackgroundResource(R.drawable.shape_00c4cc_10)
      findViewById<ConstraintLayout>(R.id.layout_type_1).setBackgroundResource(R.color.res_color_00000000)
      findViewById<ConstraintLayout>(R.id.layout_type_3).setBackgroundResource(R.color.res_color_00000000)
      findViewById<ConstraintLayout>(R.id.layout_type_4).setBackgroundResource(R.color.res_color_00000000)
      findViewById<TextView>(R.id.tv_2).setTextColor(resources.getColor(R.color.res_color_00C4CC))
      findViewById<TextView>(R.id.tv_1).setTextColor(resources.getColor(R.color.res_color_17191C))
      findViewById<TextView>(R.id.tv_3).setTextColor(resources.getColor(R.color.res_color_17191C))
      findViewById<TextView>(R.id.tv_4).setTextColor(resources.getColor(R.color.res_color_17191C))
    }
    findViewById<ConstraintLayout>(R.id.layout_type_3).setOnClickListener {
      findViewById<SmartLoadingView>(R.id.btn_next).setSmartClickable(true)
      currentType = 3
      findViewById<ConstraintLayout>(R.id.layout_type_3).setBackgroundResource(R.drawable.shape_00c4cc_10)
      findViewById<ConstraintLayout>(R.id.layout_type_1).setBackgroundResource(R.color.res_color_00000000)
      findViewById<ConstraintLayout>(R.id.layout_type_2).setBackgroundResource(R.color.res_color_00000000)
      findViewById<ConstraintLayout>(R.id.layout_type_4).setBackgroundResource(R.color.res_color_00000000)
      findViewById<TextView>(R.id.tv_3).setTextColor(resources.getColor(R.color.res_color_00C4CC))
      findViewById<TextView>(R.id.tv_1).setTextColor(resources.getColor(R.color.res_color_17191C))
      findViewById<TextView>(R.id.tv_2).setTextColor(resources.getColor(R.color.res_color_17191C))
      findViewById<TextView>(R.id.tv_4).setTextColor(resources.getColor(R.color.res_color_17191C))
    }
    findViewById<ConstraintLayout>(R.id.layout_type_4).setOnClickListener {
      findViewById<SmartLoadingView>(R.id.btn_next).setSmartClickable(true)
      currentType = 4
      findViewById<ConstraintLayout>(R.id.layout_type_4).setBackgroundResource(R.drawable.shape_00c4cc_10)
      findViewById<ConstraintLayout>(R.id.layout_type_1).setBackgroundResource(R.color.res_color_00000000)
      findViewById<ConstraintLayout>(R.id.layout_type_2).setBackgroundResource(R.color.res_color_00000000)
      findViewById<ConstraintLayout>(R.id.layout_type_3).setBackgroundResource(R.color.res_color_00000000)
      findViewById<TextView>(R.id.tv_4).setTextColor(resources.getColor(R.color.res_color_00C4CC))
      findViewById<TextView>(R.id.tv_1).setTextColor(resources.getColor(R.color.res_color_17191C))
      findViewById<TextView>(R.id.tv_2).setTextColor(resources.getColor(R.color.res_color_17191C))
      findViewById<TextView>(R.id.tv_3).setTextColor(resources.getColor(R.color.res_color_17191C))
    }
  }

  override fun updateUserInfoSuccess(userInfoBean: UserInfoBean) {
    // The loading indicator is hidden on both outcomes, before navigation or the toast.
    hideLoading()
    val intent = Intent(this, PageInputEmailActivity::class.java)
    // This screen is not finished, so pressing back on the email page returns here with the last
    // choice still selected.
    startActivity(intent)
  }

  override fun updateUserInfoError(`object`: Any) {
    hideLoading()
    // The error object's string form is parsed as RequestErrorBean JSON; the toast is shown only
    // when its message is non-empty.
    val errorBean = Gson().fromJson(`object`.toString(), RequestErrorBean::class.java)
    if (!TextUtils.isEmpty(errorBean.error.message)) {
      CustomToast.showToast(errorBean.error.message, false)
    }
  }

  companion object {
    /**
     * A null activity makes the call a no-op instead of starting anything.
     */
    fun start(activity: Activity?) {
      if (activity == null) {
        return
      }
      val intent = Intent(activity, ActivityHearUs::class.java)
      activity.startActivity(intent)
    }
  }
}
