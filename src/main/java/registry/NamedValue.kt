package registry

/**
 * A library's name with its version, as the app registers it.
 */
data class NamedValue(val name: String, val value: String?)
