package depositbalance

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.data.mediators.BalanceData

/** The balance a deposit screen shows ([currentBalance]), and where it is read from ([source]). */
class BalanceHolder(val source: Any) {
    val currentBalance = MutableLiveData<BalanceData?>()
}
