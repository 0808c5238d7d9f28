package app.locale

import android.content.res.Resources
import java.util.Locale

/** The locale the device's resources are set to. */
object LocaleUtils {
    /** The first locale of [resources]' configuration; null when it has none. */
    @JvmStatic
    fun getLocale(resources: Resources): Locale? {
        val locales = resources.configuration.locales
        return if (locales.isEmpty) null else locales.get(0)
    }
}
