/*
 * Makes a new TogglesRepository on each get call. The context lifecycle handler is handed over as
 * it is, and the other six sources come through their providers.
 */
package toggles

import app.di.ContextLifecycleHandler
import auth.AuthSession
import com.quavenor.config.Config
import com.quavenor.core.data.prefs.UserPreferences
import com.quavenor.core.features.toggles.TogglesAnalytics
import com.quavenor.core.features.toggles.TogglesRepository
import providers.InstanceProvider
import singleton.SingletonValue

/** Makes the [TogglesRepository] from its seven sources, read at that moment. */
class TogglesRepositoryFactory(
    val analytics: InstanceProvider<TogglesAnalytics>,
    val trading: InstanceProvider<*>,
    val flags: InstanceProvider<SingletonValue>,
    val context: ContextLifecycleHandler,
    val session: InstanceProvider<AuthSession>,
    val userPrefs: InstanceProvider<UserPreferences>,
    val config: InstanceProvider<*>,
) : InstanceProvider<TogglesRepository> {
    /**
     * The config provider is untyped, so its value is cast to Config here; any other value makes
     * get throw a ClassCastException.
     */
    override fun get(): TogglesRepository = TogglesRepository(analytics.get(), trading.get(), flags.get(), context, session.get(), userPrefs.get(), config.get() as Config)
}
