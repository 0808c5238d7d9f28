package com.quavenor.keyboard.calculator

import balance.BalanceMediator
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import java.util.concurrent.ConcurrentHashMap

/**
 * Where the amount calculator starts: the amount last entered on the selected balance, else the
 * one last used for the instrument type on it, else the currency's default amount. The amounts are
 * kept in [amountStorage] while the app runs.
 */
class AmountCalculatorCalculatorInitialStateUseCaseImpl(
    val balanceMediator: BalanceMediator,
    val amountStorage: AmountStorage = AmountStorage(),
) {
    /** The amount last used for deals of [instrumentType] on [balance]; 0.0 when none was. */
    fun instrumentAmount(instrumentType: InstrumentType, balance: BalanceData): Double =
        amountStorage.instrumentAmount(instrumentType, balance.balance.id())

    /** The amounts entered, by balance id and by instrument type on a balance; 0.0 stands for none. */
    class AmountStorage {
        private val lastAmounts = ConcurrentHashMap<Long, Double>()
        private val instrumentAmounts = ConcurrentHashMap<Pair<InstrumentType, Long>, Double>()

        /** The amount last entered on balance [balanceId]; 0.0 when none was. */
        fun lastAmount(balanceId: Long): Double = lastAmounts[balanceId] ?: 0.0

        /** The amount last used for deals of [instrumentType] on balance [balanceId]; 0.0 when none was. */
        fun instrumentAmount(instrumentType: InstrumentType, balanceId: Long): Double =
            instrumentAmounts[instrumentType to balanceId] ?: 0.0
    }
}
