package com.quavenor.portfolio.hor

import androidx.lifecycle.MutableLiveData
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.hor.invest.InvestUseCase
import io.reactivex.disposables.Disposable
import portfolio.support.PortfolioState
import timber.log.Timber
import viewmodel.BaseViewModel

/** The portfolio screen's view model; the subscriptions it is handed end when it is cleared. */
class PortfolioViewModel : BaseViewModel() {

    /** The portfolio's state as the screen shows it. */
    val portfolioState = MutableLiveData<PortfolioState>()

    /** What the user asks for from the screen's rows, for the screen to carry out while its view is up. */
    val actions: io.reactivex.processors.PublishProcessor<PortfolioAction> = io.reactivex.processors.PublishProcessor.create()

    /** The invest portfolio, made when the invest page first shows; it keeps its items until the screen is left. */
    val invest: InvestUseCase by lazy { InvestUseCase().also { it.observeItems().autoDispose() } }

    companion object {
        const val TAG = "PortfolioViewModel"

        /**
         * Sells (closes) the open positions with these ids, as they stand now, in one batch
         * ([TradingBloc.sell]). Runs on its own; the returned subscription may be kept to stop it.
         */
        @JvmStatic
        fun sellPositions(positionIds: List<String>): Disposable =
            PortfolioProvider.Default.positions.firstOrError()
                .flatMapCompletable { open -> TradingBloc.sell(open.filter { it.id in positionIds }) }
                .subscribeOn(RxSchedulers.background)
                .subscribe({}, { Timber.e(it, "Positions selling error") })
    }
}
