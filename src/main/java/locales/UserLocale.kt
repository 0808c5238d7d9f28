package locales

import java.util.Locale

/** The language the user reads the app in. */
interface UserLocale {
    /** The user's locale now. */
    fun current(): Locale

    /** The language tag of [current] (such as "en-US"), as the requests send it. */
    fun code(): String = current().toLanguageTag()
}
