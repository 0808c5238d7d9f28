package provider

import layout.Layout
import spec.Spec

/**
 * Creates one Spec.Builder for each Layout passed in.
 */
interface SpecResolver {
    /**
     * Creates a [Spec.Builder] for the given [layout].
     *
     * @param layout layout of the data supposed to be shown.
     *
     * @return created [Spec.Builder]
     */
    fun createBuilder(layout: Layout): Spec.Builder
}
