package app.lookup

import java.util.concurrent.Callable

/**
 * Runs a lookup of [query] when called (the Maybe that wraps it calls it on subscription). The
 * query is given back trimmed; a blank query finds nothing (null, so the Maybe completes empty).
 */
class LookupCallable(@JvmField val query: String) : Callable<String?> {
    override fun call(): String? = query.trim().takeIf { it.isNotEmpty() }
}
