/*
 * Supplies a new AppPreferences on every get(), built with no arguments.
 */
package app.di

import com.quavenor.core.data.prefs.AppPreferences
import providers.InstanceProvider

/** Makes the app's [AppPreferences]. */
class AppPreferencesFactory : InstanceProvider<AppPreferences> {
    override fun get(): AppPreferences = AppPreferences()
}
