/*
 * Supplies a UserPreferences through the InstanceProvider interface.
 */
package app.di

import com.quavenor.core.data.prefs.UserPreferences
import providers.InstanceProvider

/** Makes the user's [UserPreferences]. */
class UserPreferencesFactory(
    val module: AppModule,
) : InstanceProvider<UserPreferences> {
    /**
     * Each call builds a new instance.
     */
    override fun get(): UserPreferences = UserPreferences()
}
