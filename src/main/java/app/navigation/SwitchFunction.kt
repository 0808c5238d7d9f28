package app.navigation

/** [navigation.SwitchFunction] under the name these callers import: the same class. */
typealias SwitchFunction = navigation.SwitchFunction
