/*
 * Runs one of seven mappings, chosen by caseIndex, on a single argument, using the two captured
 * values first and second. Every branch casts its inputs to fixed types, so a wrong pairing throws
 * ClassCastException. Navigation and toast branches return Unit after acting. Other branches
 * return a computed value: a limit/currency pair, the result of a KYC confirm call, a
 * TemplateInitialState, or the mutated forex confirmation data.
 */
package app.actions2

import push.ToastListener
import android.net.Uri
import android.util.SparseArray
import app.callbacks9.AssetPricingProvider
import app.lambda.FragmentUtils
import app.logger.Logger2
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.zenmerio.model.indicator.Figure
import com.quavenor.zenmerio.templates.TemplateInitialState
import com.quavenor.zenmerio.templates.TemplateInputData
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.currency_selector.DepositCurrencySelectorFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.CfdInstrument
import com.quavenor.tpsl.QuoteFormatter

/**
 * Several small one-argument mappings in one class; [caseIndex] picks the mapping,
 * [first] and [second] are the values it captures.
 */
class MixedMappingFunction(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val f = it as IQFragment
                val it = first as NavigationActions
                // The deeplink is opened first, then the left panel is closed through the
                // fragment's activity, and finally the fragment itself is closed.
                it.deeplinkManager.open(f, second as Uri)
                val activity = FragmentUtils.requireActivity(f)
                it.leftPanelRouter.close(activity)
                f.close()
                Unit
            }
            1 -> {
                val it = it as IQFragment
                // The navigator entry is built from the captured cashbox item and list, then
                // opened on the navigator found for this fragment.
                val entry = DepositCurrencySelectorFragment.createNavigatorEntry(first as CashboxItem, second as List<*>)
                DepositNavigatorFragment
                    .getNavigator(it)
                    .open(entry)
                Unit
            }
            2 -> {
                val it = it as Currency
                val limits = (first as AssetPricingProvider).dealLimits
                val it2 = second as Asset
                // Limits are looked up by the captured asset's instrument type and the incoming
                // currency. The result is a Pair of the limit value and that currency.
                limits.limitsFor(
                    it2.instrumentType,
                    it
                ).limit.value to it
            }
            3 -> {
                val it = it as String
                val it2 = first as ToastListener
                it2.toaster.show(it)
                // The state is built after the toast is shown, then delivered as the Single's
                // success value.
                val optional = it2.buildState()
                (second as io.reactivex.SingleEmitter<Any?>).onSuccess(optional)
                Unit
            }
            4 -> {
                val token = it as String
                // The token itself is kept out of the log.
                Logger2.debug("TAG_ACCESS_TOKEN", "Use for confirm", null)
                (first as NewAuthProvider).kycRequests.confirm(second as String, token)
            }
            5 -> {
                val it = it as List<ChartIndicator>
                // Figures go apart from the other indicators.
                val (figures, drawings) = it.partition { it.type is Figure }
                val actives = first as SparseArray<*>
                val c = (second as TemplateInputData).config
                TemplateInitialState(actives, drawings, figures, c, "", null)
            }
            else -> {
                val target = it as MarkupQuote
                val model = first as ForexConfirmationViewModel
                // leverageText is the letter X followed by the leverage, so a leverage of 100
                // gives "X100".
                model.confirmationData.leverageText = "X" + target.leverage
                val data = model.confirmationData
                data.leverage = target.leverage
                val asset = (second as CfdInstrument).instrument
                // The price is formatted against the instrument, and the same mutated
                // confirmationData object is returned.
                data.priceText = QuoteFormatter.format(target.price, asset, false)
                data
            }
        }
    }
}
