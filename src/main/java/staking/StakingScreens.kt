package staking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import popup.PopupContent

/** The composable screens of the staking feature that its restart lambdas call. */
object StakingScreens {

    /** A popup with the [content]'s title and text; its cancel button goes to [onCancelClick]. */
    @JvmStatic
    @Composable
    fun PopupScreen(content: PopupContent, onCancelClick: () -> Unit) {
        val resources = LocalContext.current.resources
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = content.title.resolve(resources).toString(), fontWeight = FontWeight.Bold)
            Text(text = content.text.resolve(resources).toString(), modifier = Modifier.padding(top = 8.dp))
            TextButton(onClick = onCancelClick, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(android.R.string.cancel))
            }
        }
    }
}
