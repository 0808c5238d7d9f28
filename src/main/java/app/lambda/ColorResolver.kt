package app.lambda

import android.content.Context
import android.graphics.drawable.Drawable

/** Reads colours, drawables and sizes from a context's resources. */
object ColorResolver {
    @JvmStatic fun resolve(context: Context, colorRes: Int): Int = context.getColor(colorRes)

    /** The drawable; throws when the id names none. */
    @JvmStatic fun getDrawable(context: Context, drawableRes: Int): Drawable =
        context.getDrawable(drawableRes) ?: throw IllegalArgumentException("No drawable $drawableRes")

    @JvmStatic fun pixelSize(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)
}
