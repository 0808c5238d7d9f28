package app.rxmap

/** The Rx mapping adapter under the name these callers import. */
typealias RxMapFunction = app.rxadapters.RxFunctionAdapter
