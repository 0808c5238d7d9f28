package environment

import localization.Localization

/** What the app's requests and events say about where they come from. */
object Environment {
    /** The device's environment. */
    object Default {
        /** The device's locale, as a language tag (e.g. "en-US"), the form the requests send. */
        @JvmStatic
        fun current(): String = Localization.Current.languageTag()
    }
}
