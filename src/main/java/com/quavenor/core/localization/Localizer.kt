package com.quavenor.core.localization

/** The app's texts in the user's language. */
interface Localizer {
    /** Makes a [Localizer]; the app component hands out the factory, not a localizer. */
    interface Factory
}
