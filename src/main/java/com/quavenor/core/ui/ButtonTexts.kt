package com.quavenor.core.ui

import android.widget.TextView

/** Texts of buttons. */
object ButtonTexts {
    /**
     * Sets the text [textRes] on [button]; [colorAttr] is the theme attribute of its text color,
     * applied when the theme defines it.
     */
    @JvmStatic
    fun setText(button: TextView, textRes: Int, colorAttr: Int) {
        button.setText(textRes)
        val value = android.util.TypedValue()
        if (button.context.theme.resolveAttribute(colorAttr, value, true) && value.type >= android.util.TypedValue.TYPE_FIRST_COLOR_INT &&
            value.type <= android.util.TypedValue.TYPE_LAST_COLOR_INT
        ) {
            button.setTextColor(value.data)
        }
    }
}
