package com.quavenor.debugmenu.debugmenu.feature

/** The debug menu's feature switches; [TAG] marks their log lines. */
object DebugMenuFeature {
    const val TAG = "DebugMenuFeature"
}
