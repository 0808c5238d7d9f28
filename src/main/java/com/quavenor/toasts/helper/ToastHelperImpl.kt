package com.quavenor.toasts.helper

import app.callbacks4.MultiActionFunction2
import app.lambda.ViewModelActionFunction
import balance.BalanceMediator
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import io.reactivex.Single
import ui.dispatch.DispatchingActionFunction
import java.util.concurrent.TimeUnit

/**
 * What the trade toasts are built from: the selected balance ([balanceMediator]) and the assets
 * ([assetsManager]) that a position event is shown with, and the [toastManager] they go to.
 */
class ToastHelperImpl(
    val balanceMediator: BalanceMediator,
    val assetsManager: AssetModelImpl.AssetsSource,
    val toastManager: ToastManager,
) {
    /** The same as [toastManager]. */
    val toasts: ToastManager get() = toastManager

    /**
     * The positions that [events] tell closed, each with its asset and the balance (kind 5 of
     * [DispatchingActionFunction]), a close of a known asset only (kind 3 of [ViewModelActionFunction]),
     * gathered a second at a time for [showPositions].
     */
    @Suppress("UNCHECKED_CAST")
    fun closedPositions(events: Flowable<AudEvent<Position>>): Flowable<List<Any>> =
        events.concatMapSingle { DispatchingActionFunction(this, 5).invoke(it) as Single<Any> }
            .filter { ViewModelActionFunction(null, 3).invoke(it) as Boolean }
            .buffer(1L, TimeUnit.SECONDS)
            .filter { it.isNotEmpty() }

    /** Shows one toast for each asset and balance that [closed] positions are on (kind 2 of [MultiActionFunction2]). */
    fun showPositions(closed: List<Any>) {
        MultiActionFunction2(this, 2).invoke(closed)
    }
}
