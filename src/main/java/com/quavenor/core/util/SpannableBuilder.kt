package com.quavenor.core.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.ArrayDeque

/**
 * Builds styled text: a span pushed before some text is appended and popped after it covers just
 * that text. Spans still open at [build] run to the end of the text.
 */
class SpannableBuilder : SpannableStringBuilder() {
    private val open = ArrayDeque<SpanStart>()

    /** Where a span begins, waiting for the text it covers to be appended. */
    data class SpanStart(val start: Int, val span: Any)

    /** Where a span begins, waiting for the text it covers to be appended. */
    data class SpanEntry(val start: Int, val span: Any)

    /** Where a span begins, waiting for the text it covers to be appended. */
    data class PendingSpan(val start: Int, val span: Any)

    /** The text being built (this builder). */
    val text: SpannableStringBuilder get() = this

    val builder: SpannableStringBuilder get() = this

    /** Opens [span] at the current end of the text. */
    fun pushSpan(span: Any) {
        open.addLast(SpanStart(length, span))
    }

    fun startSpan(span: Any) = pushSpan(span)

    /** Closes the last opened span at the current end of the text. */
    fun popSpan() {
        val start = open.pollLast() ?: return
        setSpan(start.span, start.start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun restoreColor() = popSpan()

    /** Closes every open span and gives the text. */
    fun build(): SpannableStringBuilder {
        while (open.isNotEmpty()) popSpan()
        return this
    }
}
