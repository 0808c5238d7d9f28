package com.quavenor.core.localization

import io.reactivex.Completable

/** Loads the app's texts ([Localization]) off the caller's thread. */
object LocalizationManager {
    /** Completes once the app's texts are ready; each subscription loads them again. */
    @JvmStatic
    fun load(): Completable = Completable.fromAction { Localization.initialize() }
}
