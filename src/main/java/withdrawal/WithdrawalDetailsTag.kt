/*
 * Exposes one string computed once by classTag from the WithdrawalDetailsViewModel class.
 */
package withdrawal

import F6.classTag

internal object WithdrawalDetailsTag {

    @JvmField
    val tag: String = classTag(WithdrawalDetailsViewModel::class)
}
