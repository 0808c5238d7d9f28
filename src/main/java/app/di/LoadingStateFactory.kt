package app.di

import auth.LoadingState
import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import providers.InstanceProvider

/** Makes the app's [LoadingState]. */
class LoadingStateFactory(
    val module: AppModule,
) : InstanceProvider<LoadingState> {
    override fun get(): LoadingState = KeptLoadingState()
}

/**
 * A [LoadingState] that keeps what it is given and emits it to its flows; it is also the socket
 * connection that the component's live streams are made on (first-commit app.flow.ServiceFactory kind 0).
 */
private class KeptLoadingState : LoadingState, auth.SocketConnectionState {
    private val buttonEnabled = BehaviorProcessor.createDefault(true)
    private val enabled = BehaviorProcessor.createDefault(true)
    private val visible = BehaviorProcessor.createDefault(false)

    override fun getAmountFlow(): FlowableObserveOn<*> = observe(buttonEnabled)

    override fun getPriceFlow(): FlowableObserveOn<*> = observe(enabled)

    override fun getStatusFlow(): FlowableObserveOn<*> = observe(visible)

    override fun setButtonEnabled(buttonEnabled: Boolean) = this.buttonEnabled.onNext(buttonEnabled)

    override fun setEnabledState(enabledState: Boolean) = enabled.onNext(enabledState)

    override fun setVisibleState(visibleState: Boolean) = visible.onNext(visibleState)

    private fun observe(processor: BehaviorProcessor<Boolean>): FlowableObserveOn<*> =
        processor.distinctUntilChanged().observeOn(Schedulers.trampoline()) as FlowableObserveOn<*>
}
