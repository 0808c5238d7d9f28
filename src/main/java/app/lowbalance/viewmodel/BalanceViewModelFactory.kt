package app.lowbalance.viewmodel

import androidx.lifecycle.ViewModelProvider

/** Makes the view models of the low balance warning. */
interface BalanceViewModelFactory : ViewModelProvider.Factory
