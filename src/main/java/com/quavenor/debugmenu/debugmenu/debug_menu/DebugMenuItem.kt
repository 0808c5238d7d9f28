@file:JvmName("TournamentDetailsHeaderKt")

package com.quavenor.debugmenu.debugmenu.debug_menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One entry of the debug menu: its [label], which runs [onAction] when tapped. A disabled entry
 * is shown dimmed and takes no taps. (The file's class keeps the name its Java callers use.)
 */
@Composable
fun DebugMenuItem(onAction: () -> Unit, label: String, enabled: Boolean) {
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onAction)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = if (enabled) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color.Gray,
    )
}
