/*
 * Draws the withdrawal header as two labelled values side by side, taking the start and end
 * entries from WithdrawalHeaderState. WithdrawalHeader lays out the row, and WithdrawalInfo
 * renders one entry: a title from a string resource, its value text underneath, and an optional
 * badge after the value.
 */
package app.navigation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenor.core.ui.compose.CountriesLiveStreamFactory
import com.quavenor.core.ui.compose.theme.IqTheme
import com.quavenor.withdrawal.methodlist.state.WithdrawalHeaderState

import palette.AppColors

@Composable
fun WithdrawalHeader(
    state: WithdrawalHeaderState,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The start entry keeps at least 120dp of width plus a 28dp gap, so the end entry begins
        // at least 148dp from the row's start.
        WithdrawalInfo(
            state = state.startInfo(),
            modifier = Modifier.padding(end = 28.dp).defaultMinSize(minWidth = 120.dp)
        )
        // weight(1f) gives the end entry all the width left after the start entry, since it is the
        // only weighted child.
        WithdrawalInfo(
            state = state.endInfo(),
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun WithdrawalInfo(
    state: WithdrawalHeaderState.Info,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val typography = IqTheme.typography
        Text(
            text = stringResource(state.titleRes()),
            color = AppColors.ColorTokens.labelColor,
            style = typography.label
        )
        // The 4dp top padding separates the value row from the title stacked above it.
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.valueText(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            // The badge is drawn only when badgeRes returns a resource id; null leaves just the
            // value text.
            state.badgeRes()?.let { badgeRes ->
                CountriesLiveStreamFactory(
                    text = stringResource(badgeRes),
                    color = AppColors.ColorTokens.badgeColor,
                    modifier = Modifier.padding(start = 8.dp),
                    contentAlignment = Alignment.BottomCenter
                )
            }
        }
    }
}
