/*
 * Draws a tappable form row with a field, an underline, an optional error caption and a footer.
 * Content lays out the column and passes its inputs to Field, which places TrailingIcon at the
 * row's end. A non-null error sets the underline colour and the placeholder colour, and adds the
 * caption. The enabled flag reaches both click handling in Content and the faded look in Field.
 */
package ui.phonefield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.portfolio.order.SwitchedNavigationAction
import com.quavenor.core.ui.compose.actionModifier
import com.quavenor.core.ui.compose.theme.IqTheme
import ui.theme.themeColors
import ui.theme.themeTypography

@Composable
fun Content(
    label: String,
    footer: String,
    value: String,
    enabled: Boolean,
    error: String?,
    showTrailingText: Boolean,
    action: SwitchedNavigationAction,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .actionModifier(action, enabled),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Field(value, label, error, showTrailingText, enabled)

        Divider(
            modifier = Modifier.padding(vertical = 4.dp),
            color = if (error == null) {
                IqTheme.colors.palette.borderSecondary1Default
            } else {
                colorResource(id = R.color.underline_error)
            }
        )
        // The error caption sits between the underline and the footer, so the footer moves down
        // only while an error is shown.
        if (error != null) {
            Text(
                text = error,
                color = IqTheme.colors.palette.errorText,
                style = IqTheme.typography.captionStyle
            )
        }
        Text(
            text = footer,
            color = IqTheme.colors.palette.labelText,
            style = IqTheme.typography.captionStyle
        )
    }
}

@Composable
fun Field(value: String, label: String, error: String?, showTrailingText: Boolean, enabled: Boolean) {
    Row(
        Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.5f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // An empty value shows the label alone as a placeholder in body style. Once any character
        // is present, the label shrinks to small style above the value.
        if (value.isEmpty()) {
            Text(
                text = label,
                color = if (error == null) IqTheme.colors.palette.labelText else IqTheme.colors.palette.errorText,
                style = IqTheme.typography.bodyStyle
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    color = themeColors().palette.labelText,
                    style = themeTypography().small
                )
                Text(
                    text = value,
                    color = themeColors().palette.valueText,
                    style = themeTypography().bodyStyle
                )
            }
        }
        TrailingIcon(showTrailingText)
    }
}

@Composable
fun TrailingIcon(showText: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the text is optional. The arrow icon below is drawn in every case.
        if (showText) {
            Text(
                text = stringResource(id = R.string.available),
                color = IqTheme.colors.palette.helperText,
                style = IqTheme.typography.bodyStyle
            )
        }
        Icon(
            painterResource(id = R.drawable.ic_big_countries_right_arrow),
            contentDescription = null,
            tint = IqTheme.colors.palette.iconTint

        )
    }
}
