/*
 * Dispatches on the integer type to one of four unrelated actions, and casts the two captured
 * values to the types that action needs only when it is called. Type 0 fills a margin position
 * panel from an open-position event. Type 1 asks a strike repository for the strikes of a tab's
 * asset. Type 2 reports a failed promocode application, and any other type runs an initializer. If
 * the type and the captured values do not match, the call fails with a ClassCastException at the
 * first cast.
 */
package app.portfolio.margin

import app.deposit.complete.MessageFormatter
import app.lambda.hide
import app.lambda.show
import com.quavenor.appsflyer.AppsFlyerInitResponse
import com.quavenor.appsflyer.AppsFlyerInitializer
import com.quavenor.core.LazyString
import com.quavenor.core.gl.StrikeSelectionSource
import com.quavenor.core.tabs.TabInfo
import com.quavenor.deposit.dark.perform.promocode.available.AvailablePromocodesViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.strikes.StrikeSelectionMode
import databinding.MarginTpslStateProvider
import events.OpenPositionEvent
import events.PanelEvent
import logging.Logger2
import promo.PromocodeRequest

/** Callback whose behaviour is chosen by [type]; [first] and [second] are its captured values. */
class PortfolioCallback(
    private val type: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // The input must be a PanelEvent. Only OpenPositionEvent changes the views; any
                // other subtype falls through to the empty branch and still returns Unit.
                val action = value as PanelEvent
                when (action) {
                    is OpenPositionEvent -> {
                        val viewHolder = second as MarginTpslStateProvider
                        viewHolder.run {
                            val time = action.openTime
                            // Each optional row follows one rule: an empty string hides the whole
                            // container, and any other value shows it and sets its text. A row
                            // shown for an earlier event is therefore hidden again when the new
                            // value is empty.
                            if (time.isNotEmpty()) {
                                openTimeContainer.show()
                                openTimeText.text = time
                            } else {
                                openTimeContainer.hide()
                            }

                            val leverage = action.leverage
                            if (leverage.isNotEmpty()) {
                                leverageContainer.show()
                                leverageText.text = leverage
                            } else {
                                leverageContainer.hide()
                            }

                            val margin = action.margin
                            if (margin.isNotEmpty()) {
                                marginContainer.show()
                                marginText.text = margin
                            } else {
                                marginContainer.hide()
                            }

                            val overnightFee = action.overnightFee
                            if (overnightFee.isNotEmpty()) {
                                overnightFeeContainer.show()
                                overnightFeeText.text = overnightFee
                            } else {
                                overnightFeeContainer.hide()
                            }

                            val openCommission = action.commission
                            if (openCommission.isNotEmpty()) {
                                commissionContainer.show()
                                openCommissionText.text = openCommission
                            } else {
                                commissionContainer.hide()
                            }
                            // Quantity has no container, so it is always written whatever the
                            // other rows hold.
                            quantityText.text = action.position.quantity().toString()
                        }
                    }

                    else -> {}
                }
                return Unit
            }

            1 -> {
                val tab = value as TabInfo
                // Returns whatever selectStrikes gives for the tab's asset id and instrument type,
                // using the selection mode from the second captured value.
                return (first as StrikeSelectionSource).repository
                    .selectStrikes(tab.assetId, tab.instrumentType, second as StrikeSelectionMode)
            }

            2 -> {
                val throwable = value as Throwable
                // The failure is logged with the promocode in its message before it is turned into
                // text for the user.
                val message = MessageFormatter.format("Error when applying promocode ", (first as PromocodeRequest).code)
                Logger2.error(AvailablePromocodesViewModel.TAG, message, throwable)
                val viewModel = second as AvailablePromocodesViewModel
                val error = viewModel.errorParser.parse(throwable)
                // When the parser returns null, the fallback LazyString built from the fixed
                // integer is posted instead, so errorData always gets a value.
                val string = error?.let { LazyString.from(it) } ?: LazyString.from(2132085746)
                viewModel.errorData.postValue(string)
                return Unit
            }

            else -> {
                // Every type other than 0, 1 or 2 ends up here and passes the fixed EMPTY response
                // to the initializer.
                val empty = AppsFlyerInitResponse.EMPTY
                return (first as AppsFlyerInitializer).initialize(second as IQHorApplication, empty)
            }
        }
    }
}
