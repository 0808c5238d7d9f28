/*
 * Runs one of several unrelated UI actions, picked by kind, with arg and context holding the
 * captured values each branch casts to a fixed type. Kind 0 fills a margin TP/SL dialog model's
 * header and sets its asset helpers. Kind 1 shows a promo video popup and observes its result for
 * the fragment's view lifetime. Kind 2 creates a tab from an expiration, kind 3 checks a
 * deep-linked EllaTor order before opening its settings popup, and any other kind applies a
 * promocode. A value of the wrong type for the chosen kind throws ClassCastException on invoke.
 */
package app.callbacks2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.toLiveEvent
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.deeplink.data.OpenEllaTorOrder
import com.quavenor.dto.entity.expiration.Expiration
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.hor.managers.tab.TabExpirationHandler
import com.quavenor.option_pending_orders.trade_room.EllaTorOrdersLanteRelViewModel
import com.quavenor.popups_api.EllaTorOrderSettingsPopup
import com.quavenor.popups_api.PromoVideoPopup
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.tpsl.hor.MarginTpslDialogArgs
import app.flow.AssetCurrencyUtils
import app.format.AssetFormatter
import app.margin.DefaultMarginStyle
import app.margin.MarginCfdStyle
import app.margin.MarginForexStyle
import app.promovideo.PopupResultObserver
import app.promovideo.PromoVideoLauncher
import kotlin.jvm.functions.Function1

/**
 * Kinds 0 and 1 return Unit. The other kinds return whatever their delegated call returns, so
 * callers must know which kind they built.
 */
class ActionHandler2(val kind: Int, val arg: Any?, val context: Any?) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val marginAsset = input as MarginAsset
                val args = arg as MarginTpslDialogArgs
                // The arrow follows the trade side: the up icon for a long position and the down
                // icon for a short one.
                val icon = if (args.isLong) R.drawable._svg_arrow_up_calendar else R.drawable._svg_arrow_down_calendar
                val assetName = AssetFormatter.displayName(marginAsset)
                // Forex gets its own style, CFD and crypto share one, and every other instrument
                // type, including ones added later, falls back to the default style.
                val style = when (marginAsset.instrumentType) {
                    InstrumentType.MARGIN_FOREX_INSTRUMENT -> MarginForexStyle
                    InstrumentType.MARGIN_CFD_INSTRUMENT, InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> MarginCfdStyle
                    else -> DefaultMarginStyle
                }
                // The subtitle is the style's label formatted with the quantity in the asset's
                // currency. For example, a forex asset shows the forex label around the formatted
                // quantity.
                val subtitle = CoreServices.format(
                    style.label(),
                    AmountFormatter.format(args.quantity,
                        AssetCurrencyUtils.currency(marginAsset),
                        true, false)
                )
                val model = context as MarginTpslDialogViewModel
                // postValue lets this run off the main thread, and LiveData delivers the header on
                // the main thread.
                model.title.postValue(MarginTpslDialogViewModel.HeaderState(icon, assetName, subtitle))
                // Both helpers capture this model and asset, so they keep working on this asset
                // until a later invocation replaces them.
                model.assetUpdater = MarginTpslAssetUpdater(model, marginAsset)
                model.tpslAction = TpslOrInflateAction(model, marginAsset)
                Unit
            }

            1 -> {
                val fragment: Fragment = input as IQFragment
                val popups = (arg as PromoVideoLauncher).popups
                val popupId = context as String
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed, even if the fragment itself stays alive.
                val result = popups.show(PromoVideoPopup(popupId, null, true, null)).toLiveEvent()
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                result.observe(viewLifecycleOwner, PopupResultObserver(result, viewLifecycleOwner))
                Unit
            }

            2 -> {
                val info = input as TabInfo
                (arg as TabExpirationHandler).tabs.createByTradingExpiration(info.id, info.asset,
                    (context as Expiration).toTradingExpiration())
            }

            3 -> {
                // The input is a pair of an enabled flag and a map from instrument type to a map
                // from asset id to asset.
                val (enabled, assets) = input as Pair<*, *>
                val order = arg as OpenEllaTorOrder
                // An unknown instrument type or asset id leaves the asset null, which then fails
                // the require below.
                val assetsByType = (assets as Map<*, *>)[order.instrumentType] as Map<*, *>?
                val asset = assetsByType?.get(order.assetId) as Asset?
                val now = System.currentTimeMillis()
                // Every check must pass or require throws IllegalArgumentException and no popup
                // opens. A null price is accepted, but a given price must lie in the allowed
                // range. The time checks are strict, so a start time equal to now is rejected, and
                // so is a duration of 0.
                require(enabled as Boolean
                        && order.instrumentType in EllaTorOrdersLanteRelViewModel.supportedInstrumentTypes
                        && asset != null
                        && (order.price?.let { it in EllaTorOrdersLanteRelViewModel.allowedPriceRange } ?: true)
                        && order.startTime > now
                        && order.expirationTime > now
                        && order.duration > 0L)

                (context as EllaTorOrdersLanteRelViewModel).popups.show(EllaTorOrderSettingsPopup(
                    EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState.EllaTorOrderSettingsCreate(
                        asset,
                        order.isCall,
                        order.price,
                        order.startTime,
                        order.expirationTime,
                        order.duration
                    )))
            }

            else -> {
                // For the remaining kinds, the input is the currency name, and the result of the
                // promocode request is returned.
                val currencyName = input as String
                val repository = arg as PromoCentreRepositoryImpl
                val promocode = context as Promocode
                repository.requests.applyPromocode(promocode.id,
                    promocode.code(), repository.userLocale.code(), currencyName)
            }
        }
    }
}
