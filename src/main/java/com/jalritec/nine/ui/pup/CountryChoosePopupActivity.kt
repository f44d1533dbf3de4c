/*
 * Shows a pop-up list of countries with dial codes and returns the picked one to the caller
 * through the activity result. The caller's current country code and name come in as intent
 * extras, and the row whose name matches is pre-selected. Taps on rows move a single selection
 * flag across the shared countryList. Confirm returns the selected row's code, name and numLimit,
 * while cancel sends back the incoming code and name. The adapter is created in initViews and used
 * in initData, so initViews has to run first.
 */
package com.jalritec.nine.ui.pup

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.nine.R
import com.jalritec.nine.adapter.CountryAdapter
import com.jalritec.nine.bean.CountryBean

class CountryChoosePopupActivity : BaseActivity() {
   /**
    * Built over the same countryList instance, so flags changed on the list's items show up after
    * a notifyDataSetChanged.
    */
   private lateinit var countryAdapter: BaseQuickAdapter<CountryBean, BaseViewHolder>

    private var countryList: MutableList<CountryBean>? = ArrayList()

    /**
     * Filled from the launch intent in initData and sent back unchanged when the user cancels.
     */
    private var countryCode: String = ""
    private var countryName: String = ""

    override fun initLayout(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.activity_slide_in_down, 0)
        setContentView(R.layout.activity_country_choose)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.res_color_33000000))
    }

    override fun initViews() {
        initRecycleView()
        initClick()
    }

    private fun initClick() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Reuses the launch intent, so any extras the caller sent travel back along with
            // these.
            val intent = intent
            intent.putExtra("countryCode",countryCode)
            intent.putExtra("countryName",countryName)
            // Cancel and confirm both use result code 100; only confirm adds "limit".
            setResult(100, intent)
            finish()
        }
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // If no row is chosen, nothing is set and the pop-up stays open. finish does not stop
            // the loop, but only one row is chosen at a time.
            countryList!!.forEach {
                if (it.isChoose) {
                    val intent = intent
                    intent.putExtra("countryCode", it.countryCode)
                    intent.putExtra("limit", it.numLimit)
                    intent.putExtra("countryName", it.countryName)
                    setResult(100, intent)
                    finish()
                }
            }
        }
    }

    private fun initRecycleView() {
        findViewById<RecyclerView>(R.id.rec_country).layoutManager = LinearLayoutManager(this)
        countryAdapter = CountryAdapter(R.layout.item_country_choose, countryList)
        // Keeps a single selected country in the list
        countryAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            if(countryList?.get(i)?.isChoose == true) return@setOnItemClickListener
            countryList!!.forEach {
                if(it.isChoose){
                    it.isChoose = false
                }
                // The match check follows the clear, so the tapped row ends up chosen even when it
                // was cleared in the same pass. Example: US and Canada share "+1". Tapping Canada
                // (index 9) marks it at the US step, clears it at its own step, then marks it
                // again.
                if(it.countryCode == countryList!![i].countryCode){
                    countryList!![i].isChoose = true
                }
            }
            countryAdapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.rec_country).adapter = countryAdapter
    }

    /**
     * Rebuilds the full 19-entry list. Needs countryAdapter to be assigned already, or the
     * lateinit access throws.
     */
    private fun initCountryList(name : String) {
        countryList?.clear()
        countryList?.add(CountryBean(
            R.mipmap.icon_china, getString(R.string.chn), "+86", isChoose = false, minLimit = 11, numLimit = 11))
        countryList?.add(CountryBean(
            R.mipmap.icon_hongkong, getString(R.string.hkg), "+852", isChoose = false, minLimit = 7, numLimit = 8))
        countryList?.add(CountryBean(
            R.mipmap.icon_singapore, getString(R.string.sgp), "+65", isChoose = false, minLimit = 7, numLimit = 8))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_france, getString(R.string.fr), "+33", isChoose = false, minLimit = 7, numLimit = 10))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_england, getString(R.string.uk), "+44", isChoose = false, minLimit = 7, numLimit = 11))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_australia, getString(R.string.aus), "+61", isChoose = false, minLimit = 7, numLimit = 11))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_korea, getString(R.string.kor), "+82", isChoose = false, minLimit = 7, numLimit = 11))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_japan, getString(R.string.jp), "+81", isChoose = false, minLimit = 7, numLimit = 11))
        countryList?.add(CountryBean(
            R.mipmap.icon_us, getString(R.string.usa), "+1", isChoose = false, minLimit = 7, numLimit = 10))
        countryList?.add(CountryBean(
            R.mipmap.icon_canada, getString(R.string.can), "+1", isChoose = false, minLimit = 7, numLimit = 10))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_germany, getString(R.string.deu), "+49", isChoose = false, minLimit = 7, numLimit = 10))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_spain, getString(R.string.esp), "+34", isChoose = false, minLimit = 7, numLimit = 9))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_netherlands, getString(R.string.nld), "+31", isChoose = false, minLimit = 7, numLimit = 10))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_belgium, getString(R.string.bel), "+32", isChoose = false, minLimit = 7, numLimit = 10))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_swiss, getString(R.string.che), "+41", isChoose = false, minLimit = 7, numLimit = 9))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_denmark, getString(R.string.dnk), "+45", isChoose = false, minLimit = 7, numLimit = 10))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_italy, getString(R.string.ita), "+39", isChoose = false, minLimit = 7, numLimit = 11))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_sweden, getString(R.string.swe), "+46", isChoose = false, minLimit = 7, numLimit = 10))
        countryList?.add(CountryBean(
            R.mipmap.flag_img_finland, getString(R.string.fin), "+358", isChoose = false, minLimit = 7, numLimit = 11))
        countryList!!.forEach {
            // Selection is by display name, not by code, because "+1" is used by two entries. A
            // name that matches no entry leaves nothing chosen.
            it.isChoose = name == it.countryName
        }
        countryAdapter.replaceData(countryList!!)
        countryAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        // The !! throws if the caller leaves out either extra, so both must always be supplied.
        countryCode = intent.getStringExtra("countryCode")!!
        countryName = intent.getStringExtra("countryName")!!
        initCountryList(countryName)
    }
}
