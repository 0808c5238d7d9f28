package com.quavenor.core.ui.widget.edittext

import android.content.Context
import android.util.AttributeSet
import com.quavenor.core.ui.widget.IQTextInputEditText

/**
 * A text field whose entry follows [mask]: each [MASK_CHAR] of the mask takes one entered
 * character, and every other character of the mask stands as it is (a separator).
 */
open class MaskedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : IQTextInputEditText(context, attrs) {

    /** The pattern of the entry; null takes the text as it is. */
    var mask: String? = null

    /**
     * The entered characters laid into [mask], separators included, up to the last entered
     * character; without a mask, the text as it is.
     */
    fun getEnteredTextWithMask(): String {
        val text = text?.toString().orEmpty()
        val mask = mask ?: return text
        val entered = text.filterIndexed { i, c -> i >= mask.length || mask[i] == MASK_CHAR || c != mask[i] }
        val result = StringBuilder()
        var next = 0
        for (m in mask) {
            if (next >= entered.length) break
            if (m == MASK_CHAR) result.append(entered[next++]) else result.append(m)
        }
        // Characters past the end of the mask are kept as entered.
        if (next < entered.length) result.append(entered, next, entered.length)
        return result.toString()
    }

    companion object {
        const val MASK_CHAR = '#'
    }
}
