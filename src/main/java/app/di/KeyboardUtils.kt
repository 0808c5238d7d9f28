package app.di

/**
 * The keyboard helpers as an instance that the graph hands out ([ServiceFactory] makes a new one
 * on each get()); the helpers themselves are the static ones of [app.util.KeyboardUtils].
 */
class KeyboardUtils
