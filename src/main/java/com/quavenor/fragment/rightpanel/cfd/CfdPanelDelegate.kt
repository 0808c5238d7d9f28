package com.quavenor.fragment.rightpanel.cfd

/**
 * The CFD right panel's reporter of its streams' errors: each error goes to [errorHandler] with the
 * panel's [source] and whether the panel is [enabled] at that moment.
 */
class CfdPanelDelegate(@JvmField val source: Any?, @JvmField val errorHandler: ErrorHandler) {

    /** Whether the panel is enabled; read anew for each error. */
    @JvmField
    var enabled: Boolean = true

    /** Takes an error of the panel, with where it came from and whether the panel was enabled. */
    fun interface ErrorHandler {
        fun onError(source: Any?, enabled: Boolean, error: Throwable)
    }
}
