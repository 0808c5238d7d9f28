package drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A background of the colour [colorRes] with rounded corners (4dp), behind a value's text. */
class RoundedBackgroundDrawable(context: Context, @ColorRes colorRes: Int) : GradientDrawable() {
    init {
        setColor(ContextCompat.getColor(context, colorRes))
        cornerRadius = CORNER_RADIUS_DP * context.resources.displayMetrics.density
    }

    private companion object {
        const val CORNER_RADIUS_DP = 4f
    }
}
