package app.cashback.deposit.faq

import androidx.lifecycle.ViewModel

/** The model of the FAQ page of the cashback deposit flow. */
class DepositFaqViewModel : ViewModel() {
    companion object {
        const val TAG = "DepositFaqViewModel"
    }
}
