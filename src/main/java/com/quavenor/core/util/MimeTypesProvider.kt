package com.quavenor.core.util

/**
 * Gives the MIME types of the files a user may pick. Implementers give them as [getMimeTypes] or as
 * [mimeTypes]; each defaults to the other.
 */
interface MimeTypesProvider {
    fun getMimeTypes(): Array<String> = mimeTypes()

    fun mimeTypes(): Array<String> = getMimeTypes()
}
