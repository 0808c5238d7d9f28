package com.quavenor.keyboard.calculator

import amountcalculator.AmountCalculatorInitialStateUseCase
import amountcalculator.CalculatorState
import app.functions8.CapturingFunction1
import balance.BalanceMediator
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.keyboard.calculator.models.KeyboardFocusedField
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Where the amount calculator starts: the amount last entered on the selected balance, else the
 * one last used for the instrument type on it, else the currency's default amount. The amounts are
 * kept in [amountStorage] (by default the app's one) while the app runs. The calculator opens with its amount field focused.
 */
class AmountCalculatorCalculatorInitialStateUseCaseImpl(
    val balanceMediator: BalanceMediator,
    private val instrumentRepository: InstrumentRepository,
    val amountStorage: AmountStorage = AmountStorage.shared,
) : AmountCalculatorInitialStateUseCase {

    override val state = CalculatorState(focusedField = KeyboardFocusedField.AMOUNT)

    /**
     * [state] with the starting amount for the selected instrument's type (CapturingFunction1 case 3);
     * fails when no instrument is selected or there is no current balance.
     */
    override fun observeInitialState(state: CalculatorState): Single<CalculatorState> =
        instrumentRepository.observeSelectedInstrument().firstOrError()
            .map { CapturingFunction1(3, this, state).invoke(it.type) as CalculatorState }

    /** The amount last used for deals of [instrumentType] on [balance]; 0.0 when none was. */
    fun instrumentAmount(instrumentType: InstrumentType, balance: BalanceData): Double =
        amountStorage.instrumentAmount(instrumentType, balance.balance.id())

    /** The amounts entered, by balance id and by instrument type on a balance; 0.0 stands for none. */
    class AmountStorage {
        private val lastAmounts = ConcurrentHashMap<Long, Double>()
        private val instrumentAmounts = ConcurrentHashMap<Pair<InstrumentType, Long>, Double>()

        /** The amount last entered on balance [balanceId]; 0.0 when none was. */
        fun lastAmount(balanceId: Long): Double = lastAmounts[balanceId] ?: 0.0

        /** Keeps [amount] as the one last entered on balance [balanceId]. */
        fun setLastAmount(balanceId: Long, amount: Double) {
            lastAmounts[balanceId] = amount
        }

        /** The amount last used for deals of [instrumentType] on balance [balanceId]; 0.0 when none was. */
        fun instrumentAmount(instrumentType: InstrumentType, balanceId: Long): Double =
            instrumentAmounts[instrumentType to balanceId] ?: 0.0

        companion object {
            /** The amounts of the whole app. */
            val shared = AmountStorage()
        }
    }
}
