package com.quavenor.fragment.trade

import android.content.Context
import android.widget.TextView

/**
 * The selected balance's amount in the trade room's header. [setAmount] shows a new amount, faded
 * in when [animate] is asked for, so a change of the balance catches the eye.
 */
class BalanceAmountView(context: Context) : TextView(context) {

    fun setAmount(amount: CharSequence?, animate: Boolean) {
        text = amount
        if (animate) {
            animate().cancel()
            alpha = 0f
            animate().alpha(1f).setDuration(FADE_MILLIS).start()
        } else {
            alpha = 1f
        }
    }

    private companion object {
        const val FADE_MILLIS = 300L
    }
}
