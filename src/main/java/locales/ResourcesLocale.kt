package locales

import android.content.res.Resources
import java.util.Locale

object ResourcesLocale {
    /** The first locale of the resources' configuration, or null when it names none. */
    @JvmStatic
    fun currentLocale(resources: Resources): Locale? {
        val locales = resources.configuration.locales
        return if (locales.isEmpty) null else locales.get(0)
    }
}
