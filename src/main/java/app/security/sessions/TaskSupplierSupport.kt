package app.security.sessions

import app.aldafen.DelegatingCallback
import app.dispatch.AssetRepository
import app.dispatch.QuotesSource
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.PortfolioProvider.CachedPortfolioProvider
import com.quavenor.portfolio.position.Position
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.tpsl.TpslViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

// The forms of first-commit classes that FragmentTaskSupplier was written against.

/**
 * The app's quotes source: the singleton that [QuotesSource.DEFAULT] names, read directly because
 * DEFAULT stays null when QuotesSourceImpl is initialised before the interface's companion.
 */
val QuotesSource.Companion.instance: QuotesSource
    get() = QuotesSource.QuotesSourceImpl

/** The app's asset repository: the companion, which forwards to the app's repository. */
val AssetRepository.Companion.instance: AssetRepository
    get() = this

/** The assets of [instrumentType] by id, now and on each change. */
fun AssetRepository.assets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> = getAssetsMap(instrumentType)

/** The position [positionId], again on each change; completes when the position stream ends. */
fun CachedPortfolioProvider.positionUpdates(positionId: String): Flowable<Position> = observe(positionId)

/** The balance of the selected account, each change once. */
fun PromoCentreRepositoryImpl.distinctBalance() = balanceChanges()

/**
 * Subscribes with [onComplete] as the action run when the stream completes (the callback's
 * former form as an action). Type 1: the TP/SL editor of its target is done (the position it
 * edits is gone), so the view model's completed event fires.
 */
fun Completable.subscribe(onComplete: DelegatingCallback, onError: Consumer<in Throwable>): Disposable =
    subscribe({
        when (onComplete.type) {
            1 -> (onComplete.target as TpslViewModel).completedEvent.postValue(Unit)
            else -> throw IllegalStateException("Unknown type ${onComplete.type}")
        }
    }, onError)
