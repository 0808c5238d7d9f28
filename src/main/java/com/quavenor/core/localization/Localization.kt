package com.quavenor.core.localization

import java.util.Locale

/** The app's localization: the language the app's texts are in (the device's). */
class Localization {
    /** The language of the app's texts. */
    fun locale(): Locale = Locale.getDefault()

    companion object
}
