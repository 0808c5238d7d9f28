/*
 * Provides one logging tag, derived from AldaFenRepository's class, as a static field.
 */
package app.aldafen

import logging.LogTags

object AldaFenLogTag {
    @JvmField
    val TAG: String = LogTags.tagOf(AldaFenRepository::class)
}
