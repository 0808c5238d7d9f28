package app.unlinkclick

import android.view.View

/** What a tap on a payout method's unlink icon does. */
fun interface UnlinkClickHandler {
    fun onUnlinkClick()

    /** This handler as a view's click listener. */
    fun toViewClickListener(): View.OnClickListener = View.OnClickListener { onUnlinkClick() }
}
