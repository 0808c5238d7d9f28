package app.functions3

/** [callbacks.SwitchMapAdapter] under the name these callers import: the same class. */
typealias SwitchMapAdapter = callbacks.SwitchMapAdapter
