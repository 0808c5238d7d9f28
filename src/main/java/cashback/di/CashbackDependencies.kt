/*
 * Declares four read-only dependencies the cashback module takes from its container, each exposed
 * as a property of the listed type.
 */
package cashback.di

import app.analytics.AnalyticsHolder
import app.cashback.CashbackSource
import app.cashback.deposit.CashbackDepositFactory
import app.profit.ProfitSettingsFactory

interface CashbackDependencies {

    val depositFactory: CashbackSource

    val depositFaqFactory: AnalyticsHolder

    val zeroBalanceFactory: CashbackDepositFactory

    val navigatorFactory: ProfitSettingsFactory
}
