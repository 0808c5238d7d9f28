/*
 * Exposes the amount field's helper text as observable LiveData.
 */
package deposit.warning

import androidx.lifecycle.LiveData
import com.quavenor.deposit.dark.perform.AmountLimitHelperText

internal interface AmountLimitHelperSource {
    val helperText: LiveData<AmountLimitHelperText>
}
