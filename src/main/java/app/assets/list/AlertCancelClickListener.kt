/*
 * Handles a tap on a closed option's cancel-alert control: it takes the item currently bound to
 * the holder, sets the asset's favorite flag to true, then asks the user alerts repository to
 * cancel that item's alert. Completion and failure are routed to the view model's onAlertCanceled
 * and onAlertCancelFailed.
 */
package app.assets.list

import app.lambda.DebouncedClickListener
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.core.util.Assert
import io.reactivex.rxkotlin.subscribeBy

import android.view.View

class AlertCancelClickListener(
    private val holder: OptionClosedViewHolder,
    private val fragment: AssetsFragment
) : DebouncedClickListener(0) {

    override fun onClickDebounced(v: View) {
        holder.boundItem?.let { item ->
            with(fragment.viewModel) {
                val alertId = item.alert?.id()
                // Without an alert id there is nothing to cancel, so the method returns before the
                // favorite flag or the request is touched.
                if (alertId == null) {
                    Assert.fail("Market open alert is null when click cancel the alert")
                    return
                }
                favoriteRepository.setFavorite(item.asset.assetId, item.asset.instrumentType, true)
                addDisposable(
                    userAlertsRepository.cancelAlert(alertId).subscribeBy(
                        onError = { onAlertCancelFailed(alertId, it) },
                        onComplete = ::onAlertCanceled
                    )
                )
            }
        }
    }
}
