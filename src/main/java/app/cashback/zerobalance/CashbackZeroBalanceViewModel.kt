package app.cashback.zerobalance

import androidx.lifecycle.ViewModel

/** The model of the cashback popup shown when the balance is zero. */
class CashbackZeroBalanceViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackZeroBalanceViewModel"
    }
}
