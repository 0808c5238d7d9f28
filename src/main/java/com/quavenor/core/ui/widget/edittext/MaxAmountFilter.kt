package com.quavenor.core.ui.widget.edittext

import android.text.InputFilter
import android.text.Spanned

/** Refuses an edit that would make the typed amount larger than [maxAmount]. */
class MaxAmountFilter(private val maxAmount: Double) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        // Text that is not a number yet (empty, a lone point) is left to the other filters.
        val amount = result.toDoubleOrNull() ?: return null
        return if (amount > maxAmount) "" else null
    }
}
