/*
 * Kind 0 wires the paging pipeline of the history screen. Page requests from the view model load
 * filtered pages, and each page gets its missing assets. Each page is then turned into a mutator
 * and folded into a State by scan. Any other kind formats a quote's ask, bid and spread with the
 * given margin format and asset, and sets them on the quotes view model.
 */
package operationhistory.ui

import callbacks.SwitchMapAdapter
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.margin.format.MarginFormat
import historyfilters.FilteredPageLoader
import io.reactivex.internal.operators.flowable.FlowableSkip
import quavenor.operationhistory.filter.OperationHistoryFilters
import quavenor.operationhistory.history.OperationHistoryViewModel
import lambdas.ItemMapper
import mapping.FunctionMapper
import mutators.MergeMutatorFactory
import quotes.QuotesViewModel

/**
 * Kind 0 builds the paged operation history state stream for the given filters;
 * any other kind writes formatted quote values into a [QuotesViewModel].
 */
class OperationHistoryMapper(
    private val host: DisposableStateHost,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val filters = p1 as OperationHistoryFilters
                val currency = (first as BalanceData).currency
                val viewModel = host as OperationHistoryViewModel
                val scheduler = RxSchedulers.computation
                // startWith(0) requests the first page at item count 0 right away, before any
                // scroll sends a request.
                val requests = viewModel.pageRequests.observeOn(scheduler).startWith(0)
                val loader = FilteredPageLoader(1, viewModel, filters)
                // concatMap loads pages one after another in request order, so a later request
                // waits until the current page is done.
                val pages = requests.concatMap(FunctionMapper(loader, 3))
                val assetsMap = second as Map<*, *>
                val actions = OperationHistoryActions(0, viewModel, assetsMap)
                // switchMap drops the asset load of an earlier page as soon as a newer page
                // arrives.
                val withAssets = pages.switchMap(SwitchMapAdapter(actions, 1))
                val mutatorFactory = MergeMutatorFactory(2, currency, assetsMap)
                val mutators = withAssets.map(ItemMapper(mutatorFactory, 4))
                val initial = OperationHistoryViewModel.State(0)
                val reducer = MutateReducer()
                val seed = mutators.scan(initial, MutatorAdapter(reducer))
                // scan emits its seed first; skipping one element hides that seed state, so
                // subscribers first see a state built from a loaded page.
                return FlowableSkip(seed, 1)
            }
            else -> {
                val quote = p1 as MarkupQuote
                val ask = quote.ask
                val format = first as MarginFormat
                val asset = second as MarginAsset
                val askText = format.formatPrice(ask, asset)
                val quotesViewModel = host as QuotesViewModel
                quotesViewModel.askText.value = askText
                val bidText = format.formatPrice(quote.bid, asset)
                quotesViewModel.bidText.value = bidText
                val spreadText = format.formatSpread(quote.spread, asset).toString()
                quotesViewModel.spreadText.value = spreadText
                return Unit
            }
        }
    }
}
