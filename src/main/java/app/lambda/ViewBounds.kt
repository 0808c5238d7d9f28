package app.lambda

import android.graphics.Rect
import android.view.View
import com.quavenor.core.ui.widget.dialogcontent.DialogContentLayout

/** Where this view stands in its window: its left, top, right and bottom edges. */
fun View.bounds(): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

/** The view the dialog frame holds: its first child. */
fun DialogContentLayout.contentView(): View = getChildAt(0)

/** This number, or 0 when there is none. */
fun Int?.orZero(): Int = this ?: 0
