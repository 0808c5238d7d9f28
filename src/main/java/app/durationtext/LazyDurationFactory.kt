/*
 * Declares short and long builders that turn a seconds count into text resolved later.
 */
package app.durationtext

import com.quavenor.core.LazyString

interface LazyDurationFactory {
    fun shortText(seconds: Long, hasCount: Boolean): LazyString
    fun longText(seconds: Long, hasCount: Boolean): LazyString
}
