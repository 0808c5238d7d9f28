/*
 * Carries the amount field's error text, helper text and helper colour resource.
 */
package deposit.warning

import androidx.annotation.ColorRes

data class AmountLimitData(
    val errorText: String?,
    val helperText: String?,
    @ColorRes val helperTextColor: Int
)
