package com.quavenor.core.localization

/** The app's localization; the app component hands out its companion. */
class Localization {
    companion object
}
