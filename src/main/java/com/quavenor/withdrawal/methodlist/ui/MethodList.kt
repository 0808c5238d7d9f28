package com.quavenor.withdrawal.methodlist.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/*
 * The withdrawal method list's composables. The restart lambda of [content] is BenefitsFaqDispatcher.
 */

/** The two actions under the method list: [secondaryAction] beside [primaryAction]. */
@Composable
fun content(primaryAction: () -> Unit, secondaryAction: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = secondaryAction, modifier = Modifier.weight(1f)) {
            Text(stringResource(android.R.string.cancel))
        }
        Button(onClick = primaryAction, modifier = Modifier.weight(1f)) {
            Text(stringResource(android.R.string.ok))
        }
    }
}
