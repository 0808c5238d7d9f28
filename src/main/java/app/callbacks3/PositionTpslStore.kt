/*
 * Keeps the loss-limit type and TP/SL input kind for one position as LiveData and exposes them
 * through TpslSelectionSource. On construction it subscribes to the portfolio provider stream,
 * flat-maps it through a lookup keyed by the position id, delivers results on the main scheduler
 * and passes each one to an update handler that receives this store. The subscription is added to
 * the delegated disposable host, so disposing that host ends it.
 */
package app.callbacks3

import androidx.lifecycle.LiveData

import app.livedata.MutableLiveData2
import com.quavenor.LossLimitType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Optional
import com.quavenor.portfolio.PortfolioProvider

import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy

class PositionTpslStore(
    positionId: String,
    portfolioManagerStream: Flowable<PortfolioProvider>,
    disposableUseCase: DisposableStateHost
) : TpslSelectionSource, DisposableStateHost by disposableUseCase {

    /**
     * Starts empty, so readers must check presence before using the value.
     */
    var marginal: Optional<Boolean> = Optional.empty<Boolean>()

    /**
     * Public mutable holders; the getters below hand the same objects out typed as read-only
     * LiveData.
     */
    val lossLimitTypeState = MutableLiveData2<LossLimitType>()
    val tpslKindState = MutableLiveData2<TPSLKind>()

    override fun getLossLimitType(): LiveData<LossLimitType> = lossLimitTypeState

    override fun getSelectedType(): LiveData<TPSLKind> = tpslKindState


    init {
        // Follows the position with the given id and pushes its TP/SL state on the main scheduler
        val observed = portfolioManagerStream
            .flatMap(FlowableMappers(PositionLookup(positionId, 0), 0))
            .observeOn(RxSchedulers.mainScheduler)
        // Errors go to ErrorHandlers and are not left unhandled; addDisposable ties the
        // subscription's lifetime to the host passed in.
        observed.subscribeBy(
            onError = ErrorHandlers(0),
            onNext = PositionUpdateHandlers(this, 0)
        ).addDisposable()
    }
}
