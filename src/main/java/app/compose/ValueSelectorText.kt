/*
 * A composable function object that shows the value centered on a single line through
 * AutoResizeText in the theme's value color, with a fixed test tag.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quavenor.core.ui.compose.AutoResizeText
import com.quavenor.core.ui.compose.FontSizeRange
import themecolors.LocalIqColors

class ValueSelectorText(val value: String) : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(modifier: Modifier) {
        // The font size range is held to 8sp to 10sp, and the caller's modifier is extended rather
        // than replaced, so its size constraints still bound the text.
        AutoResizeText(
            text = value,
            autoSizeRange = FontSizeRange(min = 8.sp, max = 10.sp),
            modifier = modifier.testTag(tag = "valueSelectorCrossMarginView"),
            color = LocalIqColors.current.content.valueText(),
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
