/*
 * Runs one of several callbacks by caseIndex, casting both the input and capturedTarget to the
 * types that case needs. Most cases push a result into LiveData or a flag on a view model, log or
 * report a throwable, or build a fresh Rx Flowable or Single and return it unsubscribed. The
 * callers subscribe to those returned streams. Case 4 is the exception: it subscribes itself and
 * hands the Disposable to the view model's disposeOnClear. Instances hold no mutable state, but
 * case 14 creates a new AtomicInteger on every call, and that counter is shared inside the stream
 * it builds.
 */
package app.callbacks6

import actions.ActionBridge
import androidx.compose.ui.graphics.F0_2
import app.account.AssetBrandImagesRepository
import assets.AssetsStateLoader
import assets.Timings
import auth.AuthManager
import auth.AuthRepository
import auth.SocketConnectionState as SharedStreams
import auth.SocketConnectionState as StreamPolicy
import balances.BalanceCheck
import checks.NullChecks
import app.rx.PairJoiner
import com.google.common.base.Optional
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.asset_info.conditions.ConditionsMapper
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyStringResolver
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.repository.TradingUnderlyingsStreamFactory
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.pelnera.response.LiveDeal
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Assert
import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.quantitytools.QuantityManagerImpl
import com.quavenor.pelnera.PelneRaHelper
import com.quavenor.portfolio.details.SavingResult
import com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd.UpdatePositionUseCaseImpl
import com.quavenor.portfolio.hor.PortfolioViewModel
import com.quavenor.profile.ProfileViewModel
import com.quavenor.staking.faq.Param
import com.quavenor.tournaments.api.TournamentsDepositButtonDelegate
import com.quavenor.welcome.register.social.SocialRegistrationViewModel
import consumers.ConsumerWrapper
import consumers.CounterCallback
import consumers.FunctionWrapper
import consumers.StatelessCallback
import consumers.TargetCallback
import counters.RetryCounter
import errors.ErrorConsumer
import expiry.ExpiryFunction
import handlers.MapperWrapper
import handlers.ViewModelCallback
import indicators.MetaIndicatorMapper
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableRetryWhen
import io.reactivex.internal.operators.flowable.FlowableTimeoutTimed
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.functions.Function1
import listeners.ConsumerBridge
import logging.Logger2
import login.AuthResult
import login.AuthSuccess
import login.VerifyRequiredResult
import mappers.FunctionBridge
import operators.SingleMapperAdapter
import operators.StateMapper
import placeholders.ConditionsPlaceholders
import portfolio.support.PortfolioState
import retries.RetryHandler
import routes.TournamentRouter
import rx.support.SchedulerHolder
import tournaments.DepositButtonClickHandler
import rxwrap.FlatMapFunctionWrapper as MapFunction

