package spec

/** How a screen shows its data; made with a [Builder] that a provider.SpecResolver creates for a layout. */
class Spec {
    /** Builds a [Spec]. */
    class Builder
}
