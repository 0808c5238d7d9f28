/*
 * Handles a debounced click in one of three ways, chosen by kind, casting target and data to the
 * types that branch needs. Kind 1 forwards a funds item's payload to the FundsDelegate's
 * onItemClick handler. Kind 0 publishes the chosen expiration for the menu fragment's asset
 * params, closes the menu and tracks an analytics event. Any other kind opens a TPSL dialog for a
 * position. If target or data does not match kind, the click fails with ClassCastException, not
 * the construction.
 */
package app.asset.arguments

import android.view.View
import androidx.fragment.app.Fragment
import app.funds.FundsItem
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils
import app.positions.PositionInfo
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.asset.model.AssetExpiration
import com.quavenor.asset.repository.AssetExpirationRepository
import com.quavenor.bottomsheet.expiration.ExpirationMenuFragment
import com.quavenor.bottomsheet.expiration.ExpirationMenuFragment.Companion.ExpirationItem
import com.quavenor.core.CoreServices
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog
import com.quavenor.menu.funds.FundsDelegate
import com.quavenor.tpsl.hor.ExistedDealTpslDialogArgs
import com.quavenor.tpsl.hor.HorMarginTpslDialog

@Suppress("UseCheckOrError")
class ActionClickListener(val kind: Int, val target: Any, val data: Any) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        when (kind) {
            1 -> {
                val forexInfo = data as FundsItem
                (target as FundsDelegate).onItemClick.handle(forexInfo.payload)
            }
            0 -> {
                val expirationType = (data as ExpirationItem).expirationType
                val fragment = target as ExpirationMenuFragment
                val assetParams = fragment.assetParams

                // The selection goes out through the repository's expirations stream before the
                // menu closes; assetParams.value is cast without a check, so a null or
                // non-AssetParams value throws here and the fragment stays open.
                AssetExpirationRepository.expirations.onNext(
                    AssetExpiration(assetParams.value as AssetParams, expirationType)
                )
                fragment.close()

                // analytics
                val params = AnalyticsParams.newParams()
                params.addProperty("instrument_type", (assetParams.value as AssetParams).instrumentTypeName())
                AnalyticsParams.addProperty(params, "expiration_type", expirationType.value)
                // The event value is 1.0 for any expiration whose value is positive and 0.0
                // otherwise, so a value of 0 is tracked as 0.0.
                CoreServices.analytics().trackEvent(
                    "lanterel-tab_choose-asset-sort-by-expiration",
                    if (expirationType.value > 0L) 1.0 else 0.0,
                    params
                )
            }
            else -> {
                val positionInfo = data as PositionInfo
                val position = positionInfo.position
                val args = ExistedDealTpslDialogArgs.fromPosition(position)
                // The feature flag picks HorMarginTpslDialog, shown from the target fragment, or
                // MarginTpslDialog, shown on the hosting activity's supportFragmentManager; both
                // get the same args built from the position.
                if (CoreServices.features().isEnabled("cfd-forex-ux-ui-improv-tpsl")) {
                    HorMarginTpslDialog.show(target as Fragment, args)
                } else {
                    MarginTpslDialog.show(FragmentUtils.requireActivity(target as Fragment).supportFragmentManager, args)
                }
            }
        }
    }
}
