/*
 * Function object used as a callback or mapper by many screens. In each case, the owner supplied
 * at construction is cast to the class that case serves, and caseIndex picks the case. Most cases
 * push the input into the owner's observable state, subject or action queue and return Unit. Cases
 * 1, 3 and 4 instead return a stream, a lambda or the push-token request result for the caller to
 * use. A mismatch between caseIndex, owner and input type fails with ClassCastException. The
 * secondary constructor ignores its flag and always binds case 12.
 */
package app.functions8

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.callbacks4.ActionFunction4
import app.comparison.EqualityComparer
import app.functions.DelegatingFunction
import app.leaderboard.LeaderboardState
import app.logging.Logger2
import app.results.OptionalResult
import app.results.PresentResult
import app.status.StatusSource
import app.status.StatusState
import app.tpsl.TpslResultSink
import app.trading.option.ExpirableInstrumentService
import app.ui.callbacks2.MarginForexLambda
import ui.dispatch.DispatchingActionFunction
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.dialogs.commission.CommissionChangeViewModel
import com.quavenor.instrument.expirations.fx.FxExpirationChooserViewModel
import com.quavenor.instruments.CfdInstrument
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.promo_centre.ui.info.PromoCentreInfoViewModel
import com.quavenor.promocode.data.requests.models.PromoCodeDetails
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.push.PushManagerImpl
import com.quavenor.tpsl.hor.TpslData
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.view.toppanel.model.TopPanelType
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import io.reactivex.rxkotlin.subscribeBy
import leaderboard.LeaderboardAllPositions
import phoneverification.SelectionPhoneVerifier
import placeorder.PlaceOrderViewModel
import rx.support.SchedulerHolder

class ViewModelCallbacks(
        private val owner: Any,
        private val caseIndex: Int
) : (Any?) -> Any? {

    constructor(viewModel: PlaceOrderViewModel, flag: Boolean) : this(viewModel, 12)

    override fun invoke(item: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = item as IQFragment
                // Here the owner is the DocumentParams passed by
                // DocumentStepFactoryImpl.docsTypeStep, and the given fragment shows the KYC
                // docs-type step built from it.
                KycNavigatorFragment.showStepFragment(fragment, KycDocsTypeFragment.navEntry(owner as DocumentParams))
                return Unit
            }
            1 -> {
                val status = item as StatusState
                // Any status other than Idle passes straight through as a one-item Flowable.
                if (status != StatusState.Idle) {
                    return Flowable.just(status)
                } else {
                    // While idle, follow the registration-block feature flag
                    val source = (owner as StatusSource).gateway
                    val key = source.settings.featureFlag("dev-hide-registration-block")
                    val identity = Functions.identity<Boolean>()
                    // Uses identity as the key, so consecutive equal flag values are dropped and
                    // only real changes reach the switch below.
                    val distinctUntilChanged = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(key, identity, EqualityComparer.INSTANCE)
                    val r0 = DispatchingActionFunction(source, 3)
                    val f7 = DelegatingFunction(r0, 3)
                    // Each flag change is switched to the Single built by the delegating function,
                    // cancelling any earlier Single still running. With delayErrors set to false,
                    // an error from the inner Single ends the stream at once.
                    val onNextMapper2 = FlowableSwitchMapSingle(distinctUntilChanged, f7 as io.reactivex.functions.Function<Boolean, io.reactivex.SingleSource<Any>>, false)
                    return onNextMapper2
                }
            }
            2 -> {
                item as Throwable
                Logger2.error("Unable to get restriction", item)
                (owner as DepositPayViewModel).onRestrictionError()
                return Unit
            }
            3 -> {
                item as CfdInstrument
                val vm = owner as ExpirableInstrumentService
                // Returns a lambda bound to the service and this CFD instrument; the caller
                // decides when to run it.
                return MarginForexLambda(1, vm, item)
            }
            4 -> {
                item as Boolean
                return (owner as PushManagerImpl).pushTokens.requestToken()
            }
            5 -> {
                // The timer value itself is ignored; any tick clears the loading flag.
                item as Long
                (owner as FxExpirationChooserViewModel).isLoading.postValue(false)
                return Unit
            }
            6 -> {
                item as Set<*>
                (owner as MicroPortfolioViewModel).sellingPositions.postValue(item)
                return Unit
            }
            7 -> {
                val result = item as OptionalResult<*>
                // Only a present result starts the delayed step; an empty result does nothing.
                if (result is PresentResult) {
                    val receiver = owner as SelectionPhoneVerifier
                    val config = receiver.config
                    val scheduler = SchedulerHolder.computationScheduler
                    // The 500 is counted in config.timeoutUnit, so it means half a second with
                    // milliseconds but 500 seconds with seconds.
                    val timer = Single.timer(500L, config.timeoutUnit, scheduler)
                    // Errors go to ResultMapper case 9, and a timer tick goes to ActionFunction4
                    // case 5 on the verifier.
                    val disposableBy = timer.subscribeBy(
                        ResultMapper(9) as (Throwable) -> Unit,
                        ActionFunction4(receiver, 5) as (Long) -> Unit
                    )
                    receiver.addDisposable(disposableBy)
                }
                return Unit
            }
            8 -> {
                item as List<*>
                (owner as CommissionChangeViewModel).commissionChanges.postValue(item)
                return Unit
            }
            9 -> {
                item as TopPanelType
                (owner as TopPanelViewModel).topPanelType.postValue(item)
                return Unit
            }
            10 -> {
                item as LeaderboardAllPositions
                (owner as LeaderboardState).loading.onNext(false)
                return Unit
            }
            11 -> {
                item as Order
                val receiver = owner as LanteRelViewModel
                val actions = receiver.actions
                actions.post(LanteRelViewModel.Action.CancelOrderAction(item))
                return Unit
            }
            12 -> {
                item as Throwable
                val errorHandler = (owner as PlaceOrderViewModel).errorHandler
                // Only a parsed error that carries a message is shown; a throwable the parser
                // cannot read, or an error without a message, produces nothing.
                val protocolError: ProtocolError? = errorHandler.errorParser.parse(item)
                if (protocolError != null) {
                    val message = protocolError.errorMessage
                    if (message != null) {
                        errorHandler.errorMessages.show(message)
                    }
                }
                return Unit
            }
            13 -> {
                val vm = owner as PromoCentreInfoViewModel
                item as Promocode
                val state = vm.state
                val details: PromoCodeDetails? = vm.details
                // If details are not loaded yet, nothing changes and the promocode is not marked
                // as shown.
                return if (details == null) Unit else {
                    // The state is updated before the promocode is emitted, so subscribers to
                    // promocodeUpdates see the new state already set.
                    state.value = vm.toState(item, details)
                    vm.promocodeUpdates.onNext(item)
                    vm.isPromocodeShown = true
                    Unit
                }
            }
            else -> {
                // This branch also handles any caseIndex above 13 or below 0.
                val bundle = item as Bundle
                val tpslData =
                    if (Build.VERSION.SDK_INT >= 33) {
                        androidx.compose.ui.text.android.p_2.c(bundle) as Parcelable?
                    } else {
                        bundle.getParcelable<Parcelable>("tpsl_result_data")
                    } as TpslData?
                val sink = owner as TpslResultSink
                // A missing TpslData leaves the sink untouched; otherwise delivery is queued on
                // the main scheduler instead of running inline.
                if (tpslData != null) {
                    RxSchedulers.mainScheduler.execute(com.iproov.sdk.try_.c_2(2, sink, tpslData))
                }
                return Unit
            }
        }
    }
}
