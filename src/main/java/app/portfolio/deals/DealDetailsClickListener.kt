/*
 * Closes the closed-deals dialog on a debounced click, then logs a button-press analytics event
 * whose parameters carry the instrument type, when known, and the current balance type id.
 */
package app.portfolio.deals

import analytics.Analytics
import android.view.View
import balance.BalanceMediator
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quavenor.analytics.Event
import com.quavenor.dialog.deals.ClosedDealsDialog
import app.lambda.DebouncedClickListener

/**
 * Closed deal details button click listener
 */
class DealDetailsClickListener(private val dialog: ClosedDealsDialog) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        dialog.close()

        val instrumentType = dialog.instrumentType
        val params = JsonObject()
        // With no instrument type the key is left out and the event is still logged.
        if (instrumentType != null) {
            params.add("instrument_type", JsonPrimitive(instrumentType.serverValue))
        }
        params.add("balance_type_id", JsonPrimitive(BalanceMediator.instance.current.typeId()))
        Analytics.log(Event("button_pressed", "portfolio_close-closed-deal-details", 0.0, params))
    }

}
