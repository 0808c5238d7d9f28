/*
 * Declares a lookup that turns a string id into a NavigatorEntry.
 */
package app.ui.callbacks2

import com.quavenor.core.ui.navigation.NavigatorEntry

interface EntryResolver {
    fun resolveEntry(id: String): NavigatorEntry
}
