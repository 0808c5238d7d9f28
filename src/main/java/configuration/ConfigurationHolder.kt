package configuration

/** Keeps the [source] of the app's configuration for the screens of one component. */
class ConfigurationHolder(@JvmField val source: ConfigurationSource)
