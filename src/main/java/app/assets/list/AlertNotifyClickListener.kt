/*
 * Handles a tap on a closed option's notify control: for the item currently bound to the holder it
 * sets the asset's favorite flag to false, then requests a market-open alert for that asset and
 * passes success or failure to the view model's onAlertCreated and onAlertError.
 */
package app.assets.list

import app.lambda.DebouncedClickListener
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import io.reactivex.rxkotlin.subscribeBy

import android.view.View

class AlertNotifyClickListener(
    private val holder: OptionClosedViewHolder,
    private val fragment: AssetsFragment
) : DebouncedClickListener(0) {

    override fun onClickDebounced(v: View) {
        holder.boundItem?.let { item ->
            with(fragment.viewModel) {
                favoriteRepository.setFavorite(item.asset.assetId, item.asset.instrumentType, false)

                // The subscription is handed to the view model through addDisposable rather than
                // kept here. A tap while no item is bound does nothing.
                addDisposable(
                    userAlertsRepository.createMarketOpenAlert(
                        item.asset.assetId,
                        item.asset.instrumentType,
                        AssetAlertType.MARKET_OPEN,
                        null,
                        1
                    ).subscribeBy(
                        onError = ::onAlertError,
                        onSuccess = ::onAlertCreated
                    )
                )
            }
        }
    }

}
