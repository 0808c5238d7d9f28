/*
 * Handles debounced clicks for two unrelated screens, chosen by kind. With kind 0 the instance is
 * a cashout view model: the click posts a navigation command, reports a button click for any shown
 * popup and tracks an event. With any other kind, the instance is an alert row holder and the
 * clicked view's id picks the action. Expand keeps at most one alert expanded, using the view
 * model's selectedId as the shared record. Delete removes the alert through the repository. The
 * asset name hands the alert to the interactor and goes back.
 */
package ui.adapters

import app.alerts.AlertListItem
import app.alerts.AlertsListItem
import app.alerts.ScrollRunnable
import app.callbacks.ErrorCallback
import app.commands.NavigationCommand
import app.handlers.ErrorHandler
import app.lambda.DebouncedClickListener
import app.results.ResultCallback
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quavenor.R
import com.quavenor.alerts.ui.list.AlertItemViewHolder
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutViewModel
import io.reactivex.rxkotlin.subscribeBy

class ItemClickListener(val instance: Any, val kind: Int) :
    DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        // If kind and instance do not match, for example kind 0 with a row holder, the cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val ctx = instance as CashoutViewModel
                val navigation = ctx.navigation
                val presenter = navigation.navigator as CashoutPresenter
                navigation.commands.postValue(NavigationCommand(presenter, 7))
                val popupHandler = ctx.cashback
                val popupId = popupHandler.popupId
                // The popup click is reported only when a popup id is set; errors go to
                // ErrorCallback and success is not handled.
                if (popupId != null) {
                    popupHandler.popupsRepository.sendButtonClick(popupId, "second_button")
                        .subscribeBy(onError = ErrorCallback(10))
                }
                ctx.analytics.tracker.trackEvent("bonus_offer-another_method-click")
            }
            else -> {
                val ctx = instance as AlertItemViewHolder
                val item = ctx.currentItem()
                // Clicks on rows whose current item is not an AlertListItem do nothing.
                if (item is AlertListItem) {
                    when {
                        v.id == R.id.expand -> {
                            val fragment = ctx.fragment
                            val adapterPosition = ctx.adapterPosition
                            val selectedId = fragment.viewModel.selectedId
                            // Clicking the alert that is already expanded collapses it.
                            if (selectedId == item.assetAlert.id) {
                                item.isExpanded = false
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    fragment.adapter.notifyItemChanged(adapterPosition)
                                }
                            } else {
                                // -1 means no alert is expanded, so there is nothing to collapse.
                                if (selectedId != -1L) {
                                    // Collapse the previously expanded alert
                                    val adapterItems = fragment.adapter.items
                                    // Linear search by alertId for the row that was expanded
                                    // before; every item is cast to AlertsListItem, so an item of
                                    // another type throws.
                                    var index = -1
                                    var j = 0
                                    val it = adapterItems.iterator()
                                    while (it.hasNext()) {
                                        if ((it.next() as AlertsListItem).alertId() == selectedId) {
                                            index = j
                                            break
                                        }
                                        j++
                                    }
                                    // If that alert is no longer in the list, nothing is collapsed
                                    // and only the new item expands.
                                    if (index != -1) {
                                        (adapterItems[index] as? AlertListItem)?.isExpanded = false
                                        fragment.adapter.notifyItemChanged(index)
                                    }
                                }
                                item.isExpanded = true
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    fragment.adapter.notifyItemChanged(adapterPosition)
                                    // The scroll is delayed by the animator's change duration so
                                    // it runs after the expand animation; the !! throws if the
                                    // list has no item animator.
                                    fragment.listView.postDelayed(
                                        ScrollRunnable(
                                            fragment,
                                            adapterPosition
                                        ),
                                        fragment.listView.itemAnimator!!.changeDuration
                                    )
                                }
                            }
                            // For example, with selectedId 5, clicking alert 5 collapses it and
                            // sets -1, while clicking alert 8 collapses 5, expands 8 and sets 8.
                            fragment.viewModel.selectedId =
                                if (item.isExpanded) item.assetAlert.id else -1L
                            if (item.isExpanded) {
                                val alert = item.assetAlert
                                val analytics = CoreServices.analytics()
                                val event = JsonObject()
                                event.addProperty("asset_id", alert.assetId)
                                // When the type list is empty, firstOrNull().toString() sends the
                                // text "null".
                                event.addProperty("instrument_type", alert.instrumentTypes.firstOrNull().toString())
                                analytics.logEvent("alerts-screen_alert-open", event)
                            }
                        }
                        v.id == R.id.deleteAlert -> {
                            val fragment = ctx.fragment
                            val viewModel = fragment.viewModel
                            val analytics = CoreServices.analytics()
                            val event = JsonObject()
                            event.addProperty("asset_id", item.assetAlert.assetId)
                            event.addProperty("instrument_type", item.assetAlert.instrumentTypes.firstOrNull().toString())
                            analytics.logEvent("alerts-screen_alert-remove", event)
                            val alertId = item.assetAlert.id
                            // The delete runs on the IO scheduler; this handler does not remove
                            // the row itself.
                            viewModel.repository.deleteAlert(alertId)
                                .subscribeOn(RxSchedulers.ioScheduler)
                                .subscribeBy(onError = ErrorHandler(9), onSuccess = ResultCallback(7))
                        }
                        v.id == R.id.alertAssetName -> {
                            val sharedViewModel = ctx.fragment.viewModel
                            val interactor = sharedViewModel.interactor
                            // A missing interactor skips the hand-off, but the back press below
                            // still happens.
                            if (interactor != null) {
                                interactor.onAlertSelected(item.asset, item.assetAlert)
                            }
                            val activity = ctx.fragment.getActivity()
                            if (activity != null) {
                                activity.onBackPressed()
                            }
                        }
                    }
                }
            }
        }
    }

}
