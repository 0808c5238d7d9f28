/*
 * Backs an amount field with instrument data. Its text is the name of the latest active
 * StrikeOption from the repository, and its visibility comes from InputVisibilityProvider. Both
 * are turned into state through the delegated DisposableStateHost, and a click opens the limits
 * screen.
 */
package trading.amount

import androidx.compose.runtime.mutableStateOf
import com.quavenor.core.ext.replayShared
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.instruments.StrikeOption
import visibility.InputVisibilityProvider

internal class InstrumentAmountViewModel(
    disposableUseCase: InstrumentAmountDisposableUseCase,
    instrumentRepository: InstrumentRepository,
    private val inputVisibility: InputVisibilityProvider,
    private val navigation: OpenLimitsNavigation
) : InstrumentAmountViewModelApi, DisposableStateHost by disposableUseCase {

    override val isInputVisible = inputVisibility.visibilityProcessor()
        .distinctUntilChanged()
        .toState(false)

    override val isEnabled = mutableStateOf(true)

    /**
     * No stream updates this value, so it stays false unless some other code writes to it.
     */
    override val isAmountValid = mutableStateOf(false)

    /**
     * Each emitted instrument replaces the text, so the field shows the name of the latest active
     * StrikeOption it received.
     */
    override val value = instrumentRepository.observeAllInstruments()
        .filter { it is StrikeOption }
        .cast(StrikeOption::class.java)
        .filter { it.isActive }
        .replayShared()
        .map { it.name }
        .toState("")

    override fun onClick() {
        navigation.openLimits()
    }
}
