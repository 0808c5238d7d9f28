package app.items

/**
 * An item that stands for a list not loaded yet: a list stream starts with a list of [DEFAULT], so
 * its observers get a list at once.
 */
enum class ListMarker {
    DEFAULT,
}
