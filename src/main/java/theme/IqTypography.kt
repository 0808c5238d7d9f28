package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The theme's text styles with every style at its default, as the theme's composition local makes
 * them: bit i of [defaults] set means style i takes its default, and every style here has one.
 */
class IqTypography(defaults: Int) : com.quavenor.core.ui.compose.theme.IqTypography(
    bodyStyle = TextStyle(fontSize = 14.sp),
    captionStyle = TextStyle(fontSize = 12.sp),
    caption = TextStyle(fontSize = 12.sp),
    label = TextStyle(fontSize = 12.sp),
)
