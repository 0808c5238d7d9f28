/*
 * Wraps a CashoutViewModelCreator in a ViewModelProvider.Factory type so other code can reach it.
 */
package app.cashout.factory

import androidx.lifecycle.ViewModelProvider

class CashoutViewModelFactory(val cashoutViewModelFactory: CashoutViewModelCreator) : ViewModelProvider.Factory
