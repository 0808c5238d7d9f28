package settings

import com.quavenor.config.Config

/** Holds the app's [Config] for the settings that read it. */
class ConfigHolder(val config: Config)
