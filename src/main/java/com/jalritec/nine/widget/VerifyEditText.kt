package com.jalritec.nine.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input for a four-character code (invite code, MBTI type). Listeners hear the whole text on every
 * change; the callers decide when it is complete.
 */
class VerifyEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface InputCompleteListener {
        fun complete(content: String)
    }

    init {
        filters = arrayOf(InputFilter.LengthFilter(4))
    }

    fun addInputCompleteListener(listener: InputCompleteListener) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) = listener.complete(s.toString())
        })
    }
}
