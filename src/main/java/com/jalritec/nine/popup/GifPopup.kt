/*
 * Shows a sliding bottom popup with a horizontal row of GIF categories above a three-column grid
 * of the images in the selected category. The host drives it through setStatus, which switches the
 * loading and error layouts and, on success, copies the category data into dataList. Both adapters
 * hold the lists this popup owns. notifyData refills imageList from the category at selectedPos
 * and tells both adapters to redraw. Tapping an image reports its url through CallBacks.selected
 * and dismisses. The reconnect text asks the host to reload through CallBacks.refresh, and
 * dragging the top line slides the card and may close it.
 */
package com.jalritec.nine.popup

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalritec.commonbase.widget.SlideBottomPopup
import com.jalritec.nine.R
import com.jalritec.nine.adapter.GifImageAdapter
import com.jalritec.nine.adapter.GifTypeAdapter
import com.jalritec.nine.bean.GifItemBean
import com.jalritec.nine.bean.GifTypeData
import com.jalritec.nine.widget.SlideCardView

class GifPopup(
    context: Context,
    private val callbacks: CallBacks
) : SlideBottomPopup(context) {

    /**
     * These are the status values setStatus acts on; any other int only updates currentStatus.
     */
    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_ERROR = 2
    }

    /**
     * The same list instance is handed to GifTypeAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val dataList: MutableList<GifTypeData> = ArrayList()
    private var typeAdapter: GifTypeAdapter? = null
    /**
     * Shared by reference with GifImageAdapter; it holds only the images of the category at
     * selectedPos.
     */
    private val imageList: MutableList<GifItemBean> = ArrayList()
    private var imageAdapter: GifImageAdapter? = null

    private var layoutLoading: ConstraintLayout? = null
    private var layoutError: ConstraintLayout? = null
    /**
     * The reconnect click reads this to ignore repeated taps while a load is pending.
     */
    private var currentStatus = 0
    /**
     * Index into dataList of the shown category; it resets to 0 on every show and whenever new
     * data is too short for it.
     */
    private var selectedPos = 0
    private var rvType: RecyclerView? = null

    init {
        initView()
    }

    /**
     * With STATUS_SUCCESS and null data, both layouts are hidden but the previous lists and grid
     * stay as they were.
     */
    fun setStatus(
        status: Int,
        data: List<GifTypeData>? = null
    ) {
        currentStatus = status
        when (status) {
            STATUS_LOADING -> {
                layoutLoading?.visibility = View.VISIBLE
                layoutError?.visibility = View.GONE
            }

            STATUS_SUCCESS -> {
                layoutLoading?.visibility = View.GONE
                layoutError?.visibility = View.GONE
                data?.let {
                    dataList.clear()
                    dataList.addAll(it)
                    // Example: selectedPos 4 with new data of 3 categories is out of range, so the
                    // popup falls back to the first category and moves the highlight before
                    // notifyData reads dataList[selectedPos].
                    if (selectedPos >= dataList.size) {
                        selectedPos = 0
                        typeAdapter?.setSelected(0)
                    }
                    notifyData()
                }
            }

            STATUS_ERROR -> {
                layoutLoading?.visibility = View.GONE
                layoutError?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An empty dataList leaves the grid empty. The type adapter gets one fifth of the category row
     * width, for example 200 for a 1000 px row, or 0 if the row is missing or not yet laid out.
     */
    private fun notifyData() {
        imageList.clear()
        if (dataList.isNotEmpty()) {
            dataList[selectedPos].list?.let { imageList.addAll(it) }
        }
        typeAdapter?.notifyData((rvType?.width ?: 0) / 5)
        imageAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        layoutLoading = contentView.findViewById(R.id.layout_loading)
        layoutError = contentView.findViewById(R.id.layout_error)

        contentView.findViewById<View>(R.id.line_top).setOnClickListener { dismiss() }
        val tvReconnect = contentView.findViewById<TextView>(R.id.tv_reconnect)
        tvReconnect.setOnClickListener {
            // The status flips to loading before refresh, so further taps are ignored until the
            // host calls setStatus with another status.
            if (currentStatus == STATUS_LOADING) return@setOnClickListener
            currentStatus = STATUS_LOADING
            callbacks.refresh()
        }

        initDragLine()
        initAdapter()
    }

    private fun initDragLine() {
        // Raw Y at finger down, kept in the listener closure across the events of one drag.
        var dy = 0f
        val slideCardView = contentView.findViewById<SlideCardView>(R.id.slideCardView)
        // Dragging the top line moves the card down; releasing lets the card decide whether to close
        contentView.findViewById<View>(R.id.line_top).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dy = event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // The offset is clamped at 0, so the card never moves above its start. For a
                    // finger down at 500, a move to 620 gives 120 and a move to 450 gives 0.
                    val y = (event.rawY - dy).toInt()
                    slideCardView.setYMove(if (y < 0) 0 else y)
                    true
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // The callback is read when the touch ends, not when the listener is set up,
                    // so it is already initialized even though init runs before its property
                    // initializer.
                    slideCardView.eventFinish(callback)
                    true
                }

                else -> true
            }
        }
    }

    /**
     * Passed to eventFinish; when the card calls finish, the popup dismisses.
     */
    private val callback = object : SlideCardView.Callback {

        override fun finish() {
            dismiss()
        }

    }

    private fun initAdapter() {
        val adapter = GifTypeAdapter(dataList)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelected(position)
            // The highlight is updated first, then the index is stored, so notifyData fills the
            // grid from the tapped category.
            selectedPos = position
            notifyData()
        }
        typeAdapter = adapter

        val rvType = contentView.findViewById<RecyclerView>(R.id.rv_type)
        rvType.layoutManager = LinearLayoutManager(rvType.context, LinearLayoutManager.HORIZONTAL, false)
        rvType.adapter = typeAdapter
        this.rvType = rvType

        val adapter1 = GifImageAdapter(imageList)
        adapter1.setOnItemClickListener { _, _, position ->
            val image = imageList[position]
            // A null url is reported as an empty string.
            callbacks.selected(image.url ?: "")
            dismiss()
        }
        imageAdapter = adapter1

        val rvGif = contentView.findViewById<RecyclerView>(R.id.rv_gif)
        rvGif.layoutManager = GridLayoutManager(rvGif.context, 3)
        // The grid adapter is attached 300 ms after setup, so no items appear before that delay.
        rvGif.postDelayed({
            rvGif.adapter = imageAdapter
        }, 300)

    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_gif)
    }

    /**
     * Every show starts again from the first category and refreshes both lists.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        selectedPos = 0
        typeAdapter?.setSelected(0)
        notifyData()
    }

    interface CallBacks {

        fun selected(url: String)

        fun refresh()

    }

}
