package com.quavenor.core.util

/** The core utils that the app's component hands out: one shared [instance]. */
class CoreUtils private constructor() {
    companion object {
        @JvmField
        val instance = CoreUtils()
    }
}
