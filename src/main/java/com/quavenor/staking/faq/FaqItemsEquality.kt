package com.quavenor.staking.faq

/**
 * Whether two states of the staking FAQ (its [FaqItem]s, one or a list) show the same: the same
 * questions and answers, each expanded or not alike. The FAQ list redraws only when they differ.
 */
class FaqItemsEquality : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = first == second
}
