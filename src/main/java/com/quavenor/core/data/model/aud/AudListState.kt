package com.quavenor.core.data.model.aud

/**
 * A kept list and the changes ([events]) that made it what it is since the last state. [IDLE]
 * (nothing asked for yet) and [Loading] (asked for, not there yet) are told apart from an empty
 * list ([EMPTY]) although all three hold no items.
 */
data class AudListState<T>(
    val items: List<T>,
    val events: List<AudEvent<T>> = emptyList(),
    private val phase: String = LOADED,
    /** The item chosen in the list, if any; a state made by [create] keeps the one it is given. */
    val selection: Any? = null,
) {

    /** True once the list is there (an empty one too), false while [IDLE] or [Loading]. */
    val isLoaded: Boolean get() = phase == LOADED

    companion object {
        private const val LOADED = "loaded"

        /** An empty list. */
        @JvmField
        val EMPTY: AudListState<Nothing> = AudListState(emptyList(), emptyList(), LOADED)

        /** Nothing asked for yet. */
        @JvmField
        val IDLE: AudListState<Nothing> = AudListState(emptyList(), emptyList(), "idle")

        /** Asked for and not there yet. */
        @JvmField
        val Loading: AudListState<Nothing> = AudListState(emptyList(), emptyList(), "loading")

        @JvmStatic
        fun <T> empty(): AudListState<T> = AudListState(emptyList(), emptyList())

        @JvmStatic
        fun <T> of(items: List<T>, events: List<AudEvent<T>>): AudListState<T> = AudListState(items, events)

        /** A loaded list of [items] with [selection] chosen. */
        @JvmStatic
        fun <T> create(items: List<T>, selection: Any?): AudListState<T> = AudListState(items, emptyList(), LOADED, selection)
    }
}
