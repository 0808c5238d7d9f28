/*
 * Renders one in-progress withdrawal as a tappable row: the payout's icon, title and negated
 * amount are stacked beside a status label, with a trailing icon at the right edge. Colours come
 * from design tokens and text styles from the app theme.
 */
package com.quavenor.withdrawal.method.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.core.ui.compose.InfoText
import com.quavenor.core.ui.compose.clickable
import com.quavenor.core.util.AmountFormatter
import tokens.DesignTokens
import theme.AppTheme

@Composable
fun WithdrawalRequestInProgressItem(
    payout: PayoutInProgressV2,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val color = DesignTokens.ColorTokens.background
    val textColor = DesignTokens.ColorTokens.textColor
    val color2 = DesignTokens.ColorTokens.labelBackground

    // The caller's modifier is applied first, then the background, so the colour also fills the
    // 16.dp by 12.dp padding. SpaceBetween pushes the trailing icon to the far end.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .background(color)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Because the row aligns its children to the top, the 3.dp top padding places the icon
            // slightly below the title's top edge.
            InfoText(
                payout.iconUrl,
                modifier = Modifier
                    .padding(top = 3.dp, end = 16.dp)
            )

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Only the title and the amount inherit the body style. The status label sits
                // outside this provider and sets its own style.
                CompositionLocalProvider(
                    LocalTextStyle provides AppTheme.typography.body
                ) {
                    Text(payout.title)

                    // The amount is negated and formatted with sign enabled, so a payout amount of
                    // 500 is passed in as -500. No fraction digits and no grouping are used.
                    Text(
                        AmountFormatter.formatAmount(
                            value = -payout.amount,
                            fractionDigits = 0,
                            asset = payout.currency,
                            convert = true,
                            sign = true,
                            useGrouping = false
                        )
                    )
                }

                // The outer 6.dp separates the label from the amount. The inner padding insets the
                // text within the shaded, rounded shape.
                Text(
                    text = stringResource(2132084006),
                    style = AppTheme.typography.label,
                    color = textColor,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .background(color2, AppTheme.shapes.medium)
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                )
            }
        }

        // A null contentDescription makes accessibility services skip this icon.
        Icon(
            AppTheme.icons.icon(),
            contentDescription = null,
            tint = textColor,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
