/*
 * Exposes amount, price and status streams, each returned through observeOn, plus setters for the
 * button, enabled and visible state.
 */
package auth

import io.reactivex.internal.operators.flowable.FlowableObserveOn

interface LoadingState {
    fun getAmountFlow(): FlowableObserveOn<*>
    fun getPriceFlow(): FlowableObserveOn<*>
    fun getStatusFlow(): FlowableObserveOn<*>
    fun setButtonEnabled(buttonEnabled: Boolean)
    fun setEnabledState(enabledState: Boolean)
    fun setVisibleState(visibleState: Boolean)
}
