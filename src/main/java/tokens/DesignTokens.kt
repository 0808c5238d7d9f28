package tokens

import androidx.compose.ui.graphics.Color

/** The app's design values used by its Compose screens (dark theme). */
object DesignTokens {

    object ColorTokens {
        /** The background of rows and cards. */
        val background = Color(0xFF1C1F2B)

        /** The colour of secondary text and icons. */
        val textColor = Color(0xFF8F93A6)

        /** The background of small labels (chips). */
        val labelBackground = Color(0xFF2A2E3D)
    }
}
