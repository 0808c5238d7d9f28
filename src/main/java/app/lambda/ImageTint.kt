package app.lambda

import android.content.res.ColorStateList
import android.widget.ImageView

/** Tints the image of an image view. */
object ImageTint {
    @JvmStatic
    fun setTint(view: ImageView, color: Int) {
        view.imageTintList = ColorStateList.valueOf(color)
    }
}
