/*
 * Holds the helper text under the amount field and its colour; EMPTY holds no text and the default
 * colour.
 */
package com.quavenor.deposit.dark.perform

import androidx.annotation.ColorRes
import com.quavenor.deposit.R

data class AmountLimitHelperText(
    val text: String?,
    @ColorRes
    val textColor: Int = R.color.text_primary_new
) {
    companion object {
        val EMPTY = AmountLimitHelperText(null)
    }
}
