package app.calculator

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The amount input of the amount calculator: a frame around its edit field [amountField], which
 * takes the keys of the calculator's num pad through [handleKey].
 */
class AmountFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val amountField: EditText = EditText(context)

    init {
        addView(amountField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Types the key [keyCode] into [amountField] as one press: a down event, then an up event. */
    fun handleKey(keyCode: Int) {
        amountField.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        amountField.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    /** The same as [handleKey]. */
    fun onKey(keyCode: Int) = handleKey(keyCode)

    /** The same as [handleKey]. */
    fun pressKey(keyCode: Int) = handleKey(keyCode)

    /** Types the digit [digit] (0 to 9) into [amountField] at its cursor, replacing any selected text. */
    fun appendDigit(digit: Int) {
        val text = amountField.text
        val start = maxOf(0, minOf(amountField.selectionStart, amountField.selectionEnd))
        val end = maxOf(0, maxOf(amountField.selectionStart, amountField.selectionEnd))
        text.replace(start, end, digit.toString())
    }
}
