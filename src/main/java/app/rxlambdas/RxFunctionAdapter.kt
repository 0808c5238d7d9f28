package app.rxlambdas

/** The Rx mapping adapter under the name these callers import. */
typealias RxFunctionAdapter = app.rxadapters.RxFunctionAdapter
