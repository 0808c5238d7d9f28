package app.ui.callbacks2

import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.microservices.core.response.LangJsonResponse

/**
 * A callback chosen by [caseIndex]. Case 5 runs when the whole translations file of a version has
 * been downloaded: it records the file's language (its lang_alias) as the one in use, beside the
 * "used_method" flag that the download set before it started (see LocalizationFetcher).
 */
class ErrorAndMapLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        5 -> {
            val response = p1 as LangJsonResponse
            SharedPrefs("localization_state_prefs").putString("used_language", response.lang_alias)
            Unit
        }
        else -> throw IllegalArgumentException("No callback of case $caseIndex")
    }
}
