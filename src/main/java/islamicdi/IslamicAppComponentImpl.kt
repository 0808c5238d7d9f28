package islamicdi

import appcomponent.AppComponent as Stores
import app.di.RequestClient
import com.quavenor.islamic.data.IslamicRepositoryImpl
import com.quavenor.islamic.di.IslamicAppComponent
import core.AppComponent

/**
 * The islamic account's app-wide component, wired by [IslamicAppComponent.get]: its repository comes
 * from [repositoryProvider], set before the component is handed out.
 */
class IslamicAppComponentImpl : IslamicAppComponent() {

    lateinit var repositoryProvider: javax.inject.Provider<*>

    override fun islamicRepository(): IslamicRepositoryImpl = repositoryProvider.get() as IslamicRepositoryImpl

    /** The request client of [core], as the islamic requests take it. */
    class SourceProvider(core: AppComponent) : IslamicComponent.RequestClientProvider(CoreRequests(core))

    private class CoreRequests(private val core: AppComponent) : IslamicComponent {
        override fun requestClient(): RequestClient = core.requestClient()
    }

    /** The user's balances, from [core], on each [get]. */
    class ServiceProvider(@JvmField val core: AppComponent) : Stores.PreferenceStore {
        override fun get(): Any? = core.balanceMediator()
    }

    /** The app's feature flags, from [core], on each [get]. */
    class StorageProvider(@JvmField val core: AppComponent) : Stores.ConfigStore {
        override fun get(): Any? = core.features()
    }

    /** The state of the connection to the server, from [core], on each [get]. */
    class SchedulerProvider(@JvmField val core: AppComponent) : Stores.SettingsStore {
        override fun get(): Any? = core.socketConnectionState()
    }

    /** The server environment's configuration, from [core], on each [get]. */
    class AnalyticsProvider(@JvmField val core: AppComponent) : Stores.StorageStore {
        override fun get(): Any? = core.apiConfig()
    }
}
