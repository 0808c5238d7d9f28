package app.dimensions

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts sizes between density-independent pixels and screen pixels. */
object DimensionUtils {
    /** [dp] in pixels of the device's screen density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** [px] rounded to the nearest whole pixel. */
    @JvmStatic
    fun round(px: Float): Int = px.roundToInt()

    /** [value] rounded to the nearest whole number. */
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()

    /** A size of [dp] density-independent pixels, in pixels of the device's screen. */
    @JvmStatic
    fun of(dp: Double): Int = dpToPx(dp.toFloat())
}
