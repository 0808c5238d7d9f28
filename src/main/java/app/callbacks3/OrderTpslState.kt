/*
 * Mirrors one order's position TPSL settings into LiveData for the UI. On construction it
 * subscribes to positions for orderId from each emitted portfolio provider, switches to the main
 * thread, and copies the pips flag, loss limit type and TPSL kind. The subscription is registered
 * with the delegated disposable host, which owns its disposal.
 */
package app.callbacks3

import android.util.Log
import androidx.lifecycle.LiveData
import com.quavenor.LossLimitType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Optional
import com.quavenor.portfolio.PortfolioProvider
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import livedata.StateLiveData

class OrderTpslState(
    orderId: String,
    portfolioManagerStream: Flowable<PortfolioProvider>,
    val disposableUseCase: DisposableStateHost
) : TpslConfig, DisposableStateHost by disposableUseCase {

    val lossLimitTypeData: StateLiveData<LossLimitType> = StateLiveData()
    override val lossLimitType: LiveData<LossLimitType> = lossLimitTypeData
    val tpslKindData: StateLiveData<TPSLKind> = StateLiveData()

    /**
     * Stays empty until the first position arrives, so readers can tell "not loaded yet" from a
     * loaded value.
     */
    var flag: Optional<Boolean> = Optional.empty()

    override val selectedType: LiveData<TPSLKind> = tpslKindData

    init {
        // flatMap keeps earlier providers' position streams alive when a new provider arrives, so
        // their updates may interleave; an error is logged and ends the whole subscription.
        portfolioManagerStream.flatMap { portfolioManager -> portfolioManager.getPosition(orderId) }
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onNext = { position ->
                    flag = Optional.of(position?.tpslByPips)
                    lossLimitTypeData.value = position?.lossLimitType
                    tpslKindData.value = position?.tpslKind
                },
                onError = { Log.e("OrderTpslState", "Error while position retrieving", it) }
            )
            .addDisposable()
    }
}
