package com.quavenor.tournaments.impl.list.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/*
 * The three functions the tournament list hands to LazyListScope.items for its tournaments (the
 * ones Compose's itemsIndexed makes): the key of an item, its content type and its content.
 */

/** The key of item [index] of [items], as [itemKey] makes it from the index and the item. */
class `TournamentsListKt$TournamentsList$lambda$8$lambda$7$$inlined$itemsIndexed$1`(
    private val itemKey: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = itemKey(index, items[index])
}

/** The content type of item [index] of [items]: none, as every tournament row is drawn alike. */
class `TournamentsListKt$TournamentsList$lambda$8$lambda$7$$inlined$itemsIndexed$2`(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/**
 * Draws item `index` of [items] as a [TournamentListItem] whose tap goes to [onClick]; it is the
 * composable body that Compose calls with the item scope, the index, its composer and the
 * change flags. [list] is the same list, as the compiled lambda captured it twice.
 */
class `TournamentsListKt$TournamentsList$lambda$8$lambda$7$$inlined$itemsIndexed$3`(
    private val items: List<*>,
    private val onClick: Function1<*, *>,
    private val list: List<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val content = tournamentListItemContent as Function4<Any?, Any?, Composer, Int, Unit>
        content(items[index], onClick, composer, 0)
    }
}
