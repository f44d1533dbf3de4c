/*
 * Fragment showing a four-column grid of chat options, a photo entry and a file entry. Tapping one
 * opens a gallery picker or a file picker for a single item with request codes 10086 or 10087, and
 * onActivityResult reads the returned media or file path. The adapter keeps the same list object
 * that initData fills, so the entries must be added before the grid is shown.
 */
package com.jalritec.nine.activity.kt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.leon.lfilepickerlibrary.LFilePicker
import com.leon.lfilepickerlibrary.utils.Constant
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.jalritec.commonbase.base.BaseFragment
import com.jalritec.nine.R
import com.jalritec.nine.adapter.ChatOptionAdapter
import com.jalritec.nine.bean.im.ChatOptionBean

class ChatOptionFragment : BaseFragment() {
    var group_id: Long = 0
    var type = 0
    var userName: String = ""

    /**
     * Shared with the adapter below; replacing this reference instead of mutating it would leave
     * the adapter on the old list.
     */
    var list: MutableList<ChatOptionBean> = ArrayList<ChatOptionBean>()
    var adapter_option: ChatOptionAdapter = ChatOptionAdapter(R.layout.item_chat_option, list)

    override fun setLayout(): Int = R.layout.fragment_chat_option

    override fun initData() {
        // Clearing first keeps a repeated initData from doubling the two entries.
        list.clear()
        list.add(ChatOptionBean(R.mipmap.chat_option_photo))
        list.add(ChatOptionBean(R.mipmap.chat_option_file))
    }

    fun sendMessage(msg: Message, type: Int) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick is dropped here, before any request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Result of the gallery picker launched with 10086 in initViews.
            10086 -> {//相册
                val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                // Exactly one selection is expected, matching the max and min of 1 set on the
                // picker.
                if (selectList == null || selectList.size != 1) return
                selectList[0]
            }
            10087 -> {//文件
                // The file picker returns chosen paths as a string list under
                // Constant.RESULT_INFO.
                val list = data?.getStringArrayListExtra(Constant.RESULT_INFO)
                if (list == null) return
                if (TextUtils.isEmpty(list[0])) return

            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyc).adapter = adapter_option
        // Four columns, so both entries sit on one row.
        requireView().findViewById<RecyclerView>(R.id.recyc).layoutManager = GridLayoutManager(activity, 4)
        // Positions follow the order initData adds entries: 0 is photo, 1 is file.
        adapter_option.setOnItemClickListener { adapter, view, position ->
            when(position) {
                0 -> {//选择相册
                    // Single-item gallery pick of any media type with preview and compression; the
                    // result comes back to this fragment with code 10086.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofAll())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .compress(true)
                            .forResult(10086)
                }
                1 -> {//选择聊天文件
                    // Bound to this fragment so the result arrives in its onActivityResult with
                    // code 10087.
                    LFilePicker()
                            .withSupportFragment(this)
                            .withRequestCode(10087)
                            .withMaxNum(1)
                            .start()
                }
            }
        }
    }

}
