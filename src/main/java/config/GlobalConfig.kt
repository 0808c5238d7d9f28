package config

/** The app's global configuration, as the email confirmation screen's factory hands it on. */
object GlobalConfig
