/*
 * Runs one of four bodies chosen by selector, and casts context1 and context2 to what that body
 * needs. Selector 0 builds a quotes source for a margin instrument. Selector 1 pushes a price into
 * a pending-order controller and then a listener. Selector 2 removes one id from a chat view
 * model's pending ids. Any other selector filters a country list with CountryOrQuoteFilter and,
 * unless told to keep the order, sorts it. CallbackAdapter kinds 0 and 15 call into this class.
 */
package app.callbacks2

import com.quavenor.chat.viewmodel.LastMessagesViewModel
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.prefs.DebugPrefs
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.util.Optional
import com.quavenor.country.CountrySearchViewModel
import com.quavenor.country.CountrySelectionFactory
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController
import pendingorder.PendingPriceListener
import app.dispatch.QuotesSource
import selectors.SortKeySelector

// Lambda class whose selector picks the body; context1 and context2 are the captured values.
@Suppress("UNCHECKED_CAST")
class DispatchFunction1(
    val selector: Int,
    val context1: Any?,
    val context2: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val data = p1 as MarginInstrumentData
                // The instrument source comes from the dialog view model and the instrument type
                // from the selected asset. The asset id and expiration kind come from the incoming
                // data.
                QuotesSource.Defaults.create(
                    (context1 as MarginTpslDialogViewModel).instrumentSource,
                    data.assetId,
                    (context2 as MarginTpslDialogViewModel.SelectedAsset).asset.getInstrumentType(),
                    0,
                    ExpirationType.fromValue(data.expirationKind),
                    10
                )
            }
            1 -> {
                val value = p1 as Double
                val controller = context1 as VerticalMarginPendingBodyViewController
                // The same value goes to the price input, then the price output, then the
                // listener.
                controller.priceInput().publish(Optional.of(value))
                controller.priceOutput().publish(Optional.of(value))
                (context2 as PendingPriceListener).onPriceChanged(value)
                Unit
            }
            2 -> {
                (context1 as LastMessagesViewModel).pendingIds.remove(context2 as String)
                Unit
            }
            else -> {
                val countries = p1 as List<Country>
                val model = context1 as CountrySearchViewModel
                // The debug override applies only in a debug build with the preference set, and
                // the preference defaults to false.
                val allowAllCountries = model.buildInfo.isDebug() &&
                    DebugPrefs.storage.getBoolean("debug_allow_all_countries", false)
                val args = context2 as CountrySelectionFactory.Args
                // For example, with showRestricted false but the override on, showAll is true. The
                // filter then keeps every country whose id is not excluded.
                val showAll = (args.showNotAllowed && args.showRestricted && args.showUnsupported) || allowAllCountries
                var sequence = countries.asSequence()
                    .filter(CountryOrQuoteFilter(model, showAll, args) as (Country) -> Boolean)
                // Sorting by the selector's key is skipped when keepOrder is set. The sequence
                // stays lazy until toList.
                if (!args.keepOrder) {
                    sequence = sequence.sortedBy(SortKeySelector(12) as (Country) -> Comparable<Any>?)
                }
                sequence.toList()
            }
        }
    }
}
