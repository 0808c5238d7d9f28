package com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// The yield picker list's parts as its items(...) call makes them (the names the compiler gives them).

/** The yield picker list's content type of an item: none (null), the same for every item. */
class `StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$1` : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = `StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$1`()
    }
}

/** The yield picker list's content type of the item at an index: [contentType] of that item of [items]. */
class `StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$3`(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/**
 * The yield picker list's content of the item at an index: the row of that item of [items]
 * ([StakingYieldItemRow]), a tap on it handed to [onClick]. Called by the list with its composer.
 */
class `StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$4`(
    private val items: List<*>,
    private val onClick: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // A composable lambda of two values runs as a function of them, the composer and its
        // change flags (a ComposableLambda: a cast to Function4 would fail Kotlin's arity check).
        (stakingYieldItemContent as ComposableLambda).invoke(items[index], onClick, composer, 0)
    }
}
