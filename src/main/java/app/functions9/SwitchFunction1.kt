/*
 * Packs many small callbacks into one Function1. switchCase picks the branch, and each branch
 * casts target and p1 to the types it works on. A target or input of the wrong type throws
 * ClassCastException at the cast. Some branches return a value for the caller, such as a Boolean,
 * an Asset or a mapped stream. Others return whatever their last call yields.
 */
package app.functions9

import app.trading.popular.InstrumentsRefreshAction
import auth.AuthRepository
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.order.OrderType
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.instrument.marginal.cross.confirmation.tpsl.CrossMarginTpslModelImpl
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentExpirationHelper
import com.quavenor.phoneconfirmation.confirm.ExpirationUseCaseImpl
import com.quavenor.portfolio.hor.margin.MarginOpenListState
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import com.quavenor.portfolio.position.Order
import com.quavenor.security.twofactor.confirm.TwoFactorConfirmViewModel
import com.quavenor.tpsl.TpslViewModel
import com.quavenor.welcome.social.google.GoogleAuthViewModel
import confirmation.ErrorState
import confirmation.OptionalResult
import invest.deal.InvestQuantityValidator
import logging.Logger
import orders.OrderLogTag
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SwitchFunction1(
    private val target: Any,
    private val switchCase: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (switchCase) {
            11 -> {
                p1 as Throwable

                // Logs the order placement failure with a millisecond timestamp prefix, then hands
                // the error to the view model.
                Logger.d(OrderLogTag.TAG, "${System.currentTimeMillis()} Error while placing order", p1)
                (target as IsolatedMarginViewModel).onError(p1)
            }
            0 -> {
                p1 as Order

                // Stop orders are set at their stop price, every other type at its limit price.
                val price = if (p1.type == OrderType.STOP) p1.stopPrice() else p1.limitPrice()
                (target as ChartWindow).setLimitOrder(price, p1.isCall, true, true)
            }
            1 -> {
                p1 as Instrument

                // Finds the manager for the instrument's type and returns the subscription it
                // creates from id, active id and expiration type.
                val expirationType = InstrumentExpirationHelper.expirationOf(p1)
                (target as InstrumentsRefreshAction).instrumentRepository
                    .instrumentManagerProvider
                    .get(p1.type)
                    .createSubscription(p1.id, p1.activeId(), expirationType)
            }
            2 -> {
                p1 as StatusType

                (target as TradeFragment).viewModel.showStatus(p1)
            }
            3 -> {
                p1 as TopAsset

                // Returns true when the top asset's id is among the ints held in target.
                p1.assetId in (target as IntArray)
            }
            4 -> {
                p1 as Throwable

                // Clears the loading flag after a failed token response.
                Logger.d(GoogleAuthViewModel.TAG, "Received an invalid google id token response", p1)
                (target as GoogleAuthViewModel).loadingState.postValue(false)
            }
            5 -> {
                p1 as MarginOpenListState
                target as MarginPositionsUseCase

                val groupRepository = target.groupRepository
                // Reads positions for the state's current filter while holding p1's monitor. The
                // lock is released before mapping starts.
                val positions = synchronized(p1) {
                    p1.getPositions(p1.filter)
                }

                // Each mapped result is passed together with the state to reuseOrCreate, whose
                // value the stream then emits.
                groupRepository
                    .mapPositions(positions)
                    .map { p1 to it }
                    .map { target.reuseOrCreate(p1, it.second) }
            }
            6 -> {
                p1 as Throwable
                (target as InvestQuantityValidator).dealStateUseCase.animationState
                    .postValue(DealStateUseCase.DealAnimationState.CLOSE)
            }
            7 -> {
                // The Disposable only triggers the call that flushes speed analytics.
                p1 as Disposable
                (target as AuthRepository).speedAnalytics.flush()
            }
            8 -> {
                p1 as OptionalResult

                (target as TwoFactorConfirmViewModel).run {
                    // Stores now plus p1.delay seconds in milliseconds, so a delay of 30 gives now
                    // + 30000. The value is then read back and pushed to requestTimeSubject.
                    logoutPrefs.storage.putLong(
                        System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(
                            p1.delay
                        ), "time_request_phone_confirm"
                    )
                    requestTimeSubject.onNext(logoutPrefs.storage.getLong("time_request_phone_confirm", 0L))

                    // For an ErrorState, a non-empty message goes to errorLiveData. If showToast
                    // is set, the message also goes to errorDialogLiveData, even when it is null
                    // or empty.
                    if (p1 is ErrorState) {
                        if (!p1.message.isNullOrEmpty()) {
                            errorLiveData.postValue(p1.message)
                        }
                        if (p1.showToast) {
                            errorDialogLiveData.postValue(p1.message)
                        }
                    }
                }
            }
            9 -> {
                p1 as CrossMarginTpslModelImpl.TpslRequest

                with(target as CrossMarginTpslModelImpl) {
                    // Profit and loss states share the instrument, price and cross flag and differ
                    // only in the limit passed.
                    profitState.value = buildState(isCross, p1.instrument, p1.tpsl.profitLimit, p1.price)
                    lossState.value = buildState(isCross, p1.instrument, p1.tpsl.lossLimit, p1.price)
                }
            }
            10 -> {
                p1 as Long

                val loader = target as ExpirationUseCaseImpl
                // Emits the nearest expiration time for p1 on every tick of observeTicks(1).
                loader
                    .timeManager
                    .observeTicks(1)
                    .map { loader.nearestExpirationTime(p1) }
            }

            else -> {
                p1 as Map<*, *>
                (target as TpslViewModel).run {
                    // A missing asset id throws NullPointerException at !!, and a non-Asset value
                    // throws ClassCastException.
                    p1[currentState().assetId]!! as Asset
                }
            }
        }
    }
}
