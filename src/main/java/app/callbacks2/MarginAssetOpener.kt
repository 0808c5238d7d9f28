/*
 * Builds the trade navigation entry for the held margin asset and amount, then adds that entry's
 * fragment to the given fragment's manager in a back-stacked transaction.
 */
package app.callbacks2

import app.lambda.FragmentUtils
import app.navigation.TradeNavigation
import app.ui.BaseFragment
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.navigation.NavigatorEntry

class MarginAssetOpener(
    @JvmField val amount: Double,
    @JvmField val asset: MarginAsset,
) : Function1<BaseFragment, Unit> {
    override fun invoke(fragment: BaseFragment) {
        val asset = this.asset
        val entry: NavigatorEntry =
            TradeNavigation.assetEntry(asset.instrumentType, asset.assetId, amount, false, false, false)
        // add places the new fragment in the container without removing the current one, and
        // addToBackStack under the entry's tag lets back navigation pop it.
        FragmentUtils.fragmentManager(fragment).beginTransaction()
            .add(2131430324, entry.createFragment(FragmentUtils.requireContext(fragment)))
            .addToBackStack(entry.tag)
            .commit()
    }
}
