package app.mapping

/**
 * The model of the debug menu's parameters screen, as ScreenModelProvider builds it for
 * DebugMenuDependencies; no member of it is read.
 */
class ScreenModel
