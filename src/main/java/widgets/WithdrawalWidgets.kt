package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenor.withdrawal.methodlist.state.WithdrawalHeaderState
import theme.AppTheme
import tokens.DesignTokens
import toolbar.ToolbarAction

/** The toolbar of a withdrawal screen: [title] and a back button that runs [action]. */
@Composable
fun WithdrawalTopBar(title: String, action: ToolbarAction) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { action.onClick() }) {
                Icon(AppTheme.icons.back(), contentDescription = null)
            }
        },
        backgroundColor = DesignTokens.ColorTokens.background
    )
}

/** The header of a withdrawal screen: the two labelled values of [state] side by side. */
@Composable
fun WithdrawalHeader(state: WithdrawalHeaderState, modifier: Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(28.dp)) {
        HeaderInfo(state.startInfo())
        HeaderInfo(state.endInfo())
    }
}

@Composable
private fun HeaderInfo(info: WithdrawalHeaderState.Info) {
    Column {
        Text(stringResource(info.titleRes()), style = AppTheme.typography.label, color = DesignTokens.ColorTokens.textColor)
        Row(modifier = Modifier.padding(top = 4.dp)) {
            Text(info.valueText(), fontSize = 16.sp, fontWeight = FontWeight.Medium)
            info.badgeRes()?.let {
                Text(stringResource(it), style = AppTheme.typography.label, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
