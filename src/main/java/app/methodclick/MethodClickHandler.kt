package app.methodclick

import android.view.View

/** What a tap on a payout method in the list does. */
fun interface MethodClickHandler {
    fun onMethodClick()

    /** This handler as a view's click listener. */
    fun toViewClickListener(): View.OnClickListener = View.OnClickListener { onMethodClick() }
}
