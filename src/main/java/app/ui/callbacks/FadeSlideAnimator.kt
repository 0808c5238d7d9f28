package app.ui.callbacks

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import binding.ContentBinding
import com.quavenor.R

class FadeSlideAnimator(@JvmField val binding: ContentBinding) {
    @JvmField
    val offsetY = -binding.root.resources.getDimension(R.dimen.introContentTranslationOffset)

    /**
     * Fades the view from transparent to opaque while moving it along Y from offsetY, the negated
     * dimension, back to zero.
     */
    fun createAnimator(view: View): ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, offsetY, 0f)
    )
}
