/*
 * Holds annotated text with its inline content map and draws it as a Compose Text inside a row, in
 * the cloud_burst color.
 */
package app.mapping

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import com.quavenor.R

class ToggleTextContent(
        val text: AnnotatedString,
        val inlineContent: Map<String, InlineTextContent>
) {

    @Composable
    fun Content(rowScope: RowScope) {
        // weight is a RowScope modifier, so the scope is entered to let the text fill the row's
        // remaining width.
        with(rowScope) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.cloud_burst),
                inlineContent = inlineContent
            )
        }
    }
}
