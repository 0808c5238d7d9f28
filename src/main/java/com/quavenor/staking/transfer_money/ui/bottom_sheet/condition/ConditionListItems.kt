/*
 * Supplies the condition bullets either as rows of a lazy list or as the raw list, depending on
 * mode.
 */
package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier

// Mode 0 fills a LazyColumn with the items, any other mode returns the items
class ConditionListItems(
    val items: List<BulletData>,
    val mode: Int,
) : (Any) -> Any {
    override fun invoke(o: Any): Any =
        when (mode) {
            // o must be a LazyListScope. Each BulletData becomes one full-width BulletItem, keyed
            // by its position because no key is given.
            0 -> {
                (o as LazyListScope).items(items) { item ->
                    BulletItem(
                        bulletText = item.text,
                        bullet = item.bullet,
                        modifier = Modifier.fillMaxWidth(),
                        titleText = item.title,
                    )
                }
                Unit
            }
            else -> items
        }
}
