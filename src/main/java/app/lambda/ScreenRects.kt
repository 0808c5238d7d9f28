package app.lambda

import android.graphics.Rect
import android.view.View

/** Where this view stands on the screen: its left, top, right and bottom edges in screen pixels. */
fun View.toScreenRect(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
