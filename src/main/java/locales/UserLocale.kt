package locales

import java.util.Locale

/** The language the user reads the app in. */
interface UserLocale {
    /** The user's locale now. */
    fun current(): Locale
}
