package indicators

import android.widget.ImageView

/** A row of image indicators that marks how many of its steps are taken. */
object ImageIndicators {
    /** Activates the first [count] of [views] and deactivates the rest. */
    @JvmStatic
    fun update(views: Array<ImageView>, count: Int) {
        views.forEachIndexed { index, view -> view.isActivated = index < count }
    }
}
