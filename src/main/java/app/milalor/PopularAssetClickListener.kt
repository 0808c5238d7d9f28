/*
 * Handles debounced clicks for three kinds of target. Kind 0 is a popular-asset row: it removes
 * the row's item from the fragment's popularAssets list, tells the fragment when the list is
 * empty, opens either the item's signal or its asset, and then records an analytics event. Kind 1
 * routes to a MenuFragment. Any other kind sends the trade event of an EvleLioTradeViewModel,
 * deactivates the model and proceeds.
 */
package app.milalor

import android.view.View
import app.analytics.Analytics
import app.lambda.DebouncedClickListener
import com.google.gson.JsonObject
import com.quavenor.analytics.Event
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.menu.IMenuRouter
import com.quavenor.menu.MenuFragment
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.signals.SignalsFragment

// kind picks which of the bundled click handlers runs on the target
class PopularAssetClickListener(private val target: Any, private val kind: Int) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as PopularAssetViewHolder
                holder.run {
                    val milaLorFragment = callback
                    val data = bound

                    milaLorFragment.viewModel.popularAssets.run {
                        // The list is copied, the item is removed from the copy, and the copy is
                        // assigned back; a null list stays null.
                        value = value?.toMutableList()?.apply {
                            remove(data)
                        }
                    }

                    // A null list counts as size 0, so onAllItemsRemoved also runs when no list
                    // exists.
                    if ((milaLorFragment.viewModel.popularAssets.value?.size ?: 0) == 0) {
                        milaLorFragment.onAllItemsRemoved()
                    }

                    val active = data.active

                    val signal = data.signal
                    // An item that carries a signal opens the signal screen; any other item opens
                    // its asset in a tab.
                    if (signal != null) {
                        SignalsFragment.showSignal(signal)
                    } else {
                        TabHelper.getInstance().openAsset(active, true)
                    }

                    // analytics
                    val eventData = JsonObject()
                    eventData.addProperty("asset_id", active.assetId)
                    // The event value is the PopularType ordinal, so each popular category is
                    // reported as a number.
                    Analytics.track(
                        Event(
                            "button_pressed",
                            "trending-now_choose-asset",
                            data.type.ordinal.toDouble(),
                            eventData
                        )
                    )
                }
            }
            1 -> IMenuRouter.getRouter().route(target as MenuFragment)
            else -> {
                val model = target as EvleLioTradeViewModel
                model.events.send(model.tradeEvent)
                model.setActive(false)
                model.proceed()
            }
        }
    }
}
