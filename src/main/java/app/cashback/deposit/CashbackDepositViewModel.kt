/*
 * A ViewModel exposing one MutableLiveData2 of CashbackDepositNavigationEvent values that
 * observers read and the model posts to.
 */
package app.cashback.deposit

import androidx.lifecycle.ViewModel
import com.quavenor.cashback.ui.deposit.navigation.CashbackDepositNavigationEvent
import livedata.MutableLiveData2

class CashbackDepositViewModel : ViewModel() {
    val navigationEvents = MutableLiveData2<CashbackDepositNavigationEvent>()
}
