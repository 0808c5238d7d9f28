/*
 * Implements a zero-argument function that casts target by branch and either changes state or
 * builds and returns an object. Branch 0 collapses an expandable panel, and the fallback sets a
 * sheet view model's expanded state to true; both return Unit. Branches 1 to 3 return, in order, a
 * pending-orders stream tied to connection events, a BalancesMenuViewModel scoped to a fragment,
 * and a live stream of account deletion state.
 */
package app.compose

import androidx.lifecycle.ViewModelProvider
import balancesmenu.BalancesMenuDeps
import com.quavenor.balancemenu.di.BalancesMenuComponent
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.option_pending_orders.common.data.repository.EllaTorOrdersRepositoryImpl
import com.quavenor.profile.account.delete.data.AccountDeletionRepository
import coreui.hostContext
import deletionloaders.DeletionStateLoader
import deletionstate.StateComparators
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import panels.ExpandablePanel
import pendingorders.PendingOrdersStreamSource
import reactive.Stream
import rxmappers.SingleSwitchMapper
import rxpredicates.BiPredicateAdapter
import sheets.SheetViewModel
import viewmodels.ProviderViewModelFactory

class DeferredSupplier(
    val target: Any,
    val branch: Int,
) : Function0<Any?> {

    // branch selects which deferred action runs against target
    override fun invoke(): Any? {

        when (branch) {
            0 -> {
                (target as ExpandablePanel).also { panel ->
                    if (panel.expanded().value) {
                        // Collapse runs only while expanded is true, so calling this on a
                        // collapsed panel does nothing.
                        panel.collapse()
                    }
                }
            }
            1 -> {
                (target as EllaTorOrdersRepositoryImpl).run {
                    // The stream source gets this repository, and the stream is also handed the
                    // connection's connected and disconnected event streams.
                    return streamFactory.create(
                        "EllaTorOrdersStream",
                        PendingOrdersStreamSource(this, 0),
                        connection.connectedEvents(),
                        connection.disconnectedEvents(),
                    )
                }
            }
            2 -> {
                val fragment = (target as VerBalancesMenuFragment)
                // The component returned for the host context must implement BalancesMenuDeps, or
                // this cast throws.
                val components = BalancesMenuComponent.get(fragment.hostContext()) as BalancesMenuDeps
                val factory = ProviderViewModelFactory(components.viewModelProvider)
                // ViewModelProvider returns the instance already kept in the fragment's
                // ViewModelStore if there is one, so repeated invokes share one view model and the
                // factory runs only on the first request.
                return ViewModelProvider(fragment.viewModelStore, factory)
                    .get(BalancesMenuViewModel::class.java)
            }
            3 -> {
                (target as AccountDeletionRepository).let { repository ->
                    val states = Stream.merge(repository.api.fetchState().toStream(), repository.api.stateUpdates())
                    // The initial fetched state and later updates are merged, then consecutive
                    // states that the StateComparators-based predicate finds equal are dropped.
                    val distinctStates = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(
                        states,
                        Functions.identity(),
                        BiPredicateAdapter(StateComparators(4), 10),
                    )
                    // Each distinct state switches to a new single from the loader and disposes
                    // any single still pending; the false flag makes an error end the stream at
                    // once instead of being delayed.
                    val stream = FlowableSwitchMapSingle(
                        distinctStates,
                        SingleSwitchMapper(DeletionStateLoader(repository, 11), 16), false,
                    )
                    return RxLiveStreamSupplier.simple(
                        name = "account deletion state",
                        stream = stream,
                    )
                }
            }
            else -> {
                (target as SheetViewModel).expanded.update(true)
            }
        }
        return Unit
    }
}
