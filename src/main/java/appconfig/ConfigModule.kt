package appconfig

import dagger.internal.Provider

/** The part of the app's graph that gives the app's configuration. */
class ConfigModule {

    /** Provides the app's [com.quavenor.config.Config]; its users cast what it gives. */
    interface ConfigProvider : Provider<Any?>
}
