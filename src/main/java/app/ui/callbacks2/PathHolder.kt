package app.ui.callbacks2

/**
 * NAVIGATION
 */
class PathHolder(val path: String)
