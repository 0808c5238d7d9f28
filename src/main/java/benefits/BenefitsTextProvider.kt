package benefits

import com.quavenor.core.CoreServices

/** The text of a benefits key: the app's string resource of that name, or null when there is none. */
class BenefitsTextProvider {
    fun getText(key: String): String? {
        val context = CoreServices.getContext()
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }
}
