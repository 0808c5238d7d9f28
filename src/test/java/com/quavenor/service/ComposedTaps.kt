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
    ShadowLooper.idleMainLooper()
    val composition = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view)!!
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
    checkNotNull(tapped?.let { onClick(it) }) { "no enabled clickable text \"$text\" is composed" }.invoke()
    ShadowLooper.idleMainLooper()
}
