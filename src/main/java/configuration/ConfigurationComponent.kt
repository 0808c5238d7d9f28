package configuration

import inject.Provider

/** The component that hands out the app's configuration source. */
interface ConfigurationComponent {
    fun configurationSource(): ConfigurationSource

    /** Provides the [component]'s configuration source on each [get]. */
    class SourceProvider(@JvmField val component: ConfigurationComponent) : Provider<ConfigurationSource> {
        override fun get(): ConfigurationSource = component.configurationSource()
    }
}
