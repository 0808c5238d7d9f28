package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The colours of the app's Compose screens (the dark theme, as the res colours give it). */
class AppColors(val palette: Palette) {
    class Palette(
        val background: Color,
        val accent: Color,
        val textPrimary: Color,
        val textSecondary: Color,
    )
}

/** The text styles of the app's Compose screens. */
class AppTypography(val body: TextStyle, val caption: TextStyle)

private val colors = AppColors(
    AppColors.Palette(
        background = Color(0xFF303030),
        accent = Color(0xFF4CAF50),
        textPrimary = Color(0xFFFFFFFF),
        textSecondary = Color(0xFF9E9E9E),
    )
)

private val typography = AppTypography(
    body = AppTheme.Typography.body,
    caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)

@Composable
fun appColors(): AppColors = colors

@Composable
fun appTypography(): AppTypography = typography
