package com.quavenor.portfolio.hor

import androidx.lifecycle.MutableLiveData
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.portfolio.PortfolioProvider
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import portfolio.support.PortfolioState
import requests.ResponseParsers
import timber.log.Timber
import viewmodel.BaseViewModel

/** The portfolio screen's view model; the subscriptions it is handed end when it is cleared. */
class PortfolioViewModel : BaseViewModel() {

    /** The portfolio's state as the screen shows it. */
    val portfolioState = MutableLiveData<PortfolioState>()

    /** What the user asks for from the screen's rows, for the screen to carry out while its view is up. */
    val actions: io.reactivex.processors.PublishProcessor<PortfolioAction> = io.reactivex.processors.PublishProcessor.create()

    companion object {
        const val TAG = "PortfolioViewModel"

        /**
         * Sells (closes) the open positions with these ids, as they stand now: options through
         * [TradingBloc.closeOptions], every other instrument type with one "close-position-batch"
         * request. Runs on its own; the returned subscription may be kept to stop it.
         */
        @JvmStatic
        fun sellPositions(positionIds: List<String>): Disposable =
            PortfolioProvider.Default.positions.firstOrError()
                .flatMapCompletable { open ->
                    Completable.merge(
                        open.filter { it.id in positionIds }.groupBy { it.instrumentType }.map { (instrumentType, positions) ->
                            when (instrumentType.ordinal) {
                                0, 1 -> TradingBloc.closeOptions(positions).ignoreElement()
                                else -> {
                                    val ids = positions.map { it.id }
                                    val builder = CoreServices.requestManager().createRequest("close-position-batch", ResponseParsers.EMPTY)
                                    builder.microservice = TradingMicroService.getMs(instrumentType).serviceName
                                    builder.param(ids.toTypedArray(), "position_ids")
                                    TradingBloc.trackClosing(builder.exec().ignoreElement(), ids, positions.first())
                                }
                            }
                        }
                    )
                }
                .subscribeOn(RxSchedulers.background)
                .subscribe({}, { Timber.e(it, "Positions selling error") })
    }
}
