package ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's theme around a Compose screen's [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
