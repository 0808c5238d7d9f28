package themecolors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the app's Compose content, by role. */
class IqColors(val content: ContentColors) {

    /** Colours of text and icons. */
    class ContentColors(
        private val label: Color,
        private val value: Color,
        private val icon: Color
    ) {
        /** Labels: the names of values, headings of fields. */
        fun labelText(): Color = label

        /** Values: what the user reads or picks. */
        fun valueText(): Color = value

        fun iconTint(): Color = icon
    }

    companion object {
        /** The app's dark theme. */
        @JvmField
        val Dark = IqColors(ContentColors(Color(0xFF9E9E9E), Color(0xFFEEEEEE), Color(0xFF9E9E9E)))
    }
}

/** The colours in force where content is composed; the dark theme unless provided otherwise. */
val LocalIqColors = staticCompositionLocalOf { IqColors.Dark }
