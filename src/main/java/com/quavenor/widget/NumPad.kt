package com.quavenor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The number pad of the trading keyboards: digits 1-9, a decimal point, 0 and delete, in four rows
 * of three. Each key pressed is reported to [listener] as its [KeyEvent] key code.
 */
class NumPad @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var listener: Listener? = null

    init {
        orientation = VERTICAL
        KEYS.forEach { row ->
            val rowView = LinearLayout(context).apply { orientation = HORIZONTAL }
            row.forEach { (label, code) ->
                rowView.addView(TextView(context).apply {
                    text = label
                    gravity = Gravity.CENTER
                    tag = code
                    setOnClickListener { view -> press(view) }
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Reports the key of [key] (one of this pad's key views) to the listener. */
    fun press(key: View) {
        val code = key.tag as? Int ?: return
        listener?.onKeyPressed(code)
    }

    /** What hears the keys; the listener kinds below are the names its users give it. */
    interface Listener {
        fun onKeyPressed(key: Int) {}
    }

    interface KeyListener : Listener

    interface OnKeyListener : Listener

    companion object {
        private val KEYS = listOf(
            listOf("1" to KeyEvent.KEYCODE_1, "2" to KeyEvent.KEYCODE_2, "3" to KeyEvent.KEYCODE_3),
            listOf("4" to KeyEvent.KEYCODE_4, "5" to KeyEvent.KEYCODE_5, "6" to KeyEvent.KEYCODE_6),
            listOf("7" to KeyEvent.KEYCODE_7, "8" to KeyEvent.KEYCODE_8, "9" to KeyEvent.KEYCODE_9),
            listOf("." to KeyEvent.KEYCODE_PERIOD, "0" to KeyEvent.KEYCODE_0, "\u232B" to KeyEvent.KEYCODE_DEL),
        )
    }
}
