/*
 * Holds a nullable shared map, a class-derived log tag and UNLIMITED as Int.MAX_VALUE.
 */
package app.navigation

import app.lambda.DecimalConstants

object LogTags {
    @JvmField
    var cache: HashMap<String, Int>? = null

    @JvmField
    val TAG: String = DecimalConstants.tagOf(LogTags::class)

    const val UNLIMITED = Int.MAX_VALUE
}
