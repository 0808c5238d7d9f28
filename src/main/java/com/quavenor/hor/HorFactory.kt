package com.quavenor.hor

/** Makes the shared dependencies of the app's screens ([HorCommonProvider]). */
object HorFactory {
    @JvmStatic
    fun create(): HorCommonProvider = HorCommonProvider
}
