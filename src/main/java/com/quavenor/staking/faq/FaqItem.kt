package com.quavenor.staking.faq

import com.quavenor.core.LazyString

/**
 * The answer to a staking FAQ question: its [text] (an experiment field, front.staking.faq.answerN)
 * and the staking [range] and [amount] that the text may quote (as %1$s and %2$s).
 */
data class FaqAnswer(
    val range: String,
    val amount: String,
    val text: String,
) {
    /** [text] with the range and amount put in; [text] as it is when it asks for neither. */
    fun formatted(): String = runCatching { String.format(text, range, amount) }.getOrDefault(text)
}

/** A question of the staking FAQ, with its [answer]; the answer shows while [isExpanded]. */
data class FaqItem(
    val question: LazyString,
    val answer: FaqAnswer,
    val isExpanded: Boolean,
)
