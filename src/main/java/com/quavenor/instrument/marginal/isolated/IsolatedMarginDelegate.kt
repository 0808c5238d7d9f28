/*
 * Hosts a Compose view for the isolated-margin screen and wires its view model to data streams.
 * initView renders either the content or the form layout, chosen by the view model's viewState.
 * onBind subscribes the view model to instrument, pending-price, KYC, one-click-buy and
 * selected-currency streams, registering each subscription through addDisposable, and observes its
 * commands. onUnbind calls dispose on the same view model.
 */
package com.quavenor.instrument.marginal.isolated

import app.callbacks6.ActionHandler
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import app.callbacks4.DispatchFunction3
import app.callbacks4.MultiScreenConsumer
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.instrument.InstrumentFragment
import currency.CurrencyComparator
import currency.SelectedCurrencyMapper
import delegates.FragmentHost
import app.functions9.UiActionDispatcher
import app.functional.SwitchLambda
import app.functions6.FunctionPredicateAdapter
import app.callbacks2.SwitchFunction1
import io.reactivex.rxkotlin.subscribeBy
import java.util.UUID
import kotlin.jvm.internal.FunctionAdapter
import app.zenmerio.lambdas.ViewUpdateFunction
import app.mapping.ActionDispatcher
import transitions.ContentTransitionFactory
import ui.AppTheme
import ui.IsolatedMarginContent
import ui.IsolatedMarginForm
import app.lambda.DecimalConstants
import viewmodels.ViewModelSupplier

