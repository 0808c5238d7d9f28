/*
 * Drives the place-order screen by merging amount, limits, balance currency, instruments and
 * account restrictions into one [PlaceOrderData] stream. The stream stays subscribed for the
 * model's lifetime, and the order button reads a single snapshot from it. Pending-order submission
 * goes through [BuyHelper] and reports its outcome to the router's pending state. Every
 * subscription is tied to the delegated disposable host through autoDispose.
 */
package placeorder

import app.account.Session2
import app.account.TradeRestrictionData
import app.lambda.ProtocolErrorParser
import balance.BalanceMediator
import com.quavenor.core.ext.replayShared
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentRepository
import deals.DealLimitsSnapshot
import events.LiveEvent
import io.reactivex.Flowable
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.subscribeBy
import restrictions.TradeRestriction
import ui.dispatch.ErrorLogger

class PlaceOrderViewModel(
    val buyHelper: BuyHelper,
    val kycRepository: Session2,
    val balanceMediator: BalanceMediator,
    val tradeRestriction: TradeRestriction,
    val instrumentManager: InstrumentManager,
    val instrumentRepository: InstrumentRepository,
    val amountUseCase: AmountStreamProvider,
    val limitsUseCase: LimitsStreamProvider,
    val navigation: PlaceOrderRouter,
    val disposableUseCase: PlaceOrderDisposable
) : PlaceOrderActions, DisposableStateHost by disposableUseCase {

    /**
     * Nothing is emitted until all five sources have emitted once; after that, any change rebuilds
     * the data.
     */
    val placeOrderDataStream: Flowable<PlaceOrderData> = Flowable.combineLatest(
        amountUseCase.amountStream, limitsUseCase.limitsStream, balanceMediator.observeBalance()
            .distinctUntilChanged { old, new -> old.currency == new.currency }
            .map {
                it.currency
            },
        instrumentRepository.observeAllInstruments(),
        kycRepository.observeRestrictions(),
        PlaceOrderDataCombiner()
    ).replayShared()

    /** How the model's failed requests reach the user: the server's error text, shown once. */
    val errorHandler = ErrorHandler()

    /** Finds the server's answer in a failure ([errorParser]) and shows its text ([errorMessages]). */
    class ErrorHandler {
        val errorParser = ProtocolErrorParser

        val errorMessages = Messages()

        /** Messages to show, each once. */
        class Messages {
            val liveData = LiveEvent<String>()

            fun show(message: String) = liveData.postValue(message)
        }
    }

    /**
     * Subscribes from construction so the shared stream is active and its errors are logged, not
     * only when the button is pressed.
     */
    init {
        placeOrderDataStream.subscribeBy(onError = ErrorLogger(PlaceOrderTags.TAG, "Can't get place order data"))
            .autoDispose()
    }

    /**
     * doOnComplete runs before onComplete, so on success the pending flag is cleared and then the
     * delegate state is reset. On error the flag is set to the requested value instead. Any result
     * value is dropped; only completion or failure matters.
     */
    override fun placePendingOrder(pending: Boolean) {
        buyHelper.placePendingOption(pending)
            .ignoreElement()
            .observeOn(RxSchedulers.ui)
            .doOnComplete {
                navigation.setPending(false)
            }
            .subscribeBy(onError = {
                navigation.setPending(pending)
            }, onComplete = {
                navigation.reset()
            }).autoDispose()
    }

    /**
     * Takes one snapshot so amount and limits come from the same combination. If the stream ends
     * before emitting, the error is logged and no buy is attempted.
     */
    override fun onPlaceOrderClick(afterPendingOrder: Boolean) {
        placeOrderDataStream
            .firstOrError()
            .observeOn(RxSchedulers.ui)
            .subscribeBy(
                onError = ErrorLogger(PlaceOrderTags.TAG, "Error handle on place order click"),
                onSuccess = {
                    buyHelper.handleBuyOption(
                        it.amount,
                        it.limits,
                        afterPendingOrder
                    )
                }
            )
            .autoDispose()
    }

    /**
     * Packs the five latest values by position, so argument order must match the source order
     * given to combineLatest.
     */
    class PlaceOrderDataCombiner :
        Function5<Double, DealLimitsSnapshot, Currency, Instrument, TradeRestrictionData, PlaceOrderData> {
        override fun apply(
            t1: Double,
            t2: DealLimitsSnapshot,
            t3: Currency,
            t4: Instrument,
            t5: TradeRestrictionData
        ): PlaceOrderData {
            return PlaceOrderData(
                t1, t2, t3,
                t4, t5
            )
        }
    }
}
