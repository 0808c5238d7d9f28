package app.callbacks4

import app.trade.InstrumentSettingsRepository
import app.trade.TradePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import java.util.WeakHashMap

/**
 * The presenter's subscriptions of the signed-in session: its own private field, read by
 * reflection (the dispatch callbacks run the presenter's code from outside it).
 */
internal val TradePresenter.sessionDisposables: CompositeDisposable
    get() = TradePresenter::class.java.getDeclaredField("sessionDisposables")
        .apply { isAccessible = true }
        .get(this) as CompositeDisposable

/** Where the trade screen observes the settings of each instrument type. */
internal val TradePresenter.settingsRepository: InstrumentSettingsRepository
    get() = InstrumentSettingsRepository

private val commissionSubscriptions: MutableMap<TradePresenter, CompositeDisposable> =
    Collections.synchronizedMap(WeakHashMap())

/** The presenter's commission requests, kept (one set per presenter) so they can be disposed of later. */
internal val TradePresenter.commissionDisposables: CompositeDisposable
    get() = commissionSubscriptions.getOrPut(this) { CompositeDisposable() }

/**
 * Ends every subscription of [presenter] (its screen's, its session's and its commission
 * requests), once the trade screen's view is gone.
 */
internal fun clearSubscriptions(presenter: TradePresenter) {
    (TradePresenter::class.java.getDeclaredField("lifecycleDisposables")
        .apply { isAccessible = true }
        .get(presenter) as CompositeDisposable).clear()
    presenter.sessionDisposables.clear()
    presenter.commissionDisposables.clear()
}
