package com.quavenor.debugmenu.debugmenu.di

import app.debugmenu.di.DebugMenuDependencies

/** Builds what the debug menu's screens need. */
interface DebugMenuComponent {
    fun createDebugMenuFeature(): DebugMenuDependencies
}
