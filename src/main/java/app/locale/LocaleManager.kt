package app.locale

import java.util.Locale

/** The language of the app's texts, which is the device's. */
object LocaleManager {
    object Current {
        /** The language code ("en", "es"). */
        @JvmStatic
        fun getLanguage(): String = Locale.getDefault().language
    }
}
