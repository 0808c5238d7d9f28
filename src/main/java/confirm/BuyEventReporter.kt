package confirm

import com.google.gson.JsonObject
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instrument.confirmation.BuyAnalytics

/**
 * Reports one buy to analytics, on the balance it was made with: the amount is the event's value;
 * the asset, its instrument type, the balance and the strike (when there is one) its properties.
 */
class BuyEventReporter(
    val balanceType: Boolean,
    val buyAnalytics: BuyAnalytics,
    val amount: Double,
    val asset: Asset,
    val strike: Strike?,
) : (BalanceData) -> Unit {
    override fun invoke(balance: BalanceData) {
        val params = JsonObject().apply {
            addProperty("asset_id", asset.assetId)
            addProperty("instrument_type", asset.instrumentType.toString())
            addProperty("balance_type", balanceType)
            addProperty("is_demo", balance.isDemo())
            strike?.let { addProperty("strike", it.value) }
        }
        buyAnalytics.analytics.trackEvent("buy", amount, params)
    }
}
