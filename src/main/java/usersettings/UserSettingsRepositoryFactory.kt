/*
 * Provides the user settings repository through the InstanceProvider interface, holding the
 * receiver, loading and session providers and kind it was built with.
 */
package usersettings

import app.di.SmsConsentReceiver
import auth.AuthSession
import auth.LoadingState
import com.quavenor.core.microservices.usersettings.repository.UserSettingsRepositoryImpl
import providers.InstanceProvider

/** Makes the [UserSettingsRepositoryImpl]. */
class UserSettingsRepositoryFactory(
    val receiver: SmsConsentReceiver,
    val loading: InstanceProvider<LoadingState>,
    val session: InstanceProvider<AuthSession>,
    val kind: Int,
) : InstanceProvider<UserSettingsRepositoryImpl> {
    /**
     * Builds a new repository on every call, so two calls give two distinct objects.
     */
    override fun get(): UserSettingsRepositoryImpl = UserSettingsRepositoryImpl()
}
