/*
 * Works like DispatchFunction1, but each instance also carries two bound values, first and second.
 * Their meaning depends on selector, and they are cast afresh on every call. Selector 0 picks a
 * LiveData pipeline by loss limit type and 1 pushes a strike update. Selector 2 builds a Maybe of
 * the first matching binary option state, and 3 advances a KYC profile flow or finishes it.
 * Selector 4 sends a bus command and waits for a response with a timeout, and any other value
 * stores a phone check result. Branches 0, 2 and 4 return sources, while the others act at once
 * and return Unit.
 */
package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import binarystate.StateCallable
import binarystate.StateMapperAdapter
import busconnection.IQBusConnection
import checks.CheckResult
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.quavenor.LossLimitType
import com.quavenor.core.connect.bus.Command
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.AppSchedulers
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.instruments.binary.BinaryOptionManager
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.profile.steps.ProfileStep
import commandfilters.ResponseMatcher
import commands.CommandSendAction
import errorcallbacks.ErrorCallback
import extensions.LiveDataExtensions
import filters.AssetIdMatcher
import filters.CompletableMapperAdapter
import filters.PredicateAdapter
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleTimeout
import io.reactivex.rxkotlin.subscribeBy
import kycactions.KycStepAction
import livedatavalues.ConstantLiveData
import phoneauth.PhoneAuthViewModel
import phonestore.PhoneStore
import predicates.PredicateWrapper
import statemappers.StateMappers
import values.NoValue
import zipfunctions.SingleZipper
import java.util.UUID
import java.util.concurrent.TimeUnit

