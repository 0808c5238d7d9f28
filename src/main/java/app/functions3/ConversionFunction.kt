/*
 * Bundles four unrelated one-argument callbacks behind a single Function1, with the kind given at
 * construction picking the branch and target and source holding the fixed values that branch casts
 * to the types it needs. Kind 0 pairs a rate-adjusted amount with an Optional's value. Kind 1
 * pushes a text update into a CFD body's views. Kind 2 reads the favourites for an account's user.
 * Any other kind copies a markup quote into an isolated-margin view model. Each branch casts arg,
 * target and source without checks, so a kind paired with the wrong objects throws
 * ClassCastException when invoked.
 */
package app.functions3

import android.view.View
import app.bindings.CfdBodyBinding
import app.portfolio.details.TextStateUpdate
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.asset.repository.FavoriteAssetLocalDataSource
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.util.Optional
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.details.viewcontroller.body.MarginalCfdBodyViewController
import java.math.BigDecimal
import java.math.MathContext

class ConversionFunction(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val source: Any) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                arg as Optional<*>
                // Divides the target amount by the response's rate using DECIMAL64 (16 significant
                // digits, half-even rounding) before converting to Double, so 100 / 1.25 gives
                // 80.0. A zero rate makes divide throw ArithmeticException.
                val rateValue = (target as BigDecimal)
                                    .divide(
                                        (source as ExchangeRateResponse).rate,
                                        MathContext.DECIMAL64
                                    )
                                    .toDouble()
                // The Optional is unwrapped, so only its value is carried on as the second
                // element.
                Pair(rateValue, arg.value)
            }
            1 -> {
                // A null update leaves every view as it was, and the branch still returns Unit.
                val update = arg as TextStateUpdate?
                if (update != null) {
                    // Inside with, uiConfig resolves against the controller, which turns the
                    // update's colour values into colours the TextViews can use.
                    with(target as MarginalCfdBodyViewController) {
                        val textViews = source as CfdBodyBinding
                        textViews.mainValue.setTextColor(uiConfig.color(update.mainColor))
                        textViews.mainValue.text = update.mainText
                        // GONE rather than INVISIBLE, so a hidden conversion row takes no layout
                        // space.
                        textViews.currencyConversionContainer.visibility =
                            if (update.conversionVisible) View.VISIBLE else View.GONE
                        textViews.conversionValue.text = update.conversionText
                        textViews.conversionValue.setTextColor(uiConfig.color(update.conversionColor))
                    }
                }
                Unit
            }
            2 -> {
                // The incoming value only triggers the lookup; the result depends solely on the
                // captured account and instrument type.
                arg as Unit
                (target as IQAccount).userId.let {
                    // Preferences are fetched per user id, so the favourites returned belong to
                    // that account's user.
                    FavoriteAssetLocalDataSource.UserPrefs.getPrefs(it).favorites(source as InstrumentType)
                }
            }
            else -> {
                arg as MarkupQuote
                val asset = (source as Instrument).asset
                val viewModel = target as IsolatedMarginViewModel
                viewModel.bid = arg.bid
                viewModel.ask = arg.ask
                // Both prices are formatted against the same instrument's asset, so bid and ask
                // texts use matching precision.
                with(viewModel.priceFormatter) {
                    viewModel.bidText.value = formatPrice(arg.bid, asset)
                    viewModel.askText.value = formatPrice(arg.ask, asset)
                }
                // The spread formatter is looked up by the asset's instrument type and is then
                // given that same asset.
                viewModel.spreadText.value = viewModel.spreadFormatters[asset.instrumentType].format(arg.spread, asset)
                Unit
            }
        }
    }
}
