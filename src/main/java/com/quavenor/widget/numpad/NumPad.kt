package com.quavenor.widget.numpad

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An on-screen number pad: digits 1-9, a decimal point, 0 and delete, in four rows of three. Each
 * key pressed is reported to [listener] as its [KeyEvent] key code (KEYCODE_0..KEYCODE_9,
 * KEYCODE_PERIOD, KEYCODE_DEL).
 */
class NumPad @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var listener: Listener? = null

    /** The same as [listener], under the name the pending price dialog sets it by. */
    var keyListener: Listener?
        get() = listener
        set(value) {
            listener = value
        }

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
        listener?.onKeyCode(code)
    }

    /** What hears the keys: every listener kind below gets the key code under its own method's name. */
    interface Listener {
        fun onKeyCode(code: Int) {}
    }

    interface NumPadListener : Listener {
        override fun onKeyCode(code: Int) = dispatchKey(code)

        fun dispatchKey(i: Int) = inputDigit(i)

        fun inputDigit(digit: Int) = onNumPadKey(digit)

        fun onNumPadKey(keyCode: Int) = onValueSelected(keyCode)

        /** The key code under the name the portfolio's colour presenters hear it by. */
        fun onValueSelected(selectedValue: Int) {}
    }

    interface KeyListener : Listener {
        override fun onKeyCode(code: Int) = onKeyPressed(code)

        fun onKeyPressed(key: Int) = onKey(key)

        fun onKey(action: Int) {}
    }

    interface OnKeyClickListener : Listener {
        override fun onKeyCode(code: Int) = onKeyClick(code)

        fun onKeyClick(key: Int)
    }

    interface OnDigitListener : Listener {
        override fun onKeyCode(code: Int) = onDigit(code)

        fun onDigit(keyCode: Int)
    }

    companion object {
        private val KEYS = listOf(
            listOf("1" to KeyEvent.KEYCODE_1, "2" to KeyEvent.KEYCODE_2, "3" to KeyEvent.KEYCODE_3),
            listOf("4" to KeyEvent.KEYCODE_4, "5" to KeyEvent.KEYCODE_5, "6" to KeyEvent.KEYCODE_6),
            listOf("7" to KeyEvent.KEYCODE_7, "8" to KeyEvent.KEYCODE_8, "9" to KeyEvent.KEYCODE_9),
            listOf("." to KeyEvent.KEYCODE_PERIOD, "0" to KeyEvent.KEYCODE_0, "\u232B" to KeyEvent.KEYCODE_DEL),
        )

        /** A key held down repeats: each tick of [key] of [numPad] is reported as a new press. */
        @JvmStatic
        fun handleRepeat(numPad: NumPad, key: View) = numPad.press(key)
    }
}
