/*
 * Builds display strings for the asset info screen: an expiration label chosen by instrument type,
 * and a commission label. Expiration text comes from fixed text, string resources or durations
 * formatted through the injected DateFormats. Commission text joins a percent part and a currency
 * amount part, and falls back to a resource string when neither part passes its threshold.
 */
package app.callbacks9

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.risks.response.commission.CommissionValue
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats

class AssetInfoFormatter(val timeUtil: DateFormats = DateFormats) {

    /**
     * The return type is a nullable String, because the margin instrument types yield null while
     * every other branch yields text.
     */
    fun expirationText(asset: Asset) =
        when (asset.instrumentType) {
            InstrumentType.TURBO_INSTRUMENT,
            InstrumentType.BINARY_INSTRUMENT -> {
                // Turbo and binary assets are cast to TurboBinaryAsset, so an asset of these types
                // that is not that class throws ClassCastException.
                timeUtil.formatDuration((asset as TurboBinaryAsset).expiration().expTime)
            }
            InstrumentType.DIGITAL_INSTRUMENT -> {
                "1m - 15m"
            }
            InstrumentType.FX_INSTRUMENT -> {
                timeUtil.formatDuration(3600)
            }
            InstrumentType.CFD_INSTRUMENT,
            InstrumentType.CRYPTO_INSTRUMENT,
            InstrumentType.FOREX_INSTRUMENT -> {
                // The resource chosen depends only on isExpirable(), and the non-expirable
                // resource is the same one the else branch uses.
                if (asset.isExpirable()) CoreServices.getString(2132083476)
                else CoreServices.getString(2132084935)
            }
            InstrumentType.MARGIN_FOREX_INSTRUMENT,
            InstrumentType.MARGIN_CFD_INSTRUMENT,
            InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> {
                // Margin instruments get no expiration text; callers must handle null.
                null
            }
            else -> {
                CoreServices.getString(2132084935)
            }
        }


    /**
     * A null commission makes both percent and amount null, so the result is the fallback resource
     * string.
     */
    fun formatCommission(commission: CommissionValue.ForexCommission?, currency: Currency): String {
        val str = StringBuilder()
        val percent = commission?.percent
        val amount = commission?.amount

        // Values of .01 or less are skipped, so a percent of exactly 0.01 is not shown.
        if (percent != null && percent > .01) {
            str.append(AmountFormatter.formatNumber(percent, 2, 2))
        }

        if (amount != null && amount > .01) {
            if (str.isNotEmpty()) str.append(" + ")
            // The amount is divided by the currency multiplier before formatting; for example, 500
            // with a multiplier of 100 formats as 5 in that currency.
            str.append(AmountFormatter.formatAmount(amount / currency.multiplier(), currency))
        }

        // The fallback is used when both parts were skipped, for example percent 0.005 and amount
        // 0.0.
        return if (str.isEmpty()) CoreServices.getString(2132083824) else str.toString()
    }
}
