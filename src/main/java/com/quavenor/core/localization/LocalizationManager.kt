package com.quavenor.core.localization

import io.reactivex.Completable

/** Loads the app's texts ([Localization]) off the caller's thread. */
object LocalizationManager {
    /** Completes once the app's texts are ready (the localization start task readies them when they are not yet). */
    @JvmStatic
    fun load(): Completable = Completable.fromAction(localization.startup.EnsureInitRunnable())
}
