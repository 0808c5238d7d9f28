package coreext

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

/** The dimension [resId] in whole pixels, read from [view]'s resources. */
fun dimenPixelSize(resId: Int, view: View): Int = view.resources.getDimensionPixelSize(resId)

/** Tints this progress bar's spinner with the colour resource [colorRes]. */
fun ProgressBar.setProgressColor(colorRes: Int) {
    indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}
