/*
 * Maps one input by caseIndex. Case 0 logs a non-null String and returns Unit. Every other case
 * takes a Throwable and returns an empty string.
 */
package app.functions8

import com.quavenor.core.CoreServices

class LogOrEmptyMapper(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (caseIndex) {
            0 -> if (item != null) CoreServices.log(1, item as String)
            else -> {
                // A non-Throwable input fails here with ClassCastException before any value is
                // returned.
                item as Throwable
                return ""
            }
        }
        return Unit
    }
}
