/*
 * Bundles three callbacks chosen by kind, with first and second holding whatever that kind needs.
 * Kind 0 turns a loaded page into a stream that first fetches the assets missing from the known
 * map and then carries the page on with the result. Kind 1 navigates to the asset filter screen.
 * Other kinds subscribe the fragment's view lifecycle to a local popup request.
 */
package operationhistory.ui

import androidx.fragment.app.Fragment
import com.quavenor.core.microservices.transaction.Transaction
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.invest.history.InvestHistoryNavigations
import com.quavenor.invest.history.data.InvestHistoryAssetFilter
import com.quavenor.invest.history.filter.asset.InvestHistoryAssetFilterFragment
import com.quavenor.popups_api.LocalPopup
import quavenor.operationhistory.history.OperationHistoryViewModel
import lambdas.PopupCallback
import mapping.ValueMapper
import popups.LocalPopupLauncher
import popups.SingleEventObserver

/**
 * Kind 0 loads the assets missing from the known assets map for a page of transactions,
 * kind 1 opens the asset filter screen, any other kind observes a local popup.
 */
class OperationHistoryActions(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be a Pair of the page's transactions and the flag telling whether more
                // pages exist.
                val (list, hasMore) = p1 as Pair<*, *>
                val items = list as List<*>
                val booleanValue = hasMore as Boolean
                val viewModel = first as OperationHistoryViewModel
                val assetIds = ArrayList<Int>()
                for (item in items) {
                    val transaction = item as Transaction
                    // Transactions without params or without an asset id are skipped.
                    val assetId = transaction.params?.assetId
                    if (assetId != null) {
                        assetIds.add(assetId)
                    }
                }
                val missingIds = ArrayList<Int>()
                for (assetId in assetIds) {
                    if (!(second as Map<*, *>).containsKey(assetId)) {
                        missingIds.add(assetId)
                    }
                }
                // Ids are deduplicated only after the known ones are removed: ids [5, 7, 5, 9]
                // with 7 already known give missing [5, 5, 9] and a load request for [5, 9].
                val assets = viewModel.assetsProvider.loadAssets(missingIds.distinct()).toFlowable()
                val triple = UnavailableAssetsTriple(items, booleanValue)
                // The page and its flag travel into the map step inside UnavailableAssetsTriple,
                // so they stay paired with the loaded assets.
                return assets.map(ValueMapper(triple, 4))
            }
            1 -> {
                val fragment = p1 as IQFragment
                (first as InvestHistoryNavigations).navigator(fragment)
                    .navigate(InvestHistoryAssetFilterFragment.navEntry(second as InvestHistoryAssetFilter), true)
                return Unit
            }
            else -> {
                val fragment: Fragment = p1 as IQFragment
                val callback = PopupCallback(13)
                val liveData = (first as LocalPopupLauncher).popups.request(second as LocalPopup).toLiveData()
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                liveData.observe(viewLifecycleOwner, SingleEventObserver(liveData, viewLifecycleOwner, callback))
                return Unit
            }
        }
    }
}
