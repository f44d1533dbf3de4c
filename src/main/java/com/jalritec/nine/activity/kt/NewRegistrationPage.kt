/*
 * Screen after registration with two exits: finishing continues to MBTI input, while the go-home
 * link opens the home page marked as a skipped registration.
 */
package com.jalritec.nine.activity.kt

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.nine.R
import com.jalritec.nine.activity.HomePageActivity
import com.jalritec.nine.activity.MbtiInputActivity

class NewRegistrationPage : BaseActivity() {

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_new_registration_page)
    }

    override fun initViews() {
        findViewById<ConstraintLayout>(R.id.layout_done_regs).setOnClickListener {
            // This page is not finished, so back returns here.
            startActivity(Intent(this, MbtiInputActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_go_home).setOnClickListener {
            val intent = Intent(context, HomePageActivity::class.java)
            // Tells the home page the user skipped the MBTI step; HomePageActivity reads this key.
            intent.putExtra("isSkipRegistration", true)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initData() {

    }
    
}
