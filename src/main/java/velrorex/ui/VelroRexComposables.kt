/*
 * Renders the trading-mode settings as two radio rows, one per VelroRex value, each followed by a
 * clickable help text. VelroRexView reads the current mode from a State and marks the matching row
 * selected. It reports taps through onChange with that row's value, while both help texts call
 * onLink. RadioSettingItem draws one row with a radio button, a label and a value text pushed to
 * the far end.
 */
package velrorex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavenor.core.ui.compose.clickableItem
import com.quavenor.core.util.link.LazyLink
import com.quavenor.generalsettings.trading_mode.VelroRex
import resources.annotatedStringResource
import theme.appColors
import theme.appTypography

/**
 * A tap anywhere on the row and a tap on the radio button both call the same onClick, so callers
 * get one event either way.
 */
@Composable
fun RadioSettingItem(
    label: String,
    value: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Padding comes after clickableItem, so the clickable area covers the whole 56dp row, end
    // padding included.
    Row(
        modifier = modifier
            .clickableItem(onClick = onClick)
            .background(appColors().palette.background)
            .height(56.dp)
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.testTag("radioButtonRadioSettingsItem"),
            colors = RadioButtonDefaults.colors(selectedColor = appColors().palette.accent),
        )
        Text(
            text = label,
            modifier = Modifier
                .testTag("labelRadioSettingsItem"),
            color = appColors().palette.textPrimary,
            style = appTypography().body,
        )
        // The weighted spacer takes all leftover width, so the value text sits at the row's end
        // whatever the label length.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            modifier = Modifier
                .testTag("valueRadioSettingsItem"),
            color = appColors().palette.textSecondary,
            style = appTypography().body,
        )
    }
}

/**
 * Reading mode.value during composition means a change to the state recomposes this view and moves
 * the selection.
 */
@Composable
fun VelroRexView(mode: State<VelroRex>, onChange: (VelroRex) -> Unit, onLink: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val simpleTitle = stringResource(R.string.simple)
        val simpleDescription = stringResource(R.string.simple_description)
        // At most one row shows as selected, since mode holds a single enum value.
        val isSimpleSelected = mode.value == VelroRex.SIMPLE
        // remember keyed on onChange keeps the same click lambda across recompositions until a
        // different onChange is passed in.
        val simpleOnSelected = remember(onChange) { { onChange(VelroRex.SIMPLE) } }

        RadioSettingItem(
            label = simpleTitle,
            value = simpleDescription,
            selected = isSimpleSelected,
            onClick = simpleOnSelected,
            modifier = Modifier.testTag("simpleRadioSettingsItem"),
        )

        // The help text comes from a string resource formatted with a LazyLink argument. A tap
        // anywhere on it goes to onLink, not to a per-link handler.
        val simpleHelpText = annotatedStringResource(R.string.simple_help_description, LazyLink(2132084480, ""))
        Text(
            text = simpleHelpText,
            modifier = Modifier
                .clickable(onClick = onLink)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = appColors().palette.textSecondary,
            style = appTypography().caption,
        )

        val advancedTitle = stringResource(R.string.advanced)
        val advancedDescription = stringResource(R.string.advanced_description)
        val isAdvancedSelected = mode.value == VelroRex.ADVANCED
        val advancedOnSelected = remember(onChange) { { onChange(VelroRex.ADVANCED) } }

        RadioSettingItem(
            label = advancedTitle,
            value = advancedDescription,
            selected = isAdvancedSelected,
            onClick = advancedOnSelected,
            modifier = Modifier.testTag("advancedRadioSettingsItem"),
        )

        // Uses the same link argument and the same onLink as the simple help text, so both texts
        // trigger one action.
        val advancedHelpText = annotatedStringResource(R.string.advanced_help_description, LazyLink(2132084480, ""))
        Text(
            text = advancedHelpText,
            modifier = Modifier
                .clickable(onClick = onLink)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = appColors().palette.textSecondary,
            style = appTypography().caption,
        )
    }
}
