package com.quavenor.core.util

/** A holder that the app's component hands out: one shared [instance]. */
class UtilHolder private constructor() {
    companion object {
        @JvmField
        val instance = UtilHolder()
    }
}
