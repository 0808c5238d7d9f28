package app.locale

/** The locale that the app asks the server's texts in. */
object LocaleSettings {
    object Current {
        /** The name of the locale: the language code of the app's texts ([LocaleManager.Current]). */
        @JvmStatic
        fun localeName(): String = LocaleManager.Current.getLanguage()
    }
}
