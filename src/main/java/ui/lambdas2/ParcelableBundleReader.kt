@file:JvmName("ParcelableBundleReader")

package ui.lambdas2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A block of a Compose screen: its [title] and [description], the [content] slot under them, then a
 * button labelled [buttonText] that runs [onClick]. (The file's class keeps the name that its Java
 * caller, ComposableCallWrapper, uses; the package's other files are Java, but a composable is Kotlin.)
 */
@Composable
fun render(
    title: String,
    description: String,
    content: @Composable () -> Any?,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(text = description, fontSize = 14.sp)
        content()
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = buttonText)
        }
    }
}
