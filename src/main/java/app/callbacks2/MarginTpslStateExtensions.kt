package app.callbacks2

import com.quavenor.core.rx.backoff.Backoff
import com.quavenor.portfolio.PortfolioController
import funds.HistoryRequest
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/** Maps each value with [mapper], dropping the values that it maps to null. */
fun <T : Any> Flowable<T>.transform(mapper: io.reactivex.functions.Function<Any, Any?>): Flowable<Any> =
    concatMapMaybe { value -> Maybe.fromCallable<Any> { mapper.apply(value) } }

/** Subscribes again after an error, as [backoff] says. */
fun <T : Any> Single<T>.retryWith(backoff: Backoff): Single<T> = retryWhen(backoff)

/** The ids of the positions being worked on changed: the listener is told of a changed selection. */
fun PortfolioController.PortfolioCallbacks.onIdsChanged() = onSelectionChanged()

/** The balance that a history request is about, as the balance callbacks read it: its [account] id. */
class RequestedBalance(val account: Long)

/** The balance [HistoryRequest.balanceId] names. */
val HistoryRequest.balance: RequestedBalance
    get() = RequestedBalance(balanceId)
