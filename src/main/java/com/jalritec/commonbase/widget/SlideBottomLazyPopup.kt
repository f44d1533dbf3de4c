/*
 * Base popup that, when constructed, builds a slide-up show animation and a slide-down dismiss
 * animation of the given duration (300 ms by default), pins the popup to the bottom relative to
 * its anchor and registers both animations. The two create hooks then hand those registered
 * animations back to the library, so subclasses only supply content.
 */
package com.jalritec.commonbase.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import razerdp.basepopup.BaseLazyPopupWindow
import razerdp.basepopup.BasePopupWindow

abstract class SlideBottomLazyPopup(
    context: Context,
    private val duration: Long = 300L) :
    BaseLazyPopupWindow(context) {

    init {
        // Runs after the superclass constructor; duration is a constructor property, so it is
        // already assigned here.
        initAnimation()
    }

    private fun initAnimation() {
        // Y goes from 1 to 0 in units of the popup's own height, so it starts one full height
        // below its resting spot and slides up into place.
        val showAnim: Animation =
            createTranslateAnimation(0F,0F,1F,0F)
                .apply {
                    // The qualified receiver is needed because a bare duration inside apply would
                    // refer to the Animation's own property.
                    this.duration = this@SlideBottomLazyPopup.duration
                }
        // Reverse of the show motion: from resting place (0) down by one own height (1).
        val dismissAnim: Animation =
            createTranslateAnimation(0F,0F,0F,1F)
                .apply {
                    this.duration = this@SlideBottomLazyPopup.duration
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
        // Starts fast and slows near the end.
        interpolator = DecelerateInterpolator()
    }/*createTranslateAnimation*/

    /**
     * Returns the animation stored by setShowAnimation in initAnimation.
     */
    override fun onCreateShowAnimation(): Animation? = showAnimation

    override fun onCreateDismissAnimation(): Animation? = dismissAnimation

}/*SlideBottomLazyPopup*/
