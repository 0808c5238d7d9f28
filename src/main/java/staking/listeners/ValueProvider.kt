/*
 * Pairs a value source of unspecified type with a hook that toggles loading.
 */
package staking.listeners

import streams.ValueSource

interface ValueProvider {
    val value: ValueSource<*>

    fun setLoading(isLoading: Boolean)
}
