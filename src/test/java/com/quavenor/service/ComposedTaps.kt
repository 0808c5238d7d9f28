package com.quavenor.service

import android.view.View
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composition
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.MainLooperComposer
import org.robolectric.shadows.ShadowLooper

/**
 * Taps the text [text] (or a text starting with it; for an empty [text], a field that shows no text) that the compose [view]
 * shows. The Compose stand-in takes no touches:
 * this runs the onClick of the enabled clickable modifier (a Button's too) composed nearest around that text, read through
 * the composition's slots and Compose's inspector values.
 */
fun tapComposedText(view: View, text: String) {
    val end = System.currentTimeMillis() + 10_000 // the composition may come after the state that the test waited for
    ShadowLooper.idleMainLooper()
    var click = composedClick(view, text)
    while (click == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper(); click = composedClick(view, text) }
    checkNotNull(click) { "no enabled clickable text \"$text\" is composed" }.invoke()
    ShadowLooper.idleMainLooper()
}

/**
 * Taps the enabled clickable that carries the test tag [tag] (an icon, which shows no text) in the compose [view], or in a
 * slot that a layout composes only as it is measured (a scaffold's top bar), composed here as a measure would.
 */
fun tapComposedTag(view: View, tag: String) {
    fun tagged(composition: Composition) = slots(composition).flatMap { it.data }.filterIsInstance<Modifier>().firstNotNullOfOrNull { modifier ->
        val values = modifier.foldIn(emptyMap<String, Any?>()) { all, element ->
            all + (element as? InspectableValue)?.inspectableElements.orEmpty().associate { it.name to it.value }
        }
        (values["onClick"] as? Function0<*>)?.takeIf { values["tag"] == tag && values["enabled"] != false }
    }
    fun click() = (AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view) as Composition?)
        ?.let { composition -> tagged(composition) ?: subcomposedSlots(composition).firstNotNullOfOrNull { slot ->
            val composed = MainLooperComposer.compose(view as AbstractComposeView) { slot(currentComposer, 0) }
            try { tagged(composed) } finally { composed.dispose() }
        } }
    val end = System.currentTimeMillis() + 10_000
    ShadowLooper.idleMainLooper()
    var click = click()
    while (click == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper(); click = click() }
    checkNotNull(click) { "no enabled clickable tagged \"$tag\" is composed" }.invoke()
    ShadowLooper.idleMainLooper()
}

private fun composedClick(view: View, text: String): Function0<*>? {
    val composition = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view) as Composition? ?: return null
    return composedClick(composition, text) ?: lazyRowClick(view as AbstractComposeView, composition, text)
}

private fun groups(group: CompositionGroup): List<CompositionGroup> = listOf(group) + group.compositionGroups.flatMap { groups(it) }

private fun slots(composition: Composition) =
    (composition.javaClass.getMethod("getSlotStorage\$runtime").invoke(composition) as CompositionData).compositionGroups.flatMap { groups(it) }

private fun composedClick(composition: Composition, text: String): Function0<*>? {
    fun onClick(group: CompositionGroup) = group.data.filterIsInstance<Modifier>().firstNotNullOfOrNull { modifier ->
        modifier.foldIn(null as Function0<*>?) { found, element ->
            val values = (element as? InspectableValue)?.inspectableElements.orEmpty().associate { it.name to it.value }
            found ?: (values["onClick"] as? Function0<*>)?.takeIf { values["enabled"] != false }
        }
    }
    fun shows(group: CompositionGroup) = group.data.any { it is CharSequence && if (text.isEmpty()) it.isEmpty() else it.startsWith(text) }
    val tapped = slots(composition).lastOrNull { group -> onClick(group) != null && groups(group).any { shows(it) } }
    // A text kept only as the argument of a composable that composes one clickable (a field's label): that clickable.
    return tapped?.let { onClick(it) } ?: slots(composition).lastOrNull { shows(it) }?.let { group -> groups(group).mapNotNull { onClick(it) }.singleOrNull() }
}

/**
 * A lazy list composes its rows only as it is measured, which the stand-in never does: the rows of the lazy lists that
 * [composition] holds are composed here, all of them, as a list scrolled through would show them.
 */
private fun lazyRowClick(view: AbstractComposeView, composition: Composition, text: String): Function0<*>? =
    slots(composition).flatMap { it.data }.filter { it?.javaClass?.simpleName == "LazyLayoutItemContentFactory" }.firstNotNullOfOrNull { factory ->
        val items = (factory!!.javaClass.getMethod("getItemProvider").invoke(factory) as () -> LazyLayoutItemProvider)()
        val rows = MainLooperComposer.compose(view) { for (i in 0 until items.itemCount) items.Item(i, items.getKey(i)) }
        try { composedClick(rows, text) } finally { rows.dispose() }
    }

/** The slot contents without a receiver (`@Composable () -> Unit`) that [composition] holds as arguments. */
@Suppress("UNCHECKED_CAST")
private fun subcomposedSlots(composition: Composition) = slots(composition).flatMap { it.data }
    .filter { it?.javaClass?.simpleName == "ComposableLambdaImpl" }.distinct().filter { slot ->
        val block = slot!!.javaClass.getDeclaredField("_block").apply { isAccessible = true }.get(slot)
        block is Function2<*, *, *> && block !is Function3<*, *, *, *>
    }.map { it as (androidx.compose.runtime.Composer, Int) -> Unit }
