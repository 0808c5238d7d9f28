package com.quavenor.core.ui.compose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The colours and text styles of the app's dark theme, as the Compose screens read them. */
object IqTheme {
    val colors: IqColors = IqColors(
        palette = IqColors.Palette(
            labelText = Color(0xFF9E9E9E),
            errorText = Color(0xFFEF5350),
            helperText = Color(0xFF9E9E9E),
            iconTint = Color(0xFFBDBDBD),
            borderSecondary1Default = Color(0xFF424242),
        ),
        text = IqColors.Text(secondary = Color(0xFF9E9E9E)),
    )

    val typography: IqTypography = IqTypography(
        bodyStyle = TextStyle(fontSize = 14.sp),
        captionStyle = TextStyle(fontSize = 12.sp),
        caption = TextStyle(fontSize = 12.sp),
        label = TextStyle(fontSize = 12.sp),
    )
}

/** The theme's colours: the palette by role, and the text colours. */
class IqColors(val palette: Palette, val text: Text) {
    class Palette(
        val labelText: Color,
        val errorText: Color,
        val helperText: Color,
        val iconTint: Color,
        val borderSecondary1Default: Color,
    )

    class Text(val secondary: Color)
}

/** The theme's text styles. */
open class IqTypography(
    val bodyStyle: TextStyle,
    val captionStyle: TextStyle,
    val caption: TextStyle,
    val label: TextStyle,
) {
    /** The style of a screen's title in its top bar. */
    val titleStyle: TextStyle = TextStyle(fontSize = 18.sp)
}
