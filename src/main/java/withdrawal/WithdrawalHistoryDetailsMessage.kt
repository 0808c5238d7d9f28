/*
 * Immutable value that pairs two LazyString texts with a flag for a contact-support button.
 */
package withdrawal

import com.quavenor.core.LazyString

data class WithdrawalHistoryDetailsMessage(
    val title: LazyString,
    val message: LazyString,
    val showContactSupportButton: Boolean
)
