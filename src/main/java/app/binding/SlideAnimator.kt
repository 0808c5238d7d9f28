/*
 * Builds fade-and-slide-in animators that take a view from transparent to opaque while moving it
 * horizontally from a fixed offset back to rest.
 */
package app.binding

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import layouts.SlideBinding

class SlideAnimator(val binding: SlideBinding) {

    /**
     * The dimension is negated so the view starts left of its place; it is read once, when the
     * helper is constructed.
     */
    val translationOffset: Float =
        -binding.rootView.resources.getDimension(2131165720)

    fun createAnimator(target: View): ObjectAnimator {
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        val translationX = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X,
            translationOffset,
            0f
        )

        return ObjectAnimator.ofPropertyValuesHolder(
            target,
            alpha,
            translationX
        )
    }
}
