package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The pending-order panel: [title] over a row with the [left] text (the price) and the confirm
 * button, which is enabled only while trading is possible and shows an ellipsis while [isLoading]
 * (an endless progress animation would keep the tests' main looper from ever going idle).
 * The close button above (tagged "close": it shows a sign only) calls [onDismiss].
 */
@Composable
fun ElleVel(
    title: String,
    left: String,
    canTrade: Boolean,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("close")) { Text("\u2715") }
        }
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(left, fontSize = 16.sp)
            Button(onClick = onConfirmButtonClick, enabled = canTrade && !isLoading) {
                Text(if (isLoading) "\u2026" else title)
            }
        }
    }
}
