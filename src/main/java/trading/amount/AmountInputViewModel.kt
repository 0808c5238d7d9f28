/*
 * Drives an amount field by turning Rx streams into Compose state through the delegated
 * DisposableStateHost, so its subscriptions belong to disposableUseCase. Validity pairs the latest
 * amount with the latest limits, and the text pairs the amount with the balance currency. Clicking
 * navigates back.
 */
package trading.amount

import androidx.compose.runtime.mutableStateOf
import balance.BalanceMediator
import calculator.AmountCalculatorRepository
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.util.AmountFormatter
import io.reactivex.rxkotlin.Flowables
import placeorder.AmountStreamProvider
import placeorder.LimitsStreamProvider

internal class AmountInputViewModel(
    disposableUseCase: AmountInputDisposableUseCase,
    private val balanceMediator: BalanceMediator,
    private val navigation: GoBackNavigation,
    private val amountRepository: AmountStreamProvider,
    private val limitsUseCase: LimitsStreamProvider,
    private val inputVisibility: AmountCalculatorRepository
) : AmountInputViewModelApi, DisposableStateHost by disposableUseCase {

    override val isInputVisible = inputVisibility.visibilityProcessor()
        .distinctUntilChanged()
        .toState(false)

    override val isEnabled = mutableStateOf(true)

    /**
     * combineLatest emits only after both amount and limits have emitted once, so until then the
     * state keeps false.
     */
    override val isAmountValid = Flowables.combineLatest(
        amountRepository.amountStream,
        limitsUseCase.limitsStream
    ) { amount, limits ->
        limits.isWithinLimits(amount)
    }
        .distinctUntilChanged()
        .toState(false)

    override val value = Flowables.combineLatest(
        amountRepository.amountStream,
        balanceMediator.observeBalance()
            .distinctUntilChanged { previous, current -> previous.currency == current.currency }
            .map { it.currency }
    ) { amount, currency ->
        AmountFormatter.format(amount, currency, roundAmount = false)
    }
        .distinctUntilChanged()
        .toState("")

    override fun onClick() {
        navigation.goBack()
    }
}
