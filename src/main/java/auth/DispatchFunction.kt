/*
 * Picks one of three behaviours by mode, and each branch casts the untyped param and dependencies
 * to the types it needs, so a wrong pairing fails with ClassCastException. Mode 0 starts a
 * two-factor verify request. Mode 1 updates the script import screen state. Any other mode builds
 * the margin forex confirmation state stream, where external events and view model changes feed
 * one reducer.
 */
package auth

import authapi.AuthRequests
import com.quavenor.zenmerio.scripts.add.ImportScriptViewModel
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.VerifyType
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.margin.calculations.MarginCalculations
import combiners.BiFunctionAdapter
import dispatch.ViewModelFunction
import functions.MapperFunction
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import reducers.StateReducer
import io.reactivex.disposables.Disposable

/**
 * 函数桥接
 * 通过mode匹配实际的桥接对象
 */
class DispatchFunction(val mode: Int, val dependency: Any?, val dependency2: Any?) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        when (mode) {
            0 -> {
                // Param carries the token and dependency2 the string passed as the fifth verify
                // argument.
                val token = param as String
                return AuthRequests.AuthTermsMapper.verify(
                    (dependency as NewAuthProvider).authRequests,
                    VerifyType.TWO_FA,
                    token,
                    null,
                    dependency2 as String,
                    4
                )
            }
            1 -> {
                param as Disposable
                val screenState = (dependency as ImportScriptViewModel).screenState
                val enabled = (dependency2 as ImportScriptViewModel.InputState).enabled
                // Keeps the enabled flag from the input state in dependency2 and posts it with the
                // second flag set to true, then returns Unit so the function still yields a value.
                screenState.postValue(ImportScriptViewModel.InputState(enabled, true))
                return Unit
            }
            else -> {
                val instrument = param as InstrumentMapper
                val asset = instrument.asset
                val viewModel = dependency as MarginForexConfirmationViewModel
                val arguments = viewModel.arguments()
                val instrumentType = asset.instrumentType.toString()
                val currentArguments = viewModel.arguments()
                // The !! throws if MarginCalculations has no entry for this instrument type.
                val margin = MarginCalculations.byType[asset.instrumentType]!!.marginFor(asset)
                val isBuy = arguments.isBuy
                val isPractice = currentArguments.isPractice
                val initialState = MarginForexConfirmationViewModel.ConfirmationState(
                    0.0, "", 0.0, "", isBuy,
                    false, 3, instrumentType, isPractice, true, true, margin
                )
                val viewModelFunction = ViewModelFunction(viewModel, 11)
                val mapper = MapperFunction(viewModelFunction, 11)
                // Events from dependency2 are mapped into state changes and interleaved with the
                // view model's own changes, so both reach the same scan.
                val flowable = Flowable.merge((dependency2 as FlowableSubscribeOn<*>).map(mapper), viewModel.changes)
                val reducer = StateReducer(1)
                val seed = flowable.scan(initialState, BiFunctionAdapter(reducer))
                // scan emits its seed first, so skipping one item drops that initial state and
                // subscribers see only states produced by events.
                return io.reactivex.internal.operators.flowable.FlowableSkip(seed, 1)
            }
        }
    }
}
