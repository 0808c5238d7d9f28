/*
 * Gives composables access to a DebugMenuComponent; when no value is provided higher in the tree,
 * the supplied default factory produces one.
 */
package app.debugmenu.di

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.quavenor.debugmenu.debugmenu.di.DebugMenuComponent

val debugMenuComponentLocal: ProvidableCompositionLocal<DebugMenuComponent> =
    compositionLocalOf(defaultFactory = UninitializedComponentSupplier(0)) as ProvidableCompositionLocal<DebugMenuComponent>
