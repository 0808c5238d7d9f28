package com.quavenor.staking.faq

import io.reactivex.functions.BiFunction

/** [reducer] (a function of the FAQ list and a tapped item) as an Rx reducer, for `scan`. */
class FaqItemsReducerAdapter(@JvmField val reducer: Any, @JvmField val kind: Int) :
    BiFunction<List<FaqItem>, FaqItem, List<FaqItem>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(items: List<FaqItem>, tapped: FaqItem): List<FaqItem> =
        (reducer as (Any?, Any?) -> Any?).invoke(items, tapped) as List<FaqItem>
}
