package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Text colours of the app's theme. */
class ThemeColors(val palette: Palette) {
    class Palette(val labelText: Color, val valueText: Color)
}

/** Text styles of the app's theme. */
class ThemeTypography(val small: TextStyle, val bodyStyle: TextStyle)

private val DarkColors = ThemeColors(ThemeColors.Palette(Color(0xFF9E9E9E), Color(0xFFEEEEEE)))

private val DefaultTypography = ThemeTypography(TextStyle(fontSize = 12.sp), TextStyle(fontSize = 14.sp))

private val LocalThemeColors = staticCompositionLocalOf { DarkColors }

private val LocalThemeTypography = staticCompositionLocalOf { DefaultTypography }

/** Composes [content] in the app's theme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalThemeColors provides DarkColors,
        LocalThemeTypography provides DefaultTypography,
        content = content
    )
}

/** The colours of the theme in force. */
@Composable
fun themeColors(): ThemeColors = LocalThemeColors.current

/** The text styles of the theme in force. */
@Composable
fun themeTypography(): ThemeTypography = LocalThemeTypography.current
