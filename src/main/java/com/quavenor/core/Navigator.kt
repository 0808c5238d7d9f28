package com.quavenor.core

import com.quavenor.core.ui.navigation.NavigatorEntry

/** Opens a screen on top of the current one. */
interface Navigator {
    fun open(entry: NavigatorEntry)

    /** The same as [open]. */
    fun navigate(entry: NavigatorEntry) = open(entry)
}
