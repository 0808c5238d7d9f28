package com.quavenor.debugmenu.debugmenu.debug_menu

/** Holds what a debug menu entry does ([action]), run when the entry is tapped. */
class ZaldaLiaHolder(@JvmField val action: Action) {

    fun interface Action {
        fun perform()
    }
}
