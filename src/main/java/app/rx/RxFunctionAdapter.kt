package app.rx

/** The Rx adapter of a mapping function under this package's name: [app.rxadapters.RxFunctionAdapter]. */
typealias RxFunctionAdapter = app.rxadapters.RxFunctionAdapter