/**
 * Runs one of several callbacks over [capturedTarget], chosen by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
class SwitchCallback(
    @JvmField val capturedTarget: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * capturedTarget is cast only inside a branch, so a target of the wrong type fails only when
     * that case actually runs.
     */
    override fun invoke(kotlinInput: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val p1 = kotlinInput as List<LiveDeal>?
                val p = capturedTarget as PelneRaHelper
                // A null or empty list skips addPelneRa entirely, and the case still returns Unit.
                if (p1 != null && !p1.isEmpty()) {
                    // All arrays share the list size and are filled by index, so position i in
                    // every array describes deal i.
                    val uid = LongArray(p1.size) { p1[it].userId }
                    val amount = DoubleArray(p1.size) { p1[it].amount }
                    val time = LongArray(p1.size) { p1[it].createdAt }
                    // never filled, passed as zeros
                    val openRate = DoubleArray(p1.size)
                    val activeId = IntArray(p1.size) { p1[it].activeId }
                    val instrumentType = Array(p1.size) { p1[it].instrumentType.optionAssetOrInstrumentValue }
                    // A nullable isBig becomes 1 only when it is exactly true; null and false both
                    // give 0.
                    val isBig = IntArray(p1.size) { if (p1[it].isBig == true) 1 else 0 }
                    val isCall = IntArray(p1.size) { if (p1[it].isCall) 1 else 0 }
                    // Null names and avatars become empty strings, so these arrays hold no nulls.
                    val name = Array(p1.size) { p1[it].name ?: "" }
                    val avatar = Array(p1.size) { p1[it].avatar ?: "" }
                    val flag = Array(p1.size) { p1[it].flag }
                    val countryId = IntArray(p1.size) { p1[it].countryId }
                    p.dealsReceiver.addPelneRa(
                        uid,
                        amount,
                        time,
                        openRate,
                        activeId,
                        instrumentType,
                        isBig,
                        isCall,
                        name,
                        avatar,
                        flag,
                        countryId
                    )
                }
                Unit
            }

            1 -> {
                val p1 = kotlinInput as MetaIndicator
                val p = capturedTarget as MetaIndicatorMapper
                // True when the indicator's supported types include the mapper's type.
                p1.supportedTypes().contains(p.type)
            }

            2 -> {
                val p1 = kotlinInput as Throwable
                val p = capturedTarget as UpdatePositionUseCaseImpl
                // The error result is posted before the throwable is logged.
                p.savingResult.postValue(SavingResult.ERROR)
                Logger2.error(UpdatePositionUseCaseImpl.TAG, p1)
                Unit
            }

            3 -> {
                val p1 = kotlinInput as Throwable
                // The loading flag is reset here, and p1 is logged.
                Logger2.error(SocialRegistrationViewModel.TAG, p1)
                val p = capturedTarget as SocialRegistrationViewModel
                // setValue requires the main thread, unlike the postValue calls used in other
                // cases.
                p.loading.setValue(false)
                Unit
            }

            4 -> {
                val p1 = kotlinInput as Pair<Asset, TradingExpiration>
                val (asset, expiration) = p1
                val p = capturedTarget as ConditionsAssetViewModel
                // The steps run in a fixed order: dispose, then emit the LOADING placeholder, then
                // start the new load for this asset and expiration.
                p.dispose()
                p.items.emit(listOf(ConditionsPlaceholders.LOADING))
                val conditions = p.loadConditions(asset, expiration)
                // This takes element 0 of dataUpdates with no default value, so if dataUpdates
                // completes without emitting, the Single fails with NoSuchElementException.
                val firstUpdate = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(p.dataUpdates, 0, null)
                // zip emits only after both the conditions Single and the first data update
                // succeed, and the work is subscribed on the io scheduler.
                val b = Single.zip(conditions, firstUpdate, PairJoiner).subscribeOn(RxSchedulers.ioScheduler)
                val c_2 = ConditionsMapper(p, asset, expiration)
                // The zipped pair is mapped to a publisher through ConditionsMapper, and its items
                // are delivered on the main scheduler to the view model callback. Errors go to
                // ConditionsAssetViewModel.errorLogger.
                val sub = io.reactivex.internal.operators.single.SingleFlatMapPublisher(b, FunctionWrapper(c_2, 2))
                    .observeOn(RxSchedulers.mainScheduler)
                    .subscribe(
                        ConsumerWrapper(ViewModelCallback(p, 2), 2),
                        ErrorConsumer(ConditionsAssetViewModel.errorLogger, 1)
                    )
                // The subscription is registered with the view model's disposeOnClear.
                p.disposeOnClear(sub)
                Unit
            }

            5 -> {
                val p1 = kotlinInput as Optional<*>
                // A present optional maps every tick of observeTime through ExpiryFunction; an
                // absent one yields a Flowable of the single value -1L. Both branches return a
                // Flowable.
                if (p1.isPresent) {
                    val p = capturedTarget as DepositCryptoRequisitesViewModel
                    p.timeProvider.observeTime().map(FunctionBridge(ExpiryFunction(p1, 5), 1))
                } else {
                    Flowable.just(-1L)
                }
            }

            6 -> {
                val p1 = kotlinInput as PortfolioState
                val p = capturedTarget as PortfolioViewModel
                p.portfolioState.postValue(p1)
                Unit
            }

            7 -> {
                val p1 = kotlinInput as Throwable
                Logger2.report(RoomViewModel.TAG, "error denySupportBot", p1)
                val p = capturedTarget as RoomViewModel
                // The in-progress flag is cleared after the report, on the error path.
                p.denySupportBotInProgress.set(false)
                Unit
            }

            8 -> {
                val p1 = kotlinInput as AuthResult
                val a = (capturedTarget as AuthRepository).speedAnalytics
                // Success and verify-required results report nothing. Any other result reports its
                // error text resolved against the app context, or an empty string when the text or
                // its resolution is null.
                if (p1 !is AuthSuccess && p1 !is VerifyRequiredResult) {
                    a.reportError(
                        p1.errorText?.let { f ->
                            LazyStringResolver.resolve(f, CoreServices.appContext())?.toString()
                        } ?: ""
                    )
                }
                Unit
            }

            9 -> {
                val p1 = kotlinInput as List<Param>
                // The param whose id matches capturedTarget has its active flag flipped, and every
                // other param is set inactive. For example, with ids 1, 2 and 3 and a target id of
                // 2, only param 2 ends active if it was inactive. If param 2 was already active,
                // all three end inactive.
                p1.map {
                    if ((capturedTarget as Param).id == it.id) {
                        Param.withActive(it, !it.isActive)
                    } else {
                        Param.withActive(it, false)
                    }
                }
            }

            10 -> {
                val p1 = kotlinInput as BalanceData
                // Demo balances skip the check and return Single.just(false). Otherwise the result
                // comes from flat-mapping over the balance stream through a TargetCallback on the
                // BalanceCheck.
                if (!p1.isDemo()) {
                    val p = capturedTarget as BalanceCheck
                    val balances = p.balanceMediator.balanceStream()
                    val firstBalance = F0_2.a(balances, balances)
                    SingleFlatMap(firstBalance, MapperWrapper(TargetCallback(p, 6), 16))
                } else {
                    Single.just(false)
                }
            }

            11 -> {
                val p1 = kotlinInput as com.quavenor.core.util.Optional<*>
                val p = capturedTarget as ProfileViewModel
                // An absent value gives a null feature, so false is posted.
                val feature = p1.value as Feature?
                p.accessMyDataVisible.postValue(feature?.isEnabled() ?: false)
                Unit
            }

            12 -> {
                val p1 = kotlinInput as Throwable
                // A RebuyException also posts a navigation event to the rebuy screen for its
                // tournament. Assert.fail still runs for every throwable, including a rebuy one.
                if (p1 is TournamentsDepositButtonDelegate.RebuyException) {
                    val navigation = (capturedTarget as DepositButtonClickHandler).navigation
                    navigation.events.postValue((navigation.router as TournamentRouter).rebuyScreen(p1.tournament()))
                }
                Assert.fail("Failed to process deposit button click", p1)
                Unit
            }

            13 -> {
                val p1 = kotlinInput as MarginForexConfirmationViewModel.QuantityState
                // The quantity is saved under its key before the state is set and recalculate is
                // called.
                QuantityManagerImpl.saveQuantity(p1.key, p1.quantity)
                val p = capturedTarget as MarginForexConfirmationViewModel
                p.quantityState.setValue(p1)
                p.recalculate()
                Unit
            }

            14 -> {
                val p1 = kotlinInput as Long
                // This one counter is shared: CounterCallback receives it in doOnNext and
                // RetryCounter receives it in retryWhen.
                val retryCount = AtomicInteger()
                val period = Timings.adjust(55000L)
                val unit = TimeUnit.MILLISECONDS
                val computation = SchedulerHolder.computationScheduler
                // The interval has a zero initial delay, so the first tick fires at once, then
                // repeats every adjusted 55000 ms on the computation scheduler.
                val interval = Flowable.interval(0L, period, unit, computation)
                val loader = AssetsStateLoader(capturedTarget as AssetGroupTick.Type, p1)
                // switchMapSingle cancels a load still in flight when the next tick arrives; the
                // false argument means errors are not delayed.
                val states = FlowableSwitchMapSingle(interval, SingleMapperAdapter(loader, 16), false)
                val mapped = states.switchMap(MapFunction(StateMapper(13), 14))
                val ignoreError = Functions.emptyConsumer<Any>()
                val noAction = Functions.EMPTY_ACTION
                val counted = mapped.doOnNext(ConsumerBridge(CounterCallback(retryCount, 14), 5))
                val logged = counted.doOnNext(ActionBridge(StatelessCallback(14), 7))
                val timeout = Timings.adjust(2000L)
                NullChecks.requireNonNull(computation, "scheduler is null")
                // With a null fallback, a gap longer than the adjusted 2000 ms between items fails
                // the stream with a TimeoutException instead of switching to another source.
                val timed = FlowableTimeoutTimed(logged, timeout, unit, computation, null)
                // RetryHandler decides whether a failed stream is resubscribed. startWith emits an
                // AssetsState carrying meta for p1 before any loaded state.
                FlowableRetryWhen(timed, RetryHandler(RetryCounter(retryCount, 15), 14))
                    .startWith(AssetsState(meta = AssetsState.Meta(p1)))
            }

            else -> {
                val p1 = kotlinInput as InstrumentType
                val instrumentsStream = TradingUnderlyingsStreamFactory(p1, capturedTarget as AssetBrandImagesRepository)
                // Both aliases refer to the same SocketConnectionState type, and the stream name
                // embeds the instrument type as "Underlying: " followed by p1.
                SharedStreams.create(
                    StreamPolicy.DEFAULT,
                    "Underlying: $p1",
                    instrumentsStream,
                    AuthManager.loginFlow,
                    AuthManager.stateStore,
                    48
                )
            }
        }
    }
}
