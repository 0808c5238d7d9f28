package com.quavenor.staking.faq

/**
 * The staking FAQ's list after a tap (kind 0): the tapped question opens, or closes if it was open;
 * the others stay as they are.
 */
class FaqItemsReducer(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?, event: Any?): Any? {
        val items = state as List<FaqItem>
        val tapped = event as FaqItem
        return items.map { if (it.question == tapped.question) it.copy(isExpanded = !it.isExpanded) else it }
    }
}
