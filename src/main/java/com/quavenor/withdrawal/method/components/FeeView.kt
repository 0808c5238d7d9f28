package com.quavenor.withdrawal.method.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.quavenor.core.ui.compose.stateText
import theme.AppTheme

/** The fee the payout will take, as [feeState] gives it. */
@Composable
internal fun FeeView(feeState: State<*>, modifier: Modifier) {
    Text(stateText(feeState.value), modifier = modifier, style = AppTheme.typography.body)
}
