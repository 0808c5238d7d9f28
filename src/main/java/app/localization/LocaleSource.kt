package app.localization

import localization.Localization

/** Where the app's current locale is read from. */
object LocaleSource : locale.LocaleSource {
    /** Holds the locale the app runs in now. */
    object Holder {
        /** The current locale as a BCP 47 tag ("en-US"). */
        @JvmStatic
        fun current(): String = Localization.Current.languageTag()
    }
}
