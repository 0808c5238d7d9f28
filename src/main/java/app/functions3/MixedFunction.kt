/*
 * Computes values for order, asset-info and margin screens, with one branch per caseIndex and
 * contextA and contextB cast as each branch needs. Branch 0 converts an amount by an exchange
 * rate. Branch 1 formats a pending order's price and its distance from the current price. Branch 2
 * builds the conditions list. Branch 3 pushes a traders-mood row into a view model. Every other
 * index validates a margin amount, shows at most one error, and returns whether the order may
 * proceed.
 */
package app.functions3

import app.assets.AssetConditions
import app.calc.OrderMath
import app.conditions.ConditionsFooterItem
import app.conditions.ConditionsItem
import app.details.PendingDetailsState
import app.info.TradersMoodItem
import app.instrument.bind.RestrictionChecker
import app.market.AssetDetails
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.asset_info.main.InfoAssetMainViewModel
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.tradersmood.response.TradersMood
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.util.NumberFormats
import com.quavenor.core.util.Optional
import com.quavenor.instrument.marginal.MarginAmountValidator
import com.quavenor.instruments.MarginInstrument
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import java.math.BigDecimal
import java.math.MathContext

class MixedFunction(private val caseIndex: Int, private val contextA: Any?, private val contextB: Any?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // z stays false unless every margin check passes, and only the last branch reads it.
        var z = false

        when (caseIndex) {
            0 -> {
                val it = p0 as Optional<*>
                val rate = (contextB as ExchangeRateResponse).getRate()
                // DECIMAL64 caps the quotient at 16 significant digits, so a non-terminating
                // result such as 1 divided by 3 does not throw. A zero rate still throws
                // ArithmeticException.
                val divisionRes = (contextA as BigDecimal).divide(rate, MathContext.DECIMAL64).toDouble()
                return Pair(divisionRes, it.value)
            }
            1 -> {
                val list = p0 as List<OrderMath>
                // first() throws NoSuchElementException on an empty list, so the upstream must
                // emit at least one OrderMath.
                val i2 = list.first()
                val stream: PendingDetailsStreams = contextA as PendingDetailsStreams
                val num = PositionFormat.formatValue(i2.value, stream.format.precision)
                val current = (contextB as PendingDetailsStreams.Params).item.getPrice()
                // The difference is shown blank when the price equals the current price. Otherwise
                // it is formatted at the stream's precision; for example, 1.25 against 1.20 gives
                // about 0.05, since it is computed as a Double.
                val profitText = i2.value - current
                return PendingDetailsState(
                    num,
                    if (profitText == 0.0) "" else NumberFormats.format(profitText, stream.format.precision, false, true, false, null, 250),
                    8364031
                )
            }
            2 -> {
                val conditions = p0 as AssetConditions
                val asset = contextB as AssetDetails
                // The footer always follows the conditions item, so the list holds exactly two
                // rows.
                return listOf<ConditionsItem>((contextA as ConditionsAssetViewModel).createItem(conditions, asset), ConditionsFooterItem(asset))
            }
            3 -> {
                val mood = (p0 as TradersMood).getValue()
                // Item slot 6 is replaced with the mood whether or not the instrument is an
                // option. The option flag is only carried into the item.
                val isOption = (contextB as InstrumentType).isOption()
                (contextA as InfoAssetMainViewModel).setItem(6, TradersMoodItem(mood, isOption))
                return Unit
            }
            else -> {
                val triple = p0 as Triple<*, *, *>
                val first = triple.component1() as Double
                val marginValue = triple.component2() as Pair<*, *>
                val balances = triple.component3() as AvailableBalanceData
                val validator = contextA as MarginAmountValidator
                val kycRestriction: KycRestriction? = validator.restrictionState?.restriction
                val instrument = contextB as MarginInstrument
                val marginAsset1: MarginAsset = instrument.asset
                val b = validator.calculations.getLimits(marginAsset1)
                val d1 = first
                val availableBalance = balances.getAvailable(instrument.type)
                // The checks run in a fixed order and stop at the first failure: below min, margin
                // over the available balance, above max, then RestrictionChecker. With min 10, an
                // amount of 5 shows the min error even if the balance is also too low.
                val asset = b.isBelowMin(d1)
                val a2 = validator.errors
                val asset2 = b.min
                if (asset) {
                    a2.showMinError(asset2.value.toString())
                } else if ((marginValue.first as BigDecimal).toDouble() > availableBalance) {
                    // When the margin exceeds the balance, a deposit offer appears only if the
                    // balance is itself under the minimum and deposits are enabled. Otherwise the
                    // insufficient-funds error is shown.
                    val isDepositEnabled = validator.features.get().isDepositEnabled()
                    if (availableBalance < asset2.value && isDepositEnabled) {
                        a2.showDepositOffer()
                    } else {
                        a2.showInsufficientFunds()
                    }
                } else if (b.isAboveMax(d1)) {
                    a2.showMaxError()
                } else if (RestrictionChecker.isAllowed(instrument.asset, kycRestriction)) {
                    z = true
                }
                // Every error path above leaves z false, so a caller using this as a filter drops
                // the amount.
                return z
            }
        }
    }
}
