package localization

import java.util.Locale

/** The app's localization as the screens' code reaches it ([com.quavenor.core.localization.Localization]). */
object Localization {
    /** The current language. */
    object Current {
        /** As a BCP 47 tag ("en-US"). */
        @JvmStatic
        fun languageTag(): String = Locale.getDefault().toLanguageTag()
    }

    /** Where the one app localization is kept. */
    object Holder {
        @JvmField
        val instance = com.quavenor.core.localization.Localization()
    }
}
