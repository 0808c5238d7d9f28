package app.instrument.bind

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** The backgrounds of the deal buttons: green for a call (buy), red for a put (sell), with round corners. */
object ButtonBackgrounds {
    private const val CALL_COLOR = 0xFF2EB88A.toInt()
    private const val PUT_COLOR = 0xFFE6495A.toInt()

    @JvmStatic
    fun create(context: Context, isCall: Boolean): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 8f * context.resources.displayMetrics.density
        setColor(if (isCall) CALL_COLOR else PUT_COLOR)
    }
}
