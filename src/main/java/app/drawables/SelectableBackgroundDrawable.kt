package app.drawables

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable

/**
 * A background that shows the colour [pressedColorRes] while its view is pressed and is clear
 * otherwise, so a tap on a plain view can be seen.
 */
class SelectableBackgroundDrawable(context: Context, pressedColorRes: Int) : StateListDrawable() {
    init {
        addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(context.getColor(pressedColorRes)))
        addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
    }
}
