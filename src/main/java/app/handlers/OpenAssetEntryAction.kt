/*
 * Opens, for the given fragment, a chart panel entry for the asset at the stored value and adds
 * its fragment to that fragment's manager.
 */
package app.handlers

import app.portfolio.schedule.ChartPanelViewModel
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.fragment.IQFragment
import app.lambda.FragmentUtils

class OpenAssetEntryAction(
    @JvmField val value: Double,
    @JvmField val asset: MarginAsset
) : (IQFragment) -> Unit {

    override fun invoke(fragment: IQFragment) {
        val asset = this.asset
        val entry = ChartPanelViewModel.createNavEntry(asset.instrumentType, asset.assetId, value, false, false, false)
        // Uses add rather than replace, so the current fragment stays underneath, and the back
        // stack entry named by the tag lets Back remove the new one.
        FragmentUtils.fragmentManagerOf(fragment).beginTransaction().add(2131430324, entry.createFragment(FragmentUtils.contextOf(fragment))).addToBackStack(entry.tag).commit()
    }
}
