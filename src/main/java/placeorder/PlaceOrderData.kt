/*
 * Holds one snapshot of the order inputs: amount, limits, balance currency, instrument and account
 * restrictions.
 */
package placeorder

import app.account.TradeRestrictionData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.instruments.Instrument
import deals.DealLimitsSnapshot

data class PlaceOrderData(
    val amount: Double,
    val limits: DealLimitsSnapshot,
    val currency: Currency,
    val instrument: Instrument,
    val restrictions: TradeRestrictionData
)
