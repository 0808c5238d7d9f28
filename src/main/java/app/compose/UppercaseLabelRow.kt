/*
 * A composable function object that shows its label upper-cased on one line at 12sp in the theme's
 * label color, with a fixed test tag.
 */
package app.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import themecolors.LocalIqColors

class UppercaseLabelRow(val label: String) : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(modifier: Modifier) {
        // uppercase() does not depend on the device locale, so "title" always becomes "TITLE".
        Text(
            text = label.uppercase(),
            modifier = modifier.testTag(tag = "labelSelectorCrossMarginView"),
            color = LocalIqColors.current.content.labelText(),
            fontSize = 12.sp,
            maxLines = 1,
        )
    }
}
