package extensions

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Puts [icon] at the start of the text (none when null), keeping the text's other icons. */
fun TextView.setStartIcon(icon: Drawable?) {
    val current = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, current[1], current[2], current[3])
}
