/*
 * Routes one debounced click to one of three handlers chosen by the action code, casting target to
 * the type that handler needs, so target and action must be paired to match. Code 0 reports an
 * asset click from the economic calendar and posts the asset's identifier as the selected asset
 * for market analysis; code 1 switches the portfolio tabs to Invest; any other code copies the
 * user id to the clipboard.
 */
package app.assetitems

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.quavenor.core.CoreServices
import com.quavenor.portfolio.hor.Selection
import com.quavenor.portfolio.hor.tabs.PortfolioTabsDelegate
import com.quavenor.profile.ProfileViewModel
import eventparams.EventParamsFactory
import app.lambda.DebouncedClickListener

// Shared click listener; action selects how target handles the click.
public class MultiActionClickListener(
    public val target: Any,
    public val action: Int
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(view: View) {
        when (action) {
            0 -> {
                val forexCalendarDetailHolder = target as ForexCalendarDetailHolder
                // An unbound holder yields null, and then the click is ignored.
                val assetListItem = forexCalendarDetailHolder.getBoundItem() as AssetListItem?
                if (assetListItem != null) {
                    val forexCalendarDetailFragment = forexCalendarDetailHolder.fragment
                    val analytics = CoreServices.getAnalytics()
                    val params = EventParamsFactory.create(forexCalendarDetailFragment.getEventSource())
                    val asset = assetListItem.asset
                    params.m(asset.assetId, "asset_id")
                    analytics.trackEvent("economic-calendar_ext-click-asset", params)
                    val viewModel = forexCalendarDetailFragment.viewModel
                    val identifier = asset.identifier
                    // postValue hands the value to observers on the main thread.
                    viewModel.marketAnalysisViewModel.selectedAsset.postValue(identifier)
                }
            }
            1 -> {
                (target as PortfolioTabsDelegate).viewModel.selectTab(Selection.INVEST)
            }
            else -> {
                (target as ProfileViewModel).analytics.trackClick("profile_user-id")
                // Without a clipboard service nothing is copied or shown.
                val clipboardManager = CoreServices.getContext().getSystemService("clipboard") as? ClipboardManager
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("userId", CoreServices.getAccount().userId.toString()))
                    CoreServices.showToast(2132083387)
                }
            }
        }
    }
}
