package com.quavenor.debugmenu.debugmenu.parameters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row of the debug menu's parameters screen for an on/off parameter: its [label] and a switch. */
@Composable
fun BooleanParameter(
    label: String,
    enabled: Boolean,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, modifier = Modifier.weight(1f))
        Switch(checked = enabled, onCheckedChange = onValueChange)
    }
}

/** The debug menu's parameters screen: its rows ([content]) in a column over the width of [modifier]. */
@Composable
fun ParametersLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Column(modifier = modifier.fillMaxWidth()) {
        content()
    }
}
