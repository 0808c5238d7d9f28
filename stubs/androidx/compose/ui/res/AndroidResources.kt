// Stand-in for Jetpack Compose's Android resource readers (androidx.compose.ui:ui on Android): the
// desktop Compose jars read no Android resources. Only the forms the app calls: by resource id.
package androidx.compose.ui.res

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

/** The string resource [id] of the hosting view's Context. */
@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

/** The colour resource [id] of the hosting view's Context, in its theme. */
@Composable
@ReadOnlyComposable
fun colorResource(id: Int): Color {
    val context = LocalContext.current
    return Color(context.resources.getColor(id, context.theme))
}

/**
 * The drawable resource [id] as a Painter of the drawable's intrinsic size. The desktop canvas can't
 * draw an Android Drawable, so the painter draws nothing.
 */
@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return remember(context, id) { DrawableSizePainter(context.getDrawable(id)) }
}

private class DrawableSizePainter(private val drawable: Drawable?) : Painter() {
    override val intrinsicSize: Size
        get() {
            val d = drawable ?: return Size.Unspecified
            return if (d.intrinsicWidth < 0 || d.intrinsicHeight < 0) Size.Unspecified
            else Size(d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        }

    override fun DrawScope.onDraw() {
    }
}
