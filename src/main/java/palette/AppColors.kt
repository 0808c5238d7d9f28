package palette

import androidx.compose.ui.graphics.Color

/** Colours of the app's dark theme by token, for Compose screens that do not read the theme. */
object AppColors {
    object ColorTokens {
        /** The colour of a label above a value. */
        val labelColor = Color(0xFF9E9E9E)

        /** The colour of a small badge beside a value. */
        val badgeColor = Color(0xFF4CAF50)
    }
}
