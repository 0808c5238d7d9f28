/*
 * Turns the repository's observable streams into Compose State values that back the ElleVelState
 * getters. One instrument stream feeds both the formatted price and the alert flag, while trade
 * permission and loading come from their own streams. Each pipeline drops repeated equal values
 * and has a starting value until its first emission. Close and confirm are fixed lambdas that
 * forward to navigation.
 */
package ellevel

import androidx.compose.runtime.State
import com.quavenor.core.ext.RxExt
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.instruments.InstrumentMapper
import io.reactivex.internal.functions.Functions
import pricing.PendingRepository
import pricing.PriceFormatter
import routing.PendingNavigation

class ElleVelStateImpl(val repo: PendingRepository, val format: PriceFormatter, val navigation: PendingNavigation, val disposableUseCase: PendingDisposables) : ElleVelState,
    DisposableStateHost by disposableUseCase {
    val repoFlowable = RxExt.replayShared(repo.observeInstrument())
    /**
     * PendingValueMapper kind 0 formats instrument.price with the instrument's precision, and an
     * empty price becomes an empty string that the view replaces with a fallback label.
     */
    val priceState: State<String> = repoFlowable
        .map { instrument: InstrumentMapper ->
            PendingValueMapper(0, this, instrument).invoke(instrument.price) as String
        }
        .distinctUntilChanged()
        .toState("")
    val canTradeState: State<Boolean> = repo.observeCanTrade()
        .distinctUntilChanged()
        .toState(true)

    val loadingState: State<Boolean> = repo.observeLoading()
        .distinctUntilChanged()
        .toState(false)
    /**
     * The alert is shown once each time the flag turns true, not again on repeated equal flags.
     * This state is not read by any ElleVelState method.
     */
    val hasAlert: State<Boolean> = repoFlowable
        .map { instrument: InstrumentMapper -> instrument.hasAlert }
        .distinctUntilChanged()
        .doOnNext({ alert: Boolean -> if (alert) navigation.showAlert() })
        .toState(false)
    /**
     * Kept as fields so closeAction and confirmAction return the same lambda instance on every
     * call.
     */
    val onConfirm: () -> Unit = {
        navigation.confirm()
    }

    val onClose: () -> Unit = {
        navigation.close()
    }

    override fun closeAction(): () -> Unit = onClose

    override fun confirmAction(): () -> Unit = onConfirm

    override fun isLoading(): Boolean = loadingState.value

    override fun canTrade(): Boolean = canTradeState.value

    override fun priceText(): String = priceState.value
}
