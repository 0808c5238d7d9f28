package text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Helpers that fill placeholders of a formatted string with styled text. */
object Spans {

    /**
     * Replaces the first [placeholder] in [builder] with [value], shown in [color]; a builder
     * without the placeholder is left as it is.
     */
    @JvmStatic
    fun replaceColored(builder: SpannableStringBuilder, placeholder: String, value: CharSequence, color: Int): SpannableStringBuilder {
        val start = builder.indexOf(placeholder)
        if (start < 0) return builder
        builder.replace(start, start + placeholder.length, value)
        builder.setSpan(ForegroundColorSpan(color), start, start + value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
