// Stand-in for the Android-only CompositionLocals of Jetpack Compose (androidx.compose.ui:ui on
// Android): the desktop Compose jars have no LocalContext. Only LocalContext is used.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

/** The Context of the view that hosts the composition; AbstractComposeView provides it. */
val LocalContext = staticCompositionLocalOf<Context> {
    error("CompositionLocal LocalContext not present: compose inside a ComposeView")
}
