/*
 * A card whose vertical position follows a drag. setYMove shifts the card from the y value
 * recorded on its first call. eventFinish then decides between two outcomes: it fires the callback
 * and snaps the card back after 300 ms, or it animates the card back to its start.
 */
package com.jalritec.nine.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import www.linwg.org.lib.LCardView

class SlideCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LCardView(context, attrs, defStyleAttr) {
    /**
     * Captured only on the first setYMove; eventFinish before any move measures from 0.
     */
    private var initY = 0F
    private var isInit = false
    fun interface Callback {
        fun finish()
    }


    fun setYMove(y: Int) {
        if (!isInit) {
            isInit = true
            initY = this@SlideCardView.y
        }
        this@SlideCardView.y = initY + y
        requestLayout()
    }


    fun eventFinish(callback: Callback) {
        val offset = this@SlideCardView.y - initY
        when {
            offset == 0F -> {
                return
            }
            // The threshold is a fifth of the height, so a 500 px card needs more than 100 px
            // downward. Upward or shorter drags take the animated return instead.
            offset > height / 5 -> {
                callback.finish()
                try {
                    this@SlideCardView.postDelayed({
                        this@SlideCardView.y = initY
                        requestLayout()
                    }, 300)
                } catch (ignore: Exception) {

                }
            }
            else -> {

                // Animates from the current y by -offset, which ends exactly at initY.
                moveAnimator(-offset)
            }
        }
    }

    private fun moveAnimator(endValues: Float) {
        val startValues = this@SlideCardView.y

        ValueAnimator.ofFloat(0F, endValues).run {
            addUpdateListener {
                this@SlideCardView.y = startValues + it.animatedValue as Float
                this@SlideCardView.requestLayout()
            }
            duration = 300L
            start()
        }
    }
}
