package utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Resources read through a context. */
object ContextResources {

    /** The drawable resource [id]; an id that names no drawable throws. */
    @JvmStatic
    fun drawable(context: Context, id: Int): Drawable =
        requireNotNull(ContextCompat.getDrawable(context, id)) { "No drawable with id $id" }

    /** The colour resource [id], as a colour int. */
    @JvmStatic
    fun color(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
