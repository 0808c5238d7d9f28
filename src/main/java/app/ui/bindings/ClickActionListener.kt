/*
 * Handles a debounced click with one of five actions chosen by kind, after casting target to the
 * type that action needs. Kind 0 posts a snapshot of the bonus navigation data source, and kind 2
 * fires a click event and then updates state. Kind 1 maps sort labels and buttons to asset sort
 * types. Kind 3 inverts a TpslModeController's mode and re-renders it. Every other kind opens an
 * unlocked pending item.
 */
package app.ui.bindings

import android.view.View
import app.lambda.DebouncedClickListener
import bonusdata.CloseableDataSource
import com.quavenor.R
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel
import com.quavenor.deposit_bonus.ui.trade_room.AldaFenLanteRelViewModel
import com.quavenor.portfolio.component.data.pending.PendingItem
import com.quavenor.tpsl.hor.TpslModeController
import mutations.StateMutation
import pendinglist.PendingItemController
import popups.PopupLiveDataObserver

class ClickActionListener : DebouncedClickListener {

    /**
     * Picks the branch in onDebouncedClick. target must match the type that branch casts to, or
     * the click throws ClassCastException.
     */
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) : super(0L) {
        this.target = target
        this.kind = kind
    }

    /**
     * Private, so only the secondary constructors choose a non-zero debounce interval.
     */
    private constructor(target: Any?, kind: Int, intervalMillis: Long) : super(intervalMillis) {
        this.target = target
        this.kind = kind
    }

    /**
     * Asset sort clicks use kind 1 with a 250 ms interval, while the public constructor passes 0.
     */
    constructor(model: AssetsViewModel) : this(model, 1, 250L)

    override fun onDebouncedClick(view: View) {
        when (kind) {
            0 -> {
                val holder = (target as AldaFenLanteRelViewModel).navigation
                // postValue hands the snapshot to observers on the main thread, so this also works
                // from a background thread.
                holder.liveData.postValue((holder.dataSource as CloseableDataSource).snapshot())
            }
            1 -> {
                val id = view.id
                val assetsViewModel = target as AssetsViewModel
                // Any other view id falls through and leaves the sort type unchanged.
                when {
                    id == R.id.sortByPriceLabel || id == R.id.sortByPriceBtn -> {
                        assetsViewModel.selectSortType(AssetSortType.BY_NAME)
                    }
                    id == R.id.sortByDiff1dLabel || id == R.id.sortByDiff1dBtn -> {
                        assetsViewModel.selectSortType(AssetSortType.BY_DIFF_1D)
                    }
                    id == R.id.sortByBidDealProfitLabel || id == R.id.sortByBidDealProfitBtn -> {
                        assetsViewModel.selectSortType(AssetSortType.BY_SPOT_PROFIT)
                    }
                }
            }
            2 -> {
                val useCase = (target as DepositPerformDarkViewModel).aldaFenUseCase
                useCase.events.onClick()
                val mutation = StateMutation(7)
                useCase.state.update(mutation)
            }
            3 -> {
                val controller = target as TpslModeController
                // The mode is applied first, so render and onChange both see the inverted mode and
                // its current value.
                controller.applyMode(controller.mode.invert())
                controller.render(controller.primary, controller.secondary)
                controller.onChange.invoke(controller.currentValue())
            }
            else -> {
                val model = target as PendingItemController
                val pendingItem = model.item

                // A null or locked item ignores the click. The instrument type is posted only
                // after the item has been opened.
                if (pendingItem != null && !PendingItem.Checks.isLocked(pendingItem)) {
                    model.open(pendingItem)
                    PopupLiveDataObserver.post(pendingItem.order.instrumentType)
                }
            }
        }
    }
}
