/*
 * Acts as either a quote handler or a country predicate, and the constructor used fixes kind and
 * the meaning of flag and argument. In kind 0, flag picks ask or bid for each quote. The price is
 * formatted with the selected asset's minor units and posted to the dialog's formattedQuote. In
 * kind 1, each country returns true unless its id is excluded, and flag skips the category checks
 * in args. DispatchFunction1 uses the kind-1 form as its country filter.
 */
package app.callbacks2

import androidx.lifecycle.ViewModel
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.PriceFormatter
import com.quavenor.country.CountrySearchViewModel
import com.quavenor.country.CountrySelectionFactory
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel

// Kind 0 posts the formatted quote price; kind 1 decides whether a country is shown in the search.
class CountryOrQuoteFilter : Function1<Any?, Any> {
    val kind: Int
    val viewModel: ViewModel
    val flag: Boolean
    val argument: Any

    /**
     * Here flag means showAll and argument holds the selection args.
     */
    constructor(viewModel: CountrySearchViewModel, showAll: Boolean, args: CountrySelectionFactory.Args) {
        kind = 1
        this.viewModel = viewModel
        flag = showAll
        argument = args
    }

    /**
     * Here flag means use-buy-price and argument holds the selected asset.
     */
    constructor(useBuyPrice: Boolean, viewModel: MarginTpslDialogViewModel, selectedAsset: MarginTpslDialogViewModel.SelectedAsset) {
        kind = 0
        flag = useBuyPrice
        this.viewModel = viewModel
        argument = selectedAsset
    }

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val quote = p1 as MarkupQuote
                // A true flag takes ask and a false flag takes bid.
                val value = if (flag) quote.ask else quote.bid
                (viewModel as MarginTpslDialogViewModel).formattedQuote.postValue(
                    PriceFormatter.format(
                        value,
                        (argument as MarginTpslDialogViewModel.SelectedAsset).asset.getMinorUnits(),
                        false,
                        false,
                        false,
                        null,
                        254
                    )
                )
                Unit
            }
            else -> {
                val country = p1 as Country
                val model = viewModel as CountrySearchViewModel
                var show = false
                // Exclusion by id always wins, so an excluded country is hidden even when flag is
                // true.
                if (!model.excludedIds.contains(country.getId())) {
                    if (!flag) {
                        val args = argument as CountrySelectionFactory.Args
                        // Each check passes when args opts into that category or the country is
                        // outside it. For example, a restricted country that is allowed and
                        // supported shows only when showRestricted is set.
                        if ((args.showNotAllowed || country.isAllowed()) &&
                            (args.showRestricted || !country.isRestricted()) &&
                            (args.showUnsupported || country.isSupported())
                        ) {
                            show = true
                        }
                    } else {
                        show = true
                    }
                }
                // Kind 1 returns a Boolean, while kind 0 returns Unit.
                show
            }
        }
    }
}
