package app.pendingorders.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.quavenor.core.LazyString
import com.quavenor.core.ui.compose.theme.IqTheme

/**
 * The amount input of a pending order's settings: the entered [value] over its [limit] hint (such
 * as "Min $10"), then [footer]; a tap anywhere runs [onClick], which opens the keypad.
 */
@Composable
fun EllaTorOrderSettingsInputAmountLayout(
    modifier: Modifier,
    value: String,
    limit: LazyString,
    onClick: () -> Unit,
    footer: @Composable ColumnScope.() -> Unit = {},
) {
    val resources = LocalContext.current.resources
    Column(modifier.clickable(onClick = onClick)) {
        Text(
            text = value,
            modifier = Modifier.padding(horizontal = 8.dp).padding(top = 8.dp),
        )
        Text(
            text = limit.resolve(resources).toString(),
            modifier = Modifier.padding(horizontal = 8.dp).padding(bottom = 8.dp),
            style = IqTheme.typography.caption,
            color = IqTheme.colors.text.secondary,
        )
        footer()
    }
}
