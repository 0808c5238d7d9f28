/*
 * A composable function object that draws the option-settings icon in the theme's icon tint. The
 * icon calls the stored onClick when tapped and carries a fixed test tag.
 */
package app.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.quavenor.R
import com.quavenor.core.ui.compose.clickableItem
import themecolors.LocalIqColors

class IconSelectorContent(val onClick: () -> Unit) : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(modifier: Modifier) {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_option_settings),
            contentDescription = null,
            modifier = modifier
                .clickableItem(onClick = onClick)
                .testTag(tag = "iconSelectorCrossMarginView"),
            tint = LocalIqColors.current.content.iconTint(),
        )
    }
}
