/*
 * Popup base that, on construction, creates a decelerating slide-up show animation and slide-down
 * dismiss animation sharing one duration (300 ms unless given), sets bottom gravity relative to
 * the anchor and registers them. The create hooks return the registered animations, so a subclass
 * only provides its content view.
 */
package com.jalritec.commonbase.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import razerdp.basepopup.BasePopupWindow

abstract class SlideBottomPopup(
        context: Context,
        private val duration: Long = 300L) :
    BasePopupWindow(context) {

    init {
        // The duration field comes from the primary constructor and is set before this block runs.
        initAnimation()
    }

    private fun initAnimation() {
        // Y from 1 to 0 in RELATIVE_TO_SELF units: the view begins its own height below the final
        // spot and rises into it.
        val showAnim: Animation =
                createTranslateAnimation(0F,0F,1F,0F)
                        .apply {
                            // Qualified this picks the popup's duration rather than the Animation
                            // property of the same name.
                            this.duration = this@SlideBottomPopup.duration
                        }
        // Mirror of the show motion, moving from 0 down to one own height.
        val dismissAnim: Animation =
                createTranslateAnimation(0F,0F,0F,1F)
                        .apply {
                            this.duration = this@SlideBottomPopup.duration
                        }
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
        setShowAnimation(showAnim)
        setDismissAnimation(dismissAnim)

    }/*initAnimation*/

    private fun createTranslateAnimation(
            fromXDelta: Float,
            toXDelta: Float,
            fromYDelta: Float,
            toYDelta: Float
    ) = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            fromXDelta,
            Animation.RELATIVE_TO_SELF,
            toXDelta,
            Animation.RELATIVE_TO_SELF,
            fromYDelta,
            Animation.RELATIVE_TO_SELF,
            toYDelta
    ).apply {
        // Decelerates toward the end of the movement.
        interpolator = DecelerateInterpolator()
    }/*createTranslateAnimation*/

    override fun onCreateShowAnimation(): Animation? = showAnimation

    /**
     * Gives the library the dismiss animation set in initAnimation.
     */
    override fun onCreateDismissAnimation(): Animation? = dismissAnimation

}/*SlideBottomPopup*/
