/*
 * Draws the top bar of a withdrawal screen: a Material TopAppBar with the title text, on the
 * design tokens' background colour, and a back icon button that calls the action on each tap.
 */
package widgets

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import theme.AppTheme
import tokens.DesignTokens
import toolbar.ToolbarAction

/** The toolbar of a withdrawal screen: [title] and a back button that runs [action]. */
@Composable
fun WithdrawalTopBar(title: String, action: ToolbarAction) {
    // The back button's test tag lets UI tests find and tap it.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { action.onClick() }, modifier = Modifier.testTag("withdrawalTopBarBack")) {
                Icon(AppTheme.icons.back(), contentDescription = null)
            }
        },
        backgroundColor = DesignTokens.ColorTokens.background
    )
}
