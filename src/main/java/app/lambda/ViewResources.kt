package app.lambda

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

/** Resources read through a view's context. */
object ViewResources {
    @JvmStatic
    fun color(res: Int, view: View): Int = ContextCompat.getColor(view.context, res)

    /** Throws if the drawable can't be loaded. */
    @JvmStatic
    fun drawable(res: Int, view: View): Drawable = checkNotNull(ContextCompat.getDrawable(view.context, res))

    /** The dimension in pixels. */
    @JvmStatic
    fun dimension(res: Int, view: View): Float = view.resources.getDimension(res)
}
