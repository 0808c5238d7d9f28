package com.quavenor.tournaments.impl.details.screen.root.layout

/**
 * A mapping of the items a layout is built from, chosen by [kind]. Kind 3 (the one built) keeps
 * each item as it is.
 */
class RootLayoutLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item
}