class DispatchFunction1Bound(@JvmField val selector: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                // A null type, or any type other than PERCENT and USD, yields a ConstantLiveData
                // wrapping NoValue.INSTANCE.
                val lossLimitType = p1 as LossLimitType?
                val data: LiveData<*>
                when (lossLimitType) {
                    LossLimitType.PERCENT -> {
                        // first must be a DispatchFunction0 whose invoke returns LiveData. In that
                        // class only selector 0 does so, and it builds the Primary observer
                        // pipeline.
                        data = (first as DispatchFunction0).invoke() as LiveData<*>
                    }
                    LossLimitType.USD -> {
                        // Mirrors DispatchFunction0 selector 0, but uses the Secondary observers,
                        // and its outer observers do not receive the view model.
                        val viewModel = second as LossLimitViewModel
                        val limitData = viewModel.limitInputs.limitData()
                        val inputs = viewModel.limitInputs
                        val inputData = inputs.inputData()
                        val currentValue = inputs.getCurrentValue()
                        // Combines the input with the current value
                        val combined = MediatorLiveData<Any?>()
                        val inputObserver = SecondaryInputObserver(0, combined, currentValue)
                        combined.addSource(inputData, LiveDataExtensions.LambdaObserver(inputObserver))
                        val currentValueObserver = SecondaryCurrentValueObserver(inputData, combined)
                        combined.addSource(currentValue, LiveDataExtensions.LambdaObserver(currentValueObserver))
                        // Combines the limit with the combined input
                        val result = MediatorLiveData<Any?>()
                        data = result
                        val limitObserver = SecondaryLimitObserver(result, limitData, combined)
                        result.addSource(limitData, LiveDataExtensions.LambdaObserver(limitObserver))
                        val combinedObserver = SecondaryCombinedObserver(result, limitData, combined)
                        result.addSource(combined, LiveDataExtensions.LambdaObserver(combinedObserver))
                    }
                    else -> {
                        data = ConstantLiveData(NoValue.INSTANCE)
                    }
                }
                data
            }
            1 -> {
                (p1 as StrikeOptionManager.Subscriber).update(first as UUID, second as TradingExpiration, null)
                Unit
            }
            2 -> {
                val state = p1 as BinaryOptionManager.State
                val id = second as UUID
                val callable = StateCallable(state, id)
                val fromCallable = MaybeFromCallable(callable)
                // observeOn moves updates to the WORKER scheduler before filtering, so the filter
                // and the map run there.
                val updates = (first as BinaryOptionManager).states.observeOn(AppSchedulers.WORKER)
                val matcher = AssetIdMatcher(id, 1)
                val filtered = updates.filter(PredicateAdapter(matcher, 1))
                val mapper = StateMappers(1)
                val mapped = filtered.map(StateMapperAdapter(mapper, 0))
                // concatWith subscribes to the callable's Maybe first and to the first filtered
                // update only after it completes. Taking element 0 therefore uses the callable's
                // value if it has one, and cancels before any update is awaited. Otherwise it
                // waits for the first update for this asset id.
                val concatenated = fromCallable.concatWith(io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(mapped, 0))
                io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(concatenated, 0)
            }
            3 -> {
                val profileSteps = p1 as List<*>
                // indexOf gives -1 when first is absent, so nextStep becomes 0 and the flow
                // restarts at the first step. With steps [A, B, C], first B gives 2 and posts C,
                // while first C gives 3 >= 3 and finishes. An empty list also finishes.
                val nextStep = profileSteps.indexOf(first as ProfileStep) + 1
                val steps = profileSteps.size
                val viewModel = second as KycProfileSelectionViewModel
                if (nextStep >= steps) {
                    val profileUpdates = viewModel.repository.profileUpdates
                    // Takes only the first profile update. Because there is no default value, a
                    // stream that ends empty makes the Single fail with NoSuchElementException.
                    val firstProfile = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(profileUpdates, 0, null)
                    val cachedData = viewModel.cachedData
                    val zipped = io.reactivex.Single.zip(firstProfile, cachedData, SingleZipper.INSTANCE)
                    val stepAction = KycStepAction(viewModel, 5)
                    val mapper = CompletableMapperAdapter(stepAction, 4)
                    val completable = SingleFlatMapCompletable(zipped, mapper)
                    // The subscription is registered with disposeOnCleared. Errors go to
                    // ErrorCallback and completion goes to DispatchAction.
                    viewModel.disposeOnCleared(completable.subscribeBy(ErrorCallback(2), DispatchAction(viewModel, 1)))
                } else {
                    (viewModel.currentStep as MutableLiveData<Any?>).postValue(profileSteps[nextStep])
                }
                Unit
            }
            4 -> {
                // p1 is only checked to be an IQBusState and is otherwise ignored, so the command
                // is sent whatever state arrives.
                p1 as IQBusState
                val command = first as Command
                val sendAction = CommandSendAction(command, second as IQBusConnection)
                // Wrapping the send in a Completable defers it until subscription, and subscribeOn
                // runs it on the environment's scheduler.
                val send = io.reactivex.internal.operators.completable.CompletableFromAction(sendAction)
                val environment = command.environment
                val subscribed = send.subscribeOn(environment.schedulers.scheduler())
                val responses = environment.connection.responses()
                val matcher = ResponseMatcher(command, 7)
                val filtered = responses.filter(PredicateWrapper(matcher, 10))
                // Only the first response accepted by the matcher for this command is taken. An
                // empty stream makes the Single fail with NoSuchElementException.
                val firstResponse = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(filtered, 0, null)
                val unit = TimeUnit.SECONDS
                val scheduler = environment.schedulers.scheduler()
                // Each check throws NullPointerException with the given message if its argument is
                // null.
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null")
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                // andThen subscribes to the timed response only after the send completes, so the
                // timeout of command.timeoutSeconds seconds counts from that point. With no
                // fallback Single, an expired wait ends in TimeoutException.
                subscribed.andThen(SingleTimeout(firstResponse, command.timeoutSeconds, unit, scheduler, null))
            }
            else -> {
                val phone = first as PhoneNumber
                val authViewModel = second as PhoneAuthViewModel
                val event = p1 as CheckResult
                // Stores the phone before posting, so PhoneStore.lastPhone is already set when
                // observers handle the result.
                PhoneStore.lastPhone = phone
                authViewModel.phoneCheckResult.postValue(event)
                Unit
            }
        }
    }
}
