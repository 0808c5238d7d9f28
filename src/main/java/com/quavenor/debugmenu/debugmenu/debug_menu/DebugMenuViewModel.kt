package com.quavenor.debugmenu.debugmenu.debug_menu

import androidx.lifecycle.ViewModel

/** The view model of the debug menu screen. */
abstract class DebugMenuViewModel : ViewModel() {
    /** Whether the debug menu is shown to this user. */
    abstract val isVisible: Boolean
}
