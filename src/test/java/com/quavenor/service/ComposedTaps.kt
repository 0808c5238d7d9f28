package com.quavenor.service

import android.view.View
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.InspectableValue
import org.robolectric.shadows.ShadowLooper

/**
 * Taps the text [text] (or a text starting with it) that the compose [view] shows. The Compose stand-in takes no touches:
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

private fun composedClick(view: View, text: String): Function0<*>? {
    val composition = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view) ?: return null
    fun groups(group: CompositionGroup): List<CompositionGroup> = listOf(group) + group.compositionGroups.flatMap { groups(it) }
    fun onClick(group: CompositionGroup) = group.data.filterIsInstance<Modifier>().firstNotNullOfOrNull { modifier ->
        modifier.foldIn(null as Function0<*>?) { found, element ->
            val values = (element as? InspectableValue)?.inspectableElements.orEmpty().associate { it.name to it.value }
            found ?: (values["onClick"] as? Function0<*>)?.takeIf { values["enabled"] != false }
        }
    }
    val tapped = (composition.javaClass.getMethod("getSlotStorage\$runtime").invoke(composition) as CompositionData).compositionGroups
        .flatMap { groups(it) }
        .lastOrNull { group -> onClick(group) != null && groups(group).any { shown -> shown.data.any { it is CharSequence && it.startsWith(text) } } }
    return tapped?.let { onClick(it) }
}
