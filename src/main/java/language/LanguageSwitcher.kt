package language

/** Changes the app's language; errors of a change are logged under [tag]. */
class LanguageSwitcher {
    @JvmField
    val tag: String = "LanguageSwitcher"
}
