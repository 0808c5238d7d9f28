/*
 * Lays a method's limits out in one Column padded 16dp: a label-styled title from the string
 * resource, then each limit's text via stateText in body style, with a clickable row that hands
 * that same limit back to actions.onLimitClick.
 */
package com.quavenor.withdrawal.method.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavenor.R
import com.quavenor.core.ui.compose.clickable
import com.quavenor.core.ui.compose.stateText
import limits.LimitsActions
import theme.AppTheme
import tokens.DesignTokens

/** The method's limits under a title, one row each; a tap on a row goes to [actions]. Nothing when there are none. */
@Composable
internal fun LimitsView(limits: List<*>, actions: LimitsActions) {
    // The early return leaves out the Column as well, so an empty list draws no title and takes no
    // padding.
    if (limits.isEmpty()) return
    Column(modifier = Modifier.padding(16.dp)) {
        Text(stringResource(R.string.withdrawal_limits), style = AppTheme.typography.label, color = DesignTokens.ColorTokens.textColor)
        // Limits keep the list's order, and each row adds 8dp above and below inside its clickable
        // area.
        limits.forEach { limit ->
            Text(
                stateText(limit),
                style = AppTheme.typography.body,
                modifier = Modifier.clickable { actions.onLimitClick(limit) }.padding(vertical = 8.dp)
            )
        }
    }
}
