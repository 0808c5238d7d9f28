/*
 * Hides the success animation view; it runs when the success timer animator ends.
 */
package cashback.ui

import android.view.View

class HideSuccessAnimAction(
    private val holder: IndicatorHolder
) : Function0<Unit> {

    override fun invoke() {
        holder.binding.successAnim.visibility = View.GONE
    }
}
