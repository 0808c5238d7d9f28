/*
 * Exposes the perform state and the amount-limit error as LiveData.
 */
package deposit.warning

import androidx.lifecycle.LiveData
import limit.LimitState2

interface PerformLiveDataSource {
    val performState: LiveData<LimitState2>
    val amountLimitError: LiveData<AmountLimitError>
}