class IsolatedMarginDelegate(host: InstrumentFragment) :
    FragmentHost(18, host, 2131624135) {

    /**
     * Resolved on first access of viewModel rather than at construction, so the host can be used
     * before the view model exists.
     */
    private val viewModelLazy = DecimalConstants.createLazy(ViewModelSupplier(host, 5))

    val viewModel: IsolatedMarginViewModel
        get() = viewModelLazy.value

    override fun initView(view: View): Unit {
        view as ComposeView
        // Ties disposal of the composition to the lifecycle owner's destruction rather than to
        // detaching the view from its window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this.lifecycleOwner))
        view.setContent {
            AppTheme {
                val value = (viewModel.viewState.value)
                // The transition spec is remembered, so the same factory instance is reused across
                // recompositions instead of being rebuilt each time.
                AnimatedContent(
                    targetState = value,
                    label = "CrossIsolatedInstrumentDelegate",
                    transitionSpec = remember { ContentTransitionFactory(10) })
                { state ->
                    if (state == ViewState.Content) {
                        val t = viewModel.primaryInput
                        val t2 = viewModel.primaryLabel
                        val t3 = viewModel.secondaryLabel
                        val t4 = viewModel.auxiliaryLabel
                        val t5 = viewModel.contentModel
                        val t6 = viewModel.contentCallbacks
                        // Arguments are positional: the auxiliary label goes last, after the model
                        // and callbacks, whatever order the locals above are read in.
                        IsolatedMarginContent(
                            t,
                            t2,
                            t3,
                            viewModel.secondaryInput,
                            viewModel.auxiliaryInput,
                            t5,
                            t6,
                            t4
                        )
                    } else if (state == ViewState.Form) {
                        val t3 = viewModel.primaryToggle
                        val t4 = viewModel.secondaryInput.enabledState()
                        val t5 = viewModel.inputState
                        val t = viewModel.auxiliaryInput.value
                        val t2 = viewModel.primaryInput.value
                        val t6 = viewModel.secondaryInput.value
                        val t7 = viewModel.secondaryToggle
                        val t8 = viewModel.formModel
                        val t9 = viewModel.formCallbacks
                        // Unlike the content branch, which gets the input holders themselves, the
                        // form receives the current values of the three inputs as read during this
                        // composition.
                        IsolatedMarginForm(
                            t3,
                            t4,
                            t7,
                            t,
                            t2,
                            t6,
                            t5,
                            viewModel.formHandler,
                            t8,
                            t9,
                            viewModel.formListener
                        )
                    } else {
                        // A viewState other than Content or Form ends here, so any new state needs
                        // its own branch.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

    override fun onBind(
        asset: Asset,
        instrumentId: UUID
    ): Unit {
        // A local copy means the lazy getter is resolved once for all subscriptions below.
        val viewModel = this.viewModel
        val f = viewModel.instrumentSource.observeInstrument()
        val dVar = com.quavenor.instrument.marginal.isolated.InstrumentUpdatesFunction(viewModel)
        val gVar = dVar
        // doOnNext runs before switchMap, so currentInstrument and the asset-change reset are
        // updated before the new inner stream starts.
        val f2 = f.doOnNext(MultiScreenConsumer(gVar, 7))
        val lamb = ViewUpdateFunction(viewModel, 9)
        // switchMap drops the previous inner stream on every new instrument, so only the latest
        // instrument feeds the view.
        val f3 = f2.switchMap(FunctionPredicateAdapter(lamb, 6) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
        val lamb2 = SwitchLambda("Error while getting instrument stream", 8)
        // Only errors are handled here. Emitted values are not consumed, so the effects come from
        // doOnNext and from whatever the switchMap function builds.
        viewModel.addDisposable(f3.subscribeBy(onError = lamb2::invoke))
        viewModel.addDisposable(viewModel.pendingPriceHolder.value.subscribeBy(onError = SwitchLambda("Error while observing pending price", 8)::invoke, onNext = ActionDispatcher(viewModel, 12)::invoke))
        // KYC is subscribed on the IO scheduler and delivered on the main one. The other streams
        // here set no scheduler, so they deliver on whatever thread their source emits on.
        val b0 = viewModel.kycSource.observeKyc().subscribeOn(RxSchedulers.ioScheduler)
        val z = b0.observeOn(RxSchedulers.mainScheduler)
        viewModel.addDisposable(z.subscribeBy(onError = SwitchLambda("Error while observing kyc", 8)::invoke, onNext = DispatchFunction3(viewModel, 7)::invoke))
        val c0 = viewModel.buyOneClickSource.observeBuyOneClickOption()
        viewModel.addDisposable(c0.subscribeBy(onError = SwitchLambda("Error while observing buyOneClickOptionStream", 8)::invoke, onNext = SwitchFunction1(viewModel, 12)::invoke))
        val x = viewModel.currencySource.observeSelectedCurrency()
        val lVar = CurrencyComparator()
        // Repeats judged equal by CurrencyComparator are dropped before mapping, so the handler
        // sees only changes.
        val f5 = x.distinctUntilChanged(lVar)
        val flowable = f5.map(SelectedCurrencyMapper)
        val dVar3 = ActionHandler(viewModel, 10)
        val lamb4 = SwitchLambda("Error while observing selected currency", 8)
        viewModel.addDisposable(flowable.subscribeBy(onError = lamb4::invoke, onNext = dVar3::invoke))
        // Observed with this delegate as lifecycle owner, so commands arrive only while it is
        // active.
        viewModel.commands.observe(
            this,
            ViewModelObserver(UiActionDispatcher(this, 12)))
    }

    override fun onUnbind(): Unit {
        // Counterpart of onBind.
        viewModel.dispose()
    }

    // Observer that compares equal to any observer wrapping the same function
    class ViewModelObserver(val dispatcher: UiActionDispatcher) :
        Observer<Any>, FunctionAdapter {
        override fun onChanged(t: Any) {
            dispatcher(t)
        }

        override fun getFunctionDelegate(): Function<*> {
            return dispatcher
        }

        /**
         * LiveData keys its observers by equality, so two wrappers around equal functions count as
         * one observer when registered.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*>
                    && other is FunctionAdapter
                    && getFunctionDelegate() == other.getFunctionDelegate()
        }

        /**
         * Derived from the same delegate as equals, so hash-based lookups agree with equality.
         */
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
