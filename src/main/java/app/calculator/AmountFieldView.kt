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
}
