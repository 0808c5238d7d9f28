package app.dispatch

/** The function-to-Rx adapter [app.callbacks4.SelectorFunction] under the name these callers import. */
typealias SelectorFunction = app.callbacks4.SelectorFunction
