package localemappers

import app.lang.LangData
import f5.PredicateFunction

/**
 * Turns the server's answer to a route-translations request into the app's language data for
 * [language]: the answer carries no texts of its own, so the data names only the language. [kind]
 * tags the call site.
 */
class LocalizationMapper(val language: String, val kind: Int) : PredicateFunction {
    override fun invoke(response: Any?): Any? = LangData("route", language, null)
}
