/*
 * Contract for building the zero-balance view model for an optional screen id.
 */
package cashback.di

import app.cashback.zerobalance.CashbackZeroBalanceViewModel

interface CashbackZeroBalanceFactory {

    fun createZeroBalanceViewModel(screenId: Long?): CashbackZeroBalanceViewModel
}
