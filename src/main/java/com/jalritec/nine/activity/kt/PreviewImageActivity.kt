/*
 * Full-screen preview that loads the image given in the DATA extra and closes on the back icon.
 */
package com.jalritec.nine.activity.kt

import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.nine.R

class PreviewImageActivity : BaseActivity() {

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_preview)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initViews() {
        // Glide loads whatever string the caller passed under DATA, such as a path or URL.
        Glide.with(this).load(intent.getStringExtra("DATA")).into(findViewById<ImageView>(R.id.iv))
    }

    override fun initData() {

    }

}
