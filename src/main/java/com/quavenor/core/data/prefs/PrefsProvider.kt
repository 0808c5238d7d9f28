package com.quavenor.core.data.prefs

import io.reactivex.Completable

/** Gives the signed-in user's settings, which a user of them reads its flags from. */
interface PrefsProvider {
    fun get(): CurrentUserPrefs

    /** Saves in the user's settings whether the trailing option education was shown; completes once saved. */
    fun setTrailingEducationShown(shown: Boolean): Completable =
        Completable.fromAction { get().putBoolean("trailing_education_shown", shown) }
}
