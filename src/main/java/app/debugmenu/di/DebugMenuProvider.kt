/*
 * Builds the debug menu view model for a given visibility of the menu.
 */
package app.debugmenu.di

import com.quavenor.debugmenu.debugmenu.debug_menu.DebugMenuViewModel

interface DebugMenuProvider {
    fun create(debugMenuVisibility: Boolean): DebugMenuViewModel
}
