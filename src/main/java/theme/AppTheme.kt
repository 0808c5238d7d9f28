/*
 * Groups the Compose screens' text styles, one rounded shape and two stroked vector icons into
 * nested objects, each also reachable through a property of AppTheme. Each icon is built lazily on
 * its first call, and that same vector is returned from then on.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's text styles, shapes and icons for its Compose screens. */
object AppTheme {
    val typography = Typography
    val shapes = Shapes
    val icons = Icons

    object Typography {
        /**
         * Body text is white here, while the label style leaves its colour unspecified and so
         * takes it from where it is used.
         */
        val body = TextStyle(color = Color.White, fontSize = 14.sp, lineHeight = 20.sp)
        val label = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium)
    }

    object Shapes {
        val medium = RoundedCornerShape(8.dp)
    }

    object Icons {
        private val chevron: ImageVector by lazy {
            ImageVector.Builder("chevron", 24.dp, 24.dp, 24f, 24f)
                .addPath(
                    pathData = PathData {
                        // An open stroke in the 24-unit viewport, from (9,6) out to (15,12) and
                        // back to (9,18), so the chevron points right.
                        moveTo(9f, 6f)
                        lineTo(15f, 12f)
                        lineTo(9f, 18f)
                    },
                    stroke = SolidColor(Color.White),
                    strokeLineWidth = 2f
                )
                .build()
        }

        private val back: ImageVector by lazy {
            ImageVector.Builder("back", 24.dp, 24.dp, 24f, 24f)
                .addPath(
                    pathData = PathData {
                        // The chevron mirrored about x = 12 (9 becomes 15 and 15 becomes 9), so
                        // this arrow points left.
                        moveTo(15f, 6f)
                        lineTo(9f, 12f)
                        lineTo(15f, 18f)
                    },
                    stroke = SolidColor(Color.White),
                    strokeLineWidth = 2f
                )
                .build()
        }

        /** The row's trailing chevron (opens the item). */
        fun icon(): ImageVector = chevron

        /** The toolbar's back arrow. */
        fun back(): ImageVector = back
    }
}
